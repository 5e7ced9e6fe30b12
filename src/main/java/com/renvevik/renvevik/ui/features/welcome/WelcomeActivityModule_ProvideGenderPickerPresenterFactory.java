/*
 * Adapts WelcomeActivityModule.provideGenderPickerPresenter to Dagger's Factory interface. Each
 * get() pulls a view and an API from their providers, passes them to the module method and rejects
 * a null result. create builds the factory from the module and providers. The static proxy runs
 * the same module call and null check for callers that already hold the arguments.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideGenderPickerPresenterFactory
    implements Factory<GenderPickerMVP.Presenter> {
  private final WelcomeActivityModule module;

  private final Provider<GenderPickerMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public WelcomeActivityModule_ProvideGenderPickerPresenterFactory(
      WelcomeActivityModule module,
      Provider<GenderPickerMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GenderPickerMVP.Presenter get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so a null presenter never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideGenderPickerPresenter(viewProvider.get(), apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeActivityModule_ProvideGenderPickerPresenterFactory create(
      WelcomeActivityModule module,
      Provider<GenderPickerMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    return new WelcomeActivityModule_ProvideGenderPickerPresenterFactory(
        module, viewProvider, apiProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideGenderPickerPresenter(GenderPickerMVP.View, ServerAPI)}. */
  public static GenderPickerMVP.Presenter proxyProvideGenderPickerPresenter(
      WelcomeActivityModule instance,
      GenderPickerMVP.View view,
      ServerAPI serverAPI) {
    return Preconditions.checkNotNull(
        instance.provideGenderPickerPresenter(view, serverAPI),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
