/*
 * Registers the injector factory for PendingApprovalFragment under its class key; the module takes
 * its name from the binding method bindAuthorizationFragment, not from the fragment's type.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindAuthorizationFragment.PendingApprovalFragmentSubcomponent.class
)
public abstract class ActivityBuilder_BindAuthorizationFragment {
  /**
   * Private constructor, because the class only carries annotations and abstract bindings.
   */
  private ActivityBuilder_BindAuthorizationFragment() {}

  /**
   * The builder doubles as the factory, so each lookup under PendingApprovalFragment.class yields
   * a subcomponent with MainActivityModule's bindings.
   */
  @Binds
  @IntoMap
  @ClassKey(PendingApprovalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PendingApprovalFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface PendingApprovalFragmentSubcomponent extends AndroidInjector<PendingApprovalFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PendingApprovalFragment> {}
  }
}
