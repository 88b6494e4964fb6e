/*
 * Drives an ESC/POS receipt printer as one shared instance over the USBInterface superclass. The
 * constructor picks a USB device from the attached list. The status methods send DLE EOT real-time
 * queries and read back one status byte each, and getPrinterStatus folds four such bytes into a
 * single PosPrinterErrorCode value. Bitmaps are converted to printer data by a native routine and
 * written in one call.
 */
package NorneZo.Printer;

import NorneZo.USBInterface;

import android.content.Context;
import android.graphics.Bitmap;

public class PosPrinter extends USBInterface {

	private static PosPrinter instance = null;
	private final String USBPrinterCN1 = "";
	private final String USBPrinterCL8 = "";
	private final String USBPrinterVidPidDevice = "";
	private static Context mcontext = null;

	public static synchronized PosPrinter getInstance(Context _context) {
		if (instance == null) {
			instance = new PosPrinter(_context);
		}
		return instance;
	}

	private PosPrinter(Context _context) {
		super(_context);
		mcontext = _context;
		String[] strUsb_Printer = getPrinterList();
	
		// Each listed device is set in turn, and the scan stops at the first whose name starts
		// with a known prefix. If none matches, the last listed device stays selected; an empty
		// list selects none.
		for (int i = 0; i < strUsb_Printer.length; i++) {
			super.setsDevice(strUsb_Printer[i]);
			if (strUsb_Printer[i].indexOf(USBPrinterCN1) == 0 || strUsb_Printer[i].indexOf(USBPrinterCL8) == 0
					|| strUsb_Printer[i].indexOf(USBPrinterVidPidDevice) == 0) {
				break;
			}
		}
	}

	//获取卷纸状态
	public synchronized boolean RollPaperStatus() {
		boolean res = false;
		//DLE EOT n    :  ESC/POS command Real-time status transmission
		byte[] cmdbuf = { 0x10, 0x04, 0x04 };
		int nTimeout = 100;
		if (WriteData(cmdbuf, nTimeout)) {
			byte[] p = ReadData(nTimeout);
			int rbytes = p == null ? 0 : p.length; //实际获取的byte个数
			if (rbytes != 0) {
				// Only a first reply byte of exactly 0x12 counts as true. A failed write, no reply
				// or any other byte gives false.
				if (p[0] == 0x12) {
					res = true;
				}
			}
		}
		return res;
	}

	private synchronized int getRealtimeStatus(int n)
	{
		try
		{
		//清空接收缓冲区,收取状态应答
		byte[] pending = ReadData(10);
		// Keeps reading in 10 ms slices until nothing is left, so a stale reply from an earlier
		// query is not taken as the answer to this one.
		while(pending != null && pending.length != 0)
		{
			pending = ReadData(10);
		}
		byte[] cmdbuf = {0x10, 0x04, (byte) n};
		if(!WriteData(cmdbuf, 100))
			return -1;
		// The 50 ms pause gives the printer time to answer before the 100 ms read.
		Thread.sleep(50);
		byte[] status = ReadData(100);
		if(status == null || status.length == 0)
			return -1;
		// Masking returns the byte as 0 to 255, so 0x92 becomes 146 rather than -110, which keeps
		// -1 free to mean failure.
		return status[0]&0xff;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return -1;
		}
	}

	public synchronized int getPrinterStatus()
	{
		int n1=-1,n2=-1,n3=-1,n4=-1;
		try
		{
			n1 = getRealtimeStatus(1);
			n2 = getRealtimeStatus(2);
			n3 = getRealtimeStatus(3);
			n4 = getRealtimeStatus(4);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return PosPrinterErrorCode.UNKNOWN;
		}
		// All four replies must arrive; otherwise the result is UNKNOWN.
		if(n1==-1||n2==-1||n3==-1||n4==-1)
			return PosPrinterErrorCode.UNKNOWN;

		boolean offline            = (n1 & (1 << 3)) != 0;
		boolean paperOut           = (n2 & (1 << 5)) != 0;
		boolean cutterError        = (n3 & (1 << 3)) != 0;
		boolean unrecoverableError = (n3 & (1 << 5)) != 0;

		boolean coverOpen = (n2 & (1 << 2)) != 0;

		// The checks run in a fixed priority. With n2 = 0x24, where both the cover bit 2 and the
		// paper bit 5 are set, the result is COVER_OPEN. Offline is bit 3 of n1; the cutter error
		// is bit 3 and the unrecoverable error bit 5 of n3.
		if( coverOpen )
			return PosPrinterErrorCode.COVER_OPEN;
		if( paperOut )
			return PosPrinterErrorCode.PAPER_OUT;
		if( offline )
			return PosPrinterErrorCode.OFFLINE;
		if( cutterError )
			return PosPrinterErrorCode.AUTO_CUTTER_ERROR;
		if( unrecoverableError )
			return PosPrinterErrorCode.UNRECOVERABLE_ERROR;
		return PosPrinterErrorCode.SUCCESS;
	}
	public boolean PrintLabelBitmap(Bitmap ImageBmp){

		int nSize = ImageBmp.getWidth()*ImageBmp.getHeight();
		int[] data = new int[nSize];

		ImageBmp.getPixels(data, 0, ImageBmp.getWidth(), 0, 0, ImageBmp.getWidth(), ImageBmp.getHeight());
		byte[] escData = opoBmpARGBToESC(data, data.length, ImageBmp.getWidth(), ImageBmp.getHeight());
		return WriteData(escData,5000);
	}



	private native byte[] opoBmpARGBToESC(int[] Data, int ImageSize, int nWidth, int nHeight);

	static {
		System.loadLibrary("");
	}
}
