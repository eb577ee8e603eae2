/*
 * Declares the single hook that injects a LoginActivity's dependencies.
 */
package com.ixdetix.covidenz.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
