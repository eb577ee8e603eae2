/*
 * Exception whose fixed message tells the user the license is invalid.
 */
package com.ixdetix.bless.licensing.validation

class InvalidLicensingException :
    Exception("License invalid, please contact www.licensing-vendor.example for valid license")
