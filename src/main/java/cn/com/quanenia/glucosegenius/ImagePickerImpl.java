/*
 * Lets JavaScript take a photo, pick one from the gallery, or crop an existing file, and returns
 * the result as a base64 JPEG data URL. Each action reads args as callback id, width and height,
 * and makes a Callback and a result handler. It then registers an activity-result listener that
 * unregisters itself once the handler returns true, and only then starts an activity. Camera and
 * gallery run in two steps: the image lands in a fixed external file, then a crop activity writes
 * back over that file. The listeners read their handler from a field when the event fires, so
 * starting an action again redirects earlier listeners to the newer handler.
 */
package cn.com.quanenia.glucosegenius;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IApp;
import io.dcloud.DHInterface.IFeature;
import io.dcloud.DHInterface.ISysEventListener;
import io.dcloud.DHInterface.IWebview;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePickerImpl implements IFeature{
	private static final String TAG = "ImagePickerImpl";
	/**
	 * Fixed paths at the external storage root, so every camera or gallery run overwrites the same
	 * file.
	 */
	private static final String IMAGE_FILE_LOCATION = Environment.getExternalStorageDirectory() + "/imagePickerTmp.jpg";
	private static final String CROP_IMAGE_FILE_LOCATION = Environment.getExternalStorageDirectory() + "/imagePickerCrop.jpg";
	/**
	 * Request codes that route activity results. The handlers match them against args[0] of the
	 * result event.
	 */
	private static final int TAKE_BIG_PICTURE = 1;  
	private static final int TAKE_SMALL_PICTURE = 2; 
	private static final int CROP_BIG_PICTURE = 3;  
	private static final int CROP_SMALL_PICTURE = 4; 
	private static final int CHOOSE_BIG_PICTURE = 5;  
	private static final int CHOOSE_SMALL_PICTURE = 6; 
	private Uri imageUri;
	private Uri cropUri;
	
	@Override
	public void dispose(String pAppid) {
	}

	@Override
	public String execute(IWebview webview, String action, String[] args) {
		if (action.equals("camera")) {
			actionCamera(webview,action,args);
		} else if (action.equals("gallery")) {
			actionGallery(webview,action,args);
		} else if (action.equals("editImage")) {
			actionEditImage(webview,action,args);
		}
		return null;
	}

	@Override
	public void init(AbsMgr pFeatureMgr, String pFeatureName) {
		// Both URIs start on the temp file. actionEditImage later points cropUri at the caller's
		// file.
		imageUri = Uri.fromFile(new File(IMAGE_FILE_LOCATION));
		cropUri = imageUri;
	}

	
	/**
	 * The aspect ratio equals the output size, so 200 by 100 asks for a 2:1 crop scaled to
	 * 200x100. EXTRA_OUTPUT is the input uri itself, so the crop overwrites its source.
	 * return-data false means the result comes back as that file, not as a bitmap in the intent.
	 */
	private void cropImageUri(Activity activity, Uri uri, int outputX, int outputY, int requestCode){  
        Intent intent = new Intent("com.android.camera.action.CROP");  
        intent.setDataAndType(uri, "image/*");  
        intent.putExtra("crop", "true");  
        intent.putExtra("aspectX", outputX);  
        intent.putExtra("aspectY", outputY);  
        intent.putExtra("outputX", outputX);  
        intent.putExtra("outputY", outputY);  
        intent.putExtra("scale", true);  
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  
        intent.putExtra("return-data", false);  
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, requestCode); 
	}
	
	
	/** 
	* 复制单个文件 
	* @param newPath String 复制后路径 如果文件存在则覆盖
	*/  
	public  void Copy(InputStream input ,String newPath) throws IOException{  
		// bytesum only feeds the running total printed for each chunk.
		int bytesum = 0;  
		int byteread = 0;
		try { 
			FileOutputStream fs = new FileOutputStream(newPath); 
			byte[] buffer = new byte[1444]; 
			while ( (byteread = input.read(buffer)) != -1) {  
				bytesum += byteread; //字节数 文件大小 
				System.out.println(bytesum); 
				fs.write(buffer, 0, byteread); 

			}
			// Both streams are closed only on success.
			input.close();
			fs.close();
		}  
		catch (Exception e) { 
			System.out.println("error  "); 
			e.printStackTrace();
			// Allowed under the IOException signature because only IOException can reach this
			// point from the try block.
			throw e;
		} 
	}  
	/**
	 * Reads the whole file into one array sized by its length. Base64.DEFAULT breaks the output
	 * into lines. On a missing or unreadable file it returns "", so callers then send
	 * "data:image/jpeg;base64," with no body.
	 */
	String Base64EncodeImage(String filePath){
		File f = new File(filePath);
		try {
			RandomAccessFile fr = new RandomAccessFile(f,"r");
			byte[] buf = new byte[(int)f.length()];
			fr.read(buf);
			fr.close();
			return Base64.encodeToString(buf, Base64.DEFAULT);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	CameraOnResult mCameraResult;

	void actionCamera(IWebview webview, String action, String[] args) {
		String callbackId = args[0];
		// Non-numeric width or height throws NumberFormatException out of execute. A zero value
		// becomes 100, so "0","0" gives a 100x100 crop.
		int width = Integer.valueOf(args[1]);
		int height = Integer.valueOf(args[2]);
		if(width==0) width = 100;
		if(height == 0) height = 100;
		Callback callback = new Callback(webview, callbackId);
		
		
		mCameraResult = new CameraOnResult(width, height, callback,webview);
		IApp app = webview.obtainFrameView().obtainApp();
		// The listener is registered before startActivityForResult so the result cannot arrive
		// unheard. It stays registered while the handler returns false, which lets the camera step
		// and the crop step both reach it.
		app.registerSysEventListener(
						new ISysEventListener() {
							@Override
							public boolean onExecute(SysEventType pEventType,
									Object pArgs) {
								if (pEventType == SysEventType.OnActivityResult) {
									if (mCameraResult.onExecute(pEventType, pArgs)) {
										app.unregisterSysEventListener(this,SysEventType.OnActivityResult);
									}
								}
								return false; // over
							}
				
				}, ISysEventListener.SysEventType.OnActivityResult);

		
		//调取系统相机  
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
        //指定图片输出地址  
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The camera writes its full-size image to imageUri, and CameraOnResult then crops that
        // same file.
        webview.getActivity().startActivityForResult(intent, TAKE_BIG_PICTURE);	
	}

	GalleryOnResult mGalleryOnResult;
	

	void actionGallery(IWebview webview, String action, String[] args) {
		String callbackId = args[0];
		int width = Integer.valueOf(args[1]);
		int height = Integer.valueOf(args[2]);
		if(width==0) width = 100;
		if(height == 0) height = 100;
		Callback callback = new Callback(webview, callbackId);
		
		mGalleryOnResult = new GalleryOnResult(width, height, callback,webview);
		IApp app = webview.obtainFrameView().obtainApp();
		app.registerSysEventListener(
						new ISysEventListener() {
							@Override
							public boolean onExecute(SysEventType pEventType,
									Object pArgs) {
								if (pEventType == SysEventType.OnActivityResult) {
									if (mGalleryOnResult.onExecute(pEventType, pArgs)) {
										app.unregisterSysEventListener(this,SysEventType.OnActivityResult);
									}
								}
								return false; // over
							}
				
				}, ISysEventListener.SysEventType.OnActivityResult);

		// The picked image comes back as a content URI in the result intent. GalleryOnResult
		// copies it to the temp file before cropping.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");// 相片类型
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		webview.getActivity().startActivityForResult(intent, CHOOSE_BIG_PICTURE);
	}

	EditImageOnResult mEditImageOnResult;
	

	void actionEditImage(IWebview webview, String action, String[] args) {
		String callbackId = args[0];
		int width = Integer.valueOf(args[1]);
		int height = Integer.valueOf(args[2]);
		String filePath = args[3];
		if(width==0) width = 100;
		if(height == 0) height = 100;
		// The crop writes back over the caller's own file, and that file is what EditImageOnResult
		// encodes.
		cropUri = Uri.fromFile(new File(filePath));
		Callback callback = new Callback(webview, callbackId);
		
		mEditImageOnResult = new EditImageOnResult(width, height,filePath, callback,webview);
		IApp app = webview.obtainFrameView().obtainApp();
		app.registerSysEventListener(
						new ISysEventListener() {
							@Override
							public boolean onExecute(SysEventType pEventType,
									Object pArgs) {
								if (pEventType == SysEventType.OnActivityResult) {
									if (mEditImageOnResult.onExecute(pEventType, pArgs)) {
										app.unregisterSysEventListener(this,SysEventType.OnActivityResult);
									}
								}
								return false; // over
							}
				
				}, ISysEventListener.SysEventType.OnActivityResult);

		cropImageUri(webview.getActivity(), cropUri,width,height,CROP_BIG_PICTURE);
	}
	
	class EditImageOnResult implements ISysEventListener{
		int width,height;
		String filePath;
		Callback callback;
		IWebview webview;
		//构造
		EditImageOnResult(int w,int h,String filePath,Callback cb,IWebview wv){
			width = w;
			height = h;
			this.filePath = filePath;
			callback = cb;
			webview = wv;
		}
		//执行
		@Override
		public boolean onExecute(SysEventType pEventType, Object pArgs) {
			// The host passes the result as an array of request code, result code and the result
			// Intent.
			Object[] args = (Object[]) pArgs;
			int requestCode =(Integer) args[0];
			int resultCode = (Integer) args[1];

			// Cancelling or failing the crop reports -2 and ends the listener.
			if (resultCode != Activity.RESULT_OK){
				callback.Error(-2);
				return true;
			}
			
			// Any other request code also ends the listener without calling back. Only
			// CROP_BIG_PICTURE sends the encoded file, with no imgPath.
			switch (requestCode) {
			case CROP_BIG_PICTURE:
				try {
					JSONObject root = new JSONObject();
					root.put("base64Image","data:image/jpeg;base64,"+Base64EncodeImage(filePath));
					callback.Call(root);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
					
			return true; // over
		}
	
	
	};
	
	class GalleryOnResult implements ISysEventListener{
		int width,height;
		Callback callback;
		IWebview webview;
		//构造
		GalleryOnResult(int w,int h,Callback cb,IWebview wv){
			width = w;
			height = h;
			callback = cb;
			webview = wv;
		}
		//执行
		@Override
		public boolean onExecute(SysEventType pEventType, Object pArgs) {
			Object[] args = (Object[]) pArgs;
			int requestCode =(Integer) args[0];
			int resultCode = (Integer) args[1];
			Intent data = (Intent) args[2];

			// Cancelling either the pick or the crop reports -2 and ends the listener.
			if (resultCode != Activity.RESULT_OK){
				callback.Error(-2);
				return true;
			}
			
			switch (requestCode) {
			// Copies the picked content to IMAGE_FILE_LOCATION and opens it to all users for
			// reading and writing, so the crop activity can read and overwrite it. It returns
			// false to keep listening for the crop. A copy or crop-launch failure reports -3, and
			// a result with no intent reports -4.
			case CHOOSE_BIG_PICTURE:{
				Log.i(TAG,"cropImageUri");
				if(data !=null){
					Uri uri= data.getData();
					try {
						Copy(webview.getContext().getContentResolver().openInputStream(uri),IMAGE_FILE_LOCATION);
						File dstf = new File(IMAGE_FILE_LOCATION);
						dstf.setReadable(true, false);
						dstf.setWritable(true, false);
						cropImageUri(webview.getActivity(),imageUri,width,height,CROP_BIG_PICTURE);
					} catch (Exception e){
						e.printStackTrace();
						callback.Error(-3);
						return true;
					}
				}else{
					callback.Error(-4);
					return true;
				}
				return false;
			  }
			// Ends the listener even if building the JSON fails, in which case JavaScript gets no
			// callback.
			case CROP_BIG_PICTURE:
				try {
					JSONObject root = new JSONObject();
					root.put("imgPath",IMAGE_FILE_LOCATION);
					root.put("base64Image","data:image/jpeg;base64,"+Base64EncodeImage(IMAGE_FILE_LOCATION));
					callback.Call(root);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return true;
			default:
				break;
			}
					
			return true; // over
		}
	
	
	};
	
	class CameraOnResult implements ISysEventListener{
		int width,height;
		Callback callback;
		IWebview webview;
		//构造
		CameraOnResult(int w,int h,Callback cb,IWebview wv){
			width = w;
			height = h;
			callback = cb;
			webview = wv;
		}
		//执行
		@Override
		public boolean onExecute(SysEventType pEventType, Object pArgs) {
			Object[] args = (Object[]) pArgs;
			int requestCode =(Integer) args[0];
			int resultCode = (Integer) args[1];

			// A cancelled capture or crop reports -2 and ends the listener.
			if (resultCode != Activity.RESULT_OK){
				callback.Error(-2);
				return true;
			}
			
			switch (requestCode) {
			// Crops the photo the camera just saved to imageUri and returns false so the crop
			// result also reaches this handler.
			case TAKE_BIG_PICTURE:{
				Log.i(TAG,"cropImageUri");
				cropImageUri(webview.getActivity(),imageUri,width,height,CROP_BIG_PICTURE);
				return false;
			  }
			// Success returns true. A JSON failure here, and any unrecognised code, falls through
			// to return false, which leaves the listener registered.
			case CROP_BIG_PICTURE:
				try {
					JSONObject root = new JSONObject();
					root.put("imgPath",IMAGE_FILE_LOCATION);
					root.put("base64Image","data:image/jpeg;base64,"+Base64EncodeImage(IMAGE_FILE_LOCATION));
					callback.Call(root);
					return true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
					
			return false; 
		}
	};
}
