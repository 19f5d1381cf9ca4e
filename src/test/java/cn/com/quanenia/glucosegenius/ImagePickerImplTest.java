/*
 * Drives ImagePickerImpl through the host. Each action starts an activity for a result, and the
 * test answers it with a small temporary file whose bytes are its own name. The callback's
 * base64Image is then decoded and compared with the cropped file. The camera and gallery flows
 * take two answers, the picture and then the crop, while editImage takes one.
 */
package cn.com.quanenia.glucosegenius;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;

import io.dcloud.HostExample;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerImplTest {
	HostExample host;
	Console console;
	File photo, cropped;

	@Before
	public void setUp() throws Exception {
		console = new Console();
		host = new HostExample();
		photo = picture("photo");
		cropped = picture("cropped");
	}

	@After
	public void tearDown() {
		console.close();
	}

	static File picture(String content) throws Exception {
		File f = File.createTempFile(content, ".jpg");
		// Each file holds its own name as text, so photo and cropped can be told apart by their
		// bytes.
		Files.write(f.toPath(), content.getBytes());
		return f;
	}

	static void assertImage(File expected, JSONObject answer) throws Exception {
		String image = answer.getString("base64Image");
		// The prefix is 23 characters long, so substring(23) is the base64 payload alone.
		assertEquals("data:image/jpeg;base64,", image.substring(0, 23));
		assertArrayEquals(Files.readAllBytes(expected.toPath()), Base64.decode(image.substring(23), Base64.DEFAULT));
	}

	Uri started() {
		// Peeks without consuming, so a later result call still answers the same activity.
		return shadowOf(host.page).peekNextStartedActivityForResult().intent.getData();
	}

	@Test
	public void cameraCropsTheCameraFileAfterAnEditImage() throws Exception {
		host.call("ImagePickerImpl", "editImage", "edit", "0", "0", photo.getPath());
		host.call("result", "cancel");
		assertEquals(-2, console.await("edit", "errCode").getInt("errCode"));

		host.call("ImagePickerImpl", "camera", "cam", "100", "100");
		// answer copies the photo to the camera's EXTRA_OUTPUT if there is one. The crop started
		// next is expected to work on imagePickerTmp.jpg and to report that same path as imgPath.
		host.call("result", "ok", photo.getPath());
		String imgPath = started().getPath();
		assertEquals("imagePickerTmp.jpg", new File(imgPath).getName());
		host.call("result", "ok", cropped.getPath());
		JSONObject answer = console.await("cam", "imgPath");
		assertEquals(imgPath, answer.getString("imgPath"));
		assertImage(cropped, answer);
	}

	@Test
	public void galleryCopiesThePickedImageAndCropsIt() throws Exception {
		host.call("ImagePickerImpl", "gallery", "pick", "100", "100");
		host.call("result", "ok", photo.getPath());
		assertEquals("imagePickerTmp.jpg", new File(started().getPath()).getName());
		// The picked file's bytes must already be in imagePickerTmp.jpg when the crop activity
		// starts.
		assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(started().getPath()).toPath()));
		host.call("result", "ok", cropped.getPath());
		assertImage(cropped, console.await("pick", "imgPath"));

		host.call("ImagePickerImpl", "gallery", "none", "100", "100");
		// An ok answer that carries no data is expected to give errCode -4.
		host.call("result", "ok");
		assertEquals(-4, console.await("none", "errCode").getInt("errCode"));
	}

	@Test
	public void editImageCropsTheGivenFile() throws Exception {
		host.call("ImagePickerImpl", "editImage", "edit", "80", "60", photo.getPath());
		assertEquals(Uri.fromFile(photo), started());
		// outputX is expected to carry the first size argument, 80 here.
		assertEquals(80, shadowOf(host.page).peekNextStartedActivityForResult().intent.getIntExtra("outputX", 0));
		host.call("result", "ok", cropped.getPath());
		assertImage(cropped, console.await("edit", "base64Image"));
	}
}
