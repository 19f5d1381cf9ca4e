/*
 * Reuses the parent Bluetooth link unchanged, adding this package's IDevice type.
 */
package au.com.DradaVia;

class BTDevice extends cn.com.quanenia.glucosegenius.BTDevice implements IDevice {
	BTDevice(String address) {
		super(address);
	}
}
