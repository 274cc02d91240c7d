/*
 * Plain holder of a MySQL username and password, filled through its setters and read back through
 * its getters; nothing is checked or defaulted, so unset values stay null.
 */
package com.renvazo.feed.properties;

/**
 * MySQL login of a service config.
 */
public class MySQLProperties {

    private String username;

    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
