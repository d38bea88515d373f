/*
 * Binds one recommended ranking card: a type name, a buy count and a horizontal list of products
 * fed through BookBangRecommendItemAdapter. After the views are filled, bindClickTracking builds a
 * tracking string from the type name and logs an event with the card's more-link URL. It then
 * wires both the product list's touch listener and the card's click listener to that string. A
 * click goes through openLink, which logs a second event and dispatches the more-link URL with the
 * string as parameters.
 */
package com.dangdang.buy2.viewholder.bookbang;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BookBangRecommendItemAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.bang.model.BangRecommendData;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RecommendBangVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and set on each bind. bindClickTracking and openLink read it, so both need a
     * bind to have happened first.
     */
    BangRecommendData model;
    private BookBangRecommendItemAdapter itemAdapter;
    private final EasyTextView numText;
    private final RecyclerView productList;
    private final RelativeLayout rootLayout;
    private final TextView rankNameText;

    @Override
    public void onBind(int i, Object obj) {
        BangRecommendData bangRecommendData = (BangRecommendData) obj;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), bangRecommendData}, this, changeQuickRedirect, false, 24411, new Class[]{Integer.TYPE, BangRecommendData.class}, Void.TYPE).isSupported && bangRecommendData != null) {
            this.model = bangRecommendData;
            this.rankNameText.setText(bangRecommendData.typeName);
            this.numText.setContent(bangRecommendData.buyCount);
            // A new adapter is created and attached on every bind, so products from the previously
            // bound card never linger in the reused list. Items are set only after the adapter is
            // attached.
            this.itemAdapter = new BookBangRecommendItemAdapter(this.context);
            this.productList.setAdapter(this.itemAdapter);
            this.itemAdapter.setItems(bangRecommendData.productList);
            // Must come after model is assigned above, since it reads typeName and moreLinkUrl
            // from it.
            bindClickTracking();
        }
    }

    public RecommendBangVH(Context context, View view) {
        super(context, view);
        this.rankNameText = (TextView) view.findViewById(R.id.tv_recommend_rank_name);
        this.numText = (EasyTextView) view.findViewById(R.id.tv_recommend_num);
        this.productList = (RecyclerView) view.findViewById(R.id.rv_recommend_products);
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_recommend_root);
        // The horizontal layout manager is set once here. The adapter changes per bind, but the
        // orientation does not.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.productList.setLayoutManager(linearLayoutManager);
    }

    private void bindClickTracking() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24412, new Class[0], Void.TYPE).isSupported) {
            // For typeName "Novel" the string is "floor=recommend#name=Novel". A null typeName
            // gives "floor=recommend#name=null".
            String str = "floor=recommend#name=" + this.model.typeName;
            AppLogger.logEvent(this.context, 1750, 6403, this.model.moreLinkUrl, "", 0, str);
            // BookBangTouchListener gets this holder and the same string, so touches on the
            // product list and clicks on the card carry the same tracking value.
            this.productList.setOnTouchListener(new BookBangTouchListener(this, str));
            // The lambda captures str from this bind, so a recycled holder always opens with the
            // string of the card it currently shows.
            this.rootLayout.setOnClickListener(view -> openLink(str, view));
        }
    }

    @SensorsDataInstrumented
    private void openLink(String str, View view) {
        if (PatchProxy.proxy(new Object[]{str, view}, this, changeQuickRedirect, false, 24413, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Logs with the same URL and string as the bind-time event but a different event number.
        // It then dispatches the more-link URL with str both as parameters and as track
        // parameters.
        AppLogger.logEvent(this.context, 1750, 8722, this.model.moreLinkUrl, "", 0, str);
        UrlDispatcher.getInstance().resolveAction(this.context, this.model.moreLinkUrl).setParams(str).setTrackParams(str).dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
