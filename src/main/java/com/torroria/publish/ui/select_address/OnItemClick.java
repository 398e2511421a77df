package com.torroria.publish.ui.select_address;

/**
 * Told which row of the POI search list was tapped.
 */
public interface OnItemClick {
    void OnitemClick(int position);
}
