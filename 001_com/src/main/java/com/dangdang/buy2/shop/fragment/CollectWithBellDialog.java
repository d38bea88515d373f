/*
 * Shows a bell reward popup tied to collecting. Like the plain bell popup, it reveals the bell
 * section with count and memo. Unlike it, it cannot be cancelled, and it swaps the button text to
 * the after-collect label when the bean has one. There is no list, so setupContent is empty.
 */
package com.dangdang.buy2.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CollectWithBellDialog extends PopDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout bellLayout;
    private TextView bellNumView;
    private TextView bellDescView;

    /**
     * The bundle must carry the PopupBean under the key popup. PopDialogFragment reads it before
     * initView runs.
     */
    public static PopDialogFragment newInstance(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 23231, new Class[]{Bundle.class}, PopDialogFragment.class);
        if (result.isSupported) {
            return (PopDialogFragment) result.result;
        }
        PopDialogFragment collectWithBellDialog = new CollectWithBellDialog();
        collectWithBellDialog.setArguments(bundle);
        return collectWithBellDialog;
    }

    @Override
    public final void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23232, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Back presses and outside taps are ignored, so the close view and the button are the only
        // ways out.
        setCancelable(false);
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
        return R.layout.dialog_collect_with_bell;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        // Displays the count with an x prefix; for example, a bell_each_num of 2 shows x2.
        // popupBean.bell must be non-null here.
        bellNumView.setText(String.format("x%s", new Object[]{this.popupBean.bell.bell_each_num}));
        bellDescView.setText(this.popupBean.bell.memo);
        // Runs after super.loadData, so this label replaces before_collect_txt. It is skipped when
        // empty.
        if (!(this.popupBean == null || TextUtils.isEmpty(this.popupBean.after_collect_txt))) {
            this.shopCouponText.setText(this.popupBean.after_collect_txt);
        }
    }
}
