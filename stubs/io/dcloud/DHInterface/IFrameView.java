// Stand-in for the hybrid runtime's frame view: the frame that holds a webview.
package io.dcloud.DHInterface;

public interface IFrameView {
	IApp obtainApp();
}
