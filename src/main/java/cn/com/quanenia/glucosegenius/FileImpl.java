/*
 * Empty DCloud feature: init and dispose do nothing, and execute returns null for every action
 * without calling back to JavaScript.
 */
package cn.com.quanenia.glucosegenius;

import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IFeature;
import io.dcloud.DHInterface.IWebview;

public class FileImpl implements IFeature {

	@Override
	public void dispose(String pAppid) {

	}

	@Override
	public void init(AbsMgr pFeatureMgr, String pFeatureName) {

	}

	@Override
	public String execute(final IWebview webview, String action, String[] args) {
		return null;
	}

}
