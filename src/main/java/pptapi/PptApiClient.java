/*
 * Client of iFlytek's 智文 PPT API v2 (https://zwapi.xfyun.cn). Each method is one blocking request that
 * returns the service's JSON answer as it comes; the answer's code and desc are the callers' to read. The
 * outline requests carry the language chosen (MyApplication.languageName) and the PPT request the
 * template chosen (MyApplication.selectedTheme). The base URL is the one given, or the system property
 * `ai38.pptapi` where one is set (the tests point it at the local service in stubs/pptservice); the
 * preview's viewer likewise `ai38.pptview`.
 */
package pptapi;

import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.util.AppUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PptApiClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .readTimeout(120, TimeUnit.SECONDS).build();

    /** The request in flight (the latest one), for the callers to cancel. */
    public Call call;
    private final String baseUrl;

    public PptApiClient(String baseUrl) {
        String url = System.getProperty("ai38.pptapi", baseUrl);
        this.baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The address of the online viewer that previews a PPT: the one given, or `ai38.pptview`. */
    public static String viewUrl(String given) {
        return System.getProperty("ai38.pptview", given);
    }

    private static String language() {
        return AppUtils.getLanguageCode(MyApplication.getInstance().languageName, MyApplication.getInstance());
    }

    /** Templates matching the labels; "全部风格", "全部颜色" and "全部行业" stand for any. */
    public String queryThemes(String appId, String timestamp, String signature,
                              String style, String color, String industry) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("style", style);
        body.addProperty("color", color);
        body.addProperty("industry", industry);
        return post("/api/ppt/v2/template/list", RequestBody.create(body.toString(), JSON), appId, timestamp, signature);
    }

    /** An outline made from a topic, a text or an outline typed as lines. */
    public String createOutline(String appId, String timestamp, String signature, String query) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("query", query == null ? "" : query).addFormDataPart("language", language()).build();
        return post("/api/ppt/v2/createOutline", body, appId, timestamp, signature);
    }

    /** An outline made from a document's text. */
    public String createOutlineWithFile(String appId, String timestamp, String signature, File file) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                .addFormDataPart("fileName", file.getName()).addFormDataPart("language", language()).build();
        return post("/api/ppt/v2/createOutlineByDoc", body, appId, timestamp, signature);
    }

    /** Starts making a PPT from the outline (JSON: title, subTitle, chapters); the answer's data.sid follows it. */
    public String createPptByOutline(String appId, String timestamp, String signature,
                                     String query, String outlineJson) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        body.add("outline", JsonParser.parseString(outlineJson));
        if (MyApplication.getInstance().selectedTheme != null) {
            body.addProperty("templateId", MyApplication.getInstance().selectedTheme.templateIndexId);
        }
        return post("/api/ppt/v2/createPptByOutline", RequestBody.create(body.toString(), JSON), appId, timestamp, signature);
    }

    /** The state of the PPT being made under sid: data.pptStatus, donePages, totalPages and, once done, pptUrl. */
    public String checkProgress(String appId, String timestamp, String signature, String sid) throws IOException {
        HttpUrl url = HttpUrl.get(baseUrl + "/api/ppt/v2/progress").newBuilder().addQueryParameter("sid", sid).build();
        return execute(new Request.Builder().url(url).get(), appId, timestamp, signature);
    }

    private String post(String path, RequestBody body, String appId, String timestamp, String signature) throws IOException {
        return execute(new Request.Builder().url(baseUrl + path).post(body), appId, timestamp, signature);
    }

    private String execute(Request.Builder request, String appId, String timestamp, String signature) throws IOException {
        call = HTTP.newCall(request.header("appId", appId).header("timestamp", timestamp)
                .header("signature", signature).build());
        try (Response response = call.execute()) {
            return response.body().string();
        }
    }
}
