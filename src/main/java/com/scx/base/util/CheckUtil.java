package com.scx.base.util;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks used before touching contexts, lists, maps and files.
 */
public class CheckUtil {

    private CheckUtil() {
    }

    /** True when there is no context to use: null, or an activity that is finishing or gone. */
    public static boolean checkContextNull(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public static boolean checkListIsEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean checkMapIsEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean checkFileExits(File file) {
        return file != null && file.exists();
    }
}
