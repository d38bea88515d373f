/*
 * Binds one pickup cabinet into a self pick-up address row and records the bound cabinet and
 * position on the holder. A click listener for the whole row is attached once, in the constructor.
 * Binding hides the row for null data. Otherwise it fills the name, address, selected mark and
 * distance, and shows or hides each one by whether its value is empty.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutPickUpVH extends DDLayoutVH {
    public static ChangeQuickRedirect changeRedirect;
    private TextView addressTitleView;
    /**
     * Package-visible, like position, so code in this package can read what was last bound.
     */
    PickUpCabinet.CabinetsEntity cabinet;
    private TextView detailAddressView;
    int position;
    private TextView distanceView;
    private EasyTextView selectedStatusView;

    public CheckoutPickUpVH(Context ctx, View root) {
        super(ctx, root);
        this.addressTitleView = (TextView) root.findViewById(R.id.tv_address_title);
        this.detailAddressView = (TextView) root.findViewById(R.id.tv_detail_address);
        this.selectedStatusView = (EasyTextView) root.findViewById(R.id.etv_selected_status);
        this.distanceView = (TextView) root.findViewById(R.id.tv_distance);
        root.setOnClickListener(new PickUpClickListener(this));
    }

    @Override
    public int layoutId() {
        return R.layout.self_pick_up_address_item_layout;
    }

    @Override
    public void onBind(int position2, Object o) {
        PickUpCabinet.CabinetsEntity data = (PickUpCabinet.CabinetsEntity) o;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position2), data}, this, changeRedirect, false, 9973, new Class[]{Integer.TYPE, PickUpCabinet.CabinetsEntity.class}, Void.TYPE).isSupported) {
            // Both are stored before the null check, so a null bind also clears the cabinet bound
            // before.
            this.cabinet = data;
            this.position = position2;
            if (data == null) {
                ViewUtils.hide(this.root);
                return;
            }
            ViewUtils.show(this.root);
            if (StringUtils.isEmpty(data.getCabinetName())) {
                // INVISIBLE keeps the space of an empty title, so the row layout does not shift
                // between cabinets with and without a name.
                ViewUtils.setVisibility(this.addressTitleView, View.INVISIBLE);
            } else {
                ViewUtils.show(this.addressTitleView);
                this.addressTitleView.setText(data.getCabinetName());
            }
            if (StringUtils.isEmpty(data.getCabinetAddress())) {
                ViewUtils.setVisibility(this.detailAddressView, View.INVISIBLE);
            } else {
                ViewUtils.show(this.detailAddressView);
                this.detailAddressView.setText(data.getCabinetAddress());
            }
            // Only an isChecked value of exactly 1 shows the selected mark. Any other value hides
            // it while keeping its space.
            if (data.getIsChecked() == 1) {
                ViewUtils.show(this.selectedStatusView);
            } else {
                ViewUtils.setVisibility(this.selectedStatusView, View.INVISIBLE);
            }
            // Unlike the other fields, an empty distance uses ViewUtils.hide rather than
            // INVISIBLE.
            if (StringUtils.isEmpty(data.getDistanceDisplay())) {
                ViewUtils.hide(this.distanceView);
                return;
            }
            ViewUtils.show(this.distanceView);
            this.distanceView.setText(data.getDistanceDisplay());
        }
    }
}
