package com.torroria.hzd.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroria.hzd.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test (surefire runs it only when named with -Dtest=StartApp):
 * starts the server stand-in, then the app as Android does, through the manifest's Application
 * and its launcher activity, follows the screens it opens until one stays, and writes that screen
 * to target/screenshots/start.png with its visible texts printed. When the privacy consent is up,
 * it also accepts it as a person would and writes the main screen to start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** How long the app is given to answer, after each step, for its requests to come back. */
    private static final long SETTLE_MS = 4000;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.ensureStarted();
        System.out.println("[start] server stand-in on http://localhost:" + server.port() + "/");

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        Activity screen = null;
        Intent next = launch;
        // Follows the screens the app opens, as the system would start them.
        for (int i = 0; next != null && i < 5; i++) {
            // An implicit intent, like the launcher one, is resolved through the package manager.
            // An explicit intent that does not resolve falls back to its component's class name.
            ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
            String name = target != null ? target.activityInfo.name : next.getComponent().getClassName();
            System.out.println("[start] opening " + name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // setup() takes the activity through create, start, resume and visible, so its views
            // are laid out before settle() runs.
            screen = Robolectric.buildActivity(cls, next).setup().get();
            settle();
            // This is the intent the app asked the system to start during the last screen's
            // settle; null means the screen opened nothing more.
            next = shadowOf(app).getNextStartedActivity();
            // A screen that starts another but is not finishing counts as the screen reached. One
            // that finishes, as a splash handing over would, is followed instead. The loop stops
            // after at most five screens.
            if (next != null && !screen.isFinishing()) {
                break;
            }
        }
        // next is still set here either after the break or when the five-screen cap ran out.
        if (next != null) {
            System.out.println("[start] the screen also asked to open " + next.getComponent());
        }
        System.out.println("[start] screen reached: " + screen.getClass().getName());
        shoot(screen, "start.png");

        // Only the dialogs of showing DialogFragments are searched, not the activity's own window.
        View agree = dialogView(screen, "act_agree_btn");
        if (agree != null) {
            System.out.println("[start] accepting the privacy consent");
            agree.performClick();
            settle();
            shoot(screen, "start-main.png");
        }
    }

    private static void settle() throws InterruptedException {
        // The loop uses wall-clock time, not the looper's virtual clock, so that replies arriving
        // from other threads get handled. Each call makes at most 80 idle passes of 50 ms within
        // the 4 s.
        long end = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Draws the screen and the dialogs over it into one PNG and prints the texts they show. */
    private static void shoot(Activity screen, String fileName) throws IOException {
        View root = screen.getWindow().getDecorView();
        // The bitmap matches the activity window; at w360dp and xhdpi (2x) it is 720 px wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<View> windows = new ArrayList<>();
        windows.add(root);
        for (Dialog dialog : dialogs(screen)) {
            View decor = dialog.getWindow().getDecorView();
            canvas.save();
            // Each dialog is drawn centred over the activity. For example, a 600x400 decor on a
            // 720x1280 root is shifted by (60, 440).
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
            windows.add(decor);
        }
        File dir = new File("target/screenshots");
        // The result of mkdirs is ignored: an existing folder is fine, and a real failure shows up
        // as the FileOutputStream's exception.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x"
                + bitmap.getHeight() + ")");
        System.out.println("[start] visible texts:");
        for (View window : windows) {
            printTexts(window);
        }
    }

    private static List<Dialog> dialogs(Activity screen) {
        List<Dialog> found = new ArrayList<>();
        if (screen instanceof FragmentActivity) {
            // Only fragments added directly to the activity's support manager are looked at. A
            // DialogFragment nested in another fragment's child manager is not found.
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    found.add(((DialogFragment) f).getDialog());
                }
            }
        }
        return found;
    }

    private static View dialogView(Activity screen, String idName) {
        // The id is resolved by name at run time, against the activity's own package.
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        for (Dialog dialog : dialogs(screen)) {
            View v = dialog.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped, and line breaks become spaces so each text prints on one
            // line.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
