/*
 * Binds gift-card list rows from DdmoneyListBean items in two view types: type 0 fills a full card
 * row and type 1 shows only the product recommendation strip. onCreate attaches the go-shop click
 * listener once per created holder. onBind picks each row's text, visibility, background and text
 * colour, calling private style helpers that all write to the same holder views. Every method
 * except the constructor first offers its call to PatchProxy through the static patchRedirect, and
 * when the proxy reports the call handled it returns that result or does nothing else.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.GiftCardStyle;
import com.dangdang.buy2.widget.GiftProductRecommendView;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Row view types come from the IMulItemViewType given to the constructor; onBind handles types 0
 * and 1 and leaves any other type unbound.
 */
public class GiftCardAdapter extends SuperAdapter<GiftCardEntity.DdmoneyListBean> {
    /**
     * Static, so one value governs the PatchProxy checks of every instance and every method below.
     */
    public static ChangeQuickRedirect patchRedirect;

    public GiftCardAdapter(Context context, List<GiftCardEntity.DdmoneyListBean> items, org.byteam.superadapter.IMulItemViewType multiItemTypeSupport) {
        super(context, items, multiItemTypeSupport);
    }

    @Override
    public SuperViewHolder onCreate(View parent, ViewGroup group, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, group, viewType}, this, patchRedirect, false, 462, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (result.isSupported) {
            return (SuperViewHolder) result.result;
        }
        // The listener is attached here, once per created holder, rather than on every bind; the
        // null check lets layouts without tv_go_shop_gift_card skip it.
        SuperViewHolder superViewHolder = super.onCreate(parent, group, viewType);
        if (superViewHolder.getView(R.id.tv_go_shop_gift_card) != null) {
            superViewHolder.getView(R.id.tv_go_shop_gift_card).setOnClickListener(new GiftCardClickListener(this));
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, GiftCardEntity.DdmoneyListBean item) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 463, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, GiftCardEntity.DdmoneyListBean.class}, Void.TYPE).isSupported) {
            switch (viewType) {
                case 0:
                    // A null item, or one with a null or empty money id, is left unbound, so the
                    // recycled holder keeps whatever it showed before.
                    if (item == null || item.getMoney_id() == null || item.getMoney_id().equals("")) {
                        return;
                    }
                    // The validity line is hidden rather than left blank when there is no end
                    // date.
                    if (!TextUtils.isEmpty(item.getEndDateNoTime())) {
                        holder.setText(R.id.tv_item_valid_date, "有效期至：" + item.getEndDateNoTime());
                        holder.setVisibility(R.id.tv_item_valid_date, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_item_valid_date, View.GONE);
                    }
                    String balance = item.getRemainValueNoSign();
                    holder.setText(R.id.tv_item_balance, balance);
                    holder.setText(R.id.tv_item_face_value, "面额：" + item.getFormatFaceValue());
                    String status = item.getStatus();
                    // Example: status "可用" with flag "即将到期" shows the flag; "可用" with any other
                    // flag shows "可使用"; any other status, such as "未激活", is shown as it stands and
                    // may be overwritten later by applyUnActivateStyle.
                    if (status.equals("可用") && item.getFlag().equals("即将到期")) {
                        holder.setText(R.id.tv_item_status, item.getFlag());
                    } else {
                        holder.setText(R.id.tv_item_status, status.equals("可用") ? "可使用" : status);
                    }
                    final GiftProductRecommendView giftProductRecommendView = holder.getView(R.id.gift_recommend_view);
                    // The recommendation strip shows only when the item has at least one product;
                    // otherwise it is set GONE so a recycled row drops its old products.
                    if (null != item.productInfos && !item.productInfos.isEmpty()) {
                        giftProductRecommendView.setVisibility(View.VISIBLE);
                        giftProductRecommendView.setBackgroundResource(R.drawable.round_corner_bg_white);
                        giftProductRecommendView.setProducts(item.productInfos);
                    } else {
                        giftProductRecommendView.setVisibility(View.GONE);
                    }
                    View rlBg = holder.getView(R.id.rl_item_container);
                    // A fresh GiftCardStyle first resets the container to its default look, so the
                    // scope and status branches below only need to override it.
                    GiftCardStyle giftCardStyle = new GiftCardStyle();
                    giftCardStyle.applyDefaultStyle(rlBg);
                    String scopeTypeDesc = item.getScope_type_desc();
                    // The text description decides the style when it is present, and the numeric
                    // scope_type is used only when the description is null or empty. Example: an
                    // empty description with scope_type 2 gives the book style, while scope_type 1
                    // hides the type icon and label.
                    if (scopeTypeDesc != null && !scopeTypeDesc.isEmpty()) {
                        if (item.getScope_type_desc().equals("全品类")) {
                            applyAllCardStyle(holder, rlBg, giftCardStyle);
                        } else if (item.getScope_type_desc().equals("全品类v")) {
                            applyAllCardStyle(holder, rlBg, giftCardStyle);
                        } else if (item.getScope_type_desc().equals("图书卡")) {
                            applyBookCardStyle(holder, rlBg, giftCardStyle);
                        } else {
                            // Unrecognised descriptions hide the type icon and label as INVISIBLE,
                            // so they keep their space in the layout.
                            holder.setVisibility(R.id.img_item_card_type, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_item_card_type, View.INVISIBLE);

                        }
                    } else {
                        if (item.getScope_type() == 0) {
                            applyAllCardStyle(holder, rlBg, giftCardStyle);
                        } else if (item.getScope_type() == 2) {
                            applyBookCardStyle(holder, rlBg, giftCardStyle);
                        } else {
                            holder.setVisibility(R.id.img_item_card_type, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_item_card_type, View.INVISIBLE);
                        }
                    }
                    // Status styling runs after scope styling, so it wins: a card with status
                    // "未激活" gets the white background, the activation icon and grey text in place
                    // of the scope look.
                    if (status.equals("未激活")) {
                        applyUnActivateStyle(holder, rlBg, giftCardStyle);
                        holder.setVisibility(R.id.tv_item_unactivate, View.VISIBLE);
                        break;
                    } else {
                        holder.setVisibility(R.id.tv_item_unactivate, View.GONE);
                        // Any status other than "可用" falls back to the default background,
                        // dropping the red or yellow scope gradient while the scope icon and label
                        // set above stay. Text goes back to white in both cases, because a
                        // recycled holder may still carry the grey colour.
                        if (!status.equals("可用")) {
                            giftCardStyle.applyDefaultStyle(rlBg);
                        }
                        setTextColors(holder, rlBg, R.color.white);
                        break;
                    }
                // Type 1 rows carry only the recommendation strip, shown or hidden by the same
                // rule as in type 0.
                case 1:
                    final GiftProductRecommendView giftProductRecommendView1 = holder.getView(R.id.gift_recommend_view);
                    if (null != item.productInfos && !item.productInfos.isEmpty()) {
                        giftProductRecommendView1.setVisibility(View.VISIBLE);
                        giftProductRecommendView1.setBackgroundResource(R.drawable.round_corner_bg_white);
                        giftProductRecommendView1.setProducts(item.productInfos);
                    } else {
                        giftProductRecommendView1.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Shows the type icon and label, then sets the book icon, the yellow gradient and the label
     * text. The gradient is set here only when PatchProxy, checked against GiftCardStyle's own
     * patchRedirect, does not take over the call.
     */
    private void applyBookCardStyle(SuperViewHolder holder, View rlBg, GiftCardStyle giftCardStyle) {
        if (!PatchProxy.proxy(new Object[]{holder, rlBg, giftCardStyle}, this, patchRedirect, false, 464, new Class[]{SuperViewHolder.class, View.class, GiftCardStyle.class}, Void.TYPE).isSupported) {
            showCardTypeIcon(holder);
            holder.setImageResource(R.id.img_item_card_type, R.drawable.ic_gift_card_book);
            if (!PatchProxy.proxy(new Object[]{rlBg}, giftCardStyle, GiftCardStyle.patchRedirect, false, 24781, new Class[]{View.class}, Void.TYPE).isSupported) {
                rlBg.setBackgroundResource(R.drawable.gradient_bg_yellow);
            }
            holder.setText(R.id.tv_item_card_type, "图书专用卡");
        }
    }

    /**
     * Follows the same steps as applyBookCardStyle, using the all-category icon, the red gradient
     * and its own label text.
     */
    private void applyAllCardStyle(SuperViewHolder holder, View rlBg, GiftCardStyle giftCardStyle) {
        if (!PatchProxy.proxy(new Object[]{holder, rlBg, giftCardStyle}, this, patchRedirect, false, 465, new Class[]{SuperViewHolder.class, View.class, GiftCardStyle.class}, Void.TYPE).isSupported) {
            showCardTypeIcon(holder);
            holder.setImageResource(R.id.img_item_card_type, R.drawable.ic_gift_card_all);
            if (!PatchProxy.proxy(new Object[]{rlBg}, giftCardStyle, GiftCardStyle.patchRedirect, false, 24782, new Class[]{View.class}, Void.TYPE).isSupported) {
                rlBg.setBackgroundResource(R.drawable.gradient_bg_red);
            }
            holder.setText(R.id.tv_item_card_type, "示例礼品卡");
        }
    }

    /**
     * Forces the type icon visible, puts the white rounded background on the container, replaces
     * the status text with "激活后可使用" and greys all five text views through setTextColors.
     */
    private void applyUnActivateStyle(SuperViewHolder holder, View rlBg, GiftCardStyle giftCardStyle) {
        if (!PatchProxy.proxy(new Object[]{holder, rlBg, giftCardStyle}, this, patchRedirect, false, 466, new Class[]{SuperViewHolder.class, View.class, GiftCardStyle.class}, Void.TYPE).isSupported) {
            showCardTypeIcon(holder);
            if (!PatchProxy.proxy(new Object[]{rlBg}, giftCardStyle, GiftCardStyle.patchRedirect, false, 24780, new Class[]{View.class}, Void.TYPE).isSupported) {
                rlBg.setBackgroundResource(R.drawable.round_corner_bg_white);
            }
            holder.setText(R.id.tv_item_status, "激活后可使用");
            holder.setVisibility(R.id.tv_item_unactivate, View.VISIBLE);
            holder.setImageResource(R.id.img_item_card_type, R.drawable.ic_gift_card_activation);
            setTextColors(holder, rlBg, R.color.grey_text_gift_card_item);
        }
    }

    /**
     * Resolves the colour resource once through the container's Resources and applies it to the
     * five text views of a type 0 row; color must be a colour resource id, not a colour value.
     */
    private void setTextColors(SuperViewHolder holder, View rlBg, int color) {
        if (!PatchProxy.proxy(new Object[]{holder, rlBg, new Integer(color)}, this, patchRedirect, false, 467, new Class[]{SuperViewHolder.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            int textColor = rlBg.getResources().getColor(color);
            holder.setTextColor(R.id.tv_item_card_type, textColor);
            holder.setTextColor(R.id.tv_item_valid_date, textColor);
            holder.setTextColor(R.id.tv_item_balance, textColor);
            holder.setTextColor(R.id.tv_item_face_value, textColor);
            holder.setTextColor(R.id.tv_item_status, textColor);
        }
    }

    /**
     * Sets the type icon and label back to VISIBLE, undoing the INVISIBLE set for unknown scopes
     * on a recycled holder.
     */
    private void showCardTypeIcon(SuperViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 468, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            holder.setVisibility(R.id.img_item_card_type, View.VISIBLE);
            holder.setVisibility(R.id.tv_item_card_type, View.VISIBLE);
        }
    }
}
