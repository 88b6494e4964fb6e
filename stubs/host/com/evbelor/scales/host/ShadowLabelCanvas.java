// Host-side stand-in for the native label engine (liboposcalessdk, behind NorneZo's LabelCanvas),
// which exists only on the device: a template loads when its file exists, and a label's print data
// is the text of its LabelElement, so what reaches the printer can be read back. A label's barcode
// (composed by the device's engine from its template) is here the barcode type asked for and the
// label's index, so each label of a day carries its own.
package com.evbelor.scales.host;

import NorneZo.LabelMoudel.LabelElement;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.charset.StandardCharsets;

@Implements(className = "NorneZo.LabelMoudel.LabelCanvas", isInAndroidSdk = false)
public class ShadowLabelCanvas {

    @Implementation
    protected static boolean opoMoudelLoadFromFile(String labelPath) {
        return new File(labelPath).isFile();
    }

    private static LabelElement last;

    @Implementation
    protected static byte[] opoMoudelGetPrintData(LabelElement element) {
        last = element;
        return String.valueOf(element).getBytes(StandardCharsets.UTF_8);
    }

    @Implementation
    protected static String opoMoudelGetBarcode(int barcodeType) {
        return last == null ? "" : String.format("%02d%05d", barcodeType, last.getLabelIndex());
    }
}
