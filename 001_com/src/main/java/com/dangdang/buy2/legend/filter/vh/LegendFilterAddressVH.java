/*
 * A view holder that shows the saved full address as a single red row with an icon, and forwards
 * taps to the bound floor's listener together with the floor's extra tag (for example GO_ADDRESS,
 * which the filter parser sets on address floors). The constructor styles the item view, which
 * must be an EasyTextView. onBind keeps the floor for the click handler and shows the address read
 * from LocationPrefs, not the floor's own text.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.filter.FilterItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LegendFilterAddressVH extends DDCommonVH implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView textView;

    private FilterItem item;

    public LegendFilterAddressVH(Context context, View itemView) {
        super(context, itemView);
        // The cast requires the adapter to inflate an EasyTextView as this holder's root view.
        textView = (EasyTextView) itemView;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(Color.parseColor("#FFFF463C"));
        textView.setIconText(R.string.icon_font_60c);
        textView.setIconPadding(DimensionUtil.dipToPx(context, 2));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        // Full width and wrap-content height, with 12dp horizontal and 15dp vertical padding set
        // next.
        ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setPadding(DimensionUtil.dipToPx(context, 12), DimensionUtil.dipToPx(context, 15), DimensionUtil.dipToPx(context, 12), DimensionUtil.dipToPx(context, 15));
        textView.setLayoutParams(params);
        textView.setOnClickListener(this);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.requestFocus();
    }

    @Override
    public void onBind(int position, Object data) {
        FilterItem filterItem = (FilterItem) data;
        if (PatchProxy.proxy(new Object[]{position, filterItem}, this, patchRedirect, false, 13969, new Class[]{int.class, FilterItem.class}, Void.TYPE).isSupported) {
            return;
        }
        item = filterItem;
        // The address is read again on every bind, so a location changed elsewhere shows up the
        // next time the row is bound.
        String addressInfo = new LocationPrefs(context).getFullAddress();
        textView.setContentText((CharSequence) addressInfo);
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls wrap the handler; each return path, including the early one, calls
        // the exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13970, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Taps before the first bind, or on a floor without a listener, do nothing.
        if (item != null) {
            if (item.listener != null) {
                item.listener.onAction(v, item.extra);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
