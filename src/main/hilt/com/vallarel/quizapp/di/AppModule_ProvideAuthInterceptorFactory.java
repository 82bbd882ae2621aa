/*
 * Creates the AuthInterceptor from two dependencies, a ProtoManager and a CoroutineScope, each
 * drawn from its own provider when get is called. Both values go straight to
 * AppModule.provideAuthInterceptor, and a null return is turned into an exception. The static
 * create and provideAuthInterceptor methods let callers either keep a factory or call the module
 * path directly with values already in hand.
 */
package com.vallarel.quizapp.di;

import com.vallarel.quizapp.api.interceptors.AuthInterceptor;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "java:S1319",
    "java:S1192",
    "java:S6548"
})
public final class AppModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<ProtoManager> protoManagerProvider;

  // The scope handed to the interceptor comes from this provider, so the interceptor shares
  // whichever CoroutineScope binding the graph supplies.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public AppModule_ProvideAuthInterceptorFactory(Provider<ProtoManager> protoManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.protoManagerProvider = protoManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Both providers are read on every call and nothing is kept between calls, so any single
    // shared interceptor comes from scoping outside this class.
    return provideAuthInterceptor(protoManagerProvider.get(), coroutineScopeProvider.get());
  }

  public static AppModule_ProvideAuthInterceptorFactory create(
      Provider<ProtoManager> protoManagerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new AppModule_ProvideAuthInterceptorFactory(protoManagerProvider, coroutineScopeProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(ProtoManager protoManager,
      CoroutineScope coroutineScope) {
    // Throws if AppModule returns null, so injection sites never receive a null interceptor.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthInterceptor(protoManager, coroutineScope));
  }
}
