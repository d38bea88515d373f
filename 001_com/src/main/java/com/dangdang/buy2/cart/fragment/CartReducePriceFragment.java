/*
 * Shows a bottom panel of price-reduced cart products where the user changes counts and checks
 * items, then submits the differences. The CartFavorGroup from newInstance is unpacked in
 * onCreate, which resets every product's checked flag to its original value. onViewCreated then
 * fills a CartReducePriceAdapter with that product list. refreshSelection keeps the select-all box
 * and the confirm button in step with the checks. Both the confirm button and dismissal call
 * submitSelection. It compares each product's count and check against the original values and
 * sends up to three requests, or, when nothing changed, calls completeListener.onRefresh directly.
 */
package com.dangdang.buy2.cart.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartReducePriceAdapter;
import com.dangdang.buy2.cart.contract.CartDismissCallback;
import com.dangdang.buy2.cart.contract.CartRefreshCallback;
import com.dangdang.buy2.cart.helper.CartListenerAdapter;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartFavorGroup;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.request.CartCheckItemRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.UpdateCartItemCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 购物车减价购物车
 */


@NBSInstrumented
public class CartReducePriceFragment extends BaseCartFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView confirmButton;
    private CheckBox selectAllBox;
    CartReducePriceAdapter adapter;
    /**
     * Counts how many of the three change lists were empty in the last submitSelection; 3 means
     * nothing changed. Reset at the start of each submission.
     */
    int emptyGroupCount = 0;
    /**
     * Product list of the reduce model, read by refreshSelection and submitSelection; may be null
     * or empty.
     */
    List<CartProduct2> products;
    /**
     * Called by submitSelection only when no request is needed; set through setCallback.
     */
    CartRefreshCallback completeListener;
    CartDismissCallback stateListener;
    private String tipsText;
    /**
     * Built with this fragment and handed to the adapter through setPriceState.
     */
    private CartListenerAdapter itemSelectListener = new ReducePriceItemCheckListener(this);
    /**
     * Removed and reattached by refreshSelection around each programmatic change of the select-all
     * box.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new SelectAllCheckedListener(this);

    public static CartReducePriceFragment newInstance(CartFavorGroup reducePriceModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reducePriceModel}, null, changeQuickRedirect, true, 7436, new Class[]{CartFavorGroup.class}, CartReducePriceFragment.class);
        if (result.isSupported) {
            return (CartReducePriceFragment) result.result;
        }
        CartReducePriceFragment cartReducePriceFragment = new CartReducePriceFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable so the fragment can be rebuilt from its arguments.
        bundle.putSerializable("reduce_model", reducePriceModel);
        cartReducePriceFragment.setArguments(bundle);
        return cartReducePriceFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7437, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            CartFavorGroup reducePriceModel = (CartFavorGroup) bundle.getSerializable("reduce_model");
            if (null != reducePriceModel) {
                tipsText = reducePriceModel.title;
                products = reducePriceModel.products;
                if (!ListUtils.isEmpty(products)) {
                    for (CartProduct2 product : products) {
                        // Each opening starts from the original check state, so unsent check
                        // changes are dropped; counts are not reset here.
                        product.checked = product.originalChecked;
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, savedInstanceState}, this, changeQuickRedirect, false, 7438, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(R.layout.fragment_cart_reduce_price, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{contentView, savedInstanceState}, this, changeQuickRedirect, false, 7439, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(contentView, savedInstanceState);
        selectAllBox = (CheckBox) contentView.findViewById(R.id.all_chk);
        confirmButton = (TextView) contentView.findViewById(R.id.ok_tv);
        contentView.findViewById(R.id.container).setOnClickListener(this);
        TextView tips = (TextView) contentView.findViewById(R.id.tips_tv);
        View tipLayout = contentView.findViewById(R.id.tips_layout);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        // The tip row shows only for a non-empty title, with its price styled by
        // CartHelper.highlightPrice.
        if (!CommonUtils.isEmptyString(tipsText)) {
            tips.setText(CartHelper.highlightPrice(tipsText));
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }

        adapter = new CartReducePriceAdapter(getContext());
        DividerItemDecoration ditem = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        ditem.setDrawable(getResources().getDrawable(R.drawable.shape_cart_reduce_price_divider));
        rv.addItemDecoration(ditem);
        rv.setAdapter(adapter);
        // The listener is set before addItems, so the adapter holds it when the rows are bound.
        adapter.setPriceState(itemSelectListener);
        adapter.addItems(products);
        // Sets the select-all box and confirm button from the restored checks before any click.
        refreshSelection();

        confirmButton.setOnClickListener(this);
        contentView.findViewById(R.id.close_fragment).setOnClickListener(this);
        contentView.findViewById(R.id.all_check_tv).setOnClickListener(this);
    }

    @Override
    public final void setRefreshListener(CartDismissCallback listener) {
        stateListener = listener;
    }

    @Override
    public final void setCallback(CartRefreshCallback callback) {
        completeListener = callback;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7440, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ok_tv) {
            // Logs the confirm click, then submits; dismissal logs a different event in
            // onDismissed.
            DebugLog.logEventDetailed(getContext(), 1023, 8812, "", "", 0, "");
            submitSelection();
        } else if (viewId == R.id.close_fragment) {
            // Close goes through onDismissed, so closing also submits pending changes.
            onDismissed();
        } else if (viewId == R.id.all_check_tv) {
            // Toggling the box fires checkedListener, the same as tapping the box itself.
            selectAllBox.toggle();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != getActivity()) {
            // Hides any open keyboard while the Activity is still reachable.
            CommonUtils.hideSoftInput(getActivity());
        }
        super.onDestroyView();
    }

    final void refreshSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7442, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (ListUtils.isEmpty(products)) {
            return;
        }

        int checked = 0;
        for (CartProduct2 product : products) {
            if (product.checked) {
                checked++;
            }
        }
        // Detaching first keeps the programmatic setChecked from firing SelectAllCheckedListener.
        selectAllBox.setOnCheckedChangeListener(null);
        // Example: 3 products with 2 checked leave the box unchecked and the button active, and 0
        // checked gives the grey prompt; an empty list returns earlier and leaves both unchanged.
        selectAllBox.setChecked(checked == ListUtils.size(products));
        selectAllBox.setOnCheckedChangeListener(checkedListener);
        updateConfirmButton(checked > 0);
    }

    void updateConfirmButton(boolean enabled) {
        // Only the background and text change; the button still receives clicks when nothing is
        // checked.
        if (PatchProxy.proxy(new Object[]{enabled ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 7443, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (enabled) {
            confirmButton.setBackgroundResource(R.drawable.shape_cart_balance_btn);
            confirmButton.setText("确定");
        } else {
            confirmButton.setBackgroundResource(R.drawable.shape_reduce_price_gray_btn);
            confirmButton.setText("请选择降价商品");
        }
    }

    @Override
    public final void onDismissed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Base dismissal runs first, then the event is logged and pending changes are submitted.
        super.onDismissed();
        DebugLog.logEventDetailed(getContext(), 1023, 8811, "", "", 0, "");
        submitSelection();
    }

    private void submitSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reset so the count reflects only this submission.
        emptyGroupCount = 0;
        //数量变更的
        StringBuilder sbQuantity = new StringBuilder();
        //选中状态变更的
        StringBuilder sbSelected = new StringBuilder();
        StringBuilder sbUnselected = new StringBuilder();

        if (!ListUtils.isEmpty(products)) {
            for (CartProduct2 product : products) {
                // A count change wins: such a product goes only into the quantity list, even if
                // its check also changed.
                if (product.count != product.originalCount) {
                    sbQuantity.append(product.productId);
                    sbQuantity.append(".");
                    sbQuantity.append(product.count);
                    sbQuantity.append(",");
                } else if (product.originalChecked != product.checked) {
                    if (product.checked) {
                        sbSelected.append(product.productId);
                        sbSelected.append(",");
                    } else {
                        sbUnselected.append(product.productId);
                        sbUnselected.append(",");
                    }
                }
            }
        }

        // Each of the three lists becomes at most one request, sent on its own, and an empty list
        // only adds to emptyGroupCount. Example: A (id 11) going from count 1 to 2 and B (id 12)
        // newly checked give "11.2," and "12,". Two requests go out, emptyGroupCount ends at 1,
        // and onRefresh is not called.
        if (!TextUtils.isEmpty(sbQuantity)) {
            submitChangedItems(sbQuantity.toString());
        } else {
            emptyGroupCount++;
        }
        if (!TextUtils.isEmpty(sbSelected)) {
            submitGroup(sbSelected.toString(), "", true);
        } else {
            emptyGroupCount++;
        }
        if (!TextUtils.isEmpty(sbUnselected)) {
            submitGroup(sbUnselected.toString(), "", false);
        } else {
            emptyGroupCount++;
        }
        // Only when all three lists were empty and a callback is set does the cart refresh here;
        // otherwise this step is skipped.
        if (emptyGroupCount == 3 && null != completeListener) {
            completeListener.onRefresh();
        }
    }

    /**
     * 提交数量修改
     */
    private void submitChangedItems(String param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 7446, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Takes the "id.count," list, trailing comma included; ReducePriceCounterCallback handles
        // the response.
        UpdateCartItemCountRequest reducePriceCounterRequest = new UpdateCartItemCountRequest(getContext(), param, "");
        reducePriceCounterRequest.setShowLoading(true);
        reducePriceCounterRequest.asyncJsonRequest(new ReducePriceCounterCallback(this));
    }

    private void submitGroup(String ids, String groupId, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{ids, groupId, enabled ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 7447, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the ids with an empty group id and whether they become checked (true) or unchecked
        // (false); unlike the count update, no loading indicator is requested.
        CartCheckItemRequest request = new CartCheckItemRequest(getContext(), ids, groupId, enabled);
        request.setShowLoading(false);
        request.asyncJsonRequest(new ReducePriceCounterCallbackTwo(this));
    }
}
