/*
 * Bean grouping text, size, count, a float degree, style, image path and URL fields, a time and
 * task and request ids. The same eighteen fields travel three ways: through accessors; through
 * org.json, where fromJSON and toJSON use keys equal to the field names; and through Android
 * Parcels, via writeToParcel, the Parcel constructor and CREATOR. Equality rests on the image URL
 * or local path rather than on all fields.
 */
package com.cynemex.ai38_1.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawBean implements Parcelable {
    public DrawBean() {
    }

    private String title;
    private String content;
    private int res;
    /**
     * Defaults of 720 by 1280, one image and degree 0.5 remain only with the no-argument
     * constructor until a setter runs; fromJSON replaces a missing width with 0, not 720.
     */
    private int width = 720;
    private int height = 1280;
    private int count = 1;
    private String imagePath;
    private String imageUrl;
    private String imageUrl2;
    private float degree = 0.5f;
    private String style;
    /**
     * These three start as empty strings rather than null, so a no-argument bean writes them to
     * JSON and Parcels as empty values.
     */
    private String interfaceType = "";
    private String imagePath2 = "";
    private String widthBHeight = "";
    private long time;
    /**
     * The capitalised name is also the JSON key in fromJSON and toJSON, so renaming it changes the
     * JSON format.
     */
    private String Task_id;
    private String request_id;
    private String ref_mode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained.
     */
    public DrawBean setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getImagePath2() {
        return imagePath2;
    }

    public void setImagePath2(String imagePath2) {
        this.imagePath2 = imagePath2;
    }

    public String getWidthBHeight() {
        return widthBHeight;
    }

    public void setWidthBHeight(String widthBHeight) {
        this.widthBHeight = widthBHeight;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTask_id() {
        return Task_id;
    }

    public void setTask_id(String task_id) {
        Task_id = task_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getRef_mode() {
        return ref_mode;
    }

    public void setRef_mode(String ref_mode) {
        this.ref_mode = ref_mode;
    }

    // beans are equal by image url, or by local image path when no url is set
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only this bean's fields choose the comparison. With a URL set, the other must have an
        // equal URL; with only a path set, an equal path. With neither set, two distinct beans
        // never compare equal.
        if (obj instanceof DrawBean) {
            DrawBean other = (DrawBean) obj;
            if (!TextUtils.isEmpty(getImageUrl())) {
                return getImageUrl().equals(other.getImageUrl());
            } else if (!TextUtils.isEmpty(getImagePath())) {
                return getImagePath().equals(other.getImagePath());
            }
        }
        return false;
    }

    /**
     * Full constructor. title, res, imageUrl, imageUrl2, imagePath2, widthBHeight and time keep
     * their defaults: null, 0 or an empty string.
     */
    public DrawBean(String content, int width, int height, int count, String imagePath, float degree, String style, String interfaceType, String task_id, String request_id, String refMode) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.count = count;
        this.imagePath = imagePath;
        this.degree = degree;
        this.style = style;
        this.interfaceType = interfaceType;
        this.Task_id = task_id;
        this.request_id = request_id;
        this.ref_mode = refMode;
    }

    /**
     * Same as the constructor above but without interfaceType, which therefore stays at its
     * empty-string default.
     */
    public DrawBean(String content, int width, int height, int count, String imagePath, float degree, String style, String task_id, String request_id, String refMode) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.count = count;
        this.imagePath = imagePath;
        this.degree = degree;
        this.style = style;
        this.Task_id = task_id;
        this.request_id = request_id;
        this.ref_mode = refMode;
    }

    /**
     * Every field is replaced. Missing string keys become empty strings and missing numbers become
     * 0, so a bean read from {} has width 0 and count 0 rather than 720 and 1. A missing degree
     * becomes NaN from optDouble, and a later toJSON call rejects it with JSONException.
     */
    public void fromJSON(JSONObject json) {
        title = json.optString("title");
        content = json.optString("content");
        res = json.optInt("res");
        width = json.optInt("width");
        height = json.optInt("height");
        count = json.optInt("count");
        imagePath = json.optString("imagePath");
        imageUrl = json.optString("imageUrl");
        imageUrl2 = json.optString("imageUrl2");
        degree = (float) json.optDouble("degree");
        style = json.optString("style");
        interfaceType = json.optString("interfaceType");
        imagePath2 = json.optString("imagePath2");
        widthBHeight = json.optString("widthBHeight");
        time = json.optLong("time");
        Task_id = json.optString("Task_id");
        request_id = json.optString("request_id");
        ref_mode = json.optString("ref_mode");
    }

    /**
     * Null strings are omitted because put with null removes the key. The float degree is widened
     * to double, so 0.5f is written as 0.5 but 0.3f as 0.30000001192092896.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("title", title);
        json.put("content", content);
        json.put("res", res);
        json.put("width", width);
        json.put("height", height);
        json.put("count", count);
        json.put("imagePath", imagePath);
        json.put("imageUrl", imageUrl);
        json.put("imageUrl2", imageUrl2);
        json.put("degree", degree);
        json.put("style", style);
        json.put("interfaceType", interfaceType);
        json.put("imagePath2", imagePath2);
        json.put("widthBHeight", widthBHeight);
        json.put("time", time);
        json.put("Task_id", Task_id);
        json.put("request_id", request_id);
        json.put("ref_mode", ref_mode);
        return json;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(res);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(count);
        dest.writeString(imagePath);
        dest.writeString(imageUrl);
        dest.writeString(imageUrl2);
        dest.writeFloat(degree);
        dest.writeString(style);
        dest.writeString(interfaceType);
        dest.writeString(imagePath2);
        dest.writeString(widthBHeight);
        dest.writeLong(time);
        dest.writeString(Task_id);
        dest.writeString(request_id);
        dest.writeString(ref_mode);
    }

    /**
     * Restores a bean in writeToParcel's order; a new field must be added at the same position in
     * both.
     */
    public DrawBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        res = in.readInt();
        width = in.readInt();
        height = in.readInt();
        count = in.readInt();
        imagePath = in.readString();
        imageUrl = in.readString();
        imageUrl2 = in.readString();
        degree = in.readFloat();
        style = in.readString();
        interfaceType = in.readString();
        imagePath2 = in.readString();
        widthBHeight = in.readString();
        time = in.readLong();
        Task_id = in.readString();
        request_id = in.readString();
        ref_mode = in.readString();
    }

    /**
     * Lets Android rebuild DrawBean objects and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<DrawBean> CREATOR = new Creator<DrawBean>() {
        @Override
        public DrawBean createFromParcel(Parcel in) {
            return new DrawBean(in);
        }

        @Override
        public DrawBean[] newArray(int size) {
            return new DrawBean[size];
        }
    };

}
