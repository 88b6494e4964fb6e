// Stand-in for support-v4's Fragment (com.android.support:support-v4, not served): arouter-api 1.5.2
// checks "instanceof android.support.v4.app.Fragment" on fragment routes; nothing in the app extends it.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    /**
     * The bundle is stored without the support Fragment's check, which throws
     * IllegalStateException once the fragment's state is saved.
     */
    public void setArguments(Bundle args) {
        arguments = args;
    }
}
