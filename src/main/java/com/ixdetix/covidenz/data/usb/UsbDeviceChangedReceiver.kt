/*
 * Turns USB attach and detach broadcasts into calls to suspend callbacks, which receive the
 * UsbDevice taken from the intent. Each callback runs in a coroutine while goAsync keeps the
 * broadcast open. Other actions are ignored.
 */
package com.ixdetix.covidenz.data.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UsbDeviceChangedReceiver(
    private val onDeviceAttached: suspend (UsbDevice) -> Unit,
    private val onDeviceDetached: suspend (UsbDevice) -> Unit
) : BroadcastReceiver() {

    /**
     * With no dispatcher given, coroutines run on Dispatchers.Default, and the SupervisorJob keeps
     * one failing callback from cancelling the scope for later broadcasts.
     */
    private val scope = CoroutineScope(SupervisorJob())

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                (intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice).also { device ->
                    doAsync { onDeviceAttached.invoke(device) }
                }
            }
            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                (intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice).also { device ->
                    doAsync { onDeviceDetached.invoke(device) }
                }
            }
        }
    }

    private fun doAsync(function: suspend () -> Unit) {
        // goAsync must be called before onReceive returns, so it is taken here on the calling
        // thread rather than inside the coroutine.
        val pendingResult = goAsync()
        scope.launch {
            function()
            pendingResult.finish()
        }
    }


}
