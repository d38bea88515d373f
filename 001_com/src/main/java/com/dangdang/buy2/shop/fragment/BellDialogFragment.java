/*
 * Shows a shop popup that awards bells. It reveals the bell section of its layout and fills it
 * with the per-award bell count and the memo from the PopupBean. There is no list content, so
 * setupContent does nothing and the base loadData only sets the button text.
 */
package com.dangdang.buy2.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BellDialogFragment extends PopDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout bellLayout;
    private TextView bellNumView;
    private TextView bellDescView;

    /**
     * Attaches the bundle as arguments. The bundle must hold the PopupBean under the key popup,
     * which getLayoutId reads before initView.
     */
    public static PopDialogFragment newInstance(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 23224, new Class[]{Bundle.class}, PopDialogFragment.class);
        if (result.isSupported) {
            return (PopDialogFragment) result.result;
        }
        PopDialogFragment bellDialogFragment = new BellDialogFragment();
        bellDialogFragment.setArguments(bundle);
        return bellDialogFragment;
    }

    @Override
    public final void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23225, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // 0 marks that no coupon list is shown, the same value FansDialogFragment uses for an
        // empty list.
        couponState = 0;
        bellLayout = (RelativeLayout) view.findViewById(R.id.rl_bell_pop);
        bellNumView = (TextView) view.findViewById(R.id.tv_bell_num);
        bellDescView = (TextView) view.findViewById(R.id.tv_bell_description);
        bellLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setupContent() {
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_coupons_bell;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        // Prefixes the count with x, so a bell_each_num of 3 displays as x3. popupBean and its
        // bell must be non-null here.
        bellNumView.setText(String.format("x%s", new Object[]{this.popupBean.bell.bell_each_num}));
        bellDescView.setText(this.popupBean.bell.memo);
    }
}
