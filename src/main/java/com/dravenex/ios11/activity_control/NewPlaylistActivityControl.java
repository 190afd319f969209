/*
 * Shows a screen where a playlist is created or edited, with a name, a cover image and a song list
 * the user can reorder. onCreate binds the views and applies the theme. It then fills the song
 * list from the intent extras and finally attaches the listeners. The presence of a playlist
 * parcelable in the extras switches the screen from new mode to edit mode. The songs list is
 * shared with the adapter, so each add, remove or move changes the list first and then notifies
 * the adapter. Done stores the playlist through SharePreSongManagerControl and finishes with
 * RESULT_OK; tapping the cover starts an image pick that sets path.
 */
package com.dravenex.ios11.activity_control;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.R;
import com.dravenex.ios11.adapter_control.SongNewPlaylistAdapterControl;
import com.dravenex.ios11.callback_control.OnStartDragListenerControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.dialog_control.CustomDialogAddPlayListControl;
import com.dravenex.ios11.helper_control.SimpleItemTouchHelperCallbackControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class NewPlaylistActivityControl extends AppCompatActivity implements View.OnClickListener,
		OnStartDragListenerControl {
	/**
	 * Request code for the image picker, matched again in onActivityResult.
	 */
	private static final int REQUEST_SELECT_IMAGE = 202;
	@Bind(R.id.txt_cancel)
	TextIOSLightControl txtCancel;
	@Bind(R.id.txt_done)
	TextIOSLightControl txtDone;
	@Bind(R.id.textIOSLight)
	TextIOSLightControl textIOSLight;
	@Bind(R.id.im_playlist)
	ImageView imgPlaylist;
	@Bind(R.id.edt_name)
	EditText edtName;
	@Bind(R.id.ll_add_song)
	LinearLayout linearAddSong;
	@Bind(R.id.lv_song_added)
	RecyclerView recyclerView;
	@Bind(R.id.relative_background_new_playlist)
	RelativeLayout relativeBackground;
	@Bind(R.id.txt_title)
	TextIOSMediumControl txtTitle;
	@Bind(R.id.view)
	View view1;
	@Bind(R.id.view2)
	View view2;
	@Bind(R.id.image_background)
	ImageView imageView;
	/**
	 * This is the same list instance given to songAdapter, so any change here must be followed by
	 * an adapter notify call to keep the rows in step.
	 */
	public ArrayList<SongControl> songs;
	// 1: new playlist, 2: edit playlist
	private int type;
	private SongNewPlaylistAdapterControl songAdapter;
	private ItemTouchHelper mItemTouchHelper;
	/**
	 * Cover image path that is stored with the playlist. It is null for a new playlist until an
	 * image is picked; in edit mode it starts from the existing playlist.
	 */
	private String path;
	/**
	 * The playlist being edited; it stays null in new mode, and type is derived from it.
	 */
	private PlaylistSongControl playlistSong;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// lay out behind the status bar
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		setContentView(R.layout.activity_new_playlist_control);
		// Must run after setContentView and before initViews, because initViews reads the bound
		// fields.
		ButterKnife.bind(this);
		initViews();
		// Must follow initViews: the listeners use songAdapter, which initRecyclerView creates.
		initListener();
	}

	private void initViews() {
		initThemeDetail();
		initRecyclerView();
	}

	private void initThemeDetail() {
		// The status bar color changes only when the music color string equals the red color
		// resource.
		if (ThemeControllerControl.getInstance().getColorMusicString().equals(getResources().getString(R.string.color_music_red))) {
			HelpUtilsControl.setColorStatusBar(NewPlaylistActivityControl.this, ContextCompat.getColor(this, R.color.colorStatusBar));
		}
		// A custom theme value of 1 shows an asset image in imageView; any other value paints the
		// root layout with the theme background color instead.
		if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(AppControllerControl.getContext()) == 1) {
			HelpUtilsControl.setImageFromAsset(this, imageView);
		} else {
			relativeBackground.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
		}
		txtCancel.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
		txtDone.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
		textIOSLight.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
		txtTitle.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
		view1.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
		view2.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
		edtName.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
	}

	private void initRecyclerView() {
		songs = new ArrayList<>();
		// A single song passed as "song" is added first, so in edit mode it comes before the
		// playlist's own songs.
		if (getIntent().hasExtra("song")) {
			songs.add((SongControl) getIntent().getSerializableExtra("song"));
		}
		if (getIntent().getExtras() != null) {
			playlistSong = getIntent().getExtras().getParcelable("KEY_ITEM_PLAYLIST");
		}
		if (playlistSong == null) {
			// click new
			type = 1;
		} else {
			//click edt
			path = playlistSong.getPathImage();
			type = 2;
			// Edit mode reads the playlist's existing songs from this extra and appends them after
			// any "song" extra.
			ArrayList<SongControl> myList = (ArrayList<SongControl>) getIntent().getSerializableExtra("KEY_LIST_SONG_EDIT_PLAYLIST");
			songs.addAll(myList);
			edtName.setText(playlistSong.getNamePlaylist());
			// The cover is decoded at 200x200; if the load fails, the error drawable is shown.
			Glide.with(NewPlaylistActivityControl.this).load(playlistSong.getPathImage()).error(R.drawable.ic_error_song_control).override(200, 200).into(imgPlaylist);
		}
		// set Font
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ios.otf");
		edtName.setTypeface(font);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		songAdapter = new SongNewPlaylistAdapterControl(songs, this);
		recyclerView.setAdapter(songAdapter);
		recyclerView.setHasFixedSize(true);
		SlideInRightAnimator animator = new SlideInRightAnimator();
		recyclerView.setItemAnimator(animator);
		// The touch-helper callback wraps the adapter, and attaching the helper here gives
		// onStartDrag a helper to start drags with.
		ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallbackControl(songAdapter);
		mItemTouchHelper = new ItemTouchHelper(callback);
		mItemTouchHelper.attachToRecyclerView(recyclerView);
	}

	public void updateRecyclerView(ArrayList<SongControl> arrayList) {
		songs.addAll(arrayList);
		songAdapter.notifyDataSetChanged();
	}

	private String getStringCurrentDate() {
		// Second-level timestamp for a new playlist. Edit mode reuses the stored value as the key
		// to editPlaylist, so it should stay unchanged once saved.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss");
		Date date = new Date();
		return format.format(date);
	}

	private void initListener() {
		linearAddSong.setOnClickListener(this);
		songAdapter.setOnClickItemRemoveListener(new SongNewPlaylistAdapterControl.OnClickItemRemoveListener() {
			@Override
			public void onClickRemove(int position) {
				// Removes the row with an animation, then rebinds every row 500 ms later so that
				// later rows pick up their shifted positions.
				songs.remove(position);
				songAdapter.notifyItemRemoved(position);
				// refresh the whole list after the remove animation
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						songAdapter.notifyDataSetChanged();
					}
				}, 500);

			}

			@Override
			public void onDismiss(int position) {
				// Swipe dismissal only removes the row, with no delayed full refresh.
				songs.remove(position);
				songAdapter.notifyItemRemoved(position);
			}

			@Override
			public void onItemMove(int fromPosition, int toPosition) {
				// Remove-then-insert keeps the list in sync with the drag: moving from 0 to 2
				// turns [A,B,C] into [B,C,A].
				SongControl movedSong = songs.remove(fromPosition);
				songs.add(toPosition, movedSong);
				songAdapter.notifyItemMoved(fromPosition, toPosition);
			}
		});
		txtDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both modes reject only an exactly empty name, so a name made of spaces is
				// accepted.
				if (type == 1) {
					if (edtName.getText().toString().equals("")) {
						Toast.makeText(NewPlaylistActivityControl.this, "Input Playlist Name", Toast.LENGTH_SHORT).show();
					} else {
						// A new playlist is stamped with the current time as its date added.
						PlaylistSongControl playList = new PlaylistSongControl(path, edtName.getText().toString(),
								songs, getStringCurrentDate());
						SharePreSongManagerControl.getInstanceFavorite(NewPlaylistActivityControl.this).addNamePlayList(playList);
						SharePreSongManagerControl.getInstanceFavorite(NewPlaylistActivityControl.this).savePlaylist();
						Intent intent = new Intent();
						// The chosen name is sent back to the caller with the result.
						intent.putExtra("name_playlist", edtName.getText().toString());
						setResult(RESULT_OK, intent);
						finish();
					}
				} else {
					if (edtName.getText().toString().equals("")) {
						Toast.makeText(NewPlaylistActivityControl.this, "Input Playlist Name", Toast.LENGTH_SHORT).show();
					} else {
						// The original date added is kept and also passed as the key, so
						// editPlaylist replaces the stored entry rather than adding a second one.
						PlaylistSongControl playListEdt = new PlaylistSongControl(path, edtName.getText().toString(),
								songs, playlistSong.getDateAdded());
						SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.getContext()).editPlaylist(playListEdt, playlistSong.getDateAdded());
						SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.getContext()).savePlaylist();
						Intent intent = new Intent();
						// Broadcast with this action so that registered receivers can refresh
						// their lists after an edit.
						intent.setAction("com.dravenex.ios11.update_recycler_view");
						NewPlaylistActivityControl.this.sendBroadcast(intent);
						setResult(RESULT_OK);
						finish();
					}
				}
			}
		});
		txtCancel.setOnClickListener((new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));
		imgPlaylist.setOnClickListener((new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handlingSelectImage();
			}
		}));
	}

	private void handlingSelectImage() {
		try {
			// Opens a picker over external storage images; any exception while starting it is only
			// printed.
			Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(i, REQUEST_SELECT_IMAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_SELECT_IMAGE:
				// The result is ignored for a cancel or when no Uri comes back.
				if (resultCode == RESULT_OK && null != data && data.getData() != null) {
					try {
						Uri selectedImage = data.getData();
						String[] filePathColumn = {MediaStore.Images.Media.DATA};
						// Queries the DATA column to turn the content Uri into a file path for
						// path.
						Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
						// path is only replaced when the query returns a cursor; the cursor is
						// closed in finally either way.
						if (cursor != null) {
							try {
								cursor.moveToFirst();
								int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
								path = cursor.getString(columnIndex);
							} finally {
								cursor.close();
							}
						}
						// The cover loads from path, so it still shows the previous path if the
						// query returned nothing.
						Glide.with(NewPlaylistActivityControl.this).load(path).override(200, 200).into(imgPlaylist);
					} catch (Exception e) {
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_add_song:
				// A 50 ms vibration gives feedback before the add-song dialog opens.
				Vibrator vib = (Vibrator) NewPlaylistActivityControl.this.getSystemService(Context.VIBRATOR_SERVICE);
				vib.vibrate(50);
				CustomDialogAddPlayListControl customDialogAddPlayListPlayer = CustomDialogAddPlayListControl.newInstance();
				customDialogAddPlayListPlayer.show(getSupportFragmentManager(), "blur_fragment_play_list");
				// Songs chosen in the dialog are appended after the existing ones by
				// updateRecyclerView.
				customDialogAddPlayListPlayer.setOnClickDoneDialogListener(new CustomDialogAddPlayListControl.OnClickDoneDialogListener() {
					@Override
					public void onSuccessList(ArrayList<SongControl> arrayList) {
						updateRecyclerView(arrayList);
					}
				});
				break;
			default:
				break;
		}
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		// Called from the adapter, presumably from a drag handle, so that dragging goes through
		// the attached ItemTouchHelper.
		mItemTouchHelper.startDrag(viewHolder);
	}
}
