/*
 * Builds an OnboardingMVP.Presenter from a view, a ServerAPI and a MetaDataManager, each read from
 * its own provider, by delegating to WelcomeActivityModule.provideOnboardingPresenter. Unlike the
 * login and signup presenters, it takes no UserManager. The factory keeps only the module and the
 * providers. No presenter is stored, so every get call runs the module method again.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideOnboardingPresenterFactory implements Factory<OnboardingMVP.Presenter> {
  private final WelcomeActivityModule module;

  private final Provider<OnboardingMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  /**
   * Feeds the module method's MetaDataManager parameter.
   */
  private final Provider<MetaDataManager> dataManagerProvider;

  public WelcomeActivityModule_ProvideOnboardingPresenterFactory(WelcomeActivityModule module,
      Provider<OnboardingMVP.View> viewProvider, Provider<ServerAPI> apiProvider,
      Provider<MetaDataManager> dataManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OnboardingMVP.Presenter get() {
    // The three providers are resolved in view, API and data order before the module is called. A
    // failure in any of them aborts the call.
    return proxyProvideOnboardingPresenter(
        module,
        viewProvider.get(),
        apiProvider.get(),
        dataManagerProvider.get());
  }

  public static WelcomeActivityModule_ProvideOnboardingPresenterFactory create(
      WelcomeActivityModule module,
      Provider<OnboardingMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<MetaDataManager> dataManagerProvider) {
    return new WelcomeActivityModule_ProvideOnboardingPresenterFactory(module, viewProvider, apiProvider, dataManagerProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideOnboardingPresenter(OnboardingMVP.View,ServerAPI,MetaDataManager)}. */
  public static OnboardingMVP.Presenter proxyProvideOnboardingPresenter(
      WelcomeActivityModule instance,
      OnboardingMVP.View view,
      ServerAPI api,
      MetaDataManager metadataManager) {
    // Null from provideOnboardingPresenter is rejected with a NullPointerException rather than
    // passed to the injector.
    return Preconditions.checkNotNull(instance.provideOnboardingPresenter(view, api, metadataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
