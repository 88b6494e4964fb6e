/*
 * Drives a label printer through one shared instance that moves bytes either over USB, through the
 * USBInterface superclass, or through native routines from the oposcalessdk library. The
 * constructor scans the attached printer list once and sets the UsbPrinter flag. Open, Close,
 * WriteData, ReadData and GetStatus then branch on that flag. The print, paper, speed, density,
 * version and upload methods build a payload and send it through WriteData, so they use whichever
 * transport was chosen.
 */
package NorneZo.Printer;

import NorneZo.OPOUtil;
import NorneZo.USBInterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class LabelPrinter extends USBInterface{

	private static final String TAG = "LabelPrinter";
	private static LabelPrinter instance = null;
	/**
	 * Kept statically from the first getInstance call; UpLoadProgramWM1 uses it to locate the
	 * app's external files directory.
	 */
	private static Context mcontext = null;
	private final String USBPrinterCK1 = "";//CK1
	private final String USBPrinterWM1 = "";//WM1
	private final String USBPrinterWM1_UP = "";//WM1 UPGRADE
	/**
	 * Static and set only in the constructor, so the transport choice is fixed once the singleton
	 * exists.
	 */
	private static boolean UsbPrinter = false;

	private LabelPrinter(Context _context){
		super(_context);

		mcontext = _context;
		UsbPrinter = false;
		String[] strUsb_Printer = getPrinterList();

		// A CK1 match selects CK1 and ends the scan at once. A WM1 or WM1-upgrade match selects
		// the WM1 device but keeps scanning, so a later CK1 entry overrides it. With no match at
		// all, UsbPrinter stays false and the native path is used.
		for(int i = 0 ;i < strUsb_Printer.length;i++){
			if(strUsb_Printer[i].indexOf(USBPrinterCK1) == 0) {
				super.setsDevice(USBPrinterCK1);
				UsbPrinter = true;
				break;
			}
			if(strUsb_Printer[i].indexOf(USBPrinterWM1) == 0
					|| strUsb_Printer[i].indexOf(USBPrinterWM1_UP) == 0) {
				super.setsDevice(USBPrinterWM1);
				UsbPrinter = true;
			}
		}
	}
	/**
	 * Creates the printer on the first call only; the context passed on later calls is ignored.
	 */
	public static synchronized LabelPrinter getInstance(Context _context){
		if(instance == null){
			instance = new LabelPrinter(_context);
		}
		return instance;
	}
	public boolean isUsbPrinter() {
		return UsbPrinter;
	}

	@Override
	public boolean Open(){

		boolean Openres = false;
		if(UsbPrinter){
			Openres = super.Open();
		} else {
			// The native port is opened at 921600 baud and counts as open only when opoOpen
			// returns exactly 1.
			if(opoOpen("",921600) == 1){
				Openres = true;
			}
		}

		return Openres;
	}
	@Override
	public void Close(){

		if(UsbPrinter){
			super.Close();
		} else {
			opoClose();
		}
	}
	/**
	 * Synchronized together with ReadData and GetStatus, so a status write/read pair running on
	 * another thread cannot interleave with this write.
	 */
	@Override
	public synchronized boolean WriteData(byte[] Data,int TimerOut){

		// A null payload is refused before either transport is touched.
		if(null == Data){
			return false;
		}

		boolean Writeres = false;
		if(UsbPrinter){
			Writeres = super.WriteData(Data, TimerOut);
		} else {
			if(opoWriteData(Data,TimerOut)==1){
				Writeres = true;
			}
		}
		return Writeres;
	}
	@Override
	public synchronized byte[] ReadData(int nTimout){

		if(UsbPrinter){
			return super.ReadData(nTimout);
		}
		else{
			return opoReadData(nTimout);
		}
	}
	public synchronized int GetStatus() {
		if(UsbPrinter) {
			// Makes up to three probes. A failed write returns -2 at once, and the first non-empty
			// reply is decoded by opoGetStatus. Three empty or missing replies give -1.
			for(int i = 0 ; i < 3; i++) {
				if(WriteData(new byte[]{},100)) {

					byte[] rbyte = ReadData(1000);
					if(null != rbyte && rbyte.length > 0) {
						return opoGetStatus(rbyte);
					}
				} else {
					OPOUtil.WriteLog("GetStatus WriteData Error!" );
					return -2;
				}
			}
			return -1;
		} else {
			return opoGetStatus(null);
		}
	}
	public native int opoOpen(String Device,int Baudrate);
	private native void opoClose();
	private native int opoWriteData(byte[] Data,int TimerOut);
	private native byte[] opoReadData(int nTimout);
	private native byte[] opoBmpARGBToESC(int[] Data, int ImageSize, int nWidth, int nHeight);
	private native int opoGetStatus(byte[] Data);
	private native int opoUpLoadProgram(int Device,String Path,OnUpLoadProcessListener onUpLoadProcessListener);

	static {
		System.loadLibrary("oposcalessdk");
	}

	/**
	 * 状态改变监听
	 */
	public interface OnStatusChangedListener{
		/**
		 * @param code	状态码
		 */
		public void onStatusChanged(final int code);
	}

	public boolean PrintLabelBitmap(Bitmap ImageBmp){

		// getPixels fills data row by row with a stride equal to the width, so a 384x200 bitmap
		// gives 76800 ARGB ints. The longer 5000 ms timeout covers the larger converted payload.
		int nSize = ImageBmp.getWidth()*ImageBmp.getHeight();
		int[] data = new int[nSize];

		ImageBmp.getPixels(data, 0, ImageBmp.getWidth(), 0, 0, ImageBmp.getWidth(), ImageBmp.getHeight());

		byte[] escData = opoBmpARGBToESC(data, data.length, ImageBmp.getWidth(), ImageBmp.getHeight());

		return WriteData(escData,5000);
	}
	public boolean setPaperout(int outpos){

		byte[] setcutter = {};
		int val = 0;
		// Accepts positions 0 to 18 around a neutral 9. Below 9 the offset is 9 - outpos and byte
		// 5 is set to 0x01; otherwise the offset is outpos - 9. Byte 6 holds offset*5, so outpos 3
		// gives 30 with the flag, 12 gives 15, and 9 gives 0.
		if(outpos < 0 || outpos > 18){
			return false;
		}
		if(outpos < 9){
			val = 9 - outpos;
			setcutter[5] = 0x01;
		}else{
			val = outpos - 9;
		}
		setcutter[6] = (byte)(val*5);

		return WriteData(setcutter,100);
	}
	public boolean setConcentration(int nlevel){
		byte[] command = {};
		// Only the low eight bits of nlevel are kept, so 300 is sent as 44.
		command[3] = (byte)(nlevel&0xFF);
		return WriteData(command,100);
	}
	public boolean setSpeed(int nlevel){
		byte[] command = {};
		command[2] = (byte)(nlevel&0xFF);
		return WriteData(command,100);
	}
	public boolean setPaperStudy(){
		byte[] command = {};
		return WriteData(command,100);
	}
	public boolean setPaperSkip(){
		byte[] command = {};
		return WriteData(command,100);
	}
	public String getVersion() {

		String rtn_msg = "";
		String write_msg = "";
		byte[] Msg_cmd = {};

		// Returns an empty string when the write fails or no reply arrives. The reply is decoded
		// with the platform default charset and trimmed, then cut to start at the marker when the
		// marker is found.
		if(WriteData(Msg_cmd,100)) {
			byte[] rbyte = ReadData(200);
			int i;
			if(null == rbyte) {
				return "";
			}
			write_msg = new String(rbyte);
			write_msg = write_msg.trim();

			i = write_msg.indexOf("");
			if(i >= 0) {
				//取出版本信息
				rtn_msg = String.valueOf(write_msg.toCharArray(),i,write_msg.length() - i);
			}
			else {
				rtn_msg = write_msg;
			}
		}
		return rtn_msg;
	}
	/*
	 *	Path:  	传输文件路径
	 */
	public int UpLoadProgram(String Path,OnUpLoadProcessListener onUpLoadProcessListener) {

		int nstatus = -1;
		int UpDisplayType = 1;
		// Device type 1 is passed for the native path and 101 for USB. A missing file returns -1
		// without calling the native uploader.
		if(UsbPrinter) {
			UpDisplayType = 101;
		}

		try  {

			File m_File = new File(Path);
			if (m_File.exists()) {
				nstatus = opoUpLoadProgram(UpDisplayType,m_File.getAbsolutePath(),onUpLoadProcessListener);
			}
		} catch (Exception ex) {
			Log.d(TAG, "UpLoadProgram Exception: " + ex.toString());
			nstatus = -1; //向下载文件出错
		}
		return nstatus;
	}

	public int UpLoadProgramWM1(byte[] rbyte,OnUpLoadProcessListener onUpLoadProcessListener) {

		int nstatus = -1;
		int UpDisplayType = 102;//WM1
		// The WM1 upload works only over USB; on the native path -1 is returned at once.
		if(!UsbPrinter) {
			return nstatus;
		}

		try  {
			// The image is staged in wm1Tmp.bin under the app's external files directory,
			// replacing any earlier copy, and is deleted after the native upload returns.
			// getExternalFilesDir can return null, which lands in the catch and yields -1.
			File m_File = new File(mcontext.getExternalFilesDir(null).toString() + "/wm1Tmp.bin");
			if (m_File.exists()) { //如果文件存在
				m_File.delete();
			}
			FileOutputStream fos = new FileOutputStream(m_File);
			try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
				bos.write(rbyte);
			}
			nstatus = opoUpLoadProgram(UpDisplayType,m_File.getAbsolutePath(),onUpLoadProcessListener);
			m_File.delete();
		} catch (Exception ex) {
			Log.d(TAG, "UpLoadProgramWM1 Exception: " + ex.toString());
			nstatus = -1; //向下载文件出错
		}
		return nstatus;
	}
}
