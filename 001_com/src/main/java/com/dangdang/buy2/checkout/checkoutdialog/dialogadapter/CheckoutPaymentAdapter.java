/*
 * Shows a "more payment methods" dialog and submits the chosen method for every order at once. The
 * constructor reads the presenter's state and main model: init pre-checks a default entry when
 * none is checked, then builds display rows in which every payType 0 entity is folded into one
 * grouped row and each other entity gets its own row. bindContentView hands those rows to a
 * PaymentAdapter and wires the close, shadow and OK views to onClick. The OK view sends a
 * BatchPaymentSubmitRequest. On a valid response the presenter is told through onDialogResult and
 * the dialog closes.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.PaymentAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.PaymentItemVH;
import com.dangdang.buy2.checkout.request.BatchPaymentSubmitRequest;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.CheckoutPaymentModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PaymentEntity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**更多支付方式弹框
 */
@NBSInstrumented
public class CheckoutPaymentAdapter extends CheckoutDialogBaseAdapter implements View.OnClickListener {

    /**
     * Patch redirect consulted by every PatchProxy.proxy call below; when a patch reports the call
     * as supported, the method returns early (or returns the patch's result) and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private PaymentAdapter mPaymentAdapter;
    /**
     * Taken from presenter.getState() at construction. It is used as a list position to pre-check
     * when nothing is checked, and the value -1 picks the first of two event labels in
     * submitPaymentType.
     */
    private int mDefIndex;
    /**
     * Rows built by init: one per entity whose payType is not 0, plus at most one grouped row for
     * all payType 0 entities. It stays null when the model has no orders payment list.
     */
    private List<CheckoutPaymentModel> mPaymentList;
    /**
     * Orders from the main model; each gets its own entry in the submitted payInfo array.
     */
    private List<OrdersEntity> mOrderList;

    /**
     * Passed to the PaymentAdapter so that its items can ask for a message to be shown in
     * showDialog.
     */
    private PaymentItemVH.MessageDisplayer mIShowMsgDialog = new PaymentItemVH.MessageDisplayer() {
        @Override
        public void showMsg(String msg) {
            if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8128, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            showDialog(msg);
        }
    };

