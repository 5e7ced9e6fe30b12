/*
 * Builds OnboardingPresenter instances for Dagger from three providers. get constructs a new
 * presenter on every call, taking the current value from each provider. The static
 * newOnboardingPresenter builds one from values the caller already has.
 */
package com.renvevik.renvevik.ui.features.welcome.onboarding;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<OnboardingMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public OnboardingPresenter_Factory(
      Provider<OnboardingMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Provider values are passed in the constructor's parameter order of view, api,
    // metaDataManager, so reordering either side breaks the wiring.
    return new OnboardingPresenter(viewProvider.get(), apiProvider.get(), metaDataManagerProvider.get());
  }

  /**
   * Only stores the providers, and nothing is constructed until get is called.
   */
  public static OnboardingPresenter_Factory create(
      Provider<OnboardingMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    return new OnboardingPresenter_Factory(viewProvider, apiProvider, metaDataManagerProvider);
  }

  public static OnboardingPresenter newOnboardingPresenter(OnboardingMVP.View view, ServerAPI api,
      MetaDataManager metaDataManager) {
    return new OnboardingPresenter(view, api, metaDataManager);
  }
}
