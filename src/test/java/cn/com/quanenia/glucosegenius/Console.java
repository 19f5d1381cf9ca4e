/*
 * Captures System.out into a buffer from construction until close, so the callback lines can be
 * searched while the main looper runs in real-time slices. await polls for up to 1000 rounds of at
 * least 10 ms each. It marks the line it returns as taken so the same callback is never matched
 * twice. read waits in the same way for bytes the app wrote to a stream.
 */
package cn.com.quanenia.glucosegenius;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The console that the stand-in page prints its callbacks to, read back while the main looper runs. */
public class Console {
	final PrintStream saved = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final List<String> taken = new ArrayList<String>();

	public Console() {
		// Autoflush sends each println to the buffer at once, so a line is visible as soon as it
		// is printed.
		System.setOut(new PrintStream(out, true));
	}

	public void close() {
		System.setOut(saved);
	}

	/** Callback lines "id status keep json" of the id not yet taken, after the main looper ran for a while. */
	public List<String> lines(String callbackId, long millis) throws InterruptedException {
		List<String> lines = new ArrayList<String>();
		run(millis);
		List<String> all = new ArrayList<String>(Arrays.asList(out.toString().split("\n")));
		// List.remove drops one equal line for each taken entry, so two identical callbacks can
		// each be matched once.
		for (String line : taken) all.remove(line);
		for (String line : all) {
			// The trailing space keeps the id "on" from matching lines of the id "one".
			if (line.startsWith(callbackId + " ")) lines.add(line);
		}
		return lines;
	}

	/** Takes the first callback of the id whose line holds the text, waiting up to 10 s; returns its JSON. */
	public JSONObject await(String callbackId, String text) throws InterruptedException, JSONException {
		for (int i = 0; i < 1000; i++) {
			for (String line : lines(callbackId, 10)) {
				if (line.contains(text)) {
					taken.add(line);
					// Splitting into at most four parts keeps any spaces inside the JSON in the
					// last part: "link 1 true {"a": 1}" gives {"a": 1}.
					return new JSONObject(line.split(" ", 4)[3]);
				}
			}
		}
		fail("no callback " + callbackId + " with " + text + " in:\n" + out);
		return null;
	}

	/** Runs the main looper for the time, the app's clock going on with it. */
	void run(long millis) throws InterruptedException {
		// Wall time and looper time both advance about 5 ms per step, so app threads get real time
		// while the looper delivers what they post; 0 ms runs no step at all.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(5)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		}
	}

	/** Reads what the app wrote to the far end, up to the expected length, waiting up to 10 s. */
	public String read(InputStream in, int length) throws IOException, InterruptedException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 1000 && sb.length() < length; i++) {
			while (sb.length() < length && in.available() > 0) sb.append((char) in.read());
			run(10);
		}
		return sb.toString();
	}
}
