/*
 * Shows the new-customer coupon row of the payment result list: an icon loaded from a URL and a
 * line of content text, both taken from the ResultCouponBackData held in the bound item. The
 * context passed to the constructor is used for image loading, and a missing data object hides the
 * whole row.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.paycenter.model.coupon.ResultCouponBackData;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResultNewCustomerCouponBackViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public static ChangeQuickRedirect changeRedirect;
    private ImageView iconView;
    private TextView contentText;
    private Context context;

    @Override
    public final void bindItem(Object itemData, final Object callback, int position) {
        PayCenterData2 data = (PayCenterData2) itemData;
        PayDataContract.Presenter payCenterCallback = (PayDataContract.Presenter) callback;
        // When a Robust patch for this method is present, it runs instead and the body is skipped.
        if (PatchProxy.proxy(new Object[]{data, payCenterCallback, new Integer(position)}, this, changeRedirect, false, 20778, new Class[]{PayCenterData2.class, PayDataContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        ResultCouponBackData backData = (ResultCouponBackData) data.getData();
        // Both branches set the row's visibility because a reused holder may have been hidden by
        // an earlier bind.
        if (backData == null) {
            ViewUtils.gone(itemView);
            return;
        }
        ViewUtils.visible(itemView);
        ImageLoader.getInstance().load(context, backData.iconUrl, iconView);
        // Empty content hides the text view instead of leaving text from a previous bind on
        // screen.
        if (!StringUtils.isEmpty(backData.content)) {
            ViewUtils.visible(contentText);
            contentText.setText(backData.content);
        } else {
            ViewUtils.invisible(contentText);
        }

    }

    public ResultNewCustomerCouponBackViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        contentText = (TextView) itemView.findViewById(R.id.tv_content);
    }
}
