/*
 * Acts as the view-type, model and view-holder factory for the silver page list, keyed on each
 * BaseModel's layoutKey. getItemType turns a model into an int type and also writes the adapter
 * position onto it; models not yet loaded always get -9994. bindModel takes that type and builds
 * replacement models for the negative types it knows (-9997, -9996 and -9994), passing the rest to
 * DefaultVHCallback. create builds a view holder only for the positive types 1, 2, 3, 4, 5, 8, 9,
 * 10 and 11, inflating its layout against the most recent parent it was given. For any other type,
 * including 0 and the negative ones, it returns null.
 */
package com.dangdang.buy2.silver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.item.Padding;
import com.dangdang.business.vh.item.RecommendTitleModel;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.PlaceholderModel;
import com.dangdang.buy2.silver.vh.HeadSignInVH;
import com.dangdang.buy2.silver.vh.SilverCouponVH;
import com.dangdang.buy2.silver.vh.SilverCustom1VH;
import com.dangdang.buy2.silver.vh.SilverCustom2VH;
import com.dangdang.buy2.silver.vh.SilverCustom3VH;
import com.dangdang.buy2.silver.vh.SilverCustom4VH;
import com.dangdang.buy2.silver.vh.SilverEBookNewVH;
import com.dangdang.buy2.silver.vh.SilverProductVH;
import com.dangdang.buy2.silver.vh.SilverTaskVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverItemAdapter extends DefaultVHCallback implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last non-null parent seen by create; used only as the parent for layout params in inflate,
     * never attached to.
     */
    private ViewGroup container;
    /**
     * Created lazily from the first Context passed to create and reused afterwards.
     */
    private LayoutInflater inflater;

    @Override
    public final int getItemType(int i, Object obj) {
        BaseModel baseSilverModel = (BaseModel) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), baseSilverModel}, this, changeQuickRedirect, false, 23788, new Class[]{Integer.TYPE, BaseModel.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Side effect on every call: the model records its current position even when the type
        // comes from a patch-free path.
        baseSilverModel.position = i;
        // Checked before the key, so any unloaded model gets the -9994 type, which bindModel turns
        // into a Padding.
        if (!baseSilverModel.loaded) {
            return -9994;
        }
        // Map the floor tag to its view type
        switch (baseSilverModel.layoutKey) {
            case "app_mysilverbells_checkin_L":
                return 1;
            case "app_mysilverbells_tasks_L":
                return -9999;
            case "app_mysilverbells_tasks_item_L":
                return 5;
            case "app_mysilverbells_coupon_L":
                return 3;
            case "app_mysilverbells_discount_L":
                return 4;
            // Both the ebook floor and its item key share type 2 and so the same view holder.
            case "app_mysilverbells_ebook_L":
                return 2;
            case "app_mysilverbells_ebook_item_L":
                return 2;
            case "app_mysilverbells_recommend_L":
                return -9996;
            case "app_mysilverbells_hulala_L":
                return -9997;
            case "app_mysilverbells_custom_1_L":
                return 8;
            case "app_mysilverbells_custom_2_L":
                return 9;
            case "app_mysilverbells_custom_3_L":
                return 10;
            case "app_mysilverbells_custom_4_L":
                return 11;
            // Unknown keys get type 0, which create does not handle and answers with null.
            default:
                return 0;
        }
    }

    @Override
    public final Object bindModel(int i, Object obj) {
        BaseModel baseSilverModel = (BaseModel) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), baseSilverModel}, this, changeQuickRedirect, false, 23789, new Class[]{Integer.TYPE, BaseModel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // i is the view type from getItemType. For -9997 the model must be a PlaceholderModel, or the
        // cast throws.
        switch (i) {
            case -9997:
                return ((PlaceholderModel) baseSilverModel).item;
            case -9996:
                // A fresh title model is built for each bind, with a fixed icon and size 23.
                RecommendTitleModel recommendTitleModel = new RecommendTitleModel();
                recommendTitleModel.iconResId = R.drawable.ic_recommend_title;
                recommendTitleModel.iconSize = 23;
                return recommendTitleModel;
            case -9994:
                // Sides are 12, 12, 20 and 0; the values are passed on as they stand with no unit
                // conversion here.
                Padding padding = new Padding();
                padding.left = 12;
                padding.top = 12;
                padding.right = 20;
                padding.bottom = 0;
                return padding;
            default:
                // Positive and unrecognised types fall back to the base class behaviour.
                return super.bindModel(i, baseSilverModel);
        }
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 23786, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(context);
        }
        // Keeps the previous container when called with null, so inflate still has a parent for
        // layout params.
        if (!(viewGroup == null || this.container == viewGroup)) {
            this.container = viewGroup;
        }
        // Types 6 and 7 are never produced by getItemType and fall to the default.
        switch (i) {
            case 2:
                return new SilverEBookNewVH(context, inflate(R.layout.item_silver_ebook_new));
            case 4:
                return new SilverProductVH(context, inflate(R.layout.item_silver_product));
            case 3:
                return new SilverCouponVH(context, inflate(R.layout.item_silver_coupon));
            case 1:
                return new HeadSignInVH(context, inflate(R.layout.item_silver_header));
            case 5:
                return new SilverTaskVH(context, inflate(R.layout.item_silver_task));
            case 8:
                return new SilverCustom1VH(context, inflate(R.layout.item_silver_custom_1));
            case 9:
                return new SilverCustom2VH(context, inflate(R.layout.item_silver_custom_2));
            case 10:
                return new SilverCustom3VH(context, inflate(R.layout.item_silver_custom_3));
            case 11:
                return new SilverCustom4VH(context, inflate(R.layout.item_silver_custom_4));
            // Also reached for 0 and every negative type from getItemType.
            default:
                return null;
        }
    }

    private View inflate(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 23787, new Class[]{Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false, so the parent only supplies layout params; if create never saw a
        // non-null parent, container is null and the root params are not applied.
        return this.inflater.inflate(i, this.container, false);
    }
}
