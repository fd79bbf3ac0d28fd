package com.cynemex.ai38_1.util.pickvideo.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the device and the files of it that were found, in the order they were added.
 */
public class Directory<T> {
    private final String name;
    private final List<T> files = new ArrayList<>();

    public Directory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<T> getFiles() {
        return files;
    }

    public void addFile(T file) {
        files.add(file);
    }
}
