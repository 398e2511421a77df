package com.torroria.hzd.host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.AuthPageActivity;
import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.usercenter.ui.VeriyLoginActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.SplashActivity;
import com.torroria.ylgj.android.advert.AdvertDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.BindException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Issue 31's walk on a small phone (360 x 740 dp), by touch alone from the launcher: the splash
 * opens the main screen, where the start-up advert (come with the server's answer over the privacy
 * consent) is closed, the consent agreed to and the beginner's guide stepped through; then the
 * bottom tabs, publishing last, which asks a signed-out user to sign in: the one-key page, its
 * 验证码登录 the SMS sign-in page, and its 下一步 the SMS-code page. On each window on top, every shown
 * control (clickable, long-clickable, a field or a check box) must be more than 0 px wide and high,
 * lie in the window (in a scrolling list or pager, the list must) and take a touch at its centre
 * itself, or through a view inside or around it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SmallPhoneWalkTest {

    private static final int[] TABS = {R.id.rb_home, R.id.rb_find_car, R.id.rb_mall, R.id.rb_mine, R.id.rb_publish};

    /** A text each tab's page shows once the server has answered, or null. */
    private static final String[] LOADED = {"张师傅", null, "耐磨钢丝子午线轮胎 12R22.5", "点击登录", null};

    private final List<String> faults = new ArrayList<>();

    /** The server stand-in this test started, or null when another sandbox's answers on the port. */
    private BackendServer server;

    @After
    public void closeScreens() {
        Screens.closeAll();
        // Native graphics run in a sandbox of their own: the tests of the others start theirs anew.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theScreensNearTheStartTakeEveryTouch() throws Exception {
        try {
            server = BackendServer.ensureStarted();
        } catch (BindException inUse) {
            // started by a test of another sandbox in this JVM: the app reaches it all the same
        }
        Application app = RuntimeEnvironment.getApplication();
        Screens.open(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainFragmentActivity main = Screens.next(MainFragmentActivity.class);
        ModulesServer.until("the start-up advert",
                () -> main.getSupportFragmentManager().findFragmentByTag(AdvertDialogFragment.TAG) != null);
        touch(main, R.id.iv_close);
        touch(main, R.id.act_agree_btn);
        for (int step = 1; step <= 5; step++) {
            touch(main, R.id.bt1);
        }
        for (int i = 0; i < TABS.length; i++) {
            String text = LOADED[i];
            touch(main, TABS[i]);
            View window = main.getWindow().getDecorView();
            ModulesServer.until(text, () -> text == null || Screens.find(window, text) != null);
        }
        AuthPageActivity oneKey = Screens.next(AuthPageActivity.class);
        touch(top(oneKey), Screens.find(top(oneKey), "验证码登录"));
        LoginActivity phone = Screens.next(LoginActivity.class);
        ((EditText) phone.findViewById(R.id.ed_input_phone)).setText("13312345678");
        touch(phone, R.id.btn_next);
        View code = top(Screens.next(VeriyLoginActivity.class));
        check(code, code);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The window on top of the screen: the dialog it showed last, or its own. */
    private static View top(Activity screen) {
        try {
            return Screens.dialog(screen);
        } catch (AssertionError noDialog) {
            return screen.getWindow().getDecorView();
        }
    }

    private void touch(Activity screen, int id) {
        View control = top(screen).findViewById(id);
        assertNotNull(screen.getResources().getResourceEntryName(id) + " is on top", control);
        touch(top(screen), control);
    }

    /** Checks the window's controls, then touches the control at its centre, as a finger does. */
    private void touch(View window, View control) {
        Screens.idle();
        check(window, window);
        Rect at = rect(control);
        View taker = taker(window, at.centerX(), at.centerY());
        assertTrue(String.join("\n", faults) + "\ncannot touch " + name(control) + ": " + name(taker),
                around(control, taker) || around(taker, control));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at.centerX(), at.centerY(), 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        Screens.idle();
    }

    /** Notes each shown control that is 0 px, lies off the window or does not take a touch at its centre. */
    private void check(View window, View view) {
        if (!view.isShown()) {
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(window, ((ViewGroup) view).getChildAt(i));
        }
        if (!view.isClickable() && !view.isLongClickable() && !(view instanceof EditText)
                && !(view instanceof CompoundButton)) {
            return;
        }
        Rect at = rect(view);
        View area = view;
        boolean inSight = true;
        for (View up = view; up != window; up = (View) up.getParent()) {
            if (up instanceof ScrollView || up instanceof NestedScrollView || up instanceof RecyclerView
                    || up instanceof AbsListView || up instanceof ViewPager || up instanceof HorizontalScrollView) {
                area = up;
                inSight &= rect(up).contains(at.centerX(), at.centerY());
            }
        }
        View taker = taker(window, at.centerX(), at.centerY());
        if (at.isEmpty()) {
            faults.add("0 px: " + name(view));
        } else if (!new Rect(0, 0, window.getWidth(), window.getHeight()).contains(rect(area))) {
            faults.add("off the window: " + name(view) + (area == view ? "" : " in " + name(area)));
        } else if (inSight && !around(view, taker) && !around(taker, view)) {
            faults.add("covered: " + name(view) + " by " + name(taker));
        }
    }

    /**
     * The view a touch at the point goes to, as ViewGroup.dispatchTouchEvent finds it: among the
     * shown children holding the point, the last drawn first, the first that takes it (deepest
     * first); else the view itself when clickable.
     */
    private static View taker(View view, int x, int y) {
        List<View> children = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            children.add(0, ((ViewGroup) view).getChildAt(i));
        }
        children.sort(Comparator.comparing(View::getZ).reversed());
        for (View child : children) {
            View taker = child.getVisibility() == View.VISIBLE && rect(child).contains(x, y)
                    ? taker(child, x, y) : null;
            if (taker != null) {
                return taker;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** True when the inner view is the outer one or lies in it. */
    private static boolean around(View outer, View inner) {
        return inner != null
                && (inner == outer || inner.getParent() instanceof View && around(outer, (View) inner.getParent()));
    }

    /** Where the view lies in its window, in px. */
    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        // ids made at run time have no name
        String id = view.getId() != View.NO_ID && view.getId() >>> 24 != 0
                ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        Rect at = rect(view);
        return view.getClass().getSimpleName() + id + (view instanceof TextView ? " '" + ((TextView) view).getText()
                + "'" : "") + " [" + at.left + "," + at.top + " " + at.width() + "x" + at.height() + "]";
    }
}
