package com.dravenex.ios11.model_control;

import java.io.Serializable;

/**
 * One song of the media store. Serializable only: it travels as an extra and is stored with Gson
 * inside playlists and recents. dataSong, the file path, is the key songs are matched by.
 */
public class SongControl implements Serializable {

    private int id;
    private String nameSong;
    private String artistSong;
    private String nameAlbum;
    private String imageSong;
    private String dataSong;
    private int idArtist;
    private boolean choose;

    public SongControl(int id, String nameSong, String artistSong, String nameAlbum, String imageSong, String dataSong, int idArtist) {
        this.id = id;
        this.nameSong = nameSong;
        this.artistSong = artistSong;
        this.nameAlbum = nameAlbum;
        this.imageSong = imageSong;
        this.dataSong = dataSong;
        this.idArtist = idArtist;
    }

    public int getId() {
        return id;
    }

    public String getNameSong() {
        return nameSong;
    }

    public String getArtistSong() {
        return artistSong;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public String getImageSong() {
        return imageSong;
    }

    public String getDataSong() {
        return dataSong;
    }

    public int getIdArtist() {
        return idArtist;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
