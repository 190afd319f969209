/*
 * Puts the current theme's text file on storage and reads streams back as text. createFile takes
 * the theme name from SharePreThemeManagerControl and copies the matching asset into the given
 * folder in 4 KB chunks, but returns at once when the file already exists, so a file already there
 * is never overwritten. convertStreamToString reads such a file, or the asset itself, as UTF-8
 * text.
 */
package com.dravenex.ios11.theme_control.controler;

import android.content.Context;

import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileControllerControl {

    /**
     * Copies the theme file shipped in the assets ("name/name.txt") into the folder, unless it is
     * there already. The folder ends with "/".
     */
    public static void createFile(Context context, String folder) {
        String name = SharePreThemeManagerControl.getInstance().getPathTheme(context);
        // With the name theme_default and the folder /x/, this is /x/theme_default.txt, copied
        // from the asset theme_default/theme_default.txt.
        File file = new File(folder + name + ".txt");
        if (file.exists()) return;
        // An IOException while opening or copying is only printed, so callers get no error and
        // must not assume the file now exists.
        file.getParentFile().mkdirs();
        try {
            InputStream inputStream = context.getAssets().open(name + "/" + name + ".txt");
            OutputStream outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String convertStreamToString(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Every line gets a newline, the last one included, so CRLF endings come back as LF
            // and text without a final newline gains one; closing the reader also closes the given
            // stream.
            builder.append(line).append("\n");
        }
        reader.close();
        return builder.toString();
    }
}
