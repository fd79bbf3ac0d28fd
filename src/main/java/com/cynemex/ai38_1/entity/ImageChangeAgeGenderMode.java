/*
 * Five modes, each holding an int code from 0 to 4 as declared.
 */
package com.cynemex.ai38_1.entity;

public enum ImageChangeAgeGenderMode {
    MODE_MAN(0), MODE_WOMEN(1), MODE_KID(2), MODE_OLD_MAN(3), MODE_AGE(4);

    public int getMode() {
        return mode;
    }

    private int mode;

    ImageChangeAgeGenderMode(int mode) {
        this.mode = mode;
    }

    /**
     * Changes the code on the constant itself, which every holder of that constant shares; returns
     * the same constant, so calls can be chained.
     */
    public ImageChangeAgeGenderMode setMode(int mode) {
        this.mode = mode;
        return this;
    }
}
