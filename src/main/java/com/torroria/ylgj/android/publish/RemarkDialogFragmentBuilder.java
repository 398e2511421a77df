/*
 * Collects the dialog's arguments in a Bundle under the keys "initChecked", "tag" and
 * "cacheResult", and attaches that Bundle to a new or given RemarkDialogFragment. injectArguments
 * reads the same keys back into the fragment's @Arg fields and throws when a required key is
 * absent.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class RemarkDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Both required arguments are stored here, so any fragment built from this builder passes
   * injectArguments.
   */
  public RemarkDialogFragmentBuilder(boolean initChecked,@NonNull String tag) {
      mArguments.putBoolean("initChecked",initChecked);
      mArguments.putString("tag",tag);
  }

  @NonNull
  public static RemarkDialogFragment newRemarkDialogFragment(boolean initChecked,@NonNull String tag) {
    return new RemarkDialogFragmentBuilder(initChecked,tag).build();
  }

  /**
   * Optional argument; returns this so calls can be chained.
   */
  public RemarkDialogFragmentBuilder cacheResult(@NonNull RemarkDialogFragment.Result cacheResult) {
    mArguments.putSerializable("cacheResult", cacheResult);
    return this;
  }

  /**
   * Throws IllegalStateException when there is no Bundle or a required key is missing. initChecked
   * is checked before tag, so a Bundle missing both reports initChecked. mCacheResult is only
   * assigned when its key is present.
   */
  public static final void injectArguments(@NonNull RemarkDialogFragment f) {
    Bundle args = f.getArguments();
    if (args==null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("initChecked")) {
      throw new IllegalStateException("required argument initChecked is not set");
    }
    f.mInitChecked = args.getBoolean("initChecked");
    if (args!=null&&args.containsKey("cacheResult")) {
      f.mCacheResult = (RemarkDialogFragment.Result) args.getSerializable("cacheResult");
    }
    if (!args.containsKey("tag")) {
      throw new IllegalStateException("required argument tag is not set");
    }
    f.mTag = args.getString("tag");
  }

  @NonNull
  public RemarkDialogFragment build() {
    RemarkDialogFragment fragment = new RemarkDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

    @NonNull
    public <F extends RemarkDialogFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
