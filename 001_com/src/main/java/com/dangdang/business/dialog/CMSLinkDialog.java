/*
 * Image-and-link CMS dialog that shows couponBean.imgUrl in an ImageView with a fixed aspect
 * ratio. Taps on the image go to the listener through LinkClickListener, and the close view
 * dismisses the dialog through LinkCloseListener. initView finds the two views, loadData sizes the
 * image and loads it, and bindData attaches the listeners.
 */
package com.dangdang.business.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * CMSLinkDialog
 * <p>
 * 通用图片+链接弹窗
 */
public class CMSLinkDialog extends CMSDialog {

    public static ChangeQuickRedirect quickRedirect4;

    private EasyTextView closeView;

    private ImageView imageView;

    /**
     * The bundle should carry the CMSCouponBean under "cmsCouponBean" for CMSDialog.getLayoutId to
     * read.
     */
    public static CMSDialog newInstance(Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, quickRedirect4, true, 1295, new Class[]{Bundle.class}, CMSDialog.class);
        if (result.isSupported) {
            return (CMSDialog) result.result;
        }
        CMSDialog dialogFragment = new CMSLinkDialog();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override // com.dangdang.business.dialog.CMSDialog
    public final int getLayoutId2() {
        return R.layout.dialog_link_cms;
    }

    @Override // com.dangdang.buy2.shop.fragment.BaseDialogFragment
    public final void initView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, quickRedirect4, false, 1296, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.imageView = (ImageView) parent.findViewById(R.id.iv_link_cms);
        this.closeView = (EasyTextView) parent.findViewById(R.id.etv_close);
    }

    @Override // com.dangdang.buy2.shop.fragment.BaseDialogFragment
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect4, false, 1297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no context the image cannot be loaded, so the dialog closes itself. The state-loss
        // variant avoids an exception if the state has already been saved.
        if (getContext() == null) {
            dismissAllowingStateLoss();
        } else {
            ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
            // Height is width times 1.34234, truncated: a width of 300 gives 402.7, stored as 402.
            // The sentinel widths map to themselves: -1 gives -1, and -2 gives -2.
            params.height = (int) (((double) params.width) * 1.34234d);
            this.imageView.setLayoutParams(params);
            // Needs couponBean from getLayoutId to be non-null here.
            ImageLoader.getInstance().loadWithSize(getContext(), this.couponBean.imgUrl, this.imageView, 8);
        }
    }

    @Override // com.dangdang.buy2.shop.fragment.BaseDialogFragment
    public final void bindData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect4, false, 1298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.closeView.setOnClickListener(new LinkCloseListener(this));
        this.imageView.setOnClickListener(new LinkClickListener(this));
    }
}
