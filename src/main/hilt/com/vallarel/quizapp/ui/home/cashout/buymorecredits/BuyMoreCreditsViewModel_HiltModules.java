/*
 * Registers BuyMoreCreditsViewModel with Hilt's view model lookup through two Dagger modules that
 * share one class key. KeyModule adds the key to a map in the activity-retained component.
 * BindsModule maps the same key to the view model instance in the view model component.
 */
package com.vallarel.quizapp.ui.home.cashout.buymorecredits;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuyMoreCreditsViewModel_HiltModules {
  private BuyMoreCreditsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no information; only the key's presence in the map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BuyMoreCreditsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel under the same key, so the lookup can return it
     * as its base type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BuyMoreCreditsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BuyMoreCreditsViewModel vm);
  }
}
