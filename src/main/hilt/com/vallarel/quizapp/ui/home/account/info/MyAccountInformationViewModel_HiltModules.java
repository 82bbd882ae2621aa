/*
 * Adds MyAccountInformationViewModel to Hilt's two ViewModel maps under the same lazy class key.
 * KeyModule's entry in the activity-retained component tells the factory the class is
 * Hilt-managed. BindsModule's entry, scoped to a ViewModelComponent, gives the factory the
 * instance to return.
 */
package com.vallarel.quizapp.ui.home.account.info;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that put MyAccountInformationViewModel into the ViewModel maps, keyed lazily by
 * class.
 */
public final class MyAccountInformationViewModel_HiltModules {
  private MyAccountInformationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyAccountInformationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Marker value; only the presence of the key matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete ViewModel as the base ViewModel type, so it fits the shared map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyAccountInformationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyAccountInformationViewModel vm);
  }
}
