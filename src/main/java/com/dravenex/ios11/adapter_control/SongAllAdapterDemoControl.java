/*
 * Feeds a RecyclerView from a mixed list: each SongControl in items becomes a song row, and any
 * other entry becomes a row with Play and Shuffle buttons, which the header code expects at
 * position 0. The same adapter serves the sticky-header library by grouping song rows under the
 * first letter of the artist or song name, as typeSort selects, with non-letters grouped apart.
 * Taps go to the listener set through setOnClickSongPlay, which must be set before any row is
 * clicked, and each tap passes the separate songs list as the queue. getPositionForSection
 * searches that songs list, not items, for where a letter section starts.
 */
package com.dravenex.ios11.adapter_control;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.R;
import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSSemiBoldControl;
import com.dravenex.ios11.fragment_control.SongFragmentControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;
import com.dravenex.ios11.viewholder_control.HeaderViewHolderControl;
import com.dravenex.ios11.viewholder_control.SongViewHolderControl;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Pattern;

public class SongAllAdapterDemoControl extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Backs every row. Its SongControl entries are song rows and anything else is the play/shuffle
     * row, so row numbers here run one ahead of indexes in songs when that row sits at 0.
     */
    private ArrayList<Object> items;
    private OnClickItemSongRecyclerViewControl onClickSongPlay;
    /**
     * Handed to the listener as the queue on every tap, and the only list used by Play, Shuffle
     * and getPositionForSection.
     */
    private ArrayList<SongControl> songs;
    private final static int SONG_VIEW = 0;
    private final static int PLAY_PAUSE_VIEW = 1;
    /**
     * Compared with SongFragmentControl.SORT_ARTISTS: equal means artist names drive headers and
     * section lookup, any other value means song names.
     */
    private int typeSort;

    /**
     * Only stores the value; headers already drawn keep their old letters until the rows are bound
     * again.
     */
    public void setTypeSort(int typeSort) {
        this.typeSort = typeSort;
    }

    public SongAllAdapterDemoControl(ArrayList<Object> items, ArrayList<SongControl> songs, int typeSort) {
        this.items = items;
        this.songs = songs;
        this.typeSort = typeSort;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns SONG_VIEW or PLAY_PAUSE_VIEW, so one of the cases below
        // always assigns the holder.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case SONG_VIEW:
                View view = inflater.inflate(R.layout.item_song_control, parent, false);

                holder = new SongViewHolderControl(view);
                break;
            case PLAY_PAUSE_VIEW:

                View playShuffleView = inflater.inflate(R.layout.play_shuffle_layout_control, parent, false);

                holder = new PlayShuffleHolder(playShuffleView);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        // The type is worked out again from the item, so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case SONG_VIEW:
                SongViewHolderControl songViewHolder = (SongViewHolderControl) holder;
                final SongControl song = (SongControl) items.get(position);

                songViewHolder.setupViewHolder(song);

                // song and position are captured at bind time, so a tap reports the row as it was
                // when last bound.
                songViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickSongPlay.onClickItemSong(song, position, MainActivityControl.TYPE_ALL_SONG, -1, songs);
                    }
                });

                songViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onClickSongPlay.onLongClickItemSong(song, position, MainActivityControl.TYPE_ALL_SONG);
                        // Consumes the long press, so lifting the finger does not also play the song.
                        return true;
                    }
                });

                break;

            case PLAY_PAUSE_VIEW:
                PlayShuffleHolder playShuffleHolder = (PlayShuffleHolder) holder;

                playShuffleHolder.linearPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without this guard, get(0) would throw on an empty queue.
                        if (songs == null || songs.size() == 0) {
                            return;
                        }
                        // Play always starts from the first entry of songs, row 1 (row 0 is this header).
                        onClickSongPlay.onClickItemSong(songs.get(0), 1, MainActivityControl.TYPE_ALL_SONG, -1, songs);
                    }
                });

                playShuffleHolder.linearShuffle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Random random = new Random();
                        if (songs == null || songs.size() == 0) {
                            return;
                        }
                        // Picks an index in [0, size); its row is one higher, past this header.
                        int index = random.nextInt(songs.size());
                        onClickSongPlay.onClickItemSong(songs.get(index), index + 1, MainActivityControl.TYPE_ALL_SONG, -1, songs);
                        // Shuffle mode is turned on only after the random song has been requested,
                        // then saved to preferences so the mode outlives this screen.
                        ServiceMediaControl.stateShuffle = ServiceMediaControl.SHUFFLE;
                        SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.context).putShuffle(AppControllerControl.context, ServiceMediaControl.stateShuffle);
                    }
                });

                break;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public long getHeaderId(int position) {

        // Row 0 is the play/shuffle row; it gets -1, which no letter id can equal, and its item is
        // never cast to SongControl.
        if (position == 0) {
            return -1;
        }
        SongControl song = (SongControl) items.get(position);
        // Example: artist "Élise" uppercases to "ÉLISE"; É is a letter, so the id is 'E' (69) once
        // the accent is removed. For "2Pac" the first character is not a letter, so the id is 35,
        // the code of '#'.
        if (typeSort == SongFragmentControl.SORT_ARTISTS) {
            // charAt(0) needs a non-empty name; an empty artist or song name throws here.
            Character text = Character.valueOf(song.getArtistSong().toUpperCase().charAt(0));
            if (Character.isLetter(text.charValue()))
                return unAccent(song.getArtistSong().toUpperCase()).charAt(0);
            else
                return 35;
        } else {
            Character text = Character.valueOf(song.getNameSong().toUpperCase().charAt(0));
            if (Character.isLetter(text.charValue()))
                return unAccent(song.getNameSong().toUpperCase()).charAt(0);
            else
                return 35;
        }


    }

    @Override
    public int getItemViewType(int position) {


        // Any entry that is not a SongControl, null included, is treated as the play/shuffle row.
        return items.get(position) instanceof SongControl ? SONG_VIEW : PLAY_PAUSE_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_control, parent, false);
        return new HeaderViewHolderControl(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolderControl headerViewHolder = (HeaderViewHolderControl) holder;

        // Only song rows get a letter; the play/shuffle row leaves the header holder as it is.
        if (getItemViewType(position) == SONG_VIEW) {
            SongControl song = (SongControl) items.get(position);
            if (typeSort == SongFragmentControl.SORT_ARTISTS) {
                // Shows the name's first character as stored, not the uppercased, accent-free
                // character that getHeaderId groups by.
                headerViewHolder.setUpViewHolder(song.getArtistSong().charAt(0));
            } else {
                headerViewHolder.setUpViewHolder(song.getNameSong().charAt(0));
            }
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickSongPlay(OnClickItemSongRecyclerViewControl onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    private String unAccent(String s) {
        // Đ and đ are mapped by hand because NFD does not split them into a base letter and a
        // mark. NFD splits other accented letters, so "ẤN" becomes A plus combining marks plus N,
        // and the pattern below strips the marks to leave "AN".
        String temp = Normalizer.normalize(s.replace("Đ", "D").replace("đ", "d"), Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(temp).replaceAll("");
    }

    /**
     * Returns an index into songs, or -1 when the list is empty or no name starts with the
     * section.
     */
    public int getPositionForSection(String section) {
        if (songs == null || songs.size() == 0) return -1;
        // "#" skips the scan and always maps to the last song.
        if (section.equals("#")) return songs.size() - 1;
        for (int i = 0; i < songs.size(); i++) {
            String firstChar;
            if (typeSort == SongFragmentControl.SORT_ARTISTS) {
                firstChar = String.valueOf(songs.get(i).getArtistSong().charAt(0));
            } else {
                firstChar = String.valueOf(songs.get(i).getNameSong().charAt(0));
            }
            // Compares the raw first character while ignoring case, without removing accents.
            // Section "a" matches "Adele" or "avery", and the first match in list order wins.
            if (firstChar.equalsIgnoreCase(section))
                return i;
        }
        return -1;
    }

    /**
     * Views of the play/shuffle row, looked up and themed once when the holder is created.
     */
    private class PlayShuffleHolder extends RecyclerView.ViewHolder {
        private TextIOSSemiBoldControl txtPlay, txtShuffle;
        private LinearLayout linearPlay, linearShuffle;
        private LinearLayout linearPlayBackground, linearShuffleBackground;
        private ImageView imgPlay, imgShuffle;
        private TextIOSBoldControl txtTitleSong;
        private View viewLine;

        public PlayShuffleHolder(View itemView) {
            super(itemView);

            linearPlay = itemView.findViewById(R.id.linear_play);
            linearShuffle = itemView.findViewById(R.id.linear_shuffle);
            linearPlayBackground = itemView.findViewById(R.id.linear_play_back_ground);
            linearShuffleBackground = itemView.findViewById(R.id.linear_shuffle_background);
            txtTitleSong = itemView.findViewById(R.id.txt_title_1);
            txtPlay = itemView.findViewById(R.id.txt_play);
            txtShuffle = itemView.findViewById(R.id.txt_shuffle);

            imgPlay = itemView.findViewById(R.id.img_play);
            imgShuffle = itemView.findViewById(R.id.img_shuffle);

            viewLine = itemView.findViewById(R.id.view);


            // Colours are read from the theme singleton only here, so a recycled holder keeps the
            // theme that was active when it was built.
            txtPlay.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
            txtShuffle.setTextColor(ThemeControllerControl.getInstance().getColorMusic());


            ImageUtilsControl.changeColorImageView(imgPlay, R.drawable.ic_play_iplayer_control);
            ImageUtilsControl.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_control);

            txtTitleSong.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
            viewLine.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());

            // Both button backgrounds use the drawable that HelpUtilsControl.getImageId picks for
            // the theme's button colour.
            linearPlayBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getColorButton(), itemView.getContext()));
            linearShuffleBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getColorButton(), itemView.getContext()));

        }
    }


}
