// Stand-in for the hybrid runtime's app: it hands system events to registered listeners.
package io.dcloud.DHInterface;

public interface IApp {
	void registerSysEventListener(ISysEventListener pListener, ISysEventListener.SysEventType pType);

	void unregisterSysEventListener(ISysEventListener pListener, ISysEventListener.SysEventType pType);
}
