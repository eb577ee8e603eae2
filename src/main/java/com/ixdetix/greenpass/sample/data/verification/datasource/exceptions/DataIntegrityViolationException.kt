/*
 * Signals a data integrity violation as an IOException carrying a required message.
 */
package com.ixdetix.greenpass.sample.data.verification.datasource.exceptions

import java.io.IOException

class DataIntegrityViolationException(
    override val message: String
) : IOException(message)
