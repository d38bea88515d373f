/*
 * Binds a correction hint: onBind casts the item to HintModel and puts its hint into the one
 * EasyTextView found at construction.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.HintModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 纠错提示
 */

public class LegendCorrectionHintVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up once in the constructor and reused on every bind of this recycled holder.
     */
    private EasyTextView hintView;

    public LegendCorrectionHintVH(Context context, View itemView) {
        super(context, itemView);
        hintView = (EasyTextView) itemView.findViewById(R.id.etv);
    }

    @Override
    public void onBind(int position, Object data) {
        HintModel hintModel = (HintModel) data;
        // When Robust handles the call, the text view keeps whatever it showed before.
        if (PatchProxy.proxy(new Object[]{position, hintModel}, this, changeQuickRedirect, false, 14692, new Class[]{int.class, HintModel.class}, Void.TYPE).isSupported) {
            return;
        }
        hintView.setDisplayText((CharSequence) hintModel.hint);
    }
}
