/*
 * Makes a method marked @Permission run only after its permissions are held. Woven code calls
 * aroundJoinPoint, which finds the host's activity and proceeds at once when nothing is missing.
 * Otherwise it adds a headless RequestFragment that asks the user and calls back into the aspect:
 * on grant the join point proceeds later, and on refusal refuse finds and reflectively calls the
 * host's marked refusal method. When permissions are missing, the woven caller always gets null
 * right away.
 */
package com.torroria.permissions.library;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.torroria.permissions.library.annotation.Permission;
import com.torroria.permissions.library.annotation.PermissionRefuse;
import com.torroria.permissions.library.annotation.PermissionRefuseExamination;
import com.torroria.permissions.library.bean.PermissionFailBean;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a method marked with {@link Permission} only once its permissions are granted. The woven
 * code of such a method hands its join point to {@link #aroundJoinPoint}: when the host already
 * holds the permissions the method proceeds at once; otherwise the host is asked for them, and on
 * grant the method proceeds, on refusal the host's {@link PermissionRefuse} method is called (or
 * its {@link PermissionRefuseExamination} method when the system will no longer ask).
 */
public class PermissionAspect {

    private static final String TAG = "PermissionAspect";
    /**
     * Tag under which every request fragment is added; it is never looked up, so each request adds
     * its own fragment.
     */
    private static final String FRAGMENT_TAG = "com.torroria.permissions.library.request";
    private static final PermissionAspect INSTANCE = new PermissionAspect();

    /**
     * Entry point the woven code uses to reach the aspect; the one instance has no fields, so all
     * requests share it.
     */
    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    /** Proceeds with the marked method once its permissions are granted. */
    public Object aroundJoinPoint(final ProceedingJoinPoint joinPoint) {
        // getThis is null for a static method; activityOf then returns null and the method runs
        // without asking.
        final Object host = joinPoint.getThis();
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Permission permission = method == null ? null : method.getAnnotation(Permission.class);
        Activity activity = activityOf(host);
        // A method without the annotation, or a fragment host that is not attached (getActivity is
        // null), runs straight away.
        if (permission == null || activity == null) {
            return proceed(joinPoint);
        }
        final String[] permissions = permission.permissions();
        if (missing(activity, permissions).isEmpty()) {
            return proceed(joinPoint);
        }
        // The request fragment needs a FragmentActivity; a plain Activity is never asked and goes
        // directly to the refusal path.
        if (!(activity instanceof FragmentActivity)) {
            refuse(host, activity, permissions);
            return null;
        }
        // The request is asynchronous: the caller gets null now, and the value returned by a later
        // proceed is dropped.
        RequestFragment.request((FragmentActivity) activity, permissions, new Callback() {
            @Override
            public void onResult(Activity requester, boolean granted) {
                if (granted) {
                    // Runs when the fragment gets the result; an exception from the method is
                    // thrown from this callback, not to the original caller.
                    proceed(joinPoint);
                } else {
                    refuse(host, requester, permissions);
                }
            }
        });
        return null;
    }

    /**
     * Rethrows unchecked throwables as they are and wraps checked ones in a RuntimeException,
     * because the callback cannot declare Throwable.
     */
    private static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    private static Activity activityOf(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        if (host instanceof android.app.Fragment) {
            return ((android.app.Fragment) host).getActivity();
        }
        return null;
    }

    /**
     * Keeps the order of the request; an empty permissions array yields an empty list, so the
     * method proceeds.
     */
    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing;
    }

    /**
     * Calls the host's refusal method: PermissionRefuseExamination when the system will not ask
     * again for a refused permission and the host has such a method, PermissionRefuse otherwise.
     */
    private static void refuse(Object host, Activity activity, String[] permissions) {
        // Set when any still-missing permission has no rationale to show. That is also true for a
        // permission that has never been asked, as on the plain-Activity path.
        boolean forGood = false;
        for (String p : missing(activity, permissions)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                forGood = true;
            }
        }
        Method target = null;
        if (forGood) {
            target = annotated(host.getClass(), PermissionRefuseExamination.class);
        }
        if (target == null) {
            target = annotated(host.getClass(), PermissionRefuse.class);
        }
        if (target == null) {
            return;
        }
        try {
            // Lets a private handler be called.
            target.setAccessible(true);
            // A one-parameter handler gets a PermissionFailBean; any other handler is called with
            // no arguments, and one with two or more parameters fails and ends up in the log
            // below.
            if (target.getParameterTypes().length == 1) {
                target.invoke(host, new PermissionFailBean());
            } else {
                target.invoke(host);
            }
        } catch (Exception e) {
            // A failing handler is logged and not rethrown.
            Log.e(TAG, "refusal callback failed", e);
        }
    }

    /**
     * Searches the class first and then its superclasses, stopping before Object.
     * getDeclaredMethods has no set order, so when a class has more than one marked method, which
     * one is returned is not fixed.
     */
    private static Method annotated(Class<?> type, Class<? extends Annotation> annotation) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(annotation)) {
                    return m;
                }
            }
        }
        return null;
    }

    interface Callback {
        void onResult(Activity activity, boolean granted);
    }

    /**
     * Headless fragment that asks the activity's user for permissions and reports the answer.
     */
    public static class RequestFragment extends Fragment {
        private static final String KEY_PERMISSIONS = "permissions";
        /**
         * Lets onRequestPermissionsResult ignore results for other requests.
         */
        private static final int REQUEST_CODE = 0x5e1;

        /**
         * Held only in memory, not in the arguments, so a fragment re-created by the system starts
         * with it null.
         */
        private Callback mCallback;

        static void request(FragmentActivity activity, String[] permissions, Callback callback) {
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            Bundle args = new Bundle();
            args.putStringArray(KEY_PERMISSIONS, permissions);
            fragment.setArguments(args);
            fragment.mCallback = callback;
            // commitAllowingStateLoss lets the fragment be added even after the activity has saved
            // its state. The transaction runs later, and onCreate then starts the request.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) {
                // Recreated without its caller: nothing to report to.
                remove();
                return;
            }
            // Calling requestPermissions on the fragment sends the result back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(getArguments().getStringArray(KEY_PERMISSIONS), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result, such as an interrupted request, counts as refused; otherwise every
            // single result must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // The callback and activity are read, and the callback cleared, before removal, so
            // that a second result cannot report twice.
            Callback callback = mCallback;
            Activity activity = getActivity();
            mCallback = null;
            remove();
            // Without an attached activity nothing is reported: the method neither proceeds nor
            // reaches its refusal handler.
            if (callback != null && activity != null) {
                callback.onResult(activity, granted);
            }
        }

        private void remove() {
            // getFragmentManager is null once the fragment is detached, and then there is nothing
            // to remove from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
