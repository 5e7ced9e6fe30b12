package com.renvevik.renvevik.network.network_utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvevik.renvevik.network.models.Photo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a photo's local file (its uri path) to a presigned URL with an HTTP PUT. The uploads run
 * one at a time on a background thread, in the order they were started, so a batch's last photo
 * is done after the others; when the server accepts one, the photo's uri becomes the presigned URL
 * and the listener hears onPutDone on the main thread. A failed upload is only logged.
 */
public class PutAction {

    private static final String TAG = "wowPutAction";
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService uploads = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "PutAction");
        thread.setDaemon(true);
        return thread;
    });

    private final PutActionListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PutAction(PutActionListener listener) {
        this.listener = listener;
    }

    /**
     * type is the presigned URL's kind ("user" or "finder_profile") and is handed back unchanged;
     * isLast is handed back too, so the caller knows when a batch is complete.
     */
    public void initPutAction(final Context context, final String type, final String url, final Photo photo, final boolean isLast) {
        uploads.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri source = photo.getUriPath();
                    String contentType = null;
                    if (source != null && ContentResolver.SCHEME_CONTENT.equals(source.getScheme())) {
                        contentType = context.getContentResolver().getType(source);
                    }
                    if (contentType == null) {
                        contentType = "image/jpeg";
                    }
                    byte[] bytes = readAll(context, source);
                    Request request = new Request.Builder()
                            .url(url)
                            .put(RequestBody.create(MediaType.parse(contentType), bytes))
                            .build();
                    Response response = client.newCall(request).execute();
                    boolean ok = response.isSuccessful();
                    response.close();
                    if (!ok) {
                        Log.d(TAG, "put failed: " + response.code());
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            photo.setUri(url);
                            if (listener != null) {
                                listener.onPutDone(type, photo, isLast);
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    Log.d(TAG, "put failed: " + e);
                }
            }
        });
    }

    private static byte[] readAll(Context context, Uri source) throws IOException {
        if (source == null) {
            throw new IOException("photo has no file");
        }
        InputStream in;
        if (source.getScheme() == null || ContentResolver.SCHEME_FILE.equals(source.getScheme())) {
            in = new FileInputStream(new File(source.getPath()));
        } else {
            in = context.getContentResolver().openInputStream(source);
        }
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public interface PutActionListener {
        void onPutDone(String type, Photo photo, boolean isLast);
    }
}
