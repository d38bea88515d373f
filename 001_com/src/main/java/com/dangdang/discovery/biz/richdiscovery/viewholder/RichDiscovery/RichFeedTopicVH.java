/*
 * Shows the hot-discussion floor as a nested list. The item view itself is the RecyclerView, and
 * one adapter created in the constructor renders each rank entry with RichFeedTopicItemVH. Each
 * bind logs the floor's exposure. Only for RichHotDiscussFloorModel instances does it replace the
 * adapter's data with the floor's rank list and attach the adapter.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichHotDiscussFloorModel;

import java.util.List;

public class RichFeedTopicVH extends DDCommonVH<RichBaseFloorModel> {
    private final RecyclerView rcy;
    private final DDCommonAdapter<RichHotDiscussFloorModel.RankModel> adapter;

    public RichFeedTopicVH(Context context, View itemView) {
        super(context, itemView);
        // The cast requires the inflated layout's root to be a RecyclerView. Any other root fails
        // here with a ClassCastException.
        rcy = (RecyclerView) itemView;
        adapter = new DDCommonAdapter<>(context);
        adapter.addFactory(new VHFactory() {
            @Override
            public DDCommonVH<RichHotDiscussFloorModel.RankModel> create(Context context, ViewGroup parent, int viewType) {
                return new RichFeedTopicItemVH(context, LayoutInflater.from(context)
                        .inflate(R.layout.rich_feed_topic_item_layout, parent, false));
            }
        });
        adapter.setModelBinder(new DefaultVHCallback<RichHotDiscussFloorModel.RankModel>() {
            @Override
            public int getItemType(int position, RichHotDiscussFloorModel.RankModel model) {
                // Every entry reports type 0, and only one factory is registered to build it.
                return 0;
            }
        });
    }

    @Override
    public void onBind(int position, RichBaseFloorModel model) {
        // The exposure is logged before the type check, so floor models of other types still
        // produce an event.
        String sensorsLog = "floor=" + model.floorType + "#position=" + position;
        AppLogger.logEvent(context, 2106, 6403, sensorsLog);
        if (model instanceof RichHotDiscussFloorModel) {
            List<RichHotDiscussFloorModel.RankModel> rankList = ((RichHotDiscussFloorModel) model).rankList;
            adapter.setData(rankList);
            // The data is set first, then the shared adapter is attached to this holder's list on
            // each bind.
            rcy.setAdapter(adapter);
        }
    }
}
