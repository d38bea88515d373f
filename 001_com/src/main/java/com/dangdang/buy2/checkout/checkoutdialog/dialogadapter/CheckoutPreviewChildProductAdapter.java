/*
 * Shows a list of child products in a dialog, with a close control. getContentView inflates the
 * layout and stores its Context; bindContentView later uses that Context for the list's layout
 * manager. That means the two calls must run in that order. The product list comes from a
 * serializable ArrayList in the dialog's bundle and is handed to
 * CheckoutPreviewChildProductListAdapter.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckoutPreviewChildProductListAdapter;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**展示子商品列表页面
 *
 */
public class CheckoutPreviewChildProductAdapter extends CheckoutDialogBaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in getContentView; it stays null if bindContentView runs first.
     */
    private Context mContext;

    private EasyTextView close;
    private RecyclerView mRecyclerView;

    public CheckoutPreviewChildProductAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        super(presenter, position);
    }

    @Override
    public View getContentView(Context context, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, container}, this, changeQuickRedirect, false, 8131, new Class[]{Context.class,ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        mContext = context;
        return LayoutInflater.from(context).inflate(R.layout.checkout_child_product_list_layout, container, false);
    }

    @Override
    public void bindContentView(View convertView) {
        if(PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 8132, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        close =  (EasyTextView) convertView.findViewById(R.id.fragment_close);
        // The close control only dismisses the dialog; nothing is reported back to the presenter.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8133, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                close();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The list is read from the bundle under this key and cast to a raw ArrayList, so its
        // element type is decided by the code that filled the bundle.
        ArrayList childProduct = (ArrayList) getBundle().getSerializable("CHECKOUT_PREVIEW_CHILD_DATA_KEY16");
        mRecyclerView = convertView.findViewById(R.id.recycler_view);
        // The list is laid out vertically with a LinearLayoutManager built from the Context that
        // getContentView saved.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new CheckoutPreviewChildProductListAdapter(childProduct));

    }


}
