/*
 * Adapts provideGenderPickerView to Dagger's Factory interface. Each get() fetches the fragment
 * from its provider and returns it, through the module, as the gender picker view, throwing if
 * that result is null. create builds the factory from a module and provider. The static proxy
 * applies the same call and check to a fragment already in hand.
 */
package com.renvevik.renvevik.ui.features.welcome;

import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideGenderPickerViewFactory
    implements Factory<GenderPickerMVP.View> {
  private final WelcomeActivityModule module;

  /**
   * Whichever fragment instance this yields is the one handed to the presenter as its view.
   */
  private final Provider<GenderPickerFragment> genderPickerFragmentProvider;

  public WelcomeActivityModule_ProvideGenderPickerViewFactory(
      WelcomeActivityModule module,
      Provider<GenderPickerFragment> genderPickerFragmentProvider) {
    this.module = module;
    this.genderPickerFragmentProvider = genderPickerFragmentProvider;
  }

  @Override
  public GenderPickerMVP.View get() {
    // A null from the module method is turned into a NullPointerException with this message, not
    // returned.
    return Preconditions.checkNotNull(
        module.provideGenderPickerView(genderPickerFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeActivityModule_ProvideGenderPickerViewFactory create(
      WelcomeActivityModule module,
      Provider<GenderPickerFragment> genderPickerFragmentProvider) {
    return new WelcomeActivityModule_ProvideGenderPickerViewFactory(
        module, genderPickerFragmentProvider);
  }

  /** Proxies {@link WelcomeActivityModule#provideGenderPickerView(GenderPickerFragment)}. */
  public static GenderPickerMVP.View proxyProvideGenderPickerView(
      WelcomeActivityModule instance,
      GenderPickerFragment genderPickerFragment) {
    return Preconditions.checkNotNull(
        instance.provideGenderPickerView(genderPickerFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
