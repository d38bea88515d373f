/*
 * Binds one red-packet entry to a list row: it fills the remaining value, original face value,
 * minimum spend, validity text, name and usage channel, and hides the face value line when nothing
 * has been spent. The bound model is also set as the root view's tag and the inherited click
 * listener is attached, so a row click can be traced back to its model.
 */
package com.dangdang.buy2.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MyRedPaperModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyRedPaperVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView currentValue;
    private TextView originValue;
    private TextView redPaperName;
    private TextView useLimit;
    private TextView timeLimit;
    private TextView useChannel;
    private MyRedPaperModel model;

    @Override
    public void onBind(int i, Object obj) {
        MyRedPaperModel myRedPaperModel = (MyRedPaperModel) obj;
        // A null model binds nothing, leaving a recycled row's old text and tag in place.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), myRedPaperModel}, this, changeQuickRedirect, false, 24402, new Class[]{Integer.TYPE, MyRedPaperModel.class}, Void.TYPE).isSupported && myRedPaperModel != null) {
            this.root.setTag(myRedPaperModel);
            this.root.setOnClickListener(this.onClickListener);
            this.model = myRedPaperModel;
            this.currentValue.setText(PriceFormatter.formatPriceWithScales(this.model.remainValue, 0.6f, 1.0f));
            this.originValue.setText("初始面额¥" + this.model.faceValue);
            this.useLimit.setText(this.model.minAmount);
            this.timeLimit.setText(this.model.effectiveData);
            this.redPaperName.setText(this.model.name);
            this.useChannel.setText(this.model.useChannel);
            // TextUtils.equals compares the two strings and treats two nulls as equal. With
            // remainValue 50 and faceValue 50 the line is hidden; with 30 and 50 it shows 初始面额¥50.
            // Because this is a string match, 50 and 50.00 count as different.
            if (TextUtils.equals(this.model.remainValue, this.model.faceValue)) {
                this.originValue.setVisibility(View.GONE);
            } else {
                this.originValue.setVisibility(View.VISIBLE);
            }
        }
    }

    public MyRedPaperVH(Context context, View view) {
        super(context, view);
        this.currentValue = (EasyTextView) view.findViewById(R.id.etv_current_value);
        this.originValue = (TextView) view.findViewById(R.id.tv_origin_value);
        this.redPaperName = (TextView) view.findViewById(R.id.tv_red_paper_name);
        this.useLimit = (TextView) view.findViewById(R.id.tv_use_limit);
        this.timeLimit = (TextView) view.findViewById(R.id.tv_time_limit);
        this.useChannel = (TextView) view.findViewById(R.id.tv_use_channel);
    }
}
