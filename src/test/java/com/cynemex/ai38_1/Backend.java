package com.cynemex.ai38_1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.HttpUtils;
import com.cynemex.ai38_1.net.NetManager;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.DebounceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend replacement (stubs/backend/server.py) and the PPT service replacement
 * (stubs/pptservice/PptService.java) once, on free ports of this machine, and points the app at them (the
 * PPT preview's viewer too); it keeps the SMS codes and reports the backend prints, and the lines the PPT
 * service prints.
 */
final class Backend {
    static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    static final List<String> reports = new CopyOnWriteArrayList<>();
    static final List<String> pptService = new CopyOnWriteArrayList<>();
    private static String url;
    private static String pptUrl;

    static synchronized void start() throws IOException {
        if (url == null) {
            Process process = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String first = out.readLine();
            url = first.substring(first.indexOf("http"));
            Thread reader = new Thread(() -> {
                try {
                    for (String line; (line = out.readLine()) != null; ) {
                        String[] parts = line.split(" ");
                        if (parts[0].equals("SMS")) {
                            smsCodes.put(parts[1], parts[2]);
                        } else if (parts[0].equals("FEEDBACK")) {
                            reports.add(line);
                        }
                    }
                } catch (IOException ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
        }
        if (pptUrl == null) {
            // run with this JVM's class path, which holds POI, PDFBox and Gson
            Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"), "stubs/pptservice/PptService.java",
                    "--port", "0", "--settings", "stubs/backend/settings.json")
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String first = out.readLine();
            pptUrl = first.substring(first.indexOf("http"));
            Thread reader = new Thread(() -> {
                try {
                    for (String line; (line = out.readLine()) != null; ) {
                        System.err.println("pptservice: " + line);
                        pptService.add(line);
                    }
                } catch (IOException ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
        }
        System.setProperty("ai38.backend", url);
        System.setProperty("ai38.pptapi", pptUrl);
        System.setProperty("ai38.pptview", pptUrl + "view?src=");
    }

    /**
     * Gives each test a new default EventBus: the old one would keep the screens of earlier tests as
     * subscribers, and a main-thread delivery that a test ended before could hold up all later ones.
     * The double-tap guard forgets the last tap too, as the clock starts again with each test.
     */
    static void freshEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field lastClick = DebounceUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.set(null, Long.MIN_VALUE / 2);
    }

    /** Posts a JSON body to the server as the given user's token would, and returns the answer. */
    static String post(String path, String json, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("token", token);
        try (OutputStream body = connection.getOutputStream()) {
            body.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static int users;

    /** Signs a new user in and waits until the sign-in and the server configs are kept. */
    static String signIn() throws Exception {
        String user = "p" + System.nanoTime() % 1_000_000 + (users++);
        // The configs are the sign-in's last write; only they bring NEED_PAY back.
        CacheUtils.setConfigs(Collections.singletonMap("NEED_PAY", null));
        NetManager.logNet(user, "abc123");
        await(() -> user.equals(CacheUtils.getUserPassword().getUserName()) && CacheUtils.getConfig("NEED_PAY", null) != null);
        return user;
    }

    /** Orders a product as the signed-in user and marks it paid, as only a test may. */
    static void buyAsTest() throws Exception {
        String orderNo = new JSONObject(post("xly/webcloud/pay/create_order",
                "{\"productId\":\"aitool_month\"}", CacheUtils.getToken())).getJSONObject("data").getString("orderNo");
        post("xly/webcloud/test/mark_paid", "{\"orderNo\":\"" + orderNo + "\"}", null);
    }

    /** The latest toast's text, also when the toast shows it in a view of its own (as utilcode's do). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View message = toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The view of the dialog that the screen shows under the tag. */
    static <V extends View> V inDialog(FragmentActivity host, String tag, int id) {
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.getDialog().findViewById(id);
    }

    /** The view of a list's row, the list laid out first. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps while the app's backend calls all get the one answer, then points them back at the backend. */
    static void answering(String answer, Steps steps) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("ai38.backend", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        HttpUtils.init(RuntimeEnvironment.getApplication());
        try {
            steps.run();
        } finally {
            server.stop(0);
            System.setProperty("ai38.backend", url);
            HttpUtils.init(RuntimeEnvironment.getApplication());
        }
    }

    /** Taps as a person would, after the double-tap guard has let go. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the network threads work. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Backend() {
    }
}
