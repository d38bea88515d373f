/*
 * Binds a coupon floor whose first item is a CouponActivity and switches between two layouts: a
 * simple one (beginningGroup) with a large background, a title and a pulsing get-coupon image, and
 * a new/old customer one (endingGroup) with up to two main coupon cards over a horizontal list of
 * old-customer coupons. bindItem extracts the data, and bindData stores it in couponData and picks
 * the layout from login state and hasOldCust. The click listeners in this package read couponData,
 * indexView and pageId from the holder when tapped. startAnimation runs from bindSimpleCoupon and
 * from onAttached while beginningGroup is visible, and onDetached and onBindData cancel it.
 */
package com.dangdang.buy2.index.bindview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.index.IndexDataView;
import com.dangdang.buy2.index.adapter.MixNewCustCouponAdapter;
import com.dangdang.buy2.index.component.CouponActivity;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.FloorWrapper;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class CouponSectionHolder extends BaseItemBinder implements AttachListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Transparent placeholder, error and fallback drawables mean a slow, failed or missing image
     * leaves the background empty rather than showing a default picture.
     */
    private final RequestBuilder bigPicOptions = new RequestBuilder().setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888).setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent).setFallback(R.drawable.transparent);
    /**
     * Same settings as bigPicOptions, used for the two backgrounds of the new/old customer layout.
     */
    private final RequestBuilder receivedOptions = new RequestBuilder().setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888).setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent).setFallback(R.drawable.transparent);
    /**
     * Built lazily by the first startAnimation and reused after that, so it stays null until the
     * simple layout has been bound once.
     */
    private AnimatorSet animatorSet;
    private final Group beginningGroup;
    private final Group endingGroup;
    private final TextView ruleTv;
    private final TextView myCouponTv;
    private final TextView couponTitleTv;
    private final ImageView getCouponIv;
    private final RecyclerView couponRv;
    private final TextView custTitleTv;
    private final TextView mainCouponDescTv;
    private final TextView subCouponDescTv;
    private final LinearLayout mainCouponContainer;
    private final ImageView bigBgIv;
    private final MixNewCustCouponAdapter couponAdapter;

    /**
     * Stays 0 unless the context is a PageIdProvider.
     */
    int pageId;
    /**
     * Null until the first bindData; every listener checks it before use.
     */
    CouponActivity couponData;
    /**
     * Stays null unless the context is an IndexDataView, and each use in this package is guarded
     * for null.
     */
    IndexDataView indexView;

    /**
     * Looks up every child view once. couponRv is used right away, so a layout without coupon_rv
     * fails here. Listeners are attached before any data exists, which is why each one checks
     * couponData.
     */
    public CouponSectionHolder(Context context, View view) {
        super(context);
        if (context instanceof PageIdProvider) {
            pageId = ((PageIdProvider) context).getPageID();
        }
        if (context instanceof IndexDataView) {
            indexView = (IndexDataView) context;
        }

        beginningGroup = view.findViewById(R.id.beginning_group);
        endingGroup = view.findViewById(R.id.ending_group);
        ruleTv = view.findViewById(R.id.rule_tv);
        myCouponTv = view.findViewById(R.id.my_coupon_tv);
        couponTitleTv = view.findViewById(R.id.coupon_title_tv);
        custTitleTv = view.findViewById(R.id.cust_title_tv);
        getCouponIv = view.findViewById(R.id.get_coupon_iv);
        mainCouponDescTv = view.findViewById(R.id.main_coupon_desc_tv);
        subCouponDescTv = view.findViewById(R.id.sub_coupon_desc_tv);
        couponRv = view.findViewById(R.id.coupon_rv);
        mainCouponContainer = view.findViewById(R.id.main_coupon_container);
        bigBgIv = view.findViewById(R.id.big_bg_iv);

        // The horizontal divider drawn from shape_divider_8 spaces the old-customer cards in
        // couponRv.
        DividerItemDecoration decoration = new DividerItemDecoration(couponRv.getContext(), RecyclerView.HORIZONTAL);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.shape_divider_8));
        couponRv.addItemDecoration(decoration);
        // One adapter per holder; bindNewOldCust swaps its items on each bind.
        couponAdapter = new MixNewCustCouponAdapter(context);
        couponRv.setAdapter(couponAdapter);

        ruleTv.setOnClickListener(new RuleClickListener(this));
        myCouponTv.setOnClickListener(new MyCouponClickListener(this, context));
        getCouponIv.setOnClickListener(new GetCouponClickListener(this));
    }

    @Override
    public final void bindItem(@NonNull FloorModule module) {
        // PatchProxy.proxy reports isSupported when a redirect in changeQuickRedirect has taken
        // over the call; otherwise the body below runs.
        if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 16189, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the first item is used. An empty list, or a first item that is not a
        // CouponActivity, leaves the views as the previous bind left them.
        if (!ListUtils.isEmpty(module.items)) {
            final FloorItem floorItem = module.items.get(0);

            if (floorItem instanceof CouponActivity) {
                CouponActivity coupon = (CouponActivity) floorItem;
                bindData(coupon);
            }
        }
    }

    private void bindData(CouponActivity coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 16190, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        // Stored first so that the listeners and the FloorWrapper built below see this section.
        couponData = coupon;
        if (!ListUtils.isEmpty(coupon.rules)) {
            ViewUtils.show(ruleTv);
        } else {
            ViewUtils.hide(ruleTv);
        }

        if (DataHelper.isUserLoggedIn(getContext())) {
            if (coupon.hasOldCust) {
                bindNewOldCust(coupon);
            } else {
                bindSimpleCoupon(coupon);
            }

            // 新客红包为空时移除该模块
            if (ListUtils.isEmpty(coupon.newCustCoupons) && indexView != null) {
                // Only logged-in users reach this check. A logged-out user keeps the floor even
                // when there are no new-customer coupons.
                indexView.removeProductData(new FloorWrapper(pageData, couponData, (byte) 0));
            }
        } else {
            // Logged-out users always get the simple layout, whatever hasOldCust says.
            bindSimpleCoupon(coupon);
        }
    }

    private void bindSimpleCoupon(CouponActivity coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 16191, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        beginningGroup.setVisibility(View.VISIBLE);
        endingGroup.setVisibility(View.GONE);

        final ConstraintLayout.LayoutParams bgLp = (ConstraintLayout.LayoutParams) bigBgIv.getLayoutParams();
        // The height is 286/375 of the width, e.g. 375 px wide gives 286 px. It is set on every
        // simple bind because the other layout writes 467 or 437 into the same params.
        bgLp.dimensionRatio = "375:286";
        bigBgIv.setLayoutParams(bgLp);

        ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), coupon.bigPic, bigBgIv, bigPicOptions, null);
        // A null or empty title clears the text, so a reused holder does not keep the previous
        // title.
        couponTitleTv.setText(StringUtils.isEmpty(coupon.couponTitle) ? "" : coupon.couponTitle);

        startAnimation();
    }

    private void bindNewOldCust(CouponActivity coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 16192, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        beginningGroup.setVisibility(View.GONE);
        endingGroup.setVisibility(View.VISIBLE);

        final ConstraintLayout.LayoutParams bgLp = (ConstraintLayout.LayoutParams) bigBgIv.getLayoutParams();
        final ConstraintLayout.LayoutParams descLp = (ConstraintLayout.LayoutParams) mainCouponDescTv.getLayoutParams();
        if (coupon.hasNewCust) {
            // The ratio and the description's vertical bias change together in each branch: at 375
            // px width the new-customer background is 467 px tall and the old-customer one is 437
            // px.
            bgLp.dimensionRatio = "375:467";
            bigBgIv.setLayoutParams(bgLp);
            descLp.verticalBias = 0.2077f;
            mainCouponDescTv.setLayoutParams(descLp);
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), coupon.bigPicReceived, bigBgIv, receivedOptions, null);
        } else {
            bgLp.dimensionRatio = "375:437";
            bigBgIv.setLayoutParams(bgLp);
            descLp.verticalBias = 0.2220f;
            mainCouponDescTv.setLayoutParams(descLp);
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), coupon.bigPicReceivedOld, bigBgIv, receivedOptions, null);
        }
        // The link needs both a label and a target, because MyCouponClickListener opens
        // myCouponLink without checking it.
        if (!StringUtils.isEmpty(coupon.myCouponLinkDesc) && !StringUtils.isEmpty(coupon.myCouponLink)) {
            myCouponTv.setText(coupon.myCouponLinkDesc);
            ViewUtils.show(myCouponTv);
        } else {
            ViewUtils.hide(myCouponTv);
        }

        custTitleTv.setText(coupon.hasNewCust ? coupon.newCustTitle : coupon.oldCustTitle);
        mainCouponDescTv.setText(coupon.hasNewCust ? coupon.newCustListTitle1 : coupon.oldCustListTitle1);

        // newCustCoupons fill the main cards and oldCustCoupons fill the horizontal list.
        bindMainCoupon(coupon.newCustCoupons);
        couponAdapter.setSource(coupon.type);
        couponAdapter.replaceItems(coupon.oldCustCoupons);

        // The second description shows only for new customers who also have old-customer coupons
        // listed below.
        if (coupon.hasNewCust && !ListUtils.isEmpty(coupon.oldCustCoupons)) {
            subCouponDescTv.setText(coupon.newCustListTitle2);
            ViewUtils.show(subCouponDescTv);
        } else {
            ViewUtils.hide(subCouponDescTv);
        }
    }

    /**
     * Clears the container before adding cards; without this, each rebind would append to the
     * cards already there.
     */
    private void bindMainCoupon(List<MyCoupon> newCustCoupons) {
        if (PatchProxy.proxy(new Object[]{newCustCoupons}, this, changeQuickRedirect, false, 16193, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (mainCouponContainer.getChildCount() > 0) {
            mainCouponContainer.removeAllViews();
        }
        // At most two cards are shown: 5 coupons give 2 cards, 1 gives 1, and an empty list gives
        // none.
        int count = Math.min(2, ListUtils.size(newCustCoupons));
        for (int i= 0; i< count; i++) {
            mainCouponContainer.addView(createMainCouponItemView(newCustCoupons.get(i)));
        }
    }

    private View createMainCouponItemView(MyCoupon coupon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 16194, new Class[]{MyCoupon.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // Inflated without a parent, so the root's XML layout params are dropped and addView
        // supplies the container's defaults.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.mix_new_cust_main_coupon, null);
        TextView valueTv = itemView.findViewById(R.id.value_tv);
        TextView sourceTv = itemView.findViewById(R.id.source_tv);
        TextView minAmountTv = itemView.findViewById(R.id.min_use_value_tv);
        TextView dateTv = itemView.findViewById(R.id.date_tv);
        View actionTv = itemView.findViewById(R.id.action_tv);

        // Discount coupons format face_value as a discount and the others as a yen amount, both at
        // the same 0.528 scale.
        if (coupon.isDiscountType()) {
            valueTv.setText(PriceFormatter.formatDiscount(coupon.face_value, 0.528F));
        } else {
            valueTv.setText(PriceFormatter.formatYenWithScale(coupon.face_value, 0.528F));
        }
        sourceTv.setText(coupon.source);
        minAmountTv.setText(coupon.couponMinDiscountDescription);
        dateTv.setText(coupon.expireDateDesc);
        // Only the action view is clickable, and its listener keeps this card's coupon.
        actionTv.setOnClickListener(new CouponItemClickListener(this, coupon));
        return itemView;
    }

    /**
     * Each pulse scales the image 1.00 → 1.12 → 1.00 on both axes over 1000 ms and repeats without
     * end. A call while the pulse is already running leaves it as it is instead of restarting
     * mid-cycle.
     */
    private void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (animatorSet == null && getCouponIv != null) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(getCouponIv, "scaleX", 1.00f, 1.12f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(getCouponIv, "scaleY", 1.00f, 1.12f, 1.0f);
            scaleX.setRepeatCount(ObjectAnimator.INFINITE);
            scaleY.setRepeatCount(ObjectAnimator.INFINITE);
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.play(scaleX).with(scaleY);
        }

        if (animatorSet != null && !animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    /**
     * cancel keeps the animator so the next startAnimation can reuse it; before the first start
     * this does nothing.
     */
    private void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public final void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16197, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A visible beginningGroup means the last bind used the simple layout, so the new/old
        // customer layout does not restart the pulse.
        if (ViewUtils.isVisible(beginningGroup)) {
            startAnimation();
        }
    }

    @Override
    public final void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopAnimation();
    }

    /**
     * Scrolls the list back to its first card and cancels the pulse; bindSimpleCoupon starts it
     * again.
     */
    @Override
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (couponRv != null) {
            couponRv.scrollToPosition(0);
        }
        stopAnimation();
    }
}
