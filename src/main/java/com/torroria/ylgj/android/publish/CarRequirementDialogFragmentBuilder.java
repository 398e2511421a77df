/*
 * Builds the dialog with its two required arguments, the cached Result and the event tag, and
 * later copies them into the fragment's fields. injectArguments throws IllegalStateException
 * unless both keys are present, though "cacheResult" may hold null.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CarRequirementDialogFragmentBuilder {
  /**
   * One Bundle is shared by every fragment built from this builder instance.
   */
  private final Bundle mArguments = new Bundle();

  public CarRequirementDialogFragmentBuilder(@NonNull CarRequirementDialogFragment.Result cacheResult, @NonNull String tag) {
    mArguments.putSerializable("cacheResult", cacheResult);
    mArguments.putString("tag", tag);
  }

  @NonNull
  public static CarRequirementDialogFragment newCarRequirementDialogFragment(
      @NonNull CarRequirementDialogFragment.Result cacheResult, @NonNull String tag) {
    return new CarRequirementDialogFragmentBuilder(cacheResult, tag).build();
  }

  /**
   * Reads "cacheResult" first and then "tag". A missing key throws IllegalStateException before
   * any later field is set.
   */
  public static final void injectArguments(@NonNull CarRequirementDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("cacheResult")) {
      throw new IllegalStateException("required argument cacheResult is not set");
    }
    fragment.mCacheResult = (CarRequirementDialogFragment.Result) args.getSerializable("cacheResult");

    if (!args.containsKey("tag")) {
      throw new IllegalStateException("required argument tag is not set");
    }
    fragment.mTag = args.getString("tag");
  }

  @NonNull
  public CarRequirementDialogFragment build() {
    CarRequirementDialogFragment fragment = new CarRequirementDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CarRequirementDialogFragment> F build(@NonNull F fragmentInc) {
    fragmentInc.setArguments(mArguments);
    return fragmentInc;
  }
}
