// Stand-in for the hybrid runtime's system event listener; OnActivityResult carries
// Object[]{requestCode, resultCode, data}.
package io.dcloud.DHInterface;

public interface ISysEventListener {
	enum SysEventType {
		OnActivityResult
	}

	boolean onExecute(SysEventType pEventType, Object pArgs);
}
