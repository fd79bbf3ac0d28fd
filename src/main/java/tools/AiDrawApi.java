package tools;

import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.entity.DrawBean;
import com.cynemex.ai38_1.net.HttpUtil;
import com.chengjian.laopoppt.R;

import org.json.JSONException;
import org.json.JSONObject;

import member.MemberUtils;

/**
 * The text-to-image service (Baidu ERNIE-ViLG v2): submit a task, then query it by its id. Both
 * block and give the raw JSON answer, or null when the call fails. The service's address is the
 * setting `aidraw_url` (the system property `ai38.aidraw` overrides it); the key is
 * MemberUtils.getApiKey().
 */
public class AiDrawApi {
    private static final String JSON = "application/json";

    public static String submitTask(DrawBean bean) {
        try {
            JSONObject body = new JSONObject();
            body.put("prompt", bean.getContent());
            body.put("width", bean.getWidth());
            body.put("height", bean.getHeight());
            body.put("image_num", bean.getCount());
            return HttpUtil.post(baseUrl() + "rpc/2.0/ernievilg/v1/txt2imgv2", MemberUtils.getApiKey(), JSON, body.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String queryTask(String taskId) {
        try {
            JSONObject body = new JSONObject();
            body.put("task_id", taskId);
            return HttpUtil.post(baseUrl() + "rpc/2.0/ernievilg/v1/getImgv2", MemberUtils.getApiKey(), JSON, body.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String baseUrl() {
        return System.getProperty("ai38.aidraw", MyApplication.getInstance().getString(R.string.aidraw_url));
    }
}
