/*
 * Starts socat with two raw, echo-free pseudo-terminals linked by symlinks in a new temporary
 * directory. It waits up to about 5 s (500 × 10 ms) for both links to appear. device and the meter
 * streams use the resolved terminal paths, and close ends socat after closing the test's side.
 */
package cn.com.quanenia.glucosegenius;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** A pair of pseudo-terminals joined by socat: the app opens the device, the test plays the meter at the other end. */
public class Pty {
	final Process socat;
	public final String device;
	public final FileInputStream meterIn;
	public final FileOutputStream meterOut;

	public Pty() throws IOException, InterruptedException {
		File dir = Files.createTempDirectory("pty").toFile();
		File app = new File(dir, "app"), meter = new File(dir, "meter");
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + app, "pty,raw,echo=0,link=" + meter).inheritIO().start();
		for (int i = 0; i < 500 && !(app.exists() && meter.exists()); i++) Thread.sleep(10);
		// toRealPath throws if socat has not created the link by the end of the wait.
		device = app.toPath().toRealPath().toString();
		String meterPath = meter.toPath().toRealPath().toString();
		meterIn = new FileInputStream(meterPath);
		meterOut = new FileOutputStream(meterPath);
	}

	public void close() throws IOException {
		meterIn.close();
		meterOut.close();
		socat.destroy();
	}
}
