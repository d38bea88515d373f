/*
 * Shows an activity's time and rule rows above a product list, each row only when its text is
 * present, and hides the whole header when no tips object is given.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.product.ProductAcTips;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDActivitiesProductHeaderVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private LinearLayout ruleLayout;
    private TextView ruleText;
    private LinearLayout timeLayout;
    private TextView timeText;

    public DDActivitiesProductHeaderVH(Context context, View rootView) {
        super(context, rootView);
        this.rootView = rootView;
        this.timeLayout = (LinearLayout) rootView.findViewById(R.id.ll_shop_time);
        this.ruleLayout = (LinearLayout) rootView.findViewById(R.id.ll_shop_rule);
        // Both rows start hidden until onBind finds text for them.
        this.timeLayout.setVisibility(View.GONE);
        this.ruleLayout.setVisibility(View.GONE);
        this.ruleText = (TextView) rootView.findViewById(R.id.tv_shop_rule);
        this.timeText = (TextView) rootView.findViewById(R.id.tv_shop_time);
    }

    @Override
    public void onBind(int position, Object item) {
        // The item is cast without a check, so callers must pass a ProductAcTips or null.
        ProductAcTips productAcTips = (ProductAcTips) item;
        if (!PatchProxy.proxy(new Object[]{position, productAcTips}, this, changeQuickRedirect, false, 23617, new Class[]{Integer.TYPE, ProductAcTips.class}, Void.TYPE).isSupported) {
            if (productAcTips == null) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            if (!PatchProxy.proxy(new Object[]{productAcTips}, this, changeQuickRedirect, false, 23618, new Class[]{ProductAcTips.class}, Void.TYPE).isSupported) {
                String activityTime = productAcTips.activityTime;
                String activityRule = productAcTips.activityRule;
                // The root becomes visible when either text is present. When both are empty, the
                // root keeps whatever visibility an earlier bind gave it, and both rows are hidden
                // below.
                if (!StringUtils.isEmpty(activityTime) || !StringUtils.isEmpty(activityRule)) {
                    this.rootView.setVisibility(View.VISIBLE);
                }
                // Each row is shown or hidden on its own text, independent of the other.
                if (!StringUtils.isEmpty(activityTime)) {
                    this.timeLayout.setVisibility(View.VISIBLE);
                    this.timeText.setText(activityTime);
                } else {
                    this.timeLayout.setVisibility(View.GONE);
                }
                if (StringUtils.isEmpty(activityRule)) {
                    this.ruleLayout.setVisibility(View.GONE);
                    return;
                }
                this.ruleLayout.setVisibility(View.VISIBLE);
                this.ruleText.setText(activityRule);
            }
        }
    }
}
