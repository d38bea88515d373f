/*
 * Pairs a flippable CardRotateView with a product panel that scales in and out beside it.
 * setProduct fills the panel's image, title, author and price, flips the card, and schedules a
 * MainThreadTimerTask on a java.util.Timer to run 10 seconds later; setProductModel copies a
 * RichHoverProductModel into a ProductInfo and takes the same path. flipCard starts the rotation,
 * then scales the panel up into view if the rotate view's rotateBack is set, or scales it down
 * otherwise, and each of the two animators is built once and reused. Clicks on the rotate view go
 * to CardClickListener and clicks on the panel go to ProductClickListener. cancelTimer stops and
 * clears the timer, while resetHideTimer gives the card a new one.
 */
package com.dangdang.discovery.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.article2.ProductInfo;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichHoverProductModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Timer;

public class DangDuProductCard extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This field is null after cancelTimer, and resetHideTimer replaces it.
     */
    Timer timer;

    Context context;

    private Animator hideAnimator;

    private CardRotateView rotateView;

    RelativeLayout productCard;

    private CustomRoundAngleImageView productImage;

    private TextView titleView;
    private int cardWidth;

    private Animator showAnimator;

    private TextView subtitleView;

    private TextView priceView;

    public DangDuProductCard(Context context) {
        super(context);
        init(context);
    }

    public DangDuProductCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28576, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.context = context;
            // The layout is inflated into this view itself, so every lookup below searches it, and
            // each id must exist in that layout or the fields stay null.
            LayoutInflater.from(getContext()).inflate(DiscoveryResources.layout.dc_discovery_view_dangdu_product_card, this, true);
            this.productCard = (RelativeLayout) findViewById(DiscoveryResources.id.product_card);
            this.productImage = (CustomRoundAngleImageView) findViewById(DiscoveryResources.id.image);
            this.titleView = (TextView) findViewById(DiscoveryResources.id.title);
            this.subtitleView = (TextView) findViewById(DiscoveryResources.id.subtitle);
            this.priceView = (TextView) findViewById(DiscoveryResources.id.price);
            this.rotateView = (CardRotateView) findViewById(DiscoveryResources.id.backimage);
            updateCardWidth();
            this.timer = new Timer();
            // Clicks on the rotating image go to a CardClickListener that is given this card.
            this.rotateView.setOnClickListener(new CardClickListener(this));
        }
    }

    private void updateCardWidth() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28577, new Class[0], Void.TYPE).isSupported && this.productCard != null) {
            // The card takes the screen width minus 60 dp and 24 dp; for example, 1080 px at
            // density 3 gives 1080 - 180 - 72 = 828 px.
            this.cardWidth = CommonUtils.getScreenWidth(getContext()) - DensityUtils.dipToPx(getContext(), 60) - DensityUtils.dipToPx(getContext(), 24);
            ViewGroup.LayoutParams layoutParams = this.productCard.getLayoutParams();
            layoutParams.width = this.cardWidth;
            this.productCard.setLayoutParams(layoutParams);
        }
    }

    private Animator createScaleAnimator(boolean z) {
        // The flag is passed to the hook as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 28578, new Class[]{Boolean.TYPE}, Animator.class);
        if (proxy.isSupported) {
            return (Animator) proxy.result;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator;
        ObjectAnimator objectAnimator2;
        if (z) {
            objectAnimator = ObjectAnimator.ofFloat(this.productCard, "scaleX", 0.0f, 1.0f);
            objectAnimator2 = ObjectAnimator.ofFloat(this.productCard, "scaleY", 0.0f, 1.0f);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(this.productCard, "scaleX", 1.0f, 0.0f);
            objectAnimator2 = ObjectAnimator.ofFloat(this.productCard, "scaleY", 1.0f, 0.0f);
            // Only the hide set gets a CardHideListener.
            animatorSet.addListener(new CardHideListener(this));
        }
        // The pivot sits at the panel's right edge, 30 dp down, so the panel grows out of and
        // shrinks back toward that point.
        this.productCard.setPivotX((float) this.cardWidth);
        this.productCard.setPivotY((float) DensityUtils.dipToPx(getContext(), 30));
        animatorSet.playTogether(objectAnimator, objectAnimator2);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        // Both directions wait 300 ms, then run for 300 ms with an accelerating curve.
        animatorSet.setStartDelay(300);
        animatorSet.setDuration(300);
        return animatorSet;
    }

    final void flipCard() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28579, new Class[0], Void.TYPE).isSupported) {
            this.rotateView.startAnim();
            if (!this.rotateView.isRotateBack()) {
                // The animator is built on first use, and later flips restart the same set.
                if (this.hideAnimator == null) {
                    this.hideAnimator = createScaleAnimator(false);
                }
                this.hideAnimator.start();
                return;
            }
            if (this.showAnimator == null) {
                this.showAnimator = createScaleAnimator(true);
            }
            // The panel must be visible before the show animation runs, or the
            // scale-in cannot be seen.
            this.productCard.setVisibility(View.VISIBLE);
            this.showAnimator.start();
        }
    }

    public final void setProduct(ProductInfo productInfo) {
        // A null product or a null product name leaves the card untouched, with no flip and no
        // timer.
        if (!PatchProxy.proxy(new Object[]{productInfo}, this, changeQuickRedirect, false, 28580, new Class[]{ProductInfo.class}, Void.TYPE).isSupported && productInfo != null && productInfo.productName != null) {
            ImageLoader.getInstance().load(getContext(), productInfo.imageUrl, this.productImage);
            this.titleView.setText(productInfo.productName);
            this.subtitleView.setText(productInfo.authorName);
            // The price follows a yuan sign, so a price of 39.8 shows as ￥39.8.
            this.priceView.setText("￥" + productInfo.price);
            this.productCard.setOnClickListener(new ProductClickListener(this, productInfo));
            flipCard();
            // After cancelTimer the timer is null, so nothing is scheduled.
            if (this.timer != null) {
                // The task is given this card and runs 10000 ms later on the timer's own thread.
                this.timer.schedule(new MainThreadTimerTask(this), 10000);
            }
        }
    }

    /** The detail pages' hover product: the same product object under its other model's names. */
    public final void setProductModel(RichHoverProductModel model) {
        ProductInfo productInfo = new ProductInfo();
        productInfo.productId = model.productId;
        productInfo.imageUrl = model.productImageUrl;
        productInfo.productName = model.productName;
        productInfo.authorName = model.authorName;
        productInfo.price = model.productPrice;
        productInfo.jumpUrl = model.productJumpUrl;
        // A model whose productName is null is ignored by setProduct.
        setProduct(productInfo);
    }

    /** A cancelled java.util.Timer takes no new task: the card gets a fresh one. */
    static void resetHideTimer(DangDuProductCard card) {
        card.timer = new Timer();
    }

    public final void cancelTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28581, new Class[0], Void.TYPE).isSupported && this.timer != null) {
            // Cancelling drops any task still pending from setProduct; the timer field is then
            // cleared, so a product set after this schedules nothing.
            this.timer.cancel();
            // Clearing the field lets setProduct tell that no timer is available.
            this.timer = null;
        }
    }
}
