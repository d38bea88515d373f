/*
 * Fills a two-line no-result item: onBind casts the data to TwoLineModel and writes firstLine and
 * secondLine into the two text views looked up once in the constructor.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.TwoLineModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 无结果页面
 */

public class LegendNoResultVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView firstLineView;
    private TextView secondLineView;

    public LegendNoResultVH(Context context, View itemView) {
        super(context, itemView);
        firstLineView = (TextView) itemView.findViewById(R.id.first_line);
        secondLineView = (TextView) itemView.findViewById(R.id.second_line);
    }

    @Override
    public void onBind(int position, Object data) {
        TwoLineModel twoLineModel = (TwoLineModel) data;
        // Unless Robust takes the call, both lines are rewritten on every bind, so a recycled
        // holder drops the earlier item's text.
        if (PatchProxy.proxy(new Object[]{position, twoLineModel}, this, changeQuickRedirect, false, 14693, new Class[]{int.class, TwoLineModel.class}, Void.TYPE).isSupported) {
            return;
        }
        firstLineView.setText(twoLineModel.firstLine);
        secondLineView.setText(twoLineModel.secondLine);
    }
}
