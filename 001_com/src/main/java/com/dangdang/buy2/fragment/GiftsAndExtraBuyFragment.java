/*
 * Shows a list of gift floors inside a cart fragment and leaves all selection logic to a
 * GiftSelectController. onViewCreated builds the controller, binds the recycler, confirm, back and
 * title views, wires the clicks, and then has the controller read the fragment arguments and
 * submit. The controller is given this fragment as its GiftFloorView callback. Through that
 * interface, showGifts refills the list the adapter was built on, showError writes into the title,
 * and hideLoading closes the fragment. Colour and size picks are forwarded to the same controller.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.FragmentGiftsAndExtraBuyAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.common.CartContextHolder;
import com.dangdang.buy2.cart.fragment.BaseCartFragment;
import com.dangdang.buy2.callback2.GiftFloorView;
import com.dangdang.buy2.callback2.GiftSelectController;
import com.dangdang.buy2.listener.ColorSizeListener;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GiftsAndExtraBuyFragment extends BaseCartFragment implements View.OnClickListener, ColorSizeListener, GiftFloorView {
    /**
     * Every method except showLoading first calls PatchProxy.proxy with this redirect and a method
     * number. When the result reports isSupported, the method returns the proxied result, or
     * returns early, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView backView;
    private TextView confirmView;
    private FragmentGiftsAndExtraBuyAdapter adapter;
    private RecyclerView giftRecycler;
    private LinearLayoutManager layoutManager;
    private TextView titleView;
    /**
     * This one list instance is handed to the adapter in onViewCreated. showGifts refills it in
     * place rather than replacing it, so the adapter keeps seeing the current contents.
     */
    private List<GiftFloorModleInfo> gifts = new ArrayList();
    /**
     * Set in onAttach and returned by getSafeContext. It is the context used to build the
     * controller, the layout manager and the adapter.
     */
    private Context context = null;
    private boolean destroyed = false;
    private GiftSelectController presenter;

    /**
     * Returns the context stored in onAttach. The activity, and then the fragment context,
     * overwrite it only when a stored value already exists, so before onAttach this returns null.
     */
    private Context getSafeContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12760, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        if (getActivity() != null && this.context != null) {
            this.context = getActivity();
        }
        if (getContext() != null && this.context != null) {
            this.context = getContext();
        }
        return this.context;
    }

    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 12761, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void showLoading() {
    }

    @Override
    @Nullable
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, bundle}, this, patchRedirect, false, 12762, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with no parent and attachToRoot false, so no container layout params are
        // applied at this point.
        return inflater.inflate(R.layout.fragment_gifts_extra_buy, null, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 12763, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.presenter = new GiftSelectController(getSafeContext());
        this.presenter.setFragment(this);
        this.presenter.setCallback(this);
        // View binding runs after the controller exists, because the adapter and the confirm
        // button are wired to it in the next block.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12764, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.giftRecycler = (RecyclerView) view.findViewById(R.id.rv_gift_product);
            this.backView = (TextView) view.findViewById(R.id.etv_back);
            this.confirmView = (TextView) view.findViewById(R.id.tv_confirm);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.layoutManager = new LinearLayoutManager(getSafeContext());
            this.giftRecycler.setLayoutManager(this.layoutManager);
            // The adapter is built on the shared gifts list, so later refills in showGifts reach
            // it without a new adapter.
            this.adapter = new FragmentGiftsAndExtraBuyAdapter(getSafeContext(), this.gifts);
            this.giftRecycler.setAdapter(this.adapter);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12765, new Class[0], Void.TYPE).isSupported) {
            if (this.presenter != null) {
                // Gift item clicks and the confirm button go to the controller, with the confirm
                // view tagged 1. Only the back button is handled by this fragment's onClick.
                this.adapter.setClickListener(this.presenter);
                this.confirmView.setTag(1);
                this.confirmView.setOnClickListener(this.presenter);
            }
            this.backView.setOnClickListener(this);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12766, new Class[0], Void.TYPE).isSupported && this.presenter != null) {
            // The fragment arguments are copied into a fresh Intent so the controller can read
            // them as intent extras. Without arguments the intent carries no extras.
            Intent intent = new Intent();
            if (getArguments() != null) {
                intent.putExtras(getArguments());
            }
            // Initialisation must come before initTrackPrefix and submitGifts, which run on what
            // it has read.
            this.presenter.initFromIntent(intent);
            this.presenter.initTrackPrefix();
            this.presenter.submitGifts();
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the back button is acted on. It closes the fragment through hideLoading, which also
        // calls CartContextHolder.emitTrue.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12767, new Class[]{View.class}, Void.TYPE).isSupported && v.getId() == R.id.etv_back) {
            hideLoading();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final void showGifts(List<GiftFloorModleInfo> gifts) {
        // Ignored before the adapter exists and when the list is null. An empty list clears what
        // is shown.
        if (!PatchProxy.proxy(new Object[]{gifts}, this, patchRedirect, false, 12768, new Class[]{List.class}, Void.TYPE).isSupported && this.adapter != null && gifts != null) {
            this.gifts.clear();
            this.gifts.addAll(gifts);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void hideLoading() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12769, new Class[0], Void.TYPE).isSupported) {
            // An exception from dismiss or from the broadcast is dropped. If dismiss throws,
            // CartContextHolder.emitTrue is not reached.
            try {
                dismiss();
                CartContextHolder.emitTrue();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void showError(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 12771, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The error text replaces the title instead of appearing in a separate view.
            this.titleView.setText(msg);
        }
    }

    @Override
    public final void onReset() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12772, new Class[0], Void.TYPE).isSupported) {
            // Pops the newest child fragment transaction at once. popBackStackImmediate does
            // nothing when the child back stack is empty.
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public final void onColorSelected(ColorSizeEntity.CSProduct color, Object ext) {
        if (!PatchProxy.proxy(new Object[]{color, ext}, this, patchRedirect, false, 12773, new Class[]{ColorSizeEntity.CSProduct.class, Object.class}, Void.TYPE).isSupported) {
            this.presenter.onColorSizeSelected(color, ext);
        }
    }

    @Override
    public final void onSizeSelected(ColorSizeEntity.CSProduct color, int index, Object ext) {
        // The size index is not passed on, so a size pick reaches the controller exactly like a
        // colour pick.
        if (!PatchProxy.proxy(new Object[]{color, Integer.valueOf(index), ext}, this, patchRedirect, false, 12774, new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            this.presenter.onColorSizeSelected(color, ext);
        }
    }

    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12775, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            this.destroyed = true;
        }
    }
}
