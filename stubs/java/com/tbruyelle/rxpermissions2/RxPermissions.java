package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions), which no registry
 * serves. request() asks Android for the runtime permissions still missing, through a headless
 * fragment of the activity, and emits once: true when every permission is granted, else false.
 */
public class RxPermissions {

    static final String TAG = "RxPermissionsFragment";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits true at once when all permissions are already granted; otherwise asks for the missing
     * ones when subscribed (on the main thread) and emits the answer. An activity that is not a
     * FragmentActivity cannot receive the answer and gets an error.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mActivity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else if (!(mActivity instanceof FragmentActivity)) {
                    emitter.onError(new IllegalStateException("RxPermissions needs a FragmentActivity"));
                } else {
                    permissionsFragment((FragmentActivity) mActivity)
                            .request(missing.toArray(new String[0]), emitter);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private static RxPermissionsFragment permissionsFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
