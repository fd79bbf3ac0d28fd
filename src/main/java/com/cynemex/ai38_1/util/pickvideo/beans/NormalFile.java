/*
 * Holds one found document for the picker lists and carries it across Parcels. The Parcel
 * constructor reads name, path and the selected flag in the order writeToParcel writes them, so
 * the two must change together. Equality and hashing use only the path, so the same file matches
 * itself in sets and list lookups whatever its selected state.
 */
package com.cynemex.ai38_1.util.pickvideo.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A document on the device: its name without the extension, its absolute path and whether the user
 * has it checked. Two files are the same file when their paths are.
 */
public class NormalFile implements Parcelable {
    private final String name;
    private final String path;
    /**
     * The only mutable field, and it is left out of hashCode, so toggling it does not disturb a
     * file held in a hash set.
     */
    private boolean selected;

    public NormalFile(String name, String path) {
        this.name = name;
        this.path = path;
    }

    protected NormalFile(Parcel in) {
        name = in.readString();
        path = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written below.
        selected = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two files with null paths equal.
        return o instanceof NormalFile && Objects.equals(path, ((NormalFile) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
