package com.cynemex.ai38_1.net;

import android.app.Application;

/**
 * Base application: sets up the net layer before anything else runs.
 */
public class NetApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HttpUtils.init(this);
    }
}
