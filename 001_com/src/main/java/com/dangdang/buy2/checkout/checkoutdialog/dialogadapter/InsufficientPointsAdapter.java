/*
 * Shows a dialog for a checkout that lacks enough points, based on the point limits in the
 * presenter's main model. bindContentView fills in a title, a two-color summary line and an item
 * list from those limits. It also wires a close button and one action button. The context saved in
 * getContentView is used by bindContentView for the list's layout manager, so getContentView must
 * run first. The constructor keeps the presenter for the list adapter and the button.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.InsufficientAdapter;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutPointLimitsEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.SpanTextUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class InsufficientPointsAdapter extends CheckoutDialogBaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Same presenter the base adapter receives. The constructor copies it here for direct use
     * below.
     */
    CheckoutContract.Presenter<CheckoutListModel> mPresenter;
    private TextView title;
    private TextView productCount;
    private EasyTextView closeDialog;
    private TextView ok;

    public InsufficientPointsAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int dialogType) {
        super(presenter, dialogType);
        this.mPresenter = presenter;
    }

    @Override
    public View getContentView(Context context, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, changeQuickRedirect, false, 8155, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, parent}, this, changeQuickRedirect, false, 8155, new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        // Saved for the layout manager in bindContentView. That step gets a null context if this
        // method has not run first.
        mContext = context;
        return LayoutInflater.from(context).inflate(R.layout.checkout_insufficient_points_layout, parent, false);
    }

    @Override
    public void bindContentView(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, 8156, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false, 8156, new Class[]{View.class}, Void.TYPE);
            return;
        }
        title = (TextView) contentView.findViewById(R.id.title);
        productCount = (TextView) contentView.findViewById(R.id.product_count);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        closeDialog = (EasyTextView) contentView.findViewById(R.id.fragment_close);
        ok = (TextView) contentView.findViewById(R.id.ok_tv);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8157, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8157, new Class[]{View.class}, Void.TYPE);
                } else {
                    closeDialog();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With no main model, the method stops here. The close button works, but the list has no
        // adapter, the texts stay at their layout values and the ok button has no listener.
        if (mPresenter.getMainModel() == null) return;
        // Everything below reads the limits, both point strings and the first button info without
        // null checks. The main model must supply all of them, with at least one button.
        final CheckoutPointLimitsEntity pointLimits = mPresenter.getMainModel().getPointLimits();
        recyclerView.setAdapter(new InsufficientAdapter(mPresenter, pointLimits));

        /*数据填值*/
        title.setText(pointLimits.getLackMsg());
        List<SpanTextUtil.SpanStyle> spanStyles = new ArrayList<>();
        SpanTextUtil.SpanStyle spanStyle_one = new SpanTextUtil.SpanStyle();
        // The summary text starts with a 5-character prefix, so the first colored span starts at
        // index 5 and covers the deduct count.
        spanStyle_one.setStart(5);
        spanStyle_one.setColor("#FE453D");
        spanStyle_one.setEnd(5 + pointLimits.getDeductSumPoints().length());
        spanStyles.add(spanStyle_one);
        SpanTextUtil.SpanStyle spanStyle_two = new SpanTextUtil.SpanStyle();
        // The middle text between the two numbers is 7 characters (6 + 1). For example, with
        // deduct "120" and total "80", the first span covers 5 to 8 and the second covers 15 to
        // 17.
        spanStyle_two.setStart(5 + pointLimits.getDeductSumPoints().length() + 6 + 1);
        spanStyle_two.setColor("#FE453D");
        spanStyle_two.setEnd(5 + pointLimits.getDeductSumPoints().length() + 6 + 1 + pointLimits.getPreTotalPoints().length());
        spanStyles.add(spanStyle_two);
        SpanTextUtil.setMultiColorSpans(productCount, "所需银铃铛" + pointLimits.getDeductSumPoints() + "个,我的银铃铛" + pointLimits.getPreTotalPoints() + "个", spanStyles);


        // Only the first button info is used, for both the label and the click handling.
        ok.setText(pointLimits.getBtnInfos().get(0).getBtnStr());
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8158, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8158, new Class[]{View.class}, Void.TYPE);
                } else if (pointLimits.getBtnInfos().get(0).getActionType() == 2 || pointLimits.getBtnInfos().get(0).getActionType() == 1) {
                    mPresenter.handleAction(1);
                } else if (pointLimits.getBtnInfos().get(0).getActionType() == 3) {
                    closeDialog();
                } else {
                    mPresenter.handleAction(1);
                }
            }
        });
    }
}
