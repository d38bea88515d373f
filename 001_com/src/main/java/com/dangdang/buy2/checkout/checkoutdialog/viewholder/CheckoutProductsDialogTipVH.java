/*
 * Binds one tip row in the checkout products dialog from a TopTipsEntity fixed at construction,
 * not from the data passed to bind. The bind call writes the tip text, lays bold colored highlight
 * spans over it, and shows or hides the close view according to whether the tip can be closed. The
 * click listener comes from setCloseListener and is read at bind time, so it must be set before
 * bind for the close view to receive it.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.SpanTextUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CheckoutProductsDialogTipVH extends RecyclerView.ViewHolder implements BinderCallback{

    public static ChangeQuickRedirect redirect;
    private OrdersEntity.ProductListEntity.TopTipsEntity tipsEntity;
    private TextView tipView;
    private EasyTextView closeView;
    private View.OnClickListener closeListener;

    public final void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public CheckoutProductsDialogTipVH(View itemView, OrdersEntity.ProductListEntity.TopTipsEntity tipsEntity) {
        super(itemView);
        tipView = (TextView) itemView.findViewById(R.id.tv_tip);
        closeView = (EasyTextView) itemView.findViewById(R.id.etv_close);
        this.tipsEntity = tipsEntity;
    }

    @Override
    public final void bind(Object data, Object presenter, int position) {
        // Returns without touching the views when PatchProxy handles the call or no tip entity was
        // given; the data, presenter and position arguments are otherwise unused.
        if (PatchProxy.proxy(new Object[]{(ProductsEntity) data, (CheckoutContract.Presenter) presenter, new Integer(position)}, this, redirect, false, 9976, new Class[]{ProductsEntity.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported || tipsEntity == null) {
            return;
        }
        tipView.setText(tipsEntity.getContent());
        if (tipsEntity.getHighlights() != null) {
            List<SpanTextUtil.SpanStyle> highlightSpans = new ArrayList<>();
            for (int i = 0; i < tipsEntity.getHighlights().size(); i++) {
                // Each highlight starts at idx and ends at idx + len, so idx 4 with len 3 gives
                // start 4 and end 7, drawn bold in the entry's color.
                SpanTextUtil.SpanStyle span = new SpanTextUtil.SpanStyle();
                span.setStart(tipsEntity.getHighlights().get(i).getIdx());
                span.setColor(tipsEntity.getHighlights().get(i).getColor());
                span.setEnd(tipsEntity.getHighlights().get(i).getIdx() + tipsEntity.getHighlights().get(i).getLen());
                span.setBold(true);
                highlightSpans.add(span);
            }
            // A failure while applying the spans is only logged, so bind still goes on to set up
            // the close view.
            try {
                SpanTextUtil.setMultiColorSpans(tipView, tipsEntity.getContent(), highlightSpans);
            } catch (Exception e) {
                AppLogger.error(e.toString());
            }
        }
        if (tipsEntity.isTipsCanClose()) {
            ViewUtils.show(closeView);
        } else {
            ViewUtils.hide(closeView);
        }
        closeView.setTag(0);
        closeView.setOnClickListener(closeListener);
    }
}
