/*
 * Shows a dialog listing coupon category tabs. The list comes from setTabs and is read only when
 * initViews builds the CouponTabAdapter, so it has to be set before that. The close text and the
 * whole content view each get a listener holding this dialog, and tab clicks go to a listener that
 * also holds the adapter.
 */
package com.dangdang.buy2.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CouponTabAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseDialogFragment;
import com.dangdang.model.CouponTab;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CouponTabDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<CouponTab> tabs;

    @Override
    public final int getLayoutId() {
        return R.layout.coupon_category_tab_dialog;
    }

    @Override
    public final void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12590, new Class[0], Void.TYPE).isSupported) {
            RecyclerView tabRecycler = (RecyclerView) this.contentView.findViewById(R.id.coupon_tab_rv);
            // FlexboxLayoutManager places the tabs in rows that wrap at the list's width.
            tabRecycler.setLayoutManager(new FlexboxLayoutManager(this.getContext()));
            CouponTabAdapter tabAdapapter = new CouponTabAdapter(this.getContext(), this.tabs);
            tabAdapapter.setOnItemClickListener(new CouponTabItemClickListener(this, tabAdapapter));
            tabRecycler.setAdapter(tabAdapapter);
            this.contentView.findViewById(R.id.close_tv).setOnClickListener(new CouponTabCloseListener(this));
            this.contentView.setOnClickListener(new CouponTabDismissListener(this));
        }
    }

    public final void setTabs(List<CouponTab> tabs) {
        this.tabs = tabs;
    }
}
