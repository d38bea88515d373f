/*
 * Handles a tap on one of up to three product thumbnails in a shop row. It builds a tracking
 * detail string from the owning ShopListAdapter's category and keyword, picks a tracking number,
 * and sends an analytics event. It then resolves the product's deep link with that tracking
 * attached. The owner's action, categoryId, keyword, isSpecial and adTag are read at click time,
 * not when the listener was bound.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * `url` holds the product id passed by bindProductClick. DeepLinkUrls.buildUrl turns it into
 * the target.
 */
@NBSInstrumented
public final class ShopItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopListAdapter owner;
    final String url;

    ShopItemClickListener(ShopListAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 926, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        StringBuilder sb = new StringBuilder();
        int i = 1038;
        // action must be non-null here; the adapter's constructor sets it to "".
        if (this.owner.action.equals("list_category")) {
            // The two branches differ only in where "#" goes: for "list_category" it precedes
            // keyword, otherwise it follows cid. Example with only cid "7": this branch gives
            // "cid=7" and the other gives "cid=7#"; with both values, each branch gives
            // "cid=7#keyword=k".
            if (!TextUtils.isEmpty(this.owner.categoryId)) {
                sb.append("cid=");
                sb.append(this.owner.categoryId);
            }
            if (!TextUtils.isEmpty(this.owner.keyword)) {
                sb.append("#");
                sb.append("keyword=");
                sb.append(this.owner.keyword);
            }
            i = 1083;
        } else {
            if (!TextUtils.isEmpty(this.owner.categoryId)) {
                sb.append("cid=");
                sb.append(this.owner.categoryId);
                sb.append("#");
            }
            if (!TextUtils.isEmpty(this.owner.keyword)) {
                sb.append("keyword=");
                sb.append(this.owner.keyword);
            }
        }
        // A special owner overrides both choices: the number becomes 1071 and the detail string is
        // emptied.
        if (this.owner.isSpecial) {
            i = 1071;
            sb = new StringBuilder();
        }
        MobclickAgent.onEvent(this.owner.context, "Itemclick", this.owner.context.getString(R.string.str_click));
        UrlDispatcher.getInstance().resolveAction(this.owner.context, DeepLinkUrls.buildUrl(this.url)).withTrack("floor=店铺视图#isAd=0" + this.owner.adTag, sb.toString(), i);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
