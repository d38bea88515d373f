/*
 * Shows a fixed four-slot row of customers, each with an avatar, a flag line and a tip line. The
 * item needs at least four customers; otherwise the whole holder is hidden, and only the first
 * four are shown. The three view lists are filled in slot order in the constructor, so index i of
 * each list belongs to the same slot.
 */
package com.dangdang.buy2.redorder.vh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.model.RedOrderNewCustItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RedOrderCustomerVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Parallel lists for the four slots; their order must match the customer order used in onBind.
     */
    private List<ImageView> iconViews = new ArrayList<>();
    private List<TextView> flagViews = new ArrayList<>();
    private List<TextView> tipViews = new ArrayList<>();

    public RedOrderCustomerVH(Context context, View root) {
        super(context, root);
        iconViews.add((ImageView) root.findViewById(R.id.iv_icon_one));
        iconViews.add((ImageView) root.findViewById(R.id.iv_icon_two));
        iconViews.add((ImageView) root.findViewById(R.id.iv_icon_three));
        iconViews.add((ImageView) root.findViewById(R.id.iv_icon_four));
        flagViews.add((TextView) root.findViewById(R.id.tv_flag_one));
        flagViews.add((TextView) root.findViewById(R.id.tv_flag_two));
        flagViews.add((TextView) root.findViewById(R.id.tv_flag_three));
        flagViews.add((TextView) root.findViewById(R.id.tv_flag_four));
        tipViews.add((TextView) root.findViewById(R.id.tv_tip_one));
        tipViews.add((TextView) root.findViewById(R.id.tv_tip_two));
        tipViews.add((TextView) root.findViewById(R.id.tv_tip_three));
        tipViews.add((TextView) root.findViewById(R.id.tv_tip_four));
    }

    @Override
    public void onBind(int position, Object obj) {
        RedOrderNewCustItem redOrderDetail = (RedOrderNewCustItem) obj;
        if (PatchProxy.proxy(new Object[]{position, redOrderDetail}, this, patchRedirect, false, 22296, new Class[]{Integer.TYPE, RedOrderNewCustItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fewer than four entries hide the holder, because the loop below reads exactly indices 0
        // to 3 and would otherwise run past the end of the list.
        if (redOrderDetail == null || ListUtils.isEmpty(redOrderDetail.customers) || redOrderDetail.customers.size() < 4) {
            hideVH();
            return;
        }
        showVH();
        for (int i = 0; i < 4; i++) {
            RedOrderNewCustItem.NewCustomer customer = redOrderDetail.customers.get(i);
            // A null entry is skipped, leaving that slot's views as an earlier bind left them.
            if (customer != null) {
                ImageView iconView = iconViews.get(i);
                TextView flagView = flagViews.get(i);
                TextView tipView = tipViews.get(i);
                if (!StringUtils.isEmpty(customer.photoUrl)) {
                    ImageLoader.getInstance().load(context, customer.photoUrl, iconView);
                } else {
                    // A missing photo URL loads the bundled empty avatar instead.
                    ImageLoader.getInstance().loadResource(context, R.drawable.red_order_empty_avatar, iconView);
                }
                // A non-empty assistAmount is formatted into the limit_market_price string
                // resource; otherwise withdrawalTitle is shown as it is.
                if (!StringUtils.isEmpty(customer.assistAmount)) {
                    tipView.setText(context.getResources().getString(R.string.limit_market_price, customer.assistAmount));
                } else {
                    tipView.setText(customer.withdrawalTitle);
                }
                flagView.setText(customer.userFlag);
                // The root listener gets the whole item rather than one customer; it is set again
                // for every non-null slot, so the last call wins.
                root.setOnClickListener(new CustomerClickListener(this, redOrderDetail));
            }
        }
    }
}
