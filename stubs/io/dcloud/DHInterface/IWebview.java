// Stand-in for the hybrid runtime's webview: the page that calls the features.
package io.dcloud.DHInterface;

import android.app.Activity;
import android.content.Context;

public interface IWebview {
	Context getContext();

	Activity getActivity();

	IFrameView obtainFrameView();
}
