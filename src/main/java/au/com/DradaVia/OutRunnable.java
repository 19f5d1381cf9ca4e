/*
 * Writes one command string, as UTF-8 bytes, to the stream given at construction; a failed write
 * is only printed.
 */
package au.com.DradaVia;

import java.io.OutputStream;

class OutRunnable implements Runnable {
	String cmd = null;
	OutputStream mOutputStream = null;

	OutRunnable(String str, OutputStream out) {
		cmd = str;
		mOutputStream = out;
	}

	@Override
	public void run() {
		try {
			mOutputStream.write(cmd.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
