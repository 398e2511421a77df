package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: how a header or footer moves while the
 * content is pulled.
 */
public enum SpinnerStyle {
    /** Moves together with the content. */
    Translate,
    /** Grows with the pull distance. */
    Scale,
    /** Stays behind the content. */
    FixedBehind
}
