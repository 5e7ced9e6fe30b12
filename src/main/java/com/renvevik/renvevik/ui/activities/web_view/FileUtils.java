/*
 * Copies an input stream into a private app file with the given name and returns that file's
 * absolute path, or an empty string when opening, reading or writing throws.
 */
package com.renvevik.renvevik.ui.activities.web_view;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FileUtils {

    public String saveTemp(Context context, String filename, InputStream inputStream) {
        try {
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, n);
                }
            } finally {
                // Closing in finally frees the file handle even when a read fails midway; the
                // input stream is not closed here and stays the caller's to close.
                fos.close();
            }

            return context.getFileStreamPath(filename).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

}
