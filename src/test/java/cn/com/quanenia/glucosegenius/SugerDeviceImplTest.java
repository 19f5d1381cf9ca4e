/*
 * Drives SugerDeviceImpl through the host and checks each callback it prints. Scanning reports
 * bonded devices, then devices found by broadcast. Connect, over a shadow Bluetooth socket or a
 * pseudo-terminal, reports data and saves transferred records. sendCmd and the power actions write
 * their commands, disconnect removes the link, and uploadFile posts to a local HTTP server.
 * Bluetooth tests feed bytes through the shadow socket's input feeder and read the app's writes
 * from its output sink.
 */
package cn.com.quanenia.glucosegenius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;

import io.dcloud.HostExample;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

@RunWith(RobolectricTestRunner.class)
public class SugerDeviceImplTest {
	HostExample host;
	Console console;
	/**
	 * Robolectric's shadow adapter; tests set its bonded devices and check its discovery state.
	 */
	BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

	@Before
	public void setUp() {
		console = new Console();
		host = new HostExample();
	}

	@After
	public void tearDown() {
		console.close();
	}

	BluetoothDevice device(String address, String name) {
		BluetoothDevice device = adapter.getRemoteDevice(address);
		ShadowBluetoothDevice shadow = shadowOf(device);
		shadow.setName(name);
		return device;
	}

	void found(BluetoothDevice device) {
		// Broadcast from the page context, so it is delivered only when Console idles the main
		// looper.
		host.page.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
	}

	ShadowBluetoothSocket connect(String address) throws Exception {
		host.call("SugerDeviceImpl", "connect", "link", address);
		console.await("link", "\"status\":\"connected\"");
		// Reaches into the connected device's BTDevice socket, so this helper works only for
		// Bluetooth addresses; the shadow socket gives the feeder and sink that the tests use.
		return shadowOf(((BTDevice) ConncetedDevice.GetDevice(address).mDevice).mSocket);
	}

	@Test
	public void startScanReportsPairedThenFoundDevices() throws Exception {
		// One bonded device is set before startScan and is expected back with paired true.
		shadowOf(adapter).setBondedDevices(Collections.singleton(device("00:11:22:33:44:01", "meter")));
		host.call("SugerDeviceImpl", "startScan", "scan");
		JSONObject paired = console.await("scan", "\"paired\":true");
		assertEquals("meter", paired.getString("name"));
		assertEquals("00:11:22:33:44:01", paired.getString("address"));

		found(device("00:11:22:33:44:02", "other"));
		assertEquals("00:11:22:33:44:02", console.await("scan", "\"paired\":false").getString("address"));
	}

	@Test
	public void stopScanEndsReports() throws Exception {
		host.call("SugerDeviceImpl", "startScan", "scan");
		host.call("SugerDeviceImpl", "stopScan", "stop");
		assertFalse(adapter.isDiscovering());
		found(device("00:11:22:33:44:03", "late"));
		// 200 ms with no scan line shows the broadcast sent after stopScan was not reported.
		assertTrue(console.lines("scan", 200).isEmpty());
	}

	@Test
	public void connectReportsMessagesAndSavesTransferredRecord() throws Exception {
		ShadowBluetoothSocket meter = connect("00:11:22:33:44:10");
		OutputStream feed = meter.getInputStreamFeeder();
		// A frame sent outside any transfer is expected back unchanged as a data status.
		feed.write("DDGLU123$".getBytes());
		assertEquals("DDGLU123$", console.await("link", "\"status\":\"data\"").getString("data"));

		// Each frame of the transfer is expected back as data with its payload stripped:
		// DDJCSJ0001abc$ is reported as DDJCSJ0001$.
		feed.write("DDCSKS0002$DDJCSJ0001abc$DDJCSJ0002def$".getBytes());
		assertEquals("DDCSKS0002$", console.await("link", "\"status\":\"data\"").getString("data"));
		assertEquals("DDJCSJ0001$", console.await("link", "\"status\":\"data\"").getString("data"));
		assertEquals("DDJCSJ0002$", console.await("link", "\"status\":\"data\"").getString("data"));
		File record = new File(console.await("link", "uploadData").getString("filePath"));
		// The record is expected in the page's external cache directory.
		assertEquals(host.page.getExternalCacheDir(), record.getParentFile());
		assertEquals("abcdef", new String(Files.readAllBytes(record.toPath())));
		// 21 bytes is three 7-byte replies, one for each frame of this transfer.
		assertEquals("CCJSOK$CCJSOK$CCJSOK$", console.read(meter.getOutputStreamSink(), 21));

		feed.write("DDCSKS0001$DDJCSJ0001xyz$".getBytes());
		record = new File(console.await("link", "uploadData").getString("filePath"));
		assertEquals("xyz", new String(Files.readAllBytes(record.toPath())));
	}

