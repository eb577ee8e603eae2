/*
 * Runs UsbDeviceManager, with its scanner, permission requester and printer factory, against
 * Robolectric's UsbManager extended by UsbHostShadow below, which records opened connections and
 * permission requests. Tests plug devices in by updating the shadow's device list and sending the
 * attach or detach broadcast. They answer permission requests by sending the recorded
 * PendingIntent, and read or write the shadow connections' data streams. The last test drives
 * PrinterImpl on its own and matches each printed form's bytes against regular expressions.
 */
package com.ixdetix.covidenz.data.usb

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Parcelable
import com.ixdetix.covidenz.data.printer.PrinterImpl
import com.ixdetix.covidenz.domain.model.PrinterContent
import com.ixdetix.testing.AppTesting.app
import com.ixdetix.testing.AppTesting.waitFor
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowUsbManager

/**
 * The system's USB service as these tests need it: it keeps the connections it opens, and the permission requests,
 * which a test answers as the user would.
 */
@Implements(UsbManager::class)
class UsbHostShadow : ShadowUsbManager() {
    /**
     * Keyed by device, so a test can reach the connection opened for it once it exists. It is
     * concurrent because tests poll it while other threads may be opening devices.
     */
    val opened = ConcurrentHashMap<UsbDevice, UsbDeviceConnection>()
    val requests = CopyOnWriteArrayList<Pair<UsbDevice, PendingIntent>>()

    @Implementation
    override fun openDevice(device: UsbDevice): UsbDeviceConnection = super.openDevice(device).also { opened[device] = it }

    /**
     * The request is only recorded, and nothing answers it until a test calls answer.
     */
    @Implementation
    fun requestPermission(device: UsbDevice, intent: PendingIntent) {
        requests += device to intent
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsbHostShadow::class])
class UsbDevicesTest {

    private val usb = app.getSystemService(Context.USB_SERVICE) as UsbManager
    private val host = Shadow.extract<UsbHostShadow>(usb)
    private val texts = CopyOnWriteArrayList<String>()
    /**
     * Volatile because the change callback may run on a different thread from the one waitFor
     * reads it on.
     */
    @Volatile private var printerChanges = 0
    /**
     * Both callbacks are set at construction, before any test starts scanning.
     */
    private val manager = UsbDeviceManager(UsbDevicesScanner(app, usb), UsbPermissionRequester(app, usb), PrinterImpl.Factory(usb, app.resources), usb)
        .apply {
            setTextReadCallback { texts += it }
            setPrinterChangeCallback { printerChanges++ }
        }

