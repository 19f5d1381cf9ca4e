/*
 * Talks to a glucose meter over a serial port or Bluetooth, choosing the transport from the id
 * prefix, and reports to JavaScript through a Callback. Connect starts two daemon threads. The
 * output thread runs a Looper that SendCmd posts writes to. The reader thread connects, then
 * splits input into '$'-terminated frames and forwards them as JSON. A DDCSKS frame announces a
 * block count, numbered DDJCSJ blocks are acknowledged and joined, and the finished data is saved
 * to a timestamped file whose path is reported. A static map keyed by address holds live devices,
 * and the reader removes its own entry when it ends.
 */
package cn.com.quanenia.glucosegenius;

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

class ConncetedDevice{
	final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	IDevice mDevice = null;
	InputStream mInStream = null;
	OutputStream mOutStream = null;
	Callback mDataCallback = null;
	/**
	 * Set by Disconnect before it closes the device, so the reader's IO and JSON handlers stay
	 * silent about failures that the deliberate close causes.
	 */
	boolean mDisconnecting = false;
	Thread mInThread = null;
	Thread mOutThread = null;
	Handler mOutHander = null;
	String address = "";
	Context mContext = null;
	
	//构造
	ConncetedDevice(Context context,String deviceId, Callback callback){
		// Any id starting with "/dev" is treated as a serial device path, for example
		// "/dev/ttyS1". Every other id goes to BTDevice.
		if(deviceId.startsWith("/dev") )
			mDevice = new SerialDevice(deviceId);
		else
			mDevice = new BTDevice(deviceId);
		address = deviceId;
		mDataCallback = callback;
		mContext = context;
	}
	
	//连接
	public boolean Connect() throws IOException{
		// Only the first call starts threads. A later call returns true without doing anything,
		// because mInThread stays set. Connection failures never come back from this method; they
		// arrive later through mDataCallback.Error.
		if(mInThread==null){ 
			mDisconnecting = false;  	
			mInThread = new Thread(){  
			    @Override  
			    public void run() { 
			    	try{
			    		super.run();
				    	mDevice.Connect();
				        mInStream = mDevice.GetInputStream();
				        mOutStream = mDevice.GetOutputStream();

				        //通知连接成功
				        JSONObject jo = new JSONObject();
						jo.put("status","connected");
						mDataCallback.Call(jo);
						// nDspBlockSize is the total announced by the last DDCSKS frame, and
						// nDspLastBlock counts the blocks accepted in order since then.
						int nDspBlockSize=0,nDspLastBlock=0;
						String strDspData="";
				        for (;!isInterrupted();){
				        	String strData = readData();

				        	if(strData.length() > 0){
				        		if(strData.startsWith("DDCSKS")){
				        			// The four characters after the six-letter tag hold the count,
				        			// so "DDCSKS0003$" gives 3. A shorter frame such as "DDCSKS$"
				        			// throws StringIndexOutOfBoundsException, and non-digits throw
				        			// NumberFormatException. Both end the thread through the
				        			// generic Exception handler.
				        			String value = strData.substring(6,10);
				        			nDspBlockSize = Integer.valueOf(value);
				        			nDspLastBlock = 0;
				        			strDspData = "";

				        			// The acknowledgement goes through the output thread's queue
				        			// with a 50 ms delay rather than being written on this thread.
				        			SendCmd("CCJSOK$",50);
				        			
				        			jo = new JSONObject();
									jo.put("status","data");
									jo.put("data",strData);
									mDataCallback.Call(jo);

				        		}
				        		else if(strData.startsWith("DDJCSJ")){
									String value = strData.substring(6,10);

									int n = Integer.valueOf(value);

									SendCmd("CCJSOK$",50);
									
									// A block is only appended when it is the next expected
									// number. After 0001 and 0002, a repeated 0002 is acknowledged
									// but neither appended nor reported.
									if(nDspBlockSize>0 && n==(nDspLastBlock + 1)){
										nDspLastBlock++;
										// Keeps the payload between the ten-character header and
										// the trailing '$'.
										strDspData += strData.substring(10, strData.length()-1);
										jo = new JSONObject();
										jo.put("status","data");
										// JavaScript receives only the rebuilt header, for example
										// "DDJCSJ0002$", not the block payload.
										jo.put("data","DDJCSJ" + value + "$");//client ack..
										mDataCallback.Call(jo);
									}
									if(nDspLastBlock==nDspBlockSize && nDspBlockSize>0){
										Date current =new Date(); 
										SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
										String dateStr=sdf.format(current);
										// The name has one-second resolution. A second completion
										// within the same second reuses the name, and the
										// FileOutputStream overwrites the earlier file.
										String filename = mContext.getExternalCacheDir()+"/"+dateStr+".txt";
										File f =new File(filename);
										f.createNewFile();
										FileOutputStream fop = new FileOutputStream(f);
										fop.write(strDspData.getBytes());
										fop.close();
										//通知文件上传通知
								        jo = new JSONObject();
										jo.put("status","uploadData");
										jo.put("filePath",filename);
										mDataCallback.Call(jo);
									}
										
								}
								else{
				        			jo = new JSONObject();
									jo.put("status","data");
									jo.put("data",strData);
									mDataCallback.Call(jo);
				        			
				        		}
				        	}	
				        	else
				        		return;		        	
				         } 
			    	}
			    	catch (IOException e) {		    	
			    		if(mDisconnecting) return;
			    		mDataCallback.Error(Error.ERR_IO);
			        }  
			    	catch (JSONException e) {
			    		if(mDisconnecting) return;
			    		mDataCallback.Error(Error.ERR_JSON);
			    		e.printStackTrace();
			    	}
			    	catch (Exception e) {
			    		// Unlike the two handlers above, this one reports even while
			    		// disconnecting.
			    		mDataCallback.Error(Error.ERR_EXCEPTION);
			    	}
			    	finally{
			    		// Runs on every exit path, so after the reader stops, GetDevice(address)
			    		// returns null.
			    		DelDevice(address);
			    	}
			    }  
			};
			
			//Out Thread...
			mOutThread = new Thread(){  
			    @Override  
			    public void run() { 
			    	// The Handler is created after Looper.prepare on this thread, so every
			    	// runnable that SendCmd posts runs here, in post order, until the looper
			    	// quits.
			    	Looper.prepare();
			    	mOutHander = new Handler();
			    	Looper.loop();
			    }
			};
			
			// Daemon threads do not keep the process alive. The output thread is started first
			// because the reader's first acknowledgement posts to mOutHander.
			mOutThread.setDaemon(true);
			mOutThread.start();
			
			mInThread.setDaemon(true);
			mInThread.start();
		}
		return true;
	}
	
