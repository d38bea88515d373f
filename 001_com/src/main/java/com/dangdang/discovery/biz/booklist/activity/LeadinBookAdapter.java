/*
 * Chooses view holders for the book list shown in LeadingInBookListActivity. getItemType asks each
 * LeadinBookFloorModel for its view type. bindVHClass then maps type 1 to LeadinBookDateVH and
 * type 2 to LeadinBookProductVH, with any other type going to DefaultVHCallback. bindModel hands
 * each model on through the parent class.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.biz.booklist.viewholder.LeadinBookDateVH;
import com.dangdang.discovery.biz.booklist.viewholder.LeadinBookProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LeadinBookAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LeadingInBookListActivity activity;

    LeadinBookAdapter(LeadingInBookListActivity leadingInBookListActivity) {
        this.activity = leadingInBookListActivity;
    }

    @Override
    public Class<?> bindVHClass(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ Integer.valueOf(i)}, this, changeQuickRedirect, false, 26238, new Class[]{ Integer.TYPE}, Class.class);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        }
        // Types here must match what LeadinBookFloorModel.getViewType returns, e.g. a model
        // reporting 2 is bound with LeadinBookProductVH.
        if (i == 1) {
            return LeadinBookDateVH.class;
        }
        if (i == 2) {
            return LeadinBookProductVH.class;
        }
        return super.bindVHClass(i);
    }

    @Override
    public int getItemType(int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ Integer.valueOf(i), (LeadinBookFloorModel) obj}, this, changeQuickRedirect, false, 26237, new Class[]{ Integer.TYPE, LeadinBookFloorModel.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Items must be LeadinBookFloorModel, or the cast throws ClassCastException. The model's
        // pos is overwritten with its current adapter index before its type is read.
        LeadinBookFloorModel leadinbookfloormodel = (LeadinBookFloorModel) obj;
        leadinbookfloormodel.pos = i;
        return leadinbookfloormodel.getViewType();
    }

    @Override
    public Object bindModel(int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), (LeadinBookFloorModel) obj}, this, changeQuickRedirect, false, 26239, new Class[]{Integer.TYPE, LeadinBookFloorModel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Adds nothing of its own and delegates to DefaultVHCallback.
        return super.bindModel(i, obj);
    }
}
