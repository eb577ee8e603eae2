/*
 * Asks the user for USB permission per device and hands the answer to a suspend callback. check
 * stores the callback keyed by device, registers the receiver when the first request becomes
 * pending, and asks UsbManager to broadcast the result through a PendingIntent. The receiver
 * removes the matching callback, unregisters itself once no requests remain, and runs the callback
 * in its own coroutine scope. Calling check again for a device still awaiting an answer replaces
 * its earlier callback.
 */
package com.ixdetix.covidenz.data.usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UsbPermissionRequester @Inject constructor(
    private val context: Context,
    private val usbManager: UsbManager,
) {
    companion object {
        private val INTENT_FILTER = IntentFilter(ACTION_USB_PERMISSION)
        const val ACTION_USB_PERMISSION = "com.ixdetix.covidenz.USB_PERMISSION"
    }

    /**
     * Lookup depends on UsbDevice equality between the stored device and the one parceled back in
     * the result intent.
     */
    private val callbacks = mutableMapOf<UsbDevice, suspend (Boolean) -> Unit>()

    private val usbPermissionReceiver = object : BroadcastReceiver() {
        // SupervisorJob keeps one failing callback from cancelling other pending ones.
        private val scope = CoroutineScope(SupervisorJob())
        override fun onReceive(context: Context, intent: Intent) {
            if (ACTION_USB_PERMISSION == intent.action) {
                val permissionGranted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                val callback = callbacks.remove(device)
                // Removal comes first, so answering the last pending request leaves the map empty
                // and unregisters the receiver.
                if (callbacks.isEmpty()) {
                    context.unregisterReceiver(this)
                }
                if (callback != null) {
                    // Launched because onReceive cannot suspend.
                    scope.launch { callback.invoke(permissionGranted) }
                } else {
                    Log.w(this::class.simpleName, "Permission was not requested for ${device?.manufacturerName}")
                }
            }
        }
    }

    fun check(device: UsbDevice, onResult: suspend (Boolean) -> Unit) {
        // Registers only on the change from no pending requests to one, matching the unregister in
        // onReceive.
        if (callbacks.isEmpty()) {
            context.registerReceiver(usbPermissionReceiver, INTENT_FILTER)
        }
        callbacks[device] = onResult
        usbManager.requestPermission(device, getUsbPermissionPendingIntent())
    }

    private fun getUsbPermissionPendingIntent(): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            0,
            Intent(ACTION_USB_PERMISSION).setPackage(context.packageName),
            PendingIntent.FLAG_MUTABLE,
        )
}
