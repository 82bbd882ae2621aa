/*
 * Builds LeaderboardViewModel instances. The factory holds one Provider for each constructor
 * dependency. Each get() call takes a value from both providers and passes them through
 * newInstance, repository first and ProtoManager second. create only stores the two providers, so
 * neither dependency is resolved until get() runs.
 */
package com.vallarel.quizapp.ui.home.leaderboard;

import com.vallarel.quizapp.data.repositories.LeaderboardRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardViewModel_Factory implements Factory<LeaderboardViewModel> {
  private final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public LeaderboardViewModel_Factory(
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public LeaderboardViewModel get() {
    // Both providers are queried on every call, and newInstance always uses new, so each call
    // returns a separate view model and nothing is cached here.
    return newInstance(leaderboardRepositoryProvider.get(), protoManagerProvider.get());
  }

  public static LeaderboardViewModel_Factory create(
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new LeaderboardViewModel_Factory(leaderboardRepositoryProvider, protoManagerProvider);
  }

  public static LeaderboardViewModel newInstance(LeaderboardRepository leaderboardRepository,
      ProtoManager protoManager) {
    return new LeaderboardViewModel(leaderboardRepository, protoManager);
  }
}
