/*
 * Shows the user's delivery addresses in a list and lets them copy, edit, delete, set as default
 * or pick one, sending each change to the server through request objects whose callbacks take over
 * the result. onCreate reads the current address id and launch flags, then initView wires the
 * views and loadAddresses starts the list request. AddressAdapter binds rows from the shared
 * addresses list and hands row taps to listener objects, which call back into methods such as
 * showEditPopup, showCopyPopup and modifyQuarter. The row menu and the edit, delete and
 * set-default actions all act on the entry at selectedPosition. When the screen was opened from
 * checkout, a chosen or edited address is returned to the caller as the activity result.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Address;
import com.dangdang.request.AddressListRequest;
import com.dangdang.request.DeleteAddressRequest;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.SetDefaultAddressRequest;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * Description: 收货地址列表<br>
 */
@NBSInstrumented
public class DeliveryActivity extends NormalActivity {

    /**
     * When a redirect is registered here, each guarded method returns early with the redirect's
     * result and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    ListView addressListView;
    LottieEmptyView emptyView;
    Button addAddressButton;
    LinearLayout defaultLayout;//设为默认地址布局
    AddressAdapter adapter;
    /**
     * Request code for the add/edit screen. onActivityResult acts only on results that carry this
     * code.
     */
    private final int requestCodeAdd = 1000;
    
    /**
     * Address id passed in by the caller. getView later overwrites it with the first row's id when
     * autoSelectFirst is on.
     */
    String addressId = "";
    /**
     * Id that getView compares with each row's id to decide whether the current-address tag is
     * shown. It starts from ProvinceStore, and a non-empty ADDRESS_ID extra replaces it.
     */
    private String currentAddressId;//本地保存的当前地址ID
    boolean fromCheckout;
    boolean canSelect;
    boolean autoSelectFirst;//自动选择第一条地址
    
    /**
     * Backing list for the adapter and for every position-based lookup, so indexes in
     * selectedPosition and in row listeners refer to this list.
     */
    ArrayList<Address> addresses = new ArrayList<Address>();
    int position = 0;
    /**
     * Must be a valid index into addresses before showEditPopup or editSelectedAddress runs; with
     * -1, showEditPopup does not show the menu.
     */
    int selectedPosition = -1;//操作菜单对应的地址位置，-1为未选择
    PopupWindow editPopup;
    /**
     * Address that finishWithSelection returns to checkout; while it stays null, no result is set
     * on back.
     */
    private Address selectedAddress;
    /**
     * Makes the tip-exposure event log once per activity instance, however many rows carry a tip.
     */
    private boolean modifyTipShown;

