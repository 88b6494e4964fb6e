// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no reachable registry serves:
// initialises the config and adapts every created activity (except cancelled ones).
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AutoSize {
    private static Application registeredOn;

    private AutoSize() {
    }

    public static synchronized void initCompatMultiProcess(Context context) {
        Application app = (Application) context.getApplicationContext();
        AutoSizeConfig.getInstance().init(app);
        if (registeredOn == app) {
            return;
        }
        registeredOn = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AutoSizeConfig config = AutoSizeConfig.getInstance();
                if (config.getExternalAdaptManager().isCancelAdapt(activity)) {
                    AutoSizeCompat.cancelAdapt(activity.getResources());
                    return;
                }
                onAdaptListener listener = config.getOnAdaptListener();
                if (listener != null) {
                    listener.onAdaptBefore(activity, activity);
                }
                // This always adapts by width. AndroidAutoSize can also adapt by height, takes
                // per-activity values from CustomAdapt and skips CancelAdapt activities; here only
                // the ExternalAdaptManager list cancels adaptation.
                AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
                AutoSizeCompat.autoConvertDensityOfGlobal(config.getApplication().getResources());
                if (listener != null) {
                    listener.onAdaptAfter(activity, activity);
                }
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
