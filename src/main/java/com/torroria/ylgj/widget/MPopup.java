package com.torroria.ylgj.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * Pop-up windows of the old publish screens: a choice list (a grid or list inside a content view)
 * shown at a window position; tapping an item reports it and closes the pop-up, tapping outside
 * closes it.
 */
public class MPopup {

    /** Gives the list inside the pop-up's content and hears which item was tapped. */
    public interface AdapterViewCallback {
        AdapterView getAdapterView();

        void onItemClicked(View parent, int position);
    }

    private MPopup() {
    }

    /**
     * Shows content in a pop-up of width x height (or MATCH_PARENT / WRAP_CONTENT) whose top-left
     * corner sits at window position (x, y) over parent's window.
     */
    public static PopupWindow showAdapterViewPopup(Context context, View parent, View content, int width, int height,
                                                   float x, float y, final AdapterViewCallback callback) {
        final PopupWindow popup = new PopupWindow(content, width, height, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AdapterView adapterView = callback.getAdapterView();
        if (adapterView != null) {
            adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> list, View item, int position, long id) {
                    callback.onItemClicked(item, position);
                    popup.dismiss();
                }
            });
        }
        popup.showAtLocation(parent, Gravity.TOP | Gravity.START, (int) x, (int) y);
        return popup;
    }
}
