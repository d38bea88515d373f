/*
 * Fills a voucher dialog list whose rows are a title, a voucher or a conditional voucher, chosen
 * by each MagicDialogModel's type. Both voucher binders build the discount as a spannable. Coupon
 * types "2" and "3" show the face value at size 26 followed by "折" at 16. Other types show "¥" at
 * 16, a space, then the face value at 26. Taps are handed to listener objects built with this
 * adapter and the row's model. The adapter starts with null data.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.utils.DpSizeSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.IMulItemViewType;

public class MagicVoucherDialogAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    Context context;

    public MagicVoucherDialogAdapter(Context context, IMulItemViewType<MagicDialogModel> callback) {
        super(context, null, callback);
        this.context = context;
    }

    @Override
    public void onBind(Object viewHolder, int viewType, int position, Object item) {
        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        MagicDialogModel model = (MagicDialogModel) item;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(position), model}, this, changeQuickRedirect, false, 18110, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Types other than these three leave the row unbound.
        switch (model.getType()) {
            case 2:
                bindTitle(holder, model);
                break;
            case 10:
                bindVoucher(holder, model);
                break;
            case 11:
                bindConditionalVouhcer(holder, model);
                break;
            default:
                break;
        }

    }

    /**
     * 绑定红包；
     *
     * @param holder ViewHolder
     * @param model  模型
     */
    private void bindVoucher(SuperViewHolder holder, final MagicDialogModel model) {
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 18111, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView discountView = (TextView) holder.getView(R.id.discount);
        holder.setText(R.id.date, model.getMyCoupon().valid_date);
        // An empty or null type falls to the currency branch here.
        if (!TextUtils.isEmpty(model.getMyCoupon().type)
                && (model.getMyCoupon().type.equals("2") || model.getMyCoupon().type.equals("3"))) {
            SpannableStringBuilder s1 = new SpannableStringBuilder();
            SpannableString span;
            span = DpSizeSpan.createSpannable(model.getMyCoupon().face_value, 26, false, context);
            s1.append(span);
            span = DpSizeSpan.createSpannable("折", 16, false, context);
            s1.append(span);
            discountView.setText(s1);
        } else {
            SpannableStringBuilder s1 = new SpannableStringBuilder();
            SpannableString span;
            span = DpSizeSpan.createSpannable("\u00a5", 16, true, context);
            s1.append(span).append(" ");
            span = DpSizeSpan.createSpannable(model.getMyCoupon().face_value, 26, false, context);
            s1.append(span);
            discountView.setText(s1);
        }
        holder.setText(R.id.beyond, model.getMyCoupon().name);
        TextView nameView = (TextView) holder.getView(R.id.name);
        // The remark line is hidden when empty and shown again when filled, so a recycled row does
        // not keep stale visibility.
        if (TextUtils.isEmpty(model.getMyCoupon().remark)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setText(model.getMyCoupon().remark);
            nameView.setVisibility(View.VISIBLE);
        }
        // Reset to visible first, because the branches below hide it in some cases and rows are
        // reused.
        holder.setVisibility(R.id.click_to_get, View.VISIBLE);
        // Collectable coupons show "continue collecting" when isOnEnter is set, otherwise "usable
        // products" when remark_href exists, otherwise no button; the get listener is attached in
        // all three cases.
        if (model.getMyCoupon().canGetMore) {
            // 可领取
            if (model.getMyCoupon().isOnEnter) {
                holder.setText(R.id.click_to_get, "继续领取");
                holder.setTextColor(R.id.click_to_get, Color.parseColor("#F7464A"));
            } else if (!TextUtils.isEmpty(model.getMyCoupon().remark_href)) {
                holder.setText(R.id.click_to_get, "可用商品");
                holder.setTextColor(R.id.click_to_get, Color.parseColor("#FF463C"));
            } else {
                holder.setVisibility(R.id.click_to_get, View.GONE);
            }
            holder.setOnClickListener(R.id.click_to_get, new VoucherGetClickListener(this, model));
        } else {
            // 不可领取了
            if (!TextUtils.isEmpty(model.getMyCoupon().remark_href)) {
                holder.setText(R.id.click_to_get, "可用商品");
                holder.setTextColor(R.id.click_to_get, Color.parseColor("#FF7686"));
                holder.setOnClickListener(R.id.click_to_get, new VoucherRemarkClickListener(this, model));
            } else {
                holder.setVisibility(R.id.click_to_get, View.GONE);
            }
        }

        View middleView = holder.getView(R.id.middle);
        // The middle area always opens the remark handler, whichever button state applies.
        middleView.setOnClickListener(new ConditionalVoucherRemarkClickListener(this, model));
    }

    /**
     * 绑定红包；
     *
     * @param holder ViewHolder
     * @param model  模型
     */
    private void bindConditionalVouhcer(SuperViewHolder holder, final MagicDialogModel model) {
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 18112, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView discountView = (TextView) holder.getView(R.id.discount);
        holder.setText(R.id.date, model.getMyCoupon().valid_date);
        // Same two discount layouts as bindVoucher with the branches in reverse order; type is
        // compared without an empty check.
        if (!model.getMyCoupon().type.equals("2") && !model.getMyCoupon().type.equals("3")) {
            SpannableStringBuilder s1 = new SpannableStringBuilder();
            SpannableString span;
            span = DpSizeSpan.createSpannable("\u00a5", 16, true, context);
            s1.append(span).append(" ");
            span = DpSizeSpan.createSpannable(model.getMyCoupon().face_value, 26, false, context);
            s1.append(span);
            discountView.setText(s1);
        } else {
            SpannableStringBuilder s1 = new SpannableStringBuilder();
            SpannableString span;
            span = DpSizeSpan.createSpannable(model.getMyCoupon().face_value, 26, false, context);
            s1.append(span);

            span = DpSizeSpan.createSpannable("折", 16, false, context);
            s1.append(span);
            discountView.setText(s1);
        }
        // Here the remark is always set, and name is the line hidden when empty, the reverse of
        // bindVoucher.
        holder.setText(R.id.name, model.getMyCoupon().remark);
        TextView beyondView = (TextView) holder.getView(R.id.beyond);
        if (TextUtils.isEmpty(model.getMyCoupon().name)) {
            beyondView.setVisibility(View.GONE);
        }else {
            beyondView.setText(model.getMyCoupon().name);
            beyondView.setVisibility(View.VISIBLE);
        }
        // Both the middle area and the button get their own listener on every bind, regardless of
        // coupon state.
        holder.getView(R.id.middle).setOnClickListener(new VoucherRemarkClickListener2(this, model));
        holder.setOnClickListener(R.id.click_to_get, new VoucherGetClickListener2(this, model));
    }


    /**
     * Sets the dialog title from the model; the title row uses the same text view id as the
     * relevance dialog's title.
     */
    private void bindTitle(SuperViewHolder holder, MagicDialogModel dialogModel) {
        if (PatchProxy.proxy(new Object[]{holder, dialogModel}, this, changeQuickRedirect, false, 18113, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
            return;
        } else {
            holder.setText(R.id.tv_dialog_size_color_title, dialogModel.getDialogTitle());
        }
    }
    public final String couponSerialNum = "coupon_serial_num";
}
