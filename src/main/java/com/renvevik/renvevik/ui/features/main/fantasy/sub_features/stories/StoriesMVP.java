/*
 * Pairs the stories screen with a presenter that reports stories as seen. The view side declares
 * no callbacks.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories;

public interface StoriesMVP {
    interface View {

    }

    interface Presenter {
        void setSeenStory(long storyId);
    }
}