    public CheckoutPaymentAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        super(presenter, position);
        // mDefIndex must be set before init runs, because init calls setDefaultPayIndex, which
        // reads it.
        mDefIndex = presenter.getState();
        init(presenter.getMainModel());
    }

    @Override
    public View getContentView(Context context, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, container}, this, changeQuickRedirect, false, 8121, new Class[]{Context.class,ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return LayoutInflater.from(context).inflate(R.layout.checkout_dialog_payment_layout, container, false);
    }

    @Override
    public void bindContentView(View convertView) {
        if(PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 8122, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView recyclerView = convertView.findViewById(R.id.payment_rv);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // With every duration at zero, adapter updates redraw at once with no item animation.
        animator.setChangeDuration(0);
        animator.setRemoveDuration(0);
        animator.setAddDuration(0);
        animator.setMoveDuration(0);

        convertView.findViewById(R.id.close_tv).setOnClickListener(this);
        convertView.findViewById(R.id.ok_tv).setOnClickListener(this);
        convertView.findViewById(R.id.shadow_view).setOnClickListener(this);
        // mPaymentList was already built by init during construction, so the adapter shows the
        // grouped rows.
        mPaymentAdapter = new PaymentAdapter(mPaymentList);
        mPaymentAdapter.setListener(mIShowMsgDialog);
        recyclerView.setAdapter(mPaymentAdapter);

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8123, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The close text and the shadow behind the panel both log a close event and dismiss; only
        // the OK view submits.
        switch (v.getId()) {
            case R.id.close_tv:
            case R.id.shadow_view:
                DebugLog.logEventDetailed(getContext(), 2203, 7511, "", "", 0, "floor=支付方式#type=关闭");
                close();
                break;
            case R.id.ok_tv:
                submitPaymentType();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void init(CheckoutMainModel model) {
        if(PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 8124, new Class[]{CheckoutMainModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any missing level (model, payment, list or an empty payments list) leaves mPaymentList
        // null and no rows are built.
        if (model == null) {
            return;
        }

        mOrderList = model.getOrders();
        PaymentEntity paymentEntity = model.getPayment();
        if (paymentEntity == null) {
            return;
        }
        PaymentEntity.ListEntity listEntity = paymentEntity.getList();
        if (listEntity == null) {
            return;
        }
        List<PaymentEntity.ListEntity.PaymentsEntity> list = listEntity.getPayments();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Runs before the rows are built, so a default check it sets is copied into the row models
        // below.
        setDefaultPayIndex(list);
        mPaymentList = new ArrayList<>();
        List<PaymentEntity.ListEntity.PaymentsEntity> childPaymentList = new ArrayList<>();
        boolean isChecked = false;
        boolean isEnable = false;
        PaymentEntity.ListEntity.PaymentsEntity childRepresentEntity = null;

        // payType 为 0 的支付方式合并成一项，其余各自成项
        PaymentEntity.ListEntity.PaymentsEntity paymentsEntity;
        for (int i = 0, count = list.size(); i < count; i++) {
            paymentsEntity = list.get(i);

            // Entities with a non-zero payType each become a standalone row carrying their own
            // checked and enabled flags.
            if (paymentsEntity.getPayType() != 0) {
                CheckoutPaymentModel paymentModel = new CheckoutPaymentModel();
                paymentModel.mainPaymentEntity = paymentsEntity;
                paymentModel.isChecked = paymentsEntity.isChecked();
                paymentModel.isEnable = paymentsEntity.isEnable();
                mPaymentList.add(paymentModel);
            } else {
                childPaymentList.add(paymentsEntity);
                // For the grouped row, checked and enabled are ORed over all payType 0 entities:
                // one checked child makes the whole group checked.
                if (!isChecked) {
                    isChecked = paymentsEntity.isChecked();
                }
                if (!isEnable) {
                    isEnable = paymentsEntity.isEnable();
                }

                // The first payType 0 entity supplies the group's name (its type name) and icon,
                // and its position in the source list.
                if (childRepresentEntity == null) {
                    childRepresentEntity = paymentsEntity;
                }

            }

        }

        if(!ListUtils.isEmpty(childPaymentList) && childRepresentEntity != null){
            PaymentEntity.ListEntity.PaymentsEntity parent = new PaymentEntity.ListEntity.PaymentsEntity();
            parent.setIdName(childRepresentEntity.getTypeName());
            parent.setIconUrl(childRepresentEntity.getIconUrl());

            // Stays -1 when no child is checked; otherwise it holds the index of the first checked
            // child within childPaymentList.
            int itemPosition = -1;
            PaymentEntity.ListEntity.PaymentsEntity childPayEntity;
            for (int i = 0, size = childPaymentList.size(); i < size; i++) {
                childPayEntity = childPaymentList.get(i);
                if (childPayEntity.isChecked()) {
                    itemPosition = i;
                    break;
                }
            }
            CheckoutPaymentModel paymentModel = new CheckoutPaymentModel();
            paymentModel.isChecked = isChecked;
            paymentModel.isEnable = isEnable;
            paymentModel.mainPaymentEntity = parent;
            paymentModel.itemPaymentList = childPaymentList;
            paymentModel.currentItemPosition = itemPosition;

            // The grouped row takes its representative's source index if that slot exists among
            // the rows. Example: types [1,0,0,2] give rows [A,D] after the loop; the
            // representative is at index 1 and 1 < 2, so the rows become [A,group,D]. For types
            // [0,0] the rows are empty, 0 < 0 fails, and the group is appended.
            int childRepresentIndex = list.indexOf(childRepresentEntity);
            if(childRepresentIndex>=0 && childRepresentIndex < mPaymentList.size()){
                mPaymentList.add(childRepresentIndex, paymentModel);
            }else {
                mPaymentList.add(paymentModel);
            }

        }
    }

    //没有已选中的支付方式时，按默认位置选中
    private void setDefaultPayIndex(List<PaymentEntity.ListEntity.PaymentsEntity> list) {
        if(PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8125, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns without changes when mDefIndex is negative (for example -1) or is not a valid
        // index, so list.get below cannot go out of range.
        if (mDefIndex < 0 || mDefIndex >= ListUtils.size(list)) {
            return;
        }

        // An entity that the server already checked takes priority over the default position.
        for (PaymentEntity.ListEntity.PaymentsEntity entity : list) {
            if (entity.isChecked()) {
                return;
            }
        }
        // This changes the model's own entity, so the check persists beyond this dialog's rows.
        list.get(mDefIndex).setChecked(true);
    }

    final void showDialog(String message) {
        if(PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 8126, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The builder receives 18 dp converted to pixels as the padding on all four sides of the
        // message dialog.
        int padding = CommonUtils.dpToPx(getContext(), 18);
        new CommonDialog.CommonDialogBuilder(getDialogFragment().getActivity())
                .setTitleColor(Color.parseColor("#353535"))
                .setTitleSize(14f)
                .setTitleColor(Color.parseColor("#222222"))
                .setTitle(message)
                .setButtonTextSize()
                .setPadding(padding, padding, padding, padding)
                .setPositiveBold()
                .setPositiveTextColor(Color.parseColor("#ff463c"))
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    // The single acknowledge button only dismisses the message dialog; the payment
                    // dialog stays open.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 8129, new Class[]{DialogInterface.class, int.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dialog.dismiss();
                    }
                }).show2();

    }

    //提交支付方式
    private void submitPaymentType() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is submitted until the adapter reports a selected payment.
        if (ListUtils.isEmpty(mPaymentList) || mPaymentAdapter.getSelectedPayment() == null) {
            return;
        }
        // The logged floor label depends only on whether mDefIndex is -1.
        if(mDefIndex == -1){
            DebugLog.logEventDetailed(getContext(), 2203, 7511, "", "", 0, "floor=支付方式-结算页入口#type=确定");
        }else {
            DebugLog.logEventDetailed(getContext(), 2203, 7511, "", "", 0, "floor=支付方式-提交订单入口#type=确定");
        }
        PaymentEntity.ListEntity.PaymentsEntity checkedEntity = mPaymentAdapter.getSelectedPayment();
        int payId = checkedEntity.getPayId();
        int payType = checkedEntity.getPayType();
        // Every order gets the same payId and payType. A JSONException while building one order's
        // object is logged, and only that order is left out of the array.
        JSONArray array = new JSONArray();
        for (OrdersEntity entity : mOrderList) {
            try {
                JSONObject object = new JSONObject();
                object.put("orderSequenceId", entity.getOrderSequenceId());
                object.put("payId", payId);
                object.put("payType", payType);
                array.put(object);
            } catch (JSONException e) {
                DebugLog.debug(e.getMessage());
            }
        }
        String payInfo = NBSJSONArrayInstrumentation.toString(array);
        // The request carries the presenter's current params plus the serialized payInfo array.
        final BatchPaymentSubmitRequest request = new BatchPaymentSubmitRequest(getDialogFragment().getContext(), getPresenter().getParams(), payInfo);
        request.setShowLoading(true);
        request.asyncRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {
                if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8130, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // On a failed response the dialog stays open. On success, the presenter gets
                // result code 5 with this dialog's position and the error code, and then the
                // dialog closes.
                if (request.checkResponse()) {
                    getPresenter().onDialogResult(null, 5, getPosition(),true, request.getErrorCode() );
                    close();
                }

            }
        });
    }

}
