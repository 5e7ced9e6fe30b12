/*
 * Adapts provideGenrePresenter to Dagger's Factory interface. Each get() pulls a view, an API and
 * a user manager from three providers, passes them to the module method and throws a
 * NullPointerException if it returns null. create builds the factory from the module and
 * providers. The static proxy runs the same call and check on arguments the caller already holds.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideGenrePresenterFactory
    implements Factory<GenrePickerMVP.Presenter> {
  private final WelcomeActivityModule module;

  /**
   * Resolves through the module's provideGenrePickerView binding, which yields the genre picker
   * fragment.
   */
  private final Provider<GenrePickerMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  public WelcomeActivityModule_ProvideGenrePresenterFactory(
      WelcomeActivityModule module,
      Provider<GenrePickerMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public GenrePickerMVP.Presenter get() {
    // The arguments must follow provideGenrePresenter's order: view, API, user manager. A new
    // presenter results from every call, because the module method constructs one each time.
    return Preconditions.checkNotNull(
        module.provideGenrePresenter(
            viewProvider.get(), apiProvider.get(), userManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeActivityModule_ProvideGenrePresenterFactory create(
      WelcomeActivityModule module,
      Provider<GenrePickerMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider) {
    return new WelcomeActivityModule_ProvideGenrePresenterFactory(
        module, viewProvider, apiProvider, userManagerProvider);
  }

  /**
   * Proxies {@link WelcomeActivityModule#provideGenrePresenter(GenrePickerMVP.View, ServerAPI,
   * UserManager)}.
   */
  public static GenrePickerMVP.Presenter proxyProvideGenrePresenter(
      WelcomeActivityModule instance,
      GenrePickerMVP.View view,
      ServerAPI serverAPI,
      UserManager userManager) {
    return Preconditions.checkNotNull(
        instance.provideGenrePresenter(view, serverAPI, userManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
