// Stand-in for the hybrid runtime's plug-in interface: a feature that the page calls by action.
package io.dcloud.DHInterface;

public interface IFeature {
	void init(AbsMgr pFeatureMgr, String pFeatureName);

	String execute(IWebview pWebview, String pAction, String[] pArgs);

	void dispose(String pAppid);
}
