// Stand-in for MobSDK (com.mob, not served on Maven Central): MobSDK.init is never called in this app, so
// there is no context to give.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static Context getContext() {
        return null;
    }
}
