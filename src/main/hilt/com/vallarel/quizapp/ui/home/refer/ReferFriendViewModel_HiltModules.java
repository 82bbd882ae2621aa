/*
 * Registers ReferFriendViewModel with Hilt's view model lookup through two map entries keyed by
 * the class. BindsModule, in the view model component, maps the key to the view model. KeyModule,
 * in the activity-retained component, adds the same key to the key set.
 */
package com.vallarel.quizapp.ui.home.refer;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferFriendViewModel_HiltModules {
  private ReferFriendViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReferFriendViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReferFriendViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReferFriendViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true marks membership only, so every key set entry has the same value.
      return true;
    }
  }
}
