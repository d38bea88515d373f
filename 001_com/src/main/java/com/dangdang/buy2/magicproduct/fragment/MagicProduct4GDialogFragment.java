/*
 * Builds a confirmation dialog from the dialog_product_4g_tip layout with a scale animation.
 * initViews looks up a status toggle and two buttons inside contentView, so it can only run once
 * that view is inflated. It binds all three to one FourGDialogClickListener, made in the
 * constructor with a reference to this fragment.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.base.BaseDialogFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 使用4G网络提醒弹框fragment.
 */
public class MagicProduct4GDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    EasyTextView selectStatusView;
    private TextView okButton, cancelButton;
    /**
     * Created once per instance in the constructor, before any view exists, and shared by all
     * three clickable views.
     */
    private View.OnClickListener clickListener;
    boolean confirmed;

    public static MagicProduct4GDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 18513, new Class[0], MagicProduct4GDialogFragment.class);
        if (result.isSupported) {
            return (MagicProduct4GDialogFragment) result.result;
        }
        // The arguments bundle is empty; the dialog takes no input through it.
        Bundle args = new Bundle();
        MagicProduct4GDialogFragment fragment = new MagicProduct4GDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MagicProduct4GDialogFragment() {
        clickListener = new FourGDialogClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_product_4g_tip;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectStatusView = (EasyTextView) contentView.findViewById(R.id.etv_4g_save_select_status);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);
        // Listener binding has its own PatchProxy check, so it can be replaced on its own while
        // the view lookups above still run.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18515, new Class[0], Void.TYPE).isSupported) {
            selectStatusView.setOnClickListener(clickListener);
            cancelButton.setOnClickListener(clickListener);
            okButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final int getAnimationStyle() {
        return R.style.dialog_scale_style;
    }

}
