/*
 * Message handler for the new-product list screen that drives the go-top view's animations and
 * switches which bars are visible, based on the message code. Codes 0 and 4 each start one
 * animation, guarded by a flag on the activity. Code 16 shows the go-top view and search bar and
 * hides the footer and the floating rank layout. Any other code is ignored.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewProductListHandler extends Handler {

  public static ChangeQuickRedirect changeQuickRedirect;

  final NewProductListActivity activity;

  NewProductListHandler(NewProductListActivity newProductListActivity) {
    this.activity = newProductListActivity;
  }

  @Override
  public final void handleMessage(Message message) {
    if (!PatchProxy.proxy(
        new Object[] {
            message
        }, this, changeQuickRedirect, false, 4197, new Class[] {
            Message.class
        }, Void.TYPE).isSupported) {
      switch (message.what) {
        case 0x00000000:
          // The flag is set before the animation starts, so further code-0 messages do nothing
          // while it stays true; code 4 works the same way with its own flag.
          if (!this.activity.headerInShown) {
            this.activity.headerInShown = true;
            this.activity.goTopView.startAnimation(this.activity.headerInAnimation);
          }
          break;
        case 0x00000004:
          if (!this.activity.headerOutShown) {
            this.activity.headerOutShown = true;
            this.activity.goTopView.startAnimation(this.activity.headerOutAnimation);
          }
          break;
        case 0x00000010:
          this.activity.goTopView.setVisibility(View.VISIBLE);
          this.activity.searchContainer.setVisibility(View.VISIBLE);
          this.activity.setFooterVisible(false);
          this.activity.floatRankLayout.setVisibility(View.GONE);
      }
    }
  }
}
