/*
 * Turns broadcasts carrying scanned QR-Code bytes into a Flow: each collection registers its own
 * receiver, forwards each matching broadcast's byte extra, and unregisters once the collector
 * stops.
 */
package com.ixdetix.sunmil2sphone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A QR-Code scanner listening to [SunmiBroadcastReceiverScanner.INTENT_ACTION] broadcasts.
 */
class SunmiBroadcastReceiverScanner @Inject constructor(private val context: Context) :
    SunmiQrCodeScanner {

    companion object {

        /**
         * The [Intent.getAction] for incoming intents with scanned QR-Codes
         */
        private const val INTENT_ACTION = "com.ixdetix.covidenzcheck.ACTION_DATA_CODE_RECEIVED"

        /**
         * The [Intent] extra containing the scanned QR-Code bytes
         */
        private const val EXTRA_KEY = "source_byte"
    }

    override fun listenQrCodes(): Flow<ByteArray?> =
        callbackFlow {

            val receiver: BroadcastReceiver = object : BroadcastReceiver() {

                override fun onReceive(context: Context?, intent: Intent) {
                    if (intent.action == INTENT_ACTION) {
                        // Yields null when the intent lacks the extra, which is why the flow's
                        // element type is nullable.
                        val scanned = intent.getByteArrayExtra(EXTRA_KEY)
                        // trySend never suspends inside onReceive; if the channel buffer is full,
                        // the code is dropped.
                        trySend(scanned)
                    }
                }
            }

            context.registerReceiver(receiver, IntentFilter(INTENT_ACTION))

            // Suspends the producer until cancellation and then unregisters; callbackFlow fails if
            // the block returns without awaitClose.
            awaitClose {
                context.unregisterReceiver(receiver)
            }
        }
}
