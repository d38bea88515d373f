/*
 * SuperAdapter with two row kinds: card rows showing remaining value, face value, end date and a
 * status label, each styled by the card's status, and a link row that opens the gift-card shop.
 * The constructor passes no list or layout; row kinds come from the VCardItemTypeProvider returned
 * by offerMultiItemViewType. onBind branches on the view type, using applyBindStyle and
 * setBackgroundColor for card rows and GiftCardShopClickListener for the link row.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class VCardAdapter extends SuperAdapter<GiftCardEntity.DdmoneyListBean> {

    public static ChangeQuickRedirect quickRedirect;
    public VCardAdapter(Context context) {
        super(context, null, null);

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, GiftCardEntity.DdmoneyListBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(position), item}, this, quickRedirect, false, 7327, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, GiftCardEntity.DdmoneyListBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // view type 0 shows a card, view type 1 links to the gift card shop
        if (viewType == 0) {
            // Card rows and the link row each have their own PatchProxy check, so a patch can
            // replace one branch without the other.
            if (PatchProxy.proxy(new Object[]{holder, item}, this, quickRedirect, false, 7328, new Class[]{SuperViewHolder.class, GiftCardEntity.DdmoneyListBean.class}, Void.TYPE).isSupported) {
                return;
            }
            holder.setText(R.id.money_tv, item.getRemainValueNoSign());
            holder.setText(R.id.face_value_tv, "面额：" + item.getFormatFaceValue());
            holder.setText(R.id.date_tv, "有效期至：" + item.getEndDateNoTime());

            // Status 可用 shows the flag when it is 即将到期 and 可使用 otherwise; 未激活 shows 绑定后可使用; any
            // other status, null included, is shown as is.
            if ("可用".equals(item.getStatus())) {
                if ("即将到期".equals(item.getFlag())) {
                    holder.setText(R.id.usable_status_tv, item.getFlag());
                } else {
                    holder.setText(R.id.usable_status_tv, "可使用");
                }
            } else if ("未激活".equals(item.getStatus())) {
                holder.setText(R.id.usable_status_tv, "绑定后可使用");
            } else {
                holder.setText(R.id.usable_status_tv, item.getStatus());
            }

            // Both branches set the bind text and the style, since a recycled row may still carry
            // the other card's look.
            if ("未激活".equals(item.getStatus())) {
                holder.setText(R.id.bind_status_tv, "未绑定示例V卡");
                this.applyBindStyle(holder, true);
            } else {
                holder.setText(R.id.bind_status_tv, "");
                this.applyBindStyle(holder, false);
            }

            // The background follows the same status: a 未激活 card gets the white rounded background
            // plus, via applyBindStyle(true), the #141414 text and black crown.
            this.setBackgroundColor(holder.itemView, item.getStatus());
        } else {
            // Any view type other than 0 or 1 is left as inflated.
            if (viewType == 1) {
                if (PatchProxy.proxy(new Object[]{holder}, this, quickRedirect, false, 7331, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
                    return;
                }

                holder.getView(R.id.tv_go_shop_gift_card).setOnClickListener(new GiftCardShopClickListener(this));
            }

        }
    }

    @Override
    public org.byteam.superadapter.IMulItemViewType<GiftCardEntity.DdmoneyListBean> offerMultiItemViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7332, new Class[0], org.byteam.superadapter.IMulItemViewType.class);
        // A new provider bound to this adapter is created on each call.
        return result.isSupported ? (org.byteam.superadapter.IMulItemViewType) result.result : new VCardItemTypeProvider(this);
    }

    private void applyBindStyle(SuperViewHolder holder, boolean isNotBind) {
        if (PatchProxy.proxy(new Object[]{holder, new Byte(isNotBind ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 7329, new Class[]{SuperViewHolder.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int drawable = isNotBind ? R.drawable.v_card_black_crown : R.drawable.v_card_white_crown;
        // -1 is opaque white as an ARGB int, so when isNotBind is false the text is white with the
        // white crown, otherwise #141414 with the black crown.
        int color = isNotBind ? Color.parseColor("#141414") : -1;
        // The title takes the crown as its left drawable; the other five text views get only the
        // color.
        TextView tvTitle = (TextView) holder.getView(R.id.title_tv);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        tvTitle.setTextColor(color);
        holder.setTextColor(R.id.date_tv, color);
        holder.setTextColor(R.id.bind_status_tv, color);
        holder.setTextColor(R.id.usable_status_tv, color);
        holder.setTextColor(R.id.money_tv, color);
        holder.setTextColor(R.id.face_value_tv, color);
    }

    private void setBackgroundColor(View view, String status) {
        if (!PatchProxy.proxy(new Object[]{view, status}, this, quickRedirect, false, 7330, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
            // Constant-first equals lets a null status fall through to the grey gradient.
            if ("可用".equals(status)) {
                view.setBackgroundResource(R.drawable.v_card_red_bg_shape);
            } else if ("未激活".equals(status)) {
                view.setBackgroundResource(R.drawable.round_corner_bg_white);
            } else {
                view.setBackgroundResource(R.drawable.gradient_bg_grey);
            }

        }
    }
}
