package cn.torroria.mall.library.util;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.torroria.mall.library.R;

/**
 * Gives a pull-to-refresh layout the mall's look: the spinner in the primary colour.
 */
public final class RefreshLayoutUtil {

    private RefreshLayoutUtil() {
    }

    public static void setUp(SwipeRefreshLayout layout) {
        if (layout == null) {
            return;
        }
        layout.setColorSchemeColors(ContextCompat.getColor(layout.getContext(), R.color.torroria_primary_color));
    }
}
