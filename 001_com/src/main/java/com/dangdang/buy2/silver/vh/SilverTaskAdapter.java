/*
 * View-holder callback for a task's product list, where each item is reported as type 0 and bound
 * with SilverTaskProductVH, while model binding is left to the base callback.
 */
package com.dangdang.buy2.silver.vh;

import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverTaskAdapter extends DefaultVHCallback {

    public static ChangeQuickRedirect patchRedirect;

    final SilverTaskVH holder;

    SilverTaskAdapter(SilverTaskVH silverTaskVH) {
        this.holder = silverTaskVH;
    }

    @Override
    public final Object bindModel(int i, Object obj) {
        // obj must be a SilverTaskProduct or null; the cast comes first, so a wrong type fails
        // even when a patch would return the result.
        SilverTaskListModel.SilverTaskProduct product = (SilverTaskListModel.SilverTaskProduct) obj;
        // The index is boxed into the argument array so the patch receives the same arguments and
        // types as the method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), product}, this, patchRedirect, false, 20218, new Class[]{Integer.TYPE, SilverTaskListModel.SilverTaskProduct.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.bindModel(i, product);
    }

    @Override
    public final Class<?> bindVHClass(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 20217, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        } else if (i == 0) {
            return SilverTaskProductVH.class;
        } else {
            return super.bindVHClass(i);
        }
    }

    @Override
    public final int getItemType(int i, Object obj) {
        return 0;
    }
}
