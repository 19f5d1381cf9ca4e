/*
 * Keeps a device path and, after Connect, an input stream and an output stream opened on it. Reads
 * go through GetInputStream, and the power commands are written as UTF-8 text. Connect must run
 * before any write or Disconnect, because both streams start null.
 */
package cn.com.quanenia.glucosegenius;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialDevice implements IDevice{
	String mDeviceId = null;
	InputStream mInStream = null;
	OutputStream mOutStream = null;

	//构造
	public SerialDevice(String deviceId){
		mDeviceId = deviceId;
	}

	//连接
	public void Connect() throws IOException{
		// The input stream is opened first, so a path that does not exist throws
		// FileNotFoundException before FileOutputStream could create the file.
		mInStream = new FileInputStream(mDeviceId);
		mOutStream = new FileOutputStream(mDeviceId);
	}

	//断开
	public void Disconnect() throws IOException{
		mInStream.close();
		mOutStream.close();
	}

	//获取输入流
	public InputStream GetInputStream(){
		return mInStream;
	}

	//获取输出流
	public OutputStream GetOutputStream(){
		return mOutStream;
	}

	//打开电源
	public void DspPowerOn(){
		Write("CCDKDY$");
	}

	//关闭电源
	public void DspPowerOff(){
		Write("CCGBDY$");
	}

	void Write(String cmd){
		try {
			// A failed write is printed and not thrown, so DspPowerOn and DspPowerOff return
			// normally either way.
			mOutStream.write(cmd.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
