package com.youth.banner.listener;

/**
 * Stand-in for banner 1.4's OnBannerListener (com.youth.banner): told the position of the slide
 * tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
