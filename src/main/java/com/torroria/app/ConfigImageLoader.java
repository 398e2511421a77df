package com.torroria.app;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torroria.common.config.ConfigModuleCommon;

/**
 * Loads list pictures and portraits into image views with Glide. The position of the row is
 * passed along by the lists; loading does not depend on it.
 */
public class ConfigImageLoader implements ConfigModuleCommon.ImageLoader {

    private static final ConfigImageLoader INSTANCE = new ConfigImageLoader();

    private ConfigImageLoader() {
    }

    public static ConfigImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImg(ImageView view, String url, int position) {
        if (view == null) {
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    @Override
    public void loadPortrait(ImageView view, String url, int position) {
        loadImg(view, url, position);
    }
}
