/*
 * Describes a playlist by image path, name, date string and list of songs, and can be passed
 * either as a Parcel or through Java serialization. Its identity comes from getId, which hashes
 * the date string, so the date acts as the key while the name, image and songs can be replaced
 * through setters. The Parcel constructor reads three strings in the same order writeToParcel
 * writes them.
 */
package com.dravenex.ios11.model_control;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaylistSongControl implements Serializable, Parcelable {

    /**
     * Android finds this CREATOR by name to rebuild playlists and arrays of them from a Parcel.
     */
    public static final Creator<PlaylistSongControl> CREATOR = new Creator<PlaylistSongControl>() {
        @Override
        public PlaylistSongControl createFromParcel(Parcel in) {
            return new PlaylistSongControl(in);
        }

        @Override
        public PlaylistSongControl[] newArray(int size) {
            return new PlaylistSongControl[size];
        }
    };
    private String pathImage;
    private String namePlaylist;
    private String dateAdded;
    private ArrayList<SongControl> arrayList;

    public PlaylistSongControl(String pathImage, String namePlaylist, ArrayList<SongControl> arrayList, String dateAdded) {
        this.pathImage = pathImage;
        this.namePlaylist = namePlaylist;
        this.arrayList = arrayList;
        this.dateAdded = dateAdded;
    }

    protected PlaylistSongControl(Parcel in) {
        pathImage = in.readString();
        namePlaylist = in.readString();
        dateAdded = in.readString();
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    /**
     * Stores the given list itself, so later changes made through that list show up in
     * getArrayList.
     */
    public void setArrayList(ArrayList<SongControl> arrayList) {
        this.arrayList = arrayList;
    }

    public String getPathImage() {
        return pathImage;
    }

    public ArrayList<SongControl> getArrayList() {
        return arrayList;
    }

    /**
     * Derived from dateAdded, the key that tells playlists apart.
     */
    public int getId() {
        // Equal date strings always give the same id, for example "a" hashes to 97; a null
        // dateAdded makes this call throw NullPointerException.
        return dateAdded.hashCode();
    }

    public void setNamePlaylist(String namePlaylist) {
        this.namePlaylist = namePlaylist;
    }

    public String getNamePlaylist() {
        return namePlaylist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pathImage);
        dest.writeString(namePlaylist);
        dest.writeString(dateAdded);
    }
}
