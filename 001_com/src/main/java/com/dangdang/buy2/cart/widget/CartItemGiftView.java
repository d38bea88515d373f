/*
 * Shows the gift and add-on sections under one cart product and opens a selection page when they
 * are tapped. bindFloors first hides and empties every container. It then walks the product's
 * singlePromotions and routes each one by its type string to one of three binders. The binders add
 * rows to their containers and record descriptions, floors and selected flags in fields. After the
 * loop, bindFloors reads those fields to label and wire the add-on bottom bar. The static
 * openGiftPage and openExtraBuyPage take the view as an argument and do nothing when readOnly is
 * set.
 */
package com.dangdang.buy2.cart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.GiftsAndExtraBuyActivity;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CartItemGiftView extends LinearLayout{
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout giftContainer;
    private LinearLayout addGiftContainer;
    private LinearLayout multiGiftContainer;
    private LinearLayout container;
    private TextView promotionDesc;
    private EasyTextView promotionTag;
    private View bottomBar;
    private TextView addPromotionDesc;
    private EasyTextView addPromotionTag;
    private View addBottomBar;

    /**
     * Read by bindFloors for tag visibility and by both static open methods, so setReadOnly should
     * be called before binding.
     */
    boolean readOnly = false;
    /**
     * Set during bindFloors for types "28" and "229" respectively, and read later by
     * openExtraBuyPage to build the page's gift list.
     */
    CartPromotion extraBuyFloor;
    CartPromotion ebookFloor;
    /**
     * Filled by bindExtraBuyFloor and shown by bindFloors in the add-on bottom bar.
     */
    private String extraBuyDesc;
    private String ebookDesc;

    /**
     * Set true by bindExtraBuyFloor when at least one gift of that kind is selected. bindFloors
     * uses them to choose the re-select label and description.
     */
    private boolean extraBuySelected = false;
    private boolean ebookSelected = false;

    /**
     * Sends the click report with trackUrl, then starts GiftsAndExtraBuyActivity with the
     * promotion converted by CartHelper.toPromotion. A read-only view returns before reporting.
     */
    static void openGiftPage(CartItemGiftView view, CartPromotion promotionItem, String trackUrl) {
        if (PatchProxy.proxy(new Object[]{promotionItem, trackUrl}, view, changeQuickRedirect, false, 9195, new Class[]{CartPromotion.class, String.class}, Void.TYPE).isSupported
                || view.readOnly) {
            return;
        }
        AppLogger.report(view.getContext(), 1023, 6849, "", "", 0, trackUrl);
        GiftsAndExtraBuyActivity.start(view.getContext(), CartHelper.toPromotion(promotionItem));
    }

    /**
     * Opens the add-on page from whichever floors were recorded during binding. The extra-buy
     * floor takes priority, and the e-book gifts are merged in when both are present.
     */
    static void openExtraBuyPage(CartItemGiftView view, String trackUrl) {
        if (PatchProxy.proxy(new Object[]{trackUrl}, view, changeQuickRedirect, false, 9194, new Class[]{String.class}, Void.TYPE).isSupported
                || view.readOnly) {
            return;
        }
        if (view.extraBuyFloor != null) {
            // Copying the fields into a fresh CartPromotion lets gifts be replaced by the merged
            // list below without changing extraBuyFloor.gifts.
            CartPromotion promotionItem = new CartPromotion();
            promotionItem.productId = view.extraBuyFloor.productId;
            promotionItem.promotionId = view.extraBuyFloor.promotionId;
            promotionItem.type = view.extraBuyFloor.type;
            promotionItem.gifts = view.extraBuyFloor.gifts;
            // With both extra-buy and e-book gifts present, show them together, each group labelled
            if (!ListUtils.isEmpty(view.extraBuyFloor.gifts) && view.ebookFloor != null
                    && !ListUtils.isEmpty(view.ebookFloor.gifts)) {
                // Only the first gift of each group gets a label, marking where that group starts
                // in the merged list, with e-book gifts first. These writes change the GiftEntity
                // objects held by the floors themselves.
                view.extraBuyFloor.gifts.get(0).showLable = view.getResources().getString(R.string.gift_string);
                view.ebookFloor.gifts.get(0).showLable = view.getResources().getString(R.string.ebook_gift_string);
                List<GiftEntity> gifts = new ArrayList<>();
                gifts.addAll(view.ebookFloor.gifts);
                gifts.addAll(view.extraBuyFloor.gifts);
                promotionItem.gifts = gifts;
            }
            GiftsAndExtraBuyActivity.start(view.getContext(), CartHelper.toPromotion(promotionItem));
        } else if (view.ebookFloor != null) {
            GiftsAndExtraBuyActivity.start(view.getContext(), CartHelper.toPromotion(view.ebookFloor));
        }
        // The report is sent whenever the view is not read-only, even if neither floor is set and
        // no page opens.
        AppLogger.report(view.getContext(), 1023, 6849, "", "", 0, trackUrl);
    }

    public CartItemGiftView(Context context) {
        super(context);
        initView();
    }

    public CartItemGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartItemGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflates into this view, so the findViewById calls below resolve against the inflated
        // children.
        inflate(getContext(), R.layout.cart_item_gift_view, this);
        this.giftContainer = (LinearLayout) findViewById(R.id.gift_container);
        this.addGiftContainer = (LinearLayout) findViewById(R.id.add_gift_container);
        this.multiGiftContainer = (LinearLayout) findViewById(R.id.multi_gift_container);
        this.container = (LinearLayout) findViewById(R.id.ll_container);
        this.promotionDesc = (TextView) findViewById(R.id.promotion_desc_tv);
        this.promotionTag = (EasyTextView) findViewById(R.id.selected_promotion_tv);
        this.bottomBar = findViewById(R.id.bottom_bar);
        this.addPromotionDesc = (TextView) findViewById(R.id.add_promotion_desc_tv);
        this.addPromotionTag = (EasyTextView) findViewById(R.id.add_selected_promotion_tv);
        this.addBottomBar = findViewById(R.id.add_bottom_bar);
    }

    public final void bindFloors(CartProduct2 floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 9190, new Class[]{CartProduct2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hides and empties every section first, because the view may be rebound to another
        // product. Each binder below turns on only the sections it fills.
        ViewUtils.hide(this.container);
        this.multiGiftContainer.setVisibility(View.GONE);
        this.giftContainer.setVisibility(View.GONE);
        this.bottomBar.setVisibility(View.GONE);
        this.addBottomBar.setVisibility(View.GONE);
        this.addGiftContainer.setVisibility(View.GONE);
        this.giftContainer.removeAllViews();
        this.multiGiftContainer.removeAllViews();
        this.addGiftContainer.removeAllViews();
        // With no promotions, every section stays hidden.
        if (ListUtils.isEmpty(floor.singlePromotions)) {
            return;
        }
        List<CartPromotion> floorList = floor.singlePromotions;
        // INVISIBLE rather than GONE keeps the tag's space, so read-only rows lay out the same
        // way.
        if (readOnly) {
            this.addPromotionTag.setVisibility(View.INVISIBLE);
            this.promotionTag.setVisibility(View.INVISIBLE);
        } else {
            this.addPromotionTag.setVisibility(View.VISIBLE);
            this.promotionTag.setVisibility(View.VISIBLE);
        }
        // Each type string selects one binder, and unknown types are skipped. "30" and "3" use the
        // product's count, while "28" and "229" always pass 1. A later promotion of the same type
        // overwrites the floor field and description, but its selected gifts are still appended.
        for ( CartPromotion promotionItem : floorList) {
            if ("30".equals(promotionItem.type)) {
                bindMultilGiftFloor(promotionItem.gifts, floor.productCount);
            } else if ("3".equals(promotionItem.type)) {
                bindGiftFloor(promotionItem, floor.productCount);
            } else if ("28".equals(promotionItem.type)) {
                extraBuyFloor = promotionItem;
                bindExtraBuyFloor(promotionItem, 1);
            } else if ("229".equals(promotionItem.type)) {
                ebookFloor = promotionItem;
                bindExtraBuyFloor(promotionItem, 1);
            }
        }
        // Without any add-on floor, the add bar stays hidden and no listener is set.
        if (extraBuyFloor == null && ebookFloor == null) {
            this.addBottomBar.setVisibility(View.GONE);
            return;
        }
        String trackUrl;
        // A selected add-on of either kind switches the label and tracking text to the re-select
        // variant. In that case the description is the extra-buy one when an extra-buy gift is
        // selected, and the e-book one otherwise.
        if (extraBuySelected || ebookSelected) {
            trackUrl = "floor=\u91cd\u65b0\u9009\u62e9\u52a0\u4ef7\u8d2d#main_pid=" + floor.cartItemId;
            this.addPromotionTag.setLabel("\u91cd\u65b0\u9009\u62e9");
            if (extraBuySelected) {
                addPromotionDesc.setText(extraBuyDesc);
            } else {
                addPromotionDesc.setText(ebookDesc);
            }
        } else {
            trackUrl = "floor=\u52a0\u4ef7\u8d2d#main_pid=" + floor.cartItemId;
            this.addPromotionTag.setLabel("\u53bb\u9009\u8d2d");
            // When nothing is selected, the extra-buy description wins if it is non-empty;
            // otherwise the e-book one is shown.
            if (!TextUtils.isEmpty(extraBuyDesc)) {
                addPromotionDesc.setText(extraBuyDesc);
            } else {
                addPromotionDesc.setText(ebookDesc);
            }
        }
        // The listener captures the trackUrl chosen above, together with this view.
        this.addBottomBar.setOnClickListener(new GiftShopLinkClickListener(this, trackUrl));
        this.addBottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Records the description and adds one CartGiftView for each selected gift to the add-on
     * container. The count argument overwrites each selected entity's giftCount.
     */
    private void bindExtraBuyFloor(CartPromotion promotionItem, int count) {
        if (PatchProxy.proxy(new Object[]{promotionItem, Integer.valueOf(count)}, this, changeQuickRedirect, false, 9193, new Class[]{CartPromotion.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Type "229" fills the e-book fields; any other type fills the extra-buy fields.
        boolean isEbook = "229".equals(promotionItem.type);
        if (isEbook) {
            this.ebookDesc = promotionItem.description;
        } else {
            this.extraBuyDesc = promotionItem.description;
        }
        if ( !ListUtils.isEmpty(promotionItem.gifts)) {
            for ( GiftEntity giftEntity : promotionItem.gifts) {
                // Unselected gifts get no row. Selected ones have giftCount and giftTag written
                // onto the entity itself before bind reads them.
                if (giftEntity.isSelected) {
                    CartGiftView giftView = new CartGiftView(getContext());
                    giftEntity.giftCount = count;
                    giftEntity.giftTag = "\u52a0\u4ef7\u8d2d";
                    giftView.bind(giftEntity);
                    this.addGiftContainer.addView(giftView);
                    giftView.setOnClickListener(new GiftEntityOpenClickListener(this, giftEntity));
                    this.addGiftContainer.setVisibility(View.VISIBLE);
                    if (isEbook) {
                        this.ebookSelected = true;
                    } else {
                        this.extraBuySelected = true;
                    }
                }
            }
        }
    }

    /**
     * Adds one inflated row per gift, showing the name and the product count, e.g. count 3 shows
     * "x3". Selection is ignored here. Unlike the other binders, this one also shows the outer
     * ll_container.
     */
    private void bindMultilGiftFloor(List<GiftEntity> gifts, int count) {
        if (PatchProxy.proxy(new Object[]{gifts, Integer.valueOf(count)}, this, changeQuickRedirect, false, 9191, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported || ListUtils.isEmpty(gifts)) {
            return;
        }
        for (GiftEntity giftEntity : gifts) {
            // Inflating with a null parent drops the root's layout_* attributes, so addView below
            // gives the row default LinearLayout params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cart_new_multi_gift_view, null);
            TextView giftTitleView = (TextView) view.findViewById(R.id.gift_title_tv);
            TextView giftNumView = (TextView) view.findViewById(R.id.gift_num_tv);
            giftTitleView.setText(giftEntity.giftName);
            giftNumView.setText("x" + String.valueOf(count));
            this.multiGiftContainer.addView(view);
            ViewUtils.show(this.container);
            this.multiGiftContainer.setVisibility(View.VISIBLE);
          }
    }

    /**
     * Adds a CartGiftView for each selected gift, then shows the bottom bar with the description,
     * a label and a click listener whenever the gift list is non-empty.
     */
    private void bindGiftFloor(CartPromotion promotionItem, int count){
        if (PatchProxy.proxy(new Object[]{promotionItem, Integer.valueOf(count)}, this, changeQuickRedirect, false, 9192, new Class[]{CartPromotion.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (!ListUtils.isEmpty(promotionItem.gifts)) {
            // Becomes true once any gift is selected, and picks the re-select text for both the
            // tracking string and the label.
            boolean isChoosed = false;
            for (GiftEntity giftEntity : promotionItem.gifts) {

                if (giftEntity.isSelected) {
                    isChoosed = true;
                    CartGiftView giftView = new CartGiftView(getContext());
                    giftEntity.giftCount = count;
                    giftEntity.giftTag = "\u8d60\u54c1";
                    giftView.bind(giftEntity);
                    this.giftContainer.addView(giftView);
                    giftView.setOnClickListener(new GiftEntityLinkClickListener(this, giftEntity));
                    this.giftContainer.setVisibility(View.VISIBLE);
                }
            }
            this.promotionDesc.setText(promotionItem.description);
            String trackUrl;
            if (isChoosed) {
                trackUrl = "floor=\u91cd\u65b0\u9009\u62e9\u8d60\u54c1#main_pid=" + promotionItem.productId;
            } else {
                trackUrl = "floor=\u9009\u62e9\u8d60\u54c1#main_pid=" + promotionItem.productId;
            }

            if (isChoosed) {
                this.promotionTag.setLabel("\u91cd\u65b0\u9009\u62e9");
            } else {
                this.promotionTag.setLabel("\u53bb\u9886\u53d6");
            }

            // The bar is shown even when no gift is selected, so the user can pick one.
            this.bottomBar.setVisibility(View.VISIBLE);
            this.bottomBar.setOnClickListener(new GiftItemClickListener(this, promotionItem, trackUrl));
        }
    }

    /**
     * Affects only later bindFloors calls and clicks; tag visibility already set stays as it is
     * until the next bind.
     */
    public final void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
