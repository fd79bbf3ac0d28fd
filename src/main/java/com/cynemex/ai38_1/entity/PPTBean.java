package com.cynemex.ai38_1.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One generated PPT in the history list. It is kept in preferences as JSON; the selection mark is not kept.
 */
public class PPTBean {
    public String title;
    public String title2;
    public String sid;
    public String pptUrl;
    public String coverUrl;
    public String downFilePath;
    public long time;
    public int tabIsSelected;

    public void fromJSON(JSONObject json) {
        title = json.optString("title", null);
        title2 = json.optString("title2", null);
        sid = json.optString("sid", null);
        pptUrl = json.optString("pptUrl", null);
        coverUrl = json.optString("coverUrl", null);
        downFilePath = json.optString("downFilePath", null);
        time = json.optLong("time");
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("title", title).put("title2", title2).put("sid", sid).put("pptUrl", pptUrl)
                .put("coverUrl", coverUrl).put("downFilePath", downFilePath).put("time", time);
    }
}
