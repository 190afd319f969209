package com.dravenex.ios11.utils_control;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravenex.ios11.R;
import com.dravenex.ios11.manager_control.SongManagerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HelpUtilsControl {

    /**
     * The drawable with this name, 0 when there is none.
     */
    public static int getImageId(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Shows the stored background image (an asset, theme_0.jpg by default). A missing asset
     * leaves the view as it was.
     */
    public static void setImageFromAsset(Context context, ImageView imageView) {
        Bitmap bitmap = getBackgroundAsset(context);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * The same background, blurred, for the second layer of the player.
     */
    public static void setImageBlurFromAsset(Context context, ImageView imageView) {
        Bitmap bitmap = getBackgroundAsset(context);
        if (bitmap != null) {
            imageView.setImageBitmap(blur(bitmap));
        }
    }

    private static Bitmap getBackgroundAsset(Context context) {
        try {
            InputStream inputStream = context.getAssets().open(SharePreThemeManagerControl.getInstance().getBackground(context));
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setColorStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public static void closeSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openSoftKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }

    /**
     * Shares the file through its media store uri (a file:// uri would throw on API 24+ for this
     * target); falls back to the file uri when the store does not know the path.
     */
    public static void shareAudio(Context context, String path, String title) {
        Uri uri = Uri.fromFile(new File(path));
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.DATA + " = ?", new String[]{path}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
            cursor.close();
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(share, title));
    }

    /**
     * Deletes the songs' rows from the media store and their files.
     */
    public static void deleteTracks(Context context, long[] ids) {
        StringBuilder selection = new StringBuilder(MediaStore.Audio.Media._ID + " IN (");
        String[] selectionArgs = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
            selectionArgs[i] = String.valueOf(ids[i]);
        }
        selection.append(")");
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, selection.toString(), selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection.toString(), selectionArgs);
        // The cached scan still lists them: the next song list is read again.
        SongManagerControl.listAllSong = null;
        for (String path : paths) {
            if (path != null) {
                new File(path).delete();
            }
        }
    }

    /**
     * The home screen wallpaper at screen size; plain dark grey when it cannot be read.
     */
    public static Bitmap getWallpaper(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = null;
        try {
            drawable = WallpaperManager.getInstance(context).getDrawable();
        } catch (Exception e) {
            // no permission to read it, or no wallpaper service
            e.printStackTrace();
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.DKGRAY);
        }
        return bitmap;
    }

    public static Bitmap getWallpaperBlur(Context context) {
        return blur(getWallpaper(context));
    }

    /**
     * The strip of the (blurred) wallpaper behind the lock screen popup: from y, given in the
     * caller's dp (px / (xdpi / 160)), one popup height down.
     */
    public static Bitmap getBitmapToPopup(Context context, Bitmap bitmap, int y) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int top = Math.round(y * displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        top = Math.max(0, Math.min(top, bitmap.getHeight() - 1));
        int height = Math.min(context.getResources().getDimensionPixelSize(R.dimen.height_popup), bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), height);
    }

    /**
     * A cheap blur: scaled down and back up, then dimmed.
     */
    private static Bitmap blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 16), Math.max(1, height / 16), true);
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(Color.argb(80, 0, 0, 0));
        return result;
    }
}
