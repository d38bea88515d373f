/*
 * Maps read-detail list items to view types and view holders. getItemType sorts a model object by
 * its class into 1 to 5, with a plain String meaning a placeholder row. create inflates the layout
 * for that number and wraps it in the matching view holder. The two methods must keep the same
 * numbering. Any other object gets 0, for which create returns null.
 */
package com.dangdang.discovery.biz.readplan.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.readplan.model.ReadDetailContentModel;
import com.dangdang.discovery.biz.readplan.model.ReadDetailLikeContainerModel;
import com.dangdang.discovery.biz.readplan.model.ReadDetailProductModel;
import com.dangdang.discovery.biz.readplan.model.ReadDetailTitleInfoModel;
import com.dangdang.discovery.biz.readplan.viewholder.ReadDetailContentVH;
import com.dangdang.discovery.biz.readplan.viewholder.ReadDetailLikeContainerVH;
import com.dangdang.discovery.biz.readplan.viewholder.ReadDetailPlaceHolderVH;
import com.dangdang.discovery.biz.readplan.viewholder.ReadDetailProductVH;
import com.dangdang.discovery.biz.readplan.viewholder.ReadDetailTitleInfoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReadDetailFloorFactory extends DefaultVHCallback implements VHFactory {

    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public DDCommonVH create(Context context, ViewGroup parent, int viewType) {

        // If a patch registered in changeQuickRedirect reports support for this method, its result
        // replaces everything below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent, viewType}, this,
                changeQuickRedirect, false, 27107, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }

        // The cases mirror getItemType. For example, a ReadDetailProductModel gets 3 there, so
        // create is called with 3 and builds a ReadDetailProductVH from the read_detail_product
        // layout.
        switch (viewType) {
            case 1:
                // Inflating with the parent but attachToRoot false gives the view the parent's
                // layout params and leaves attaching to the list.
                return new ReadDetailTitleInfoVH(context, LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes2.read_detail_title_info, parent, false));

            case 2:
                return new ReadDetailContentVH(context, LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes2.read_detail_content, parent, false));

            case 3:
                return new ReadDetailProductVH(context, LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes2.read_detail_product, parent, false));

            case 4:
                return new ReadDetailLikeContainerVH(context, LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes2.read_detail_like_container, parent, false));

            case 5:
                return new ReadDetailPlaceHolderVH(context,LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes2.read_detail_place_holder, parent, false));
        }
        // Reached for any viewType outside 1 to 5, including the 0 that getItemType gives unknown
        // objects.
        return null;
    }

    @Override
    public int getItemType(int position, Object object) {

        // Only the object's class decides the type; position is ignored. The first instanceof that
        // matches wins.
        if (object instanceof ReadDetailTitleInfoModel) {
            return 1;
        } else if (object instanceof ReadDetailContentModel) {
            return 2;
        } else if (object instanceof ReadDetailProductModel) {
            return 3;
        }else if (object instanceof ReadDetailLikeContainerModel) {
            return 4;
        } else if(object instanceof String){
            return 5;
        }
        // Also returned for null, since instanceof is false for null.
        return 0;
    }
}
