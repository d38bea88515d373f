/*
 * Coupon variant of the CMS dialog, showing the coupons of couponBean in a list and a button whose
 * label tracks whether they were received. initView looks up the views. loadData sets the button
 * to beforeBtnTxt and fills a new adapter with the coupons, so it needs initView to have run
 * first. bindData attaches CouponCloseListener and CouponButtonListener, which read couponButton,
 * couponBean and listener back from this dialog. markAllReceived flips every item to received and
 * relabels the button to afterBtnTxt, which changes what the next button click does.
 */
package com.dangdang.business.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.adapter.CMSCouponAdapter;
import com.dangdang.business.model.CMSCouponBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * CMSCouponDialog
 * <p>
 * 优惠券弹窗
 */
public class CMSCouponDialog extends CMSDialog {

    /**
     * Robust hook for this class, kept apart from the quickRedirect inherited from CMSDialog.
     */
    public static ChangeQuickRedirect quickRedirect3;

    /**
     * Package-visible so CouponButtonListener can compare its current text with beforeBtnTxt and
     * afterBtnTxt.
     */
    Button couponButton;

    private TextView closeView;

    private RecyclerView couponList;

    private CMSCouponAdapter adapter;

    private ImageView titleImage;


    /**
     * The bundle should carry the serialized CMSCouponBean under "cmsCouponBean", which
     * CMSDialog.getLayoutId reads into couponBean.
     */
    public static CMSDialog newInstance(Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, quickRedirect3, true, 1283, new Class[]{Bundle.class}, CMSDialog.class);
        if (result.isSupported) {
            return (CMSDialog) result.result;
        }
        CMSDialog dialogFragment = new CMSCouponDialog();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override // com.dangdang.business.dialog.CMSDialog
    public final int getLayoutId2() {
        return R.layout.dialog_coupons_cms;
    }

    @Override // com.dangdang.buy2.shop.fragment.BaseDialogFragment
    public final void initView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, quickRedirect3, false, 1284, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.couponList = (RecyclerView) parent.findViewById(R.id.rv_shop_coupon);
        this.closeView = (TextView) parent.findViewById(R.id.etv_close);
        this.couponButton = (Button) parent.findViewById(R.id.btn_get_coupon);
        this.titleImage = (ImageView) parent.findViewById(R.id.iv_shop_coupon_title);
        // Default LinearLayoutManager, so the coupons are laid out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.couponList.setLayoutManager(layoutManager);
    }

    @Override // com.dangdang.buy2.shop.fragment.BaseDialogFragment
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 1285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs couponBean, which CMSDialog.getLayoutId fills from the arguments before the views
        // are built.
        this.couponButton.setText(this.couponBean.beforeBtnTxt);
        // A second PatchProxy check makes the list setup a separately patchable block; when it is
        // patched, the button text above is still set.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 1287, new Class[0], Void.TYPE).isSupported) {
            this.couponList.setVisibility(View.VISIBLE);
            this.adapter = new CMSCouponAdapter();
            this.couponList.setAdapter(this.adapter);
            // Each loadData call replaces the adapter, so earlier received flags on the old
            // adapter's items are not carried over.
            this.adapter.setData(this.couponBean.coupons);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override // com.dangdang.buy2.shop.fragment.BaseDialogFragment
    public final void bindData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 1286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.closeView.setOnClickListener(new CouponCloseListener(this));
        this.couponButton.setOnClickListener(new CouponButtonListener(this));
    }

    /**
     * Needs the adapter created in loadData. Items are refreshed one by one with
     * notifyItemChanged; with an empty list, only the title and button change.
     */
    public final void markAllReceived() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 1289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.titleImage.setImageResource(R.drawable.icon_reward_received);
        List<CMSCouponBean.CouponBean> data = this.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).received = true;
            this.adapter.notifyItemChanged(i);
        }
        // After this change the button's next click takes the afterBtnTxt branch in
        // CouponButtonListener.
        this.couponButton.setText(this.couponBean.afterBtnTxt);
    }
}
