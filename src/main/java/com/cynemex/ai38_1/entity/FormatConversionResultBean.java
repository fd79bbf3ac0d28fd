/*
 * Record of an id, time, two titles, local path, cover URL and sid that can be written to and read
 * from JSON and can travel as a Parcelable.
 */
package com.cynemex.ai38_1.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class FormatConversionResultBean implements Parcelable {

    public int id;
    //时间
    public long time;
    //标题
    public String title;
    public String localPath;
    public String coverUrl;

    public String sid;

    public String title2;


    public FormatConversionResultBean() {
    }

    /**
     * Keys differ from field names: id is under nameStart, time under nameEnd, title under
     * latStart, localPath under modelType and coverUrl under img, so fromJSON and toJSON must
     * change together. Missing keys give 0 or an empty string.
     */
    public void fromJSON(JSONObject object) {
        id = object.optInt("nameStart");
        time = object.optLong("nameEnd");
        title = object.optString("latStart");
        localPath = object.optString("modelType");
        coverUrl = object.optString("img");
        sid = object.optString("sid");
        title2 = object.optString("title2");
    }

    /**
     * JSONObject.put drops a key whose value is null, so a null string field comes back as an
     * empty string after a round trip through fromJSON.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("nameStart", id);
        object.put("nameEnd", time);
        object.put("latStart", title);
        object.put("modelType", localPath);
        object.put("img", coverUrl);
        object.put("sid", sid);
        object.put("title2", title2);
        return object;
    }

    @Override
    public String toString() {
        // Falls back to Object.toString when toJSON throws.
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor: id, time, title, localPath,
     * coverUrl, sid, title2.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.time);
        dest.writeString(this.title);
        dest.writeString(this.localPath);
        dest.writeString(this.coverUrl);
        dest.writeString(this.sid);
        dest.writeString(this.title2);
    }


    public FormatConversionResultBean(Parcel in) {
        this.id = in.readInt();
        this.time = in.readLong();
        this.title = in.readString();
        this.localPath = in.readString();
        this.coverUrl = in.readString();
        this.sid = in.readString();
        this.title2 = in.readString();

    }

    public static final Creator<FormatConversionResultBean> CREATOR = new Creator<FormatConversionResultBean>() {
        @Override
        public FormatConversionResultBean createFromParcel(Parcel source) {
            return new FormatConversionResultBean(source);
        }

        @Override
        public FormatConversionResultBean[] newArray(int size) {
            return new FormatConversionResultBean[size];
        }
    };
}
