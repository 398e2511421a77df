package com.torroria.hzd.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroria.hzd.server.BackendServer;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A user's way through the screens in the jobs' tests: the app opened from its launcher to the
 * main screen (privacy notice already accepted), the screen the last tap opened, the texts a
 * screen shows and taps on list rows and dialog buttons.
 */
public final class Screens {

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    private Screens() {
    }

    /**
     * Opens the app from its launcher, as the user does (the server stand-in up), and returns the
     * main screen it leads to.
     */
    public static MainFragmentActivity launch() throws Exception {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        return opened(MainFragmentActivity.class);
    }

    /**
     * Starts the screen that the app asked to open next (waiting for the app's answer that opens
     * it), which must be of the class given. The system's permission requests on the way are
     * passed over.
     */
    public static <A extends Activity> A opened(Class<A> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Await.until(() -> {
            while (shadowOf(app).peekNextStartedActivity() != null
                    && shadowOf(app).peekNextStartedActivity().getComponent() == null) {
                shadowOf(app).getNextStartedActivity();
            }
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(screen, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CONTROLLERS.put(c.get(), c);
        return c.get();
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    public static void returnTo(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(new Intent(caller, done.getClass()), shadowOf(done).getResultCode(),
                shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen is covered by another and then shows again, as when the user comes back to it. */
    public static void comeBackTo(Activity screen) {
        CONTROLLERS.get(screen).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the view shows, in order, joined by spaces (laid out on a phone-sized screen). */
    public static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        StringBuilder all = new StringBuilder();
        collect(root, all);
        return all.toString();
    }

    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(all.length() > 0 ? " " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** Taps the view and lets the app handle the tap (ButterKnife takes one tap a looper turn). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's row at the position, as a finger on it does. */
    public static void tapRow(RecyclerView list, int position) {
        texts(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's row that shows the text. */
    public static void tapRow(RecyclerView list, String text) {
        texts(list);
        View v = find(list, text);
        assertNotNull(text + " is in the list", v);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps the button with the text in the dialog shown last (waiting for the app to show it). */
    public static void tapInDialog(String button) throws Exception {
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button) != null);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    /** The shown view whose text is the one given, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
