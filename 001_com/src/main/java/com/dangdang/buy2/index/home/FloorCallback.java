/*
 * Runs when a floor's MixDataRequest completes and pushes the loaded sections into views already
 * on screen. It posts an IndexRange event when the response carries a cold version id that differs
 * from the key given at request time. It then walks the floor's configured child nodes in order
 * and looks up the matching section, binder and holder for each. It rebinds where the holder still
 * shows that node and notifies the manager's listener, if one is set.
 */
package com.dangdang.buy2.index.home;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.block.ItemBinder;
import com.dangdang.buy2.index.event.IndexRange;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.FloorTab;
import com.dangdang.buy2.index.recommend.MixDataRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

public final class FloorCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final IndexDataManager manager;
    final MixDataRequest request;
    final String key;
    final String floorId;
    final FloorTab floorConfig;
    final Context context;

    FloorCallback(IndexDataManager indexDataManager, MixDataRequest mixDataRequest, String key, String floorId, FloorTab floorTab, Context context) {
        this.manager = indexDataManager;
        this.request = mixDataRequest;
        this.key = key;
        this.floorId = floorId;
        this.floorConfig = floorTab;
        this.context = context;
    }

    @Override
    public final void callBack() {
        int index = 0;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            String coldVersionId = this.request.getColdVersionId();
            // An empty version id, or one equal to the key passed in from requestFloors, posts
            // nothing.
            if (!TextUtils.isEmpty(coldVersionId) && !coldVersionId.equals(this.key)) {
                EventBus.getDefault().post(new IndexRange());
            }
        }
        FloorGroup group = this.manager.floorItemsByKey.get(this.floorId);
        // With no group for this floor, the key is stored with a null value. An empty group leaves
        // the map unchanged. In both cases nothing is bound or reported.
        if (group == null || group.sections.isEmpty()) {
            if (group == null) {
                this.manager.floorItemsByKey.put(this.floorId, null);
                return;
            }
            return;
        }
        for (FloorNode node : this.floorConfig.children) {
            String imageUrl = node.imageUrl;
            // Sections are keyed by code followed by level; for example, code a1 and level 2 give
            // a12. A missing key yields a null section, which is still passed on below.
            FloorSection section = group.sections.get(node.code + node.level);
            // Binders and holders share the key imageUrl + floorId + position; for example, pic, 7
            // and 0 give pic70.
            ItemBinder binder = this.manager.bindersByKey.get(imageUrl + this.floorId + index);
            SuperViewHolder holder = this.manager.holdersByKey.get(imageUrl + this.floorId + index);
            // rebind only when the holder still shows this node
            if (holder != null && holder.itemView != null && imageUrl.equals((String) holder.itemView.getTag(1073741824)) && binder != null) {
                this.manager.bindHolder(this.context, binder, holder, section);
            }
            if (this.manager.listener != null) {
                this.manager.listener.onFloorLoaded(section);
            }
            index++;
        }
    }
}
