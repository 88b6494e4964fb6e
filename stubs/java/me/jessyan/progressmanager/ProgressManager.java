// Stand-in for ProgressManager (me.jessyan.progressmanager), which no reachable registry serves.
// The app registers no progress listeners, so with() has nothing to add and returns the builder as is.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
