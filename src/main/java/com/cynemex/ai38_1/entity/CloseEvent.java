/*
 * Empty class with no fields; instances carry nothing beyond their type.
 */
package com.cynemex.ai38_1.entity;

public class CloseEvent {

    public CloseEvent() {
    }

}