    /** A device with a bulk IN endpoint of 8-byte packets and a bulk OUT endpoint, as a USB serial port or printer has. */
    private fun device(maker: String): UsbDevice {
        val usbInterface = UsbInterface(0, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0).apply {
            setEndpoints(arrayOf<Parcelable>(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 8, 0), UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        }
        val configuration = UsbConfiguration(1, "default", 0, 50).apply { setInterfaces(arrayOf<Parcelable>(usbInterface)) }
        // The maker string goes into the device path, which keeps devices apart, and into the
        // manufacturer name that decides whether permission is asked for.
        return UsbDevice.Builder("/dev/bus/usb/001/$maker", 1, 2, 0, 0, 0, maker, "USB device", "1.0", arrayOf(configuration), "1", false, false, false, false, false)
            .build(IUsbSerialReader.Default())
    }

    private fun plug(device: UsbDevice, attached: Boolean) {
        // The shadow's device list changes before the broadcast, so a receiver that queries the
        // manager sees the new state.
        if (attached) shadowOf(usb).addOrUpdateUsbDevice(device, false) else shadowOf(usb).removeUsbDevice(device)
        app.sendBroadcast(Intent(if (attached) UsbManager.ACTION_USB_DEVICE_ATTACHED else UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
    }

    /** Answers the permission request for [device] as the system does when the user has chosen. */
    private fun answer(device: UsbDevice, granted: Boolean) {
        waitFor { host.requests.any { it.first == device } }
        // The first request recorded for the device is answered with the device and grant extras a
        // permission reply carries.
        host.requests.first { it.first == device }.second.send(
            app, 0, Intent().putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted)
        )
    }

    @Test
    fun `a scanner plugged in is asked permission for, its serial lines reach the callback until it is unplugged`() {
        runBlocking { manager.startScanning() }
        val scanner = device("NETUM")
        plug(scanner, attached = true)
        answer(scanner, granted = true)
        val line = "HC1:NCFOXN%TS3DHC0QKK1"
        // three packets of 8 bytes
        waitFor { runCatching { shadowOf(host.opened.getValue(scanner)).writeIncomingData("$line\r\n".toByteArray()) }.isSuccess }
        waitFor { texts.isNotEmpty() }
        Thread.sleep(600) // past the 500 ms flush that a partial packet set

        plug(scanner, attached = false)
        // no one reads the connection any more
        waitFor { runCatching { shadowOf(host.opened.getValue(scanner)).writeIncomingData(ByteArray(0)) }.isFailure }
        // The CR LF is stripped, and the line arrives exactly once, even after the flush interval
        // has passed.
        assertEquals(listOf(line), texts)
    }

    @Test
    fun `devices of unknown makers are not asked permission for`() {
        // Both devices are attached before scanning starts, so the scan itself must find them,
        // with no broadcast. Only WCM is asked for permission.
        shadowOf(usb).addOrUpdateUsbDevice(device("Some Mouse Maker"), false)
        shadowOf(usb).addOrUpdateUsbDevice(device("WCM"), false)
        runBlocking { manager.startScanning() }
        assertEquals(listOf("WCM"), host.requests.map { it.first.manufacturerName })
    }

    @Test
    fun `a scanner refused permission is not opened, a printer granted it becomes the printer`() {
        runBlocking { manager.startScanning() }
        val scanner = device("WCM")
        val printer = device("Printer")
        plug(scanner, attached = true)
        answer(scanner, granted = false)
        plug(printer, attached = true)
        answer(printer, granted = true)
        waitFor { printerChanges == 1 }
        assertTrue(manager.getPrinter() != null)
        // No connection was opened: the refused scanner never was, and becoming the printer did
        // not open one either.
        assertEquals(emptySet<UsbDevice>(), host.opened.keys)
    }

    @Test
    fun `each form prints its texts, date and time, names, logo and QR code`() {
        val device = device("Printer")
        val printer = PrinterImpl.Factory(usb, app.resources).create(device)
        fun printed(content: PrinterContent): String {
            // print runs on its own thread because it cannot finish until this thread reads the
            // output.
            val printing = thread { printer.print(content) }
            // the connection holds 1024 bytes: read them while the print goes on, up to the cut that ends it
            waitFor { runCatching { shadowOf(host.opened.getValue(device)).outgoingDataStream.available() > 0 }.getOrDefault(false) }
            val stream = shadowOf(host.opened.getValue(device)).outgoingDataStream
            val bytes = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            // Reads chunk by chunk until the text ends with the cut. Decoding as ISO-8859-1 keeps
            // each byte as one character.
            while (!bytes.toString(Charsets.ISO_8859_1).endsWith("\u001DVB\u0000")) bytes.write(buffer, 0, stream.read(buffer))
            printing.join()
            return bytes.toString(Charsets.ISO_8859_1)
        }
        // The date comes from today, while the time is matched as any two digits each, since it is
        // read at print time.
        val date = "Datum : ${LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))} \\d\\d:\\d\\d\n"
        val names = "\u001Ba\u0000Vorname : \u001BE\u0001Erika\u001BE\u0000\n\u001Ba\u0000Nachname : \u001BE\u0001Mustermann\u001BE\u0000"
        val logo = "\u001Ba\u0001\u001Dv0\u0000\u000C\u0000\u0020\u0000"
        val qrCode = "\u001Ba\u0001\u001Dv0\u0000\u0014\u0000\u009F\u0000"
        // The filled forms must contain the names block, and the empty guest form an empty
        // first-name line. Re-entry forms carry no QR code, and the empty re-entry form has the
        // cut right after the date line, with no newline.
        val forms = mapOf(
            PrinterContent.Form("Erika", "Mustermann") to listOf("Gästeregistrierung", date + names, logo, qrCode),
            PrinterContent.EmptyForm to listOf("Gästeregistrierung", date, "Vorname : \n", logo, qrCode),
            PrinterContent.ReEntryForm("Erika", "Mustermann") to listOf("Wiedereintrittskarte", date + names, logo),
            PrinterContent.EmptyReEntryForm to listOf("Wiedereintrittskarte", date.dropLast(1) + "\u001DV", logo),
        )
        for ((form, parts) in forms) {
            val text = printed(form)
            // Each part is a regular expression searched anywhere in the text, so the order of
            // parts is not checked. The message names the form and the part that failed.
            parts.forEach { assertTrue("$form: $it", Regex(it).containsMatchIn(text)) }
        }
    }
}
