/*
 * Shows a block of text that starts collapsed to 5 lines and expands when etvSpread is tapped. The
 * expanded state is kept in the model's isSpread flag: onBind applies it, and onClick applies the
 * opposite state and then flips the flag, so a rebound row keeps what the user chose. After the
 * text is set, a posted check shows the toggle only when the text runs past 5 lines.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.model.ReadDetailContentModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ReadDetailContentVH extends DDCommonVH<ReadDetailContentModel> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView tvContent;
    public EasyTextView etvSpread;
    /**
     * The model bound last; onClick reads and writes its isSpread, so onBind must have run before
     * the first click.
     */
    private ReadDetailContentModel item;

    public ReadDetailContentVH(Context context, View view) {
        super(context, view);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        etvSpread = (EasyTextView) view.findViewById(R.id.etv_spread);
        etvSpread.setOnClickListener(this);
    }


    @Override
    public void onBind(int i, ReadDetailContentModel item) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), item}, this, changeQuickRedirect, false, 31439, new Class[]{Integer.TYPE, ReadDetailContentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.item = item;
        tvContent.setText(item.content);
        // Line count is only known once the text has been laid out, so it is read in a posted
        // runnable rather than right after setText; e.g. 6 lines show the toggle, and 5 or fewer
        // hide it.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31441, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                int lineCount = tvContent.getLineCount();
                if (lineCount > 5) {
                    etvSpread.setVisibility(View.VISIBLE);
                } else {
                    etvSpread.setVisibility(View.GONE);
                }
            }
        });
        // Max lines is set on every bind because a recycled view keeps the previous row's limit.
        if (item.isSpread) {
            etvSpread.setText(R.string.icon_font_665);
            tvContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            etvSpread.setText(R.string.icon_font_666);
            tvContent.setMaxLines(5);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31440, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The branches test the old flag; e.g. an expanded row (true) is collapsed to 5 lines and
        // then stored as false.
        if (item.isSpread) {
            etvSpread.setText(R.string.icon_font_666);
            tvContent.setMaxLines(5);
        } else {
            etvSpread.setText(R.string.icon_font_665);
            tvContent.setMaxLines(Integer.MAX_VALUE);
        }
        item.isSpread = !item.isSpread;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
