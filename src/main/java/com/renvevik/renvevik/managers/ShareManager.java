package com.renvevik.renvevik.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.bumptech.glide.Glide;

/**
 * Opens the system share sheet for the app's store link or for a picture.
 */
public class ShareManager {

    private static final String TAG = "wowShareManager";
    private static final String CHOOSER_TITLE = "שיתוף";

    private ShareManager() {
    }

    /**
     * Shares a short invitation with the app's store page, built from this build's package name.
     */
    public static void shareApp(Context context) {
        String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "הצטרפו אליי לאפליקציה של הפורום: " + link);
        startChooser(context, intent);
    }

    /**
     * Downloads the picture off the main thread, adds it to the device's pictures and shares it
     * as an image. When the picture cannot be stored, its address is shared as text instead.
     */
    public static void shareImage(Context context, String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) return;
        new ShareImageTask(context.getApplicationContext(), context, imageUrl).execute();
    }

    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, CHOOSER_TITLE);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static class ShareImageTask extends AsyncTask<Void, Void, Uri> {
        private final Context appContext;
        private final Context context;
        private final String imageUrl;

        ShareImageTask(Context appContext, Context context, String imageUrl) {
            this.appContext = appContext;
            this.context = context;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Uri doInBackground(Void... voids) {
            try {
                Bitmap bitmap = Glide.with(appContext).asBitmap().load(imageUrl).submit().get();
                String stored = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap, "forum_picture", null);
                return stored != null ? Uri.parse(stored) : null;
            } catch (Exception e) {
                Log.w(TAG, "picture not stored for sharing", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Uri imageUri) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (imageUri != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, imageUrl);
            }
            startChooser(context, intent);
        }
    }
}
