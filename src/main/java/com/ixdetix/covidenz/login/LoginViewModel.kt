/*
 * Connects the login screen to the two login interactors. isLoggedIn() answers synchronously,
 * while login() runs the credentials check in viewModelScope and reports only whether it threw.
 */
package com.ixdetix.covidenz.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdetix.covidenz.common.SingleLiveEvent
import com.ixdetix.covidenz.domain.interactor.GetLoginStatusInteractor
import com.ixdetix.covidenz.domain.interactor.LoginInteractor
import com.ixdetix.covidenz.domain.model.Credentials
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginInteractor: LoginInteractor,
    private val getLoginStatusInteractor: GetLoginStatusInteractor
) : ViewModel() {

    /**
     * True once the token is stored; false when the backend refused or could not be reached.
     */
    private val _loginResult = SingleLiveEvent<Boolean>()
    val loginResult: LiveData<Boolean> = _loginResult

    fun isLoggedIn() = getLoginStatusInteractor.execute()

    fun login(username: String, password: String) {
        viewModelScope.launch {
            // runCatching turns any exception into false and any normal return into true, and the
            // interactor's return value is discarded. viewModelScope runs on the main thread, so
            // setting value directly is allowed.
            _loginResult.value = runCatching {
                loginInteractor.execute(Credentials(username, password))
            }.isSuccess
        }
    }
}
