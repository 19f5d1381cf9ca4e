/*
 * Bridges JavaScript actions from a web view to Bluetooth scanning, per-address device control and
 * HTTP file upload, answering each request through a Callback built from the web view and the
 * caller's callback id. init must run first: it registers the broadcast receiver and fetches the
 * default adapter, and the other methods use both without null checks. startScan reports bonded
 * devices directly and hands the same callback to the receiver, so devices discovered later reach
 * it too; stopScan detaches it. Connected devices are kept in ConncetedDevice's static registry
 * keyed by address, which connect fills and the command methods look up.
 */
package au.com.DradaVia;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import io.dcloud.DHInterface.AbsMgr;
import io.dcloud.DHInterface.IFeature;
import io.dcloud.DHInterface.IWebview;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SugerDeviceImpl implements IFeature {
	Context mContext = null;
	BluetoothAdapter mDefAdapter = null;

	/**
	 * Holds devices by address string; startScan adds bonded devices here and stopScan empties it.
	 */
	Map<String,Callback> mCallbackMap = new HashMap<String,Callback>();
	Map <String,BluetoothDevice>mDeviceMap = new HashMap <String,BluetoothDevice>();
	
	@Override
	public void dispose(String pAppid) {
		// mContext is set only by init, so this unregisters only a receiver that init registered.
		if (mContext != null)
		{
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	@Override
	public String execute(IWebview pWebview, String action, String[] args) {
		// args[0] is always the callback id; later positions depend on the action. Unknown actions
		// do nothing, and every path returns null, so results arrive only through callbacks.
		if ("startScan".equals(action)) {
			final String callbackId = args[0];			
			final Callback cb = new Callback (pWebview, callbackId);			
			try {
				int err = startScan(pWebview, cb);
				if (err > 0)
				{
					cb.Error(err);
				}
			} catch (JSONException e) {
				// A JSON failure while building a bonded-device report ends the loop early, so
				// discovery is not started for that call.
				cb.Error(Error.ERR_JSON);
			}
		} else if ("stopScan".equals(action)) {
			stopScan(pWebview);
		} else if ("connect".equals(action)) {
			String callbackId = args[0];
			String address = args[1];	
			connect(pWebview, callbackId, address);
		} else if ("disconnect".equals(action)) {
			String callbackId = args[0];
			String address = args[1];
			disconnect(pWebview, callbackId, address);
		} else if ("sendCmd".equals(action)) {
			String callbackId = args[0];
			String address = args[1];
			String cmd       = args[2];
			sendCmd(pWebview, callbackId, address, cmd);
		}else if ("dspPowerOn".equals(action)) {
			String callbackId = args[0];
			String address = args[1];
			dspPowerOn(pWebview, callbackId, address);
		} else if ("dspPowerOff".equals(action)) {
			String callbackId = args[0];
			String address = args[1];
			dspPowerOff(pWebview, callbackId, address);
		} else if ("uploadFile".equals(action)) {
			String callbackId = args[0];
			String url = args[1];
			String fileName = args[2];
			String remotePath = args[3];
			
			uploadFile (pWebview,callbackId,url,fileName,remotePath);
		}
		return null;
	}

	@Override
	public void init(AbsMgr pFramework, String pAppid) {
		// Only device-found and bond-state-changed broadcasts reach MyReceiver; other Bluetooth
		// events are never delivered to it.
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);  
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		mContext = pFramework.getContext();
		mReceiver = new MyReceiver();
	    mContext.registerReceiver(mReceiver, filter);
	    mDefAdapter = BluetoothAdapter.getDefaultAdapter();
	}
	int startScan(IWebview pView, Callback cb) throws JSONException
	{
		// A scan already in progress makes this a no-op, so the earlier callback keeps receiving
		// results and the new one gets nothing.
		if (!mDefAdapter.isDiscovering())
		{
			// The callback is attached before discovery starts, so no found-device broadcast can
			// arrive without a callback to report to.
			mReceiver.SetScanCallback(cb);
			// Report already paired devices first, then discover new ones
			Set<BluetoothDevice> devices = mDefAdapter.getBondedDevices();
			for (BluetoothDevice device : devices)
		    {
				JSONObject root = new JSONObject();
				root.put("paired", true);
				root.put("name", device.getName());
				root.put("address", device.getAddress());
				mDeviceMap.put(device.getAddress(), device);
				cb.Call(root);
		    }
			mDefAdapter.startDiscovery();
		}
		return 0;
    }
	int stopScan(IWebview pView)
	{
		// Nothing is reset when discovery is not running, including after it has finished by
		// itself, so the scan callback and the device map stay as they were.
		if (mDefAdapter.isDiscovering())
		{
			mDefAdapter.cancelDiscovery();
			mReceiver.SetScanCallback(null);
			mDeviceMap.clear();
		}
		return 0;
	}
	
	void connect (IWebview pView, String callbackId, String address)
	{
		Callback callback = new Callback (pView, callbackId);
		// Discovery is cancelled before connecting, and any existing connection to the same
		// address is closed first; a failure while closing it is only printed.
		mDefAdapter.cancelDiscovery();
		ConncetedDevice device = ConncetedDevice.GetDevice(address);
		if (device != null)
		{
			try {
				device.Disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ConncetedDevice dev = new ConncetedDevice (pView.getContext(), address, callback);
		try {
			// The new device enters the registry only when Connect returns true; a false result
			// sends nothing to the callback here.
			if (dev.Connect())
			{
				ConncetedDevice.PutDevice(address, dev);
			}
		} catch (Exception e) {
			callback.Error(Error.ERR_EXCEPTION);
		}
	}

	void uploadFile (IWebview pView, String callbackId, String url, String fullFileName, String remotePath)
	{	
		final Callback callback = new Callback (pView, callbackId);
	    RequestParams uploadParam  = new RequestParams();

	    // The form sends two fields: savePath with the remote path and file with the local file
	    // contents.
	    uploadParam.put ("savePath",remotePath);

		try {
			uploadParam.put("file", new File(fullFileName));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			callback.Error(Error.ERR_IO);
			return;
		}
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(url,uploadParam, new  AsyncHttpResponseHandler() {  
		    @Override  
		    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {  
		    	JSONObject jo = new JSONObject();
		    	try {
					jo.put("status","error");
			    	callback.Call(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
		    }  
		    @Override  
		    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {  
		    	JSONObject jo = new JSONObject();
		    	try {
					jo.put("status","end");
					callback.Call(jo);
					// The local file is removed once the upload succeeded
					File f = new File(fullFileName);
					// Deletion happens only after the success callback has been sent, and its
					// result is not checked.
					f.delete();
				} catch (JSONException e) {
					e.printStackTrace();
				}
		    }
		    @Override
		    public void onProgress(long bytesWritten,long totalSize){ 
		        super.onProgress(bytesWritten, totalSize);  
		        // Example: 1 of 3 bytes written gives ceil(33.33) = 34, so pos is 34 and p is
		        // "1,3". When both values are 0, 0/0 yields NaN, which JSONObject.put rejects with
		        // a JSONException, so no progress is sent.
		        if(totalSize >= bytesWritten){  
		        	JSONObject jo = new JSONObject();
		        	try {
		        		jo.put("status","pos");
						jo.put("pos",Math.ceil((100.0*bytesWritten)/totalSize));
						jo.put("p",String.format("%d,%d", bytesWritten,totalSize));
						callback.Call(jo);
					} catch (JSONException e) {
						e.printStackTrace();
					}
		        }
		  }
		});
	}
	void disconnect (IWebview pView, String callbackId, String address)
	{
		Callback callback = new Callback (pView, callbackId);
		// The same lookup pattern is used by sendCmd and the power methods: an address with no
		// registered device is answered with ERR_CONNECTED and no call is made.
		ConncetedDevice device = ConncetedDevice.GetDevice(address);
		if (device != null)
		{
			try {
				device.Disconnect();
				// An empty JSON object signals success; the device stays in ConncetedDevice's
				// registry after Disconnect, as far as this method goes.
				callback.Call(new JSONObject());
			} catch (Exception e) {
				callback.Error(Error.ERR_EXCEPTION);
				e.printStackTrace();
			}
		}
		else callback.Error(Error.ERR_CONNECTED);
	}
	void sendCmd (IWebview pView, String callbackId, String address, String cmd)
	{
		Callback callback = new Callback (pView, callbackId);
		ConncetedDevice device = ConncetedDevice.GetDevice(address);
		if (device != null)
		{
			try {
				device.SendCmd(cmd);
				callback.Call(new JSONObject());
			} catch (IOException e) {
				callback.Error(Error.ERR_EXCEPTION);
				e.printStackTrace();
			}
		}
		else callback.Error(Error.ERR_CONNECTED);
	}
	void dspPowerOn (IWebview pView, String callbackId, String address)
	{
		Callback callback = new Callback (pView, callbackId);
		ConncetedDevice device = ConncetedDevice.GetDevice(address);
		if (device != null)
		{
			try {
				device.DspPowerOn();
				callback.Call(new JSONObject());
			} catch (Exception e) {
				callback.Error(Error.ERR_EXCEPTION);
				e.printStackTrace();
			}
		}
		else callback.Error(Error.ERR_CONNECTED);
	}
	void dspPowerOff (IWebview pView, String callbackId, String address)
	{
		Callback callback = new Callback (pView, callbackId);
		ConncetedDevice device = ConncetedDevice.GetDevice(address);
		if (device != null)
		{
			try {
				device.DspPowerOff();
				callback.Call(new JSONObject());
			} catch (Exception e) {
				callback.Error(Error.ERR_EXCEPTION);
				e.printStackTrace();
			}
		}
		else callback.Error(Error.ERR_CONNECTED);
	}
	class MyReceiver extends BroadcastReceiver
	{
		/**
		 * Set by startScan and cleared by stopScan; onReceive reads it for every found device.
		 */
		Callback  mScanCallback = null;
		void SetScanCallback (Callback  callback)
		{
			mScanCallback = callback;
		}
		Callback GetScanCallback ()
		{
			return mScanCallback;
		}
		@Override
		@TargetApi(Build.VERSION_CODES.ECLAIR)
		public void onReceive(Context context, Intent intent) {  
		     String action = intent.getAction();  
		     if(BluetoothDevice.ACTION_FOUND.equals(action)){  //找到设备
		          
		         BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);  
		         
		         try {  
		           JSONObject root = new JSONObject();
		           root.put("paired",false);
		           root.put("name", device.getName());
		           root.put("address", device.getAddress());
		           // With no scan callback set, this call throws, and the generic catch below
		           // drops the result silently.
		           mScanCallback.Call(root);
		         } catch (JSONException ex) {  
		             ex.printStackTrace();  
		         }  catch (Exception e)
		         {
		        	 
		         }
		     }  
		     if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
		           BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		           // Bond-state changes are received and checked for the bonded state, but nothing
		           // is reported for them.
		           if(device.getBondState() == BluetoothDevice.BOND_BONDED){
		        	   
		           }
		     }
		}
	}
	MyReceiver mReceiver = null;


}
