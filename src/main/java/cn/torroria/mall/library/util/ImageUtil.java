package cn.torroria.mall.library.util;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.torroria.mall.library.MallConfig;

/**
 * Loads the mall's pictures through the app's image loader. A relative path is read against the
 * picture base the app gave (apiOSS).
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    public static void load(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        MallConfig config = MallConfig.get();
        if (config.getImageLoader() != null) {
            config.getImageLoader().load(imageView, resolve(config.getApiOSS(), url), 0, 0);
        }
    }

    static String resolve(String base, String url) {
        if (url.contains(":") || TextUtils.isEmpty(base)) {
            return url;
        }
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        return base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url;
    }
}
