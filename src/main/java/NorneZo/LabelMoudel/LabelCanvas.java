/*
 * Renders label text into pixel arrays and measures text for a native label module, whose entry
 * points are declared here and bound from the library loaded when the class initializes. Both
 * drawing helpers paint black text onto a white ARGB bitmap of the requested size, center the
 * laid-out block vertically and return its pixels row by row, while the measuring helpers report
 * width and height for a font size. Element text comes from one listener held in a static field,
 * so setLabelChangedListener must run before getLabelElementText is reached, and each later call
 * replaces the listener for every caller.
 */
package NorneZo.LabelMoudel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

public class LabelCanvas {

    private static final String TAG = "LabelCanvas";
    /**
     * Static and shared by all callers; stays null until setLabelChangedListener runs.
     */
    private static LabelChangedListener mLabelChangedListener;
    public interface LabelChangedListener {
        String onLabelChanged(final int nIndex, final int nPage, final int nElement, final int nPos, final int nProperty);
    }

    public static void setLabelChangedListener(LabelChangedListener listener) {
        mLabelChangedListener = listener;
    }

    /**
     * Returns nWidth*nHeight ARGB pixels with the text wrapped at nWidth and left aligned; any
     * exception, such as a non-positive size rejected by createBitmap, is logged and gives null.
     * Bits 0x20, 0x40 and 0x80 of nStyle turn on fake bold, strike-through and underline, and
     * other bits have no effect here.
     */
    private static int[] getDrawTextOutData(int nWidth, int nHeight, String text, int nFontSize, int nStyle) {
        try {
            Bitmap bt = Bitmap.createBitmap(nWidth, nHeight, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(bt);
            mCanvas.drawColor(Color.WHITE);
            TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(nFontSize);
            mTextPaint.setFakeBoldText((nStyle & 0x20) != 0);
            mTextPaint.setStrikeThruText((nStyle & 0x40) != 0);
            mTextPaint.setUnderlineText((nStyle & 0x80) != 0);
            StaticLayout myStaticLayout = new StaticLayout(text, mTextPaint, nWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            // Centers the wrapped block vertically: for nHeight 100 and a layout 40 high, top is
            // 30. A layout taller than the bitmap is clamped to start at 0, so its lower lines
            // fall outside the bitmap and are lost.
            int top = (nHeight - myStaticLayout.getHeight()) / 2;
            if (top < 0) top = 0;
            mCanvas.save();
            mCanvas.translate(0, top);
            myStaticLayout.draw(mCanvas);
            mCanvas.restore();
            // With stride nWidth, pixels[y*nWidth + x] holds the pixel at column x of row y.
            int[] pixels = new int[nWidth * nHeight];
            bt.getPixels(pixels, 0, nWidth, 0, 0, nWidth, nHeight);
            return pixels;
        } catch (Exception e) {
            Log.d(TAG, "getDrawTextOutData Exception: " + e.toString());
            return null;
        }
    }

    /**
     * Works like getDrawTextOutData but also sets horizontal alignment: nAlign 0 is normal, 1
     * centered and 2 opposite, and any other value keeps normal alignment.
     */
    private static int[] getNormalDrawTextOutData(int nWidth, int nHeight, String text, int nFontSize, int nStyle, int nAlign, int nLayout) {
        try {
            Bitmap bt = Bitmap.createBitmap(nWidth, nHeight, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(bt);
            mCanvas.drawColor(Color.WHITE);
            TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(nFontSize);
            mTextPaint.setFakeBoldText((nStyle & 0x20) != 0);
            mTextPaint.setStrikeThruText((nStyle & 0x40) != 0);
            mTextPaint.setUnderlineText((nStyle & 0x80) != 0);
            Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
            switch (nAlign) {
                case 0:
                    align = Layout.Alignment.ALIGN_NORMAL;
                    break;
                case 1:
                    align = Layout.Alignment.ALIGN_CENTER;
                    break;
                case 2:
                    align = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
            }
            StaticLayout myStaticLayout = new StaticLayout(text, mTextPaint, nWidth, align, 1.0F, 0.0F, false);
            int top = (nHeight - myStaticLayout.getHeight()) / 2;
            if (top < 0) top = 0;
            mCanvas.save();
            mCanvas.translate(0, top);
            myStaticLayout.draw(mCanvas);
            mCanvas.restore();
            int[] pixels = new int[nWidth * nHeight];
            bt.getPixels(pixels, 0, nWidth, 0, 0, nWidth, nHeight);
            return pixels;
        } catch (Exception e) {
            Log.d(TAG, "getDrawTextOutData Exception: " + e.toString());
            return null;
        }
    }

    /**
     * Sums each character's advance rounded up, so the total can exceed the true string width by
     * up to one pixel per character; advances 5.2 and 5.2 give 12 rather than 10.4. Null or empty
     * text gives 0, as does any exception.
     */
    private static int getDrawTextOutWidth(String text, int nFontSize) {
        try {
            Paint mPaint = new Paint();
            int fontWidth = 0;
            mPaint.setTextSize(nFontSize);
            if (text != null && text.length() > 0) {
                int len = text.length();
                float[] widths = new float[len];
                mPaint.getTextWidths(text, widths);
                for (int i = 0; i < len; i++) {
                    fontWidth += (int) Math.ceil(widths[i]);
                }
            }
            return fontWidth;
        } catch (Exception e) {
            Log.d(TAG, "getDrawTextOutWidth Exception: " + e.toString());
            return 0;
        }
    }

    /**
     * Line height from ascent to descent of the default typeface at nFontSize, truncated to int;
     * leading is not added, and no text is needed because only the size matters.
     */
    private static int getDrawTextOutHeight(int nFontSize) {
        try {
            Paint p = new Paint();
            p.setTextSize(nFontSize);
            Paint.FontMetrics fm = p.getFontMetrics();
            return (int) (fm.descent - fm.ascent);
        } catch (Exception e) {
            Log.d(TAG, "getDrawTextOutHeight: " + e.toString());
            return 0;
        }
    }

    /**
     * Delegates straight to the registered listener, so with none set this throws a
     * NullPointerException.
     */
    private static String getLabelElementText(final int nIndex, final int nPage, final int nElement, final int nPos, final int nProperty) {
        return mLabelChangedListener.onLabelChanged(nIndex, nPage, nElement, nPos, nProperty);
    }

    static {
        // Runs once when the class is first initialized, so the native methods below are bound
        // before any of them can be called; if loading fails, the class fails to initialize.
        System.loadLibrary("oposcalessdk");
    }

    public native static boolean opoMoudelLoadFromFile(String strLabelPath);

    public native static boolean opoMoudelPreviewToFile(LabelElement element, String strLabelPath);

    public native static boolean opoMoudelSetBarcodeType(int nRotate, int nRatio, int nFontBold, int nFontStyle, int nFontHeight,
                                            int nFontType, int nVPos, int nChecksum, int nChecksumHide,
                                            int nGuard, int nLeftArrowLen, int nLeftArrowHeight,
                                            int nRightArrowLen, int nRightArrowHeight,
                                            int nBottomArrowLen, int nBottomArrowHeight,
                                            int nBorder);

    public native static byte[] opoMoudelGetPrintData(LabelElement element);
    public native static String opoMoudelGetBarcode(int nBarcodeType);
}
