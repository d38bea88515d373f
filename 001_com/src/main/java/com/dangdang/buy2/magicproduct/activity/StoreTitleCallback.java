/*
 * Handles completion of the store list request by setting the activity title, storing the returned
 * product list for the current tab and passing it to that tab's fragment. The result is filed
 * under the currentTab and sortAscending values the activity holds when the callback runs, not
 * when the request was sent.
 */
package com.dangdang.buy2.magicproduct.activity;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标题回调函数
 */
public final class StoreTitleCallback implements ApiRequest2.RequestCallback {

  public static ChangeQuickRedirect patchRedirect;
  /*package*/ final ProductMoreStoreActivity activity;

  /*package*/ StoreTitleCallback(ProductMoreStoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17918, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    //设置标题
    if (TextUtils.isEmpty(this.activity.jsonRequest.name)) {
      // TextUtils.isEmpty treats a null name and an empty name the same way, so both get this
      // fixed fallback title.
      this.activity.titleView.setText("更多在售商家");
    } else {
      this.activity.titleView.setText(this.activity.jsonRequest.name);
    }

    //保存当前标签页的商家列表
    if (this.activity.currentTab == 1 && !this.activity.sortAscending) {
      // Tab 1 in non-ascending order is kept in storeList. Every other tab and sort combination
      // overwrites the tabResults entry keyed by currentTab.
      this.activity.storeList = this.activity.jsonRequest.productList;
    } else {
      this.activity.tabResults.put(this.activity.currentTab, this.activity.jsonRequest.productList);
    }
    // Skips the view update when the fragment list or this tab's fragment is missing; the product
    // list has already been stored above either way.
    if (this.activity.tabFragments != null && this.activity.tabFragments
        .get(this.activity.currentTab) != null) {
      this.activity.tabFragments.get(this.activity.currentTab)
          .updateStores(this.activity.jsonRequest.productList);
    }
  }
}
