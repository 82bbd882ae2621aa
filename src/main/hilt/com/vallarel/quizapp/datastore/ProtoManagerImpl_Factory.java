/*
 * Creates ProtoManagerImpl objects for dependency injection: each get() call asks the held
 * provider for a Context and passes it to newInstance, which builds a new object.
 */
package com.vallarel.quizapp.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProtoManagerImpl_Factory implements Factory<ProtoManagerImpl> {
  // Read only inside get(), so the Context is fetched again for every object built.
  private final Provider<Context> contextProvider;

  public ProtoManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProtoManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ProtoManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new ProtoManagerImpl_Factory(contextProvider);
  }

  public static ProtoManagerImpl newInstance(Context context) {
    return new ProtoManagerImpl(context);
  }
}
