/*
 * Binds a promotional floor made of a background image, a pulsing button image and up to five
 * TitleBannerItem entries. bindComponent loads the header background and keeps its link. For a
 * HomeBrandRow floor it also stores the row in promoData and loads the button image. It then
 * passes each banner item to the binder kept at the same position in itemViews. onAttached starts
 * an endlessly repeating scale animation on the button and onDetached cancels it. onClick turns a
 * tap on the button or the background into reportEvent, using the matching link and a trace built
 * from the floor's header text.
 */
package com.dangdang.buy2.home.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.home.binder.HomeGoodsBinder;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.pit.HomeBrandRow;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TitleBannerItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Clicks are wrapped in onClickEventEnter/onClickEventExit pairs, so every return path in onClick
 * must call the exit and click-tracking pair first.
 */
@NBSInstrumented
public class HomePromoLiteVH extends BaseComponentVH implements View.OnClickListener, AttachListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView bgImage;
    private String bgLink;
    /**
     * Binders keyed by item position; bindComponent reads keys 0 to 4 only.
     */
    private SparseArray<HomeGoodsBinder> itemViews;
    ImageView buttonImage;
    private AnimatorSet animatorSet;
    /**
     * Set only when the bound floor is a HomeBrandRow. While it is null, onClick reports nothing
     * for either image.
     */
    private HomeBrandRow promoData;

    @Override
    public final void bindComponent(@NonNull BaseFloor itemData) {
        if (PatchProxy.proxy(new Object[]{itemData}, this, changeQuickRedirect, false, 14812,
                new Class[]{BaseFloor.class}, void.class).isSupported) {
            return;
        }
        FloorHeader headerInfo = itemData.getHeaderInfo();
        // 设置背景图和相关点击事件
        bindBackground(headerInfo);
        bindButton(itemData);
        List<BaseHomeItem> items = itemData.getItems();
        // This inlined step binds the items unless the patch dispatch claims it. A null or empty
        // list gives ListUtils.size of 0, so no item is bound.
        if (!PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 14815,
                new Class[]{List.class}, void.class).isSupported) {
            int size = ListUtils.size(items);
            // Caps binding at five entries. For example, seven items bind positions 0 to 4, and
            // positions 5 and 6 are dropped. Entries that are not TitleBannerItem leave their
            // slot's binder untouched.
            size = Math.min(5, size);
            for (int position = 0; position < size; position++) {
                BaseHomeItem o = items.get(position);
                if (o instanceof TitleBannerItem) {
                    itemViews.get(position).bind((TitleBannerItem) o);
                }
            }
        }
    }

    protected HomePromoLiteVH() {
        super(null, null);
    }

    private void bindButton(BaseFloor itemData) {
        if (PatchProxy.proxy(new Object[]{itemData}, this, changeQuickRedirect, false, 14814,
                new Class[]{BaseFloor.class}, void.class).isSupported) {
            return;
        }
        // Only a HomeBrandRow carries the button image URL and link. For other floors, promoData
        // keeps its previous value.
        if (!(itemData instanceof HomeBrandRow)) {
            return;
        }
        promoData = (HomeBrandRow) itemData;
        if (!StringUtils.isEmpty(promoData.buttonImgUrl)) {
            String bimg = promoData.buttonImgUrl;
            // The button image is loaded only when buttonImgUrl is non-empty. Otherwise
            // buttonImage keeps whatever it showed before.
            ImageLoader.getInstance().loadWithListener(getContext2(), bimg, buttonImage, new PromoLiteImageLoadListener(this));
        }
    }

    private void bindBackground(FloorHeader headerInfo) {
        if (PatchProxy.proxy(new Object[]{headerInfo}, this, changeQuickRedirect, false, 14813,
                new Class[]{FloorHeader.class}, void.class).isSupported) {
            return;
        }
        // With no header, bgLink keeps its previous value, and a background tap can report the
        // link of an earlier floor.
        if (headerInfo == null) {
            return;
        }
        bgLink = headerInfo.linkUrl;
        String img = headerInfo.backgroundImg;
        ImageLoader.getInstance().load(getContext2(), img, bgImage);
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14816,
                new Class[0], void.class).isSupported) {
            return;
        }
        // The animator set is built once, on the first attach, and reused afterwards. onDetached
        // only cancels it, so each later attach restarts the same set.
        if (animatorSet == null && buttonImage != null) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(buttonImage, "scaleX", 1f, 0.8f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(buttonImage, "scaleY", 1f, 0.8f, 1f);
            // A repeat count of -1 is ValueAnimator.INFINITE. Each 1000 ms cycle shrinks the
            // button to 0.8 scale and back, until cancel.
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.play(scaleX).with(scaleY);
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14817,
                new Class[0], void.class).isSupported) {
            return;
        }
        // The set is kept rather than cleared, so the next onAttached skips the build and just
        // calls start again.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14818,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without promoData, neither tap has a header text for the trace, so the click is only
        // tracked.
        if (promoData == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Traces take the form "<header text>-button" or "<header text>-bg". Each is sent only
        // when its link is non-empty.
        if (v == buttonImage) {
            if (!CommonUtils.isEmpty(promoData.buttonLink)) {
                String trace = promoData.getHeaderText() + "-button";
                reportEvent(promoData.buttonLink, trace);
            }
        } else if (v == bgImage) {
            if (!CommonUtils.isEmpty(bgLink)) {
                String trace = promoData.getHeaderText() + "-bg";
                reportEvent(bgLink, trace);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
