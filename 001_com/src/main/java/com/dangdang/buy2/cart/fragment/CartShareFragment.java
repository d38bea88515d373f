/*
 * Shows the user's cart products in a three-column grid so they can pick items to share. onAttach
 * stores the context. onViewCreated then builds the title bar and grid, sends the cart list
 * request whose CartLoadCallback fills the adapter, and wires the click listeners. setListeners
 * must follow initUI because it uses the adapter and buttons that initUI creates. The listener and
 * callback classes in this package read and write its package-private fields directly, such as
 * adapter, allChecked and shareDialog, and CartLoadCallback and ShareClickListener check
 * isContextInvalid first.
 */
package com.dangdang.buy2.cart.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartShareFragmentAdapter;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.request.CartListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 描述：分享购物车的界面
 */
public class CartShareFragment extends BaseCartFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    CartShareFragmentAdapter adapter;
    TextView checkAllText;
    Button shareButton;
    /**
     * Holds the select-all toggle state, which SelectAllClickListener reads and flips.
     */
    boolean allChecked = false;
    /**
     * Set in onAttach and replaced by getSafeContext. It stays null until the fragment attaches.
     */
    Context context = null;
    /**
     * Set true in onDestroy and not reset in this class, so isContextInvalid stays true
     * afterwards.
     */
    private boolean destroyed = false;
    /**
     * Old-path share popup, assigned by ShareClickListener and updated by ShareDialogCallback.
     */
    SharePopupWindow shareDialog;
    /**
     * New-path share dialog, assigned by MobaShareCallback.
     */
    MobaShareFragment mobaShareFragment;

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 8822,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with no parent and attachToRoot false, so the returned view is not added to any
        // container here.
        return inflater.inflate(R.layout.fragment_cart_share, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 8823,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        // After super, the order matters: initUI creates the adapter, shareButton and
        // checkAllText, which getCartInfo's callback and setListeners then use.
        super.onViewCreated(view, bundle);

        initUI(view);
        getCartInfo();
        setListeners();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8824,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    private void initUI(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8826,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        setTitleName("选择购物车商品", view);
        ((ImageView) view.findViewById(R.id.normal_title_back)).setVisibility(View.GONE);
        TextView v = (TextView) view.findViewById(R.id.normal_title_back_text);
        view.findViewById(R.id.title_divider).setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
        v.setText("取消");
        v.setTextColor(Color.parseColor("#FF4433"));
        v.setOnClickListener(new ShareDismissListener(this));
        shareButton = (Button) view.findViewById(R.id.btn_share);
        checkAllText = (TextView) view.findViewById(R.id.check_all_tv);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recycler);
        View line = view.findViewById(R.id.title_divider);
        line.setBackgroundColor(getResources().getColor(R.color.fuxk_base_divide_line_color));
        // The adapter must exist before getCartInfo and setListeners run, since both reach it.
        adapter = new CartShareFragmentAdapter(getSafeContext());
        rv.setLayoutManager(new GridLayoutManager(getSafeContext(), 3));
        rv.setAdapter(adapter);
    }

    private TextView setTitleName(String title, View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, view}, this, changeQuickRedirect, false, 8827,
                new Class[]{String.class, View.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        View titleLayout = view.findViewById(R.id.normal_title_layout);
        // Returns null when the view has no title layout. A missing title TextView is also
        // returned as null, with nothing set on it.
        if (titleLayout == null) {
            return null;
        }
        TextView titleName = (TextView) titleLayout.findViewById(R.id.normal_title_name);
        if (titleName != null) {
            titleName.setText(title);
            titleName.setTextColor(Color.parseColor("#141414"));
            titleName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return titleName;
    }

    private void getCartInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8829, new Class[0],
                void.class).isSupported) {
            return;
        }
        // The request is scoped to the province currently held by ProvinceStore.
        String ddProvinceId = new ProvinceStore(getSafeContext()).getCurrentProvince();
        CartListRequest cir = new CartListRequest(getSafeContext(), ddProvinceId);
        cir.setImgSize("b");
        // The callback is given the request itself so it can read the parsed cart info once the
        // reply arrives.
        cir.asyncJsonRequest(new CartLoadCallback(this, cir));
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8828, new Class[0],
                void.class).isSupported) {
            return;
        }
        adapter.setOnItemClickListener(new ShareItemClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        checkAllText.setOnClickListener(new SelectAllClickListener(this));
    }

    public final Context getSafeContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8825,
                new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // 已持有 context 时改用当前宿主提供的 context
        if (getActivity() != null && context != null) {
            context = getActivity();
        }
        // getContext wins over getActivity when both exist, because it runs second. Before
        // onAttach, context is null and both branches are skipped, so null is returned. After
        // onAttach, the host's current context is returned.
        if (getContext() != null && context != null) {
            context = getContext();
        }
        return context;
    }

    public final boolean isContextInvalid() {
        // True before onAttach, while context is still null, and from onDestroy onwards.
        return destroyed || context == null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8830, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Set after super.onDestroy, so callbacks that arrive later see it and skip their work.
        destroyed = true;
    }
}
