// Stand-in for the hybrid runtime's page: one Activity that is the webview, its frame view
// and the app, and hands each activity result to the registered OnActivityResult listeners.
package io.dcloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.dcloud.DHInterface.IApp;
import io.dcloud.DHInterface.IFrameView;
import io.dcloud.DHInterface.ISysEventListener;
import io.dcloud.DHInterface.IWebview;

import java.util.ArrayList;
import java.util.List;

public class PageActivity extends Activity implements IWebview, IFrameView, IApp {
	final List<ISysEventListener> mListeners = new ArrayList<ISysEventListener>();

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public IFrameView obtainFrameView() {
		return this;
	}

	@Override
	public IApp obtainApp() {
		return this;
	}

	@Override
	public void registerSysEventListener(ISysEventListener pListener, ISysEventListener.SysEventType pType) {
		mListeners.add(pListener);
	}

	@Override
	public void unregisterSysEventListener(ISysEventListener pListener, ISysEventListener.SysEventType pType) {
		mListeners.remove(pListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ISysEventListener listener : new ArrayList<ISysEventListener>(mListeners)) {
			listener.onExecute(ISysEventListener.SysEventType.OnActivityResult, new Object[]{requestCode, resultCode, data});
		}
	}
}
