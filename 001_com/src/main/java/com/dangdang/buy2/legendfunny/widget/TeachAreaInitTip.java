/*
 * Full-screen dialog fragment that shows a tip with its filter label pushed down by a top offset
 * given at creation. Here newInstance takes only the top value and always stores a right of 0. So
 * setupView always swaps in the 4.5 dp default right margin before applying both margins to the
 * label. A tap anywhere on the root closes the tip. Patches are checked first through PatchProxy
 * in every method but getLayoutId.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TeachAreaInitTip extends BaseFullScreenDialogFragment {

    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView filterView;

    public static TeachAreaInitTip newInstance(int top) {
        // The proxy still sees a two-int signature, with a fixed 0 in the second slot matching the
        // stored right.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{top, 0}, null, patchRedirect, true, 13046, new Class[]{Integer.TYPE, Integer.TYPE}, TeachAreaInitTip.class);
        if (result.isSupported) {
            return (TeachAreaInitTip) result.result;
        }
        Bundle args = new Bundle();
        args.putInt("top",top);
        // Because right is always 0 here, the check in setupView always replaces it with the
        // default.
        args.putInt("right",0);
        TeachAreaInitTip tip = new TeachAreaInitTip();
        tip.setArguments(args);
        return tip;
    }

    @Override
    public final void setupView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        filterView = (EasyTextView) rootView.findViewById(R.id.etv_filter);
        if (getArguments() != null) {
            int top = getArguments().getInt("top");
            int right = getArguments().getInt("right");
            // 未传入右边距时使用默认值
            if (right == 0) {
                // For example, at density 3.0 the 4.5 dp default comes to about 13 or 14 px.
                right = DensityUtils.dip2px(context, 4.5f);
            }
            // The cast requires margin params from the label's parent, and a label without params
            // keeps its layout margins.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) filterView.getLayoutParams();
            if (params != null) {
                params.topMargin = top;
                params.rightMargin = right;
            }
        }
        // DismissClickListener gets this fragment, so any tap outside the label closes the tip.
        rootView.setOnClickListener(new DismissClickListener(this));
    }


    @Override
    public final int getBackgroundColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13048, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Translucent black, alpha 0x66 out of 0xFF, so about 40 percent.
        return Color.parseColor("#66000000");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.teach_area_init_dialog;
    }
}
