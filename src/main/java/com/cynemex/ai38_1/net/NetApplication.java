package com.cynemex.ai38_1.net;

import android.app.Application;

/**
 * Base application of the net layer.
 */
public class NetApplication extends Application {
}
