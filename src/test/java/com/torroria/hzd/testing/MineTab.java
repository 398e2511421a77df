package com.torroria.hzd.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torroria.hzd.R;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's Mine tab as a person reaches it (the privacy consent already given), and its
 * menu tiles tapped by their word.
 */
public final class MineTab {

    private MineTab() {
    }

    /** Opens the main screen, taps 我的 and returns the tab's page. */
    public static View open() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        return main.getSupportFragmentManager().findFragmentByTag(MineFragment2.TAG).getView();
    }

    /** Taps the view and returns the screen it starts. */
    public static Intent tap(View view) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Scrolls the menu to the tile showing the word, taps it and returns the screen it starts. */
    public static Intent tapTile(View mine, String word) {
        RecyclerView menu = mine.findViewById(R.id.rv);
        for (int at = 0; at < menu.getAdapter().getItemCount(); at++) {
            menu.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (Words.of(menu.getChildAt(i)).equals(word)) {
                    return tap(menu.getChildAt(i));
                }
            }
        }
        throw new AssertionError("no tile " + word);
    }
}
