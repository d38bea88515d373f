/*
 * Shows a floor of action entries as a grid inside its own RecyclerView. The constructor builds
 * one DDCommonAdapter whose binder maps every item to view type 0 and that type to ItemActionVH.
 * Each onBind logs an exposure event, then, when the list is non-null, installs a new
 * GridLayoutManager sized to the list and hands the list to the adapter.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichActionFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichActionModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichRecommendActionVH extends DDCommonVH<RichActionFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;


    private RecyclerView rvAction;
    /**
     * Holds the manager from the latest bind with a non-null list.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * One adapter per holder, set on rvAction in the constructor; each bind replaces its data
     * instead of creating a new adapter.
     */
    private DDCommonAdapter adapter;

    public RichRecommendActionVH(Context context, View itemView) {
        super(context, itemView);

        rvAction = (RecyclerView) itemView.findViewById(R.id.rv_action);

        adapter = new DDCommonAdapter<RichActionModel>(context);

        adapter.setModelBinder(new DefaultVHCallback<RichActionModel>() {
            // Returns 0 for every item, so the grid has a single view type.
            @Override
            public int getItemType(int position, RichActionModel aChannelModel) {
                return 0;
            }

            @Override
            public Class<?> bindVHClass(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this,
                        changeQuickRedirect, false, 33040, new Class[]{Integer.TYPE}, Class.class);
                if (result.isSupported) {
                    return (Class<?>) result.result;
                }

                if (viewType == 0) {
                    return ItemActionVH.class;
                }
                // Any other type falls back to the base callback's choice, though getItemType
                // never produces one.
                return super.bindVHClass(viewType);
            }

            @Override
            public Object bindModel(int viewType, RichActionModel aChannelModel) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType), aChannelModel}, this,
                        changeQuickRedirect, false, 33041, new Class[]{Integer.TYPE, RichActionModel.class},
                        Object.class);
                if (result.isSupported) {
                    return result.result;
                }

                // Defers to the base callback for the model handed to ItemActionVH.
                return super.bindModel(viewType, aChannelModel);
            }
        });

        rvAction.setAdapter(adapter);
    }

    @Override
    public void onBind(int position, RichActionFloorModel richActionFloorModel) {
        if (PatchProxy.proxy(new Object[]{position, richActionFloorModel}, this, changeQuickRedirect, false, 33039,
                new Class[]{Integer.TYPE, RichActionFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }


        // Logged on every bind with floor type, title, adapter position, floorContentId and
        // pointInfo joined by '#'; the model is read without a null check, so it must not be null.
        AppLogger.logEvent(context, 2106, 6403
                , "", "", 0,
                "floor=" + richActionFloorModel.floorType + "#title=" + richActionFloorModel.floorTitle +
                        "#position=" + position + "#articleId=" + richActionFloorModel.floorContentId + "#" +
                        richActionFloorModel.pointInfo, "");


        // A null list leaves the previous layout manager and data in place, so a recycled holder
        // keeps showing the last floor's items.
        if (richActionFloorModel.richActionModels != null) {
            // The span count is min(size, 5): 3 items give 3 columns across the width, and 7 items
            // give 5 columns in two rows. An empty list is given one column, since
            // GridLayoutManager rejects a span count of 0 with IllegalArgumentException.
            if (richActionFloorModel.richActionModels.size() >= 5) {
                gridLayoutManager = new GridLayoutManager(context, 5);
            } else {
                gridLayoutManager = new GridLayoutManager(context, Math.max(1, richActionFloorModel.richActionModels.size()));
            }
            // A new manager is set on every bind because the span count depends on this floor's
            // list size.
            rvAction.setLayoutManager(gridLayoutManager);
            adapter.setData(richActionFloorModel.richActionModels);
        }
    }
}
