package com.torroria.new_ylgj.base;

import android.os.Bundle;

import com.torroria.ylgj.data.DataLayer;

import io.reactivex.Observable;

/**
 * Presenter side of the new_ylgj MVP screens: gets the screen's DataLayer, gives back its view, ties
 * its requests to its own life, keeps its state across re-creation and is destroyed with the
 * screen.
 */
public interface SP {

    void setDataLayer(DataLayer dataLayer);

    DataLayer getDataLayer();

    SV getV();

    Observable bind(Observable o);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void destroy();
}
