package com.ixdetix.bless.connection.retry

/**
 * Interface to provide events of when the countdown should run and when it should stop.
 */
interface RetryResultCallback {
    /**
     * This callback should be called every time to perform an action after a fixed interval of a
     * scheduled countdown.
     * @param interval - The current actual interval.
     */
    fun onAction(interval: Long)

    /**
     * This callback should be called to notify when the countdown has terminated.
     */
    fun onFinished()
}
