/*
 * Draws the hot-sale floor as a single banner image. bind either redraws the HotsallRequest kept
 * in the floor item, or starts one for the floor id with this holder passed in. updateHotsall
 * hands a finished request to fillContent, which fills the banner and title and marks the floor
 * loaded. The floor item's data field and loaded flag are shared between these methods and decide
 * whether the next bind loads or draws. bind must run before updateHotsall.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.HotsallRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 热卖组件
 */
public class AgileHotsallVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    /**
     * Robust patch hook consulted at the start of each patched method.
     */
    public static ChangeQuickRedirect changeQuickRedirect9;
    public WeakReference<Context> context;
    private View.OnClickListener onClickListener;
    private RoundedImageView bannerView;
    private AgileFloorItem floorData;

    public AgileHotsallVH(WeakReference<Context> context, View itemView) {
        super(context, itemView);
        this.context = context;
        bannerView = (RoundedImageView) itemView.findViewById(R.id.riv_hotsall_banner);
        // The banner height is fixed once from the screen width. The width is converted to dp, 24
        // is subtracted, and the result is converted back and scaled by 0.2657. If the helpers
        // convert at density 3, a 1080 px screen gives 360 − 24 = 336 dp, which is 1008 px, and a
        // height of 267 px after truncation.
        int screenWidth = context.get().getResources().getDisplayMetrics().widthPixels;
        int dpPadding = 24;
        double ratio = 0.2657;
        // The cast needs the banner to sit directly in a LinearLayout; other layout params would
        // throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        lp.height = (int) ((double) AgileUtils.dpToPx(context.get(), (float) (AgileUtils.pxToDp(context.get(), screenWidth) - dpPadding)) * ratio);
        bannerView.setLayoutParams(lp);
    }

    @Override
    public final void bind(int pos, Object item) {
        AgileFloorItem floorData = (AgileFloorItem) item;
        if (PatchProxy.proxy(new Object[]{pos, floorData}, this, changeQuickRedirect9, false, 7770, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported || floorData.floorInfo == null) {
            return;
        }
        this.floorData = floorData;
        HotsallRequest data = (HotsallRequest) floorData.data;
        // On a loaded floor with no stored request, a fresh request loads but is not stored. On an
        // unloaded floor, a new request is stored first, so updateHotsall can later match it by
        // identity.
        if (floorData.floorInfo.loaded) {
            if (data != null) {
                fillContent(data);
            } else {
                new HotsallRequest(this).loadData(floorData.floorInfo.floorId);
            }
        } else {
            if (data == null) {
                data = new HotsallRequest(this);
                floorData.data = data;
            }
            data.loadData(floorData.floorInfo.floorId);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public final void updateHotsall(HotsallRequest data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect9, false, 7771, new Class[]{HotsallRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // A result is drawn only if the floor stores no request or stores this exact one, so a
        // late result from another floor's request is ignored.
        if (floorData.data == null || data == floorData.data) {
            fillContent(data);
        }
    }

    private void fillContent(HotsallRequest data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect9, false, 7772, new Class[]{HotsallRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Storing the model first lets updateHotsall and later binds match it by identity.
        floorData.data = data;
        if (data.items != null && data.items.size() > 0) {
            ViewUtils.setVisibility(bannerView, View.VISIBLE);
            // Only the first item is shown, and its title value is the image source passed to
            // ImageLoader.
            HotsallRequest.HotsallItem item = data.items.get(0);
            ImageLoader.getInstance().load(context.get(), item.title, bannerView);
            bannerView.setTag(Integer.MIN_VALUE, item.url);
            bannerView.setTag(R.id.tag_agile_img, 23);
            // The tracking string has the form "floor=<id>#title=<title>#position=content", stored
            // with the link and an R.id.tag_agile_img tag of 23.
            bannerView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=content");
            bannerView.setOnClickListener(onClickListener);
        }
        if (data.extra != null) {
            bindTitle(floorData, data.extra, onClickListener);
        }
        if (data != null) {
            // Marks the floor so its next bind redraws the stored request without a new load.
            floorData.floorInfo.loaded = true;
        }
    }
}
