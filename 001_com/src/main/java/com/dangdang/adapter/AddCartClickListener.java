/*
 * Handles a tap on a product's add-to-cart button in a category or search list. It logs the tap,
 * then either hands the product to the adapter's cart listener or shows a toast saying why the
 * product can't be added. All state it reads comes from the owning CategorySearchAdapter (context,
 * source, cartListener) and from the product bound when the row was built.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AddCartClickListener implements View.OnClickListener {
  /**
   * Hook that PatchProxy.proxy checks on entry; when a loaded patch handles the call, isSupported
   * is true and onClick returns at once.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  final BaseProductInfo info;
  final CategorySearchAdapter adapter;
  
  AddCartClickListener(CategorySearchAdapter adapter, BaseProductInfo info) {
    this.adapter = adapter;
    this.info = info;
  }
  
  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 216, new Class[] { View.class }, void.class).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } 
    // The two branches differ only in the first numeric code passed to the detailed log: one code
    // for the list_category source and another for every other source. Both branches send the same
    // addcart event.
    if ("list_category".equals(this.adapter.source)) {
      DebugLog.logEventDetailed(this.adapter.context, 1083, 4031, "", "", 0, "itemid=" + this.info.id + "#" + this.info.traceId);
      Context context = this.adapter.context;
      AppLogger.logEvent("addcart");
    } else {
      DebugLog.logEventDetailed(this.adapter.context, 1038, 4031, "", "", 0, "itemid=" + this.info.id + "#" + this.info.traceId);
      Context context = this.adapter.context;
      AppLogger.logEvent("addcart");
    } 
    // add_cart_btn_show decides the outcome, and only a true value reaches cartListener. Each of
    // the three exits calls onClickEventExit before returning, which keeps the instrumentation's
    // enter and exit calls paired.
    if (this.info.add_cart_btn_show) {
      this.adapter.cartListener.onProductClick(this.info);
      NBSActionInstrumentation.onClickEventExit();
      return;
    } 
    // A non-empty add_cart_false_content is shown as the toast; an empty or null value falls
    // through to the fixed fallback text below.
    if (!TextUtils.isEmpty(this.info.add_cart_false_content)) {
      ToastManager.getInstance(this.adapter.context).showText(this.info.add_cart_false_content);
      NBSActionInstrumentation.onClickEventExit();
      return;
    } 
    ToastManager.getInstance(this.adapter.context).showText("无法加入购物车");
    NBSActionInstrumentation.onClickEventExit();
  }
}
