/*
 * Sets up injection for SinglePhotoCategoryActivity, which lives outside the main feature package
 * yet draws on MainActivityModule through its subcomponent. The subcomponent's builder is bound
 * under SinglePhotoCategoryActivity.class.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.activities.single_photo_category.SinglePhotoCategoryActivity;
import com.renvevik.renvevik.ui.features.main.MainActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindSinglePhotoCategoryActivity.SinglePhotoCategoryActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSinglePhotoCategoryActivity {
  private ActivityBuilder_BindSinglePhotoCategoryActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SinglePhotoCategoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SinglePhotoCategoryActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = MainActivityModule.class
  )
  public interface SinglePhotoCategoryActivitySubcomponent extends AndroidInjector<SinglePhotoCategoryActivity> {
    /**
     * create(activity) on this builder seeds the activity and builds the subcomponent, whose
     * inject(activity) then fills the activity's fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SinglePhotoCategoryActivity> {}
  }
}
