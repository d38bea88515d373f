/*
 * A filter bar built from three CheckItem toggles and a filter TextView. The constructor inflates
 * filter_view_layout into this layout, looks up the four children, clears the three labels,
 * unchecks the category item and registers this view as click listener on all four. onClick flips
 * the checked state of the two items that have a case and logs an event for each flip. Clicks on
 * the category item and the text match no case. Every click is also reported to the NBS and
 * Sensors tracking helpers.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 筛选界面
 */
@Deprecated
@NBSInstrumented
public class PromotionFilterView extends RelativeLayout implements View.OnClickListener {
    /**
     * Static redirect handle for the PatchProxy checks in the constructor and onClick.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String label = "";
    public boolean checked = false;
    public String selectedValue = "";
    private Context context;
    private CheckItem dangdangZiyingItem;
    private CheckItem zhikanItem;
    private CheckItem categoryItem;
    private TextView filterText;
    public PromotionFilterView(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Setup runs only when this redirect is not supported; otherwise the child fields stay
        // null and no listeners are registered.
        if(!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 25760, new Class[]{Context.class}, View.class).isSupported){
            this.context = context;
            // Inflating with this as root attaches the layout's views as children, so the
            // findViewById calls below can find them.
            inflate(this.context, R.layout.filter_view_layout, this);
            dangdangZiyingItem = (CheckItem)findViewById(R.id.ci_dangdangziying);
            zhikanItem = (CheckItem)findViewById(R.id.ci_zhikanyouhuo);
            categoryItem = (CheckItem)findViewById(R.id.ci_category);
            filterText = (TextView)findViewById(R.id.filter_tv);
            // Labels, the category state and the four click listeners are set only after all four
            // lookups are done, under a second redirect check.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25761, new Class[0], Void.TYPE).isSupported){
                dangdangZiyingItem.setLabel("");
                zhikanItem.setLabel("");
                categoryItem.setLabel("");
                categoryItem.setChecked(false);
                dangdangZiyingItem.setOnClickListener(this);
                zhikanItem.setOnClickListener(this);
                categoryItem.setOnClickListener(this);
                filterText.setOnClickListener(this);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25764, new Class[]{View.class}, Void.TYPE).isSupported){
            // Only ci_dangdangziying and ci_zhikanyouhuo have cases; any other id falls through
            // the switch with no effect.
            switch(v.getId()) {
                case R.id.ci_dangdangziying:
                    // The instanceof guard skips the toggle if the view carrying this id is not a
                    // CheckItem.
                    if(v instanceof CheckItem){
                        CheckItem item = (CheckItem)v;
                        // The new state comes from the item's public checked field, and both cases
                        // log the same event ids.
                        item.setChecked(!item.checked);
                        AppLogger.logEvent(context, 1857, 6886, "", "", 0, "");
                    }
                    break;
                case R.id.ci_zhikanyouhuo:
                    if(v instanceof CheckItem){
                        CheckItem item = (CheckItem)v;
                        item.setChecked(!item.checked);
                        AppLogger.logEvent(context, 1857, 6886, "", "", 0, "");
                    }
                    break;
            }
        }
        // The exit and tracking calls sit outside the redirect check, so they run on every click
        // even when the body is redirected.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
