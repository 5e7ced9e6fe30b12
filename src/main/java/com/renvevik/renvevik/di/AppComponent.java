/*
 * Declares the root singleton Dagger component, made from the support injection module, AppModule
 * and the activity and service injector modules. Its builder binds the Application as an instance,
 * and AppModule exposes it as the Context that other providers need. Call application(...) before
 * build().
 */
package com.renvevik.renvevik.di;

import android.app.Application;

import com.renvevik.renvevik.RenveVikApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ActivityBuilder.class,
        ServiceModule.class
})
public interface AppComponent extends AndroidInjector<DaggerApplication>{

  void inject(RenveVikApplication renveVikApplication);

  void inject(DaggerApplication instance);

  @Component.Builder
  interface Builder {

    @BindsInstance
    AppComponent.Builder application(Application application);
    AppComponent build();
  }
}
