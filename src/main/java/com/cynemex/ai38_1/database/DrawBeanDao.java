package com.cynemex.ai38_1.database;

import android.text.TextUtils;

import com.cynemex.ai38_1.entity.DrawBean;

import org.json.JSONArray;
import org.json.JSONException;

import preference.PreferenceUtils;

/**
 * The AI drawings made on this device, kept as a JSON array of DrawBean.toJSON() in the app
 * preferences, newest last.
 */
public class DrawBeanDao {
    private static final String KEY = "draw_history";

    /** Adds a drawing; called from worker threads, so one insert runs at a time. */
    public static synchronized void insert(DrawBean bean) {
        try {
            String stored = (String) PreferenceUtils.get(KEY, "");
            JSONArray list = TextUtils.isEmpty(stored) ? new JSONArray() : new JSONArray(stored);
            list.put(bean.toJSON());
            PreferenceUtils.put(KEY, list.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
