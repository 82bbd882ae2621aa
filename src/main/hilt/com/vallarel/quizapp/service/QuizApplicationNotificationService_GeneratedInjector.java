/*
 * Declares the hook a component implements to inject fields into
 * QuizApplicationNotificationService.
 */
package com.vallarel.quizapp.service;

public interface QuizApplicationNotificationService_GeneratedInjector {
  void injectQuizApplicationNotificationService(
      QuizApplicationNotificationService quizApplicationNotificationService);
}
