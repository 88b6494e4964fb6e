/*
 * Drives a USB printer-class device: it lists attached printer interfaces, opens the one chosen by
 * sDevice and moves bytes over its bulk endpoints. The constructor registers this receiver for
 * attach and detach broadcasts and builds the permission intent. Open() then finds the device,
 * records its bulk endpoints, claims the interface and raises the open flag that gates both
 * hot-plug handling and writes. WriteData sends in chunks and reopens the port when a transfer
 * fails, ReadData polls the IN endpoint, onReceive drops or restores the connection as cables come
 * and go, and Close() lowers the flag and releases the connection.
 */
package NorneZo;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class USBInterface extends BroadcastReceiver {

    private static final String TAG = "USBInterface";
    /**
     * Set to true only by a successful Open() and cleared only by Close(); while false, broadcasts
     * are ignored and WriteData refuses to send.
     */
    private Boolean USBOpenFlag = false;
    /**
     * Empty selects the first printer interface that opens; otherwise it holds comma-separated
     * substrings matched against the listing entry. After an open with it empty, it takes the
     * opened device's entry, which ties later reopens to that device.
     */
    private String sDevice = "";
    /**
     * Counts back-to-back reopen-and-resend attempts in WriteData; reset to zero on a complete
     * send or when the third reopen gives up.
     */
    private int ResetUSBTryCnt = 0;
    /**
     * Log prefix, set to the product name followed by ": " once a device opens.
     */
    private String USBName = "";
    private UsbManager mUsbManager;
    private UsbEndpoint epBulkOutWrite;
    private UsbEndpoint epBulkInRead;
    private UsbDeviceConnection myDeviceConnection;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private PendingIntent mPermissionIntent;

    public interface OnUpLoadProcessListener {
        void onUpLoadProcess(final int phase, final int size);
    }

    /**
     * The listener arrives as Object and is cast, so a value of another type raises
     * ClassCastException, which is caught and logged just like anything the callback throws.
     */
    private void onUploadProgramme(Object listener, final int phase, final int size) {
        if (listener != null) {
            try {
                ((OnUpLoadProcessListener) listener).onUpLoadProcess(phase, size);
            } catch (Exception e) {
                Log.d(TAG, "onUploadProgramme Exception: " + e.toString());
            }
        }
    }

    public void setsDevice(String sDevice) {
        this.sDevice = sDevice;
    }

    /**
     * The filter covers only attach and detach, so permission results are not delivered to
     * onReceive. From Android 12 (S) a PendingIntent must state its mutability, hence
     * FLAG_IMMUTABLE there and a one-shot intent on older versions.
     */
    public USBInterface(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(this, filter);
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_ONE_SHOT);
        }
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        try {
            // Hot-plug events are ignored until Open() has succeeded, and again after Close().
            if (null == USBOpenFlag || !USBOpenFlag) return;
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) { //USB线被拔的
                OPOUtil.WriteLog(USBName + "USB DETACHED");
                // On detach, the connection is kept when the selected entry is still listed,
                // meaning some other device was unplugged; the test is exact equality with
                // sDevice, so a substring selection never matches and any detach then closes the
                // connection. USBOpenFlag stays true, so a later attach or write reopens it.
                String[] OptionsArray = getPrinterList();
                boolean bReturn = false;
                for (int i = 0; i < OptionsArray.length; i++) {
                    if (sDevice.equals(OptionsArray[i])) {
                        bReturn = true;
                        break;
                    }
                }
                if (bReturn) return;

                myDeviceConnection.close();
                myDeviceConnection = null;
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) { //USB线被插上的
                OPOUtil.WriteLog(USBName + "USB ATTACHED");
                // Reopens only when the connection was dropped, so attaching an unrelated device
                // leaves a working link alone.
                if (null == myDeviceConnection) {
                    Open();
                }
            }
        } catch (Exception e) {
            OPOUtil.WriteLog(USBName + "onReceive Exception:" + e.toString());
        }
    }

    //获取USB设备列表
    public String[] getPrinterList() {
        List<String> USBList = new ArrayList<String>();
        UsbDevice device;
        UsbInterface intf = null;
        for (Iterator<UsbDevice> iterator = mUsbManager.getDeviceList()
                .values().iterator(); iterator.hasNext(); ) {
            device = iterator.next();
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                intf = device.getInterface(i);
                // Each printer-class interface adds one entry, so a device with two printer
                // interfaces is listed twice.
                if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    // Permission is requested but not awaited, so the entry is returned before the
                    // user answers.
                    if (!mUsbManager.hasPermission(device))
                        mUsbManager.requestPermission(device, mPermissionIntent);
                    // Entry format: vendor 1234, product 5 and name P give "Vid_1234Pid_5&P", with
                    // decimal ids and no separator between them.
                    USBList.add("Vid_" + device.getVendorId() + "Pid_" + device.getProductId() + "&" + device.getProductName());
                }
            }
        }
        OPOUtil.WriteLog(USBName + "USB List:" + USBList.toString());
        return USBList.toArray(new String[USBList.size()]);
    }

    //打开连接USB的端口
    public boolean Open() {
        UsbDevice device;
        UsbInterface intf = null;
        try {
            // Endpoints and a held connection are cleared first so a failed open never leaves those
            // of a previous device behind.
            epBulkOutWrite = null;
            epBulkInRead = null;
            if (null != myDeviceConnection) myDeviceConnection.close();
            myDeviceConnection = null;
            HashMap<String, UsbDevice> deviceMap = mUsbManager.getDeviceList();
            OPOUtil.WriteLog(USBName + "USB设备总数:" + deviceMap.size());
            Iterator<UsbDevice> iterator = deviceMap.values().iterator();
            while (iterator.hasNext()) {
                device = iterator.next();
                int vendorId = device.getVendorId();
                int productId = device.getProductId();
                OPOUtil.WriteLog(USBName + "扫描USB: Vid_"+vendorId+" Pid_"+productId+" "+device.getProductName());
                for (int i = 0; i < device.getInterfaceCount(); i++) {
                    intf = device.getInterface(i);
                    if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        // The entry as getPrinterList() lists it; the field USBName is set below
                        // from the product name only.
                        String deviceEntry = "Vid_" + device.getVendorId() + "Pid_" + device.getProductId() + "&" + device.getProductName();
                        boolean selected = true;
                        // sDevice may hold several comma-separated substrings; any one matching
                        // selects the device.
                        if (!sDevice.isEmpty()) {
                            selected = false;
                            String[] pname = sDevice.split(",");
                            for (int k = 0; k < pname.length; k++) {
                                if (deviceEntry.indexOf(pname[k]) >= 0) {
                                    selected = true;
                                    break;
                                }
                            }
                        }
                        if (selected) {
                            // Requested but not awaited, so the first open of a newly attached
                            // device can fail until permission is granted and Open() runs again.
                            if (!mUsbManager.hasPermission(device))
                                mUsbManager.requestPermission(device, mPermissionIntent);
                            for (int k = 0; k < intf.getEndpointCount(); k++) {
                                UsbEndpoint tmpEp = intf.getEndpoint(k);
                                // The last bulk IN and OUT endpoints found win.
                                if (tmpEp.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                    if (tmpEp.getDirection() == UsbConstants.USB_DIR_IN) {
                                        epBulkInRead = tmpEp;
                                    } else if (tmpEp.getDirection() == UsbConstants.USB_DIR_OUT) {
                                        epBulkOutWrite = tmpEp;
                                    }
                                }
                            }
                            OPOUtil.WriteLog("pos connect usb:" + deviceEntry);
                            UsbDeviceConnection connection = mUsbManager.openDevice(device);
                            if (null != connection) {
                                // Claiming with force set detaches any kernel driver bound to the
                                // interface.
                                if (connection.claimInterface(intf, true)) {
                                    myDeviceConnection = connection;
                                    USBOpenFlag = true;
                                    USBName = device.getProductName() + ": ";
                                    if (sDevice.isEmpty()) sDevice = deviceEntry;
                                    OPOUtil.WriteLog(USBName + "USB Open True");
                                    return true;
                                }
                                // Releases the connection whose claim failed before the scan moves
                                // on to the next interface.
                                connection.close();
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            OPOUtil.WriteLog(USBName + "USB Open Exception:" + e.toString());
            return false;
        }
    }

    //关闭USB端口
    public void Close() {
        if (null != myDeviceConnection) {
            epBulkInRead = null;
            epBulkOutWrite = null;
            myDeviceConnection.close();
            myDeviceConnection = null;
        }
        USBOpenFlag = false;
    }


    //发送字节数据
    public synchronized boolean WriteData(byte[] Data) {
        // Uses a 5000 ms timeout for each bulk transfer.
        return WriteData(Data, 5000);
    }

    //发送字节数据
    public synchronized boolean WriteData(byte[] Data, int TimerOut) {
        boolean Result = false;
        try {
            // Writes are refused until Open() has succeeded, and again after Close(); while open, a
            // missing connection is reopened on demand.
            if (null == Data || !USBOpenFlag) return Result;
            if (null == myDeviceConnection || null == epBulkOutWrite) {
                if (!Open()) {
                    return Result;
                }
            }
            int offset = 0;
            while (offset < Data.length) {
                // Close() is not synchronized and can lower the flag mid-send, so the flag is
                // checked before every chunk to stop early.
                if (!USBOpenFlag) {
                    return Result;
                }
                byte[] tempData = new byte[Data.length - offset];
                System.arraycopy(Data, offset, tempData, 0, tempData.length);
                int transferlen = -1;
                try {
                    transferlen = myDeviceConnection.bulkTransfer(epBulkOutWrite,
                            tempData, tempData.length, TimerOut);
                    OPOUtil.WriteLog(USBName + "USB WriteData transferlen:" + transferlen);
                } catch (Exception e) {
                    OPOUtil.WriteLog(USBName + "USB WriteData transferlen Exception:" + e.toString());
                }
                // A negative length, or zero bytes on the first chunk, is treated as a broken
                // link: the port is reopened and the unsent rest of the buffer resent.
                if (transferlen < 0 || (offset == 0 && transferlen == 0)) {
                    myDeviceConnection.close();
                    myDeviceConnection = null;
                    // The recursive call resends only the remainder with a third of the timeout,
                    // so 5000 ms becomes 1666 and then 555. On the third reopen in a row the
                    // counter resets and false is returned; a reopen that fails returns false
                    // without counting.
                    if (Open()) {
                        ResetUSBTryCnt++;
                        if (ResetUSBTryCnt < 3) {
                            return WriteData(Arrays.copyOfRange(Data, offset, Data.length), TimerOut / 3);
                        } else {
                            ResetUSBTryCnt = 0;
                        }
                    }
                    return Result;
                } else {
                    offset = offset + transferlen;
                }
                if (offset >= Data.length) {
                    Result = true;
                    ResetUSBTryCnt = 0;
                    break;
                }
            }
            return Result;
        } catch (Exception e) {
            OPOUtil.WriteLog(USBName + "USB WriteData Exception:" + e.toString());
            return Result;
        }
    }

    /**
     * 读取USB设备返回的数据.
     */
    public byte[] ReadData() {
        // Waits up to 500 ms overall for a reply.
        return ReadData(500);
    }

    /**
     * 读取USB设备返回的数据.
     */
    public byte[] ReadData(int nTimout) {
        byte[] result = null;
        if (null == myDeviceConnection || epBulkInRead == null)
            return result;
        try {
            // get response data
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int nBufferLen = epBulkInRead.getMaxPacketSize();
            byte[] buffer = new byte[nBufferLen];
            long nPreTime = SystemClock.uptimeMillis();
            // 收不到数据 超过nTimout毫秒退出
            while ((SystemClock.uptimeMillis() - nPreTime) < nTimout) {
                // Each transfer can block up to 1000 ms, so the loop may run nearly a second past
                // nTimout; with 500, one empty transfer already ends the window.
                int ret = myDeviceConnection.bulkTransfer(epBulkInRead, buffer, nBufferLen, 1000);
                if (ret > 0) {
                    baos.write(buffer, 0, ret);
                    break;
                }
            }
            return baos.toByteArray();

        } catch (Exception ex) {
            // Any exception drops the connection, so the next write reopens it; a write in
            // progress ends first.
            synchronized (this) {
                if (null != myDeviceConnection) myDeviceConnection.close();
                myDeviceConnection = null;
            }
            OPOUtil.WriteLog(USBName + "USB ReadData Exception:" + ex.toString());
            return null;
        }
    }

}
