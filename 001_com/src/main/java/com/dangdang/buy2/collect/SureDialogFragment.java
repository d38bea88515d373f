/*
 * Builds a full-screen confirm dialog that asks whether to cancel collecting a given number of
 * products. newInstance stores the number in the arguments under "TAG". init reads the number back
 * into the tips text and attaches click listeners to the root, panel, cancel and confirm views. A
 * listener passed to setListener is kept in the package-visible listener field.
 */
package com.dangdang.buy2.collect;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SureDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Null until setListener is called.
     */
    OnSureListener listener;

    private TextView tipsView;
    private TextView cancelView;
    private TextView sureView;

    public final void setListener(OnSureListener onSureListener) {
        this.listener = onSureListener;
    }

    public static SureDialogFragment newInstance(int number) {
        if (PatchProxy.isSupport(new Object[]{number}, null, patchRedirect, true, 10833, new Class[]{Integer.TYPE}, SureDialogFragment.class)) {
            return (SureDialogFragment) PatchProxy.accessDispatch(new Object[]{number}, null, patchRedirect, true, 10833, new Class[]{Integer.TYPE}, SureDialogFragment.class);
        }
        // The count is kept in the arguments bundle, so it stays available when Android recreates
        // the fragment from saved state.
        Bundle bundle = new Bundle();
        bundle.putInt("TAG", number);
        SureDialogFragment sureDialogFragment = new SureDialogFragment();
        sureDialogFragment.setArguments(bundle);
        return sureDialogFragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.sure_delete_layout;
    }

    @Override
    public int statusBarColor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10834, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10834, new Class[0], Integer.TYPE)).intValue();
        }
        // Semi-transparent black with alpha 0x7f, about 50%.
        return Color.parseColor("#7f000000");
    }

    @Override
    public void init() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10835, new Class[0], Void.TYPE)) {
            // The count defaults to 0 when no arguments are set, so a fragment made without
            // newInstance shows 0.
            int number = 0;
            Bundle arguments = getArguments();
            if (arguments != null) {
                number = arguments.getInt("TAG");
            }
            // The root and the panel each get their own click listener, and the cancel and confirm
            // buttons are wired after the tips text is set.
            this.mView.findViewById(R.id.root).setOnClickListener(new SureDialogDismissListener(this));
            this.mView.findViewById(R.id.panel).setOnClickListener(new SureDialogClickListener(this));
            this.tipsView = (TextView) this.mView.findViewById(R.id.tv_tips);
            this.cancelView = (TextView) this.mView.findViewById(R.id.tv_cancel);
            this.sureView = (TextView) this.mView.findViewById(R.id.tv_sure);
            // For number 3, the tips read, in Chinese, "Confirm cancelling collection of these 3
            // kinds of products?"
            this.tipsView.setText(String.format("确认要取消收藏这%s种商品吗？", new Object[]{Integer.valueOf(number)}));
            cancelView.setOnClickListener(new SureDialogCancelListener(this));
            sureView.setOnClickListener(new SureDialogConfirmListener(this));
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10835, new Class[0], Void.TYPE);
        }
    }

    public static ChangeQuickRedirect patchRedirect;
    public interface OnSureListener {
        void onSureConfirm();
    }
}
