/*
 * Binds a webview and callback id so results can be sent back to JavaScript; Call sends a success
 * object and Error sends an object holding errCode, each posted through the handler instead of
 * running on the calling thread.
 */
package au.com.DradaVia;

import android.os.Handler;

import io.dcloud.DHInterface.IWebview;
import io.dcloud.util.JSUtil;

import org.json.JSONException;
import org.json.JSONObject;

class Callback {
	IWebview mWebView = null;
	String mCallbackId = null;
	/**
	 * Bound to the looper of the thread that builds this object.
	 */
	Handler mWebHandler = new Handler();

	Callback(IWebview webview, String callbackId) {
		mWebView = webview;
		mCallbackId = callbackId;
	}
	
	void Call(final JSONObject obj) {
		mWebHandler.post(new Runnable() {
			
			@Override
			public void run() {
				JSUtil.execCallback(mWebView,mCallbackId, obj,  JSUtil.OK, true);
			}
		});
	}
	
	void Error(final int code) {
		mWebHandler.post(new Runnable() {
			
			@Override
			public void run() {
				JSONObject root = new JSONObject();
				try {
					root.put("errCode", code);
					JSUtil.execCallback(mWebView, mCallbackId, root, code, false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

	}
	
	IWebview GetView() {
		return mWebView;
	}
	
	String GetId() {
		return mCallbackId;
	}

}
