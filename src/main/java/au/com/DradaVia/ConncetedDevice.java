/*
 * Runs one serial or Bluetooth link through two threads that Connect starts: a reader that opens
 * the device, reports "connected" and forwards each '$'-terminated message through the Callback,
 * and a looper thread on which SendCmd queues writes. Messages starting "DDCSKS" and "DDJCSJ" are
 * acknowledged with "CCJSOK$" and assemble a numbered block transfer, which is saved as a text
 * file in the external cache directory and reported as "uploadData". The static map holds live
 * links by address, and the reader drops its own entry when it stops. Disconnect relies on the
 * threads and handler that Connect created.
 */
package au.com.DradaVia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class ConncetedDevice {
	/**
	 * Every access goes through the static methods below, which lock on the map itself.
	 */
	static final Map<String, ConncetedDevice> sConncetedDeviceMap = new HashMap<String, ConncetedDevice>();
	final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	IDevice  mDevice = null;
	InputStream mInStream = null;
	OutputStream mOutStream = null;
	Callback  mDataCallback = null;
	/**
	 * Set before the device is closed, so the read failures that closing causes are not reported
	 * as IO or JSON errors.
	 */
	boolean	mDisconnecting = false;
	Thread mInThread = null;
	Thread mOutThread = null;
	Handler mOutHander = null;
	String address = "";
	Context mContext = null;
	boolean mCSSJ = false;

	ConncetedDevice(Context c, String addr, Callback cb)
	{
		if(addr.startsWith("/dev")) mDevice = new SerialDevice(addr);
		else mDevice = new BTDevice(addr);
		address = addr;
		mDataCallback = cb;
		mContext = c;
	}
	
	public boolean Connect() throws IOException {
		// A second call while the threads exist starts nothing and still returns true.
		if(mInThread == null) {
			mDisconnecting = false;
			mInThread = new Thread() {
				public void run() {
					try {
						super.run();
						// Connecting happens on the reader thread, so Connect returns before the
						// link is up, and connection failures arrive only through the Callback.
						mDevice.Connect();
						mInStream = mDevice.GetInputStream();
						mOutStream = mDevice.GetOutputStream();
						JSONObject root = new JSONObject();
						root.put("status", "connected");
						mDataCallback.Call(root);
						String recvData = "";
						String dspData = "";
						int jcsjFileCount = 0;
						int curJcsjFileIndex = 0;
						// Ends on interrupt, or when readData returns an empty string, which the
						// else-break below treats as the end of input.
						while(!isInterrupted()) {
							recvData = readData();
							if(recvData.length() > 0) {
								//接收数据
								if(recvData.startsWith("DDCSKS")) {
									// Characters 6 to 9 hold the block count, so "DDCSKS0003$"
									// announces 3 blocks; a short or non-numeric header throws and
									// is reported as ERR_EXCEPTION.
									String strBlock = recvData.substring(6, 10);
									jcsjFileCount = Integer.valueOf(strBlock);
								curJcsjFileIndex = 0;
								dspData = "";
									SendCmd("CCJSOK$", 50);
									root = new JSONObject();
									root.put("status", "data");
									root.put("data", recvData);
									mDataCallback.Call(root);
								}
								else if(recvData.startsWith("DDJCSJ")) {
									String strCurBlock = recvData.substring(6, 10);
									final int curBlock = Integer.valueOf(strCurBlock);
									// Every block is acknowledged, but only the one numbered one
									// past the last accepted is kept: after blocks 1 and 2, a
									// repeated block 2 is acknowledged and skipped.
									SendCmd("CCJSOK$", 50);
									if(jcsjFileCount > 0 && curBlock == curJcsjFileIndex + 1) {
										curJcsjFileIndex++;
										// The payload is everything after the ten-character
										// header, without the trailing '$'.
										dspData += recvData.substring(10, recvData.length() - 1);
										root = new JSONObject();
										root.put("status", "data");
										root.put("data", "DDJCSJ" + strCurBlock + "$");
										mDataCallback.Call(root);
									}
									// With a count of 3, the file is written once block 3 has been
									// appended.
									if(curJcsjFileIndex == jcsjFileCount && jcsjFileCount > 0) {
										Date now = new Date();
										SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMddHHmmss" );
										String fileName = mContext.getExternalCacheDir() + "/" + sdf.format(now) + ".txt";
										File f = new File(fileName);
										f.createNewFile();
										FileOutputStream  fos = new FileOutputStream(f);
										fos.write(dspData.getBytes());
										fos.close();
										root = new JSONObject();
										root.put("status", "uploadData");
										root.put("filePath", fileName);
										mDataCallback.Call(root);
									}
								}
								else {
									root = new JSONObject();
									root.put("status", "data");
									root.put("data", recvData);
									mDataCallback.Call(root);
								}
							}
							else break;
						}
					}
					catch(IOException io) {
						// Errors caused by Disconnect closing the device end the thread silently.
						if(mDisconnecting)  return;
						mDataCallback.Error(Error.ERR_IO);
					}
					catch(JSONException json) {
						if(mDisconnecting) return;
						mDataCallback.Error(Error.ERR_JSON);
						json.printStackTrace();
					}
					catch(Exception e) {
						mDataCallback.Error(Error.ERR_EXCEPTION);
					}
					finally {
						DelDevice(address);
					}

				}
			};
			mOutThread = new Thread() {
				public void run() {
					// The handler is bound to this thread's looper, so mOutHander is set only once
					// this thread has started running.
					Looper.prepare();
					mOutHander = new Handler();
					Looper.loop();
				}
			};
			mOutThread.setDaemon(true);
			mOutThread.start();
			mInThread.setDaemon(true);
			mInThread.start();
		}
		return true;
	}

	public void Disconnect() throws Exception {
		if(mInThread != null) {
			// Raised first so that the exceptions from the interrupt and close below are swallowed
			// by the reader.
			mDisconnecting = true;
			mInThread.interrupt();
			mDevice.Disconnect();
			mInThread.join();
			//发送停止信息
			mOutHander.postAtFrontOfQueue(new Runnable() {
				@Override
				public void run() {
					Looper.myLooper().quit();
				}
			});
			mOutThread.join();
			mInStream = null;
			mOutStream = null;
		}
	}
	
	void SendCmd(String cmd) throws IOException {
		if("CCCSSJ$".equals(cmd)) mCSSJ = true;
		// The write runs on the writer thread, using the output stream held at the moment of
		// posting.
		mOutHander.post(new OutRunnable(cmd, mOutStream));
	}
	
	void SendCmd(String cmd, int timeout) throws IOException {
		if("CCCSSJ$".equals(cmd)) mCSSJ = true;
		mOutHander.postDelayed(new OutRunnable(cmd, mOutStream), timeout);
	}
	
	void DspPowerOn() throws Exception {
		mDevice.DspPowerOn();
	}
	
	void DspPowerOff() throws Exception {
		mDevice.DspPowerOff();
	}

	// Reads one '$'-terminated message; returns "" on interrupt or end of stream
	private String readData() throws IOException {
		StringBuilder sb = new StringBuilder();
		while(true) {
			// Polls available() with 1 ms sleeps instead of blocking in read, so an interrupt can
			// end the wait.
			if(mInStream.available() <= 0) {
				if(Thread.currentThread().isInterrupted()) return "";
				try {
					Thread.sleep(1);
					continue;
				} catch (InterruptedException e) {
					return "";
				}
			}
			int data = mInStream.read();
			if (data < 0) return "";
			char ch = (char) (data & 0xFF); 
			sb.append(ch);
			if (ch == '$') return sb.toString();
		}
	}
	
	void toFile() {
		try {
			File file = File.createTempFile("jcsj","");
			Log.i("toFile", file.getAbsolutePath());
			inputstreamtofile(mInStream,file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	void inputstreamtofile(InputStream ins,File file) {
		try {
			OutputStream os = new FileOutputStream(file);
			int bytesRead = 0;
			byte[] buffer = new byte[8192];
			while ((bytesRead = ins.read(buffer, 0, 8192)) != -1) {
				os.write(buffer, 0, bytesRead);
			}
			os.close();
			ins.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	static ConncetedDevice PutDevice(String address, ConncetedDevice dev) {
		synchronized (sConncetedDeviceMap) {
			sConncetedDeviceMap.put(address, dev);
			return dev;
		}
	}
	
	static ConncetedDevice GetDevice(String address) {
		synchronized (sConncetedDeviceMap) {
			return sConncetedDeviceMap.get(address);
		}
	}
	
	static ConncetedDevice DelDevice(String address){
		synchronized (sConncetedDeviceMap) {
			return sConncetedDeviceMap.remove(address);
		}
	}
}
