/*
 * Wraps a single header string, set once and read through getHeader.
 */
package com.dravenex.ios11.model_control;

public class HeaderControl {
    private String header;

    public HeaderControl(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }
}
