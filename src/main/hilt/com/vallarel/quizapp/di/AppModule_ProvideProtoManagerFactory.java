/*
 * Builds the ProtoManager from a Context drawn from its provider. The Context is passed to
 * AppModule, and a null result is rejected.
 */
package com.vallarel.quizapp.di;

import android.content.Context;

import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "java:S1319",
    "java:S1192",
    "java:S6548"
})
public final class AppModule_ProvideProtoManagerFactory implements Factory<ProtoManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideProtoManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProtoManager get() {
    // Reads the Context on each call; one shared ProtoManager depends on scoping applied outside
    // this factory.
    return provideProtoManager(contextProvider.get());
  }

  public static AppModule_ProvideProtoManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideProtoManagerFactory(contextProvider);
  }

  public static ProtoManager provideProtoManager(Context context) {
    // Callers holding a Context can use this static path directly and skip the provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProtoManager(context));
  }
}
