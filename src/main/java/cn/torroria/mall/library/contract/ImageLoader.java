package cn.torroria.mall.library.contract;

import android.widget.ImageView;

/**
 * Loads a picture into an image view for the mall; the app hands one in through
 * {@code MallConfig.Builder.loader}. The two numbers are the caller's hints (0 when it has none).
 */
public interface ImageLoader {

    void load(ImageView imageView, String url, int width, int height);
}
