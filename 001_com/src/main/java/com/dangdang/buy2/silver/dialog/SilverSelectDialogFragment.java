/*
 * Shows a full-screen two-button confirmation dialog whose text depends on a type code set before
 * it is shown. Type 1 asks the user to turn on notifications for sign-in reminders. Type 2 asks
 * them to confirm a coupon exchange and shows the coupon's tip. Confirm, cancel and taps on the
 * backdrop each go to a companion listener built with this fragment, whose type, selectData and
 * clickListener fields are package-visible.
 */
package com.dangdang.buy2.silver.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.silver.model.CouponInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SilverSelectDialogFragment extends BaseFullScreenDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set through setType. Any value other than 1 or 2 leaves the layout's own title and content
     * text in place.
     */
    int type;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    /**
     * Type 2 needs this, because its content line is the coupon's tip.
     */
    CouponInfo selectData;

    View.OnClickListener clickListener;

    public static SilverSelectDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 20046, new Class[0], SilverSelectDialogFragment.class);
        if (result.isSupported) {
            return (SilverSelectDialogFragment) result.result;
        }
        return new SilverSelectDialogFragment();
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20047, new Class[0], void.class).isSupported) {
            return;
        }
        mView.setOnClickListener(new SilverSelectCloseListener(this));
        titleView = (TextView) mView.findViewById(R.id.tv_title);
        contentView = (TextView) mView.findViewById(R.id.tv_content);
        cancelView = (TextView) mView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) mView.findViewById(R.id.tv_confirm);
        // init() reads type once, when the view is built, so setType has to be called before the
        // dialog is shown.
        switch (type) {
            case 1:
                titleView.setText("开启通知");
                contentView.setText("去开启通知以接收星河的签到提醒？");
                break;
            case 2:
                titleView.setText("确认兑换礼券");
                contentView.setText(selectData.tip);
                break;
        }
        confirmView.setOnClickListener(new SilverSelectActionListener(this));
        cancelView.setOnClickListener(new SilverSelectDismissListener(this));
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20048, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return Color.parseColor("#80000000");
    }

    @Override
    public int getLayoutID() {
        return R.layout.silver_select_dialog;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setSelectData(CouponInfo selectData) {
        this.selectData = selectData;
    }
}
