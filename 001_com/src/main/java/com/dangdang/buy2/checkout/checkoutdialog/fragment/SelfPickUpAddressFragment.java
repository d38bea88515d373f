/*
 * Shows a list of self-pickup addresses, optionally headed by a notice tip. newInstance stores the
 * model in the arguments, onCreate copies its address list into addressList, and onCreateView
 * inflates the layout once and passes it to findView, which builds the adapter over that list.
 * Whenever the model carries a notice, setCheckoutCallback must be called before the view is
 * created, because findView asks the callback whether to add the tip header. Later data arrives
 * through updateAddresses, which replaces the adapter's items. Item clicks, the close button and
 * the tip close button are wired to listener objects that receive this fragment.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CheckoutCallbacks;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.SelfPickUpAddress;
import com.dangdang.buy2.checkout.models.SelfPickUpInfoModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;
import org.byteam.superadapter.RecyclerSupportAdapter;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SelfPickUpAddressFragment extends NormalFragment {

    /**
     * Consulted at the start of every method here except the two setters; when the proxy reports
     * isSupported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    AddressFragmentListener listener;
    PickUpAddressAdapter addressAdapter;
    /**
     * Filled once in onCreate and passed to the adapter's constructor; it starts non-null, so
     * findView's check mostly matters for emptiness.
     */
    ArrayList<SelfPickUpAddress> addressList = new ArrayList<>();
    private EasyTextView closeButton;
    private RecyclerView recyclerView;
    /**
     * Kept after the first inflation so later onCreateView calls reuse the same view tree and
     * adapter.
     */
    private View rootView;
    private SelfPickUpInfoModel model;
    private View tipView;
    private EasyTextView tipCloseButton;
    private TextView tipText;
    private CheckoutCallbacks.ListCallback<CheckoutListModel> checkoutCallback;

    // Builds "detail phone" with the phone part highlighted in red
    static SpannableString highlightPhone(SelfPickUpAddressFragment fragment, String detail, String phone) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detail, phone}, fragment, changeQuickRedirect, false, 7370, new Class[]{String.class, String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // The phone always ends the string detail + " " + phone, so the span covers its last
        // phone.length() characters: "Gate 2" and "555" give "Gate 2 555", length 10, colored from
        // 7 to 10. INCLUSIVE_INCLUSIVE lets text inserted at either edge take the color.
        SpannableString spanString = new SpannableString(detail + " " + phone);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#F3344A")), spanString.length() - phone.length(), spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    public static SelfPickUpAddressFragment newInstance(SelfPickUpInfoModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7363, new Class[]{SelfPickUpInfoModel.class}, SelfPickUpAddressFragment.class);
        if (result.isSupported) {
            return (SelfPickUpAddressFragment) result.result;
        }
        SelfPickUpAddressFragment fragment = new SelfPickUpAddressFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putParcelable("selfPickUpInfoModel", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7364, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            model = arguments.getParcelable("selfPickUpInfoModel");
            // Without arguments, a model or an address list, addressList stays empty and findView
            // builds no adapter.
            if (model != null && model.getSelfPickUpAddressList() != null) {
                addressList.addAll(model.getSelfPickUpAddressList());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7365, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // On re-creation the cached view is detached from its old parent first, since a View with
        // a parent cannot be added to another. findView runs only on first inflation, so the
        // adapter and listeners are set up once.
        if (rootView != null) {
            ViewGroup root = (ViewGroup) rootView.getParent();
            if (root != null) {
                root.removeView(rootView);
            }
        } else {
            // With a null root, the layout's own root layout params are not resolved against any
            // parent.
            rootView = inflater.inflate(R.layout.self_pick_up_address_layout, null);
            findView(rootView);
        }
        return rootView;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(transit), new Byte(enter ? (byte) 1 : (byte) 0), new Integer(nextAnim)}, this, changeQuickRedirect, false, 7367, new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class);
        if (result.isSupported) {
            return (Animation) result.result;
        }
        // Enter and exit load different animation resources; transit and nextAnim are not used.
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out);
        }
    }

    private void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 7368, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no addresses this returns before any lookup, so the close button, list and tip stay
        // unbound.
        if (addressList == null || addressList.size() == 0) {
            return;
        }
        closeButton = (EasyTextView) rootView.findViewById(R.id.fragment_close);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager mgr = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mgr);
        addressAdapter = new PickUpAddressAdapter(context, addressList);
        recyclerView.setAdapter(addressAdapter);
        // Must run before the header check below, because tipView is null until initTipView
        // inflates it.
        initTipView();
        // The header is added only when the notice is non-empty, the tip view exists and
        // isTipClosed(3) is false; checkoutCallback must already be set here or this call fails.
        if (!TextUtils.isEmpty(model.getTakeAddressNotice()) && tipView != null && !checkoutCallback.isTipClosed(3)) {
            ((ListSupportAdapter) addressAdapter).addHeaderView(tipView);
        }
        ((RecyclerSupportAdapter) addressAdapter).a(new AddressItemClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    private void initTipView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a model no tip view is made, so tipView stays null and findView adds no header.
        if (model == null) {
            return;
        }
        tipView = LayoutInflater.from(getContext()).inflate(R.layout.checkout_dialog_tip_view_item, null);
        tipCloseButton = (EasyTextView) tipView.findViewById(R.id.etv_close);
        tipText = (TextView) tipView.findViewById(R.id.tv_tip);
        // The tip is inflated even for an empty notice, but findView adds it only when the notice
        // is non-empty.
        if (!TextUtils.isEmpty(model.getTakeAddressNotice())) {
            tipText.setText(model.getTakeAddressNotice());
        }
        // The close button's visibility follows isNoticeCanClose, while its click listener is
        // attached either way.
        if (model.isNoticeCanClose()) {
            ViewUtils.show(tipCloseButton);
        } else {
            ViewUtils.hide(tipCloseButton);
        }
        tipCloseButton.setOnClickListener(new TipCloseClickListener(this));
    }

    /**
     * Does nothing until findView has built the adapter, or when the new list is null; otherwise
     * the adapter's items are replaced with the new list.
     */
    public final void updateAddresses(SelfPickUpInfoModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7369, new Class[]{SelfPickUpInfoModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model != null && model.getSelfPickUpAddressList() != null) {
            if (addressAdapter != null) {
                List<SelfPickUpAddress> addresses = model.getSelfPickUpAddressList();
                addressAdapter.replaceAll(addresses);
            }
        }
    }

    /**
     * Needed before the view is created whenever a notice is present, because findView calls
     * isTipClosed on it.
     */
    public final void setCheckoutCallback(CheckoutCallbacks.ListCallback<CheckoutListModel> checkoutCallback) {
        this.checkoutCallback = checkoutCallback;
    }

    public final void setListener(AddressFragmentListener listener) {
        this.listener = listener;
    }

    public interface AddressFragmentListener {
        void onAddressCompleted(SelfPickUpAddress selectedAddress);

        void onCloseAddressFragment();
    }

    /**
     * Binds each SelfPickUpAddress into the item layout; as an inner class it calls highlightPhone
     * with the outer fragment.
     */
    class PickUpAddressAdapter extends SuperAdapter<SelfPickUpAddress> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public PickUpAddressAdapter(Context context, List<SelfPickUpAddress> items) {
            super(context, items, R.layout.self_pick_up_address_item_layout);
        }

        @Override
        public final void onBind(final SuperViewHolder viewHolder, final int viewType, final int layoutPosition, final SelfPickUpAddress address) {
            if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition), address}, this, changeQuickRedirect, false, 7374, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, SelfPickUpAddress.class}, Void.TYPE).isSupported) {
                return;
            }
            //bind name
            TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_address_title);
            // An empty name hides the title view instead of showing blank text.
            if (CommonUtils.isEmpty(address.addressName)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(address.addressName);
            }
            //bind detailAddress
            TextView tvDetailAddress = (TextView) viewHolder.getView(R.id.tv_detail_address);
            // The phone appears only as part of the detail line, so a phone without a detail is
            // not shown.
            if (CommonUtils.isEmpty(address.addressDetail)) {
                tvDetailAddress.setVisibility(View.GONE);
            } else {
                tvDetailAddress.setVisibility(View.VISIBLE);
                if (CommonUtils.isEmpty(address.addressPhone)) {
                    tvDetailAddress.setText(address.addressDetail);
                } else {
                    // When both parts are present, the phone is appended in red through
                    // highlightPhone.
                    tvDetailAddress.setText(SelfPickUpAddressFragment.highlightPhone(SelfPickUpAddressFragment.this, address.addressDetail, address.addressPhone));
                }
            }
            //bind selectedStatus
            if (address.isSelected) {
                // Both branches set the marker's visibility from isSelected on each bind, so a
                // recycled row always shows its own item's state.
                viewHolder.setVisibility(R.id.etv_selected_status, View.VISIBLE);
            } else {
                viewHolder.setVisibility(R.id.etv_selected_status, View.GONE);
            }
        }


    }
}
