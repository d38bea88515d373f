/*
 * Binds one red-packet usage record to a row, showing order id, use date and amount, and hides the
 * divider under the last record. The amount is coloured by useType: type 1 in red, any other value
 * in dark gray.
 */
package com.dangdang.buy2.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.RedPaperRecordModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RedPaperRecordVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView orderId;
    private TextView useDate;
    private TextView money;
    private View divider;

    @Override
    public void onBind(int i, Object obj) {
        RedPaperRecordModel redPaperRecordModel = (RedPaperRecordModel) obj;
        // A null record binds nothing, so a recycled row keeps its previous text, divider and
        // colour.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), redPaperRecordModel}, this, changeQuickRedirect, false, 24407, new Class[]{Integer.TYPE, RedPaperRecordModel.class}, Void.TYPE).isSupported && redPaperRecordModel != null) {
            this.orderId.setText(redPaperRecordModel.orderId);
            this.useDate.setText(redPaperRecordModel.useDate);
            this.money.setText(redPaperRecordModel.money);
            // isLast comes from the model, so the row needs no position check to drop the trailing
            // divider; both branches set visibility, so recycling cannot leave the wrong state
            // behind.
            if (redPaperRecordModel.isLast) {
                this.divider.setVisibility(View.GONE);
            } else {
                this.divider.setVisibility(View.VISIBLE);
            }
            if (redPaperRecordModel.useType == 1) {
                this.money.setTextColor(Color.parseColor("#F22E1A"));
            } else {
                this.money.setTextColor(Color.parseColor("#363636"));
            }
        }
    }

    public RedPaperRecordVH(Context context, View view) {
        super(context, view);
        this.orderId = (TextView) view.findViewById(R.id.tv_record_info);
        this.useDate = (TextView) view.findViewById(R.id.tv_use_time);
        this.money = (TextView) view.findViewById(R.id.tv_record_value);
        this.divider = view.findViewById(R.id.view_line);
    }
}
