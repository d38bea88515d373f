/*
 * Binds one gift row per GiftEntity, showing its name, price, label, e-book tag, image, checkbox
 * and attribute selector. Selection lives in selectedGift and extraSelectedGift, which are set
 * from outside; onBind compares each row's entity against them with equals to choose the checkbox
 * icon and the attribute style. The checkbox and attribute views each carry the row's entity as a
 * tag, so their shared listeners can tell which gift was tapped. The promotion from setPromotion
 * decides whether the price, checkbox and attribute selector are shown, so the setters take effect
 * only for rows bound after they are called.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.helper.PromotionTypeUtil;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.Promotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GiftsAdapter extends SuperAdapter {

    /**
     * Robust patch hook: when a patch is loaded, PatchProxy can route onBind to patched code
     * instead of the body below.
     */
    public static ChangeQuickRedirect redirectPatch;

    String attrKey;
    /**
     * 已选中的礼品
     * */
    GiftEntity selectedGift;
    /**
     * 选中的额外购买的商品
     * */
    GiftEntity extraSelectedGift;
    /**
     * Created with this adapter at field initialization, so a single instance serves every row's
     * checkbox.
     */
    private View.OnClickListener checkboxClickListener = new GiftClickListener(this);
    /**
     * Stays null until setAttrClickListener is called; onBind attaches whatever value is current
     * at bind time.
     */
    private View.OnClickListener attrClickListener;
    private Promotion promotion;

    public GiftEntity pendingGift = null;
    public GiftEntity currentGift = null;
    public boolean selectable = false;

    public boolean loading = false;

    public GiftsAdapter(Context context) {
        // Starts with a null data list and inflates item_gifts for every row.
        super(context, null, R.layout.item_gifts);
    }

    public final void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public final void setAttrClickListener(View.OnClickListener attrClickListener) {
        this.attrClickListener = attrClickListener;
    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object o) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        GiftEntity entity = (GiftEntity) o;

        // If a loaded patch handles this call, it replaces the whole binding and nothing below
        // runs.
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition), entity}, this,
                            redirectPatch, false, 489,
                new Class[]{SuperViewHolder.class, int.class, int.class, GiftEntity.class}, void.class).isSupported) {
            return;
        }
        viewHolder.setText(R.id.title_tv, entity.giftName);
        // Stores the gift id on the title view under key Integer.MAX_VALUE, apart from the entity
        // tags on the checkbox and attribute views.
        viewHolder.setTag(R.id.title_tv, Integer.MAX_VALUE, entity.giftId);
        // For example, a dangdangPrice of 9.9 shows "+￥9.9"; whether it is visible is decided
        // further down.
        viewHolder.setText(R.id.price_tv, "+￥" + entity.dangdangPrice);
        // A null or empty label hides the whole label container with GONE, so it takes no space.
        if (!TextUtils.isEmpty(entity.showLable)) {
            viewHolder.setVisibility(R.id.lable_rl, View.VISIBLE);
            viewHolder.setText(R.id.lable_tv, entity.showLable);
        } else {
            viewHolder.setVisibility(R.id.lable_rl, View.GONE);
        }

        if(entity.isEBook) {
            viewHolder.setVisibility(R.id.e_book_label, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.e_book_label, View.GONE);
        }
        ImageLoader.getInstance().load(getContext(), entity.giftImage, (ImageView) viewHolder.getView(R.id.gift_iv));
        TextView attrTV = (TextView) viewHolder.getView(R.id.gift_attr_tv);
        viewHolder.setOnClickListener(R.id.checkbox_iv, checkboxClickListener);
        viewHolder.setTag(R.id.checkbox_iv, entity);
        // A row is checked if it equals either the main or the extra selection; with both null,
        // every row is unchecked.
        if ((selectedGift != null && selectedGift.equals(entity)) ||
                (extraSelectedGift != null && extraSelectedGift.equals(entity))) {
            viewHolder.setImageResource(R.id.checkbox_iv, R.drawable.ic_gift_selected);
            // The style is chosen from this row's own entity: grey when it is an SPU with a
            // product set, red otherwise.
            if (entity.isSpu && entity.product != null) {
                viewHolder.setBackgroundResource(R.id.gift_attr_layout, R.drawable.shape_gift_attr_bg);
                attrTV.setTextColor(Color.parseColor("#646464"));
                attrTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gift_down_arrow, 0);
            } else {
                attrTV.setTextColor(Color.parseColor("#ff2832"));
                viewHolder.setBackgroundResource(R.id.gift_attr_layout, R.drawable.shape_gift_attr_red_bg);
                attrTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gift_red_down_arrow, 0);
            }
        } else {
            // Unchecked rows always use the grey style, whether or not the gift is an SPU.
            viewHolder.setImageResource(R.id.checkbox_iv, R.drawable.ic_gift_unselected);

            viewHolder.setBackgroundResource(R.id.gift_attr_layout, R.drawable.shape_gift_attr_bg);
            attrTV.setTextColor(Color.parseColor("#646464"));
            attrTV.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_gift_down_arrow, 0);
        }

        // Example: color "Red" and size "XL" give "已选Red, XL"; only color "Red" gives "已选Red "
        // with a trailing space; null parts print as empty.
        if (entity.product != null) {
            String colon = " ";
            if (!TextUtils.isEmpty(entity.product.color) && !TextUtils.isEmpty(entity.product.size)) {
                colon = ", ";
            }
            attrTV.setText("已选" + (entity.product.color == null ? "" : entity.product.color) + colon + (entity.product.size == null ? "" : entity.product.size));
        } else {
            attrTV.setText("选择商品属性");
        }
        // The entity tag on the attribute layout lets the shared attrClickListener find the gift
        // for the tapped row.
        viewHolder.setOnClickListener(R.id.gift_attr_layout, attrClickListener);
        viewHolder.setTag(R.id.gift_attr_layout, entity);

        /**
         * 判断额外购买商品的金额是否显示
         */
        if (promotion != null && PromotionTypeUtil.promotionTypeOf(promotion.promotionType) == 1) {
            viewHolder.setVisibility(R.id.price_tv, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.price_tv, View.INVISIBLE);
        }

        // Promotion type "30" removes the checkbox entirely with GONE.
        if (promotion != null && "30".equals(promotion.promotionType)) {
            viewHolder.setVisibility(R.id.checkbox_iv, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.checkbox_iv, View.VISIBLE);
        }

        // The attribute selector appears only for SPU gifts, and even then type "30" turns it back
        // to INVISIBLE; non-SPU rows always keep the space but hide it.
        if (entity.isSpu) {
            viewHolder.setVisibility(R.id.gift_attr_layout, View.VISIBLE);
            /**
             * 判断额外购买商品的属性是否显示
             */
            if (promotion != null && "30".equals(promotion.promotionType)) {
                viewHolder.setVisibility(R.id.gift_attr_layout, View.INVISIBLE);
            }
        } else {
            viewHolder.setVisibility(R.id.gift_attr_layout, View.INVISIBLE);
        }
    }

    /**
     * 活动类型
     * **/
    public final void setPromotion(Promotion promotion) {
        // Nothing is refreshed here; rows that are already bound keep their old visibility until
        // they are bound again.
        this.promotion = promotion;
    }

    public final void setSelectedGift(GiftEntity selectedGift) {
        // Stored only; the checkbox icons change when rows are next bound.
        this.selectedGift = selectedGift;
    }

    public final GiftEntity getSelectedGift() {
        return selectedGift;
    }

    public final void setExtraSelectedGift(GiftEntity extraSelectedGift) {
        this.extraSelectedGift = extraSelectedGift;
    }

    public final GiftEntity getExtraSelectedGift() {
        return extraSelectedGift;
    }
}
