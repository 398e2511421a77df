package com.torroria.common.ui.toolbar;

import com.scx.base.v.SV;

/**
 * The view of a screen with the standard tool bar (BaseToolbarActivity).
 */
public interface BaseToolbarV extends SV {
}
