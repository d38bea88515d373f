/*
 * Binds CoinOrderEntity orders into item_coin rows of a SuperAdapter list. Each row gets the
 * product image, a name prefixed by a coloured status label, quantity, order date, and action
 * buttons whose visibility follows the order's activity, win and order statuses. onBind fills the
 * shared fields, then calls bindButtons and bindStatusViews. bindButtons tags the buttons with the
 * entity and wires them to the one listener from setClickListener. bindStatusViews first resets
 * every view it toggles, then shows only what the statuses call for. The activity status arrives
 * as a string: onBind parses it to index the label arrays, while bindStatusViews compares it as
 * text. Each method except the constructor and setClickListener defers to PatchProxy when its
 * result isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.CoinOrderEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CoinRecyclerAdapter extends SuperAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * statusColors and statusLabels are parallel: activity status n uses index n-1 in both, so
     * status 3 takes the third label with #c8c8c8.
     */
    private String[] statusColors = new String[]{"#7bd2ff", "#ff2832", "#c8c8c8"};
    public static String[] statusLabels=new String[]{"  进行中  \t", "  待揭晓  \t", "  已揭晓  \t"};
    /**
     * The five action buttons share one listener and all start hidden in bindStatusViews. Each is
     * tagged with the row's entity, so a click can be traced back to that order.
     */
    private int[] buttonIds = new int[]{R.id.btn_buy, R.id.btn_refund, R.id.btn_select_address, R.id.btn_view_address, R.id.btn_view_express};
    private View.OnClickListener clickListener;

    @Override
    public void onBind(Object holderObject, int viewType, int position, Object itemObject) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holderObject;
        CoinOrderEntity coinOrderEntity = (CoinOrderEntity) itemObject;
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(position), coinOrderEntity}, this, patchRedirect, false, 260, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CoinOrderEntity.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(this.mContext, coinOrderEntity.getProduct_img(), (ImageView) superViewHolder.getView(R.id.image_one_shop));
            int activityStatus = Integer.parseInt(coinOrderEntity.getActivity_status());
            String productName = coinOrderEntity.getProduct_name();
            // A second PatchProxy lookup, under its own id, can supply the whole status-prefixed
            // name; only when it is not supported is the name built here.
            PatchProxyResult statusResult = PatchProxy.proxy(new Object[]{new Integer(activityStatus), productName}, this, patchRedirect, false, 263, new Class[]{Integer.TYPE, String.class}, SpannableString.class);
            SpannableString shopName;
            if (statusResult.isSupported) {
                shopName = (SpannableString) statusResult.result;
            } else {
                shopName = new SpannableString(productName);
                // 在商品名前加上带底色的状态标签
                if (activityStatus > 0) {
                    int statusIndex = activityStatus - 1;
                    String label = statusLabels[statusIndex];
                    shopName = new SpannableString(label + productName);
                    shopName.setSpan(new BackgroundColorSpan(Color.parseColor(statusColors[statusIndex])), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    shopName.setSpan(new ForegroundColorSpan(-1), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            superViewHolder.setText(R.id.tv_shop_name, shopName);
            superViewHolder.setText(R.id.tv_people_count, coinOrderEntity.getOrder_quantity());
            superViewHolder.setText(R.id.tv_buy_time, coinOrderEntity.getOrder_date());
            // The container is tagged and given the listener even while that listener is null,
            // unlike the buttons in bindButtons.
            superViewHolder.setTag(R.id.rl_container, coinOrderEntity);
            superViewHolder.setOnClickListener(R.id.rl_container, this.clickListener);
            // bindButtons only wires the buttons; which of them are visible is decided afterwards
            // by bindStatusViews.
            bindButtons(superViewHolder, coinOrderEntity);
            bindStatusViews(superViewHolder, coinOrderEntity);
        }
    }

    public CoinRecyclerAdapter(Context context) {
        // Passes a null item list and item_coin as the row layout.
        super(context,null, R.layout.item_coin);

    }
    /**
     * Needs to be called before rows bind for bindButtons to wire the buttons; the same listener
     * also goes to each row container.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    private void bindButtons(SuperViewHolder superViewHolder, CoinOrderEntity coinOrderEntity) {
        // With no listener the loop is skipped, so the buttons get neither a tag nor a listener
        // from this bind.
        if (!PatchProxy.proxy(new Object[]{superViewHolder, coinOrderEntity}, this, patchRedirect, false, 261, new Class[]{SuperViewHolder.class, CoinOrderEntity.class}, Void.TYPE).isSupported && this.clickListener != null) {
            for (int i : this.buttonIds) {
                superViewHolder.setTag(i, coinOrderEntity);
                superViewHolder.setOnClickListener(i, this.clickListener);
            }
        }
    }
    /**
     * 设置Item样式
     */
    private void bindStatusViews(SuperViewHolder superViewHolder, CoinOrderEntity entity) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, entity}, this, patchRedirect, false, 262, new Class[]{SuperViewHolder.class, CoinOrderEntity.class}, Void.TYPE).isSupported) {
            // Every view this method may show is reset first, because holders are reused and would
            // otherwise keep another order's state.
            for (int buttonId : this.buttonIds) {
                superViewHolder.setVisibility(buttonId, View.GONE);
            }
            superViewHolder.setVisibility(R.id.iv_winner, View.GONE);
            superViewHolder.setVisibility(R.id.tv_buy_time, View.VISIBLE);
            superViewHolder.setVisibility(R.id.tv_order_status, View.GONE);
            superViewHolder.setVisibility(R.id.tv_win_name_text, View.GONE);
            superViewHolder.setVisibility(R.id.tv_win_name, View.GONE);
            superViewHolder.setText(R.id.tv_buy_time_text, "下单时间：");
            // The refund button shows when the amount due exceeds the amount paid. For example,
            // 10.0 due and 8.0 paid leave 2.0 > 0; equal amounts hide it.
            if ((entity.getOrder_amount_should() - entity.getOrder_amount()) > 0.0d) {
                superViewHolder.setVisibility(R.id.btn_refund, View.VISIBLE);
            } else {
                superViewHolder.setVisibility(R.id.btn_refund, View.GONE);
            }
            // Status "1" only adds the buy button. Status "3" switches the time row to the
            // announcement time and enters the win branches below. Any other status keeps the
            // defaults set above.
            if (entity.getActivity_status().equals("1")) {
                superViewHolder.setVisibility(R.id.btn_buy, View.VISIBLE);
            } else if (!entity.getActivity_status().equals("2") && entity.getActivity_status().equals("3")) {
                superViewHolder.setText(R.id.tv_buy_time_text, "公布时间：");
                superViewHolder.setText(R.id.tv_buy_time, entity.getActivity_win_time());
                // A winning order ("1") shows the winner icon plus buttons chosen by order status.
                // Status 0 shows address selection and 1 shows view address. Status 2 shows view
                // address and express, with the time replaced by a status text. Status 3 shows
                // express only, with a different status text. Other values add nothing.
                if (entity.getOrder_win().equals("1")) {
                    superViewHolder.setVisibility(R.id.iv_winner, View.VISIBLE);
                    if (entity.getOrder_status().equals("0")) {
                        superViewHolder.setVisibility(R.id.btn_select_address, View.VISIBLE);
                    } else if (entity.getOrder_status().equals("1")) {
                        superViewHolder.setVisibility(R.id.btn_view_address, View.VISIBLE);
                    } else if (entity.getOrder_status().equals("2")) {
                        superViewHolder.setVisibility(R.id.btn_view_address, View.VISIBLE);
                        superViewHolder.setVisibility(R.id.btn_view_express, View.VISIBLE);
                        superViewHolder.setVisibility(R.id.tv_order_status, View.VISIBLE);
                        superViewHolder.setVisibility(R.id.tv_buy_time, View.GONE);
                        superViewHolder.setText(R.id.tv_buy_time_text, "发货信息：");
                        superViewHolder.setText(R.id.tv_order_status, "已发货");
                    } else if (entity.getOrder_status().equals("3")) {
                        superViewHolder.setVisibility(R.id.btn_view_express, View.VISIBLE);
                        superViewHolder.setVisibility(R.id.tv_order_status, View.VISIBLE);
                        superViewHolder.setVisibility(R.id.tv_buy_time, View.GONE);
                        superViewHolder.setText(R.id.tv_buy_time_text, "发货信息：");
                        superViewHolder.setText(R.id.tv_order_status, "已收货");
                    }
                } else {
                    // A non-winning order shows the winner's nickname instead.
                    superViewHolder.setVisibility(R.id.tv_win_name_text, View.VISIBLE);
                    superViewHolder.setVisibility(R.id.tv_win_name, View.VISIBLE);
                    superViewHolder.setText(R.id.tv_win_name, entity.getActivity_win_nickname());
                }
            }
        }
    }
}
