/*
 * Shows the consignee addresses in the checkout dialog, one row per address, and marks one as
 * chosen. The SuperAdapter base inflates checkout_address_item for each entry of the list given to
 * the constructor and calls onBind per row. onBind fills in the address name and compares the row
 * position with selectedIndex to pick the selected or unselected background for the select button.
 * Each select button gets an AddressSwitchoverClickListener built from this adapter and that row's
 * position.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutConsigneeSwitchModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AddressSwitchoverAdapter extends SuperAdapter {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Position of the highlighted row, starting at the first row; package-visible, and read by
     * onBind on every bind.
     */
    int selectedIndex = 0;
    
    private TextView addressView;
    
    private EasyTextView selectView;
    
    private Context context;
    
    List<CheckoutConsigneeSwitchModel.CheckoutAddressModel> addresses;
    
    View.OnClickListener itemClickListener;
    
    
    public AddressSwitchoverAdapter(Context context, List<CheckoutConsigneeSwitchModel.CheckoutAddressModel> addresses) {
        super(context, addresses, R.layout.checkout_address_item);
        this.context = context;
        this.addresses = addresses;
    }
    
    @Override
    public final void onBind(Object viewHolder, int viewType, int position, Object item) {
        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        CheckoutConsigneeSwitchModel.CheckoutAddressModel addressModel = (CheckoutConsigneeSwitchModel.CheckoutAddressModel) item;
        // Hot-patch hook: when a patch held in changeQuickRedirect supports this method, the patch
        // does the bind and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{holder, viewType, position, addressModel}, this, changeQuickRedirect, false, 8461,
                new Class[]{SuperViewHolder.class, int.class, int.class,
                CheckoutConsigneeSwitchModel.CheckoutAddressModel.class}, void.class).isSupported) {
            return;
        }
        // With a null or empty list there is nothing to look up, so the row is left as inflated.
        if (addresses == null || addresses.size() == 0) {
            return;
        }
        selectView = (EasyTextView) holder.itemView.findViewById(R.id.etv_select_address);
        addressView = (TextView) holder.itemView.findViewById(R.id.tv_address);
        addressView.setText(addresses.get(position).getName());
        // A single address leaves nothing to switch to, so the select button is hidden; with two
        // or more it is shown.
        selectView.setVisibility(addresses.size() == 1 ? View.GONE : View.VISIBLE);
        // Example: with selectedIndex 0, row 0 gets gift_select_bg and every other row gets
        // gift_unselect_bg; both branches set a background, so a recycled row never keeps an old
        // highlight.
        if (selectedIndex == position) {
            selectView.setBackgroundResource(R.drawable.gift_select_bg);
        }
        else {
            selectView.setBackgroundResource(R.drawable.gift_unselect_bg);
        }
        selectView.setOnClickListener(new AddressSwitchoverClickListener(this,position));
    }
    
    
    public final void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }
}
