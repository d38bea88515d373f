/*
 * Handles a tap on a product inside a shop result row. It builds a log parameter string from the
 * owning adapter's cid and keyword and picks a page id, 1083 from category pages and 1038
 * otherwise. A keyword filter overrides both with an empty string and id 1071. It then records a
 * Umeng "Itemclick" event and routes to the product page derived from the stored url, passing the
 * floor tag, the params and the page id.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * 搜索结果店铺列表 店铺商品点击事件
 */
@NBSInstrumented
public final class ShopProductClickListener implements  View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final String url;
    final ShopListAdapter owner;

    ShopProductClickListener(ShopListAdapter adapter, String str) {
        this.owner = adapter;
        this.url = str;
    }

    @Override
    public void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 894, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int productType;
        // The two branches differ only in where "#" goes. With cid=5 and keyword=book both give
        // "cid=5#keyword=book". With an empty cid, a category page gives "#keyword=book". With an
        // empty keyword, other pages give "cid=5#".
        StringBuilder params = new StringBuilder();
        //来自分类页面
        if (owner.action.equals("list_category")) {
            if (!TextUtils.isEmpty(owner.cid)) {
                params.append("cid=").append(owner.cid);
            }
            if (!TextUtils.isEmpty(owner.keyword)) {
                params.append("#").append("keyword=").append(owner.keyword);
            }
            productType = 1083;
        } else {
            if (!TextUtils.isEmpty(owner.cid)) {
                params.append("cid=").append(owner.cid).append("#");

            }
            if (!TextUtils.isEmpty(owner.keyword)) {
                params.append("keyword=").append(owner.keyword);
            }
            productType = 1038;

        }

        // The keyword filter wins over both branches, discarding the built params and switching
        // the page id to 1071.
        if (owner.hasKeywordFilter) {
            params = new StringBuilder();
            productType = 1071;
        }

        // The event label is read from a string resource through the adapter's context.
        MobclickAgent.onEvent(owner.context, "Itemclick", owner.context.getString(R.string.str_click));

        // The owner's extraInfo is appended directly after "isAd=0", so any separator it needs
        // must already be inside it.
        UrlDispatcher.getInstance().route(owner.context, NormalActivity.generateProductAction(url))
                .startWithLogParams("floor=店铺视图#isAd=0" + owner.extraInfo, params.toString(), productType);
        NBSActionInstrumentation.onClickEventExit();
    }

}
