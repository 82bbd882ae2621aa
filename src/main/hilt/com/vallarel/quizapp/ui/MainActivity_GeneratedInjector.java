/*
 * Declares the component hook that injects MainActivity's fields on request.
 */
package com.vallarel.quizapp.ui;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
