/*
 * Binds one AddressInfo into a list row with a flag icon, a name, an address and a divider. The
 * constructor looks up the four child views once. onBind styles the row by position, fills or
 * hides the two text views, and stores the address on the root view along with a click listener
 * that defers to the holder's onClickListener. A null item hides the whole row instead.
 */
package com.dangdang.buy2.location.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.location.model.AddressInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoonMapVH extends DDLayoutVH {
    public static ChangeQuickRedirect changeRedirect;
    private TextView addressView;
    private View dividerView;
    private ImageView flagView;
    private TextView nameView;

    public MoonMapVH(Context context, View itemView) {
        super(context, itemView);
        this.flagView = (ImageView) itemView.findViewById(R.id.flag);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
        this.addressView = (TextView) itemView.findViewById(R.id.tv_address);
        this.dividerView = itemView.findViewById(R.id.divider);
    }

    @Override
    public int layoutId() {
        return R.layout.moon_map_item_layout;
    }

    @Override
    public void onBind(int position, Object data) {
        // The cast runs before the patch check, so an object of another type throws
        // ClassCastException here; null passes through to the hideVH branch.
        AddressInfo addressInfo = (AddressInfo) data;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), addressInfo}, this, changeRedirect, false, 17637, new Class[]{Integer.TYPE, AddressInfo.class}, Void.TYPE).isSupported) {
            if (addressInfo == null) {
                hideVH();
                return;
            }
            showVH();
            // Row 0 gets a red name, the default-location icon and no divider; every other row
            // gets a dark name, a divider and the flag shape as background with the image cleared.
            // Both branches set all three properties, so a recycled row never keeps the other
            // style.
            if (position == 0) {
                this.nameView.setTextColor(Color.parseColor("#FF463C"));
                this.flagView.setImageResource(R.drawable.moon_map_default_location_icon);
                this.flagView.setBackgroundResource(0);
                ViewUtils.hide(this.dividerView);
            } else {
                this.nameView.setTextColor(Color.parseColor("#141414"));
                ViewUtils.show(this.dividerView);
                this.flagView.setImageResource(0);
                this.flagView.setBackgroundResource(R.drawable.moon_map_flag_shape);
            }
            // An empty name or address hides that view rather than showing blank text; the show
            // calls matter because a recycled row may have been hidden for an earlier item.
            if (StringUtils.isEmpty(addressInfo.name)) {
                ViewUtils.hide(this.nameView);
            } else {
                ViewUtils.show(this.nameView);
                this.nameView.setText(addressInfo.name);
            }
            if (StringUtils.isEmpty(addressInfo.address)) {
                ViewUtils.hide(this.addressView);
            } else {
                ViewUtils.show(this.addressView);
                this.addressView.setText(addressInfo.address);
            }
            // Tag key Integer.MAX_VALUE carries the bound AddressInfo so click handling can read
            // it from the view; a new listener is attached on every bind.
            this.root.setTag(Integer.MAX_VALUE, addressInfo);
            this.root.setOnClickListener(new MoonMapClickListener(this));
        }
    }
}
