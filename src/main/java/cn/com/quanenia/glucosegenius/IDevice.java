/*
 * Transport that ConncetedDevice drives. It connects, gives the byte streams its reader and writer
 * threads use, disconnects, and switches DSP power.
 */
package cn.com.quanenia.glucosegenius;

import java.io.InputStream;
import java.io.OutputStream;

public interface IDevice{
	//连接
	void Connect() throws Exception;
	//断开
	void Disconnect() throws Exception;
	//获取输入流
	InputStream GetInputStream() throws Exception;
	//获取输出流
	OutputStream GetOutputStream() throws Exception;
	
	//打开电源
	void DspPowerOn();
	
	//关闭电源
	void DspPowerOff();
	
}
