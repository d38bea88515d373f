/*
 * Renders the gifts attached to a cart promotion row. bindData first clears and hides the gift
 * container, bottom bar and divider. Then, for a CartSectionItem carrying a CartPromotion, it adds
 * one CartGiftView per selected gift and shows a clickable bottom bar. Promotions of type "12"
 * take their title and description from the promotion and get a GiftToggleListener plus the top
 * divider; every other type gets a fixed tag, the promotion hint and a GiftSelectListener. The
 * inherited selected flag hides the claim button and also stops openGiftsPage from starting
 * GiftsAndExtraBuyActivity.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.GiftsAndExtraBuyActivity;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.cart.model.CartSectionItem;
import com.dangdang.buy2.cart.widget.CartGiftView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CartGiftVH extends BaseCartVH {
    /**
     * Shared by every PatchProxy.proxy call in this class; each call passes its own integer id.
     */
    public static ChangeQuickRedirect patchRedirect49;
    private View giftBottomBar;
    private TextView giftTagText, giftDescText;
    private EasyTextView giftGotButton;
    private LinearLayout giftContainer;
    private View topDivider;

    // Opens the gift selection page for the promotion, unless the holder is in selected mode
    static void openGiftsPage(CartGiftVH vh, CartPromotion promotion) {
        // Nothing opens when the PatchProxy redirect reports it handled the call. Otherwise the
        // promotion is converted with CartHelper.toPromotion and started with the holder's
        // context.
        if (!PatchProxy.proxy(new Object[]{promotion}, vh, patchRedirect49, false, 7741, new Class[]{CartPromotion.class},
                Void.TYPE).isSupported && !vh.selected) {
            GiftsAndExtraBuyActivity.start(vh.context, CartHelper.toPromotion(promotion));
        }
    }

    public CartGiftVH(Context context, View itemView) {
        super(context, itemView);
        giftContainer = (LinearLayout) itemView.findViewById(R.id.gift_container);
        giftBottomBar = itemView.findViewById(R.id.gift_bottom_bar);
        giftTagText = (TextView) itemView.findViewById(R.id.git_tag_tv);
        giftDescText = (TextView) itemView.findViewById(R.id.gift_desc_tv);
        giftGotButton = (EasyTextView) itemView.findViewById(R.id.gift_got_tv);
        topDivider = itemView.findViewById(R.id.top_divider);
    }

    @Override
    public final void bindData(CartNode data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect49, false, 7737, new Class[]{CartNode.class}, Void.TYPE).isSupported) {
            return;
        }
        // Holders are reused, so gift views from an earlier bind are removed first; without this,
        // gifts from other rows would pile up in the container.
        if (this.giftContainer.getChildCount() > 0) {
            this.giftContainer.removeAllViews();
        }
        // Everything starts hidden and only the matching branch shows it again. A node that is not
        // a CartSectionItem, or one with a null product, stays an empty row that only has the
        // claim button's visibility set.
        this.giftContainer.setVisibility(View.GONE);
        this.giftBottomBar.setVisibility(View.GONE);
        this.topDivider.setVisibility(View.GONE);
        if (this.selected) {
            this.giftGotButton.setVisibility(View.INVISIBLE);
        } else {
            this.giftGotButton.setVisibility(View.VISIBLE);
        }
        if (data instanceof CartSectionItem) {
            CartSectionItem cartSectionItem = (CartSectionItem) data;
            // The background is set on every bind so a reused view does not keep another row's
            // background.
            this.itemView.setBackgroundResource(cartSectionItem.getBackgroundResource());
            CartPromotion cartPromotion = cartSectionItem.product;
            if (!PatchProxy.proxy(new Object[]{cartPromotion}, this, patchRedirect49, false, 7738, new Class[]{CartPromotion.class}, Void.TYPE).isSupported && cartPromotion != null) {
                // Type "12" returns after its own block, so the generic branch below never runs
                // for it.
                if ("12".equals(cartPromotion.type)) {
                    if (!PatchProxy.proxy(new Object[]{cartPromotion}, this, patchRedirect49, false, 7740,
                            new Class[]{CartPromotion.class}, Void.TYPE).isSupported) {
                        List<GiftEntity> list = cartPromotion.gifts;
                        boolean giftSelected = false;
                        if (!ListUtils.isEmpty(list)) {
                            for (GiftEntity gift : list) {
                                // Only gifts flagged isSelected get a view. With three gifts of
                                // which one is selected, one view is added and giftSelected turns
                                // true.
                                if (gift.isSelected) {
                                    CartGiftView giftView = new CartGiftView(context);
                                    // Count and tag are written into the GiftEntity itself, so the
                                    // model keeps these values after binding.
                                    gift.giftCount = 1;
                                    gift.giftTag = "赠品";
                                    giftView.bind(gift);
                                    giftView.setOnClickListener(new GiftItemClickListener(this, gift));
                                    this.giftContainer.addView(giftView);
                                    ViewUtils.show(this.giftContainer);
                                    giftSelected = true;
                                }
                            }
                        }
                        this.giftTagText.setText(cartPromotion.title);
                        this.giftDescText.setText(cartPromotion.description);
                        // With at least one selected gift the button shows the re-claim wording;
                        // with none it shows the claim wording.
                        this.giftGotButton.setText(giftSelected ? "重新领取" : "去领取");
                        this.giftBottomBar.setOnClickListener(new GiftToggleListener(this, cartPromotion));
                        this.giftBottomBar.setVisibility(View.VISIBLE);
                        this.topDivider.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Generic branch: runs the same gift loop, but each gift view gets a
                // GiftLinkClickListener.
                if (!PatchProxy.proxy(new Object[]{cartPromotion}, this, patchRedirect49, false, 7739, new Class[]{CartPromotion.class}, Void.TYPE).isSupported) {
                    List<GiftEntity> list = cartPromotion.gifts;
                    boolean giftSelected = false;
                    if (!ListUtils.isEmpty(list)) {
                        for (GiftEntity gift : list) {
                            if (gift.isSelected) {
                                CartGiftView giftView = new CartGiftView(context);
                                gift.giftCount = 1;
                                gift.giftTag = "赠品";
                                giftView.bind(gift);
                                giftView.setOnClickListener(new GiftLinkClickListener(this, gift));
                                this.giftContainer.addView(giftView);
                                ViewUtils.show(this.giftContainer);
                                giftSelected = true;
                            }
                        }
                    }
                    // The tag text here is fixed rather than taken from the promotion. The top
                    // divider stays hidden, and the button shows the reselect wording when a gift
                    // is selected.
                    this.giftTagText.setText("赠品");
                    this.giftDescText.setText(cartPromotion.hint);
                    this.giftGotButton.setText(giftSelected ? "重新选择" : "去领取");
                    this.giftBottomBar.setVisibility(View.VISIBLE);
                    this.giftBottomBar.setOnClickListener(new GiftSelectListener(this, cartPromotion));
                }
            }
        }
    }
}
