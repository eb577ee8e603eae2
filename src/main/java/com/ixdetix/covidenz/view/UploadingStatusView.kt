/*
 * Custom layout showing an upload status icon. setState goes through a one-second throttle to
 * update, which skips repeats, swaps the drawable and spins the icon while uploading. The view is
 * its own coroutine scope on the main dispatcher, so throttled updates run on the UI thread and
 * are cancelled once the view leaves the window.
 */
package com.ixdetix.covidenz.view

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdetix.covidenz.R
import com.ixdetix.covidenz.domain.logD
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class UploadingStatusView : ConstraintLayout, CoroutineScope {
    /**
     * SupervisorJob stops one failed child from cancelling the scope, and immediate dispatch runs
     * at once when already on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
    private val coroutineThrottling = CoroutineThrottling(::update, 1000, this)

    private lateinit var statusIcon: ImageView
    private var rotateAnimation: ObjectAnimator? = null
    /**
     * Starts as UPLOADED, so a first UPLOADED push changes nothing on screen.
     */
    private var previousShownState = State.UPLOADED

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_upload_status, this)
        layoutTransition = LayoutTransition()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // statusIcon is only assigned here, and update reads it, so this callback must have run
        // first.
        statusIcon = findViewById(R.id.status_icon)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the scope and drops any pending throttled update; the scope stays cancelled
        // afterwards.
        cancel()
    }

    fun setState(state: State) {
        coroutineThrottling.pushValue(state)
    }

    private fun update(state: State) {
        logD(this, "UploadingStatusView.update(State), status is ${state.name}")
        if (previousShownState == state) {
            return
        }
        previousShownState = state
        statusIcon.setImageResource(getIconRes(state))
        handleAnimationOfStateChange(state)
    }

    private fun handleAnimationOfStateChange(state: State) {
        if (state == State.UPLOADING) {
            animateUploadingIcon()
        } else {
            // Rotation is only reset if an animation was started at some point.
            rotateAnimation?.let {
                it.cancel()
                statusIcon.rotation = 0f
            }
        }
    }

    private fun animateUploadingIcon() {
        // Rotates to 360 degrees over one second, repeating forever at constant speed until the
        // state leaves UPLOADING.
        ObjectAnimator.ofFloat(statusIcon, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.also {
            rotateAnimation = it
            it.start()
        }
    }
}
