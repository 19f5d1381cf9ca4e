/*
 * Device link used by ConncetedDevice, which calls Connect before taking either stream and calls
 * Disconnect to end the link.
 */
package au.com.DradaVia;

import java.io.InputStream;
import java.io.OutputStream;

public interface IDevice {
	void Connect() throws Exception ;

	void Disconnect() throws Exception ;

	OutputStream GetOutputStream() throws Exception ;

	InputStream GetInputStream() throws Exception ;

	void DspPowerOn();

	void DspPowerOff();
}
