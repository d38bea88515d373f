/*
 * Renders a group-buy card with a header and four product slots, and can cycle through more than
 * four products. Each slot stacks two square images, productImage and topImage. A boolean tag on
 * productImage records which of the two is in front, and an animated rebind cross-fades the new
 * product in on the hidden one. bindComponent fills the header from a FreshPinTuanBannerItem,
 * binds the first four FreshPinTuanProductItem entries without animation and, when there are more
 * than four items, restarts countDownTimer. bindItem then routes each product to the views of its
 * slot. The holder also observes a lifecycle: on ON_DESTROY it cancels and drops the timer, and
 * onRecycle cancels it but keeps it for the next bind.
 */
package com.dangdang.buy2.home.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FreshPinTuanBannerItem;
import com.dangdang.buy2.home.pit.FreshPinTuanProductItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 生鲜拼团
 */
public class HomeFreshPinTuanVH extends BaseComponentVH implements LifecycleObserver {
    private TextView titleView;
    ImageView titleImage;
    ImageView labelImage;
    private EasyTextView subTitleView;
    private View bgView;

    private ImageView productImage1;
    private ImageView productImage2;
    private ImageView productImage3;
    private ImageView productImage4;

    private ImageView topImage1;
    private ImageView topImage2;
    private ImageView topImage3;
    private ImageView topImage4;


    private EasyTextView priceView1;
    private EasyTextView priceView2;
    private EasyTextView priceView3;
    private EasyTextView priceView4;

    private TextView countView1;
    private TextView countView2;
    private TextView countView3;
    private TextView countView4;

    /**
     * Package-private and replaced on every bind, so code outside this class, such as the timer
     * created with this holder, can read the current product list.
     */
    List<BaseHomeItem> items;

    /**
     * Created once per holder and handed this holder; it is set to null only by destroy, after
     * which bindComponent never starts it again.
     */
    public CountDownTimer countDownTimer = new PinTuanCountDownTimer(this);

    public HomeFreshPinTuanVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = StringUtils.getScreenWidth(context) - DensityUtils.dpToPx(24f);
        // Same 351:150 card ratio as the width minus 24dp; a 1008 px width gives a height of 430
        // px.
        layoutParams.height = layoutParams.width * 150 / 351;
        itemView.setLayoutParams(layoutParams);

        titleView = itemView.findViewById(R.id.tv_title);
        titleImage = itemView.findViewById(R.id.iv_title);
        labelImage = itemView.findViewById(R.id.iv_label);
        subTitleView = itemView.findViewById(R.id.etv_sub_title);
        bgView = itemView.findViewById(R.id.view_bg);

        productImage1 = (ImageView) itemView.findViewById(R.id.iv_1);
        productImage2 = (ImageView) itemView.findViewById(R.id.iv_2);
        productImage3 = (ImageView) itemView.findViewById(R.id.iv_3);
        productImage4 = (ImageView) itemView.findViewById(R.id.iv_4);

        topImage1 = (ImageView) itemView.findViewById(R.id.iv_top_1);
        topImage2 = (ImageView) itemView.findViewById(R.id.iv_top_2);
        topImage3 = (ImageView) itemView.findViewById(R.id.iv_top_3);
        topImage4 = (ImageView) itemView.findViewById(R.id.iv_top_4);
        // 初始化大小
        int bookImageSize = (StringUtils.getScreenWidth(context) - DensityUtils.dpToPx(70.5f)) / 4;
        setSquareSize(productImage1, bookImageSize);
        setSquareSize(productImage2, bookImageSize);
        setSquareSize(productImage3, bookImageSize);
        setSquareSize(productImage4, bookImageSize);
        setSquareSize(topImage1, bookImageSize);
        setSquareSize(topImage2, bookImageSize);
        setSquareSize(topImage3, bookImageSize);
        setSquareSize(topImage4, bookImageSize);


        //价格信息
        priceView1 = (EasyTextView) itemView.findViewById(R.id.tv_price_1);
        priceView2 = (EasyTextView) itemView.findViewById(R.id.tv_price_2);
        priceView3 = (EasyTextView) itemView.findViewById(R.id.tv_price_3);
        priceView4 = (EasyTextView) itemView.findViewById(R.id.tv_price_4);

