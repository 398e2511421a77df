package com.torroria.new_ylgj.base;

import android.os.Bundle;

import com.torroria.ylgj.data.DataLayer;

/**
 * Presenter side of the new_ylgj MVP screens: gets the screen's DataLayer, keeps its state across
 * re-creation and is destroyed with the screen.
 */
public interface SP {

    void setDataLayer(DataLayer dataLayer);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void destroy();
}