    /**
     * One listener instance of each kind is created per activity and shared by the reused edit
     * menu.
     */
    View.OnClickListener deleteClickListener = new DeleteAddressClickListener(this);
    View.OnClickListener editClickListener = new ConfirmSelectClickListener(this);
    View.OnClickListener setDefaultClickListener = new SetDefaultClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing is started before the redirect check, so the early-return path below also ends
        // it, which keeps the start/end calls paired.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 4157, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        // Loads the locally saved current address id first, so that an ADDRESS_ID extra given by
        // the caller can take precedence over it a few lines below.
        ProvinceStore provinceStore = new ProvinceStore(mContext);
        currentAddressId = provinceStore.getSelectedId();
        setContentView(R.layout.activity_delivery);
        //状态栏透明
        StatusBarUtils2.setStatusBarTransparent(this, true);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if(!StringUtils.isEmpty(title)){
            TextView titleView = (TextView)findViewById(R.id.normal_title_name);
            titleView.setText(title);
        }
        // The FROM_CHECKOUT flag decides whether an edit result or a back press hands the address
        // back to the caller instead of only refreshing the list.
        fromCheckout = intent.getBooleanExtra("FROM_CHECKOUT", false);
        addressId = intent.getStringExtra("ADDRESS_ID");
        if(!StringUtils.isEmpty(addressId)) {
            currentAddressId = addressId;
        }
        // IS_CAN_SELECTED controls whether getView attaches a tap-to-select listener to each row.
        canSelect= intent.getBooleanExtra("IS_CAN_SELECTED", false);
        // The adapter is created before initView, which starts the address load.
        adapter = new AddressAdapter();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Finds the list, empty view and add button, attaches the back and add handlers, then starts
     * the first load. It must run after setContentView, because every lookup here reads the
     * inflated layout.
     */
    protected void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4158, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        findViewById(R.id.etv_back).setOnClickListener(new CloseClickListener(this));
        addressListView = (ListView)findViewById(R.id.delivery_content_list);
        emptyView = (LottieEmptyView) findViewById(R.id.address_empty_view);
        addAddressButton = (Button)findViewById(R.id.my_dd_add_address);
        addAddressButton.setOnClickListener(new AddAddressClickListener(this));
        loadAddresses();
    }

    /**
     * 编辑操作菜单对应的地址
     */
    void editSelectedAddress() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4164, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Throws if selectedPosition is still -1 or out of range, so callers must set it from a
        // row first.
        Address address = addresses.get(selectedPosition);
        Intent intent = new Intent(this, DeliveryAddActivity.class);
        intent.putExtra("ADDRESS", address);
        // is_new_added false marks this as an edit of an existing address. The result comes back
        // to onActivityResult under requestCodeAdd.
        intent.putExtra("is_new_added", false);
        intent.putExtra("FROM_CHECKOUT", fromCheckout);
        startActivityForResult(intent, requestCodeAdd);
    }

    /**
     * 长按地址时显示复制弹窗
     */
    void showCopyPopup(View anchor, Address address) {
        if (PatchProxy.proxy(new Object[]{anchor, address}, this, quickRedirect, false, 4160, new Class[]{View.class, Address.class}, Void.TYPE).isSupported) {
            return;
        }

        // A new popup is built on every long press and never reused; the focusable flag and
        // outside touch let a tap elsewhere dismiss it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.address_copy_pop_layout, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, DensityUtils.dip2px(150.0f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        View copyView = contentView.findViewById(R.id.tv_copy);
        copyView.requestFocus();
        copyView.setOnClickListener(new AddressPopupItemClickListener(this, address, popupWindow));
        //显示在条目上方
        popupWindow.showAsDropDown(anchor, (StringUtils.getScreenWidth(mContext) - DensityUtils.dip2px(168.0f)) / 2, -anchor.getHeight() - DensityUtils.dip2px(40.0f));
    }

    /**
     * 确认修改小区
     */
    void modifyQuarter(Address address, AddressAdapter.AddressViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{address, holder}, this, quickRedirect, false, 4163, new Class[]{Address.class, AddressAdapter.AddressViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null address sends nothing; otherwise the whole address is saved through an encrypted
        // request that shows loading and a toast, and the callback receives the holder so the row
        // can be updated.
        if (address == null) {
            return;
        }
        AddressSaveRequest request = new AddressSaveRequest(mContext, address);
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncEncryptRequest(new ModifyAddressCallback(this, request, address, holder));
    }

    /**
     * 拼接用于复制的地址文本
     */
    String buildCopyText(Address address) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address}, this, quickRedirect, false, 4161, new Class[]{Address.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Returns null for a null address. Region parts are joined with no separator and empty
        // ones are skipped: province A, empty city, town B and street C give "ABC". The result is
        // four labelled lines: consignee, phone, region and detail address.
        String text = null;
        StringBuilder region = new StringBuilder();
        if (address != null) {
            if (!StringUtils.isEmpty(address.province)) {
                region.append(address.province);
            }
            if (!StringUtils.isEmpty(address.city)) {
                region.append(address.city);
            }
            if (!StringUtils.isEmpty(address.town)) {
                region.append(address.town);
            }
            if (!StringUtils.isEmpty(address.street)) {
                region.append(address.street);
            }
            text = "收货人:" + address.name + "\n手机号码:" + address.telephone + "\n所在地区:" + region.toString() + "\n详细地址:" + address.detail_address;
        }
        return text;
    }

    void setDefaultAddress(Address address) {
        if (PatchProxy.proxy(new Object[]{address}, this, quickRedirect, false, 4165, new Class[]{Address.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the address id is sent. The callback also receives the full address, together with
        // loading and toast feedback.
        SetDefaultAddressRequest request = new SetDefaultAddressRequest(this, address.id);
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncJsonRequest(new SetDefaultAddressCallback(this, request, address));
    }

    void deleteAddress(Address address) {
        if (PatchProxy.proxy(new Object[]{address}, this, quickRedirect, false, 4166, new Class[]{Address.class}, Void.TYPE).isSupported) {
            return;
        }

        // Unlike the other requests, delete shows no loading indicator, and its callback receives
        // only the id of the removed address.
        DeleteAddressRequest request = new DeleteAddressRequest(this, address.id);
        request.setShowLoading(false);
        request.asyncJsonRequest(new DeliveryResponseCallback(this, request, address.id));
    }

    /**
     * 显示地址操作菜单
     */
    void showEditPopup() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4162, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The menu is inflated once and reused on later calls, and defaultLayout is assigned only
        // here, so it stays null until the first call.
        if (editPopup == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.edit_receive_address_pop_layout, null, false);
            editPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            editPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            editPopup.setOutsideTouchable(false);
            editPopup.setTouchable(true);
            defaultLayout = (LinearLayout) contentView.findViewById(R.id.ll_set_default_address_layout);
            contentView.findViewById(R.id.tv_set_default_address).setOnClickListener(setDefaultClickListener);
            contentView.findViewById(R.id.tv_edit).setOnClickListener(editClickListener);
            contentView.findViewById(R.id.tv_delete).setOnClickListener(deleteClickListener);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogClickListener2(this));
        }
        if (selectedPosition != -1) {
            Address address = addresses.get(selectedPosition);
            //默认地址不再显示"设为默认"
            if (address != null && address.isDefault) {
                defaultLayout.setVisibility(View.GONE);
            } else {
                defaultLayout.setVisibility(View.VISIBLE);
            }
            // The popup covers the whole window and is pinned to the bottom; the add button only
            // supplies the window token.
            editPopup.showAtLocation(addAddressButton, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 加载地址列表
     */
    final void loadAddresses() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4159, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The list request is encrypted, and its response is handled by AddressListLoadCallback,
        // which holds both the activity and the request.
        AddressListRequest request = new AddressListRequest(this);
        AddressListLoadCallback callback = new AddressListLoadCallback(this, request);
        request.asyncEncryptRequest(callback);
    }

    /**
     * 按指定的地址返回
     */
    final void finishWithSelection() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4167, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The result is set only for checkout with an address already chosen. It does not finish
        // the activity, so the caller (onBackPressed) still has to do that.
        if (fromCheckout && selectedAddress != null) {
            Intent intent = new Intent();
            intent.putExtra("ADDRESS", selectedAddress);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Reads the activity's addresses list directly with no copy, so any change to that list must
     * be followed by notifyDataSetChanged to keep the count and rows in step.
     */
    final class AddressAdapter extends BaseAdapter {

        public static ChangeQuickRedirect quickRedirect;
        final DeliveryActivity activity = DeliveryActivity.this;

        AddressAdapter(){

        }

        public final int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4182, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            return addresses.size();
        }

        public final Address getAddress(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 4183, new Class[]{Integer.TYPE}, Address.class);
            if (proxyResult.isSupported) {
                return (Address) proxyResult.result;
            }

            return addresses.get(position);
        }

        public final Object getItem(int position) {
            return getAddress(position);
        }

        /**
         * The row position doubles as the id, so ids are not stable across reloads.
         */
        public final long getItemId(int position) {
            return position;
        }

        public final View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, quickRedirect, false, 4184, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }

            AddressViewHolder holder;
            View view = convertView;
            // Views are inflated and looked up only for a new row; recycled rows reuse the holder
            // stored in the view tag, so each field set below must be set on every bind, or a
            // stale value from another address remains.
            if (view == null) {
                view = LayoutInflater.from(DeliveryActivity.this).inflate(R.layout.dd_delivery_item_layout, null);
                holder = new AddressViewHolder(view);
                holder.defaultAddressTag = (EasyTextView)view.findViewById(R.id.etv_default_address_tag);
                holder.nameView = (TextView)view.findViewById(R.id.item_delivery_name);
                holder.telView = (TextView)view.findViewById(R.id.item_delivery_tel);//收货人手机号
                holder.defaultTagView = (TextView)view.findViewById(R.id.item_delivery_default_tag_text);//默认地址
                holder.tagView = (TextView)view.findViewById(R.id.item_delivery_tag_text);//'家'
                holder.addressView = (TextView)view.findViewById(R.id.item_delivery_address);
                holder.moreView = (ImageView)view.findViewById(R.id.iv_more);
                holder.selectLayout = view.findViewById(R.id.layout_select);
                holder.noticeLayout = view.findViewById(R.id.notice_address_tip_layout);
                holder.streetText = (TextView)view.findViewById(R.id.tv_street_text);
                holder.modifyButton = (TextView)view.findViewById(R.id.tv_sure_modify);
                view.setTag(holder);
            } else {
                holder = (AddressViewHolder)view.getTag();
            }
            Address address = addresses.get(position);
            //收货人姓名
            String name = address.name;
            if(StringUtils.isEmpty(address.name)){
                holder.nameView.setVisibility(View.GONE);
            }else{
                // Names longer than four characters are cut to the first four plus an ellipsis:
                // "ABCDEF" shows as "ABCD…", while "ABCD" shows as is.
                if(TextUtils.isEmpty(name)||name.length() <= 4){
                    holder.nameView.setText(name);
                }else{
                    holder.nameView.setText(name.substring(0,4)+"…");
                }
                holder.nameView.setVisibility(View.VISIBLE);
            }
            // When autoSelectFirst is on, binding row 0 makes that address the current one: it
            // records the id and selectedAddress and saves its region and ids to ProvinceStore
            // together with the customer id.
            if (autoSelectFirst) {
                //自动将第一条地址作为当前地址
                if (0 == position) {
                    addressId = address.id;
                    selectedAddress = address;
                    //保存到本地
                    ProvinceStore store = new ProvinceStore(mContext);
                    store.saveAddress(address.detailAddress, address.province, address.province_id, address.city, address.city_id, address.town, address.town_id, address.street, address.street_id, address.id, DataHelper.getCostomId(mContext));
                }
            } else {
                //标记本地保存的当前地址
                if(StringUtils.isEmpty(currentAddressId)|| !currentAddressId.equals(address.id)){
                    holder.defaultAddressTag.setVisibility(View.GONE);
                }else{
                    holder.defaultAddressTag.setVisibility(View.VISIBLE);
                }
            }
            //是否显示小区变更提示
            if(!StringUtils.isEmpty(address.modifyQuarterId) && !StringUtils.isEmpty(address.modifyTips)){
                if(!modifyTipShown){
                    modifyTipShown = true;
                    AppLogger.logEvent(mContext, getPageID(), 6403);
                }
                ViewUtils.setVisibility(holder.noticeLayout, View.VISIBLE);
                holder.streetText.setText(address.modifyTips);
                holder.modifyButton.setOnClickListener(new QuarterSelectClickListener(this, address, holder));
            }else{
                ViewUtils.setVisibility(holder.noticeLayout, View.GONE);
            }
            //当前为默认地址的标记
            if(address.isDefault) {
                holder.defaultTagView.setVisibility(View.VISIBLE);
            } else {
                holder.defaultTagView.setVisibility(View.GONE);
            }
            holder.tagView.setVisibility(View.VISIBLE);
            // Tag values 1, 2 and 3 map to the company, school and home labels; any other value
            // hides the label.
            switch(address.tag){
                case 1:
                    holder.tagView.setText("公司");
                    break;
                case 2:
                    holder.tagView.setText("学校");
                    break;
                case 3:
                    holder.tagView.setText("家");
                    break;
                default:
                    holder.tagView.setVisibility(View.GONE);
                    break;
            }
            // The more button's listener captures the position, which is later used to pick the
            // address for the edit menu.
            holder.moreView.setOnClickListener(new AddressItemClickListener(this, position));
            // The phone shown is telephonex if it is non-empty, otherwise tele, otherwise an empty
            // string, so the view never shows a null value.
            String tel = address.telephonex;
            if(TextUtils.isEmpty(tel)){
                tel = address.tele;
            }
            if (TextUtils.isEmpty(tel)) {
                tel = "";
            }
            holder.telView.setText(tel);
            if(StringUtils.isEmpty(address.detailAddress)){
                holder.addressView.setVisibility(View.GONE);
            }else {
                holder.addressView.setText(address.detailAddress);
                holder.addressView.setVisibility(View.VISIBLE);
            }
            // A tap-to-select listener is attached only when selection is allowed.
            if(canSelect){
                holder.itemView.setOnClickListener(new SelectAddressClickListener(this, address));
            }
            // A long press leads to the copy popup for this row's address.
            holder.itemView.setOnLongClickListener(new AddressLongClickListener(this, holder, address));
            return view;
        }

        class AddressViewHolder {
            ImageView moreView;//更多
            TextView nameView;//收货人
            TextView telView;//收货人手机号
            TextView tagView;//'家'
            TextView defaultTagView;//当前为默认地址
            TextView addressView;
            /**
             * Root view of the row, set by the constructor. Tap and long-press listeners are
             * attached to it.
             */
            View itemView;
            EasyTextView defaultAddressTag;//本地保存的当前地址
            View selectLayout;//已选择
            View noticeLayout;//小区变更提示
            TextView streetText;
            TextView modifyButton;

            public AddressViewHolder(View view){
                itemView = view;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 4168, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add/edit result matters. From checkout, the returned intent is passed
        // straight back to the caller and the screen closes; otherwise the list is reloaded to
        // show the change.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeAdd) {
            if (fromCheckout) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                loadAddresses();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4169, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Sets the checkout result before the default back handling finishes the activity, so the
        // caller receives it.
        finishWithSelection();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides below only wrap the super call in the monitoring agent's
        // begin/end or start/stop hooks.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
