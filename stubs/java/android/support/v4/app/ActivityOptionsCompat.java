// Stand-in for support-v4's ActivityOptionsCompat (com.android.support:support-v4, not served):
// arouter-api 1.5.2's Postcard.withOptionsCompat calls toBundle(); no options means null.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    protected ActivityOptionsCompat() {
    }

    public Bundle toBundle() {
        return null;
    }
}
