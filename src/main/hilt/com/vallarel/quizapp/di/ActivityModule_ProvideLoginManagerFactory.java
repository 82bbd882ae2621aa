/*
 * Builds a Facebook LoginManager by reading the Activity from its provider and passing it to
 * ActivityModule, with a null check on the returned manager.
 */
package com.vallarel.quizapp.di;

import android.app.Activity;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideLoginManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginManager get() {
    // The Activity is fetched on each call, so every get goes through the module method again.
    return provideLoginManager(activityProvider.get());
  }

  public static ActivityModule_ProvideLoginManagerFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideLoginManagerFactory(activityProvider);
  }

  public static LoginManager provideLoginManager(Activity activity) {
    // A null from the module becomes an exception here rather than a null LoginManager.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideLoginManager(activity));
  }
}
