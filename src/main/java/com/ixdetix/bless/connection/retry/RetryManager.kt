package com.ixdetix.bless.connection.retry

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Class which provide methods to schedule reattempts.
 */
class RetryManager(private val retryIntervals: Array<Long>, private val timeUnit: TimeUnit = TimeUnit.SECONDS) {

    private var retryNumber: AtomicInteger = AtomicInteger(0)
    private lateinit var callback: RetryResultCallback
    private val scheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    @Volatile private var scheduledFuture: ScheduledFuture<*>? = null

    /**
     * Negative intervals are dropped; zero stays and means an immediate retry. E.g. [2, -1, 0]
     * gives [2, 0].
     */
    private val positiveIntervals: Array<Long> by lazy {
        retryIntervals.filter {
            it >= 0
        }.toTypedArray()
    }
    private val _isRunning: AtomicBoolean = AtomicBoolean(false)
    val isRunning get() = _isRunning.get()

    /**
     * Starts the countdown of the first intervals supplied in [retryIntervals]
     * @param callback - a [RetryResultCallback] instance to receive events of when to action and stop.
     */
    fun startCountdown(callback: RetryResultCallback) {
        // getAndSet makes a second call while running do nothing, so the first callback is kept.
        if (!_isRunning.getAndSet(true)) {
            this.callback = callback
            retryNumber.set(0)
            if (positiveIntervals.isEmpty())
                // With no usable intervals the sequence finishes at once without any attempt.
                callback.onFinished()
            else
                next()
        }
    }

    private fun scheduleNext() {
        // The index advances when scheduling, so next() sees how many retries were already used.
        val interval = positiveIntervals[retryNumber.getAndIncrement()]
        scheduledFuture = scheduledExecutorService.schedule({
            callback.onAction(interval)
        }, interval, timeUnit)
    }

    private fun scheduleNextIfRunning() {
        // After stop, next() schedules nothing but still reports onFinished once intervals are
        // used up.
        if (_isRunning.get()) scheduleNext()
    }

    /**
     * Calls the next retry interval, if any. It schedules and executes a callback
     * @see RetryResultCallback.onAction
     */
    fun next() {
        // next() needs the callback from startCountdown; calling it first throws.
        if (!this::callback.isInitialized)
            throw IllegalStateException("Callback is not available, startCountdown(RetryResultCallback)" +
                    " should be called before")

        if (retryNumber.get()<positiveIntervals.size)
            scheduleNextIfRunning()
        else
            callback.onFinished()
    }

    /**
     * Unlocks and cancels the next retry interval, if currently locked.
     */
    fun stop() {
        // cancel(false) lets a retry that is already running finish.
        scheduledFuture?.cancel(false)
        scheduledFuture = null
        _isRunning.set(false)
    }

    /**
     * Unlocks and cancels the next retry interval, if currently locked, and then deconstruct
     * the scheduler, so it cannot be used again.
     */
    fun deconstruct() {
        stop()
        // After shutdown no further schedule is accepted, so this instance cannot be restarted.
        scheduledExecutorService.shutdown()
    }
}
