package com.scx.base.ui;

import com.scx.base.p.SP;

/**
 * Base of the screens built as a view with a presenter; see {@link BaseActivity}.
 *
 * @param <P> the screen's presenter
 */
public abstract class MVPActivity<P extends SP> extends BaseActivity<P> {
}
