package com.torroria.new_ylgj.base;

import com.torroria.ylgj.data.DataLayer;

/**
 * Model side of the new_ylgj MVP screens: gets the DataLayer it calls and is destroyed with its
 * presenter.
 */
public interface SM {

    void setDataLayer(DataLayer dataLayer);

    void destroy();
}
