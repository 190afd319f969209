/*
 * Pairs a song with a date string, both fixed at construction and read back through getters.
 */
package com.dravenex.ios11.model_control;

public class RecentlyControl {
    private String date;
    private SongControl song;

    public RecentlyControl(String date, SongControl song) {
        this.date = date;
        this.song = song;
    }

    public String getDate() {
        return date;
    }

    public SongControl getSong() {
        return song;
    }
}
