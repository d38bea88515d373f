/*
 * Full-screen dialog with a title, a message and cancel and confirm buttons, built from the
 * sign_read_dialog layout. init wires three listeners: the root view dismisses, cancel dismisses,
 * and confirm forwards to the listener given through setConfirmListener and then dismisses.
 * Callers create the dialog with newInstance and set the confirm listener before the user can tap
 * confirm.
 */
package com.dangdang.buy2.messagecenter.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SignReadDialogFragment extends BaseFullScreenDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 头部元素
     */
    private TextView titleView;

    /**
     * 中部提示内容
     */
    private TextView contentView;

    /**
     * 底部按钮
     */
    private TextView cancelView;
    private TextView confirmView;
    /**
     * Read directly by ConfirmClickListener, and null until setConfirmListener is called.
     */
    View.OnClickListener confirmListener;
    public static SignReadDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 17015, new Class[0], SignReadDialogFragment.class);
        if (result.isSupported) {
            return (SignReadDialogFragment) result.result;
        }
        return new SignReadDialogFragment();
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /*** 点击外部区域消失*/
        mView.setOnClickListener(new DismissClickListener(this));
        // Setting a listener on the panel, even a null one, makes the panel clickable. Taps inside
        // the panel are then consumed there and never reach the root's dismiss listener.
        mView.findViewById(R.id.panel).setOnClickListener(null);

        /**初始化视图*/
        titleView = (TextView) mView.findViewById(R.id.tv_title);
        contentView = (TextView) mView.findViewById(R.id.tv_content);
        cancelView = (TextView) mView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) mView.findViewById(R.id.tv_confirm);

        confirmView.setOnClickListener(new ConfirmClickListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17017, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Translucent black with alpha 0x66.
        return Color.parseColor("#66000000");
    }

    @Override
    public int getLayoutID() {
        return R.layout.sign_read_dialog;
    }

    public final void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
