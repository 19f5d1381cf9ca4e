/*
 * Opens an RFCOMM socket to the Bluetooth address kept in mDeviceId and stores its streams in the
 * fields that SerialDevice reads. After Connect, writes and GetInputStream work as they do for a
 * serial path. Disconnect needs Connect to have run, since mSocket starts null.
 */
package cn.com.quanenia.glucosegenius;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

//蓝牙串口(SPP)
public class BTDevice extends SerialDevice{
	final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	BluetoothSocket mSocket = null;

	//构造
	public BTDevice(String address){
		super(address);
	}

	//连接
	@Override
	public void Connect() throws IOException{
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mDeviceId);
		mSocket = device.createRfcommSocketToServiceRecord(uuid);
		mSocket.connect();
		mInStream = mSocket.getInputStream();
		mOutStream = mSocket.getOutputStream();
	}

	//断开
	@Override
	public void Disconnect() throws IOException{
		mSocket.close();
	}
}
