// Host-side stand-in for the label printer's native driver (liboposcalessdk, behind NorneZo's
// LabelPrinter), which exists only on the device: under Robolectric the printer opens, reports its
// STATUS (ready unless a test sets another, e.g. 1 out of paper) and keeps every block of print data
// it is sent in PRINTED, where a run or a test can read it. It answers a read with its VERSION, and
// takes a firmware file (UpLoadProgram) in 1 KiB blocks, reporting the bytes taken of the file's size;
// an empty file fails (-1).
package com.evbelor.scales.host;

import NorneZo.USBInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(className = "NorneZo.Printer.LabelPrinter", isInAndroidSdk = false)
public class ShadowLabelPrinter {
    public static final List<byte[]> PRINTED = new CopyOnWriteArrayList<>();

    /** The status the printer reports (LabelPrinter.GetStatus): 0 ready, 1 out of paper, ... */
    public static volatile int STATUS = 0;

    /** The firmware version the module answers (LabelPrinter.getVersion). */
    public static final String VERSION = "SIM-PRN-1.0";

    @Implementation
    protected int opoOpen(String device, int baudrate) {
        return 1;
    }

    @Implementation
    protected void opoClose() {
    }

    @Implementation
    protected int opoWriteData(byte[] data, int timeout) {
        if (data.length > 0) PRINTED.add(data.clone());
        return 1;
    }

    @Implementation
    protected byte[] opoReadData(int timeout) {
        return VERSION.getBytes(StandardCharsets.US_ASCII);
    }

    @Implementation
    protected int opoUpLoadProgram(int device, String path, USBInterface.OnUpLoadProcessListener listener) {
        long size = new File(path).length();
        if (size == 0) return -1;
        for (long sent = Math.min(1024, size); ; sent = Math.min(sent + 1024, size)) {
            listener.onUpLoadProcess((int) sent, (int) size);
            if (sent == size) return 1;
        }
    }

    @Implementation
    protected int opoGetStatus(byte[] data) {
        return STATUS;
    }
}
