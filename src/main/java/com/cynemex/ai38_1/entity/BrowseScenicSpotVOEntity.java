/*
 * Scenic-spot record read from and written to org.json objects; fromJSON and toJSON use the field
 * names as keys.
 */
package com.cynemex.ai38_1.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseScenicSpotVOEntity implements Serializable {
    public String title;
    public String url;
    public boolean vip;
    public String poster;
    public int openType;
    public double longitude;
    public double latitude;
    public String panoId;

    public void fromJSON(JSONObject json) {
        title = json.optString("title");
        url = json.optString("url");
        poster = json.optString("poster");
        // optBoolean gives false when vip is missing.
        vip = json.optBoolean("vip");
        // A missing or malformed openType reads as 0; the location reads share one try block.
        openType = json.optInt("openType");
        try {
            // getDouble throws when a key is missing, so a missing longitude also skips latitude
            // and panoId, which keep their earlier values.
            longitude = json.getDouble("longitude");
            latitude = json.getDouble("latitude");
            panoId = json.getString("panoId");
        } catch (JSONException e) {
            // missing or malformed location fields are ignored
        }
    }

    /**
     * Unset coordinates are written as 0.0; put throws JSONException for NaN or infinite
     * coordinates, and null strings are left out.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("title", title);
        json.put("url", url);
        json.put("poster", poster);
        json.put("vip", vip);
        json.put("openType", openType);
        json.put("longitude", longitude);
        json.put("latitude", latitude);
        json.put("panoId", panoId);
        return json;
    }
}
