/*
 * Screen for creating or editing one delivery address: receiver name, phone, region (province,
 * city, town, street), detail text, zip code, a tag and a default flag. onCreate reads the Intent
 * extras and starts silent requests for zip-code provinces and address tips. It binds the views,
 * then fills the form either at once or after loading the address by id. Every input path (region
 * picker, map after location, contact pick, pasted text) writes into the single shared `address`
 * object, and updateAddressViews redraws the region line, toggles the zip row and asks for street
 * data. Saving checks the fields in a fixed order and sends an AddressSaveRequest, whose callback
 * classes receive the result. Nearly every method first asks PatchProxy.proxy and skips its own
 * body when the call is reported as supported.
 */
package com.dangdang.buy2.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.address.fragment.NewPickAddressContainerDialogFragment;
import com.dangdang.buy2.address.fragment.PasteAddressDialog;
import com.dangdang.buy2.address.listener.SelectCompletedListener;
import com.dangdang.buy2.address.request.AddressTipRequest;
import com.dangdang.buy2.address.request.ZipcodeCityListRequest;
import com.dangdang.buy2.address.request.ZipcodeListRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.buy2.location.model.AddressInfo;
import com.dangdang.buy2.service.LocationService;
import com.dangdang.buy2.widget.PasteAddressView;
import com.dangdang.business.mixpage.keyboard.KeyboardHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Address;
import com.dangdang.model.AddressTipModel;
import com.dangdang.model.SimilarAddress;
import com.dangdang.request.AddressSaveResponse;
import com.dangdang.request.AddressFindRequest;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.SimilarAddressRequest;
import com.dangdang.utils.PermissionUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收货地址新增与编辑页面
 */
