// Stand-in for the hybrid runtime's feature manager: it hands the features the app's context.
package io.dcloud.DHInterface;

import android.content.Context;

public class AbsMgr {
	Context mContext;

	public AbsMgr(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}
}
