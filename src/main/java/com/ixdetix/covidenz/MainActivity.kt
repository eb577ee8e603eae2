/*
 * Ties two registrations to the activity's lifetime. onCreate starts the configuration load,
 * registers the network listener and subscribes the receiver to a local broadcast. onDestroy
 * undoes both registrations, in reverse order, before calling super.
 */
package com.ixdetix.covidenz

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixdetix.covidenz.login.LoginActivity
import com.ixdetix.covidenz.networking.monitoring.NetworkConnectionListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the navigation graph. While it lives, it follows the network state and brings the login
 * screen when the upload found the session gone.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var networkConnectionListener: NetworkConnectionListener

    private val viewModel: MainViewModel by viewModels()

    private val tokenChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Opening login and then finishing this activity removes MainActivity from the back
            // stack, so Back does not return to it.
            startActivity(Intent(context, LoginActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel.loadConfiguration()
        networkConnectionListener.register()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(tokenChangedReceiver, IntentFilter(TOKEN_CHANGED_FILTER))
    }

    override fun onDestroy() {
        // Without this, the broadcast manager would keep the receiver after destruction, and
        // through it this activity, since the receiver calls the activity's startActivity and
        // finish.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenChangedReceiver)
        networkConnectionListener.unregister()
        super.onDestroy()
    }

    companion object {
        /**
         * A sender reaches the receiver only by broadcasting this exact action through
         * LocalBroadcastManager.
         */
        private const val TOKEN_CHANGED_FILTER = "TOKEN_CHANGED_FILTER"
    }
}
