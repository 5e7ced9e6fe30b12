/*
 * Exposes the SignupFragment from its provider as the SignupMVP.View by passing it through
 * WelcomeActivityModule.provideSignupView on each get call.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideSignupViewFactory implements Factory<SignupMVP.View> {
  private final WelcomeActivityModule module;

  private final Provider<SignupFragment> signupFragmentProvider;

  public WelcomeActivityModule_ProvideSignupViewFactory(WelcomeActivityModule module,
      Provider<SignupFragment> signupFragmentProvider) {
    this.module = module;
    this.signupFragmentProvider = signupFragmentProvider;
  }

  @Override
  public SignupMVP.View get() {
    // The fragment is fetched anew on every call. Reuse of a single fragment depends on the
    // provider given to create.
    return proxyProvideSignupView(module, signupFragmentProvider.get());
  }

  public static WelcomeActivityModule_ProvideSignupViewFactory create(
      WelcomeActivityModule module, Provider<SignupFragment> signupFragmentProvider) {
    return new WelcomeActivityModule_ProvideSignupViewFactory(module, signupFragmentProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideSignupView(SignupFragment)}. */
  public static SignupMVP.View proxyProvideSignupView(
      WelcomeActivityModule instance, SignupFragment signupFragment) {
    // A null from provideSignupView ends in a NullPointerException with the message shown, never a
    // null view.
    return Preconditions.checkNotNull(instance.provideSignupView(signupFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
