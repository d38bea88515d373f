/*
 * Binds a recommendation floor of image groups into fixed slots of a SuperViewHolder. When the
 * module has no items, it marks the module loaded and starts one background RecoRequest whose
 * ItemBindCallback receives the holder. When items exist, each ImageGroup is written into views
 * looked up by name with a 1-based suffix. The left and right images in each slot get their own
 * click listeners, and one shared view opens the floor through FloorTrackClickListener.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.ImageGroup;
import com.dangdang.buy2.index.modules.RecoRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class SectionItemBinder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bind(final Context context, final SuperViewHolder holder, final FloorModule current) {
        if (PatchProxy.proxy(new Object[]{context, holder, current}, this, changeQuickRedirect, false, 16220, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == current) {
            return;
        }
        final List<FloorItem> items = current.items;
        if (ListUtils.isEmpty(items)) {
            // loaded is set before the request starts. Rebinding while the request is pending, or
            // after it returns no items, therefore sends no second request.
            if (!current.loaded) {
                current.loaded = true;
                asyncGetRecoModule(context, holder, current);
            }
        } else {
            final int size = items.size();
            // A single listener for the whole floor gets the full item list.
            holder.setOnClickListener(R.id.recommend_go_view, new FloorTrackClickListener(this, items, context));
            for (int i = 0; i < size; i++) {
                // itemPos is 1-based. For example, the third item fills title_tv3, desc_tv3,
                // left_img_iv3 and right_img_iv3.
                bindImageGroup(context, holder, items.get(i), i + 1);
            }
        }
    }

    @Override
    public final void recycle(SuperViewHolder holder) {

    }

    private void bindImageGroup(final Context context, final SuperViewHolder holder, final FloorItem current, final int itemPos) {
        if (PatchProxy.proxy(new Object[]{context, holder, current, new Integer(itemPos)}, this, changeQuickRedirect, false, 16221, new Class[]{Context.class, SuperViewHolder.class, FloorItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is not an ImageGroup leaves its slot untouched.
        if (!(current instanceof ImageGroup)) {
            return;
        }
        final ImageGroup imagesItem = (ImageGroup) current;
        TextView titleTV = (TextView) holder.getView(TabUtils.getResourceId(context, "title_tv" + itemPos, "id"));
        TextView descTV = (TextView) holder.getView(TabUtils.getResourceId(context, "desc_tv" + itemPos, "id"));
        ImageView leftIV = (ImageView) holder.getView(TabUtils.getResourceId(context, "left_img_iv" + itemPos, "id"));
        ImageView rightIV = (ImageView) holder.getView(TabUtils.getResourceId(context, "right_img_iv" + itemPos, "id"));
        // Each view is null-checked, so a position with no matching view is skipped.
        if (null != titleTV) {
            titleTV.setText(imagesItem.title4);
            // The title color comes from subTitleLink and the description color from icon. #323232
            // and #e9372d are the defaults passed to CommonUtils.parseColor.
            titleTV.setTextColor(CommonUtils.parseColor(imagesItem.subTitleLink, Color.parseColor("#323232")));
        }
        if (null != descTV) {
            descTV.setText(imagesItem.subTitle5);
            descTV.setTextColor(CommonUtils.parseColor(imagesItem.icon, Color.parseColor("#e9372d")));
        }
        final List<ImageGroup.ImageEntry> imageEntryList = imagesItem.entries;
        // Entry 0 fills the left image and entry 1 the right. Each entry's title is passed to
        // ImageLoader as the image source, and the two sides get different click listeners.
        if (null != leftIV && ListUtils.size(imageEntryList) > 0) {
            ImageGroup.ImageEntry item = imageEntryList.get(0);
            ImageLoader.getInstance().load(context, item.title, leftIV);
            leftIV.setOnClickListener(new SlotClickListener(this, item, imagesItem, context));
        }

        if (null != rightIV && ListUtils.size(imageEntryList) > 1) {
            ImageGroup.ImageEntry item = imageEntryList.get(1);
            ImageLoader.getInstance().load(context, item.title, rightIV);
            rightIV.setOnClickListener(new SlotTrackClickListener(this, item, imagesItem, context));
        }
    }

    private void asyncGetRecoModule(final Context context, SuperViewHolder holder, FloorModule moduleData) {
        if (PatchProxy.proxy(new Object[]{context, holder, moduleData}, this, changeQuickRedirect, false, 16222, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        final RecoRequest recoReq = new RecoRequest(context, moduleData);
        // Toast and loading UI are turned off for this background fetch.
        recoReq.setShowToast(false);
        recoReq.setShowLoading(false);
        // The callback receives this binder, the request, the context and the holder.
        recoReq.asyncJsonRequest(new ItemBindCallback(this, recoReq, context, holder));
    }
}
