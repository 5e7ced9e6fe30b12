/*
 * Process-wide singleton that plays one raw sound resource at a time through a single MediaPlayer
 * and tells one registered listener when playback completes. getInstance creates the instance on
 * first use. register replaces any earlier listener, and unRegister clears it.
 */
package com.renvevik.renvevik.managers;

import android.content.Context;
import android.media.MediaPlayer;

import com.renvevik.renvevik.network.models.Track;

public class MusicManager {

    private static MusicManager instance = null;
    private boolean isOnAutoPlay = false;
    /**
     * Starts as an idle player so that the first play call has an object to stop and release.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    onFinishedListener onFinishListener;
    private Track currentTrack;
    private boolean isLoading;


    private MusicManager() {


    }

    public Track getCurrentTrack() {
        return currentTrack;
    }

    /**
     * The position is in milliseconds and comes from the current player.
     */
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void register(onFinishedListener listener) {
        onFinishListener = listener;
    }

    public void unRegister() {
        onFinishListener = null;
    }

    public static MusicManager getInstance() {
        if (instance == null)
            instance = new MusicManager();
        return instance;
    }

    /**
     * soundResId is a raw resource id passed to MediaPlayer.create. The old player is stopped and
     * released first, so only one sound plays at a time.
     */
    public void play(Context context, int soundResId) {
        stop();
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, soundResId);
        mediaPlayer.start();
        // The listener is attached after start. It fires when playback reaches the end and calls
        // onSongFinished only if a listener is registered at that moment.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (!mediaPlayer.isPlaying() && onFinishListener != null)
                    onFinishListener.onSongFinished();
            }
        });
    }

    public void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
    }


    /**
     * Returns true only while playing or loading with a current track set, and only when that
     * track equals the argument.
     */
    public boolean isPlayingTrack(Track track) {
        if ((mediaPlayer.isPlaying() || isLoading) && currentTrack != null)
            return track.equals(currentTrack);
        return false;
    }


    public interface onFinishedListener {
        void onSongFinished();
    }
}
