// Stand-in for the hybrid runtime's callback to the page's script: the page here is the
// console, one line per callback: callback id, status, keep flag, the JSON.
package io.dcloud.util;

import io.dcloud.DHInterface.IWebview;

import org.json.JSONObject;

public class JSUtil {
	public static final int OK = 1;
	public static final int ERROR = 2;

	public static void execCallback(IWebview pWebview, String pCallbackId, JSONObject pMessage, int pStatus, boolean pKeepCallback) {
		System.out.println(pCallbackId + " " + pStatus + " " + pKeepCallback + " " + pMessage);
	}
}
