package com.torroria.new_ylgj.base.manager;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

/**
 * Back navigation over the fragments an MvpActivity keeps on its back stack: the back key pops a
 * fragment while there is one, and a named fragment can be returned to.
 */
public class SFragmentManager {

    private final FragmentActivity mActivity;

    public SFragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    private FragmentManager manager() {
        return mActivity.getSupportFragmentManager();
    }

    /** Pops back to the entry named tagName (kept on the stack); false when there is none. */
    public boolean backToFragment(String tagName) {
        FragmentManager fm = manager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (tagName.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(tagName, 0);
                return true;
            }
        }
        return false;
    }

    /** Pops the top fragment; false when the back stack is empty. */
    public boolean goBack() {
        FragmentManager fm = manager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    /** Handles the back key by popping a fragment; true when it did. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && goBack();
    }
}
