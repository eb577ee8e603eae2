package com.ixdetix.covidenz

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixdetix.covidenz.login.LoginActivity

/**
 * Holds the fragment's view binding between onCreateView and onDestroyView, and sends the user to
 * the login screen when a fragment that needs a login finds none.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    protected val binding: VB get() = _binding!!

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Fragments that need a logged-in user answer from their view model.
     */
    open fun isUserLoggedIn(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateViewBinding(inflater, container).also { _binding = it }.root

    override fun onResume() {
        super.onResume()
        if (!isUserLoggedIn()) {
            // Clearing the task drops the back stack, so Back from the login screen cannot return
            // here.
            startActivity(Intent(requireContext(), LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here rather than kept.
        _binding = null
    }
}
