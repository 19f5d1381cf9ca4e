package cn.com.quanenia.glucosegenius;

import io.dcloud.util.JSUtil;

/**
 * Plugin error codes placed just after JSUtil.ERROR. Callback.Error sends them both as the
 * callback status and as errCode.
 */
public class Error{
	static final int ERR_EXCEPTION = JSUtil.ERROR + 1;
	static final int ERR_WEBVIEW_NO_SCAN = JSUtil.ERROR + 2;
	static final int ERR_CONNECTED = JSUtil.ERROR + 3;	
	static final int ERR_IO = JSUtil.ERROR + 4;
	static final int ERR_JSON = JSUtil.ERROR + 5;	
}
