/*
 * Holds one library entry's name, set in the constructor and read through the getter.
 */
package com.dravenex.ios11.model_control;

public class LibraryModelControl {

    private String nameLibrary;

    public LibraryModelControl(String nameLibrary) {
        this.nameLibrary = nameLibrary;
    }

    public String getNameLibrary() {
        return nameLibrary;
    }
}
