/*
 * Picks between the login form and the main screen at start-up. A stored login goes straight to
 * MainActivity; otherwise the form is shown, and each attempt either opens the main screen or
 * reveals the error text.
 */
package com.ixdetix.covidenz.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ixdetix.covidenz.MainActivity
import com.ixdetix.covidenz.common.gone
import com.ixdetix.covidenz.common.visible
import com.ixdetix.covidenz.databinding.ActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: goes on to the main screen when a token is stored, else asks for the credentials.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private val viewModel: LoginViewModel by viewModels()

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.isLoggedIn()) {
            openMainScreen()
            // Returns before inflation, so binding stays uninitialized on this path and nothing
            // below may touch it.
            return
        }
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnLogin.setOnClickListener { login() }
        viewModel.loginResult.observe(this) { success ->
            if (success) openMainScreen() else binding.tvLoginError.visible()
        }
    }

    private fun login() {
        // Clears a previous failure before the new attempt, so an old error is not shown while the
        // request runs.
        binding.tvLoginError.gone()
        viewModel.login(binding.etUsername.text.toString(), binding.etPassword.text.toString())
    }

    private fun openMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish() removes the login screen, so Back from the main screen does not return here.
        finish()
    }
}
