/*
 * Shows one hint string in a list row: the constructor finds the EasyTextView with id etv in the
 * row, and onBind copies the bound HintSection's hint into it.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.HintSection;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendCorrectionHintVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView hintView;

    @Override
    public void onBind(int position, Object data) {
        // The cast runs before the patch check, so any data that is not a HintSection throws
        // ClassCastException. A null value passes the cast and reaches section.hint inside the
        // body.
        HintSection section = (HintSection) data;
        // When PatchProxy reports the call as supported, the body is skipped and the view keeps
        // whatever text it had before.
        if (!PatchProxy.proxy(new Object[]{position, section}, this, patchRedirect, false, 17419, new Class[]{Integer.TYPE, HintSection.class}, Void.TYPE).isSupported) {
            this.hintView.setDisplayText((CharSequence) section.hint);
        }
    }

    public LegendCorrectionHintVH(Context context, View itemView) {
        super(context, itemView);
        this.hintView = (EasyTextView) itemView.findViewById(R.id.etv);
    }
}
