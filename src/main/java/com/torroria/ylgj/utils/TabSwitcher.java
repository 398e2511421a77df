package com.torroria.ylgj.utils;

import android.app.Activity;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one of a set of tab buttons checked. A tap on a tab first asks the listener
 * (beforeTabChanged; true keeps the current tab), then checks the tapped one, unchecks the others
 * and reports each change (afterTabChanged). checked(id) switches from code without asking.
 */
public class TabSwitcher implements CompoundButton.OnCheckedChangeListener {

    private final List<CompoundButton> mButtons = new ArrayList<>();
    private CompoundButton mCurrent;
    private OnTabCheckedChangedListener mListener;
    private boolean mUpdating;

    public void init(Activity activity, int... ids) {
        mButtons.clear();
        for (int id : ids) {
            CompoundButton button = activity.findViewById(id);
            if (button == null) {
                continue;
            }
            mButtons.add(button);
            button.setOnCheckedChangeListener(this);
            if (button.isChecked() && mCurrent == null) {
                mCurrent = button;
            }
        }
    }

    public void setListener(OnTabCheckedChangedListener listener) {
        mListener = listener;
    }

    /** The tab checked now, or null. */
    public CompoundButton getCurrent() {
        return mCurrent;
    }

    /**
     * Checks the tab with this id (unless it is the current one) and reports the change.
     */
    public void checked(int id) {
        for (CompoundButton button : mButtons) {
            if (button.getId() == id) {
                switchTo(button);
                return;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (mUpdating) {
            return;
        }
        if (!isChecked) {
            // The current tab stays checked until another one takes its place.
            if (button == mCurrent) {
                setSilently(button, true);
            }
            return;
        }
        if (button == mCurrent) {
            return;
        }
        if (mListener != null && mListener.beforeTabChanged(button, true)) {
            setSilently(button, false);
            if (mCurrent != null) {
                setSilently(mCurrent, true);
            }
            return;
        }
        switchTo(button);
    }

    private void switchTo(CompoundButton button) {
        if (button == mCurrent && button.isChecked()) {
            return;
        }
        CompoundButton previous = mCurrent;
        mUpdating = true;
        for (CompoundButton other : mButtons) {
            if (other != button && other.isChecked()) {
                other.setChecked(false);
            }
        }
        button.setChecked(true);
        mUpdating = false;
        mCurrent = button;
        if (mListener != null) {
            if (previous != null && previous != button) {
                mListener.afterTabChanged(previous, false);
            }
            mListener.afterTabChanged(button, true);
        }
    }

    private void setSilently(CompoundButton button, boolean checked) {
        mUpdating = true;
        button.setChecked(checked);
        mUpdating = false;
    }

    /**
     * Told of tab changes.
     */
    public interface OnTabCheckedChangedListener {
        /** Asked before a tapped tab becomes current; true keeps the current tab. */
        boolean beforeTabChanged(CompoundButton button, boolean isChecked);

        /** Told after a tab was checked (isChecked true) or unchecked. */
        void afterTabChanged(CompoundButton button, boolean isChecked);
    }
}
