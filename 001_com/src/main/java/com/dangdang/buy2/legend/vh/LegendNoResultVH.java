/*
 * Shows a two-line message: the constructor finds the first_line and second_line text views, and
 * onBind copies the TwoLineSection's firstLine and secondLine into them.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.TwoLineSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendNoResultVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView firstLineView;
    private TextView secondLineView;

    @Override
    public void onBind(int position, Object data) {
        TwoLineSection section = (TwoLineSection) data;
        // Both lines are written on every bind, so a recycled row never shows text from an earlier
        // section. When a patch handles the call, both writes are skipped.
        if (!PatchProxy.proxy(new Object[]{position, section}, this, patchRedirect, false, 17429, new Class[]{Integer.TYPE, TwoLineSection.class}, Void.TYPE).isSupported) {
            this.firstLineView.setText(section.firstLine);
            this.secondLineView.setText(section.secondLine);
        }
    }

    public LegendNoResultVH(Context context, View itemView) {
        super(context, itemView);
        this.firstLineView = (TextView) itemView.findViewById(R.id.first_line);
        this.secondLineView = (TextView) itemView.findViewById(R.id.second_line);
    }
}
