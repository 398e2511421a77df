package com.scx.base.p;

/**
 * The presenter side of an MVP pair; the screen destroys it when the screen goes.
 */
public interface SP {
    void destroy();
}
