/*
 * View-holder callback for LeadingInBookListActivity's list of LeadinBookFloorModel rows. Each
 * model reports its own view type, and that type picks the view-holder class: date rows or product
 * rows. Other types, and all model binding, fall through to DefaultVHCallback. Each method first
 * offers the call to a Robust patch and returns the patch's result when the patch claims it.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.biz.booklist.viewholder.LeadinBookDateVH;
import com.dangdang.discovery.biz.booklist.viewholder.LeadinBookProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LeadingInBookListAdapter extends DefaultVHCallback<LeadinBookFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LeadingInBookListActivity activity;

    LeadingInBookListAdapter(LeadingInBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemType(int position, LeadinBookFloorModel m) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, m}, this, changeQuickRedirect, false, 30507, new Class[]{Integer.TYPE, LeadinBookFloorModel.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Typing a row also writes its adapter position into the model, so pos holds the position
        // at which the model was last typed.
        m.pos = position;
        return m.getViewType();
    }

    @Override
    public final Class<?> bindVHClass(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 30508, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }

        // Type 1 maps to LeadinBookDateVH and type 2 to LeadinBookProductVH. These values must
        // match what getViewType returns, or the row falls to the base class.
        if (viewType == 0x01) {
            return LeadinBookDateVH.class;
        } else if (viewType == 0x02) {
            return LeadinBookProductVH.class;
        } else {
            return super.bindVHClass(viewType);
        }
    }

    @Override
    public final Object bindModel(int pos, final LeadinBookFloorModel m) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pos, m}, this, changeQuickRedirect, false, 30509, new Class[]{Integer.TYPE, LeadinBookFloorModel.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.bindModel(pos, m);
    }
}
