/*
 * Wraps one name string, set in the constructor and read through getNameRecent.
 */
package com.dravenex.ios11.model_control;

public class RecentControl {

    private String nameRecent;

    public RecentControl(String nameRecent) {
        this.nameRecent = nameRecent;
    }

    public String getNameRecent() {
        return nameRecent;
    }
}
