package com.torroria.hzd.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torroria.ylgj.android.AppStartTest;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * What a user does on screen, for the job tests: opens the main screen (privacy consent given
 * earlier), picks a tab, reads the texts shown, taps the control that shows a text and follows the
 * screen the app opens.
 */
public final class Screens {

    private Screens() {
    }

    /** The main screen as the launcher leaves it, the consent accepted on an earlier start. */
    public static MainFragmentActivity main() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SHOW_AGREE_NOTICE", true).commit();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        idle();
        return main;
    }

    /** Taps the tab and returns its page. */
    public static Fragment tab(MainFragmentActivity main, int tab, String tag) {
        main.findViewById(tab).performClick();
        idle();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is shown", page);
        return page;
    }

    /** The visible texts under the view, in order, joined by spaces (lists laid out first). */
    public static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder all = new StringBuilder();
        AppStartTest.collect(root, all);
        return all.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The dialog the screen shows last, e.g. to read its texts or tap its buttons. */
    public static View dialog(Activity screen) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (owner == screen && shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog is shown on " + screen.getClass().getSimpleName());
    }

    /** The text of the toast shown last, a plain one or one with a view of its own; null if none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return toast.getView() == null ? null : texts(toast.getView());
    }

    /** Taps the control that shows the text: the text itself, or the nearest clickable around it. */
    public static void tap(View root, String text) {
        texts(root);
        View found = find(root, text);
        assertNotNull("\"" + text + "\" is shown", found);
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen the app asked to start last, which must be of the given class. */
    public static <A extends Activity> A opened(Class<A> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " is opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
