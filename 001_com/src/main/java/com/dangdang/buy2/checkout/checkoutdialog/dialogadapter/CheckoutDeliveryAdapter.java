/*
 * Drives the checkout delivery dialog: it loads delivery options for one order, shows them in a
 * way fragment, can open a time fragment for a chosen option, and submits each choice to the
 * server. getContentView must run first, because it stores the context that the requests,
 * LocationPrefs and getActivity need; bindContentView then starts the first load. The fetch
 * request in operate is shared with the fetch callback and feeds both fragments. mCurrentShipType
 * and isNeedRefresh carry the user's choices into each submission and into the close paths.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryTimeFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryWayFragment;
import com.dangdang.buy2.checkout.request.ShipmentRequest;
import com.dangdang.buy2.checkout.request.ShipmentSubmitRequest;
import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class CheckoutDeliveryAdapter extends CheckoutDialogBaseAdapter implements DeliveryTimeFragment.TimeSelectListener
        , DeliveryWayFragment.OnDeliveryWayListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes true after any successful submission and is never reset; the close paths then ask
     * the presenter to refresh the checkout list.
     */
    boolean isNeedRefresh;
    private Context mContext;
    CheckoutContract.Presenter<CheckoutListModel> mPresenter;
    int mPosition;
    /**
     * Ship type id sent with every submission. It is filled from the first selected model after a
     * fetch or from a tapped option, and is null until one of these happens.
     */
    private String mCurrentShipType;
    int mDataType;
    /**
     * Only set for list models of data type 3 or 4 that carry a product order; otherwise requests
     * get a null order id.
     */
    String mOrderId;

    public CheckoutDeliveryAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        super(presenter, position);
        mPresenter = presenter;
        mPosition = position;
        // The presenter must be non-null here; if the model at this position is null, data type
        // stays 0 and no order id is read.
        CheckoutListModel checkoutListModel = presenter.getListModel(position);
        if (checkoutListModel != null) {
            mDataType = checkoutListModel.getDataType();
            if (checkoutListModel.getDataType() == 3 || checkoutListModel.getDataType() == 4) {
                OrdersEntity order = checkoutListModel.getProductOrder();
                if (order != null) {
                    mOrderId = order.getOrderSequenceId();
                }
            }
        }
    }

    @Override
    public View getContentView(Context context, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, 8028, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        mContext = context;
        return LayoutInflater.from(context).inflate(R.layout.checkout_dialog_delivery_layout, viewGroup, false);
    }


    @Override
    public void bindContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8029, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cancel view closes the dialog; the first load then either uses data handed in
        // through the bundle or fetches it.
        view.findViewById(R.id.view_cancel).setOnClickListener(new CheckoutDeliveryAdapter$1(this));
        String orderID = mOrderId;
        getDeliveryData(orderID);
    }

    /**
     * Fetch request reused for every reload. It also holds the fetched delivery models, the
     * freight rule URL and the default pick-up cabinet code that the fragments and submissions
     * read.
     */
    ShipmentRequest operate;

    /**
     * 根据order id等参数获取对应的配送方式数据。
     */
    @SuppressWarnings("unchecked") final void getDeliveryData(String orderID) {
        if (PatchProxy.proxy(new Object[]{orderID}, this, changeQuickRedirect, false, 8030, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Created once, so the orderID argument only takes effect on the first call.
        if (operate == null) {
            operate = new ShipmentRequest(mContext, getPresenter().getParams(), orderID);
        }
        Bundle bundle = getBundle();
        ArrayList<CheckoutDeliveryModel> list = null;
        String ruleId = null;
        if (bundle != null) {
            list = (ArrayList<CheckoutDeliveryModel>) bundle.getSerializable("DELIVERY_DATA");
            ruleId = bundle.getString("DELIVERY_RULE");
        }
        // Preloaded options in the bundle skip the network. The bundle is cleared afterwards, so
        // the reload after a submission fetches fresh data instead of reusing this copy.
        if (list != null && list.size() > 0) {
            operate.deliveryModels = list;
            operate.freightRuleUrl = ruleId;
            setCurShipType();
            toDeliveryWayFragment();
            bundle.clear();
            return;
        }
        // The loading indicator is on but the error toast is off, so a failed fetch leaves the
        // screen as it is.
        operate.setShowLoading(true);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new CheckoutDeliveryAdapter$2(this));
    }


    final void setCurShipType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Takes the first model flagged as selected. For example, with options A (not selected)
        // and B and C (both selected), the ship type becomes B's id. If none is selected, the
        // previous value is kept.
        if (operate != null && operate.deliveryModels != null && operate.deliveryModels.size() > 0) {
            for (int i = 0; i < operate.deliveryModels.size(); i++) {
                CheckoutDeliveryModel model = operate.deliveryModels.get(i);
                if (model != null && model.isSelected) {
                    mCurrentShipType = model.shipTypeId;
                    return;
                }
            }
        }
    }

    private void switchFragment(NormalFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 8032, new Class[]{NormalFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragment == null) {
            return;
        }
        // Replaces whatever the container shows, under the tag PICK_UP, and pushes the change onto
        // the back stack. Any exception is only printed, so a failed switch leaves the old
        // fragment showing.
        try {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.fl_fragment_container, fragment, "PICK_UP")
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 配送方式时间选择框
     */
    private DeliveryTimeFragment deliveryTimeFragment;

    /**
     * Delivery way框架
     */
    DeliveryWayFragment deliveryWayFragment;


    private void toDeliveryTimeFragment(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8033, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The same fragment instance is reused and only its data is replaced. The position must be
        // a valid index into operate.deliveryModels.
        if (deliveryTimeFragment == null) {
            deliveryTimeFragment = DeliveryTimeFragment.newInstance(operate.deliveryModels.get(position).reserveDeliveryInfoList);
            deliveryTimeFragment.setTimeSelectListener(this);
        } else {
            deliveryTimeFragment.updateDeliveryInfos(operate.deliveryModels.get(position).reserveDeliveryInfoList);
        }
        switchFragment(deliveryTimeFragment);
    }

    final void toDeliveryWayFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs operate with its delivery models already set; on later calls the same fragment
        // instance is kept and only its data is replaced.
        if (deliveryWayFragment == null) {
            deliveryWayFragment = DeliveryWayFragment.newInstance(operate.deliveryModels, operate.freightRuleUrl, getPresenter().getParams());
            deliveryWayFragment.setOnDeliveryWayListener(this);
        } else {
            deliveryWayFragment.updateData(operate.deliveryModels, operate.freightRuleUrl);
        }
        switchFragment(deliveryWayFragment);
    }

    @Override
    public void toBespeakTimeFragment(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8035, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        toDeliveryTimeFragment(position);
    }

    /**
     * 保存配送方式返回的数据
     */
    @Override
    public void onSaveData(String shipType, String shipPageType, String pickupCode, String townId, String startTime, String endTime, String takeAtTownId) {
        if (PatchProxy.proxy(new Object[]{shipType, shipPageType, pickupCode, townId, startTime, endTime, takeAtTownId}, this, changeQuickRedirect, false, 8036, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // needClose is true here, so a successful save closes the dialog instead of reloading the
        // options.
        saveDataToServer(true, shipType, shipPageType, pickupCode, townId, startTime, endTime, takeAtTownId);
    }

    @Override
    public void onDeliveryWayClick(CheckoutDeliveryModel checkoutDeliveryModel) {
        if (PatchProxy.proxy(new Object[]{checkoutDeliveryModel}, this, changeQuickRedirect, false, 8037, new Class[]{CheckoutDeliveryModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (checkoutDeliveryModel == null) {
            return;
        }
        // Updated before submitting because saveDataToServer reads mCurrentShipType into the
        // request; the town id comes from the stored location.
        mCurrentShipType = checkoutDeliveryModel.shipTypeId;
        saveDataToServer(false, "", checkoutDeliveryModel.shipPageType, "", LocationPrefs.getTownIdOf(mContext), "", "", "");
    }

    @Override
    public void onClickDeliveryDayType(String dayType) {
        if (PatchProxy.proxy(new Object[]{dayType}, this, changeQuickRedirect, false, 8038, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The day type travels in the shipType slot with every other field empty; the dialog stays
        // open and reloads on success.
        saveDataToServer(false, dayType, "", "", "", "", "", "");
    }

    @Override
    public void onCloseWayFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same close behaviour as the cancel button, without the click log.
        if (isNeedRefresh && mPresenter != null) {
            mPresenter.onDialogResult(null, mDataType, mPosition, true, 0);
        }
        closeDialog();
    }

    @Override
    public void timeCompleted(CheckoutDeliveryModel.ReserveDeliveryInfo reserveDeliveryInfo, String startTime, String endTime) {
        if (PatchProxy.proxy(new Object[]{reserveDeliveryInfo, startTime, endTime}, this, changeQuickRedirect, false, 8040, new Class[]{CheckoutDeliveryModel.ReserveDeliveryInfo.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the chosen time range is sent. Success reloads the options, and the fetch callback
        // then returns to the way fragment because the time fragment is the one showing.
        saveDataToServer(false, "", "", "", "", startTime, endTime, "");
    }

    @Override
    public void onCloseTimeFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Going back from the time picker rebuilds the way fragment from the last fetched data,
        // with no new request.
        toDeliveryWayFragment();
    }


    /**
     * 提交所选的配送方式，成功后关闭弹框或重新获取配送数据
     */
    private void saveDataToServer(final boolean needClose, String shipType, String shipPageType, String pickupCode, String townId, String startTime, String endTime, String takeAtTownId) {
        if (PatchProxy.proxy(new Object[]{needClose ? (byte) 1 : (byte) 0, shipType, shipPageType, pickupCode, townId, startTime, endTime, takeAtTownId}, this, changeQuickRedirect, false, 8042, new Class[]{Boolean.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new request is built for each submission and carries the current ship type, which is
        // still null if no type has been selected or fetched yet.
        final ShipmentSubmitRequest saveOperate = new ShipmentSubmitRequest(mContext, getPresenter().getParams(), mOrderId, mCurrentShipType, shipType, shipPageType, pickupCode, townId, startTime, endTime, takeAtTownId);
        saveOperate.setShowLoading(true);
        // Unlike the fetch, errors are shown as a toast; a failed submission leaves isNeedRefresh
        // and the screen unchanged.
        saveOperate.setShowToast(true);
        if (operate != null) {
            // The default pick-up cabinet code comes from the last fetch, when there is one.
            saveOperate.setDefaultPickUpCode(operate.pickUpCabinetCode);
        }
        saveOperate.asyncRequest(new CheckoutDeliveryAdapter$3(this, saveOperate, needClose));
    }

}
