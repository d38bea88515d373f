/*
 * Builds the view holder for each detail-page floor and supplies the floor's view type and bound
 * model. getItemType returns the viewType that RichDangDuDetailModelFactory stored on the model
 * and also records the list position on it. create maps that code to a holder class and layout,
 * and bindModel passes models through. create keeps the inflater and parent that inflate later
 * reuses, so inflate works only after create has run. create, inflate and bindModel first let the
 * Robust PatchProxy supply a result; setRichVideoLogic must run before video holders are created.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.DangduVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuCiteTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuHeadVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuImageVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuLabelVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuLineVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuOrderTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuProductVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuRecommendTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuRecommendVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuSubTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuToolsVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuVideoVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryIndexVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichDangDuDetailFactory extends DefaultVHCallback<RichBaseDangDuFloorModel> implements VHFactory {
    /**
     * Static hook that PatchProxy.proxy checks; when a patch is registered here, its result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once from the first context passed to create; later contexts are not used for
     * inflating.
     */
    private LayoutInflater inflater;
    /**
     * Last non-null parent given to create; inflate uses it for layout params without attaching
     * the view.
     */
    private ViewGroup parent;
    /**
     * Stays null until setRichVideoLogic is called; only type-63 video holders receive it.
     */
    private IRichVideoLogic richVideoLogic;
    @Override
    public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // When a patch handles this call, its holder is returned and none of the code below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, new Integer(viewType)}, this, changeQuickRedirect, false, 31932, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        if(this.inflater == null){
            this.inflater = LayoutInflater.from(context);
        }
        // A null parent keeps the earlier one, so inflate still has a parent from a previous call.
        if(parent != null){
            this.parent = parent;
        }
        // -10000 gets no view holder
        if(viewType == -10000){
            return null;
        }
        // Codes come from the model factory; for example "detail_text_floor" gets viewType 56
        // there and so gets a DangDuTextVH over rich_detail_text here.
        switch (viewType){
            case 51:return new DangDuTitleVH(context,inflate(R.layout.rich_detail_title));
            case 52:return new DangDuHeadVH(context,inflate(R.layout.dangdu_head_view));
            case 53:return new DangDuSubTitleVH(context,inflate(R.layout.rich_sub_title_itme));
            case 54:return new DangDuOrderTextVH(context,inflate(R.layout.rich_order_text_item));
            case 55:return new DangDuCiteTextVH(context,inflate(R.layout.rich_cite_text_item));
            case 56:return new DangDuTextVH(context, inflate(R.layout.rich_detail_text));
            case 57:return new DangDuImageVH(context,inflate(R.layout.rich_detail_image));
            case 68:return new DangDuProductVH(context,inflate(R.layout.rich_dangdu_product));
            case 60:return new DangDuToolsVH(context,inflate(R.layout.tools_view));
            case 59:return new DangDuLabelVH(context, inflate(R.layout.rich_dangdu_label_view));
            case 61:return new DangDuCommentVH(context, inflate(R.layout.rich_dangdu_comment_view));
            // A null richVideoLogic passes through the cast as null; any other IRichVideoLogic
            // implementation throws ClassCastException here.
            case 63:return new DangDuVideoVH(context,inflate(R.layout.rich_dangdu_video),(DangduVideoLogic)richVideoLogic);
            case 64:return new DangDuRecommendTitleVH(context, inflate(R.layout.rich_dangdu_recommend_title_view));
            case 65:return new DangDuLineVH(context,inflate(R.layout.rich_dangdu_line));
            case 66:
                return new DangDuRecommendVH(context, inflate(R.layout.rich_dangdu_recommend));
            // Any code not listed, such as 58 or 62 from the model factory, gets a
            // RichDiscoveryIndexVH over an empty View, so only -10000 yields null.
            default:return new RichDiscoveryIndexVH(context,new View(context));

        }

    }
    /**
     * Relies on create having set inflater first; otherwise this throws NullPointerException.
     */
    private View inflate(int layoutId){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, 31933, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.inflater.inflate(layoutId,this.parent,
                false);
    }

    @Override
    public int getItemType(int position, RichBaseDangDuFloorModel model ) {
        // The model must be non-null; storing the position here is a side effect of asking for the
        // type.
        model.pos = position;
        return model.viewType;
    }

    @Override
    public Object bindModel(int pos, RichBaseDangDuFloorModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos), model}, this, changeQuickRedirect, false, 31934, new Class[]{Integer.TYPE, RichBaseDangDuFloorModel.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The -10000 marker yields a fresh empty model in place of the one given; every other
        // position defers to DefaultVHCallback.
        if(pos == -10000){
            return new RichBaseDangDuFloorModel();
        }else{
            return super.bindModel(pos, model);
        }

    }

    /**
     * Holders created before this call got the previous value (possibly null); only later type-63
     * holders see the new logic.
     */
    public void setRichVideoLogic(IRichVideoLogic richVideoLogic) {
        this.richVideoLogic = richVideoLogic;
    }
}
