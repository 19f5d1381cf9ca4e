/*
 * Runs the features inside a Robolectric test so they can be driven by hand. A reader thread puts
 * stdin lines on a queue, and the test thread splits each line into words and passes them to call.
 * Between lines the main looper is idled so that posted callbacks and broadcasts run. A line
 * starting with result goes to answer, which takes the activity the page started for a result,
 * copies the given file to its output Uri if it has one, and delivers the result back to the page.
 * The other test classes build HostExample directly and use call, page and features without run.
 */
package io.dcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import cn.com.quanenia.glucosegenius.FileImpl;
import cn.com.quanenia.glucosegenius.ImagePickerImpl;
import cn.com.quanenia.glucosegenius.SugerDeviceImpl;

import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IFeature;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part under Robolectric: the page and the plug-in's features, called from standard input,
 * one call a line: "<Feature> <action> <args...>", or "result ok [file]" / "result cancel" to answer
 * the activity (camera, gallery, crop) that a feature started. Callbacks print as they arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	/**
	 * Built with setup(), so the activity has been created, started and resumed before any feature
	 * receives it as its webview.
	 */
	public final PageActivity page = Robolectric.buildActivity(PageActivity.class).setup().get();
	/**
	 * Keyed by each feature's simple class name, which is also the first word of a call line;
	 * tests replace entries here to put in other implementations.
	 */
	public final Map<String, IFeature> features = new HashMap<String, IFeature>();

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(HostExample.class).wasSuccessful() ? 0 : 1);
	}

	public HostExample() {
		AbsMgr mgr = new AbsMgr(page.getApplicationContext());
		for (IFeature feature : new IFeature[]{new SugerDeviceImpl(), new ImagePickerImpl(), new FileImpl()}) {
			String name = feature.getClass().getSimpleName();
			feature.init(mgr, name);
			features.put(name, feature);
		}
	}

	@Test
	public void run() throws InterruptedException {
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		// A fresh object that is compared by reference, so no line read from input, whatever its
		// text, can be taken for the end marker.
		final String end = new String();
		Thread reader = new Thread() {
			@Override
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
					for (String line; (line = in.readLine()) != null; ) lines.add(line);
				} catch (IOException e) {
					e.printStackTrace();
				}
				lines.add(end);
			}
		};
		reader.setDaemon(true);
		reader.start();
		// poll returns null after 10 ms without a line, and null is not the marker, so while stdin
		// is quiet the loop keeps idling the looper.
		for (String line; (line = lines.poll(10, TimeUnit.MILLISECONDS)) != end; ) {
			try {
				// Null and blank lines are skipped, and words split on runs of whitespace: "
				// SugerDeviceImpl   startScan scan" gives [SugerDeviceImpl, startScan, scan]. Any
				// failure, such as an unknown feature name or too few words, is printed as "error
				// ..." and the session goes on.
				if (line != null && !line.isBlank()) call(line.trim().split("\\s+"));
			} catch (Exception e) {
				System.out.println("error " + e);
			}
			// Moves the main looper's clock on by 10 ms per pass so that callbacks posted by the
			// features get delivered.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		for (IFeature feature : features.values()) feature.dispose(null);
	}

	/** One call: a feature's action with its arguments, or the answer to the activity it started. */
	public void call(String... words) throws IOException {
		// Both forms need words[1]. Any word other than "ok" counts as a cancel, and a third word
		// names the file that answers, as in "result ok /tmp/p.jpg".
		if (words[0].equals("result")) {
			answer(words[1].equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, words.length > 2 ? new File(words[2]) : null);
		} else {
			features.get(words[0]).execute(page, words[1], Arrays.copyOfRange(words, 2, words.length));
		}
	}

	/** Stands in for the system's camera, gallery and crop apps: the file is their picture. */
	void answer(int resultCode, File file) throws IOException {
		// Consumes one started-for-result record per answer, so each result line answers exactly
		// one activity that a feature started.
		ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
		Intent data = null;
		if (file != null) {
			// When the started intent carries EXTRA_OUTPUT, the picture is copied over that path,
			// replacing any file already there; the result data still points at the given file
			// itself.
			Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			if (output != null) Files.copy(file.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			data = new Intent().setData(Uri.fromFile(file));
		}
		shadowOf(page).receiveResult(started.intent, resultCode, data);
	}
}
