package cn.com.quanenia.glucosegenius;

import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IFeature;
import io.dcloud.DHInterface.IWebview;

public class FileImpl implements IFeature {

	@Override
	public void dispose(String arg0) {

	}

	@Override
	public void init(AbsMgr arg0, String arg1) {

	}

	@Override
	public String execute(final IWebview webview, String action, String[] args) {
		return null;
	}

}
