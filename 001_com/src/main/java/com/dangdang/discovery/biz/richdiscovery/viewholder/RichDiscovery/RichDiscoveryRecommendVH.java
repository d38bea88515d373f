/*
 * Shows a horizontal strip of recommended items inside a discovery feed row and reports both its
 * exposure and how far the user scrolled it. The constructor builds the RecyclerView with a
 * horizontal linear layout and an adapter over recommendList, a list this holder owns. onBind logs
 * the floor, refills that same list from the model, notifies the adapter and hands the shared
 * click listener down. A scroll listener records the farthest last-visible position in maxPos,
 * which onUnBind reports in a second log event.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryRecommendAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryRecommendModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichRecommendFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：发现频道达人推荐潜窗VH
 *
 */
public class RichDiscoveryRecommendVH extends DDCommonVH<RichRecommendFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Handed to the adapter in initView; onBind changes its contents with clear and addAll rather
     * than assigning a new list.
     */
    private List<RichDiscoveryRecommendModel> recommendList = new ArrayList<>();
    private RecyclerView rvRecommend;
    private RichDiscoveryRecommendAdapter richDiscoveryRecommendAdapter;
    private View view;
    private Context mContext;
    private RichRecommendFloorModel richRecommendFloorModel;
    /**
     * Farthest last-visible item index seen during scrolling, and it only grows: if visible ends
     * come in as 3, then 5, then 2, it stays at 5, and onUnBind logs that value.
     */
    int maxPos = 0;

    /**
     * Stores the item view and context before initView, because initView reads both fields.
     */
    public RichDiscoveryRecommendVH(Context context, View itemView) {
        super(context, itemView);
        this.view = itemView;
        this.mContext = context;
        initView();
    }

    private void initView() {
        // When PatchProxy reports the call as supported, the method returns without running its
        // body; every method below repeats this guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an item view all setup is skipped, so rvRecommend and the adapter stay null.
        if (view == null) {
            return;
        }
        rvRecommend = (RecyclerView) view.findViewById(R.id.rv_recommend);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvRecommend.setLayoutManager(layoutManager);

        richDiscoveryRecommendAdapter = new RichDiscoveryRecommendAdapter(mContext, recommendList);
        ((SimpleItemAnimator) rvRecommend.getItemAnimator()).setSupportsChangeAnimations(false);
        rvRecommend.setAdapter(richDiscoveryRecommendAdapter);
        // The listener is a field with an initializer, and Java runs field initializers before the
        // constructor body, so it already exists when initView adds it here.
        rvRecommend.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onBind(int pos, RichRecommendFloorModel richRecommendFloorModel) {
        if (PatchProxy.proxy(new Object[]{pos, richRecommendFloorModel}, this, changeQuickRedirect, false, 32999, new Class[]{Integer.TYPE, RichRecommendFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (richRecommendFloorModel == null) {
            return;
        }
        this.richRecommendFloorModel = richRecommendFloorModel;
        // Exposure log built as '#'-joined key=value pairs, e.g.
        // floor=A#title=B#position=2#articleId=C# followed by pointInfo.
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0, "floor=" + richRecommendFloorModel.floorType + "#title=" + richRecommendFloorModel.floorTitle + "#position=" + pos + "#articleId=" + richRecommendFloorModel.floorContentId + "#" + richRecommendFloorModel.pointInfo, "");

        // Only a non-empty incoming list replaces the items; a null or empty one leaves the
        // previous contents shown.
        if (recommendList != null && richRecommendFloorModel.recommendList != null && richRecommendFloorModel.recommendList.size() > 0) {
            recommendList.clear();
            recommendList.addAll(richRecommendFloorModel.recommendList);
            if (richDiscoveryRecommendAdapter != null) {
                richDiscoveryRecommendAdapter.notifyDataSetChanged();
            }
        }
        // The shared listener is passed to the adapter again on every bind, after the data
        // refresh.
        richDiscoveryRecommendAdapter.setmOnClickListener(onClickListener);
    }

    @Override
    public void onUnBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33000, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onUnBind();
        // Scroll-depth log: the floor name is fixed text instead of the model's, position is
        // maxPos, and pointInfo comes from the model saved by the last onBind.
        AppLogger.logEvent(mContext, 2106, 6547, "", "", 0, "floor=推荐达人#position=" + maxPos + "#" + richRecommendFloorModel.pointInfo);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 33001, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
            // visible, which can never raise maxPos.
            int lastPos = layoutManager.findLastVisibleItemPosition();
            if (maxPos < lastPos) {
                maxPos = lastPos;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 33002, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Nothing beyond the base call; depth is sampled only on scroll-state changes.
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
