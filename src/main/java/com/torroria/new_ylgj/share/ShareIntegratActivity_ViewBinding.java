/*
 * Fills and clears the two view fields of ShareIntegratActivity by id lookup. Construction finds
 * both views under the given root and throws if either is missing or of the wrong type; unbind()
 * nulls them and may run only once.
 */
package com.torroria.new_ylgj.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ShareIntegratActivity_ViewBinding implements Unbinder {
  private ShareIntegratActivity target;

  @UiThread
  public ShareIntegratActivity_ViewBinding(ShareIntegratActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareIntegratActivity_ViewBinding(ShareIntegratActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the wallet R class and the WebView id from the hzd R class,
    // matching the activity's annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.integralWebview = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.wb_share_webview, "field 'integralWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareIntegratActivity target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.integralWebview = null;
  }
}
