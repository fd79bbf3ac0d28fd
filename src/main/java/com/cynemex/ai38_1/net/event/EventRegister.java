/*
 * Holds a name and a password in public fields that the constructor fills.
 */
package com.cynemex.ai38_1.net.event;

public class EventRegister {

    public String name;

    public String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
