/*
 * Binds one red-packet entry from the history list: it fills value, face value, minimum spend,
 * validity, name and channel, and adds a status badge. Status 1 shows the used badge, status 2 the
 * expired badge, and any other value hides it. The model becomes the root view's tag and the
 * inherited click listener is attached, so a row click can be traced to its entry.
 */
package com.dangdang.buy2.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MyRedPaperModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RedPaperHistoryVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView currentValue;
    private TextView originValue;
    private TextView redPaperName;
    private TextView useLimit;
    private TextView timeLimit;
    private TextView useChannel;
    private ImageView statusImage;
    private MyRedPaperModel model;

    @Override
    public void onBind(int i, Object obj) {
        MyRedPaperModel myRedPaperModel = (MyRedPaperModel) obj;
        // A null model binds nothing, so a recycled row keeps its previous views and tag.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), myRedPaperModel}, this, changeQuickRedirect, false, 24406, new Class[]{Integer.TYPE, MyRedPaperModel.class}, Void.TYPE).isSupported && myRedPaperModel != null) {
            this.root.setTag(myRedPaperModel);
            this.root.setOnClickListener(this.onClickListener);
            this.model = myRedPaperModel;
            // The remaining value goes through PriceFormatter with scales 0.6 and 1.0, while the
            // face value below is prefixed as a plain string.
            this.currentValue.setText(PriceFormatter.formatPriceWithScales(this.model.remainValue, 0.6f, 1.0f));
            this.originValue.setText("初始面额¥" + this.model.faceValue);
            this.useLimit.setText(this.model.minAmount);
            this.timeLimit.setText(this.model.effectiveData);
            this.redPaperName.setText(this.model.name);
            // Each branch sets visibility explicitly, so a badge left by a recycled row is hidden
            // again for a status such as 0.
            if (this.model.status == 1) {
                this.statusImage.setVisibility(View.VISIBLE);
                this.statusImage.setImageResource(R.drawable.red_paper_has_used);
            } else if (this.model.status == 2) {
                this.statusImage.setVisibility(View.VISIBLE);
                this.statusImage.setImageResource(R.drawable.red_paper_expire);
            } else {
                this.statusImage.setVisibility(View.GONE);
            }
            // Null-safe string comparison: faceValue 100 with remainValue 100 hides the face value
            // line, while 100 with 60 shows 初始面额¥100.
            if (TextUtils.equals(this.model.faceValue, this.model.remainValue)) {
                this.originValue.setVisibility(View.GONE);
            } else {
                this.originValue.setVisibility(View.VISIBLE);
            }
            this.useChannel.setText(this.model.useChannel);
        }
    }

    public RedPaperHistoryVH(Context context, View view) {
        super(context, view);
        this.currentValue = (EasyTextView) view.findViewById(R.id.etv_current_value);
        this.originValue = (TextView) view.findViewById(R.id.tv_origin_value);
        this.redPaperName = (TextView) view.findViewById(R.id.tv_red_paper_name);
        this.useLimit = (TextView) view.findViewById(R.id.tv_use_limit);
        this.timeLimit = (TextView) view.findViewById(R.id.tv_time_limit);
        this.statusImage = (ImageView) view.findViewById(R.id.iv_label);
        this.useChannel = (TextView) view.findViewById(R.id.tv_use_channel);
    }
}
