/*
 * Dagger factory for the Sunmi QR code scanner. get() takes a Context from its provider and passes
 * it to SunmiL2sPhoneModel.INSTANCE.provideSunmiQrCodeScanner. create() only stores the provider,
 * so no Context is needed until a scanner is requested.
 */
package com.ixdetix.covidenz.di;

import android.content.Context;

import com.ixdetix.sunmil2sphone.SunmiQrCodeScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Sunmi QR code scanner from SunmiL2sPhoneModel.
 */
public final class SunmiL2sPhoneModel_ProvideSunmiQrCodeScannerFactory implements Factory<SunmiQrCodeScanner> {
  private final Provider<Context> contextProvider;

  public SunmiL2sPhoneModel_ProvideSunmiQrCodeScannerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SunmiQrCodeScanner get() {
    return provideSunmiQrCodeScanner(contextProvider.get());
  }

  public static SunmiL2sPhoneModel_ProvideSunmiQrCodeScannerFactory create(
      Provider<Context> contextProvider) {
    return new SunmiL2sPhoneModel_ProvideSunmiQrCodeScannerFactory(contextProvider);
  }

  public static SunmiQrCodeScanner provideSunmiQrCodeScanner(Context context) {
    // A null scanner from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(SunmiL2sPhoneModel.INSTANCE.provideSunmiQrCodeScanner(context));
  }
}
