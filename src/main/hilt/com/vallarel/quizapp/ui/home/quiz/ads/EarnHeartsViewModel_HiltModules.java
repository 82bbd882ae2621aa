/*
 * Registers EarnHeartsViewModel with Hilt's view model lookup through two map entries, both keyed
 * lazily by the view model class. KeyModule adds the key to a key set in the activity-retained
 * component. BindsModule maps the same key to the view model in the view model component.
 */
package com.vallarel.quizapp.ui.home.quiz.ads;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EarnHeartsViewModel_HiltModules {
  private EarnHeartsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EarnHeartsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the key set matters, so the value is a constant true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key here must match the one in KeyModule, or the two maps no longer describe the
     * same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EarnHeartsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EarnHeartsViewModel vm);
  }
}
