/*
 * Shows the products of one order inside a checkout dialog as a vertical RecyclerView.
 * getContentView inflates the layout and stores the context, which bindContentView then needs for
 * the layout manager. bindContentView reads the list model at this adapter's position from the
 * presenter and gives it to MoreProductAdapter. If the product list's top tip has non-empty
 * content, that tip is passed on as well. A close button calls closeDialog, and
 * isEnableBackgroundTouchClose returns true.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.MoreProductAdapter;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.widget.CheckoutItemDecoration;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Dialog adapter showing the product list of an order.
 */
public class CheckoutMoreProductAdapter extends CheckoutDialogBaseAdapter {

    private Context mContext;

    private RecyclerView recyclerView;
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView closeDialog;
    /**
     * Holds the same presenter that is passed to the base constructor; bindContentView reads the
     * list model through it and hands it to MoreProductAdapter.
     */
    private CheckoutContract.Presenter<CheckoutListModel> mPresenter;

    /**
     * Instantiates a new Checkout more product adapter.
     *
     * @param presenter the presenter
     * @param position  the position
     */
    public CheckoutMoreProductAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        super(presenter, position);
        this.mPresenter = presenter;
    }

    @Override
    public View getContentView(Context context, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, container}, this, changeQuickRedirect, false, 8107, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Must be set before bindContentView runs, because the LinearLayoutManager there is built
        // from this context.
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.checkout_dialog_more_product_layout, container, false);
        return rootView;
    }

    @Override
    public void bindContentView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 8108, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) rootView
                .findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The model at this position must carry a product order, and that order a product list
        // with a top tip, because each one is dereferenced without a check.
        CheckoutListModel data = mPresenter.getListModel(getPosition());
        OrdersEntity.ProductListEntity productList = data.getProductOrder().getProductList();
        // Every call to bindContentView adds one more decoration to this RecyclerView, so binding
        // the same view twice would stack them.
        recyclerView.addItemDecoration(new CheckoutItemDecoration(getContext()));
        MoreProductAdapter productAdapter = new MoreProductAdapter(mPresenter, data);
        recyclerView.setAdapter(productAdapter);
        // TextUtils.isEmpty is true for both null and "", so in either case the adapter keeps no
        // top tip.
        if (!TextUtils.isEmpty(productList.getTopTips().getContent())) {
            productAdapter.setTopTips(productList.getTopTips());
        }

        closeDialog = (EasyTextView) rootView.findViewById(R.id.fragment_close);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Inside the anonymous listener, this is the listener, so the proxy receives the
                // listener and not the dialog adapter.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8109, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // This listener calls closeDialog(), while the other dialog adapters here call
                // close() on their buttons.
                closeDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * This adapter always returns true; what that value enables is decided by the base class.
     */
    @Override
    public boolean isEnableBackgroundTouchClose() {
        return true;
    }

}
