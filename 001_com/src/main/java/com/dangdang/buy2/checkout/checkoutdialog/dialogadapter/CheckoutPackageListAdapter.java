/*
 * Shows the package list for one order and lets the user choose between splitting it into packages
 * or not, then sends that choice to the server. The constructor reads the list model at its
 * position, and init copies the order id, shipment, pickup cabinet and package info into fields
 * that bindContentView later pushes into the views. getContentView registers mRefreshObserver with
 * the shared boolean cache and close unregisters it; while it is registered, a true value makes
 * updateList re-read the model and refresh the tip, the selection and the list. submitPackageType
 * changes the selection first, sends a ShipmentSubmitRequest, and rolls the selection back on
 * failure. Presenter flag 6 marks the tip as dismissed, and updateDesc keeps it hidden while that
 * flag is set.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.PackageListAdapter;
import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PackageInfoEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.buy2.checkout.provider.CheckoutModelProvider;
import com.dangdang.buy2.checkout.request.ShipmentSubmitRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * @功能 包裹清单
 **/
@NBSInstrumented
public class CheckoutPackageListAdapter extends CheckoutDialogBaseAdapter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView mPackageTv;
    private TextView mNoPackageTv;
    private View mLayout;
    private View mHeaderLayout;
    private EasyTextView etvClose;
    private TextView tvTip;
    /**
     * True only when the shipment's packing type is 1; selectPackageType keeps the two tabs in
     * step with it.
     */
    private boolean isPackaged = false;
    /**
     * When true, updateDesc hides the header tabs and adds top padding to the list.
     */
    private boolean isCompulsionSplitPackage = false;
    /**
     * Controls only whether the close icon of the tip is shown.
     */
    private boolean isShowTip = false;
    private RecyclerView mRecyclerView;
    private PackageListAdapter mAdapter;
    private String mOrderSequenceId;
    private String mPackageDesc;
    private OrdersEntity.ShipmentEntity mShipmentEntity;
    private PickUpCabinet pickUpCabinet;
    /**
     * Null when the order has no package info; it is handed to PackageListAdapter in that state.
     */
    private List<PackageInfoEntity.PackagesEntity> mPackageList;
    private PackageInfoEntity packageInfo;
    private View rlTip;
    /**
     * Only a true value triggers a refresh. The Boolean is unboxed, so this listener expects a
     * non-null value.
     */
    private UserInfoListener<Boolean> mRefreshObserver = new UserInfoListener<Boolean>() {

        @Override
        public void onUserInfoChanged(Boolean isLogin) {
            if (PatchProxy.proxy(new Object[]{isLogin}, this, changeQuickRedirect, false, 8120, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (isLogin) {
                updateList();
            }
        }
    };

    /**
     * init runs before any view exists and only fills fields; the views receive that state later
     * in bindContentView.
     */
    public CheckoutPackageListAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        super(presenter, position);
        CheckoutListModel data = presenter.getListModel(position);
        init(data);
    }

    @Override
    public View getContentView(Context context, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, container}, this, changeQuickRedirect, false, 8110, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Registered here with true and unregistered in close with false, so refreshes arrive only
        // while the dialog is open.
        CheckoutModelProvider.getBooleanCache().registerListener(mRefreshObserver, true);
        View rootView = LayoutInflater.from(context).inflate(R.layout.checkout_dialog_package_list_layout, container, false);
        return rootView;
    }

    @Override
    public void bindContentView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 8111, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.package_list_rv);
        mPackageTv = (TextView) rootView.findViewById(R.id.package_tv);
        etvClose = (EasyTextView) rootView.findViewById(R.id.etv_close);
        rlTip = rootView.findViewById(R.id.rl_tip);
        tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
        mNoPackageTv = (TextView) rootView.findViewById(R.id.no_package_tv);
        mLayout = rootView.findViewById(R.id.package_cl);
        mHeaderLayout = rootView.findViewById(R.id.header_tab_layout);
        // Both tabs, the close text, the shadow and the tip's close icon all route to this
        // adapter's single onClick.
        mPackageTv.setOnClickListener(this);
        mNoPackageTv.setOnClickListener(this);
        rootView.findViewById(R.id.close_tv).setOnClickListener(this);
        rootView.findViewById(R.id.shadow_view).setOnClickListener(this);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_checkout_fragment_divider));
        mRecyclerView.addItemDecoration(divider);
        // The list items also use this listener; their clicks reach onClick and fall through to
        // default unless their id matches one of the cases.
        mAdapter = new PackageListAdapter(mPackageList);
        mAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Both calls touch the views looked up above, so they must come after those lookups.
        updateDesc();
        selectPackageType(isPackaged);
        etvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8112, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.close_tv:
            case R.id.shadow_view:
                // Tapping the close text and tapping the shadow log the same event and then close
                // the dialog the same way.
                DebugLog.logEventDetailed(getContext(), 2202, 7510, "", "", 0, "floor=\u5305\u88f9\u6e05\u5355#type=\u5173\u95ed");
                close();
                break;
            case R.id.package_tv:
                DebugLog.logEventDetailed(getContext(), 2202, 7510, "", "", 0, "floor=\u5305\u88f9\u6e05\u5355#type=\u5206\u5305\u88f9");
                // Tapping the tab that is already selected does nothing, because submitPackageType
                // returns when the value is unchanged.
                submitPackageType(true);
                break;
            case R.id.no_package_tv:
                DebugLog.logEventDetailed(getContext(), 2202, 7510, "", "", 0, "floor=\u5305\u88f9\u6e05\u5355#type=\u4e0d\u5206\u5305\u88f9");
                submitPackageType(false);
                break;
            case R.id.etv_close:
                // Setting flag 6 is what keeps updateDesc from showing the tip again on later
                // refreshes of this dialog.
                getPresenter().setFlag(6);
                rlTip.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8113, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener is removed before the base close so that a late cache change cannot refresh
        // views that are being torn down.
        CheckoutModelProvider.getBooleanCache().registerListener(mRefreshObserver, false);
        super.close();
    }

    private void init(CheckoutListModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8114, new Class[]{CheckoutListModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the model or its order is missing, the method returns early and the fields are left
        // unchanged: on the first call that means the defaults (false and null), and during an
        // updateList refresh it means the previous values.
        if (data == null) {
            return;
        }
        OrdersEntity ordersEntity = data.getProductOrder();
        if (ordersEntity == null) {
            return;
        }
        mOrderSequenceId = ordersEntity.getOrderSequenceId();
        mShipmentEntity = ordersEntity.getShipment();
        pickUpCabinet = ordersEntity.getPickUpCabinet();
        // Packing type 1 counts as packaged; any other value, or a missing shipment, counts as not
        // packaged.
        isPackaged = mShipmentEntity != null && mShipmentEntity.getPackingType() == 1;
        packageInfo = ordersEntity.getPackageInfo();
        // Without package info, the description, tip flag, list and split flag are cleared.
        if (packageInfo != null) {
            mPackageDesc = packageInfo.getPackageDetailDesc();
            isShowTip = packageInfo.isPackageCanClose();
            mPackageList = packageInfo.getPackages();
            isCompulsionSplitPackage = packageInfo.isCompulsionSplitPackage();
        } else {
            mPackageDesc = null;
            isShowTip = false;
            mPackageList = null;
            isCompulsionSplitPackage = false;
        }
    }

    private void updateDesc() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: with an empty description the tip is hidden; with a non-empty one the tip shows
        // unless flag 6 is set, and in both of those cases the list moves below the tip text.
        if (CommonUtils.isEmptyString(mPackageDesc)) {
            rlTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(mPackageDesc);
            if (!getPresenter().isFlag(6)) {
                rlTip.setVisibility(View.VISIBLE);
            } else {
                rlTip.setVisibility(View.GONE);
            }
            // The parent of mLayout must be a RelativeLayout for this cast. Setting the BELOW rule
            // again on a refresh replaces it rather than adding a second one.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayout.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, tvTip.getId());
            mLayout.setLayoutParams(params);
        }
        if (isShowTip) {
            etvClose.setVisibility(View.VISIBLE);
        } else {
            etvClose.setVisibility(View.GONE);
        }
        // Under a compulsory split, the tabs are hidden and the list gets 12dp of top padding in
        // their place; otherwise the tabs show and the top padding is 0. The sides get 9dp in both
        // cases.
        if (isCompulsionSplitPackage) {
            int dp9 = CommonUtils.dpToPx(getContext(), 9);
            int dp12 = CommonUtils.dpToPx(getContext(), 12);
            mHeaderLayout.setVisibility(View.GONE);
            mRecyclerView.setPadding(dp9, dp12, dp9, 0);
        } else {
            int dp9 = CommonUtils.dpToPx(getContext(), 9);
            mHeaderLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setPadding(dp9, 0, dp9, 0);
        }
    }

    private void selectPackageType(boolean packaged) {
        if (PatchProxy.proxy(new Object[]{packaged ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8116, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly one of the two tabs is selected at any time.
        mPackageTv.setSelected(packaged);
        mNoPackageTv.setSelected(!packaged);
    }

    private void submitPackageType(boolean packaged) {
        if (PatchProxy.proxy(new Object[]{packaged ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8117, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // This guard ensures that packaged differs from the previous isPackaged, and the rollbacks
        // below rely on that.
        if (packaged == isPackaged)
            return;
        // State and selection change at once. They are restored if the request fails, or if it
        // is never sent for lack of a shipment entity.
        isPackaged = packaged;
        selectPackageType(isPackaged);
        if (mShipmentEntity != null) {
            // The request encodes the choice as "1" for packaged and "2" for not packaged.
            String packagingType = isPackaged ? "1" : "2";
            String deliveryType = String.valueOf(mShipmentEntity.getShipType());
            String deliveryTimeType = String.valueOf(mShipmentEntity.getShipDateType());
            String pickUpId = String.valueOf(mShipmentEntity.getPickUpId());
            String pickUpTownId = String.valueOf(mShipmentEntity.getPickUpTownId());
            String pickType = "";
            String cabinetId = null;
            if (pickUpCabinet != null) {
                List<PickUpCabinet.CabinetsEntity> cabinets = pickUpCabinet.getCabinetsEntityList();
                if (!ListUtils.isEmpty(cabinets)) {
                    // The loop does not stop early, so if several cabinets are checked the last
                    // one wins; if none is checked, cabinetId stays null.
                    for (int i = 0; i < cabinets.size(); i++) {
                        PickUpCabinet.CabinetsEntity cabinetsEntity = cabinets.get(i);
                        if (cabinetsEntity != null && cabinetsEntity.getIsChecked() == 1) {
                            cabinetId = cabinetsEntity.getCabinetCode();
                        }
                    }
                }
            }
            // The common parameters come from the presenter, and the pickup, delivery date and
            // ship type values come from the shipment as it was loaded by init.
            final ShipmentSubmitRequest request = new ShipmentSubmitRequest(getContext(), getPresenter().getParams(),
                    mOrderSequenceId, deliveryType, deliveryTimeType, packagingType, pickUpId, pickUpTownId, pickType, "", cabinetId);
            request.setShowLoading(true);
            request.asyncRequest(new ApiRequest.RequestCallback2() {
                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8119, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The presenter hears back only on a successful response; a failed one restores
                    // the previous selection.
                    if (request.checkResponse()) {
                        getPresenter().onDialogResult(null, 6, getPosition(), true, request.getErrorCode());
                    } else {
                        // Because the guard above makes packaged differ from the old state,
                        // !packaged is exactly the state before the tap.
                        isPackaged = !packaged;
                        selectPackageType(isPackaged);
                    }
                }
            });
        } else {
            isPackaged = !packaged;
            selectPackageType(isPackaged);
        }
    }

    /**
     * Package-private and called from mRefreshObserver, it rebuilds the fields from the
     * presenter's current model and reapplies them to the views. Without a presenter, only the
     * list is refreshed, using the current mPackageList.
     */
    final void updateList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getPresenter() != null) {
            CheckoutListModel data = getPresenter().getListModel(getPosition());
            init(data);
            updateDesc();
            selectPackageType(isPackaged);
        }
        // mAdapter is null until bindContentView has run, so a refresh that comes earlier updates
        // only the fields.
        if (mAdapter != null) {
            mAdapter.setPackages(mPackageList);
        }
    }
}
