/*
 * Reuses the parent serial link unchanged, adding this package's IDevice type.
 */
package au.com.DradaVia;

class SerialDevice extends cn.com.quanenia.glucosegenius.SerialDevice implements IDevice {
	SerialDevice(String path) {
		super(path);
	}
}
