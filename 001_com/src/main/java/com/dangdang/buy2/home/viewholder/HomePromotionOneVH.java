/*
 * Binds a promotion floor made of a full-width background image, five item views (left, three
 * middle slots, right) and a bottom button image. The constructor finds the views, gives each item
 * view its display mode and sizes the bottom button from the screen width. bindComponent keeps the
 * floor and, for a HomeBrandRow, its button link, tag and header link. It loads the images and
 * passes each TitleBannerItem to the slot that matches its list position. onClick sends the button
 * or background link through reportEvent with a trace from the header text. onAttached,
 * bindAnimation and onDetached manage a pulsing scale animation on the bottom button, which is
 * rebuilt after every detach.
 */
package com.dangdang.buy2.home.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.pit.HomeBrandRow;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TitleBannerItem;
import com.dangdang.buy2.home.view.HomePromotionOneItemView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class HomePromotionOneVH extends BaseComponentVH implements View.OnClickListener, AttachListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView bgImage;
    private HomePromotionOneItemView leftItem;
    private HomePromotionOneItemView rightItem;
    private HomePromotionOneItemView middleOneItem;
    private HomePromotionOneItemView middleTwoItem;
    private HomePromotionOneItemView middleThreeItem;
    private AnimatorSet animatorSet = null;
    ImageView bottomImage;
    private int bottomHeight;
    private int bottomMargin;
    private String buttonLink;
    String buttonTag;
    private String bgLink;
    private BaseFloor itemData;
    int pageId;

    public HomePromotionOneVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        // pageId stays 0 unless the hosting context implements PageIdProvider.
        if (context instanceof PageIdProvider){
            pageId = ((PageIdProvider)context).getPageID();
        }
        bgImage = itemView.findViewById(R.id.iv_bg);
        leftItem = itemView.findViewById(R.id.left);
        rightItem = itemView.findViewById(R.id.right);
        middleOneItem = itemView.findViewById(R.id.middle_one);
        middleTwoItem = itemView.findViewById(R.id.middle_two);
        middleThreeItem = itemView.findViewById(R.id.middle_three);
        // Both outer slots use mode 0, while the three middle slots each get their own mode, from
        // 1 to 3.
        leftItem.setDisplayMode(0);
        rightItem.setDisplayMode(0);
        middleOneItem.setDisplayMode(1);
        middleTwoItem.setDisplayMode(2);
        middleThreeItem.setDisplayMode(3);
        bottomImage = itemView.findViewById(R.id.iv_bottom);
        bottomImage.setOnClickListener(this);
        bgImage.setOnClickListener(this);
        //底部按钮图片高为screenWidth * 40 / 375 / 1.2
        bottomHeight = (int) (CommonUtils.getScreenWidth(context) * 40 / 375.0F / 1.2);
        // The bottom margin is 10% of that height, truncated. For a height of 96 px, 9.6 becomes 9
        // px.
        bottomMargin = (int) (bottomHeight * 0.1F);
        // The cast assumes bottomImage sits directly in a ConstraintLayout. Any other parent's
        // layout params would throw ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)bottomImage.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = bottomHeight;
        layoutParams.bottomMargin = bottomMargin;
        bottomImage.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor itemData) {
        if (PatchProxy.proxy(new Object[]{itemData}, this, changeQuickRedirect, false, 14820,
                new Class[]{BaseFloor.class}, void.class).isSupported) {
            return;
        }
        // The floor is kept so that onClick can build its trace from the header text at tap time.
        this.itemData = itemData;

        // For floors that are not a HomeBrandRow, buttonLink, buttonTag and bgLink keep the values
        // from the previous bind.
        if (itemData instanceof HomeBrandRow) {
            HomeBrandRow brandRow = (HomeBrandRow) itemData;
            buttonLink = brandRow.buttonLink;
            buttonTag = brandRow.buttonTag;
            // The button image is fetched with a callback only and is not loaded straight into
            // bottomImage. The listener is given the brand row, so applying the result is left to
            // PromotionOneImageLoadListener.
            ImageLoader.getInstance().loadCallbackOnly(
                getContext2(), brandRow.buttonImgUrl, new PromotionOneImageLoadListener(this, brandRow));
            FloorHeader headerInfo = itemData.getHeaderInfo();
            if (headerInfo != null) {
                bgLink = headerInfo.linkUrl;
                ImageLoader.getInstance().load(getContext2(), headerInfo.backgroundImg, bgImage);
            }
        }
        List<BaseHomeItem> items = itemData.getItems();
        // With a null or empty item list, the five slots keep the content of the last bind.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        // The list position, not the item, selects the slot. Entries that are not TitleBannerItem
        // leave their slot unchanged.
        for (int position = 0; position < items.size(); position++) {
            BaseHomeItem o = items.get(position);
            if (o instanceof TitleBannerItem) {
                bindItem((TitleBannerItem) o, position);
            }
        }
    }

    private void bindItem(TitleBannerItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 14821,
                new Class[]{TitleBannerItem.class, int.class}, void.class).isSupported) {
            return;
        }
        // Null items are skipped. The second proxy check below guards the inlined slot switch
        // separately.
        if (item == null) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 14823,
                new Class[]{TitleBannerItem.class, int.class}, void.class).isSupported) {
            return;
        }
        // Positions map as 0 to left, 1 to 3 to middle one, two and three, and 4 to right.
        // Positions of 5 or more match no case and are ignored.
        switch (position) {
            case 0:
                if (leftItem != null) {
                    leftItem.bindItem(item);
                }
                break;
            case 1:
                if (middleOneItem != null) {
                    middleOneItem.bindItem(item);
                }
                break;
            case 2:
                if (middleTwoItem != null) {
                    middleTwoItem.bindItem(item);
                }
                break;
            case 3:
                if (middleThreeItem != null) {
                    middleThreeItem.bindItem(item);
                }
                break;
            case 4:
                if (rightItem != null) {
                    rightItem.bindItem(item);
                }
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14824,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Traces take the form "<header>-button", or "<header>-button#<tag>" when buttonTag is
        // non-empty, and "<header>-bg". Each is reported only when both its link and itemData
        // exist.
        if (v == bottomImage) {
            if (itemData != null && !CommonUtils.isEmpty(buttonLink)) {
                String trace = itemData.getHeaderText() + "-button";
                if(!StringUtils.isEmpty(buttonTag)){
                    trace = trace + "#" + buttonTag;
                }
                reportEvent(buttonLink, trace);
            }
        } else if (v == bgImage) {
            if (itemData != null && !CommonUtils.isEmpty(bgLink)) {
                String trace = itemData.getHeaderText() + "-bg";
                reportEvent(bgLink, trace);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14825,
                new Class[0], void.class).isSupported) {
            return;
        }
        // Any running set is cancelled first, so the restart below does not stack on a
        // still-running animation.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // The pulse runs only while bottomImage is visible. A hidden button is not animated at
        // all.
        if (ViewUtils.isVisible(bottomImage)) {
            bindAnimation();
        }
    }

    private void bindAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14822,
                new Class[0], void.class).isSupported) {
            return;
        }
        // After onDetached clears animatorSet, this builds a fresh set; otherwise the existing set
        // is restarted.
        if (animatorSet == null && bottomImage != null ) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(bottomImage, "scaleX", 1f, 1.2f,1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(bottomImage, "scaleY", 1f, 1.2f,1f);
            // A repeat count of -1 loops forever. Each 1000 ms cycle grows the button to 1.2 scale
            // and back, until cancel.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14826,
                new Class[0], void.class).isSupported) {
            return;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            // Clearing the reference makes the next attach build new animators instead of
            // restarting the cancelled set.
            animatorSet = null;
        }
    }
}
