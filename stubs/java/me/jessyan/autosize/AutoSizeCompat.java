// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no reachable registry serves:
// rewrites a Resources' DisplayMetrics so the screen width equals the design width in dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

@SuppressWarnings("deprecation") // DisplayMetrics.scaledDensity
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Does nothing until AutoSize.initCompatMultiProcess has run. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (resources == null || !config.isInitialized()) {
            return;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = config.getScreenWidth() > 0 ? config.getScreenWidth() : dm.widthPixels;
        // Adaptation is always based on width; AndroidAutoSize can instead adapt on the design
        // height or per activity through CustomAdapt.
        float density = (float) width / config.getDesignWidthInDp();
        float fontScale = config.getInitDensity() > 0
                ? config.getInitScaledDensity() / config.getInitDensity() : 1f;
        if (dm.density == density && dm.scaledDensity == density * fontScale) {
            return;
        }
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * fontScale;
        if (config.isLog()) {
            Log.d("AutoSize", "density=" + density + " for designWidthInDp=" + config.getDesignWidthInDp());
        }
    }

    /** Puts back the metrics remembered at initialisation. */
    static void cancelAdapt(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (resources == null || !config.isInitialized()) {
            return;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = config.getInitDensity();
        dm.densityDpi = config.getInitDensityDpi();
        dm.scaledDensity = config.getInitScaledDensity();
    }
}
