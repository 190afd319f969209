/*
 * Shows the current song's title, artist and embedded lyrics in a themed dialog that the Done
 * label closes. The constructor inflates the layout and binds the views. It then reads the song
 * from the MusicPlayerControl singleton, reads the lyrics from that song's audio file tag through
 * jaudiotagger, and applies theme colors from ThemeControllerControl and
 * SharePreThemeManagerControl. Everything is filled in once, during construction.
 */
package com.dravenex.ios11.dialog_control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.joooonho.SelectableRoundedImageView;

import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;

public class CustomDialogLyricsControl extends Dialog implements View.OnClickListener {
    @Bind(R.id.txt_name_song)
    TextIOSLightControl txtNameSong;
    @Bind(R.id.txt_artist_song)
    TextIOSLightControl txtArtistSong;
    @Bind(R.id.image_background)
    SelectableRoundedImageView imgBackground;
    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;
    @Bind(R.id.txt_lyrics)
    TextIOSLightControl txtLyrics;
    @Bind(R.id.txt_done)
    TextIOSLightControl txtDone;

    /**
     * Song taken from the player at construction; when it is null, the title, artist and lyrics
     * views keep whatever text the layout gives them.
     */
    private SongControl songIPlayer;
    /**
     * Theme's music color as a string; it is parsed into a color for the Done label.
     */
    private String colorMusic;

    public CustomDialogLyricsControl(@NonNull Context context) {
        super(context);
        // A window feature has to be requested before content is added, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_lyrics);
        // Binding needs the content view set first, and it must precede initViews, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, after the constructor. The transparent window
        // background lets the layout's own background show, and the width fills the screen while
        // the height wraps the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        songIPlayer = MusicPlayerControl.getInstance().getSong();
        // A marquee-ellipsized text view only scrolls while selected, so both title lines are
        // marked selected for long names.
        txtNameSong.setSelected(true);
        txtArtistSong.setSelected(true);
        if (songIPlayer != null) {
            // A failed lyrics read only logs, so the title and artist are still filled in below.
            getLyrics(songIPlayer.getDataSong());
            txtNameSong.setText(songIPlayer.getNameSong());
            txtArtistSong.setText(songIPlayer.getArtistSong());
        }
        initTheme();
        initListener();
    }

    /**
     * Reads the file at path and shows the first LYRICS field of its tag. A file without a tag
     * leaves the view unchanged. Each read, tag, read-only or frame exception is logged and
     * swallowed, so the dialog still opens. The file read happens on the calling thread during
     * construction.
     */
    private void getLyrics(String path) {
        AudioFile audioFile;
        try {
            audioFile = AudioFileIO.read(new File(path));
            Tag tag = audioFile.getTag();
            if (tag != null) {
                String lyrics = tag.getFirst(FieldKey.LYRICS);
                txtLyrics.setText(lyrics);
            }

        } catch (CannotReadException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (TagException e) {
            e.printStackTrace();
        } catch (ReadOnlyFileException e) {
            e.printStackTrace();
        } catch (InvalidAudioFrameException e) {
            e.printStackTrace();
        }

    }

    private void initTheme() {
        // A custom theme value of 1 draws an asset image into imgBackground. Any other value
        // paints relativeBackground with the theme's plain background color instead.
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(
                getContext()) == 1) {
            HelpUtilsControl.setImageFromAsset(getContext(), imgBackground);
        } else {
            relativeBackground.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        }
        colorMusic = ThemeControllerControl.getInstance().getColorMusicString();
        txtNameSong.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtLyrics.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        // parseColor throws IllegalArgumentException if the theme's string is not a recognised
        // color format.
        txtDone.setTextColor(Color.parseColor(colorMusic));
        txtArtistSong.setTextColor(ThemeControllerControl.getInstance().getColorLine());
    }

    private void initListener() {
        txtDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_done:
                dismiss();
                break;
        }
    }
}
