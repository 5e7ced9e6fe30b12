/*
 * Shows one story, either an image loaded through Glide or a video played in a VideoView, and
 * reports its progress to a StoryMediaViewFragmentListener. A caller passes in the story and
 * listener through setStory, which also stores the story as JSON in the arguments so that onCreate
 * can rebuild it. The page reports itself ready only when the view has been created, a visible
 * hint has arrived and a listener is present. At that point onFragmentReady fires. onMediaReady
 * fires once the image is drawn or the first video frame renders, and the progress bar is hidden
 * at the same time.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Story;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;
import com.renvevik.renvevik.ui.utils.JsonUtil;

public class StoryMediaViewFragment extends Fragment implements RequestListener<Drawable>{

    @BindView(R.id.storiesFragImg) ImageView imageView;
    @BindView(R.id.storiesFragVid) VideoView videoView;
    @BindView(R.id.storiesFragPb) RenveVikProgressBar pb;

    /**
     * These two readiness flags are read by checkFragmentReady. Each place that sets one calls the
     * check, so the view and the visible hint may arrive in either order.
     */
    private boolean isViewCreated = false;
    private boolean isViewVisible = false;

    private Story curStory;
    private StoryMediaViewFragmentListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page the system makes again after a rotation had no setStory call: its story comes
        // back from the arguments, and its listener is the activity.
        if (curStory == null && getArguments() != null) {
            curStory = (Story) JsonUtil.getObjectFromJson(getArguments().getString("story"), Story.class);
            listener = (StoryMediaViewFragmentListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_story_media_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d("wowStoryMediaFrag", "onViewCreated");
        // Binding has to come before initStory, which uses pb, imageView and videoView. Without it
        // those fields are still null.
        ButterKnife.bind(this, view);

        super.onViewCreated(view, savedInstanceState);

        initStory();

        // This flag is set only after initStory, so readiness can only be reported once the views
        // show the right media type.
        isViewCreated = true;
        checkFragmentReady();
    }

    private void checkFragmentReady()
    {
        Log.d("wowStoryMediaFrag", "checkReady -> visiable: " + isViewVisible + ", isCreated: " + isViewCreated + " listener != null:" + (listener != null));
        // All three conditions are needed. For example, a visible hint that arrives before the
        // view exists only sets isViewVisible, and nothing is reported until onViewCreated calls
        // back here.
        if (isViewVisible && isViewCreated && listener != null) {
            listener.onFragmentReady();
        }
    }

    public void initStory()
    {
        // Precondition: curStory must already come from setStory or from the arguments restored in
        // onCreate.
        Log.d("wowStoryMediaFrag","initStory: " + curStory.getUri() + ", type: (" + curStory.getFileType() + ")");
        pb.show();
        // Any file type other than "image" takes the video branch. That branch only loads the URI,
        // and playback waits for a later playMedia call, whose video branch checks for exactly
        // "video". Images start loading here at once.
        if (curStory.getFileType().equals("image")) {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            playMedia();
        }
        else {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(curStory.getUri()));

            videoView.requestFocus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without a listener the hint is ignored, so isViewVisible stays false and this hint can
        // never lead to onFragmentReady.
        if (listener != null) {
            if (isVisibleToUser) {
                isViewVisible = true;
                checkFragmentReady();
            } else {
                // The listener is told before the flag is cleared.
                listener.onFragmentInvisible();
                isViewVisible = false;
            }
        }
    }

    /**
     * Returns this so it can be chained after construction. The JSON copy in the arguments is what
     * onCreate reads when curStory is not set.
     */
    public Fragment setStory(Story s, StoryMediaViewFragmentListener listener) {
        this.curStory = s;
        this.listener = listener;
        Bundle args = new Bundle();
        args.putString("story", JsonUtil.parseToJsonString(s));
        setArguments(args);
        return this;
    }

    public void playMedia()
    {
        Log.d("wowStoryMediaFrag", "media type: " + curStory.getFileType());

        // The null check means a call made before the views are bound does nothing for a video.
        if (videoView != null && curStory.getFileType().equals("video")) {
            Log.d("wowStoryMediaFrag", "playMedia: " + curStory.getUri());
            // The rendering-start info event, rather than prepare, marks the first visible frame.
            // Returning true tells MediaPlayer the event was handled, and other info codes return
            // false.
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    Log.d("wowStoryMediaFrag", "onInfo: " + what);

                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        if (listener != null) {
                            listener.onMediaReady(StoryMediaViewFragment.this);
                            if (pb != null) pb.hide();
                        }
                        return true;
                    }
                    return false;
                }
            });
            // Rewinds first, so every playMedia call restarts the video from the beginning.
            videoView.seekTo(0);
            videoView.start();
        }
        else if (curStory.getFileType().equals("image") && listener != null ){
            Glide.with(this)
                    .load(curStory.getUri())
                    .listener(this)
                    .into(imageView);
        }

    }

    /**
     * Pauses only while playing, so calling it on an image story or an idle video does nothing.
     */
    public void pause()
    {
        Log.d("wowStoryMediaFrag", "pause");
        if (videoView != null && videoView.isPlaying()) {
            Log.d("wowStoryMediaFrag", "pause playback");

            videoView.pause();
        }
    }

    /**
     * Calls start without checking state or media type.
     */
    public void resume()
    {
        Log.d("wowStoryMediaFrag", "resume playback");
        videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }

    /**
     * Sets GONE and then VISIBLE in the same pass, so the video view ends up visible.
     */
    public void hideFrame()
    {
        videoView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its own failure handling. No onMediaReady is
        // sent when a load fails.
        if (pb != null) pb.hide();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the drawable into imageView itself.
        listener.onMediaReady(StoryMediaViewFragment.this);
        if (pb != null) pb.hide();

        return false;
    }


    /**
     * onFragmentReady fires when the view exists and the page is visible, onFragmentInvisible when
     * the hint turns false, and onMediaReady, passing this fragment, when the media is first
     * shown.
     */
    public interface StoryMediaViewFragmentListener {
        void onMediaReady(Fragment frag);
        void onFragmentInvisible();
        void onFragmentReady();
    }

}
