/*
 * Registers QuizPlayViewModel with Hilt's view model lookup using two map entries, each keyed by
 * the view model class. BindsModule lives in the view model component and maps that key to the
 * view model itself. KeyModule lives in the activity-retained component and adds the same key to
 * the key set.
 */
package com.vallarel.quizapp.ui.home.quiz.play;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuizPlayViewModel_HiltModules {
  private QuizPlayViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuizPlayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuizPlayViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuizPlayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true, so only the class key tells this key set entry apart from
      // others.
      return true;
    }
  }
}
