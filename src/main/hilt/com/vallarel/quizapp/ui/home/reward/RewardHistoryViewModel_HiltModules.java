/*
 * Registers RewardHistoryViewModel with Hilt's view model lookup using two entries keyed by the
 * class. BindsModule, in the view model component, binds the key to the view model. KeyModule, in
 * the activity-retained component, records the same key in the key set so that the class can be
 * found.
 */
package com.vallarel.quizapp.ui.home.reward;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardHistoryViewModel_HiltModules {
  private RewardHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RewardHistoryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value never varies; the class key alone is what identifies this entry.
      return true;
    }
  }
}
