/*
 * Base for full-screen dialog fragments. It wires view binding, event-bus binding and argument
 * injection when the view is created, and releases them when the dialog is dismissed. A
 * BehaviorProcessor carries lifecycle signals and emits RxLife.ON_DISMISS before anything is
 * unbound.
 */
package com.torroria.ylgj.android.base;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.mall.library.util.rx.RxLife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.lsxiao.tic.core.view.TicFullDialogFragment;

import io.reactivex.processors.BehaviorProcessor;

public abstract class BaseFullScreenDialogFragment extends TicFullDialogFragment {
    public static final String TAG = BaseFullScreenDialogFragment.class.getSimpleName();

    private Unbinder mButterKnifeUnbinder;
    /**
     * A BehaviorProcessor hands its latest value to each new subscriber, so a subscriber that
     * arrives after dismissal still sees ON_DISMISS.
     */
    private final BehaviorProcessor<Integer> behavior = BehaviorProcessor.create();
    private ApolloBinder mApolloBinder;

    public BehaviorProcessor<Integer> getBehavior() {
        return behavior;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds against getRootView() rather than the view argument. All binding and injection run
        // before super.onViewCreated, so fields and arguments are ready by the time the parent
        // runs.
        mButterKnifeUnbinder = ButterKnife.bind(this, getRootView());
        mApolloBinder = Apollo.bind(this);
        FragmentArgs.inject(this);

        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Setting scaledDensity to density makes sp sizes scale exactly like dp, so text ignores
        // the system font-size setting. For example, with density 2.0 and font scale 1.3, 14sp
        // becomes 28px instead of about 36px.
        metrics.scaledDensity = metrics.density;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Emitted first, so subscribers can stop their work while views and receivers are still
        // bound.
        behavior.onNext(RxLife.ON_DISMISS);
        // Each unbind is wrapped on its own, so a failure in one never blocks the other or
        // super.onDismiss.
        try {
            if (mButterKnifeUnbinder != null) {
                mButterKnifeUnbinder.unbind();
                mButterKnifeUnbinder = null;
            }
        } catch (Exception e) {
        }
        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
            }
        } catch (Exception e) {
        }
        super.onDismiss(dialog);
    }
}
