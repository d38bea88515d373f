/*
 * Binds a recommendation floor as a vertical list. The constructor creates one adapter over a list
 * that this holder owns. Each onBind refills that list from the floor's articleList, then passes
 * the injected click listener and the floor type to the adapter and refreshes it.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDetailRecommendAdpater;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailRecommendModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RichDetailRecommendVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RichDetailContextModel richDetailContextModel;
    private View.OnClickListener onClickListener;

    private RecyclerView rvRecommend;
    private RichDetailRecommendAdpater richDetailRecommendAdpater;
    /**
     * Shared by reference with the adapter, so onBind changes it in place instead of replacing it.
     */
    private List<RichDetailRecommendModel> richDetailRecommendModels = new ArrayList<>();

    private View view;

    public RichDetailRecommendVH(Context context, View itemView) {
        super(context, itemView);
        this.view = itemView;

        rvRecommend = (RecyclerView) view.findViewById(R.id.rv_recommend);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built once; later binds reuse it.
        richDetailRecommendAdpater = new RichDetailRecommendAdpater(mContext, richDetailRecommendModels);
        rvRecommend.setAdapter(richDetailRecommendAdpater);
    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), richDetailFloorModel}, this, changeQuickRedirect, false, 32914, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (richDetailFloorModel == null) {
            return;
        }
        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        if (richDetailContextModel == null) {
            return;
        }
        // Cleared before the refill so a recycled holder never shows the previous floor's
        // articles; a null or empty articleList leaves the list empty.
        richDetailRecommendModels.clear();
        if (richDetailContextModel.articleList != null && richDetailContextModel.articleList.size() > 0) {
            richDetailRecommendModels.addAll(richDetailContextModel.articleList);
        }

        if (richDetailRecommendAdpater != null) {
            // The listener is passed again on every bind, so a callback injected after
            // construction still reaches the rows.
            richDetailRecommendAdpater.setOnClickListener(onClickListener);
            richDetailRecommendAdpater.setFloor(richDetailContextModel.floorType);
            // A full refresh, since any part of the list may have changed.
            richDetailRecommendAdpater.notifyDataSetChanged();
        }

    }



    @Override
    public void injectCallback(View.OnClickListener callback) {
        // Stored only; the adapter receives it on the next onBind.
        onClickListener = callback;
    }
}
