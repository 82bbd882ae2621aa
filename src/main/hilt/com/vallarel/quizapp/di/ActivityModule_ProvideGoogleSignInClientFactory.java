/*
 * Builds a GoogleSignInClient for the current Activity. get pulls the Activity from its provider
 * and hands it to ActivityModule, and a null result is rejected with an exception.
 */
package com.vallarel.quizapp.di;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideGoogleSignInClientFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // No caching happens here: every get call asks the module again. Whether one client is shared
    // depends on how this factory is scoped by whatever holds it.
    return provideGoogleSignInClient(activityProvider.get());
  }

  public static ActivityModule_ProvideGoogleSignInClientFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideGoogleSignInClientFactory(activityProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(Activity activity) {
    // Throws when ActivityModule returns null instead of passing a null client on.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideGoogleSignInClient(activity));
  }
}
