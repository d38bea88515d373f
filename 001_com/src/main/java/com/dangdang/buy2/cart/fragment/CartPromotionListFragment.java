/*
 * Shows a bottom panel that lists the promotions available for cart items and lets the user switch
 * one. newInstance stores the list in the fragment arguments and onCreate reads it back.
 * onViewCreated hands the list to a CartPromotionListAdapter, whose item events go to a
 * PromotionItemSelectListener built with this fragment. changePromotion sends a
 * CartChoicePromotionRequest, and PromotionResponseCallback handles the response. Closing calls
 * the optional CloseListener and then reload.
 */
package com.dangdang.buy2.cart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartPromotionListAdapter;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.cart.request.CartChoicePromotionRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车活动列表
 */


@NBSInstrumented
public class CartPromotionListFragment extends BaseCartFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView promotionListView;
    /**
     * Optional and set through setCloseListener; when null, closing only reloads.
     */
    private CloseListener closeListener;
    /**
     * Null when the fragment has no arguments; passed to the adapter as it is.
     */
    private List<CartPromotion> promotionList;

    public static CartPromotionListFragment newInstance(List<CartPromotion> cartPromotions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cartPromotions}, null, changeQuickRedirect, true, 7427, new Class[]{List.class}, CartPromotionListFragment.class);
        if (result.isSupported) {
            return (CartPromotionListFragment) result.result;
        }
        CartPromotionListFragment cartPromotionListFragment = new CartPromotionListFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the given List implementation is not Serializable;
        // a null list passes.
        bundle.putSerializable("promotion_list", (Serializable) cartPromotions);
        cartPromotionListFragment.setArguments(bundle);
        return cartPromotionListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7428, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Unchecked cast back to the list type that newInstance stored.
            promotionList = (List<CartPromotion>) bundle.getSerializable("promotion_list");
        }
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, savedInstanceState}, this, changeQuickRedirect, false, 7429, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(R.layout.fragment_cart_promotion_list, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{contentView, savedInstanceState}, this, changeQuickRedirect, false, 7430, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(contentView, savedInstanceState);
        promotionListView = (RecyclerView) contentView.findViewById(R.id.promotion_list_rv);
        // A zero change duration makes changed rows redraw at once instead of cross-fading when
        // the adapter reports an item change.
        if (null != promotionListView.getItemAnimator()) {
            promotionListView.getItemAnimator().setChangeDuration(0);
        }
        CartPromotionListAdapter adapter = new CartPromotionListAdapter(getContext(), promotionList);
        adapter.setPromotionListener(new PromotionItemSelectListener(this));
        promotionListView.setAdapter(adapter);
        contentView.findViewById(R.id.close_fragment).setOnClickListener(this);
    }

    void changePromotion(CartPromotion promotion) {
        if (PatchProxy.proxy(new Object[]{promotion}, this, changeQuickRedirect, false, 7432, new Class[]{CartPromotion.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request carries both the cart item id and the chosen promotion id, so one call
        // switches the promotion for that item.
        CartChoicePromotionRequest request = new CartChoicePromotionRequest(getContext(), promotion.cartItemId, promotion.promotionId);
        request.setShowLoading(true);
        request.asyncJsonRequest(new PromotionResponseCallback(this, request));
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != promotionListView) {
            // Releases the adapter before the view goes away; nulling the field keeps the
            // destroyed view from being reached.
            promotionListView.setAdapter(null);
            promotionListView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Enter and exit instrumentation calls are paired on both return paths.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7433, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.close_fragment) {
            // The listener is told about the close before reload runs.
            if (null != closeListener) {
                closeListener.onClose();
            }
            reload();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void setCloseListener(CloseListener listener) {
        // A later call replaces the earlier listener; null clears it.
        this.closeListener = listener;
    }

    @Override
    public final float getHeightRatio() {
        // Same height ratio as the point panel.
        return 0.73F;
    }

    /**
     * Single callback fired by the close button.
     */
    public interface CloseListener {
        void onClose();
    }
}
