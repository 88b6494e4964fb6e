// Host-side stand-in for the label printer's native driver (liboposcalessdk, behind NorneZo's
// LabelPrinter), which exists only on the device: under Robolectric the printer opens, reports its
// STATUS (ready unless a test sets another, e.g. 1 out of paper) and keeps every block of print data
// it is sent in PRINTED, where a run or a test can read it.
package com.evbelor.scales.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(className = "NorneZo.Printer.LabelPrinter", isInAndroidSdk = false)
public class ShadowLabelPrinter {
    public static final List<byte[]> PRINTED = new CopyOnWriteArrayList<>();

    /** The status the printer reports (LabelPrinter.GetStatus): 0 ready, 1 out of paper, ... */
    public static volatile int STATUS = 0;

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
        return new byte[0];
    }

    @Implementation
    protected int opoGetStatus(byte[] data) {
        return STATUS;
    }
}
