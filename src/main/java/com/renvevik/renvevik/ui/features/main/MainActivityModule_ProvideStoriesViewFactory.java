/*
 * Turns the injected stories activity into the stories MVP view by passing it through the module's
 * view method. Dependents then receive the view interface rather than the activity type. Every
 * get() asks the activity provider again and re-invokes the module, and a null result aborts with
 * a NullPointerException.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideStoriesViewFactory implements Factory<StoriesMVP.View> {
  private final MainActivityModule module;

  private final Provider<StoriesActivity> storiesActivityProvider;

  public MainActivityModule_ProvideStoriesViewFactory(
      MainActivityModule module, Provider<StoriesActivity> storiesActivityProvider) {
    this.module = module;
    // Construction only stores the provider; the activity is first requested when get() runs.
    this.storiesActivityProvider = storiesActivityProvider;
  }

  @Override
  public StoriesMVP.View get() {
    // The activity is fetched at call time, so each resolution sees whatever the provider
    // currently supplies.
    return proxyProvideStoriesView(module, storiesActivityProvider.get());
  }

  public static MainActivityModule_ProvideStoriesViewFactory create(
      MainActivityModule module, Provider<StoriesActivity> storiesActivityProvider) {
    return new MainActivityModule_ProvideStoriesViewFactory(module, storiesActivityProvider);
  }

  /** Proxies {@link MainActivityModule#provideStoriesView(StoriesActivity)}. */
  public static StoriesMVP.View proxyProvideStoriesView(
      MainActivityModule instance, StoriesActivity view) {
    // Null from the module is rejected here with the given message, since the binding is
    // non-nullable.
    return Preconditions.checkNotNull(
        instance.provideStoriesView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
