/*
 * Reads a theme description from a JSON text file on a background thread and hands the parsed
 * theme to a callback on the main thread. The file path is the directory passed to the
 * constructor, then the theme name stored by SharePreThemeManagerControl, then ".txt". Gson turns
 * the text into a ThemeMusicControl. Any exception leaves the result null, and a null result never
 * reaches the callback, so a missing or malformed file ends silently.
 */
package com.dravenex.ios11.theme_control;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.dravenex.ios11.model_control.ThemeMusicControl;
import com.dravenex.ios11.theme_control.controler.FileControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;

import java.io.FileInputStream;
import java.io.InputStream;

public class AsyncTaskLoadThemeFromJsonControl extends AsyncTask<String, Void, ThemeMusicControl> {
    private ITFLoadThemeCallback itfLoadThemeCallback;
    private Context context;
    private String pathTheme;

    public AsyncTaskLoadThemeFromJsonControl(ITFLoadThemeCallback itfLoadThemeCallback, Context context, String pathTheme) {
        this.itfLoadThemeCallback = itfLoadThemeCallback;
        this.context = context;
        this.pathTheme = pathTheme;
    }

    @Override
    protected ThemeMusicControl doInBackground(String... strings) {
        ThemeMusicControl theme = null;
        InputStream inputStream;
        try {
            // With the directory built by ThemeControllerControl and the default name
            // "theme_default", this opens ".../.theme/theme_default/theme_default.txt".
            inputStream = new FileInputStream(pathTheme + SharePreThemeManagerControl.getInstance().getPathTheme(context) + ".txt");
            String jsonTheme = FileControllerControl.convertStreamToString(inputStream);
            theme = new Gson().fromJson(jsonTheme, ThemeMusicControl.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return theme;
    }

    @Override
    protected void onPostExecute(ThemeMusicControl themeMusic) {
        super.onPostExecute(themeMusic);
        // The callback runs only for a parsed theme, so callers can never receive null here.
        if (themeMusic != null) {
            itfLoadThemeCallback.callBack(themeMusic);
        }
    }

    public interface ITFLoadThemeCallback {
        void callBack(ThemeMusicControl themeMusic);
    }
}
