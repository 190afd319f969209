/*
 * Holds one artist's id, name, image link and album and song counts, and lets it travel inside an
 * Android Parcel. writeToParcel and the Parcel constructor must agree field for field: an int, a
 * string, then two ints, so the reader gets each value back in the order it was written.
 */
package com.dravenex.ios11.model_control;

import android.os.Parcel;
import android.os.Parcelable;

public class ArtistControl implements Parcelable {

    /**
     * Android looks up this static CREATOR by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ArtistControl> CREATOR = new Creator<ArtistControl>() {
        @Override
        public ArtistControl createFromParcel(Parcel in) {
            return new ArtistControl(in);
        }

        @Override
        public ArtistControl[] newArray(int size) {
            return new ArtistControl[size];
        }
    };
    private int idArtist;
    private String nameArtist;
    private int numberAlbum;
    private int numberSong;
    private String linkImage;

    /**
     * Arguments come in a different order from the fields: the image link is third, before the two
     * counts.
     */
    public ArtistControl(int idArtist, String nameArtist, String linkImage, int numberAlbum, int numberSong) {
        this.idArtist = idArtist;
        this.nameArtist = nameArtist;
        this.linkImage = linkImage;
        this.numberAlbum = numberAlbum;
        this.numberSong = numberSong;
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping the two last readInt calls would
     * silently exchange the album and song counts.
     */
    protected ArtistControl(Parcel in) {
        idArtist = in.readInt();
        nameArtist = in.readString();
        numberAlbum = in.readInt();
        numberSong = in.readInt();
    }

    public String getLinkImage() {
        return linkImage;
    }

    public int getIdArtist() {
        return idArtist;
    }

    public String getNameArtist() {
        return nameArtist;
    }

    public int getNumberAlbum() {
        return numberAlbum;
    }

    public int getNumberSong() {
        return numberSong;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idArtist);
        parcel.writeString(nameArtist);
        parcel.writeInt(numberAlbum);
        parcel.writeInt(numberSong);
    }
}
