/*
 * Builds RemoveAdsViewModel instances from a single ProtoManager provider. get() resolves the
 * provider on each call and passes the result through newInstance to the constructor. create
 * stores the provider without resolving it.
 */
package com.vallarel.quizapp.ui.home.quiz.ads;

import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAdsViewModel_Factory implements Factory<RemoveAdsViewModel> {
  private final Provider<ProtoManager> protoManagerProvider;

  public RemoveAdsViewModel_Factory(Provider<ProtoManager> protoManagerProvider) {
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public RemoveAdsViewModel get() {
    // Each call returns a new view model.
    return newInstance(protoManagerProvider.get());
  }

  public static RemoveAdsViewModel_Factory create(Provider<ProtoManager> protoManagerProvider) {
    return new RemoveAdsViewModel_Factory(protoManagerProvider);
  }

  public static RemoveAdsViewModel newInstance(ProtoManager protoManager) {
    return new RemoveAdsViewModel(protoManager);
  }
}
