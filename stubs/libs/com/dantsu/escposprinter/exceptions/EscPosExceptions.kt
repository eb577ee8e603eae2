package com.dantsu.escposprinter.exceptions

/*
 * Stand-in for the exceptions of the ESC/POS printer library com.dantsu.escposprinter, which no registry here serves:
 * the four that the app names, thrown by the stand-in EscPosPrinter and UsbConnection.
 */

class EscPosBarcodeException(message: String?) : Exception(message)

class EscPosConnectionException(message: String?) : Exception(message)

class EscPosEncodingException(message: String?) : Exception(message)

class EscPosParserException(message: String?) : Exception(message)
