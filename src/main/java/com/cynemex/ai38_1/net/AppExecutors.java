package com.cynemex.ai38_1.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs blocking network calls off the main thread, and their results back on it.
 */
public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUi(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** A network task written as a lambda of its own, which can return early by its label. */
    public interface NetworkTask extends Runnable {
    }

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
