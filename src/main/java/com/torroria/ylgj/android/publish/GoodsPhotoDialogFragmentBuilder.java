/*
 * Creates GoodsPhotoDialogFragment instances with their arguments in a Bundle, and reads that
 * Bundle back into the fragment's @Arg fields. The constructor writes the two required keys, the
 * chained setters add the optional photo URLs, and build attaches the Bundle. injectArguments is
 * the reverse step: it throws when the Bundle or a required key is missing, and copies the
 * optional URLs only when their keys are present. The key strings here must match the ones
 * injectArguments reads.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GoodsPhotoDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public GoodsPhotoDialogFragmentBuilder(@NonNull String callbackTag, boolean initChecked) {
    mArguments.putString("callbackTag", callbackTag);
    mArguments.putBoolean("initChecked", initChecked);
  }

  @NonNull
  public static GoodsPhotoDialogFragment newGoodsPhotoDialogFragment(@NonNull String callbackTag,
      boolean initChecked) {
    return new GoodsPhotoDialogFragmentBuilder(callbackTag, initChecked).build();
  }

  @NonNull
  public GoodsPhotoDialogFragmentBuilder singlePhotoUrl(@NonNull String singlePhotoUrl) {
    mArguments.putString("singlePhotoUrl", singlePhotoUrl);
    return this;
  }


  @NonNull
  public GoodsPhotoDialogFragmentBuilder totalPhotoUrl(@NonNull String totalPhotoUrl) {
    mArguments.putString("totalPhotoUrl", totalPhotoUrl);
    return this;
  }


  /**
   * Reads the required keys first, so a Bundle without initChecked fails before callbackTag is
   * checked.
   */
  public static final void injectArguments(@NonNull GoodsPhotoDialogFragment f) {
    Bundle args = f.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("initChecked")) {
      throw new IllegalStateException("required argument initChecked is not set");
    }
    f.mInitChecked = (boolean) args.getBoolean("initChecked");


    if (!args.containsKey("callbackTag")) {
      throw new IllegalStateException("required argument callbackTag is not set");
    }
    f.mCallbackTag = (java.lang.String) args.getString("callbackTag");


    // Absent optional keys leave the fields as they were, which is null for a fresh fragment.
    if (args != null && args.containsKey("totalPhotoUrl")) {
      f.mTotalPhotoUrl = (java.lang.String) args.getString("totalPhotoUrl");
    }

    if (args != null && args.containsKey("singlePhotoUrl")) {
      f.mSinglePhotoUrl = (java.lang.String) args.getString("singlePhotoUrl");
    }

  }

  @NonNull
  public GoodsPhotoDialogFragment build() {
    GoodsPhotoDialogFragment fragment = new GoodsPhotoDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends GoodsPhotoDialogFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
