/*
 * Binds order-detail recommendation rows in a multi-type list. onBind subtracts 12 from the view
 * type and picks a branch: type 12 is left empty, type 13 gets a two-column grid backed by one
 * reused DDCommonAdapter of RecommendItem, and type 14 gets fixed header texts with a clickable
 * right-hand link. Every other type goes to a FeedItemBinder along with the row's feedInfo. The
 * grid adapter lives in hulalaAdapter across binds, while its binder and data are replaced on each
 * bind.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.feed.FeedItemBinder;
import com.dangdang.business.feed.FeedItemListener;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.model.OrderDetailRecommendModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OrderDetailRecommendAdapter extends SuperAdapter {
    public static ChangeQuickRedirect quickRedirect;
    private DDCommonAdapter<RecommendItem> hulalaAdapter;
    public FeedItemListener feedDelegate;

    /**
     * The item list given to SuperAdapter is null, and each row's view type comes from
     * multiItemViewType; feedDelegate is built with mContext and this adapter.
     */
    public OrderDetailRecommendAdapter(Context context, org.byteam.superadapter.IMulItemViewType<OrderDetailRecommendModel> multiItemViewType) {
        super(context, null, multiItemViewType);
        this.feedDelegate = new FeedItemBinder(this.mContext, this);
    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holder;
        OrderDetailRecommendModel orderDetailRecommendModel = (OrderDetailRecommendModel) item;
        // Robust hook: when the patch redirect reports isSupported, the whole body below is
        // skipped.
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), orderDetailRecommendModel}, this, quickRedirect, false, 809, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, OrderDetailRecommendModel.class}, Void.TYPE).isSupported) {
            // Because of the offset, viewType 13 reaches case 1 and viewType 14 reaches case 2;
            // any type below 12 or above 14 falls to default.
            switch (viewType - 12) {
                case 0:
                    return;
                case 1:
                    // A second patch check guards only the grid branch; if it is supported, the
                    // row is not bound here.
                    if (!PatchProxy.proxy(new Object[]{superViewHolder, orderDetailRecommendModel}, this, quickRedirect, false, 810, new Class[]{SuperViewHolder.class, OrderDetailRecommendModel.class}, Void.TYPE).isSupported) {
                        RecyclerView recyclerView = (RecyclerView) superViewHolder.getView(R.id.rv_agile_mydd_recommend);
                        recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 2));
                        recyclerView.setHasFixedSize(true);
                        // This is created on the first grid bind and then reused, so setAdapter
                        // attaches the same instance every time.
                        if (this.hulalaAdapter == null) {
                            this.hulalaAdapter = new DDCommonAdapter<>(this.mContext);
                        }
                        // On every bind, a new binder and the row's hulalaList replace the
                        // previous ones.
                        this.hulalaAdapter.setModelBinder(new OrderDetailRecommendBinder(this));
                        this.hulalaAdapter.setData(orderDetailRecommendModel.hulalaList);
                        recyclerView.setAdapter(this.hulalaAdapter);
                        return;
                    }
                    return;
                case 2:
                    // This text and the link text below are fixed strings; a tap on the link goes
                    // to an OrderDetailRecommendClickListener holding this adapter.
                    superViewHolder.setText(R.id.tv_reply_count, "\u5927\u5bb6\u5728\u770b");
                    superViewHolder.setVisibility(R.id.tv_reply_count, View.VISIBLE);
                    superViewHolder.setVisibility(R.id.floor_title_bottom, View.VISIBLE);
                    superViewHolder.setVisibility(R.id.tv_floor_title_right, View.VISIBLE);
                    ((EasyTextView) superViewHolder.getView(R.id.tv_floor_title_right)).setContentText((CharSequence) "\u53bb\u53d1\u73b0\uff0c\u770b\u66f4\u591a\u5185\u5bb9");
                    ((EasyTextView) superViewHolder.getView(R.id.tv_floor_title_right)).setOnClickListener(new OrderDetailRecommendClickListener(this));
                    superViewHolder.setBackgroundColor(R.id.tv_bg, this.mContext.getResources().getColor(R.color.fuxk_base_color_white));
                    return;
                default:
                    // The feed binder receives the raw viewType, not the offset value.
                    this.feedDelegate.onItemClick(viewType, superViewHolder, orderDetailRecommendModel.feedInfo);
                    return;
            }
        }
    }
}
