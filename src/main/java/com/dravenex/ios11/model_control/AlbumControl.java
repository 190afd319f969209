/*
 * Holds one album's id, name, artist, art and number of songs, fixed at construction, and moves
 * between components as a Parcelable. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them. Adding or moving a field on one side without the other shifts
 * every value after it.
 */
package com.dravenex.ios11.model_control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel carries id, name, artist, image and song count, in that order.
 */
public class AlbumControl implements Parcelable {

    /**
     * Android rebuilds an AlbumControl from a Parcel through this public static CREATOR; newArray
     * supplies typed arrays of them.
     */
    public static final Creator<AlbumControl> CREATOR = new Creator<AlbumControl>() {
        @Override
        public AlbumControl createFromParcel(Parcel in) {
            return new AlbumControl(in);
        }

        @Override
        public AlbumControl[] newArray(int size) {
            return new AlbumControl[size];
        }
    };
    private int idAlbum;
    private String nameAlbum;
    private String nameArtistAlbum;
    private String imageAlbum;
    private int numberSong;

    public AlbumControl(int idAlbum, String nameAlbum, String nameArtistAlbum, String imageAlbum, int numberSong) {
        this.idAlbum = idAlbum;
        this.nameAlbum = nameAlbum;
        this.nameArtistAlbum = nameArtistAlbum;
        this.imageAlbum = imageAlbum;
        this.numberSong = numberSong;
    }

    protected AlbumControl(Parcel in) {
        idAlbum = in.readInt();
        nameAlbum = in.readString();
        nameArtistAlbum = in.readString();
        imageAlbum = in.readString();
        numberSong = in.readInt();
    }

    public int getIdAlbum() {
        return idAlbum;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public String getNameArtistAlbum() {
        return nameArtistAlbum;
    }

    public String getImageAlbum() {
        return imageAlbum;
    }

    public int getNumberSong() {
        return numberSong;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idAlbum);
        parcel.writeString(nameAlbum);
        parcel.writeString(nameArtistAlbum);
        parcel.writeString(imageAlbum);
        parcel.writeInt(numberSong);
    }
}
