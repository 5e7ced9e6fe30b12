/*
 * Creates StoriesPresenter instances for injection. get() pulls a view and a ServerAPI from the
 * providers on every call, so each call gives a new presenter. newStoriesPresenter builds one from
 * values already in hand, and create only wraps the two providers.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesPresenter_Factory implements Factory<StoriesPresenter> {
  private final Provider<StoriesMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public StoriesPresenter_Factory(Provider<StoriesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public StoriesPresenter get() {
    return new StoriesPresenter(viewProvider.get(), apiProvider.get());
  }

  public static StoriesPresenter_Factory create(Provider<StoriesMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    return new StoriesPresenter_Factory(viewProvider, apiProvider);
  }

  public static StoriesPresenter newStoriesPresenter(StoriesMVP.View view, ServerAPI api) {
    return new StoriesPresenter(view, api);
  }
}
