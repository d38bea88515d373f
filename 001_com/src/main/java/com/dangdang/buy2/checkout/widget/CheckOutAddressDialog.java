/*
 * Shows a list of addresses in a dialog and lets the user pick one. onCreate inflates the layout,
 * binds AddressAdapter to the addresses list and then fills the title, cancel and confirm texts,
 * so the views must be found before any text is set. The selection is shared state: selectedIndex,
 * the Address.isSelected flags and the confirm view's tag are kept in step by
 * AddressItemClickListener and by onBind. Cancelling goes through AddressDismissClickListener, and
 * the confirm click runs whatever confirmListener holds.
 */
package com.dangdang.buy2.checkout.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**并不是单纯的弹出框,而是带列表的弹出框*/
public final class CheckOutAddressDialog extends Dialog {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    private RecyclerView addressList;
    /**
     * Index of the chosen row. It starts at 0 and is rewritten both when a selected item is bound
     * and when a row is tapped.
     */
    int selectedIndex;
    private TextView titleView, cancelView;
    TextView confirmView;
    private String title, cancelText, confirmText;
    private View.OnClickListener confirmListener;
    /**
     * Data source for the list. onCreate builds nothing when it is null or empty, and the item
     * click listener flips isSelected on its entries.
     */
    List<Address> addresses;
    /**
     * Inner, not static, so that onBind can write the dialog's selectedIndex.
     */
    class AddressAdapter extends SuperAdapter<Address> {
        public static ChangeQuickRedirect patchRedirect;

        public AddressAdapter(Context context, List<Address> items) {
            super(context, items, R.layout.check_out_address_item);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Address item) {
            if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 10625, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, Address.class}, Void.TYPE).isSupported) {
                TextView detailAddress = (TextView) holder.getView(R.id.tv_detail_address);
                detailAddress.setText(item.detail_address);
                EasyTextView selectedFlagView = (EasyTextView) holder.getView(R.id.etv_selected_flag);
                if (item.isSelected) {
                    // Binding a selected item also syncs selectedIndex, so an address already
                    // marked as selected in the data becomes the current index once its row is
                    // bound.
                    selectedIndex = layoutPosition;
                    selectedFlagView.setText(R.string.icon_font_round_checked);
                    selectedFlagView.setTextColor(Color.parseColor("#FF463C"));
                } else {
                    selectedFlagView.setText(R.string.icon_font_6af);
                    selectedFlagView.setTextColor(Color.parseColor("#D1D1D1"));
                }
            }
        }
    }

    protected CheckOutAddressDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 10619, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            // Returning here leaves the dialog with no content view and with titleView,
            // confirmView and adapter unset. This happens, for example, with an empty list or when
            // the Activity is finishing.
            if (addresses == null || addresses.isEmpty() || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10620, new Class[0], Void.TYPE).isSupported) {
                View view = LayoutInflater.from(context).inflate(R.layout.check_out_address_dialog_layout, null);
                titleView = (TextView) view.findViewById(R.id.tv_title);
                cancelView = (TextView) view.findViewById(R.id.tv_cancel);
                confirmView = (TextView) view.findViewById(R.id.tv_confirm);
                addressList = (RecyclerView) view.findViewById(R.id.rv);
                adapter = new AddressAdapter(context, addresses);
                addressList.setAdapter(adapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                addressList.setLayoutManager(linearLayoutManager);
                // The listener gets the whole dialog because it updates selectedIndex,
                // confirmView, addresses and adapter.
                adapter.setOnItemClickListener(new AddressItemClickListener(this));
                setContentView(view);
                // Because cancelable is false, the back key does not close the dialog; the cancel
                // view is the way out.
                setCancelable(false);
            }
            // This step runs after the views are found above. It reads title, cancelText,
            // confirmText and confirmListener, so these need their values before the dialog is
            // first shown.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10621, new Class[0], Void.TYPE).isSupported) {
                titleView.setText(title);
                cancelView.setText(cancelText);
                confirmView.setText(confirmText);
                cancelView.setOnClickListener(new AddressDismissClickListener(this));
                confirmView.setOnClickListener(confirmListener);
            }
        }
    }

    /**
     * Created in onCreate and read by AddressItemClickListener to refresh the rows after a tap.
     */
    AddressAdapter adapter;
}
