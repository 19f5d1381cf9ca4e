/*
 * Delivers native results to a JavaScript callback in a DCloud webview. Call sends the given JSON
 * as a success, while Error wraps the code as errCode and also passes it as the status. Both post
 * their work to the Handler created in the constructor, so execCallback always runs on the thread
 * that built this object.
 */
package cn.com.quanenia.glucosegenius;

import android.os.Handler;

import io.dcloud.DHInterface.IWebview;
import io.dcloud.util.JSUtil;

import org.json.JSONException;
import org.json.JSONObject;

class Callback{
	IWebview mWebView = null;
	String mCallbackId = null;
	/**
	 * new Handler() binds to the Looper of the constructing thread, so a Callback has to be
	 * created on a thread that has one.
	 */
	Handler mWebHandler = new Handler();
	//构造
	Callback(IWebview webview, String callbackId){
		mWebView = webview;
		mCallbackId = callbackId;
	}
	
	/**
	 * ConncetedDevice sends every status it has (connected, data, uploadData) through one
	 * instance, so Call is expected to fire many times for the same callback id.
	 */
	void Call(final JSONObject obj){
		mWebHandler.post(new Runnable() {  
		    public void run() {  
		    	JSUtil.execCallback(mWebView, mCallbackId, obj, JSUtil.OK, true);
		    }
		});
	}
	
	void Error(int code){		
		mWebHandler.post(new Runnable() {  
		    public void run() { 
		    	JSONObject jo = new JSONObject();
		    	try {
					jo.put("errCode", code);
					JSUtil.execCallback(mWebView, mCallbackId, jo, code, false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
		    }
		});
	}
	
	//获取WebView
	IWebview GetView(){
		return mWebView;
	}
	
	//获取CallbackId
	String GetId(){
		return mCallbackId;
	}
	
}
