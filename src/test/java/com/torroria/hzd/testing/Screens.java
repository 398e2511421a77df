package com.torroria.hzd.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.shiporder.v.pdf.PdfDetailActivity;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the app as a user does: the main screen (the privacy consent given, the server stand-in
 * up), its tabs, a tap on a control or on the control that shows a text, and each screen the app
 * starts next, which the host records and this then opens with the intent the app gave it; the
 * texts a screen, its dialog or a toast shows; a screen's result handed back to its caller, a
 * screen shown again; a PDF the app shows is read back as text.
 */
public final class Screens {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static Application owner;

    private Screens() {
    }

    /** Leaves the screens opened here, newest first, as the user backing out does (they are destroyed). */
    public static void closeAll() {
        if (owner != RuntimeEnvironment.getApplication()) {
            OPENED.clear();
        }
        List<ActivityController<?>> opened = new ArrayList<>(OPENED);
        OPENED.clear();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** Starts the screen with the intent, as Android starts a manifest entry (closed by closeAll). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (owner != RuntimeEnvironment.getApplication()) {
            // Screens an earlier test opened (in its own Application) are not this test's to close.
            OPENED.clear();
            owner = RuntimeEnvironment.getApplication();
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        idle();
        return screen.get();
    }

    /** The main screen as the launcher leaves it once the privacy consent has been given. */
    public static MainFragmentActivity main() {
        try {
            BackendServer.ensureStarted();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SHOW_AGREE_NOTICE", true).commit();
        return open(MainFragmentActivity.class, null);
    }

    /** The main screen's Mine tab, once it has loaded the signed-in user. */
    public static MainFragmentActivity mine() {
        MainFragmentActivity main = main();
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        assertNotNull("the view to tap", view);
        view.performClick();
        idle();
    }

    /** Taps the tab and returns its page. */
    public static Fragment tab(MainFragmentActivity main, int tab, String tag) {
        main.findViewById(tab).performClick();
        idle();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is shown", page);
        return page;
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

    /**
     * Taps the control showing the text (or the row holding it, in a list the list's item) in the
     * window: fails when none shows it.
     */
    public static void tap(View window, String text) {
        View found = find(window, text);
        if (found == null) {
            // a list makes its rows as it is laid out
            texts(window);
            found = find(window, text);
        }
        assertNotNull("nothing shows " + text, found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            if (found.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) found.getParent();
                int position = list.getPositionForView(found);
                list.performItemClick(found, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            found = (View) found.getParent();
        }
        found.performClick();
        idle();
    }

    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Taps the list's row at the position, as a finger on it does. */
    public static void tapRow(RecyclerView list, int position) {
        texts(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the text in the dialog shown last (waiting for the app to show it). */
    public static void tapInDialog(String text) {
        ModulesServer.until("a dialog showing " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under the view, laid out on a phone's screen, joined by spaces. */
    public static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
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

    /**
     * Opens the PDF viewer the app started last, with the phone's storage mounted as on a device, and
     * returns the text of the document it downloaded.
     */
    public static String viewedPdf() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ViewGroup shown = next(PdfDetailActivity.class).findViewById(R.id.pdf1_content);
        File dir = new File(Environment.getExternalStorageDirectory(), "pdf/freight/order");
        // the viewer shows the document once all of it is written
        Await.until(() -> shown.getChildCount() > 0 && dir.listFiles().length == 1);
        try (PDDocument doc = Loader.loadPDF(dir.listFiles()[0])) {
            return new PDFTextStripper().getText(doc);
        }
    }

    /** Opens the next screen the app starts (waiting for the answer that starts it), which must be of the given class. */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        Intent intent = started();
        while (intent == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
            intent = started();
        }
        if (intent == null) {
            fail("no screen was started, " + type.getSimpleName() + " expected");
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The next screen of the app that was started, past the system's permission dialog, or null. */
    private static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    public static void returnTo(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(new Intent(caller, done.getClass()), shadowOf(done).getResultCode(),
                shadowOf(done).getResultIntent());
        idle();
    }

    /** The screen is covered by another and then shows again, as when the user comes back to it. */
    public static void comeBackTo(Activity screen) {
        for (ActivityController<?> c : OPENED) {
            if (c.get() == screen) {
                c.pause().stop().restart().start().resume();
                idle();
                return;
            }
        }
        fail(screen.getClass().getSimpleName() + " was not opened here");
    }
}
