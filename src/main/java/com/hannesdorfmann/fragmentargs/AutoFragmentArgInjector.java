/*
 * Picks the argument reader for a fragment by comparing the fragment's exact class name with each
 * of four fragment classes in turn.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * The injector FragmentArgs.inject looks up by name: hands each @FragmentWithArgs fragment to its
 * Builder's injectArguments, which reads the fragment's arguments Bundle into its @Arg fields.
 * Other fragments are left alone.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  @Override
  public void inject(Object target) {

    // A null target fails here with a NullPointerException.
    Class<?> targetClass = target.getClass();
    // Canonical names match only the exact class, so a subclass of one of these fragments gets no
    // injection. A class with no canonical name, such as an anonymous one, gives null and matches
    // none.
    String targetName = targetClass.getCanonicalName();

    if ( com.torroria.ylgj.android.publish.CarRequirementDialogFragment.class.getCanonicalName().equals(targetName) ) {
      com.torroria.ylgj.android.publish.CarRequirementDialogFragmentBuilder.injectArguments( ( com.torroria.ylgj.android.publish.CarRequirementDialogFragment ) target);
      // Returns after the first match, because at most one of the four names can equal targetName.
      return;
    }

    if ( com.torroria.ylgj.android.publish.GoodsPhotoDialogFragment.class.getCanonicalName().equals(targetName) ) {
      com.torroria.ylgj.android.publish.GoodsPhotoDialogFragmentBuilder.injectArguments( ( com.torroria.ylgj.android.publish.GoodsPhotoDialogFragment ) target);
      return;
    }

    if ( com.torroria.ylgj.android.publish.PayGoodsInsuranceDialogFragment.class.getCanonicalName().equals(targetName) ) {
      com.torroria.ylgj.android.publish.PayGoodsInsuranceDialogFragmentBuilder.injectArguments( ( com.torroria.ylgj.android.publish.PayGoodsInsuranceDialogFragment ) target);
      return;
    }

    if ( com.torroria.ylgj.android.publish.RemarkDialogFragment.class.getCanonicalName().equals(targetName) ) {
      com.torroria.ylgj.android.publish.RemarkDialogFragmentBuilder.injectArguments( ( com.torroria.ylgj.android.publish.RemarkDialogFragment ) target);
      return;
    }

  }
}
