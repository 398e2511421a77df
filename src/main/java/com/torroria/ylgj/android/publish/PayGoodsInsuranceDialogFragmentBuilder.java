package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Builder for the {@link PayGoodsInsuranceDialogFragment} fragment.
 */
public final class PayGoodsInsuranceDialogFragmentBuilder {
  /**
   * These keys must match the ones read in injectArguments: "initChecked", "tag" and
   * "cacheResult".
   */
  private final Bundle mArguments;

  public PayGoodsInsuranceDialogFragmentBuilder(boolean initChecked, @NonNull String tag) {
    mArguments = new Bundle();
    mArguments.putBoolean("initChecked", initChecked);
    mArguments.putString("tag", tag);
  }

  @NonNull
  public static PayGoodsInsuranceDialogFragment newPayGoodsInsuranceDialogFragment(boolean initChecked,
      @NonNull String tag) {
    // Shorthand for the case with no cached result.
    return new PayGoodsInsuranceDialogFragmentBuilder(initChecked, tag).build();
  }

  /**
   * Optional. When it is absent, mCacheResult stays null and the form opens empty.
   */
  public PayGoodsInsuranceDialogFragmentBuilder cacheResult(@NonNull PayGoodsInsuranceDialogFragment.Result cacheResult) {
    mArguments.putSerializable("cacheResult", cacheResult);
    return this;
  }

  /**
   * Copies the arguments set with this builder into the annotated fields of the given fragment.
   *
   * @param target The Fragment whose annotated fields are filled from its arguments.
   */
  public static final void injectArguments(@NonNull PayGoodsInsuranceDialogFragment target) {
    // Throws IllegalStateException when the bundle or either required key is missing. cacheResult
    // is read only when present.
    Bundle arguments = target.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!arguments.containsKey("initChecked")) {
      throw new IllegalStateException("required argument initChecked is not set");
    }
    target.mInitChecked = arguments.getBoolean("initChecked");

    if (arguments != null && arguments.containsKey("cacheResult")) {
      target.mCacheResult = (PayGoodsInsuranceDialogFragment.Result) arguments.getSerializable("cacheResult");
    }

    if (!arguments.containsKey("tag")) {
      throw new IllegalStateException("required argument tag is not set");
    }
    target.mTag = arguments.getString("tag");
  }

  @NonNull
  public PayGoodsInsuranceDialogFragment build() {
    PayGoodsInsuranceDialogFragment fragment = new PayGoodsInsuranceDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets this builder's arguments on an existing fragment instance and returns it.
   */
  @NonNull
  public <F extends PayGoodsInsuranceDialogFragment> F build(@NonNull F fragment) {
    // Replaces any arguments the fragment already had.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
