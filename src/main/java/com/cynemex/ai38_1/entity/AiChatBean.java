/*
 * Holds four chat strings and moves them between fields, JSON and Android Parcels. fromJSON and
 * toJSON share one key mapping, so a bean written by toJSON reads back through fromJSON.
 * writeToParcel and the Parcel constructor likewise share one field order, and CREATOR rebuilds
 * beans through that constructor.
 */
package com.cynemex.ai38_1.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class AiChatBean implements Parcelable {
    public String essentialinformation;
    public String name;
    public String content;
    public String modelType;

    public AiChatBean() {
    }

    public AiChatBean(String essentialinformation, String name, String content, String modelType) {
        this.essentialinformation = essentialinformation;
        this.name = name;
        this.content = content;
        this.modelType = modelType;
    }

    /**
     * Keys differ from field names: nameStart, nameEnd and latStart fill the first three fields. A
     * missing key reads as an empty string, not null.
     */
    public void fromJSON(JSONObject json) {
        essentialinformation = json.optString("nameStart");
        name = json.optString("nameEnd");
        content = json.optString("latStart");
        modelType = json.optString("modelType");
    }

    /**
     * A null field's key is left out, since put with a null value removes the mapping; fromJSON
     * then turns that field into an empty string.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("nameStart", essentialinformation);
        json.put("nameEnd", name);
        json.put("latStart", content);
        json.put("modelType", modelType);
        return json;
    }

    @Override
    public String toString() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(essentialinformation);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(modelType);
    }

    /**
     * Reads the four strings in the exact order writeToParcel writes them.
     */
    public AiChatBean(Parcel in) {
        essentialinformation = in.readString();
        name = in.readString();
        content = in.readString();
        modelType = in.readString();
    }

    public static final Creator<AiChatBean> CREATOR = new Creator<AiChatBean>() {
        @Override
        public AiChatBean createFromParcel(Parcel in) {
            return new AiChatBean(in);
        }

        @Override
        public AiChatBean[] newArray(int size) {
            return new AiChatBean[size];
        }
    };

}