	//断开
	public void Disconnect() throws Exception{
		if(mInThread != null){
			// The flag is raised before the interrupt and the close, so the reader's catch blocks
			// already see it when its stream calls fail.
			mDisconnecting = true;
			mInThread.interrupt();
			
			// Closing the device also ends the reader if it is blocked inside a device call that
			// an interrupt alone would not stop. Only then can join return.
			mDevice.Disconnect();	//让设备invoke
			
			mInThread.join();
			
			//终止looper
			mOutHander.postAtFrontOfQueue(new Runnable(){
				public void run(){
					Looper.myLooper().quit();
				}
			});
			
			mOutThread.join();
			
			mInStream = null;
			mOutStream = null;
		}
	}
	
	//invoke for CSSJ..
	boolean mCSSJ = false;
	
	//发送CMD
	void SendCmd(String cmd) throws IOException{	
		if("CCCSSJ$".equals(cmd))
			mCSSJ = true;
		
		// OutRunnable receives the stream as it is at post time. Writes happen later on the output
		// thread, in the order they were posted.
		mOutHander.post(new OutRunnable(cmd, mOutStream));
		
	}
	
	//发送CMD
	void SendCmd(String cmd,final int timeout) throws IOException{
		if("CCCSSJ$".equals(cmd))
			mCSSJ = true;
		
		// timeout is a delay in milliseconds before the write is queued to run, not a limit on how
		// long the write may take.
		mOutHander.postDelayed(new OutRunnable(cmd, mOutStream),timeout);  	
	}
	
	//打开电源
	void DspPowerOn() throws Exception{
		mDevice.DspPowerOn();
	}
	
	//关闭电源
	void DspPowerOff() throws Exception{
		mDevice.DspPowerOff();
	}
	
	
	/**
	 * Builds one frame byte by byte, mapping each byte to the char with the same low eight bits,
	 * and returns it with its '$' included. It polls available() with 1 ms sleeps so that an
	 * interrupt is noticed between bytes. End of stream or an interrupt returns "" and drops any
	 * partial frame.
	 */
	private String readData() throws IOException{
		StringBuilder sb = new StringBuilder();
        
        for(;;){
        	if(mInStream.available() > 0){
        		int n = mInStream.read();
                if(n<0)
                	return "";
                char ch = (char) (n & 0xff);
                sb.append(ch);

                if(ch != '$') //以$结尾
                	continue;
			}
        	else{
        		if(Thread.currentThread().isInterrupted()){
        			return "";
        		}else{
	        		try {
						Thread.sleep(1);
						continue;
					} catch (InterruptedException e) {
						return "";
					}
        		}
        	}
        	
        	return sb.toString(); 
        }
	}
	
	/**
	 * Copies whatever remains on the device input stream into a new temp file with the prefix
	 * "jcsj", logs the path, and leaves the input stream closed.
	 */
	void toFile() {
		try {
			File file = File.createTempFile("jcsj", "");
			Log.i("toFile", file.getAbsolutePath());
			inputstreamtofile(mInStream,file);
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	
	// 将InputStream写入本地文件
    void inputstreamtofile(InputStream ins,File file) { 
            try { 
                    OutputStream os = new FileOutputStream(file); 
                    int bytesRead = 0; 
                    byte[] buffer = new byte[8192]; 
                    // Blocks until the stream reports end of data. Errors are printed, not
                    // rethrown, so the caller cannot tell whether the copy finished.
                    while ((bytesRead = ins.read(buffer, 0, 8192)) != -1) { 
                            os.write(buffer, 0, bytesRead); 
                    } 
                    os.close(); 
                    ins.close(); 
            } catch (Exception e) { 
                    e.printStackTrace(); 
            } 
    } 
	
	/**
	 * Shared by all instances. Every access synchronizes on the map itself.
	 */
	static final Map<String,ConncetedDevice> sConncetedDeviceMap = new HashMap<String,ConncetedDevice>();
	
	/**
	 * Replaces any earlier entry for the same address and returns the given device so the caller
	 * can chain.
	 */
	static ConncetedDevice PutDevice(String address,ConncetedDevice device){
		synchronized(sConncetedDeviceMap){
			sConncetedDeviceMap.put(address, device);
			return device;
		}
	}
	
	static ConncetedDevice GetDevice(String address){
		synchronized(sConncetedDeviceMap){
			return sConncetedDeviceMap.get(address);
		}
	}
	
	static ConncetedDevice DelDevice(String address){
		synchronized(sConncetedDeviceMap){
			return sConncetedDeviceMap.remove(address);
		}
	}
}
