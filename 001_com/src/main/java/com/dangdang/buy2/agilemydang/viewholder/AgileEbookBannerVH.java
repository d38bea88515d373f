/*
 * Shows one floor as a single banner image sized to the screen width, plus a title, a background
 * and an optional footer link. bind reuses the floor's AgileEbookBannerModel, or creates one given
 * this holder, and asks it to load by floorId. The result returns through onBannerData, which
 * binds it only while the floor still matches. bindContent stores the model on the floor, fills
 * the image, title and footer, and marks the floor loaded, so a later bind renders straight from
 * the stored model. Each method first offers the call to a Robust patch through PatchProxy.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.AgileEbookBannerModel;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * Floor holder for a single e-book banner image with a title and an optional "more" footer. It
 * loads AgileEbookBannerModel on first bind.
 */
public class AgileEbookBannerVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    public static ChangeQuickRedirect redirect;
    private View rootView;
    private AgileFloorItem floorItem;
    private RoundedImageView bannerImage;
    private EasyTextView moreText;
    private View.OnClickListener clickListener;
    public WeakReference<Context> contextRef4;

    public AgileEbookBannerVH(WeakReference weakReference, View itemView) {
        super(weakReference, itemView);
        contextRef4 = weakReference;
        View tv_floor_title = itemView.findViewById(R.id.il_agile_floor_title);
        tv_floor_title.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(tv_floor_title);
        bannerImage = (RoundedImageView) itemView.findViewById(R.id.riv_ebook_banner);
        moreText = (EasyTextView) itemView.findViewById(R.id.tv_agile_ebook_banner_more);
        // Height example, taking the two conversions as plain density scaling: a 1080px screen at
        // density 3 is 360dp, minus 40 gives 320dp, which is 960px, and 960 times 0.29254 gives
        // 280px after the int cast.
        int screenRealWidth = this.contextRef4.get().getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
        // Banner keeps a fixed aspect ratio over the screen width minus 40dp of margins
        layoutParams.height = (int) ((double) (AgileUtils.dpToPx(contextRef4.get(), ((float) (AgileUtils.pxToDp(contextRef4.get(), screenRealWidth) - 40)))) * 0.29254D);
        bannerImage.setLayoutParams(layoutParams);
        rootView = itemView;
    }

    public final void onBannerData(AgileEbookBannerModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 7725, new Class[]{AgileEbookBannerModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A result is accepted while the floor has no data, or when it is the very object the
        // floor holds. Any other result is dropped. floorItem must already be set by bind.
        if ((floorItem.data == null) || (data == floorItem.data)) {
            bindContent(data);
        }
    }

    private void bindContent(AgileEbookBannerModel data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, redirect, false, 7726, new Class[]{AgileEbookBannerModel.class}, Void.TYPE).isSupported) {
            floorItem.data = data;
            // A missing item makes the banner INVISIBLE rather than GONE, so its computed height
            // still holds the space.
            if (data.item != null) {
                ViewUtils.setVisibility(bannerImage, View.VISIBLE);
                AgileEbookBannerModel.EbookBannerItem image = data.item;
                // The image address is read from the item's title field.
                ImageLoader.getInstance().loadImage(contextRef4.get(), image.title, bannerImage);
                // Click data travels on the view as tags. The link goes under Integer.MIN_VALUE,
                // the number 26 under tag_agile_img, and a floor/title/position string under
                // Integer.MAX_VALUE; floorId 12 and title Books, for example, give
                // floor=12#title=Books#position=content.
                bannerImage.setTag(Integer.MIN_VALUE, image.link);
                bannerImage.setTag(R.id.tag_agile_img, Integer.valueOf(26));
                bannerImage.setTag(Integer.MAX_VALUE, "floor=" + floorItem.floorInfo.floorId + "#" + "title=" + floorItem.floorInfo.title + "#" + "position=content");
                bannerImage.setOnClickListener(clickListener);
            } else {
                ViewUtils.setVisibility(bannerImage, View.INVISIBLE);
            }
            if (data.info != null) {
                bindTitle(floorItem, data.info, clickListener);
                rootView.setBackgroundDrawable(buildBackgroundDrawable(data.info.backgroundColor));
            }
            if (data.extra != null) {
                AgileFooterData footerData = data.extra;
                bindFooter(floorItem, moreText, footerData, clickListener);
            } else {
                // Without footer data the more link is removed from the layout.
                moreText.setVisibility(View.GONE);
            }
            if (data != null) {
                floorItem.floorInfo.loaded = Boolean.valueOf(true);
            }
        }
    }

    @Override
    public final void bind(int position, Object item) {
        AgileFloorItem floorItem = (AgileFloorItem) item;
        // A floor without floorInfo is skipped entirely, floorItem included, so a later
        // onBannerData still compares against the previously bound floor.
        if ((!PatchProxy.proxy(new Object[]{position, floorItem}, this, redirect, false, 7724, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) && (floorItem.floorInfo != null)) {
            this.floorItem = floorItem;
            AgileEbookBannerModel bannerData = (AgileEbookBannerModel) floorItem.data;
            if (!floorItem.floorInfo.loaded) {
                if (bannerData == null) {
                    bannerData = new AgileEbookBannerModel(this);
                    floorItem.data = bannerData;
                }
                bannerData.loadEbookBanner(floorItem.floorInfo.floorId);
            } else if (bannerData != null) {
                bindContent(bannerData);
            } else {
                // This model is not stored on the floor. Its result is still accepted in
                // onBannerData because floorItem.data is null at that point, and bindContent then
                // stores it.
                new AgileEbookBannerModel(this).loadEbookBanner(floorItem.floorInfo.floorId);
            }
            // Floor status and the footer's background colour are applied on every path, whether
            // or not content has arrived.
            applyFloorStatus(floorItem.floorInfo);
            applyBackground(moreText, floorItem.floorInfo.bgColor);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener OnClick) {
        this.clickListener = OnClick;
    }
}
