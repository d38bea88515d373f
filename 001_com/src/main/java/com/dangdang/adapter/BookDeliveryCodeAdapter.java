/*
 * Binds rows of a delivery-code list in a multi-type SuperAdapter. View type 0 draws a code card
 * with validity date, balance, face value, status and an optional product recommendation strip.
 * View type 1 draws only the recommendation strip. The card's look follows its status: unbound
 * codes get a white background with black text, and other codes get a yellow or grey gradient with
 * white text applied through tintCardViews. Each Robust-instrumented method first asks PatchProxy
 * whether a patch handles the call, and if so returns the patch result or skips its own body.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.GiftProductRecommendView;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BookDeliveryCodeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BookDeliveryCodeAdapter extends SuperAdapter<BookDeliveryCodeEntity> {
    /**
     * Robust hook shared by all instances; PatchProxy checks it to decide whether a method below
     * is redirected to a patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The item-type callback decides which layout and viewType each entity gets; onBind handles
     * only types 0 and 1.
     */
    public BookDeliveryCodeAdapter(Context context, List<BookDeliveryCodeEntity> items, org.byteam.superadapter.IMulItemViewType callback) {
        super(context, items, callback);
    }

    @Override
    public SuperViewHolder onCreate(View view, ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 162, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (proxy.isSupported) {
            return (SuperViewHolder) proxy.result;
        }
        return super.onCreate(view, parent, viewType);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BookDeliveryCodeEntity entity) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), entity}, this, changeQuickRedirect, false, 163, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BookDeliveryCodeEntity.class}, Void.TYPE).isSupported) {
            // Any viewType other than 0 or 1 binds nothing. Type 1 hides the recommendation view
            // when the entity has no products, so a reused row does not keep an earlier row's
            // products.
            if (viewType != 0) {
                if (viewType == 1) {
                    GiftProductRecommendView recommendView = (GiftProductRecommendView) holder.getView(R.id.gift_recommend_view);
                    if (entity.productInfos == null || entity.productInfos.isEmpty()) {
                        recommendView.setVisibility(View.GONE);
                        return;
                    }
                    recommendView.setVisibility(View.VISIBLE);
                    recommendView.setBackgroundResource(R.drawable.round_corner_bg_white);
                    recommendView.setProducts(entity.productInfos);
                }
            } else if (entity != null && !StringUtils.isEmpty(entity.moneyId)) {
                if (StringUtils.isEmpty(entity.endDate)) {
                    holder.setVisibility(R.id.tv_item_valid_date, View.GONE);
                } else {
                    // Only the text before the first space is shown, so an end date followed by a
                    // time part shows just the date part; with no space the whole string is used.
                    int spaceIndex = entity.endDate.indexOf(" ");
                    holder.setText(R.id.tv_item_valid_date, "有效期至：" + (spaceIndex < 0 ? entity.endDate : entity.endDate.substring(0, spaceIndex)));
                    holder.setVisibility(R.id.tv_item_valid_date, View.VISIBLE);
                }
                holder.setText(R.id.tv_item_balance, String.valueOf(entity.remainValue));
                // The literal ".00" is appended to faceValue exactly as it prints, without number
                // formatting.
                holder.setText(R.id.tv_item_face_value, "面额：" + entity.faceValue + ".00");
                String status = entity.status;
                // Status mapping: 即将到期 is shown as is, 未绑定 becomes 绑定后可使用, 可用 becomes 可使用, and any
                // other value is shown unchanged.
                if ("即将到期".equals(status)) {
                    holder.setText(R.id.tv_item_status, status);
                } else if ("未绑定".equals(status)) {
                    holder.setText(R.id.tv_item_status, "绑定后可使用");
                } else {
                    holder.setText(R.id.tv_item_status, "可用".equals(status) ? "可使用" : status);
                }
                // An empty or null status hides the label with INVISIBLE rather than GONE, so the
                // label keeps its space in the layout.
                if (StringUtils.isEmpty(status)) {
                    holder.setVisibility(R.id.tv_item_status, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_item_status, View.VISIBLE);
                }
                GiftProductRecommendView recommendView2 = (GiftProductRecommendView) holder.getView(R.id.gift_recommend_view);
                if (entity.productInfos == null || entity.productInfos.isEmpty()) {
                    recommendView2.setVisibility(View.GONE);
                } else {
                    recommendView2.setVisibility(View.VISIBLE);
                    recommendView2.setBackgroundResource(R.drawable.round_corner_bg_white);
                    recommendView2.setProducts(entity.productInfos);
                }
                // The unbound branch returns early, so the gradient background and white tint
                // below apply only to other statuses; each branch sets every styled view because
                // holders are reused between rows.
                View layoutContainer = holder.getView(R.id.rl_item_container);
                if ("未绑定".equals(status)) {
                    holder.setVisibility(R.id.tv_item_unactivate, View.VISIBLE);
                    holder.setText(R.id.tv_item_unactivate, "未绑定提货码");
                    layoutContainer.setBackgroundResource(R.drawable.round_corner_bg_white);
                    tintCardViews(holder, layoutContainer, R.color.black);
                    ((EasyTextView) holder.getView(R.id.img_item_card_type)).setTextColor(Color.parseColor("#000000"));
                    return;
                }
                holder.setVisibility(R.id.tv_item_unactivate, View.GONE);
                ((EasyTextView) holder.getView(R.id.img_item_card_type)).setTextColor(Color.parseColor("#ffffff"));
                if (!"可用".equals(status)) {
                    layoutContainer.setBackgroundResource(R.drawable.gradient_bg_grey);
                } else {
                    layoutContainer.setBackgroundResource(R.drawable.gradient_bg_yellow);
                }
                tintCardViews(holder, layoutContainer, R.color.white);
            }
        }
    }

    /**
     * Resolves the color resource through the container's Resources and applies it to the five
     * card text views; img_item_card_type is colored separately in onBind.
     */
    private void tintCardViews(SuperViewHolder holder, View layoutContainer, int color) {
        if (!PatchProxy.proxy(new Object[]{holder, layoutContainer, new Integer(color)}, this, changeQuickRedirect, false, 164, new Class[]{SuperViewHolder.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            int intColor = layoutContainer.getResources().getColor(color);
            holder.setTextColor(R.id.tv_item_card_type, intColor);
            holder.setTextColor(R.id.tv_item_valid_date, intColor);
            holder.setTextColor(R.id.tv_item_balance, intColor);
            holder.setTextColor(R.id.tv_item_face_value, intColor);
            holder.setTextColor(R.id.tv_item_status, intColor);
        }
    }
}
