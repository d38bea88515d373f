/*
 * Hosts a horizontal list of followed items inside one floor. The constructor builds one adapter
 * whose binder gives every item view type 0 and maps type 0 to ItemAttentionVH, then attaches that
 * adapter to the RecyclerView with a horizontal LinearLayoutManager. onBind only replaces the
 * adapter's data with the floor model's list, so the RecyclerView, adapter and layout manager are
 * reused across binds.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichAttentionFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryAttentionModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//关注楼层VH，横向列表
public class RichDiscoveryAttentionVH extends DDCommonVH<RichAttentionFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView rvAttention;
    DDCommonAdapter adapter;

    public RichDiscoveryAttentionVH(Context context, View root) {
        super(context, root);
        rvAttention = root.findViewById(R.id.rv_attention);
        adapter = new DDCommonAdapter(context);
        adapter.setModelBinder(new DefaultVHCallback<RichDiscoveryAttentionModel>() {

            // Returns 0 for every item, so all items in the row use the same holder class.
            @Override
            public int getItemType(int adapterPosition, RichDiscoveryAttentionModel richDiscoveryAttentionModel) {
                return 0;
            }

            @Override
            public Class<?> bindVHClass(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 32980, new Class[]{Integer.TYPE}, Class.class);
                if (result.isSupported) {
                    return (Class) result.result;
                }
                // Type 0 resolves to ItemAttentionVH; any other type falls back to the base
                // callback's choice.
                switch (viewType) {
                    case 0:
                        return ItemAttentionVH.class;
                }
                return super.bindVHClass(viewType);
            }

            @Override
            public Object bindModel(int itemViewType, RichDiscoveryAttentionModel richDiscoveryAttentionModel) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(itemViewType), richDiscoveryAttentionModel}, this, changeQuickRedirect, false, 32981, new Class[]{Integer.TYPE, RichDiscoveryAttentionModel.class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                // Defers to the base callback for the object handed to the item holder, so the
                // item model passes through unchanged by this binder.
                return super.bindModel(itemViewType, richDiscoveryAttentionModel);
            }
        });
        rvAttention.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lays the items out in a single row that scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAttention.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onBind(int position, RichAttentionFloorModel model) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect,
                false, 32979, new Class[]{Integer.TYPE, RichAttentionFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the row's items with this floor's models; the model must be non-null here,
        // since its field is read without a check.
        adapter.setData(model.attentionModels);
    }
}
