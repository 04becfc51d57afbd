/*
 * A name and password pair, readable only; nothing here assigns either field.
 */
package com.nordefen.pandaman.bean;

public class AppleToolBean {
    private String name;
    private String password;

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }
}
