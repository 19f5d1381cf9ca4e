package au.com.DradaVia;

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
	public String execute(IWebview pWebview, String pAction, String[] pArgs) {
		return null;
	}
}
