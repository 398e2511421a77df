package cn.torroria.mall.library.util;

import com.google.gson.Gson;

/**
 * The one Gson the mall (and the app's screens that borrow it) reads and writes JSON with.
 */
public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson get() {
        return GSON;
    }
}
