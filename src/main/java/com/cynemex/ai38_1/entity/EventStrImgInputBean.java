package com.cynemex.ai38_1.entity;

/**
 * Constructor arguments map in order to name, context and system.
 */
public class EventStrImgInputBean {
    public String name;
    public String context;
    public String system;

    public EventStrImgInputBean(String nameSpaceOfFile, String str, String templateType) {
        name = nameSpaceOfFile;
        context = str;
        system = templateType;
    }

}
