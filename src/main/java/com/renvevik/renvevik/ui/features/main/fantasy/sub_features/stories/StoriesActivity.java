/*
 * Plays a list of stories that arrives as JSON in the intent, one ViewPager page per story, paced
 * by a segmented progress bar. The progress view's onNext and onPrev move the pager. The page
 * fragment then reports onFragmentReady, which pauses the bar, marks the story seen through the
 * presenter and starts the media. onMediaReady resumes the bar once that fragment's media is
 * ready. Touching the left or right half pauses everything: a short tap steps back or forward, and
 * a hold over 500 ms resumes in place. The activity finishes when the last story completes.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Story;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.List;

import javax.inject.Inject;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoriesActivity extends DaggerAppCompatActivity implements StoriesMVP.View,
        StoriesProgressView.StoriesListener, View.OnTouchListener, StoryMediaViewFragment.StoryMediaViewFragmentListener {

    @Inject
    StoriesMVP.Presenter presenter;

    @BindView(R.id.storiesProgress)
    StoriesProgressView progressView;
    @BindView(R.id.storiesActViewPager)
    ViewPager viewPager;
    @BindView(R.id.storiesyActLeft)
    FrameLayout leftLayout;
    @BindView(R.id.storiesyActRight)
    FrameLayout rightLayout;


    private StoriesPagerAdapter adapter;
    private List<Story> stories;
    /**
     * This is the fragment whose media is playing. onMediaReady ignores ready events from any
     * other fragment, such as preloaded neighbours.
     */
    private StoryMediaViewFragment curShowingFragment;
    /**
     * This starts at -1, so the first onNext, called from onCreate, moves to page 0.
     */
    private int curPosition = -1;
    /**
     * This is the page left by the last move, or -1 before any move. onFragmentInvisible pauses
     * the fragment at this position.
     */
    private int prevPosition = -1;
    /**
     * These are the event times of the last touch down and touch up. onTouch compares them to tell
     * a hold from a tap.
     */
    private long startTime = 0L;
    private long endTime = 0L;

    @OnClick(R.id.storiesyActLeft)
    void onLeftClick() {
        progressView.reverse();
    }

    @OnClick(R.id.storiesyActRight)
    void onRightClick() {
        progressView.skip();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories);
        ButterKnife.bind(this);

        // Without a storiesJSON extra, neither the pager nor the progress bar is set up.
        if (getIntent() != null && getIntent().getStringExtra("storiesJSON") != null) {
            String storiesJSON = getIntent().getStringExtra("storiesJSON");
            // The TypeToken keeps the List<Story> element type, so Gson builds Story objects
            // rather than generic maps.
            stories = new Gson().fromJson(storiesJSON, new TypeToken<List<Story>>(){}.getType());

            initPager();
            initProgressView();
            // This moves curPosition from -1 to 0, which shows the first story.
            onNext();
        }

        leftLayout.setOnTouchListener(this);
        rightLayout.setOnTouchListener(this);
    }

    private void initPager() {
        adapter = new StoriesPagerAdapter(getSupportFragmentManager());
        // Up to five pages on each side stay alive, so nearby stories keep their fragments
        // registered in the adapter, where they can be found by position.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
    }

    private void initProgressView() {
        progressView.setStoriesCount(stories.size());
        // This gives each segment of the bar its own length, taken from the durations array, which
        // has one entry per story.
        progressView.setStoriesCountWithDurations(createDurationsArray());
        progressView.setStoriesListener(this);
        // The bar starts running here. onFragmentReady pauses it again until the first page's
        // media is ready.
        progressView.startStories();
        Log.d("wowStories", "startStories");

    }

    /**
     * Example: story durations 3000, 0 and -1 give {3000, STORY_DURATION, STORY_DURATION}. Only
     * positive values are used as given.
     */
    private long[] createDurationsArray() {
        long[] durations = new long[stories.size()];
        for (int i = 0; i < stories.size(); i++) {
            Story story = stories.get(i);
            if (story.getDuration() > 0) {
                durations[i] = story.getDuration();
            } else {
                durations[i] = RenveVikConstants.STORY_DURATION;
            }
        }

        return durations;
    }

    @Override
    public void onMediaReady(Fragment fragment) {
        if (curShowingFragment == fragment) {
            Log.d("wowStories", "onMediaReady: ");
            // The pause in onFragmentReady is posted with the same 20 ms delay. When that pause is
            // posted first, this resume is queued behind it and ends up winning.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressView.resume();
                }
            }, 20);
        }
    }

    @Override
    public void onFragmentInvisible() {
        // Pauses the page that was left, if there is one.
        if (prevPosition >= 0) {
            Log.d("wowStories", "current invisible (" + prevPosition + ")");
            // prevPosition is copied into a final local, so the delayed task pauses the page left
            // now, even if prevPosition changes before the task runs.
            final int previous = prevPosition;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((StoryMediaViewFragment) adapter.getRegisteredFragment(previous)).pause();
                }
            }, 20);
        }
    }

    @Override
    public void onFragmentReady() {
        Log.d("wowStories", "onFragmentReady");

        Log.d("wowStories", "current visible (" + curPosition + ")");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bar stays held until onMediaReady resumes it for this fragment.
                progressView.pause();

            }
        }, 20);

        // Every arrival at a page reports its story as seen, including a return to it through
        // onPrev.
        sendSeen(curPosition);
        // curShowingFragment is set before playMedia, so an onMediaReady that playMedia triggers
        // already matches this fragment.
        curShowingFragment = (StoryMediaViewFragment) adapter.getRegisteredFragment(curPosition);
        curShowingFragment.playMedia();
    }

    private void sendSeen(int position) {
        Story curStory = stories.get(position);
        presenter.setSeenStory(curStory.getId());
        Log.d("wowStories", "sendSeen: " + curStory.getId());
    }


    @Override
    public void onNext() {
        // The page being left is recorded so onFragmentInvisible can pause it.
        prevPosition = curPosition;
        curPosition++;
        viewPager.setCurrentItem(curPosition);
        Log.d("wowStories", "onNext position: " + curPosition);
    }

    @Override
    public void onPrev() {
        // At the first page nothing moves, and both positions keep their values.
        if (curPosition > 0) {
            prevPosition = curPosition;
            curPosition--;
            viewPager.setCurrentItem(curPosition);
            Log.d("wowStories", "onPrev: " + curPosition);
        }
    }

    @Override
    public void onComplete() {
        Log.d("wowStories", "onStoriesComplete");
        finish();
    }

    @Override
    protected void onDestroy() {
        progressView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch down on either half freezes both the bar and the current page's media until the
        // release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startTime = event.getEventTime();
            progressView.pause();
            ((StoryMediaViewFragment) adapter.getRegisteredFragment(curPosition)).pause();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The bar resumes on every release. After a tap it then steps; after a hold it just
            // continues.
            progressView.resume();
            endTime = event.getEventTime();
            // Example: down at 1000 and up at 1600 gives 600, which is over 500, so it counts as a
            // hold and the media resumes in place. An up at 1300 gives 300, a tap, which steps
            // back on the left half and forward on the right.
            if (endTime - startTime > 500) {
                ((StoryMediaViewFragment) adapter.getRegisteredFragment(curPosition)).resume();
                Log.d("wowStories", "long click");
                startTime = 0L;
                endTime = 0L;
                return true;
            }
            Log.d("wowStories", "short click");
            if (v.getId() == R.id.storiesyActLeft) {
                progressView.reverse();
            } else {
                progressView.skip();
            }
            // Returning true consumes the release, so the view's own touch handling does not also
            // see it.
            return true;
        }
        // Down and every other action are left unconsumed, so the view still receives them.
        return false;
    }


    /**
     * Builds one StoryMediaViewFragment per story and remembers each page's fragment by position,
     * so the activity can reach a page's fragment by its index.
     */
    private class StoriesPagerAdapter extends FragmentStatePagerAdapter {

        SparseArray<Fragment> registeredFragments = new SparseArray<>();
        private Fragment currentFragment;

        public StoriesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("wowStories", "stories adapter cur position: " + position);
            // The activity is passed as the listener, so the fragment's ready, media and
            // visibility events come back here.
            currentFragment = new StoryMediaViewFragment().setStory(stories.get(position), StoriesActivity.this);
            return currentFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Entries are never removed; each position maps to the last fragment placed there,
            // whether getItem built it or the pager restored it.
            registeredFragments.put(position, fragment);
            return fragment;
        }

        /**
         * For a position the pager has never instantiated, SparseArray returns null.
         */
        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        @Override
        public int getCount() {
            // stories must be set before the adapter is attached, and onCreate parses them first.
            return stories.size();
        }
    }
}
