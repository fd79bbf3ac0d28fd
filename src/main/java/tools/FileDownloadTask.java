/*
 * Downloads a URL into a file on a network-IO thread and reports the result once through the
 * default EventBus. The outcome starts as the incomplete event and becomes the complete event only
 * after the whole body has been copied, so any exception or non-200 answer leaves it at
 * incomplete.
 */
package tools;

import android.content.Context;

import com.cynemex.ai38_1.entity.EventRefresh;
import com.cynemex.ai38_1.net.AppExecutors;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * Downloads a URL into a file off the main thread, then posts EventRefresh EVENTREFRESH26 when the
 * file is complete, EVENTREFRESH25 when it is not.
 */
public class FileDownloadTask {
    /**
     * The context is not kept or used.
     */
    public FileDownloadTask(Context context) {
    }

    public void execute(String url, String path) {
        AppExecutors.runNetworkIO(() -> {
            String outcome = EventRefresh.EVENTREFRESH25;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                File file = new File(path);
                // Missing parent folders are made before the request is checked, so they can
                // remain even when nothing is downloaded.
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // Any status other than 200 writes no file and keeps the incomplete outcome.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                        byte[] buffer = new byte[8192];
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                        }
                    }
                    outcome = EventRefresh.EVENTREFRESH26;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posted outside the try, so exactly one event follows every execute call, whether it
            // succeeded or failed.
            EventBus.getDefault().post(new EventRefresh(outcome));
        });
    }
}
