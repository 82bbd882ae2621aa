/*
 * Supplies a ComponentActivity to the dependency graph. It takes the Activity from an injected
 * provider and passes it through ActivityModule's provider method, then checks that the result is
 * not null.
 */
package com.vallarel.quizapp.di;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideComponentActivityFactory implements Factory<ComponentActivity> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideComponentActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ComponentActivity get() {
    // The Activity is read again on every get call and nothing is cached, so the result follows
    // whatever the Activity provider returns at that moment.
    return provideComponentActivity(activityProvider.get());
  }

  public static ActivityModule_ProvideComponentActivityFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideComponentActivityFactory(activityProvider);
  }

  public static ComponentActivity provideComponentActivity(Activity activity) {
    // checkNotNullFromProvides throws if the module method returns null, so a null
    // ComponentActivity never leaves this factory.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideComponentActivity(activity));
  }
}
