/*
 * Registers CashOutRequestViewModel with Hilt's view model lookup using two modules keyed by the
 * same class. KeyModule adds the key in the activity-retained component. BindsModule maps that key
 * to the view model in the view model component.
 */
package com.vallarel.quizapp.ui.home.cashout.requests;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CashOutRequestViewModel_HiltModules {
  private CashOutRequestViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a marker; the lookup reads the key set, not the boolean.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CashOutRequestViewModel.class)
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
     * Exposes the concrete view model as a ViewModel under the matching key, so the lookup can
     * find it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CashOutRequestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CashOutRequestViewModel vm);
  }
}
