/*
 * Writes a command string as UTF-8 bytes to an output stream when run; any failure is only
 * printed, never rethrown.
 */
package cn.com.quanenia.glucosegenius;

import java.io.OutputStream;

class OutRunnable implements Runnable {

	String cmd = null;
	OutputStream mOutputStream = null;
	
	OutRunnable(String s,OutputStream o){
		this.cmd = s;
		this.mOutputStream = o;

	}
	
	@Override
	public void run() {
		try {
			
			this.mOutputStream.write(this.cmd.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
