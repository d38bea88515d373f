/*
 * Shows a dialog listing cart products whose stock is short at checkout, from a list passed in the
 * arguments. onViewCreated sizes the list and picks one of two modes: a single product with no
 * stock gets a no-stock title and the bottom bar, and any other list gets an adjusted-quantity
 * title and an OK button. OK turns the products into three comma-separated id strings for the
 * OutStockCallback; cancel closes, and the similar button opens a similar-products page for the
 * first product. Saving state clears the shows-dialog flag so a recreated instance dismisses
 * itself in onCreate, and each dismissal reports to the CartCloseListener.
 */
package com.dangdang.buy2.cart.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartOutStockAdapter;
import com.dangdang.buy2.cart.view.CartCloseListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车结算缺货弹层
 */
@NBSInstrumented
public class CartOutStockFragment extends BaseCartFragment implements View.OnClickListener {
    /**
     * Hook checked by PatchProxy.proxy at the start of most methods; a supported call returns
     * early without running the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private CartOutStockAdapter stockAdapter;
    private TextView titleText;
    private View okButton;
    private View bottomBar;
    /**
     * First product of the list, set in onViewCreated. It stays null for an empty list, which
     * makes the similar button do nothing.
     */
    private CartProductEntity firstProduct;

    private RecyclerView stockRecyclerView;
    /**
     * Read from the arguments only when the fragment is shown as a dialog.
     */
    private List<CartProductEntity> outStockProducts;
    /**
     * Set by the caller through setListener and not kept in the arguments, so a recreated instance
     * has no listener.
     */
    private OutStockCallback listener;
    private CartCloseListener dismissCallback;

    public static CartOutStockFragment newInstance(List<CartProductEntity> stockList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stockList}, null, patchRedirect, true, 8769, new Class[]{List.class}, CartOutStockFragment.class);
        if (result.isSupported) {
            return (CartOutStockFragment) result.result;
        }
        CartOutStockFragment fragment = new CartOutStockFragment();
        Bundle b = new Bundle();
        // The list is cast to Serializable, so the caller must pass a serializable List
        // implementation; onCreate casts it back.
        b.putSerializable("product_list", (Serializable) stockList);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 8770, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        disableHeightAdjustment();
        // DialogFragment.onCreate restores the shows-dialog flag that onSaveInstanceState cleared.
        // A recreated instance therefore sees false here and dismisses itself instead of loading
        // the list.
        if (getShowsDialog()) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                outStockProducts = (List<CartProductEntity>) bundle.getSerializable("product_list");
            }
        } else {
            dismiss();
        }
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 8771, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the title bar. The transparent window background lets the layout's own shape
            // show, and the style supplies the scale animation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.setWindowAnimations(R.style.dialog_scale_style);
            }
        }
        return inflater.inflate(R.layout.cart_out_stock_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 8772, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.title_tv);
        okButton = view.findViewById(R.id.ok_tv);
        bottomBar = view.findViewById(R.id.bottom_bar);
        stockRecyclerView = view.findViewById(R.id.rv);

        okButton.setOnClickListener(this);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        view.findViewById(R.id.similar_tv).setOnClickListener(this);

        stockRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stockAdapter = new CartOutStockAdapter(getContext(), outStockProducts);
        stockRecyclerView.setAdapter(stockAdapter);

        // This block can be taken over by the patch proxy as a whole. An empty or missing list
        // returns before anything is sized or titled, leaving the layout defaults in place.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8773, new Class[0], Void.TYPE).isSupported) {
            if (ListUtils.isEmpty(outStockProducts)) {
                return;
            }
            int size = outStockProducts.size();
            // One product wraps its height; two or more get the fixed cart_out_stock_max_height,
            // and the list scrolls inside it.
            if (size == 1) {
                // The cast requires the RecyclerView's parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) stockRecyclerView.getLayoutParams();
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                stockRecyclerView.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) stockRecyclerView.getLayoutParams();
                lp.height = getResources().getDimensionPixelOffset(R.dimen.cart_out_stock_max_height);
                stockRecyclerView.setLayoutParams(lp);
            }
            firstProduct = outStockProducts.get(0);
            //单件缺货
            if (firstProduct.stock <= 0 && size == 1) {
                titleText.setText("您本单购买的商品无货");
                bottomBar.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.GONE);
            } else {
                titleText.setText("以下商品库存不足，已为您调整至最大数量");
                bottomBar.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Detaching the adapter releases the list's hold on this view before the field is dropped.
        if (stockRecyclerView != null) {
            stockRecyclerView.setAdapter(null);
            stockRecyclerView = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, patchRedirect, false, 8775, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing showsDialog before super means false is saved, which makes onCreate dismiss the
        // restored instance.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);//統計代碼插樁
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8776, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.ok_tv:
                AppLogger.logEvent(getContext(), 1023, 6912);//库存不足弹层 确定
                // When the list is null or empty nothing happens and the dialog stays open.
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8777, new Class[0], Void.TYPE).isSupported
                        && outStockProducts != null && !outStockProducts.isEmpty()) {
                    StringBuilder cartItemIds = new StringBuilder();
                    StringBuilder promotionIds = new StringBuilder();
                    StringBuilder batchItemIds = new StringBuilder();
                    for (CartProductEntity item : outStockProducts) {
                        // Gift and cart-buy items add their collectPromotionId, batch items add
                        // "batch_id.spuLimitBuyNum", and any other item adds
                        // "cartProductItemId.stock" only when its stock is positive. Each entry
                        // ends with a comma; for example, item 55 with stock 2 gives "55.2,".
                        if ("itemGift".equals(item.promotionTips) || "cartBuy".equals(item.promotionTips)) {
                            promotionIds.append(item.collectPromotionId).append(",");
                        } else if ("cartBatch".equals(item.promotionTips)) {
                            batchItemIds.append(item.batch_id).append(".").append(item.spuLimitBuyNum).append(",");
                        } else if (item.stock > 0) {
                            cartItemIds.append(item.cartProductItemId).append(".").append(item.stock).append(",");
                        }
                    }
                    // Any of the strings may be empty. The listener receives them in the order
                    // item ids, batch ids, promotion ids.
                    if (listener != null) {
                        listener.onConfirm(cartItemIds.toString(), batchItemIds.toString(), promotionIds.toString());
                    }
                    // The dialog is dismissed even when no listener is set.
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.cancel_tv:
                AppLogger.logEvent(getContext(), 1023, 8810); //取消
                dismissAllowingStateLoss();
                break;
            case R.id.similar_tv:

                // Without a first product the tap does nothing and the dialog stays open.
                if (firstProduct != null) {
                    // The similar link is built only from the first product, with "cart" as its
                    // source.
                    final String similarUrl = DeepLinkUrls.buildSimilarUrl(firstProduct.productId, firstProduct.productName, firstProduct.productImage, firstProduct.low_price, "cart");
                    UrlDispatcher.getInstance().resolveAction(getContext(), similarUrl).setTrackParams("floor=购物车结算单件缺货").start();
                    dismissAllowingStateLoss();
                }
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Must be called after newInstance; without it the OK button just dismisses.
     */
    public final void setListener(OutStockCallback listener) {
        this.listener = listener;
    }

    public final void setDismissCallback(CartCloseListener dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onDismissed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDismissed();
        // The close callback fires every time onDismissed runs.
        if (dismissCallback != null)
            dismissCallback.onClose();
    }

    /**
     * Receives the three comma-terminated strings built by the OK handler; any of them may be
     * empty.
     */
    public interface OutStockCallback {
        void onConfirm(String cartItemIds, String batchItemIds, String promotionIds);
    }
}