	@Test
	public void sendCmdWritesToMeter() throws Exception {
		ShadowBluetoothSocket meter = connect("00:11:22:33:44:11");
		host.call("SugerDeviceImpl", "sendCmd", "cmd", "00:11:22:33:44:11", "CCCSSJ$");
		// An empty JSON object is the success answer expected from sendCmd.
		console.await("cmd", "{}");
		// 7 is the command's length, so read stops as soon as the whole command has arrived.
		assertEquals("CCCSSJ$", console.read(meter.getOutputStreamSink(), 7));
	}

	@Test
	public void dspPowerOnAndOffWriteTheirCommands() throws Exception {
		ShadowBluetoothSocket meter = connect("00:11:22:33:44:12");
		host.call("SugerDeviceImpl", "dspPowerOn", "on", "00:11:22:33:44:12");
		console.await("on", "{}");
		assertEquals("CCDKDY$", console.read(meter.getOutputStreamSink(), 7));
		host.call("SugerDeviceImpl", "dspPowerOff", "off", "00:11:22:33:44:12");
		console.await("off", "{}");
		assertEquals("CCGBDY$", console.read(meter.getOutputStreamSink(), 7));
	}

	@Test
	public void disconnectClosesTheLink() throws Exception {
		connect("00:11:22:33:44:13");
		host.call("SugerDeviceImpl", "disconnect", "bye", "00:11:22:33:44:13");
		console.await("bye", "{}");
		assertNull(ConncetedDevice.GetDevice("00:11:22:33:44:13"));
		host.call("SugerDeviceImpl", "sendCmd", "cmd", "00:11:22:33:44:13", "CCCSSJ$");
		console.await("cmd", "\"errCode\":" + Error.ERR_CONNECTED);
		// lines with 0 ms runs no looper step; since the connected line was taken earlier, an
		// empty list means no other link callback came after the disconnect.
		assertTrue(console.lines("link", 0).isEmpty());
	}

	@Test
	public void connectOpensSerialDevice() throws Exception {
		Pty pty = new Pty();
		try {
			// A terminal path instead of a Bluetooth address; the same connect action is expected
			// to open it as a serial link.
			host.call("SugerDeviceImpl", "connect", "link", pty.device);
			console.await("link", "\"status\":\"connected\"");
			pty.meterOut.write("DDGLU123$".getBytes());
			assertEquals("DDGLU123$", console.await("link", "\"status\":\"data\"").getString("data"));
			host.call("SugerDeviceImpl", "disconnect", "bye", pty.device);
			console.await("bye", "{}");
		} finally {
			pty.close();
		}
	}

	@Test
	public void connectToMissingSerialDeviceIsAnIoError() throws Exception {
		host.call("SugerDeviceImpl", "connect", "link", "/dev/no-such-meter");
		console.await("link", "\"errCode\":" + Error.ERR_IO);
		// The failed connect must not leave a file behind at the missing path.
		assertFalse(new File("/dev/no-such-meter").exists());
	}

	@Test
	public void uploadFilePostsTheFileThenDeletesIt() throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Port 0 lets the system pick a free port, which is read back from getAddress to build the
		// URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/upload", exchange -> {
			exchange.getRequestBody().transferTo(body);
			// Answers 200, or 500 whenever the URL has a query, which lets the second upload force
			// a refusal.
			exchange.sendResponseHeaders(exchange.getRequestURI().getQuery() == null ? 200 : 500, -1);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
			File record = File.createTempFile("record", ".txt");
			Files.write(record.toPath(), "glucose-record".getBytes());
			// Arguments are the callback id, the URL, the local file and the savePath that is sent
			// as a form field.
			host.call("SugerDeviceImpl", "uploadFile", "up", url, record.getPath(), "meter/records");
			console.await("up", "\"status\":\"pos\"");
			console.await("up", "\"status\":\"end\"");
			assertTrue(body.toString().contains("name=\"savePath\""));
			assertTrue(body.toString().contains("meter/records"));
			assertTrue(body.toString().contains("glucose-record"));
			// A successful upload is expected to delete the local file, and a refused one to keep
			// it.
			assertFalse(record.exists());

			Files.write(record.toPath(), "glucose-record".getBytes());
			host.call("SugerDeviceImpl", "uploadFile", "refused", url + "?refuse", record.getPath(), "meter/records");
			console.await("refused", "\"status\":\"error\"");
			assertTrue(record.exists());

			// A file that does not exist is expected to fail with ERR_IO instead of giving a
			// status callback.
			host.call("SugerDeviceImpl", "uploadFile", "missing", url, record.getPath() + ".gone", "meter/records");
			console.await("missing", "\"errCode\":" + Error.ERR_IO);
		} finally {
			server.stop(0);
		}
	}
}
