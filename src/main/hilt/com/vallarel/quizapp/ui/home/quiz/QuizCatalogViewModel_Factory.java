/*
 * Builds QuizCatalogViewModel instances. Four Providers, one for each constructor dependency, are
 * stored when the factory is built. Each get() resolves all four and forwards them through
 * newInstance in the constructor's parameter order: catalog repository, user repository,
 * like/unlike repository, then ProtoManager. create only stores the providers, so resolving them
 * waits until get().
 */
package com.vallarel.quizapp.ui.home.quiz;

import com.vallarel.quizapp.data.repositories.LikeUnlikeQuizRepository;
import com.vallarel.quizapp.data.repositories.QuizCatalogRepository;
import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizCatalogViewModel_Factory implements Factory<QuizCatalogViewModel> {
  private final Provider<QuizCatalogRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LikeUnlikeQuizRepository> likeUnlikeQuizRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public QuizCatalogViewModel_Factory(Provider<QuizCatalogRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LikeUnlikeQuizRepository> likeUnlikeQuizRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.likeUnlikeQuizRepositoryProvider = likeUnlikeQuizRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public QuizCatalogViewModel get() {
    // The four providers are called left to right on each call. A provider that builds a new
    // object per call therefore gives each view model its own dependency, and the returned view
    // model is always a new object.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get(), likeUnlikeQuizRepositoryProvider.get(), protoManagerProvider.get());
  }

  public static QuizCatalogViewModel_Factory create(
      Provider<QuizCatalogRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LikeUnlikeQuizRepository> likeUnlikeQuizRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new QuizCatalogViewModel_Factory(repositoryProvider, userRepositoryProvider, likeUnlikeQuizRepositoryProvider, protoManagerProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without a
   * factory instance. The argument order must match the constructor, because the three repository
   * parameters differ only by type.
   */
  public static QuizCatalogViewModel newInstance(QuizCatalogRepository repository,
      UserRepository userRepository, LikeUnlikeQuizRepository likeUnlikeQuizRepository,
      ProtoManager protoManager) {
    return new QuizCatalogViewModel(repository, userRepository, likeUnlikeQuizRepository, protoManager);
  }
}
