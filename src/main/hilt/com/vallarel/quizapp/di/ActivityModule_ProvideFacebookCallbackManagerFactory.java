/*
 * Supplies a Facebook CallbackManager from ActivityModule. The provider method takes no inputs, so
 * one shared factory instance serves every request, while each get call still asks the module
 * anew.
 */
package com.vallarel.quizapp.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideFacebookCallbackManagerFactory implements Factory<CallbackManager> {
  @Override
  public CallbackManager get() {
    return provideFacebookCallbackManager();
  }

  public static ActivityModule_ProvideFacebookCallbackManagerFactory create() {
    // Returns the single instance kept in InstanceHolder. The holder class is only initialized on
    // first access, which makes creation lazy without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static CallbackManager provideFacebookCallbackManager() {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideFacebookCallbackManager());
  }

  private static final class InstanceHolder {
    private static final ActivityModule_ProvideFacebookCallbackManagerFactory INSTANCE = new ActivityModule_ProvideFacebookCallbackManagerFactory();
  }
}
