/*
 * Wraps a single MediaPlayer behind a lazily created shared instance and tracks its playback state
 * in an int field. setUP creates and prepares a player for a song, and play starts it from the
 * idle state. pause and resume switch between playing and paused, and stop releases the player and
 * returns to idle. The end of a track is forwarded to the OnCompletionMedia listener, and
 * CallBackCreateNewMediaPlayer is called from the prepared listener registered in setUP.
 */
package com.dravenex.ios11.manager_control;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dravenex.ios11.model_control.SongControl;

import java.io.IOException;

public class MusicPlayerControl implements MediaPlayer.OnCompletionListener {

    public static final int PLAYER_PLAY = 0;
    public static final int PLAYER_PAUSE = 1;
    public static final int PLAYER_IDLE = -1;
    public static final int PLAYER_STOP = 2;
    private MediaPlayer mediaPlayer;
    private SongControl song;

    /**
     * Each transition method checks this value first, so a call in the wrong state does nothing.
     * For example, pause while idle leaves the player untouched.
     */
    private int state = PLAYER_IDLE;

    public static MusicPlayerControl instance;

    private OnCompletionMedia onCompletionMedia;

    private CallBackCreateNewMediaPlayer callBackCreateNewMediaPlayer;

    public void setCallBackCreateNewMediaPlayer(CallBackCreateNewMediaPlayer callBackCreateNewMediaPlayer) {
        this.callBackCreateNewMediaPlayer = callBackCreateNewMediaPlayer;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static MusicPlayerControl getInstance() {
        if (instance == null) {
            instance = new MusicPlayerControl();
        }
        return instance;
    }

    public SongControl getSong() {
        return song;
    }

    private MusicPlayerControl() {
    }

    /**
     * State is not changed here, so play starts the new song only if the state is already idle,
     * for example after stop. prepare runs synchronously on the calling thread. An IOException is
     * printed and swallowed, and song keeps the new value.
     */
    public void setUP(SongControl song) {
        try {
            this.song = song;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(song.getDataSong());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    MusicPlayerControl.this.play();
                    if (callBackCreateNewMediaPlayer != null) {
                        callBackCreateNewMediaPlayer.doLoadEqualizer();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The completion listener is attached each time a player is started, because setUP creates a
     * fresh MediaPlayer for every song.
     */
    public void play() {
        if (state == PLAYER_IDLE) {
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
            state = PLAYER_PLAY;
            return;
        }
    }

    public void pause() {
        if (state == PLAYER_PLAY) {
            mediaPlayer.pause();
            state = PLAYER_PAUSE;
        }
    }

    public void resume() {
        if (state == PLAYER_PAUSE) {
            mediaPlayer.start();
            state = PLAYER_PLAY;
        }
    }

    /**
     * After release the player reference is set to null, so setUP must run again before the next
     * play.
     */
    public void stop() {
        if (state == PLAYER_PLAY || state == PLAYER_PAUSE) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            state = PLAYER_IDLE;
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        onCompletionMedia.completion();
    }

    public void setOnCompletionMedia(OnCompletionMedia onCompletionMedia) {
        this.onCompletionMedia = onCompletionMedia;
    }

    public interface OnCompletionMedia {

        void completion();
    }

    public interface CallBackCreateNewMediaPlayer {

        void doLoadEqualizer();
    }
}
