/*
 * Fills the injected field of a ManualFormFragment. create stores a provider of
 * SelectableManualProofTypeMapper. injectMembers fetches one mapper per call and writes it
 * straight into the fragment through the static helper.
 */
package com.ixdetix.covidenz.form;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualFormFragment_MembersInjector implements MembersInjector<ManualFormFragment> {
  private final Provider<SelectableManualProofTypeMapper> selectableManualProofTypeMapperProvider;

  public ManualFormFragment_MembersInjector(
      Provider<SelectableManualProofTypeMapper> selectableManualProofTypeMapperProvider) {
    this.selectableManualProofTypeMapperProvider = selectableManualProofTypeMapperProvider;
  }

  public static MembersInjector<ManualFormFragment> create(
      Provider<SelectableManualProofTypeMapper> selectableManualProofTypeMapperProvider) {
    return new ManualFormFragment_MembersInjector(selectableManualProofTypeMapperProvider);
  }

  @Override
  public void injectMembers(ManualFormFragment instance) {
    // Must run before the fragment reads the mapper. Until then the field keeps whatever value the
    // fragment gave it.
    injectSelectableManualProofTypeMapper(instance, selectableManualProofTypeMapperProvider.get());
  }

  public static void injectSelectableManualProofTypeMapper(ManualFormFragment instance,
      SelectableManualProofTypeMapper selectableManualProofTypeMapper) {
    // Writes the field directly, so the field cannot be private and has to be reachable from this
    // package.
    instance.selectableManualProofTypeMapper = selectableManualProofTypeMapper;
  }
}
