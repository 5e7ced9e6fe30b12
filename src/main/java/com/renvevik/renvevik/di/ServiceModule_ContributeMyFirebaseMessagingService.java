/*
 * Builds the dagger.android injector for MyFirebaseMessagingService as a subcomponent. Its builder
 * goes into the class-keyed injector map, so injecting the service looks up its class there and
 * creates this subcomponent.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.class)
public abstract class ServiceModule_ContributeMyFirebaseMessagingService
{

    private ServiceModule_ContributeMyFirebaseMessagingService()
	{}

    @Binds
    @IntoMap
    @ClassKey(MyFirebaseMessagingService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyFirebaseMessagingServiceSubcomponent.Builder builder);

    /**
     * Declares no modules, so the service's injector sees only bindings from the parent component.
     */
    @Subcomponent
    public interface MyFirebaseMessagingServiceSubcomponent extends
	                    AndroidInjector<MyFirebaseMessagingService>
	{
        @Subcomponent.Builder
        public abstract class Builder extends
		                    AndroidInjector.Builder<MyFirebaseMessagingService>
		{}
	}
}
