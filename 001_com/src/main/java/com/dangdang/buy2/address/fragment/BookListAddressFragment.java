/*
 * Shows the user's addresses in a vertical list and marks the address passed in as selected.
 * newInstance stores that address in the arguments, and onCreate reads it back into
 * selectedAddress and starts an AddressListRequest. onViewCreated wires the list view and a
 * debounced button that notifies selectOtherAddressListener, telling it whether the fragment back
 * stack holds entries. The inner adapter compares each bound row's id with selectedAddress to
 * style it. Most methods first ask PatchProxy whether a replacement handles the call and return
 * its result if so. Lifecycle methods also report begin and end events to the NBS tracing session.
 */
package com.dangdang.buy2.address.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.address.listener.DebouncedClickListener;
import com.dangdang.buy2.address.listener.SelectCompletedListener;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Address;
import com.dangdang.request.AddressListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public class BookListAddressFragment extends NormalFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    BookListAddressAdapter adapter;
    List<Address> addresses;
    RecyclerView recyclerView;
    /**
     * Address handed in through newInstance. It is null when no argument was given, and then no
     * row is marked by id.
     */
    private Address selectedAddress;
    SelectCompletedListener selectCompletedListener;
    SelectOtherAddressListener selectOtherAddressListener;

    /**
     * Implemented by the host. hasBackStack is true when the fragment manager holds at least one
     * back stack entry at the moment of the tap.
     */
    public interface SelectOtherAddressListener {
        void selectOtherAddress(boolean hasBackStack);
    }

    /**
     * Binds each Address to the detail_address_item row layout and styles the row as selected or
     * not.
     */
    class BookListAddressAdapter extends SuperAdapter<Address> {
        public static ChangeQuickRedirect changeQuickRedirect;

        BookListAddressAdapter(Context context, List<Address> list) {
            super(context, list, R.layout.detail_address_item);
        }

        @Override
        public void onBind(SuperViewHolder superViewHolder, int i, int i2, Address address) {
            // The PatchProxy check runs first, so a replacement can take over binding entirely. A
            // null address leaves the recycled row exactly as it was last drawn.
            if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(i), new Integer(i2), address}, this, changeQuickRedirect, false, 7081, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, Address.class}, Void.TYPE).isSupported && address != null) {
                // This only promotes a row to selected: a row already flagged isSelected stays
                // selected even if its id differs. Example: with selectedAddress.id "7", the row
                // whose id is "7" gets isSelected true before styling.
                if (BookListAddressFragment.this.selectedAddress != null && BookListAddressFragment.this.selectedAddress.id.equals(address.id)) {
                    address.isSelected = true;
                }
                if (!StringUtils.isEmpty(address.detailAddress)) {
                    TextView textView = (TextView) superViewHolder.getView(R.id.pick_list_item_name);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(address.detailAddress);
                } else {
                    // INVISIBLE rather than GONE keeps the name's space in the row, so the other
                    // views do not shift.
                    superViewHolder.setVisibility(R.id.pick_list_item_name, View.INVISIBLE);
                }
                // Selected rows get the icon_font_60e glyph in #FF463C, a visible selected flag
                // and a bold name (style 1 is Typeface.BOLD).
                if (address.isSelected) {
                    ((EasyTextView) superViewHolder.getView(R.id.etv_address)).setText(mContext.getResources().getString(R.string.icon_font_60e));
                    ((EasyTextView) superViewHolder.getView(R.id.etv_address)).setTextColor(Color.parseColor("#FF463C"));
                    superViewHolder.getView(R.id.pick_list_item_selected_flag).setVisibility(View.VISIBLE);
                    ((TextView) superViewHolder.getView(R.id.pick_list_item_name)).setTypeface(Typeface.defaultFromStyle(1));
                    // Returning here stops the unselected styling below from overwriting this one.
                    // The code below must reset every property set here, because a recycled row
                    // may still carry the selected look.
                    return;
                }
                ((EasyTextView) superViewHolder.getView(R.id.etv_address)).setText(mContext.getResources().getString(R.string.icon_font_60c));
                ((EasyTextView) superViewHolder.getView(R.id.etv_address)).setTextColor(Color.parseColor("#CCCCCC"));
                // GONE removes the flag from the layout entirely. Style 0 below is
                // Typeface.NORMAL.
                superViewHolder.getView(R.id.pick_list_item_selected_flag).setVisibility(View.GONE);
                ((TextView) superViewHolder.getView(R.id.pick_list_item_name)).setTypeface(Typeface.defaultFromStyle(0));
            }
        }
    }

    /**
     * The address is stored under the "address" key that onCreate reads back. A null address is
     * allowed and leaves no row pre-selected.
     */
    public static BookListAddressFragment newInstance(Address address) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{address}, null, changeQuickRedirect, true, 7073, new Class[]{Address.class}, BookListAddressFragment.class);
        if (proxy.isSupported) {
            return (BookListAddressFragment) proxy.result;
        }
        BookListAddressFragment bookListAddressFragment = new BookListAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        bookListAddressFragment.setArguments(bundle);
        return bookListAddressFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The begin event is logged before the PatchProxy check, and the matching end event is
        // logged on both return paths so every begin is closed.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.address.fragment.BookListAddressFragment", viewGroup);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 7074, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.BookListAddressFragment");
            return view;
        }
        // Inflating with a null parent means the layout root's own layout_ parameters are not
        // resolved against the container. The view is not attached here; the fragment framework
        // attaches it.
        View inflate = layoutInflater.inflate(R.layout.book_list_layout, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.BookListAddressFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 7075, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, bundle);
            // Taps go through DebouncedClickListener, so a second tap inside its one-second window
            // is dropped.
            view.findViewById(R.id.tv_select_address).setOnClickListener(new DebouncedClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDebouncedClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7080, new Class[]{View.class}, Void.TYPE).isSupported && BookListAddressFragment.this.selectOtherAddressListener != null) {
                        // The back stack count is read when the tap happens, not when the listener
                        // is set.
                        BookListAddressFragment.this.selectOtherAddressListener.selectOtherAddress(BookListAddressFragment.this.getFragmentManager().getBackStackEntryCount() > 0);
                    }
                }
            });
            this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_book_list);
            // mContext is inherited and not set in this class. The list lays out vertically.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Tracing starts before the PatchProxy check, and fragmentOnCreateEnd is called on both
        // the patched and the normal path.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 7076, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // This must be set before any row binds, because onBind compares against it. If the
            // key is missing it stays null.
            this.selectedAddress = (Address) arguments.getSerializable("address");
        }
        // Load the address list
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7077, new Class[0], Void.TYPE).isSupported) {
            // Starting the request in onCreate means loading begins before the view exists. The
            // callback receives both this fragment and the request object, and the PatchProxy
            // check just above lets this load step be replaced on its own.
            AddressListRequest addressListResponse = new AddressListRequest(getActivity());
            addressListResponse.asyncEncryptRequest(new AddressLoadCallback(this, addressListResponse));
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * This must be set before the button is tapped; otherwise the tap does nothing.
     */
    public final void setOtherAddressListener(SelectOtherAddressListener listener) {
        this.selectOtherAddressListener = listener;
    }

    public final void setSelectCompletedListener(SelectCompletedListener listener) {
        this.selectCompletedListener = listener;
    }

    @Override
    public void onPause() {
        // Pause is reported together with the fragment's current visibility before super runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume events, like the start events below, bracket the super call so the tracing
        // session times the framework's own work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.address.fragment.BookListAddressFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.BookListAddressFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.address.fragment.BookListAddressFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.BookListAddressFragment");
    }
}
