/*
 * Builds LoginViewModel instances for Dagger from two interactor providers held as fields. The get
 * method is the instance path and pulls a fresh value from each provider on every call. The static
 * create method wraps providers into a factory, and newInstance builds a view model directly from
 * ready interactors.
 */
package com.ixdetix.covidenz.login;

import com.ixdetix.covidenz.domain.interactor.GetLoginStatusInteractor;
import com.ixdetix.covidenz.domain.interactor.LoginInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<GetLoginStatusInteractor> getLoginStatusInteractorProvider;

  public LoginViewModel_Factory(Provider<LoginInteractor> loginInteractorProvider,
      Provider<GetLoginStatusInteractor> getLoginStatusInteractorProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
    this.getLoginStatusInteractorProvider = getLoginStatusInteractorProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call asks both providers again, so whether interactors are shared depends on how the
    // providers are scoped.
    return newInstance(loginInteractorProvider.get(), getLoginStatusInteractorProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<GetLoginStatusInteractor> getLoginStatusInteractorProvider) {
    return new LoginViewModel_Factory(loginInteractorProvider, getLoginStatusInteractorProvider);
  }

  /**
   * Argument order matches the LoginViewModel constructor: login interactor first, status
   * interactor second.
   */
  public static LoginViewModel newInstance(LoginInteractor loginInteractor,
      GetLoginStatusInteractor getLoginStatusInteractor) {
    return new LoginViewModel(loginInteractor, getLoginStatusInteractor);
  }
}
