/*
 * Shows a bottom panel where the user redeems point-priced items. The CartPointRedeem given to
 * newInstance goes through the fragment arguments into onCreate, and onViewCreated then wires a
 * CartPointAdapter and fills the title, description and list from it. Adapter events go to
 * listener objects built with this fragment, and removals use showDeleteDialog and deleteProduct.
 * The confirm button turns changed counts into one update request. Closing, or confirming with
 * nothing changed, calls notifyRefresh only when pointsChanged is set, then reload. onCreate must
 * run before onViewCreated, since pointInfo and pointCount feed the adapter setup.
 */
package com.dangdang.buy2.cart.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartPointAdapter;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartPointRedeem;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.request.RemoveCartItemsRequest;
import com.dangdang.request.UpdateCartItemCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 购物车积分面板
 */


@NBSInstrumented
public class CartPointFragment extends BaseCartFragment implements View.OnClickListener {
    /**
     * Field of the Robust hotfix library; each method first asks PatchProxy whether a patch
     * replaces it, and if so returns the patch result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView pointRecyclerView;
    private TextView titleText;
    private TextView descText;
    /**
     * Read from the "point_info" argument; stays null if the fragment was built without that
     * argument, and then populateData, updateDescription and submitChangedPoint do nothing.
     */
    private CartPointRedeem pointInfo;
    CartPointAdapter adapter;
    /**
     * Set to true by onRemoveSuccess and never reset in this class; read on close and on an empty
     * confirm to decide whether notifyRefresh runs before reload.
     */
    boolean pointsChanged = false;
    /**
     * Copy of pointInfo.userPoints taken in onCreate and handed to the adapter as its selected
     * index; stays 0 when there is no pointInfo.
     */
    private int pointCount;

