/*
 * Runs the host with this package's SugerDeviceImpl and ImagePickerImpl in place of the host's
 * own. It checks that they behave the same in two flows: a serial meter transfer over a
 * pseudo-terminal, and an edit followed by a camera crop. The Console swaps System.out before the
 * host exists, and tearDown restores it.
 */
package au.com.DradaVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import cn.com.quanenia.glucosegenius.Console;
import cn.com.quanenia.glucosegenius.Pty;

import io.dcloud.HostExample;
import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IFeature;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The au.com.DradaVia copies of the features, joined to the host in place of the app's own. */
@RunWith(RobolectricTestRunner.class)
public class DradaViaTest {
	HostExample host;
	Console console;

	@Before
	public void setUp() {
		// Created before the host so that every callback line printed from then on lands in its
		// buffer.
		console = new Console();
		host = new HostExample();
		// The unqualified names resolve to this package's classes, not the ones the host
		// registered.
		for (IFeature feature : new IFeature[]{new SugerDeviceImpl(), new ImagePickerImpl()}) {
			String name = feature.getClass().getSimpleName();
			// The host's feature under the same simple name is disposed first; the replacement is
			// initialised with a new AbsMgr on the same page context.
			host.features.get(name).dispose(null);
			feature.init(new AbsMgr(host.page.getApplicationContext()), name);
			host.features.put(name, feature);
		}
	}

	@After
	public void tearDown() {
		console.close();
	}

	@Test
	public void serialMeterTransfersARecord() throws Exception {
		Pty pty = new Pty();
		try {
			host.call("SugerDeviceImpl", "connect", "link", pty.device);
			console.await("link", "\"status\":\"connected\"");
			// A header announcing two frames, then two frames of three payload bytes each; the
			// test expects the payloads joined into one record and one 7-byte reply per frame
			// written, 3 × 7 = 21 bytes.
			pty.meterOut.write("DDCSKS0002$DDJCSJ0001abc$DDJCSJ0002def$".getBytes());
			assertEquals("DDJCSJ0002$", console.await("link", "DDJCSJ0002").getString("data"));
			File record = new File(console.await("link", "uploadData").getString("filePath"));
			assertEquals("abcdef", new String(Files.readAllBytes(record.toPath())));
			assertEquals("CCJSOK$CCJSOK$CCJSOK$", console.read(pty.meterIn, 21));
			pty.meterOut.write("DDCSKS0001$DDJCSJ0001xyz$".getBytes());
			record = new File(console.await("link", "uploadData").getString("filePath"));
			assertEquals("xyz", new String(Files.readAllBytes(record.toPath())));
			// The second transfer sends two frames, so 2 × 7 = 14 reply bytes, and it gets a new
			// record that holds only its own payload.
			assertEquals("CCJSOK$CCJSOK$", console.read(pty.meterIn, 14));

			host.call("SugerDeviceImpl", "dspPowerOn", "on", pty.device);
			console.await("on", "{}");
			assertEquals("CCDKDY$", console.read(pty.meterIn, 7));
			host.call("SugerDeviceImpl", "disconnect", "bye", pty.device);
			console.await("bye", "{}");
			// Once disconnected, the device is gone from ConncetedDevice, so a later sendCmd to it
			// is expected to answer ERR_CONNECTED.
			assertNull(ConncetedDevice.GetDevice(pty.device));
			host.call("SugerDeviceImpl", "sendCmd", "cmd", pty.device, "CCCSSJ$");
			console.await("cmd", "\"errCode\":" + Error.ERR_CONNECTED);
		} finally {
			pty.close();
		}
	}

	@Test
	public void cameraCropsTheCameraFileAfterAnEditImage() throws Exception {
		File photo = File.createTempFile("photo", ".jpg");
		// A cancelled editImage comes first, expected to give errCode -2, so the camera flow that
		// follows is checked to crop its own file.
		host.call("ImagePickerImpl", "editImage", "edit", "0", "0", photo.getPath());
		host.call("result", "cancel");
		console.await("edit", "\"errCode\":-2");
		host.call("ImagePickerImpl", "camera", "cam", "100", "100");
		host.call("result", "ok", photo.getPath());
		// Peeked rather than consumed, so the next result line still answers this crop activity.
		String cropping = shadowOf(host.page).peekNextStartedActivityForResult().intent.getData().getPath();
		assertEquals("imagePickerTmp.jpg", new File(cropping).getName());
		host.call("result", "ok", photo.getPath());
		assertEquals(cropping, console.await("cam", "imgPath").getString("imgPath"));
	}
}
