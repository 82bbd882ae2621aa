/*
 * Registers CashOutViewModel in Hilt's ViewModel maps. The activity-retained key set marks the
 * class as injectable. The ViewModelComponent map binds that class key to an instance that Dagger
 * constructs.
 */
package com.vallarel.quizapp.ui.home.cashout;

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
 * Hilt modules that put CashOutViewModel into the ViewModel maps under a lazy class key.
 */
public final class CashOutViewModel_HiltModules {
  private CashOutViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Lives in the activity-retained component, so the factory can check the key set before any
     * ViewModelComponent is created.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CashOutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Marker value; only the key's presence is read.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger creates CashOutViewModel for this entry, resolving its constructor dependencies from
     * the ViewModelComponent graph.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CashOutViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CashOutViewModel vm);
  }
}