    public static CartPointFragment newInstance(CartPointRedeem pointGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pointGroup}, null, changeQuickRedirect, true, 7409, new Class[]{CartPointRedeem.class}, CartPointFragment.class);
        if (result.isSupported) {
            return (CartPointFragment) result.result;
        }
        CartPointFragment cartPointFragment = new CartPointFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable so the fragment can be rebuilt from its arguments; onCreate reads
        // it back under the same key.
        bundle.putSerializable("point_info", pointGroup);
        cartPointFragment.setArguments(bundle);
        return cartPointFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7410, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key yields null here, which leaves pointCount at 0.
            pointInfo = (CartPointRedeem) bundle.getSerializable("point_info");
            if (null != pointInfo) {
                pointCount = pointInfo.userPoints;
            }
        }
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, savedInstanceState}, this, changeQuickRedirect, false, 7411, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(R.layout.fragment_cart_point, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{contentView, savedInstanceState}, this, changeQuickRedirect, false, 7412, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(contentView, savedInstanceState);
        contentView.setOnClickListener(this);
        titleText = (TextView) contentView.findViewById(R.id.point_title_tv);
        descText = (TextView) contentView.findViewById(R.id.point_desc_tv);
        pointRecyclerView = (RecyclerView) contentView.findViewById(R.id.point_rv);
        // The divider needs a Context; without one the list is shown with no dividers.
        if (null != getContext()) {
            DividerItemDecoration ditem = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            ditem.setDrawable(getResources().getDrawable(R.drawable.shape_cart_reduce_price_divider));
            pointRecyclerView.addItemDecoration(ditem);
        }
        adapter = new CartPointAdapter(getContext());
        // Set before populateData calls setPoints, so the adapter already holds the value when the
        // items arrive.
        adapter.setSelectedIndex(pointCount);
        // Data-change and item-action events from the adapter go to these listener objects, each
        // built with a reference to this fragment.
        adapter.setDataChangedListener(new PointsRefreshListener(this));
        adapter.setPointActionListener(new PointItemSelectListener(this));
        pointRecyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.close_fragment).setOnClickListener(this);
        contentView.findViewById(R.id.ok_tv).setOnClickListener(this);
        // Runs last so titleText, descText and adapter are all assigned before it uses them.
        populateData();
    }

    void populateData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7413, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (null != pointInfo) {
            titleText.setText(pointInfo.message);
            // The first description uses the total stored in pointInfo; later totals can be passed
            // in without rebuilding the panel.
            updateDescription(pointInfo.totalPointNeeded);
            adapter.setPoints(pointInfo.favorProducts);
        }

    }

    void updateDescription(int totalPointNeeded) {
        if (PatchProxy.proxy(new Object[]{totalPointNeeded}, this, changeQuickRedirect, false, 7414, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (null == pointInfo) {
            return;
        }
        // Example: totalPointNeeded 200 and userPoints 500 fill the format with "200" and "500";
        // the balance always comes from pointInfo, never from the argument.
        String desc = getString(R.string.cart_point_desc, String.valueOf(totalPointNeeded), String.valueOf(pointInfo.userPoints));
        // The formatted text and the red #ff463c go to CartHelper.highlightText, whose result is
        // set on descText.
        descText.setText(CartHelper.highlightText(desc, Color.parseColor("#ff463c")));
    }

    /**
     * A removed item changes the points, so leaving the panel refreshes the cart.
     */
    void onRemoveSuccess() {
        // Only flags the change; nothing is sent or redrawn until the panel is left.
        pointsChanged = true;
    }

    void showDeleteDialog(CartProduct2 product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 7418, new Class[]{CartProduct2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built on getActivity() as its context, has no title, and shows the delete
        // notice in a 15-size dark message.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getActivity());
        builder.setMessageSize(15.0F);
        builder.hideTitle();
        builder.setMessageColor(Color.parseColor("#222222"));
        builder.setMessage(getString(R.string.cart_delete_notify_message));
        builder.setPositiveTextColor(Color.parseColor("#ff463c"));
        // Confirming hands the product to PointDeleteConfirmListener; cancel goes to
        // DialogDismissListener.
        builder.setPositiveButton(R.string.sure, new PointDeleteConfirmListener(this, product));
        builder.setNegativeTextColor(Color.parseColor("#424242"));
        builder.setNegativeButton(R.string.cancel, new DialogDismissListener(this));
        builder.show();
    }

    void deleteProduct(CartProduct2 product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 7419, new Class[]{CartProduct2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removes by productId with an empty second argument; the product is also passed to
        // PointResponseCallback so the response handler has the item.
        RemoveCartItemsRequest deleteRequest = new RemoveCartItemsRequest(getContext(), product.productId, "");
        deleteRequest.setShowLoading(true);
        deleteRequest.asyncJsonRequest(new PointResponseCallback(this, deleteRequest, product));
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != pointRecyclerView) {
            // Detaching the adapter lets the RecyclerView release it and its view holders; nulling
            // the field keeps the destroyed view from being reached later.
            pointRecyclerView.setAdapter(null);
            pointRecyclerView = null;
        }

        if (null != getActivity()) {
            CommonUtils.hideSoftInput(getActivity());
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // The instrumentation enter call is matched by onClickEventExit on every return path,
        // including the patched one.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7416, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.close_fragment) {
            // Close refreshes the cart only if an item was removed, then reloads.
            if (pointsChanged) {
                notifyRefresh();
            }
            reload();
        } else if (viewId == R.id.ok_tv) {
            submitChangedPoint();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitChangedPoint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7417, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (null == pointInfo) {
            return;
        }

        // Rejects the submission when the adapter's total exceeds the balance; e.g. a total of 600
        // against 500 points shows a not-enough-balance toast and sends nothing.
        if (adapter.getTotalPoints() > pointInfo.userPoints) {
            ToastManager.getInstance(getContext()).showText("银铃铛不足");
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        List<CartProduct2> points = adapter.getPoints();
        if (!ListUtils.isEmpty(points)) {
            for (CartProduct2 point : points) {
                // Only rows whose count differs from the original count are sent, each as
                // "productId.count," with a trailing comma; e.g. id 101 going from 1 to 3 gives
                // "101.3,".
                if (point.count != point.originalCount) {
                    stringBuilder.append(point.productId);
                    stringBuilder.append(".");
                    stringBuilder.append(point.count);
                    stringBuilder.append(",");
                }
            }
        }

        // With no changed counts, confirming behaves exactly like closing.
        if (!TextUtils.isEmpty(stringBuilder)) {
            submitPoint(stringBuilder.toString());
        } else {
            if (pointsChanged) {
                notifyRefresh();
            }
            reload();
        }
    }

    /**
     * 提交数量修改
     */
    private void submitPoint(String param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 7420, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // One UpdateCartItemCountRequest carries every changed count; ReloadCallback gets both
        // this fragment and the request.
        UpdateCartItemCountRequest reducePriceCounterRequest = new UpdateCartItemCountRequest(getContext(), param, "");
        reducePriceCounterRequest.setShowLoading(true);
        reducePriceCounterRequest.asyncJsonRequest(new ReloadCallback(this, reducePriceCounterRequest));
    }

    @Override
    public final float getHeightRatio() {
        // Same 0.73 height ratio as the promotion list panel.
        return 0.73F;
    }
}
