// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no reachable registry serves:
// holds the design width, the original display metrics, the screen size and the app's settings.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("deprecation") // DisplayMetrics.scaledDensity, Bundle.get
public final class AutoSizeConfig {
    static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private Application application;
    private int designWidthInDp = 360;
    private float initDensity;
    private int initDensityDpi;
    private float initScaledDensity;
    private int screenWidth;
    private int screenHeight;
    private boolean log = true;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the manifest meta-data and remembers the unadapted metrics (again only for a new Application). */
    synchronized void init(Application app) {
        if (application == app) {
            return;
        }
        designWidthInDp = 360;
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        initDensity = dm.density;
        initDensityDpi = dm.densityDpi;
        initScaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        try {
            Bundle meta = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Only design_width_in_dp is read. AndroidAutoSize also reads design_height_in_dp from
            // the manifest, which this stub ignores. A missing or unparsable value here keeps 360.
            Object value = meta == null ? null : meta.get(KEY_DESIGN_WIDTH_IN_DP);
            if (value instanceof Number) {
                designWidthInDp = ((Number) value).intValue();
            } else if (value != null) {
                designWidthInDp = Integer.parseInt(value.toString().trim());
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException ignored) {
            // keep 360
        }
        application = app;
    }

    boolean isInitialized() {
        return application != null;
    }

    Application getApplication() {
        return application;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    float getInitDensity() {
        return initDensity;
    }

    int getInitDensityDpi() {
        return initDensityDpi;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }

    int getScreenWidth() {
        return screenWidth;
    }

    public boolean isLog() {
        return log;
    }

    public void setLog(boolean log) {
        this.log = log;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public void setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * This stub stores the height but never reads it, so setting it changes nothing, unlike the
     * library, which can adapt by screen height.
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /** Activities listed here are left at the original density when they are created. */
    public static final class ExternalAdaptManager {
        private final Set<String> cancelled = Collections.synchronizedSet(new HashSet<>());

        public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
            cancelled.add(activityClass.getName());
            return this;
        }

        boolean isCancelAdapt(Activity activity) {
            return cancelled.contains(activity.getClass().getName());
        }
    }
}
