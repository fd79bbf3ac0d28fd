/*
 * Holder of three public strings, name, context and system, set by the constructor.
 */
package com.cynemex.ai38_1.entity;

public class EventStrImgInputBean {
    public String name;
    public String context;
    public String system;

    public EventStrImgInputBean(String name, String context, String system) {
        this.name = name;
        this.context = context;
        this.system = system;
    }

}
