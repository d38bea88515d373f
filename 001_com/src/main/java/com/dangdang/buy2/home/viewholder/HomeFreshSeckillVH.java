/*
 * Binds a flash-sale home floor card: the constructor sizes the card, four square product slots
 * and their price bars from the screen width, and bindComponent fills them from a BaseFloor.
 * Banner fields (gradient background, text or image title, subtitle, 24-hour countdown, card
 * click) apply only when the floor is a FreshSeckillBannerItem. The first four
 * FreshSeckillProductItem entries are then bound without animation through bindItem and bindSlot.
 * Each slot has two stacked faces, imageN and topImageN, and a view tag records which face is
 * showing. When the floor has more than four items, seckillTimer, built with this holder, is
 * restarted; onRecycle and destroy cancel it.
 */
package com.dangdang.buy2.home.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FreshSeckillBannerItem;
import com.dangdang.buy2.home.pit.FreshSeckillProductItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.widget.CountDownTimerView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeFreshSeckillVH extends BaseComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private CountDownTimerView killTimerView;
    private EasyTextView subTitleView;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView image4;
    private EasyTextView salePrice1;
    private EasyTextView salePrice2;
    private EasyTextView salePrice3;
    private EasyTextView salePrice4;
    private TextView price1;
    private TextView price2;
    private TextView price3;
    private TextView price4;



    /**
     * Each top image has the same size as the matching imageN and acts as the second face of that
     * slot: an animated bindSlot fades one face out while the other fades in, so the slot
     * alternates faces on each animated rebind.
     */
    private ImageView topImage1;
    private ImageView topImage2;
    private ImageView topImage3;
    private ImageView topImage4;
    ImageView titleImage;
    private View bgView;
    /**
     * Replaced on every bindComponent call, for every floor type; package-private, so other code
     * in this package can read the last bound list.
     */
    List<BaseHomeItem> items;
    /**
     * Created once per holder; destroy cancels it and sets it to null, after which the null check
     * in bindComponent stops it from being restarted.
     */
    public CountDownTimer seckillTimer = new SeckillCountDownTimer(this);

    public HomeFreshSeckillVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        // Card width is the screen width minus 24dp, and the height keeps a 351:144 ratio; e.g. on
        // a 1080px screen where dp2px(24) is 72, width is 1008 and height is 1008*144/351 = 413
        // after integer division.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = StringUtils.getScreenWidth(context) - DensityUtils.dp2px(24.0F);
        layoutParams.height = layoutParams.width * 144 / 351;
        itemView.setLayoutParams(layoutParams);
        titleView = itemView.findViewById(R.id.tv_title);
        titleImage = itemView.findViewById(R.id.iv_title);
        killTimerView = itemView.findViewById(R.id.kill_timer_tv);
        subTitleView = itemView.findViewById(R.id.etv_sub_title);
        bgView = itemView.findViewById(R.id.view_bg);

        image1 = itemView.findViewById(R.id.iv_1);
        image2 = itemView.findViewById(R.id.iv_2);
        image3 = itemView.findViewById(R.id.iv_3);
        image4 = itemView.findViewById(R.id.iv_4);

        topImage1 = itemView.findViewById(R.id.iv_top_1);
        topImage2 = itemView.findViewById(R.id.iv_top_2);
        topImage3 = itemView.findViewById(R.id.iv_top_3);
        topImage4 = itemView.findViewById(R.id.iv_top_4);

        // Four equal square slots share the width left after 70.5dp; e.g. if dp2px(70.5F) is 211
        // on a 1080px screen, each side is (1080-211)/4 = 217px. The top images get the same size
        // so both faces of a slot line up.
        int imageWidth = (StringUtils.getScreenWidth(context) - DensityUtils.dp2px(70.5F)) / 4;
        setViewSize(image1, imageWidth, imageWidth);
        setViewSize(image2, imageWidth, imageWidth);
        setViewSize(image3, imageWidth, imageWidth);
        setViewSize(image4, imageWidth, imageWidth);
        setViewSize(topImage1, imageWidth, imageWidth);
        setViewSize(topImage2, imageWidth, imageWidth);
        setViewSize(topImage3, imageWidth, imageWidth);
        setViewSize(topImage4, imageWidth, imageWidth);

        FrameLayout priceLayout1 = itemView.findViewById(R.id.fl_price_layout_1);
        FrameLayout priceLayout2 = itemView.findViewById(R.id.fl_price_layout_2);
        FrameLayout priceLayout3 = itemView.findViewById(R.id.fl_price_layout_3);
        FrameLayout priceLayout4 = itemView.findViewById(R.id.fl_price_layout_4);
        // imageWidth is reused: price bars are 8dp narrower than a slot, and their height is
        // 20/351 of the card width, e.g. 20*1008/351f = 57.4, truncated to 57px.
        imageWidth  = imageWidth - DensityUtils.dp2px(8);
        int priceHeight = ((int) (20 * layoutParams.width / 351f));
        setViewSize(priceLayout1, imageWidth, priceHeight);
        setViewSize(priceLayout2, imageWidth, priceHeight);
        setViewSize(priceLayout3, imageWidth, priceHeight);
        setViewSize(priceLayout4, imageWidth, priceHeight);

        salePrice1 = itemView.findViewById(R.id.etv_sale_price_1);
        salePrice2 = itemView.findViewById(R.id.etv_sale_price_2);
        salePrice3 = itemView.findViewById(R.id.etv_sale_price_3);
        salePrice4 = itemView.findViewById(R.id.etv_sale_price_4);
        price1 = itemView.findViewById(R.id.tv_price_1);
        price2 = itemView.findViewById(R.id.tv_price_2);
        price3 = itemView.findViewById(R.id.tv_price_3);
        price4 = itemView.findViewById(R.id.tv_price_4);

    }

    /**
     * Overwrites both dimensions on the view's existing LayoutParams, so the view must already
     * carry LayoutParams from its parent layout.
     */
    private void setViewSize(View image, int width, int height) {
        // When PatchProxy reports the call as supported, the patched code has handled it and the
        // body is skipped; every method here except the constructor opens with this guard.
        if (PatchProxy.proxy(new Object[]{image, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 14722, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        image.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 14723, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Corner and background styles depend on the floor's position and are applied for every
        // floor type, before the banner-only fields.
        applyCornerStyle(floor.getIndex());
        setBackgroundStyle(floor.getIndex());
        if (floor instanceof FreshSeckillBannerItem) {
            FreshSeckillBannerItem bannerItem = (FreshSeckillBannerItem) floor;
            ShapeBuilder.getInstance().
                    gradient(GradientDrawable.Orientation.TOP_BOTTOM, bannerItem.startColor, bannerItem.endColor)
                    .into(bgView);
            // titleType 1 shows the text title and 2 shows the image title, loaded through
            // SeckillImageCallback; any other value leaves both views as the previous bind left
            // them.
            if (bannerItem.titleType == 1) {
                ViewUtils.visible(titleView);
                ViewUtils.gone(titleImage);
                titleView.setText(bannerItem.titleText);
            } else if (bannerItem.titleType == 2) {
                ViewUtils.gone(titleView);
                ViewUtils.visible(titleImage);
                ImageLoader.getInstance().loadCallbackRaw(getContext2(), bannerItem.imageUrl, new SeckillImageCallback(this));
            }
            if (!StringUtils.isEmpty(bannerItem.subTitle)) {
                ViewUtils.visible(subTitleView);
                subTitleView.setContent(bannerItem.subTitle);
            } else {
                ViewUtils.gone(subTitleView);
            }
            // current server time in seconds
            PatchProxyResult result = PatchProxy.proxy(new Object[0], bannerItem, FreshSeckillBannerItem.changeQuickRedirect, false, 14234, new Class[0], Long.TYPE);
            // Uses the patched value when supported, otherwise the device clock in seconds plus
            // serverTimeOffset, so endTime is compared in seconds.
            long serverTime = result.isSupported ? (Long) result.result : System.currentTimeMillis() / 1000 + bannerItem.serverTimeOffset;
            long timeOffset = bannerItem.endTime - serverTime;
            // The countdown shows only when the end lies from zero to 86400 seconds (24 hours)
            // ahead; e.g. endTime 3600 s away starts a 3,600,000 ms countdown, while an ended sale
            // or one more than a day away hides the view.
            if (timeOffset > 86400 || timeOffset < 0) {
                ViewUtils.gone(killTimerView);
            } else {
                ViewUtils.visible(killTimerView);
                killTimerView.startCountDown(timeOffset * 1000);
            }
            // The listener is cleared when there is no link, so a reused holder does not keep the
            // previous floor's click target.
            if (!StringUtils.isEmpty(bannerItem.linkUrl)) {
                itemView.setOnClickListener(new SeckillBgClickListener(this, bannerItem));
            } else {
                itemView.setOnClickListener(null);
            }
        }
        items = floor.getItems();
        if (!ListUtils.isEmpty(items)) {
            // At most four slots exist, so items past the fourth are never bound here.
            int count = Math.min(4, items.size());
            for (int i = 0; i < count; i++) {
                BaseHomeItem item = items.get(i);
                // An item that is not a FreshSeckillProductItem leaves its slot showing whatever
                // the previous bind put there.
                if (item instanceof FreshSeckillProductItem) {
                    bindItem(i, (FreshSeckillProductItem) item, false);
                }
            }
        }
        // cancel comes before start so each rebind restarts the timer from its full duration.
        if (!ListUtils.isEmpty(items) && items.size() > 4 && seckillTimer != null) {
            seckillTimer.cancel();
            seckillTimer.start();
        }
    }

    /**
     * Maps index 0 to 3 onto the four slot view sets; any other index or a null item does nothing.
     */
    final void bindItem(int index, FreshSeckillProductItem item, boolean isAnimation) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), item, new Byte(isAnimation ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 14724, new Class[]{Integer.TYPE, FreshSeckillProductItem.class, Boolean.TYPE}, Void.TYPE).isSupported || item == null) {
            return;
        }
        switch (index) {
            case 0:
                bindSlot(isAnimation, item, image1,topImage1, salePrice1, price1);
                break;
            case 1:
                bindSlot(isAnimation, item, image2, topImage2, salePrice2, price2);
                break;
            case 2:
                bindSlot(isAnimation, item, image3,topImage3, salePrice3, price3);
                break;
            case 3:
                bindSlot(isAnimation, item, image4, topImage4, salePrice4, price4);
                break;
        }
    }

    /**
     * The image's tag under key Integer.MAX_VALUE records the visible face: true means image is
     * showing, false means topImageView is.
     */
    private void bindSlot(boolean isAnimation, FreshSeckillProductItem item, ImageView image, ImageView topImageView, EasyTextView salePrice, TextView price) {
        if (PatchProxy.proxy(new Object[]{new Byte(isAnimation ? (byte) 1 : 0), item, image, topImageView, salePrice, price}, this, changeQuickRedirect, false, 14725, new Class[]{Boolean.TYPE, FreshSeckillProductItem.class, ImageView.class, ImageView.class, EasyTextView.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isAnimation) {
            // The cast unboxes the tag, so an animated call needs the tag set by an earlier
            // non-animated bind of this slot.
            if ((Boolean) image.getTag(Integer.MAX_VALUE)) {
                image.setTag(Integer.MAX_VALUE, false);

                // image is showing: it shrinks to 0.7 and fades out while the new product loads
                // into topImageView, which grows from 0.7 to 1 and fades in; both 400 ms sets
                // start together, and the tag flips to false.
                AnimatorSet firstSet = new AnimatorSet();
                firstSet.setDuration(400);
                ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(image, "scaleX", 1, 0.7f);
                ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(image, "scaleY", 1, 0.7f);
                ObjectAnimator alpha1 = ObjectAnimator.ofFloat(image, "alpha", 1, 0);

                AnimatorSet secondSet = new AnimatorSet();
                secondSet.setDuration(400);
                ImageLoader.getInstance().load(getContext2(), item.imageUrl, topImageView);
                ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(topImageView, "scaleX", 0.7f, 1);
                ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(topImageView, "scaleY", 0.7f, 1);
                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(topImageView, "alpha", 0, 1);

                firstSet.play(scaleX1).with(scaleY1).with(alpha1);
                secondSet.play(scaleX2).with(scaleY2).with(alpha2);
                firstSet.start();
                secondSet.start();

            } else {
                // topImageView is showing: the new product loads into image, the tag goes back to
                // true, the top face shrinks and fades out, and image grows and fades in over the
                // same 400 ms.
                ImageLoader.getInstance().load(getContext2(), item.imageUrl, image);
                image.setTag(Integer.MAX_VALUE, true);
                AnimatorSet firstSet = new AnimatorSet();
                firstSet.setDuration(400);
                ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(topImageView, "scaleX", 1, 0.7f);
                ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(topImageView, "scaleY", 1, 0.7f);
                ObjectAnimator alpha1 = ObjectAnimator.ofFloat(topImageView, "alpha", 1, 0);

                AnimatorSet secondSet = new AnimatorSet();
                secondSet.setDuration(400);

                ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(image, "scaleX", 0.7f, 1);
                ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(image, "scaleY", 0.7f, 1);
                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(image, "alpha", 0, 1);
                firstSet.play(scaleX1).with(scaleY1).with(alpha1);
                secondSet.play(scaleX2).with(scaleY2).with(alpha2);

                firstSet.start();
                secondSet.start();

            }
            // The value runs 100 to 50 and back to 100 over 400 ms with ease-in-out;
            // SeckillAnimatorListener gets each value along with the sale price view, the original
            // price view and the item.
            ValueAnimator animator = ValueAnimator.ofFloat(100, 50, 100);
            animator.setDuration(400);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new SeckillAnimatorListener(this, salePrice, item,price));
            animator.start();
        } else {
            // Resets the slot to its base state (image opaque and unscaled, top face transparent,
            // tag true) so the next animated call starts from image.
            image.setTag(Integer.MAX_VALUE, true);
            image.setAlpha(1f);
            image.setScaleX(1f);
            image.setScaleY(1f);
            topImageView.setAlpha(0f);
            ImageLoader.getInstance().load(getContext2(), item.imageUrl, image);
            salePrice.setContent(item.salePrice);
            // The original price is shown at 0.9 scale; when it is empty the view becomes
            // INVISIBLE, keeping its space so the slot layout does not shift.
            if (!StringUtils.isEmpty(item.originalPrice)) {
                ViewUtils.visible(price);
                price.setText(PriceFormatter.formatYenWithScale(item.originalPrice, 0.9f));
            } else {
                ViewUtils.invisible(price);
            }
        }
        // Runs in both branches; OR-ing STRIKE_THRU_TEXT_FLAG keeps the paint's other flags.
        price.getPaint().setFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Replaced on every bind so a click always refers to the item now in the slot.
        image.setOnClickListener(new SeckillItemClickListener(this, item));

    }

    /**
     * Runs on ON_DESTROY when this holder observes a lifecycle; the timer is nulled so later binds
     * cannot restart it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (seckillTimer != null) {
            seckillTimer.cancel();
            seckillTimer = null;
        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (seckillTimer != null) {
            seckillTimer.cancel();
        }
    }
}
