package com.renvevik.renvevik.ui.activities.web_view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File chooser support for the web view: opens the image picker and turns its answer into the
 * file URIs that the page's ValueCallback expects.
 */
public class WebViewHelper {

    private static final String TAG = "wowWebViewHelper";

    /**
     * Starts the system picker for one or more images; the answer arrives in the activity's
     * onActivityResult under requestCode.
     */
    public void openImageChooserActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(Intent.createChooser(intent, "בחירת תמונה"), requestCode);
    }

    /**
     * Reads the picked images from the picker's result (a clip of several or a single data URI),
     * copies each into a private file of the app and returns the files' URIs. An image that
     * cannot be copied is handed on by its original URI. Returns null when nothing was picked.
     */
    public Uri[] uploadMessageAboveLPicked(Intent data, Context context) {
        if (data == null) return null;
        List<Uri> picked = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) picked.add(uri);
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        } else if (data.getDataString() != null) {
            picked.add(Uri.parse(data.getDataString()));
        }
        if (picked.isEmpty()) return null;

        Uri[] result = new Uri[picked.size()];
        for (int i = 0; i < picked.size(); i++) {
            result[i] = copyToPrivateFile(picked.get(i), context, i);
        }
        return result;
    }

    private Uri copyToPrivateFile(Uri uri, Context context, int index) {
        String fileName = "web_upload_" + System.currentTimeMillis() + "_" + index + extensionOf(uri);
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream != null) {
                String path = new FileUtils().saveTemp(context, fileName, inputStream);
                // An empty copy means the stream gave nothing, and the original URI is handed on
                // instead.
                if (!path.isEmpty() && new File(path).length() > 0) {
                    return Uri.fromFile(new File(path));
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "could not copy " + uri + ": " + e.getMessage());
        }
        return uri;
    }

    private String extensionOf(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last != null) {
            int dot = last.lastIndexOf('.');
            if (dot >= 0 && dot > last.lastIndexOf('/') && last.length() - dot <= 5) {
                return last.substring(dot);
            }
        }
        return ".jpg";
    }
}