@NBSInstrumented
public class DeliveryAddActivity extends NormalActivity implements View.OnClickListener, SelectCompletedListener, TraceListener,
        LocationService.LocationCallback, PasteAddressView.OnAddressActionListener {

    /**
     * Static value passed to every PatchProxy.proxy call in this class; each guarded method
     * returns early, or returns the proxied result, when that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The one model the page edits. It is null until taken from the Intent or created by fillForm,
     * and form fields and region choices are written into it before it is sent to the server and
     * returned in the result Intent.
     */
    Address address;//页面资料
    EditText nameEdit;//收件人
    EditText phoneEdit;//手机号码
    EditText detailAddressEdit;//详细地址
    EditText zipCodeEdit;//邮政编码
    TextView fiveLevelAddressText;//省市区信息
    TextView saveButton;//保存按钮
    Switch defaultSwitch;// 默认地址开关

    private TextView streetText;//街道
    private TextView sureModifyView;//确认修改
    private TextView homeTagView;//家
    private TextView companyTagView;//公司
    private TextView schoolTagView;//学校
    private KeyboardHelper locationHelper;
    private NestedScrollView scrollView;
    PasteAddressView pasteAddressView;//输入地址外边框
    /**
     * Becomes true after the first scrollToPasteTip run that has a known keyboard height, so the
     * adjustment happens at most once; later calls do nothing.
     */
    private boolean scrollDone;//滚动完毕
    /**
     * Read by scrollToPasteTip to work out the visible height above the keyboard; while it is 0 no
     * scroll is attempted.
     */
    int keyboardHeight;//键盘高度
    LinearLayout contentLayout;
    /**
     * Read from KvStore key "address_recognize_ab_android" (default false) before initView runs,
     * because reloadContent inside initView combines it with isNewAdded to show or hide the paste
     * box.
     */
    boolean addressRecognizeEnabled;
    SimilarPlaceAdapter similarPlaceAdapter;
    LinearLayout similarPlaceContainer;
    RecyclerView recyclerView;
    View blankView;
    View pasteTipLayout;
    /**
     * Text highlighted in red inside each similar-place name by SimilarPlaceAdapter; empty or null
     * means no highlight.
     */
    String searchKeyword;
    private RelativeLayout fiveLevelLayout;//省市区去的容器
    LinearLayout zipCodeLayout;//邮编
    List<AddressTipModel> addressTips;//辅助地址
    List<AddressTipModel> pendingTips;
    View noticeTipLayout;
    Toast toast;
    boolean isNewAdded;
    /**
     * Province ids whose addresses need a zip code; updateAddressViews checks the selected
     * province id against it, and while it is null the zip row is always hidden.
     */
    List<String> zipRequiredProvinces;
    /**
     * Set only by updateAddressViews; both save paths combine it with address.isChina and
     * specialArea == 0 before insisting on a non-empty zip.
     */
    boolean zipRequired;
    boolean isEditing;//是否处于编辑框编辑状态
    /**
     * From the "FROM_CHECKOUT" extra; it changes the save button label and makes finishWithAddress
     * also store the address in ProvinceStore.
     */
    boolean fromCheckout;//是否是结算页面新增或者编辑地址
    /**
     * Written by the three tag clicks in onClick and copied into address.tag on save; 0 means no
     * tag is chosen.
     */
    int addressTag = 0;//1公司，2学校，3家
    /**
     * While false the back key keeps its default behaviour; when true onKeyDown shows the
     * unsaved-changes dialog instead.
     */
    boolean confirmExit = false;
    boolean initialLoad = true;
    /**
     * Cleared just before the map result writes text into detailAddressEdit.
     */
    boolean suppressAutoFill = true;
    boolean addressLoading;//地址加载中

    /**
     * One watcher shared by the name, phone, region and zip fields; the detail field gets its own
     * watcher below.
     */
    private TextWatcher generalTextWatcher = new FieldClearTextWatcher(this);
    private TextWatcher detailTextWatcher = new SearchTextWatcher2(this);
    /**
     * Bound elsewhere; onLocationFound and onLocationFailed both unbind it once a location result
     * arrives.
     */
    ServiceConnection locationServiceConnection = new LocationServiceConnection(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // When the patched call is supported, the create-end trace is still recorded before
        // returning so the tracing pair stays balanced.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4189, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Page id that getPageID later supplies to every AppLogger.logEvent call on this screen.
        setPageId(1032);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        setContentView(R.layout.activity_delivery_add);
        // Must be set before initView, because reloadContent, called from initView, reads it.
        addressRecognizeEnabled = KvStore.getInstance().getBoolean("address_recognize_ab_android", false);
        // Starts the zip-code province request early, so it runs alongside the rest of setup.
        newerGuide();
        Intent intent = getIntent();
        // A missing "ADDRESS" extra leaves address null; fillForm then creates an empty Address
        // for a new entry.
        if (intent.getSerializableExtra("ADDRESS") != null) {
            address = (Address) intent.getSerializableExtra("ADDRESS");
        }
        fromCheckout = intent.getBooleanExtra("FROM_CHECKOUT", false);
        // Picks both the page title below and, through reloadContent, whether the paste box is
        // shown.
        isNewAdded = intent.getBooleanExtra("is_new_added", false);
        TextView headTitle = (TextView) findViewById(R.id.normal_title_name);
        headTitle.setTextColor(0xff000000);
        headTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        headTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        // Runs after fromCheckout and isNewAdded are read, since it sets the save label and the
        // paste box visibility from them.
        initView();
        if (isNewAdded) {
            headTitle.setText(getString(R.string.five_level_delivery_add_title));
        } else {
            headTitle.setText(getString(R.string.delivery_title_manage));
        }
        findViewById(R.id.title_divider).setBackgroundColor(Color.parseColor("#dcdcdc"));
        // A new address, or one without an id, is filled at once. Otherwise the form depends on
        // AddressFindRequest, whose response goes to DeliveryAddCallback.
        if (address == null || StringUtils.isEmpty(address.id)) {
            fillForm();
        } else {
            // 获取地址请求
            AddressFindRequest request = new AddressFindRequest(mContext, false);
            request.setAddressId(address.id);
            request.setShowLoading(true);
            request.setShowToast(true);
            request.asyncJsonRequest(new DeliveryAddCallback(this, request));
        }

        findViewById(R.id.normal_title_back).setOnClickListener(new BackClickListener5(this));
        // Silent request for name and phone suggestions used by the tip popup.
        getZipCodeAddressText();//地址辅助


        NBSAppInstrumentation.activityCreateEndIns();

    }

    /**
     * 获取地址辅助
     */
    private void getZipCodeAddressText() {
        // Sends AddressTipRequest with no loading spinner and no toast, so a failure stays
        // invisible; AddressDataCallback handles the reply.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4190, new Class[0], Void.TYPE).isSupported) {
            AddressTipRequest request = new AddressTipRequest(mContext);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(
                    new AddressDataCallback(this, request));
        }
    }

    /**
     * 是否需要邮编
     */
    private void newerGuide() {
        // Only starts a silent ZipcodeCityListRequest; the reply goes to ZipCodeCheckCallback.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4191, new Class[0], Void.TYPE).isSupported) {
            ZipcodeCityListRequest request = new ZipcodeCityListRequest(mContext);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(
                    new ZipCodeCheckCallback(this, request));
        }
    }

    /**
     * 初始化页面view控件
     */
    private void initView() {
        // Finds and wires every view once. It must run before fillForm, because fillForm writes
        // into these fields and relies on the tag views' click handlers.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4195, new Class[0], Void.TYPE).isSupported) {
            blankView = findViewById(R.id.view_blank);//空布局
            scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
            pasteAddressView = (PasteAddressView) findViewById(R.id.paste_address_view);//输入地址
            pasteAddressView.setListener(this);
            similarPlaceContainer = (LinearLayout) findViewById(R.id.ll_similar_place_container);//地址选择
            contentLayout = (LinearLayout) findViewById(R.id.ll_content_layout);
            recyclerView = (RecyclerView)
                    findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            nameEdit = (EditText) findViewById(R.id.delivery_name);
            phoneEdit = (EditText) findViewById(R.id.delivery_mb_tel);
            View locationView = findViewById(R.id.tv_location);
            locationView.setOnClickListener(this);
            // The "locate me" entry is shown only when KvStore flag "address_auto_location" is
            // true; it defaults to hidden.
            boolean enabledAutoLocation = KvStore.getInstance().getBoolean("address_auto_location", false);
            if (enabledAutoLocation) {
                ViewUtils.show(locationView);
            } else {
                ViewUtils.hide(locationView);
            }
            detailAddressEdit = (EditText) findViewById(R.id.delivery_detail_address);
            detailAddressEdit.setOnClickListener(this);
            // The detail field gets a click listener (onClick cancels any pending toast) and a
            // separate focus listener.
            detailAddressEdit.setOnFocusChangeListener(new AddressFocusListener(this));
            zipCodeEdit = (EditText) findViewById(R.id.delivery_zip_code);
            fiveLevelAddressText = (TextView) findViewById(R.id.tv_five_level_add_address_content);
            fiveLevelLayout = (RelativeLayout) findViewById(R.id.rl_address_five_level);
            fiveLevelLayout.setOnClickListener(this);
            homeTagView = (TextView) findViewById(R.id.delivery_tag_home);
            companyTagView = (TextView) findViewById(R.id.delivery_tag_company);
            schoolTagView = (TextView) findViewById(R.id.delivery_tag_school);
            homeTagView.setOnClickListener(this);
            companyTagView.setOnClickListener(this);
            schoolTagView.setOnClickListener(this);
            //手动选择联系人
            View selectContact = findViewById(R.id.iv_select_contact);
            selectContact.setOnClickListener(this);
            saveButton = (TextView) findViewById(R.id.btn_five_level_delivery_save_address);
            saveButton.setOnClickListener(this);
            // Label depends on fromCheckout: "保存并使用" when called from checkout, otherwise "保存".
            if (fromCheckout) {
                saveButton.setText("保存并使用");
            } else {
                saveButton.setText("保存");
            }
            defaultSwitch = (Switch) findViewById(R.id.switch_btn);
            zipCodeLayout = (LinearLayout) findViewById(R.id.zip_code_layout);
            // Watchers are attached before any form filling, so the setText calls in fillForm and
            // onActivityResult also trigger them.
            nameEdit.addTextChangedListener(generalTextWatcher);
            phoneEdit.addTextChangedListener(generalTextWatcher);
            fiveLevelAddressText.addTextChangedListener(generalTextWatcher);
            detailAddressEdit.addTextChangedListener(detailTextWatcher);
            zipCodeEdit.addTextChangedListener(generalTextWatcher);
            noticeTipLayout = findViewById(R.id.notice_address_tip_layout);
            streetText = (TextView) findViewById(R.id.tv_street_text);
            sureModifyView = (TextView) findViewById(R.id.tv_sure_modify);
            locationHelper = new KeyboardHelper();
            // Attaches the keyboard helper to this activity; onDestroy detaches it.
            locationHelper.attach(this).setListener(new MixPageStateCallback(this));
            pasteTipLayout = findViewById(R.id.rl_paste_tip_layout);
            findViewById(R.id.etv_close_tip).setOnClickListener(new ExtraViewClickListener(this));
            // Decides the paste box visibility now that pasteAddressView has been found.
            reloadContent();
            // Name and phone each get their own focus and click listeners in addition to the
            // shared text watcher.
            nameEdit.setOnFocusChangeListener(new FirstFieldFocusListener(this));
            phoneEdit.setOnFocusChangeListener(new SecondFieldFocusListener(this));
            nameEdit.setOnClickListener(new FirstFieldClearClickListener(this));
            phoneEdit.setOnClickListener(new SecondFieldClearClickListener(this));

        }

    }

    /**
     * 新增地址且开启地址识别时显示粘贴地址输入框
     */
    private void reloadContent() {
        // Shows the paste-address box only for a new address with recognition enabled. For
        // example, isNewAdded true with the flag false hides it, and so does editing an existing
        // address.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isNewAdded && addressRecognizeEnabled) {
            ViewUtils.show(pasteAddressView);
        } else {
            ViewUtils.hide(pasteAddressView);
        }
    }

    /**
     * 弹出辅助地址（姓名、手机号）选择框
     */
    void showAddressTipPopup(View anchor, boolean showName, List<AddressTipModel> tips) {
        // The boolean goes to the proxy as byte 1 or 0. A null or empty tip list returns before
        // anything is inflated, so no empty popup appears.
        if (PatchProxy.proxy(new Object[]{anchor, showName ? (byte) 1 : (byte) 0, tips}, this, changeQuickRedirect, false, 4222, new Class[]{View.class, Boolean.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(tips)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.address_info_pop_layout, null, false);
        // Popup is 268dp wide and wraps its height; setOutsideTouchable lets a touch outside close
        // it.
        PopupWindow popupWindow = new PopupWindow(contentView, DensityUtils.dp2px(268f), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        LinearLayout container = (LinearLayout) contentView.findViewById(R.id.ll_container);
        for (int i = 0; i < tips.size(); i++) {
            AddressTipModel tip = tips.get(i);
            if (tip != null) {
                View itemView = inflater.inflate(R.layout.address_info_pop_item_layout, container, false);
                TextView nameView = (TextView) itemView.findViewById(R.id.tv_name);
                TextView phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
                // With showName and a non-empty name a row reads "name，mobile"; otherwise the name
                // view is hidden and only the mobile shows.
                if (showName && !StringUtils.isEmpty(tip.name)) {
                    ViewUtils.show(nameView);
                    nameView.setText(tip.name);
                    phoneView.setText("，" + tip.mobile);
                } else {
                    ViewUtils.hide(nameView);
                    phoneView.setText(tip.mobile);
                }
                container.addView(itemView);
                // A divider goes after every row index except the last, so three tips give three
                // rows and two 238dp by 0.5dp dividers.
                if (i != tips.size() - 1) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    divider.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(238f), DensityUtils.dp2px(0.5f)));
                    container.addView(divider);
                }
                // Each row gets its own listener holding the tip, the mode and the popup, so a
                // choice can fill the field and close this popup.
                itemView.setOnClickListener(new AddressTipClickListener(this, showName, tip, popupWindow));
            }
        }
        // Drops the popup below the anchor, shifted 12dp left and 23dp up.
        popupWindow.showAsDropDown(anchor, DensityUtils.dp2px(-12f), DensityUtils.dp2px(-23f));
    }

    /**
     * 保存成功后带回地址并关闭页面
     */
    void finishWithAddress(String addressId, String detailAddress) {
        // Precondition: address is non-null. An id already on the address takes precedence over
        // the one passed in, so an edit keeps its original id.
        if (PatchProxy.proxy(new Object[]{addressId, detailAddress}, this, changeQuickRedirect, false, 4201, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(address.id)) {
            addressId = address.id;
        }
        // Only the checkout flow stores the address in ProvinceStore with the current user id, and
        // it also copies the detail text into address.detailAddress.
        if (fromCheckout) {
            address.detailAddress = detailAddress;
            new ProvinceStore(mContext).saveAddress(detailAddress, address.province, address.province_id, address.city,
                    address.city_id, address.town, address.town_id, address.street, address.street_id, addressId,
                    LoginHelper.getUserId(mContext));
        }
        // The returned Address carries the final id under "ADDRESS" with RESULT_OK, and the page
        // closes.
        address.id = addressId;
        Intent intent = new Intent();
        intent.putExtra("ADDRESS", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 查询相似地址
     */
    void searchSimilarAddress(String keyword) {
        // Builds a SimilarAddressRequest for the keyword without a loading spinner.
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4203, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        SimilarAddressRequest request = new SimilarAddressRequest(mContext, keyword);
        request.setShowLoading(false);
        // When an address exists, its province, city, town and street ids narrow the search;
        // street_id is sent as quarterId.
        if (address != null) {
            request.provinceId = address.province_id;
            request.cityId = address.city_id;
            request.townId = address.town_id;
            request.quarterId = address.street_id;
        }
        // Sent encrypted; SimilarAddressCallback receives the candidate list.
        request.asyncEncryptRequest(new SimilarAddressCallback(this, request));
    }

    /**
     * 弹出地址粘贴弹窗
     */
    void showPasteAddressDialog(Address pastedAddress) {
        if (PatchProxy.proxy(new Object[]{pastedAddress}, this, changeQuickRedirect, false, 4215, new Class[]{Address.class}, Void.TYPE).isSupported) {
            return;
        }
        // Wraps the parsed address in a PasteAddressDialog whose copy action goes to
        // PasteAddressCallback.
        PasteAddressDialog dialog = PasteAddressDialog.newInstance(pastedAddress);
        dialog.setOnCopyListener(new PasteAddressCallback(this));
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost that the add may be lost on restore.
        getSupportFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();
        // Records event 6403 with label "floor=地址粘贴弹窗" for this page.
        AppLogger.logEvent(mContext, getPageID(), 6403, "floor=地址粘贴弹窗");
    }

    /**
     * 使用修改后的街道信息保存地址
     */
    void saveModifiedAddress(boolean useAfterSave) {
        // Saves using the street suggested in address.modifyQuarterId and modifyQuarterName. It
        // returns without doing anything while address is null.
        if (PatchProxy.proxy(new Object[]{useAfterSave ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4199, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (address == null) {
            return;
        }
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String detail = detailAddressEdit.getText().toString();
        String area = fiveLevelAddressText.getText().toString();
        String zipcode = "";
        // The zip text is read only while the zip EditText itself is VISIBLE; otherwise an empty
        // zip is saved.
        if (zipCodeEdit.getVisibility() == View.VISIBLE) {
            zipcode = zipCodeEdit.getText().toString();
        }
        // Name is checked after trimming, so "   " counts as empty and stops the save with a
        // toast.
        if (TextUtils.isEmpty(name.trim())) {
            ToastManager.getInstance(mContext).show(getString(R.string.order_receiver_no_name));
            return;
        }
        // A non-empty address.telephonex replaces the typed phone here; the save-button path in
        // onClick uses telephonex only when the typed phone is empty.
        if (address != null && !TextUtils.isEmpty(address.telephonex)) {
            phone = address.telephonex;
        }
        // Checks run in the order name, phone, region, detail, zip; the first failure shows its
        // toast and stops.
        if (StringUtils.isEmpty(phone)) {
            ToastManager.getInstance(mContext).show("请输入手机号码");
            return;
        }
        if (StringUtils.isEmpty(area)) {
            ToastManager.getInstance(mContext).show(getString(R.string.five_level_add_sit_tip_location));
            return;
        }
        if (StringUtils.isEmpty(detail)) {
            ToastManager.getInstance(mContext).show(getString(R.string.five_level_add_sit_tip_detail_address));
            return;
        }
        // Zip is required only when zipRequired is true, the address is in China and specialArea
        // is 0; for example a foreign address never asks for a zip.
        if (zipRequired && address.isChina && address.specialArea == 0 && TextUtils.isEmpty(zipcode)) {
            ToastManager.getInstance(mContext).show(getString(R.string.five_level_add_sit_tip_zip));
            return;
        }
        address.name = name;
        address.telephone = phone;
        address.detail_address = detail;
        address.zip = zipcode;
        address.tag = addressTag;
        address.isDefault = defaultSwitch.isChecked();
        // Replaces the street with the suggested one just before sending, so the request carries
        // the modified street.
        address.street_id = address.modifyQuarterId;
        address.street = address.modifyQuarterName;
        AddressSaveRequest addressSaveRequest = new AddressSaveRequest(mContext, address);
        addressSaveRequest.setShowLoading(true);
        addressSaveRequest.setShowToast(true);
        // AddressSaveCallback gets useAfterSave so the reply handler knows how this save was
        // started.
        addressSaveRequest.asyncEncryptRequest(new AddressSaveCallback(this, addressSaveRequest, useAfterSave));
    }

    /**
     * 页面是否仍然有效
     */
    boolean isPageAlive() {
        // A supported patch result is unboxed from Boolean; otherwise the page counts as alive
        // until finish() has been called.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4220, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !isFinishing();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4192, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After super.onDestroy the keyboard is hidden, and the keyboard helper attached in
        // initView is detached.
        super.onDestroy();
        hideKeyboard();
        if (locationHelper != null) {
            locationHelper.detach();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key-down trace call runs before the PatchProxy check, so it is recorded even when
        // the patch takes over.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 4193, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With confirmExit false, back behaves as usual; with it true, the dialog handles
                // back and returning true consumes the key.
                if (!confirmExit) {
                    return super.onKeyDown(keyCode, event);
                }
                showExitConfirmDialog();
                return true;
            default:
                return super.onKeyDown(keyCode, event);

        }
    }

    /**
     * 确认退出对话框
     */
    final void showExitConfirmDialog() {
        // Reads all five fields, including zip whatever its visibility. If every one is empty the
        // page just finishes, otherwise the user must confirm leaving unsaved input.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4194, new Class[0], Void.TYPE).isSupported) {
            String name = nameEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            String detail = detailAddressEdit.getText().toString();
            String area = fiveLevelAddressText.getText().toString();
            String zipcode = zipCodeEdit.getText().toString();
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(detail) && TextUtils.isEmpty(area) && TextUtils.isEmpty(zipcode)) {
                finish();
                return;
            }
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
            builder.setMessage("地址信息还未保存，确认现在返回吗？");
            // Cancel only closes the dialog through the tracking listener; confirm goes to
            // FinishDialogClickListener.
            builder.setNegativeButton("取消", new DialogTrackListener2(this));
            builder.setPositiveButton("确认", new FinishDialogClickListener(this));
            builder.show();
        }
    }

    // 滚动到输入地址
    final void scrollToPasteTip() {
        // Scrolls so the paste box sits above the keyboard. It runs only once, and only after
        // keyboardHeight has been set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!scrollDone && keyboardHeight != 0) {
            if (pasteAddressView != null) {
                View view = pasteAddressView.getAddressLayout();
                if (view != null) {
                    int[] position = new int[2];
                    view.getLocationOnScreen(position);
                    int top = position[1];
                    int height = view.getHeight();
                    // Visible height is the screen height minus the keyboard, in pixels.
                    int screenHeight = StringUtils.getScreenHeight(mContext) - keyboardHeight;
                    int bottom = top + height;
                    if (bottom > screenHeight) {
                        // scrollTo is absolute, so the current scrollY is added to the overflow
                        // plus a 5dp gap. Example: screen 2000, keyboard 800, view top 1100,
                        // height 300 gives bottom 1400 > 1200; with scrollY 100 the target is 300
                        // plus 5dp.
                        int offset = bottom - screenHeight + scrollView.getScrollY() + StringUtils.dpToPx(mContext, 5);
                        scrollView.scrollTo(0, offset);
                    }
                }
            }
            // Marked done even if the view was missing or already visible, so no second attempt
            // happens.
            scrollDone = true;
            return;
        }
    }

    /**
     * 展示数据
     */
    final void fillForm() {
        // Copies address into the form; it is called directly from onCreate or later from the
        // address-load callback.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A non-China address cannot open the region picker, since its layout is disabled.
        if (address != null && !address.isChina) {
            fiveLevelLayout.setEnabled(false);
        }
        if (address != null) {
            if (!StringUtils.isEmpty(address.name)) {
                nameEdit.setText(address.name);
            }
            if (address.isChina) {
                updateAddressViews(this.address);
            } else {
                updateAddressViews(this.address);
                fiveLevelAddressText.setText(address.country_name);
            }
            detailAddressEdit.setText(address.detail_address);
            // A null or empty telephonex is normalized to "" so later checks and setText see a
            // non-null value.
            if (StringUtils.isEmpty(address.telephonex)) {
                address.telephonex = "";
            }
            phoneEdit.setText(address.telephonex);
            zipCodeEdit.setText(address.zip);
            if (address.isDefault) {
                defaultSwitch.setChecked(true);
            } else {
                defaultSwitch.setChecked(false);
            }
            // Restores the tag by simulating a click, which runs onClick and so sets both the
            // selection and addressTag (1 company, 2 school, 3 home); 0 or any other value leaves
            // no tag.
            switch (address.tag) {
                case 0:
                    break;
                case 1:
                    companyTagView.performClick();
                    break;
                case 2:
                    schoolTagView.performClick();
                    break;
                case 3:
                    homeTagView.performClick();
                    break;
                default:
                    break;
            }

            // The street-change notice shows only when both a modified street id and tip text
            // exist.
            if (!StringUtils.isEmpty(address.modifyQuarterId) && !StringUtils.isEmpty(address.modifyTips)) {
                ViewUtils.setVisibility(noticeTipLayout, View.VISIBLE);
                streetText.setText(address.modifyTips);
                sureModifyView.setOnClickListener(new HideSuggestionClickListener(this));
            } else {
                ViewUtils.setVisibility(noticeTipLayout, View.GONE);
            }
        } else {
            // No address given: an empty Address is created so later code always has an object to
            // write into.
            address = new Address();
        }
    }

    @Override//控件点击事件实现
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every exit from this method, including each early return, calls onClickEventExit and
        // trackViewOnClick so the click tracking stays paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4200, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.delivery_tag_company:
                // Clicking an already selected tag returns without change, so a tag can be
                // switched but not cleared by clicking.
                if (companyTagView.isSelected()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                homeTagView.setSelected(false);
                companyTagView.setSelected(true);
                // Selecting company deselects home and school; the three tags act as a single
                // choice stored in addressTag.
                addressTag = 1;
                schoolTagView.setSelected(false);
                break;
            case R.id.delivery_tag_school:// 学校
                if (schoolTagView.isSelected()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                homeTagView.setSelected(false);
                companyTagView.setSelected(false);
                schoolTagView.setSelected(true);
                addressTag = 2;
                break;
            case R.id.delivery_tag_home:// 家
                if (homeTagView.isSelected()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                homeTagView.setSelected(true);
                addressTag = 3;
                companyTagView.setSelected(false);
                schoolTagView.setSelected(false);
                break;
            case R.id.iv_select_contact://手动选择联系人
                // Closes the similar-place list, restores the save button and the content margin
                // before leaving for contacts.
                ViewUtils.setVisibility(similarPlaceContainer, View.GONE);
                ViewUtils.setVisibility(saveButton, View.VISIBLE);
                resetContentMargin();
                // With READ_CONTACTS granted the picker opens at once; otherwise the request uses
                // PermissionUtils.requestCode, which onRequestPermissionsResult handles.
                if (PermissionUtils.hasPermissions(new String[]{Manifest.permission.READ_CONTACTS})) {
                    selectContact();
                } else {
                    PermissionUtils.requestPermissions2(this, PermissionUtils.requestCode, new String[]{Manifest.permission.READ_CONTACTS});
                }
                break;

            case R.id.btn_five_level_delivery_save_address:// 确认保存按钮
                String name = nameEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                String detail = detailAddressEdit.getText().toString();
                String area = fiveLevelAddressText.getText().toString();
                String zipcode = zipCodeEdit.getText().toString();
                // Receiver name is trimmed, so whitespace-only input is rejected.
                if (TextUtils.isEmpty(name.trim())) { // 收货人姓名不可以为空
                    String _str = getString(R.string.order_receiver_no_name);
                    ToastManager.getInstance(mContext).show(_str);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // An empty typed phone falls back to address.telephonex before the empty check.
                if (address != null && StringUtils.isEmpty(phone)) {
                    phone = address.telephonex;
                }
                if (StringUtils.isEmpty(phone)) { // 收货人手机号不可以为空
                    String _str = "请输入手机号码";
                    ToastManager.getInstance(mContext).show(_str);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (StringUtils.isEmpty(area)) {  // 收货人地址，省市区
                    String _str = getString(R.string.five_level_add_sit_tip_location);
                    ToastManager.getInstance(mContext).show(_str);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (StringUtils.isEmpty(detail)) { // 收货人参数不可以为空
                    String _str = getString(R.string.five_level_add_sit_tip_detail_address);
                    ToastManager.getInstance(mContext).show(_str);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Here the zip is read whatever the field's visibility, but it is required only
                // when zipRequired, isChina and specialArea == 0 all hold.
                if (zipRequired && address.isChina && address.specialArea == 0 && TextUtils.isEmpty(zipcode)) {
                    String _str = getString(R.string.five_level_add_sit_tip_zip);
                    ToastManager.getInstance(mContext).show(_str);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                address.name = name;
                address.telephone = phone;
                address.detail_address = detail;
                address.zip = zipcode;
                address.tag = addressTag;
                address.isDefault = defaultSwitch.isChecked();//是否默认地址
                // Sends the edited address with checkQuarterId "1". AddressConflictCallback
                // handles the reply, unlike saveModifiedAddress, which skips this flag and uses
                // AddressSaveCallback.
                AddressSaveRequest addressSaveRequest = new AddressSaveRequest(mContext, address);
                addressSaveRequest.setShowLoading(true);
                addressSaveRequest.setShowToast(true);
                addressSaveRequest.checkQuarterId = "1";
                addressSaveRequest.asyncEncryptRequest(
                        new AddressConflictCallback(this, addressSaveRequest));

                break;
            case R.id.tv_location:
                // Logs event 8150, then asks for fine and coarse location with request code
                // PermissionUtils.codeFive; LocationPermissionCallback gets the outcome.
                AppLogger.logEvent(mContext, getPageID(), 8150);
                PermissionRequester.create()
                        .setCallback(new LocationPermissionCallback(this))
                        .requestPermissionsWithOptions(this, false, PermissionUtils.codeFive, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                break;
            case R.id.
                    rl_address_five_level:
                ViewUtils.setVisibility(similarPlaceContainer, View.GONE);
                ViewUtils.setVisibility(saveButton, View.VISIBLE);
                resetContentMargin();
                showPickAddressDialog();
                KeyboardUtils.hide(this);
                break;
            case R.id.
                    delivery_detail_address:
                if (toast != null) {
                    toast.cancel();
                }
                break;
            default:

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    //通讯录选择联系人实现
    private void selectContact() {
        // Opens the system contact picker with request code 0, the code onActivityResult reads as
        // a contact pick.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent it = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(it, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 4204, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled: request code 0 is the contact pick and code 1 the
        // map address choice.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                ContentResolver reContentResolverol = getContentResolver();
                Cursor cursor = null;
                Cursor cursor0 = null;
                try {
                    Uri contactData = data.getData();
                    if (contactData != null) {
                        cursor0 = reContentResolverol.query(contactData, null, null, null,
                                null); //(URI,projection,selection,selectionArgs,sortOrder)
                    }
                    if (cursor0 != null) {
                        // Reads the first row of the picked contact for its display name and _ID;
                        // the name replaces nameEdit only when it is non-empty.
                        cursor0.moveToFirst();
                        String name = cursor0.getString(cursor0
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        if (!StringUtils.isEmpty(name)) {
                            nameEdit.setText(name);
                        }
                        String id = cursor0.getString(cursor0.getColumnIndex(ContactsContract
                                .Contacts._ID));
                        // Second query gets that contact's phone rows, selected by CONTACT_ID.
                        cursor = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    }
                    if (cursor != null) {
                        // Takes the first non-empty number and stops there; contacts with several
                        // numbers fill only the first one.
                        while (cursor.moveToNext()) {
                            String number = cursor.getString(cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            if (!TextUtils.isEmpty(number)) {
                                // Removes "+86" and every non-digit. For example "+86
                                // 139-0000-0000" becomes "13900000000".
                                Pattern pattern = Pattern.compile("(\\+86)|[^0-9]");
                                Matcher matcher = pattern.matcher(number);
                                number = matcher.replaceAll("");
                                phoneEdit.setText(number);
                                if (address != null) {
                                    // Clearing telephonex means both save paths use the picked
                                    // number instead of a stored one.
                                    address.telephonex = "";
                                }
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both cursors are closed in finally, whatever succeeded or threw.
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (cursor0 != null) {
                        cursor0.close();
                    }
                }
            } else if (requestCode == 1) { //地图选择收货地址页面
                if (data != null) {
                    Serializable serializable = data.getSerializableExtra("map_around_address");
                    // Any other type under "map_around_address", or a missing extra, is ignored.
                    if (serializable instanceof AddressInfo) {
                        AddressInfo info = (AddressInfo) serializable;
                        if (address != null) {
                            address.country_id = info.countryId;
                            address.country_name = info.countryName;
                            address.province_id = info.provinceId;
                            address.province = info.provinceName;
                            address.city_id = info.cityId;
                            address.city = info.cityName;
                            address.town_id = info.townId;
                            address.town = info.townName;
                            address.street_id = info.streetId;
                            address.street = info.streetName;
                            // Detail text is the place's address followed by its name, with no
                            // separator between them.
                            address.detail_address = info.address + info.name;
                        }
                        // Cleared before setText so the detail watcher sees this as map-driven
                        // text.
                        suppressAutoFill = false;
                        detailAddressEdit.setText(info.address + info.name);
                        // Passes the field itself, so by the equals contract the region copy in
                        // updateAddressViews is skipped and only the display, zip row and street
                        // lookup are refreshed.
                        updateAddressViews(address);
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4221, new Class[0], Void.TYPE).isSupported) {
                            // Posted to the detail field so StreetToastRunnable runs after the
                            // current layout pass.
                            detailAddressEdit.post(new StreetToastRunnable(this));
                        }
                    }
                }
            }
        }
    }

    /**
     * 弹出选择地址弹框
     */
    public final void showPickAddressDialog() {
        // Hides the keyboard first. A non-China address never opens the picker, so its region
        // cannot be changed here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideKeyboard();
        if (address != null && !address.isChina) {
            return;
        }
        // The picker receives the current address and reports the choice to selectCompleted.
        NewPickAddressContainerDialogFragment fragment = NewPickAddressContainerDialogFragment.newInstance(address, false, false);
        fragment.setSelectCompletedListener(this);
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 隐藏键盘的方法
     */
    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4206, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Works only while some view has focus, since its window token is needed; otherwise it
        // does nothing.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 更新省市区显示，并按最细一级地址请求下级地址信息
     */
    void updateAddressViews(Address curAddress) {
        // Precondition: the address field is non-null, because values are written into it. A null
        // argument returns at once.
        if (PatchProxy.proxy(new Object[]{curAddress}, this, changeQuickRedirect, false, 4207, new Class[]{Address.class}, Void.TYPE).isSupported) {
            return;
        }
        if (curAddress == null) {
            return;
        }
        // When a different Address object comes in, its country to street fields are copied into
        // the page's address.
        if (!curAddress.equals(address)) {
            address.country_name = curAddress.country_name;
            address.country_id = curAddress.country_id;
            address.province = curAddress.province;
            address.province_id = curAddress.province_id;
            address.city = curAddress.city;
            address.city_id = curAddress.city_id;
            address.town = curAddress.town;
            address.town_id = curAddress.town_id;
            address.street = curAddress.street;
            address.street_id = curAddress.street_id;
        }
        // Builds "province | city | town | street", skipping empty parts. The city is left out for
        // direct cities, so a direct-city province, a town and a street give "province | town |
        // street".
        StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(address.province)) {
            addressBuilder.append(address.province);
        }
        if (!TextUtils.isEmpty(address.city) && !ProvinceStore.isDirectCity(address.province_id)) {
            addressBuilder.append(" | ").append(address.city);
        }
        if (!StringUtils.isEmpty(address.town)) {
            addressBuilder.append(" | ").append(address.town);
        }
        if (!StringUtils.isEmpty(address.street)) {
            addressBuilder.append(" | ").append(address.street);
        }

        // Clears the hint before setting the text, so the line never shows both.
        fiveLevelAddressText.setHint("");
        fiveLevelAddressText.setText(addressBuilder.toString());
        // The zip row and its divider follow the selected province id; a province not in the list
        // hides the row and sets zipRequired false.
        if (zipRequiredProvinces != null && zipRequiredProvinces.contains(curAddress.province_id)) {
            ViewUtils.show(findViewById(R.id.zip_code_divider));
            zipCodeLayout.setVisibility(View.VISIBLE);
            zipRequired = true;
        } else {
            ViewUtils.hide(findViewById(R.id.zip_code_divider));
            zipCodeLayout.setVisibility(View.GONE);
            zipRequired = false;
        }

        // Each check stands alone, so an empty higher level overrides a lower one. Street and town
        // ids set give the street id; an empty town id gives the city id even with a street id; an
        // empty city id gives the province id.
        String id = curAddress.street_id;
        if (TextUtils.isEmpty(curAddress.street_id)) {
            id = curAddress.town_id;
        }
        if (TextUtils.isEmpty(curAddress.town_id)) {
            id = curAddress.city_id;
        }
        if (TextUtils.isEmpty(curAddress.city_id)) {
            id = curAddress.province_id;
        }
        // With every id empty no lookup is sent.
        if (!TextUtils.isEmpty(id)) {
            loadStreetInfo(id);
        }
    }

    private void loadStreetInfo(String qid) {
        if (!PatchProxy.proxy(new Object[]{qid}, this, changeQuickRedirect, false, 4208, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Silent ZipcodeListRequest for the chosen region id; AddressTextCallback handles the
            // reply.
            ZipcodeListRequest request = new ZipcodeListRequest(this, qid);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(
                    new AddressTextCallback(this, request));
        }
    }

    @Override
    public void selectCompleted(Address fiveLevelAddress) {
        if (PatchProxy.proxy(new Object[]{fiveLevelAddress}, this, changeQuickRedirect, false, 4209, new Class[]{Address.class}, Void.TYPE).isSupported) {
            return;
        }
        updateAddressViews(fiveLevelAddress);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 4210, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the contacts request code is handled here.
        if (requestCode == PermissionUtils.requestCode) {
            // Any denial the system will no longer ask about (no rationale) is checked across all
            // results first, so the settings dialog takes precedence.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    PermissionUtils.showSettingDialog(mContext, getResources().getString(R.string.permission_contact), false);
                    return;
                }
            }
            // Otherwise any remaining denial shows the request dialog, which can ask again with
            // the same code and permissions.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showRequestDialog(mContext, getResources().getString(R.string.permission_contact), this, false, requestCode, permissions);
                    return;
                }
            }
        }
    }

    @Override
    public final void onAddressReady() {
        // Callback from PasteAddressView; it tries the one-time scroll so the paste box is visible
        // above the keyboard.
        if (!PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 4211, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            scrollToPasteTip();
        }
    }

    @Override
    public final void onEditingChanged(boolean ok) {
        if (!PatchProxy.proxy(new Object[]{ok ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4212, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // True shows blankView, false hides it.
            if (ok) {
                ViewUtils.show(blankView);
            } else {
                ViewUtils.hide(blankView);
            }
        }
    }

    @Override
    public final void onRecognize(String addressId) {
        // An empty id is ignored; otherwise an AddressSaveResponse request with that id is sent
        // silently and AddressSaveCallback2 handles it.
        if (!PatchProxy.proxy(new Object[]{addressId}, this, changeQuickRedirect, false, 4213, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (!StringUtils.isEmpty(addressId)) {
                AddressSaveResponse request = new AddressSaveResponse(mContext, addressId);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(
                        new AddressSaveCallback2(this, request));
            }
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4214, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // DefaultAddressLoader is posted to the decor view so it runs after the current resume
        // work instead of inside onResume.
        if (getWindow() != null) {
            getWindow().getDecorView().post(new DefaultAddressLoader(this));
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    //定位成功，打开地图选择收货地址页面
    @Override
    public final void onLocationFound(double lat, double lng) {
        if (!PatchProxy.proxy(new Object[]{lat, lng}, this, changeQuickRedirect, false, 4216, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE).isSupported) {
            unbindService(locationServiceConnection);
            // Request code 1 matches the map branch of onActivityResult.
            UrlDispatcher.getInstance().resolveAction(mContext, "location://location=" + lng + "," + lat).setRequestCode(1).start();
        }
    }

    //定位失败返回
    @Override
    public final void onLocationFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4217, new Class[0], Void.TYPE).isSupported) {
            // Unbinds the service and tells the user that locating failed.
            unbindService(locationServiceConnection);
            ToastManager.showToast("定位失败，请稍后重试~");
        }
    }

    @Override
    public final void onTrace(int eventId, String eventLabel) {
        // Forwards events from other components to AppLogger with this page's id.
        if (!PatchProxy.proxy(new Object[]{eventId, eventLabel}, this, changeQuickRedirect, false, 4218, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            AppLogger.logEvent(mContext, getPageID(), eventId, eventLabel);
        }
    }


    /**
     * 重置内容区域顶部边距
     */
    final void resetContentMargin() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4219, new Class[0], Void.TYPE).isSupported) {
            // The cast assumes the content layout's parent gives it FrameLayout.LayoutParams; the
            // top margin is set to 0dp.
            android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            params.topMargin = StringUtils.dpToPx(mContext, 0);
            contentLayout.setLayoutParams(params);
        }
    }

    @Override
    protected void onRestart() {
        // These lifecycle methods have no PatchProxy check and only wrap the super call with
        // tracing calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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


    /**
     * 相似地址
     */
    class SimilarPlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Inner, non-static adapter; it reads the outer searchKeyword and keeps a reference to the
         * activity.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        final DeliveryAddActivity activity = DeliveryAddActivity.this;

        private List<SimilarAddress> similarAddresses;
        private Context context;

        /**
         * Keeps the list as given; getItemCount treats a null list as empty.
         */
        SimilarPlaceAdapter(Context context, List<SimilarAddress> similarAddresses) {
            this.similarAddresses = similarAddresses;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, viewType}, this, changeQuickRedirect, false, 4253, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            // Type 1 gets the blank layout, any other type the place row; both are inflated with
            // no parent.
            if (viewType == 1) {
                View childView = View.inflate(context, R.layout.blank_view_layout, null);
                return new BlankViewHolder(childView);
            }
            View childView = View.inflate(context, R.layout.similar_place_item_layout, null);
            return new ViewHolder(childView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (!PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 4254, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                // Positions outside the list are ignored, and only ViewHolder rows are filled, so
                // the blank row gets no data.
                if (position < 0 || position >= similarAddresses.size()) {
                    return;
                }
                if (holder instanceof ViewHolder) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    SimilarAddress currentAddress = similarAddresses.get(position);
                    if (currentAddress != null) {
                        // An empty address or name uses INVISIBLE, not GONE, so the row keeps its
                        // layout.
                        if (!StringUtils.isEmpty(currentAddress.address)) {
                            ViewUtils.setVisibility(viewHolder.addressView, View.VISIBLE);
                            viewHolder.addressView.setText(currentAddress.address);
                        } else {
                            ViewUtils.setVisibility(viewHolder.addressView, View.INVISIBLE);
                        }
                        if (!StringUtils.isEmpty(currentAddress.name)) {
                            ViewUtils.setVisibility(viewHolder.nameView, View.VISIBLE);
                            if (!StringUtils.isEmpty(searchKeyword)) {
                                // Only the first match is colored #FF463C. For example, in a name
                                // with the keyword starting at index 3 and two characters long,
                                // the span covers 3 to 5.
                                if (currentAddress.name.contains(searchKeyword)) {
                                    int from = currentAddress.name.indexOf(searchKeyword);
                                    int to = from + searchKeyword.length();
                                    SpannableString string = new SpannableString(currentAddress.name);
                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF463C"));
                                    string.setSpan(colorSpan, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    viewHolder.nameView.setText(string);
                                } else {
                                    viewHolder.nameView.setText(currentAddress.name);
                                }
                            } else {
                                viewHolder.nameView.setText(currentAddress.name);
                            }
                        } else {
                            ViewUtils.setVisibility(viewHolder.nameView, View.INVISIBLE);
                        }
                        // Each row gets a listener holding its own SimilarAddress.
                        viewHolder.itemView.setOnClickListener(new SimilarPlaceClickListener(this, currentAddress));
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4255, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // A null list counts as zero rows.
            if (similarAddresses == null) {
                return 0;
            }
            return similarAddresses.size();
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 4256, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // Position 0 is always a place row; the last position is the blank row when there are
            // two or more items. For example, four items give types 0, 0, 0, 1, while a single
            // item stays type 0.
            if (position == 0) {
                return 0;
            } else if (position == similarAddresses.size() - 1) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * Holds the address and name text views of one place row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView addressView;
            private TextView nameView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                addressView = itemView.findViewById(R.id.tv_address);
                nameView = itemView.findViewById(R.id.tv_name);
            }
        }

        /**
         * Row for the blank layout; nothing is bound to it.
         */
        class BlankViewHolder extends RecyclerView.ViewHolder {
            private BlankViewHolder(@NonNull View itemView) {
                super(itemView);

            }
        }
    }


}