        countView1 = (TextView) itemView.findViewById(R.id.tv_count_1);
        countView2 = (TextView) itemView.findViewById(R.id.tv_count_2);
        countView3 = (TextView) itemView.findViewById(R.id.tv_count_3);
        countView4 = (TextView) itemView.findViewById(R.id.tv_count_4);

    }

    /**
     * 设置正方形
     */
    private void setSquareSize(View view, int size) {
        if (PatchProxy.proxy(new Object[]{view, size}, this, changeQuickRedirect, false, 14710,
                new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bindComponent(@NonNull BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, changeQuickRedirect, false, 14711,
                new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // 设置圆角
        applyCornerStyle(baseFloor.getIndex());

        // 设置背景样式
        setBackgroundStyle(baseFloor.getIndex());

        // Header setup runs only for a FreshPinTuanBannerItem floor; other floors leave the
        // previous header state in place.
        if (baseFloor instanceof FreshPinTuanBannerItem) {
            FreshPinTuanBannerItem freshPinTuanBannerItem = (FreshPinTuanBannerItem) baseFloor;
            ShapeBuilder.create().setGradient(GradientDrawable.Orientation.TOP_BOTTOM, freshPinTuanBannerItem.bgGradient1, freshPinTuanBannerItem.bgGradient2).into(bgView);
            if (freshPinTuanBannerItem.titleStyle == 1) {
                ViewUtils.show(titleView);
                ViewUtils.hide(titleImage);
                // 标题设置
                titleView.setText(freshPinTuanBannerItem.titleText);
            } else if (freshPinTuanBannerItem.titleStyle == 2) {
                ViewUtils.hide(titleView);
                ViewUtils.show(titleImage);
                // 标题设置
                ImageLoader.getInstance().loadCallbackOnly(getContext2(), freshPinTuanBannerItem.titleImgUrl, new HomeFreshPinTuanImageListener(this));
            }
            // 副标题
            if (!StringUtils.isEmpty(freshPinTuanBannerItem.subTitle2)) {
                // Unlike the four-product card, an empty subtitle hides the subtitle view instead
                // of filling it with a space.
                ViewUtils.show(subTitleView);
                subTitleView.setMainText(freshPinTuanBannerItem.subTitle2);
            } else {
                ViewUtils.hide(subTitleView);
            }

            if (!StringUtils.isEmpty(freshPinTuanBannerItem.linkUrl)) {
                // The whole card takes the click here, not only the title row, and the listener is
                // cleared when there is no link so a reused holder does not keep an old target.
                itemView.setOnClickListener(new PinTuanBgClickListener(this, freshPinTuanBannerItem));
            } else {
                itemView.setOnClickListener(null);
            }


            if (!StringUtils.isEmpty(freshPinTuanBannerItem.labelImgUrl)) {
                ViewUtils.show(labelImage);
                ImageLoader.getInstance().loadCallbackOnly(getContext2(), freshPinTuanBannerItem.labelImgUrl, new PinTuanImageCallback(this, freshPinTuanBannerItem));
            } else {
                ViewUtils.hide(labelImage);
            }

        }

        // 商品绑定
        items = baseFloor.getItems();

        if (!ListUtils.isEmpty(items)) {
            // Only the first four products are shown at bind time, each through bindItem with
            // showAnim false, which also resets the front-image flag for its slot.
            int loopCount = Math.min(4, items.size());
            for (int i = 0; i < loopCount; i++) {
                BaseHomeItem item = items.get(i);
                if (item instanceof FreshPinTuanProductItem) {
                    bindItem(i, (FreshPinTuanProductItem) item, false);
                }
            }
        }

        // 商品多于4个时启动轮换定时器
        if (!ListUtils.isEmpty(items) && items.size() > 4 && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }


    /**
     * 商品绑定
     */
    final void bindItem(int position, final FreshPinTuanProductItem item, boolean showAnim) {
        if (PatchProxy.proxy(new Object[]{position, item, showAnim ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14712,
                new Class[]{int.class, FreshPinTuanProductItem.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item is ignored and its slot keeps its previous content; positions outside 0 to 3
        // fall to the default case and do nothing.
        if (item == null) {
            return;
        }

        switch (position) {
            case 0:
                animateItem(showAnim, item, productImage1, topImage1, priceView1, countView1);
                break;
            case 1:
                animateItem(showAnim, item, productImage2, topImage2, priceView2, countView2);
                break;
            case 2:
                animateItem(showAnim, item, productImage3, topImage3, priceView3, countView3);
                break;
            case 3:
                animateItem(showAnim, item, productImage4, topImage4, priceView4, countView4);
                break;
            default:
                break;
        }
    }

    /**
     * The priceView1 and countView1 parameters are the given slot's views, not slot 1's.
     */
    private void animateItem(boolean showAnim, FreshPinTuanProductItem item, ImageView productImage, ImageView topImage, EasyTextView priceView1, TextView countView1) {
        if (PatchProxy.proxy(new Object[]{showAnim ? (byte) 1 : (byte) 0, item, productImage, topImage, priceView1, countView1}, this, changeQuickRedirect, false, 14713,
                new Class[]{boolean.class, FreshPinTuanProductItem.class, ImageView.class, ImageView.class, EasyTextView.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animated path reads the tag as a primitive boolean, so it relies on an earlier
        // non-animated bind having set it; bindComponent always binds with showAnim false first.
        if (showAnim) {
            if ((boolean) productImage.getTag(Integer.MAX_VALUE)) {
                //标识位，true表示当前显示的是productImage
                productImage.setTag(Integer.MAX_VALUE, false);


                AnimatorSet set = new AnimatorSet();
                set.setDuration(400);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(productImage, "scaleX", 1.0f, 0.7f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(productImage, "scaleY", 1.0f, 0.7f);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(productImage, "alpha", 1.0f, .0f);
                AnimatorSet set2 = new AnimatorSet();
                set2.setDuration(400);
                // The new product goes into the hidden topImage, which grows from 0.7 to full
                // scale and fades in while productImage shrinks and fades out, both over 400 ms.
                ImageLoader.getInstance().displayImage(getContext2(), item.imgUrl, topImage);
                ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(topImage, "scaleX", 0.7f, 1.0f);
                ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(topImage, "scaleY", 0.7f, 1.0f);
                ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(topImage, "alpha", .0f, 1.0f);

                set.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
                set2.play(scaleXAnimator2).with(scaleYAnimator2).with(alphaAnimator2);
                set.start();
                set2.start();


            } else {
                // Here the roles swap: the new image is loaded into productImage, which fades in
                // while topImage fades out, so the two views take turns as the front image.
                ImageLoader.getInstance().displayImage(getContext2(), item.imgUrl, productImage);
                productImage.setTag(Integer.MAX_VALUE, true);

                AnimatorSet set = new AnimatorSet();
                set.setDuration(400);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(topImage, "scaleX", 1.0f, 0.7f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(topImage, "scaleY", 1.0f, 0.7f);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(topImage, "alpha", 1.0f, .0f);
                AnimatorSet set2 = new AnimatorSet();
                set2.setDuration(400);
                ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(productImage, "scaleX", 0.7f, 1.0f);
                ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(productImage, "scaleY", 0.7f, 1.0f);
                ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(productImage, "alpha", .0f, 1.0f);

                set.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
                set2.play(scaleXAnimator2).with(scaleYAnimator2).with(alphaAnimator2);
                set.start();
                set2.start();

            }

            // The value goes from 100 down to 50 and back over 400 ms with ease-in-out timing;
            // each frame is passed to the listener along with the item and this slot's count and
            // price views.
            final ValueAnimator animator = ValueAnimator.ofFloat(100, 50, 100);
            animator.setDuration(400);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new PinTuanAnimatorListener(this, countView1, item, priceView1));
            animator.start();
        } else {
            // The non-animated path resets the slot to a known state: productImage in front at
            // full scale and opacity, topImage transparent and the flag true. The text views are
            // set directly, with no animation.
            productImage.setTag(Integer.MAX_VALUE, true);
            productImage.setAlpha(1.0f);
            productImage.setScaleX(1.0f);
            productImage.setScaleY(1.0f);
            topImage.setAlpha(.0f);
            ImageLoader.getInstance().displayImage(getContext2(), item.imgUrl, productImage);
            countView1.setText(item.droppedText);
            priceView1.setMainText(item.priceText);
        }


        // The click listener sits on productImage only, and it is replaced with the current item
        // on every bind, animated or not.
        productImage.setOnClickListener(new PinTuanItemClickListener(this, item));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14714,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14715,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Recycling only cancels the timer; it is kept, so binding the holder again can restart
        // it.
        super.onRecycle();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
