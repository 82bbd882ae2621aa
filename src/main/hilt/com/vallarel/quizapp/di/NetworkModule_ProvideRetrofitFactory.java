/*
 * Assembles the Retrofit instance from an OkHttpClient and a Converter.Factory, each taken from
 * its own provider. Both are handed to NetworkModule.provideRetrofit, and a null return is turned
 * into an exception.
 */
package com.vallarel.quizapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "java:S1319",
    "java:S1192",
    "java:S6548"
})
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  // Holds the converter used for request and response bodies. Which converter it is depends
  // entirely on the binding that feeds this provider.
  private final Provider<Converter.Factory> factoryProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> factoryProvider) {
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each get asks both providers and builds through NetworkModule again, so any reuse of one
    // Retrofit comes from scoping elsewhere.
    return provideRetrofit(clientProvider.get(), factoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> factoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(clientProvider, factoryProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client, Converter.Factory factory) {
    // Throws if the module returns null, so no caller receives a null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(client, factory));
  }
}
