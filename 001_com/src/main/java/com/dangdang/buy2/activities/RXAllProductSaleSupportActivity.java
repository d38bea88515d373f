/*
 * Drives a screen where the user applies for an after-sale return or exchange covering an order's
 * items, then submits the application as a hand-built JSON body. onCreate either requests the
 * order detail by id or takes a serialized order from the intent, fills the header and receiver
 * rows, and fires network requests whose callbacks are separate classes built with this activity,
 * so many fields are package-private shared state. The radio group switches between return and
 * exchange mode, rebuilding the list adapter over the matching item list and, for exchange,
 * requesting color and size options. Images chosen for an item arrive through onActivityResult and
 * are stored per item id in five slots. On submit, submitApplyInfo builds and checks the body and
 * either confirms and posts it or first uploads each item's images.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.adapter.ReturnGoodsAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.colorsize.ReturnColorSizeBinder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.model.ColorSizeForReturnData;
import com.dangdang.buy2.model.RXApplyParam;
import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.buy2.model.RXReverseApplyData;
import com.dangdang.buy2.model.RXReverseQuantity;
import com.dangdang.buy2.widget.FlowRadioGroup;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.AddressDatabase;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.OrderDetailList;
import com.dangdang.model.OrderItem;
import com.dangdang.model.RXApplyList;
import com.dangdang.model.RXReverseReasonLevelTwo;
import com.dangdang.request.ColorSizeForReturnRequest;
import com.dangdang.request.CreateReverseApplyRequest;
import com.dangdang.request.OrderDetailRequest;
import com.dangdang.request.ReverseApplyDataRequest;
import com.dangdang.request.ReverseApplyListRequest;
import com.dangdang.request.ReverseQuantityRequest;
import com.dangdang.request.ReverseReasonRequest;
import com.dangdang.request.UploadReverseImgsRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Acts as the callback target of the color and size picker (onReset, onSelect, onSelectDefault)
 * and of the service-type radio group, so both UI parts report back into the fields below.
 */
@NBSInstrumented
public class RXAllProductSaleSupportActivity extends NormalActivity implements ColorSizeCallback,
        FlowRadioGroup.OnCheckedChangeListener {
    /**
     * Static redirect handed to the PatchProxy.proxy guard that opens most methods; when the
     * returned result reports isSupported, the method returns at once, or returns the proxied
     * result, and its own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    private FlowRadioGroup serviceTypeGroup;//服务类型（退货/换货）
    private ImageView exchangeIcon;
    private TextView shopNameText;//店铺名称
    private TextView orderIdText;//订单编号
    private TextView receiverNameText;//收货人姓名
    private TextView receiverAddressText;//收货人地址
    private TextView receiverTelText;//收货人电话
    private View receiverLayout;//收货人信息layout
    private View cursorLine;//标记线
    private RadioButton returnRadio;//退货单选框
    private RadioButton exchangeRadio;//换货单选框
    ListView productListView;
    private Button submitButton;//提交按钮
    View loadErrorView;//空页面
    private TextView returnWayText;//退货方式（上门/邮寄）
    TextView errorText;//错误提示
    private TextView returnTypeText;//退换货类型
    private TextView totalPriceLabel;//退货总金额或换货金额
    private TextView totalPriceText;//总金额
    private RelativeLayout postAddressLayout; // 邮寄收货地址layout
    private TextView postAddressText; // 邮寄的具体收货地址
    private View postAddressDivider; // 邮寄情况下地址栏上部的分隔线
    LinearLayout productTitleLayout;//订单列表
    LinearLayout productLayout;//订单列表
    LinearLayout addressListLayout;//订单列表
    ReturnGoodsAdapter productAdapter;
    OrderDetailRequest orderDetailRequest;
    ColorSizeForReturnRequest productRequest;
    ReverseApplyListRequest reasonRequest;
    /**
     * Index passed with the order id to the ReverseQuantityRequest in showOrderInfo; it is read
     * from the "index" extra with 0 as default, and only on the path that receives a serialized
     * order.
     */
    int orderIndex = 0;
    /**
     * Holds "1" for door pickup or "3" for mail, set by refreshPageState from applyData;
     * submitApplyInfo writes it unquoted as a JSON number, and it stays null until
     * refreshPageState has run with applyData present.
     */
    String reverseShippingMethod;
    String extraInfo;
    /**
     * Each entry's canReverseQuantity is copied into the matching apply param by item id when the
     * body is built, so the quantity sent is the returnable count for that item.
     */
    List<RXReverseQuantity> reverseQuantities = new ArrayList<RXReverseQuantity>();
    /**
     * Passed with the shop id to ReverseReasonRequest in requestShopReverseReasons, so it must be
     * filled before that call.
     */
    List<RXOrderItems> returnableItems = new ArrayList<RXOrderItems>();
    /**
     * Serialized one object per entry in return mode; in exchange mode its entry at the same index
     * supplies oriProductId and, when no replacement product was picked, productName.
     */
    List<RXOrderItems> returnOrderItems = new ArrayList<RXOrderItems>();
    /**
     * Serialized one object per entry in exchange mode, and its productId and medium values are
     * joined into the color and size request when the exchange tab is checked.
     */
    List<RXOrderItems> exchangeableItems = new ArrayList<RXOrderItems>();
    /**
     * Handed to the adapter built for exchange mode; on submit, order items whose parent id equals
     * one of these item ids are mapped onto that item's apply param.
     */
    List<RXOrderItems> exchangeSelectedItems = new ArrayList<RXOrderItems>();//可选列表数据源 - 换货订单的商品 
    /**
     * Plays the same role for return mode and is the list the return adapter shows.
     */
    List<RXOrderItems> returnSelectedItems = new ArrayList<RXOrderItems>();//可选列表数据源 - 退货订单的商品  
    /**
     * Cleared and refilled on each submit with the list just serialized, so validation and image
     * upload walk exactly the items in the body.
     */
    List<RXOrderItems> submitItems = new ArrayList<RXOrderItems>();//点击提交按钮时获得的正式的要去提交的商品信息的数据源
    /**
     * Keyed by the original productId and filled in onSelect with the chosen product's id; in
     * exchange mode a non-empty entry replaces the productId sent for that item.
     */
    HashMap<String, String> productIdMap = new HashMap<String, String>();
    /**
     * Same key as productIdMap, holding the chosen product's name, which replaces productName in
     * the exchange body when productIdMap has an entry.
     */
    HashMap<String, String> productNameMap = new HashMap<String, String>();
    ArrayMap<String, Integer> returnQuantityMap = new ArrayMap<String, Integer>();
    ArrayMap<String, Integer> exchangeQuantityMap = new ArrayMap<String, Integer>();
    ArrayMap<String, Integer> selectedQuantityMap = new ArrayMap<String, Integer>();
    /**
     * Also sent as applyType + 1 in reverseApplyType and in the returnType extra, and used as the
     * tab index in moveCursor.
     */
    int applyType;//0：退货  1：换货
    /**
     * When null, refreshPageState shows the error view with an empty-data message instead of
     * filling the total and shipping rows.
     */
    RXReverseApplyData applyData;
    String channelCode = "";
    boolean isReturnMode = true;

    private List<OrderItem> orderItemList = new ArrayList<OrderItem>();
    OrderDetailList orderDetail;
    HashMap<String, List<RXReverseReasonLevelTwo>> returnReasonMap = new HashMap<String, List<RXReverseReasonLevelTwo>>();
    HashMap<String, List<RXReverseReasonLevelTwo>> exchangeReasonMap = new HashMap<String, List<RXReverseReasonLevelTwo>>();
    /**
     * Read again from the adapter's apply param map on submit and around each image change; keys
     * are item ids.
     */
    HashMap<String, RXApplyParam> applyParams = new HashMap<String, RXApplyParam>();
    /**
     * Maps each order item id to the apply param of the selected item that is its parent, and is
     * the source of the reason, message, quantity and image flags checked on submit.
     */
    HashMap<String, RXApplyParam> submitParams = new HashMap<String, RXApplyParam>();
    /**
     * Slot 0 to 4 into which a captured or picked single image is written by setItemImage; it
     * indexes a five-element array.
     */
    int pendingImageSlot = 0;
    /**
     * Item id that the next single image belongs to; the multi-image result overwrites it with the
     * "itemId" extra.
     */
    String currentItemId = "";
    private String[] currentImages = new String[5];
    private ArrayList<String> pendingPaths = new ArrayList<String>();
    /**
     * Item id to five image paths, with "" marking an empty slot; on submit an item counts as
     * having images only when its slot 0 is non-empty.
     */
    HashMap<String, String[]> imagePathsByItem = new HashMap<String, String[]>();
    String submitMemo = "";
    int uploadCount = 0; // 上传的图片个数
    /**
     * Reset to 0 on each submit and counted from slot 0 of each submitted item; zero means the
     * apply is sent without uploads.
     */
    int itemsWithImages = 0; // 有图片的商品个数
    /**
     * Holds the body from submitApplyInfo; it is set only once an item with params passes the
     * reason and message checks.
     */
    String submitBody = "";
    /**
     * Shown only in return mode and only when non-empty; otherwise confirmSubmit posts directly.
     */
    String confirmMessage = ""; // 提交前确认弹层显示的信息
    boolean canSubmit = true;
    /**
     * Per item id, the non-empty image paths gathered on submit; the paths are replaced in place
     * by compressed copies before upload.
     */
    HashMap<String, ArrayList<String>> uploadImages = new HashMap<String, ArrayList<String>>();
    /**
     * Set in showOrderInfo to the part of CommonUtils.getGuid() before its first comma; it is sent
     * as the "guid" field and with each image upload.
     */
    String guid = "";
    int pendingCount = 0;
    List<RXApplyList> applyList = new ArrayList<RXApplyList>();
    private String orderId = "";  //商品的订单号
    private boolean fromMyOrder = false;//我的当当订单和活动tab页传递过来的数据特殊处理下
    /**
     * Read from the "rxPosition" extra, default -1, only on the order-id path.
     */
    int rxPosition = -1;
    private String currencySymbol = "\uffe5";
    /**
     * Set true when the picker fragment is added and false when onReset pops it.
     */
    private boolean colorSizeShown = false;//颜色尺寸选择器的弹层是否已经显示出来了
    /**
     * Filled in showOrderInfo by looking up cityName in AddressDatabase, as districtId is from
     * districtName; both are sent as text in the color and size request.
     */
    private int cityId = -1;//省id
    private int districtId = -1;//市id
    private String cityName = "";
    private String districtName = "";
    private ColorSizeForReturnData colorSizeData = new ColorSizeForReturnData();
    HashMap<String, ColorSizeForReturnData> colorSizeDataMap = new HashMap<String, ColorSizeForReturnData>();
    HashMap<String, ColorSizeEntity> colorSizeEntityMap = new HashMap<String, ColorSizeEntity>();
    private String shopId = "";//商品的店铺id
    private String mediums = "";
    private String productIds = "";
    private static int uploadIndex;
    private int cursorOffset = 0;//标记线当前所在的位置
    /**
     * Set in initCursor to half the screen width and used as the per-tab step of the cursor
     * animation; being static, it is shared by every instance.
     */
    private static int tabWidth;//标记线需要移动的宽度距离
    private ImageView[] imageViews = new ImageView[5];
    private boolean showLoading = true;
    /**
     * Extra key for the serialized order, used both when opening the edit screen and when reading
     * its result.
     */
    String orderDetailKey = "order_detail_list";
    /**
     * Request code matched in onActivityResult for the multi-image result carrying "URLS" and
     * "itemId"; requestEditOrder below matches the receiver edit result.
     */
    int requestPickImage = 119;
    int requestEditOrder = 102;
    int selectedIndex;
    /**
     * Handed to every ReturnGoodsAdapter built in onCheckedChanged so list rows can report image
     * and color-size actions.
     */
    ActionCallback actionCallback = new SaleSupportImageCallback(this);

    /**
     * Callback contract with two events: an image chosen at an index, and a color-size entity
     * chosen for an item's return data.
     */
    public interface ActionCallback {
        void onImageSelected(int index, String url);

        void onColorSizeChosen(ColorSizeEntity entity, ColorSizeForReturnData item);
    }

    /**
     * The intent picks one of two paths: with isFromMyOrder set, only the order id is known and
     * the order detail is requested; otherwise the serialized order is shown at once and the
     * reason list is requested. On the first path an empty order id sends no request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the guard so that the early return below can still close it with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4988, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_after_service_whole);
        setTitleInfo(getString(R.string.apply_sale_after_service));

        fromMyOrder = getIntent().getBooleanExtra("isFromMyOrder", false);
        orderId = getIntent().getStringExtra("OID");
        if (fromMyOrder) {//从我的当当入口进来的或者是从活动tab页过来，请求一下订单信息
            // initViews must run before initListeners, which attaches listeners to those views and
            // calls initCursor to size the cursor line.
            initViews();
            initListeners();
            rxPosition = getIntent().getIntExtra("rxPosition", -1);
            if (!TextUtils.isEmpty(orderId)) {
                requestOrderDetail(orderId);
            }

        } else {//从快捷入口过来的直接获取传过来的页面数据展示
            // orderDetail and orderIndex must be set before showOrderInfo, which reads both
            // fields.
            orderDetail = (OrderDetailList) getIntent().getSerializableExtra("orderDetails");
            orderIndex = getIntent().getIntExtra("index", 0);
            initViews();
            initListeners();
            showOrderInfo();
            requestReverseReasons();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Removes the top back-stack entry, which is the picker fragment pushed with addToBackStack in
     * showColorSizeFragment, and marks the picker as hidden.
     */
    @Override
    public final void onReset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getSupportFragmentManager().popBackStackImmediate();// 直接弹出
        colorSizeShown = false;
    }

    /**
     * Builds fresh return data for the chosen product and carries over the color and size option
     * groups from the adapter's current entry for the same productId; that entry must exist, since
     * its fields are read without a null check. Example: choosing product B for original product A
     * puts A→B in productIdMap and B's name in productNameMap, which submitApplyInfo then sends
     * for A in exchange mode.
     */
    @Override
    public final void onSelect(ColorSizeEntity.CSProduct product, int type, Object item) {
        if (PatchProxy.proxy(new Object[]{product, Integer.valueOf(type), item}, this, patchRedirect, false, 4990, new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only ColorSizeForReturnData items are handled; any other item type leaves everything
        // unchanged.
        if (item instanceof ColorSizeForReturnData) {
            ColorSizeForReturnData returnData = new ColorSizeForReturnData();
            ColorSizeForReturnData data = (ColorSizeForReturnData) item;
            returnData.currentColor = product.color;
            returnData.currentSize = product.size;
            returnData.productId = data.productId;
            returnData.destProductId = product.itemid;
            returnData.destName = product.productName;
            if (productAdapter != null) {
                ColorSizeForReturnData returnData1 = productAdapter.colorSizeReturnData.get(returnData.productId);
                returnData.mColorGroupItems = returnData1.mColorGroupItems;
                returnData.mSizeGroupItems = returnData1.mSizeGroupItems;
                returnData.mColorGroupItemsMap = returnData1.mColorGroupItemsMap;
                returnData.mSizeGroupItemsMap = returnData1.mSizeGroupItemsMap;
                returnData.isShowColorSize = returnData1.isShowColorSize;
                // Replacing the adapter entry before notifyDataSetChanged lets the row show the
                // new color and size.
                productAdapter.colorSizeReturnData.put(returnData.productId, returnData);
                productIdMap.put(returnData.productId, returnData.destProductId);//对应关系
                productNameMap.put(returnData.productId, returnData.destName);//记录尺码正确的商品名称
                productAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Empty override; title operations do nothing on this screen.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide position) {

    }

    /**
     * 控件的初始化
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        serviceTypeGroup = (FlowRadioGroup) findViewById(R.id.rg_sale_service);
        returnRadio = (RadioButton) findViewById(R.id.rb_return_goods);
        exchangeRadio = (RadioButton) findViewById(R.id.rb_exchange_goods);
        cursorLine = findViewById(R.id.myorder_cursor_line_whole);
        orderIdText = (TextView) findViewById(R.id.tv_order_id_whole);
        shopNameText = (TextView) findViewById(R.id.tv_shopname_whole);
        receiverLayout = findViewById(R.id.shouhuo_layout_whole);
        receiverNameText = (TextView) findViewById(R.id.receiver_person_whole);
        receiverAddressText = (TextView) findViewById(R.id.receiver_add_whole);
        receiverTelText = (TextView) findViewById(R.id.receiver_tel_whole);
        returnWayText = (TextView) findViewById(R.id.tv_return_goods_way_whole);
        returnTypeText = (TextView) findViewById(R.id.tv_return_type_text_whole);
        postAddressLayout = (RelativeLayout) findViewById(R.id.rl_post_address_whole);
        postAddressText = (TextView) findViewById(R.id.tv_post_address_whole);
        postAddressDivider = findViewById(R.id.v_post_add_divider_whole);
        totalPriceText = (TextView) findViewById(R.id.tv_goods_total_price_whole);
        totalPriceLabel = (TextView) findViewById(R.id.tv_goods_total_price_text_whole);
        productListView = (ListView) findViewById(R.id.lv_sale_after_service_whole);
        productListView.setFocusable(false);
        submitButton = (Button) findViewById(R.id.btn_submit_return_apply_whole);
        loadErrorView = findViewById(R.id.fl_load_error_whole);
        errorText = (TextView) findViewById(R.id.tv_error_text_whole);
        exchangeIcon = (ImageView) findViewById(R.id.iv_exchange_icon_whole);

        productTitleLayout = (LinearLayout) findViewById(R.id.ll_product_title_whole);
        productLayout = (LinearLayout) findViewById(R.id.ll_product_whole);
        addressListLayout = (LinearLayout) findViewById(R.id.ll_address_and_listview);
    }

    /**
     * Makes the product title, product list and address sections visible; it is package-private,
     * so other classes in the package can call it.
     */
    void showProductLayouts() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        productTitleLayout.setVisibility(View.VISIBLE);
        productLayout.setVisibility(View.VISIBLE);
        addressListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 注册、设置监听器
     */
    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        serviceTypeGroup.setOnCheckedChangeListener(this);
        receiverLayout.setOnClickListener(new SaleSupportClickListener(this));
        submitButton.setOnClickListener(new SaleSupportActionClickListener(this));
        exchangeIcon.setOnClickListener(new SaleSupportOperationClickListener(this));

        initCursor();
    }

    /**
     * 显示订单信息并请求可退换数量
     */
    final void showOrderInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        orderIdText.setText(getResources().getString(R.string.sale_after_order_no) + orderDetail.OrderId);
        // One literal shop name is replaced by a fixed label; other names longer than 8 characters
        // are cut to 8 and followed by "...", so a 10-character name shows its first 8.
        if (orderDetail.ShopName.equals("当当网")) {
            shopNameText.setText("当当自营");
        } else {
            String shopName = orderDetail.ShopName;
            if (shopName.length() > 8) {
                shopName = shopName.substring(0, 8) + "...";
            }
            shopNameText.setText(shopName);
        }
        receiverNameText.setText(getResources().getString(R.string.receiver_name) + orderDetail.ReceiverName);
        shopId = orderDetail.shop_id;
        String lastAddress = "";
        String prefixAddress = "";
        // The address is split at full-width commas from the end. Example: "P，C，D，Street" gives
        // prefixAddress "Street" and lastAddress "P，C，D"; then districtName becomes "D" and
        // province "P，C", whose last part "C" becomes cityName. With no comma at all both parts
        // stay empty.
        if (!TextUtils.isEmpty(orderDetail.ReceiverAddress)) {
            int address_index1 = orderDetail.ReceiverAddress.lastIndexOf("，");
            if (address_index1 != -1) {
                prefixAddress = orderDetail.ReceiverAddress.substring(address_index1 + 1);
                lastAddress = orderDetail.ReceiverAddress.substring(0, address_index1);
            }
        }
        if (!TextUtils.isEmpty(lastAddress)) {
            int address_index2 = lastAddress.lastIndexOf("，");
            String province = "";
            String city = "";
            String provinceName = "";
            if (address_index2 != -1) {
                city = lastAddress.substring(address_index2 + 1);
                province = lastAddress.substring(0, address_index2);
            }
            // When the province part has no comma, as with "P，C，Street", provinceName stays empty
            // and cityName keeps its earlier value.
            address_index2 = province.lastIndexOf("，");
            if (address_index2 != -1) {
                provinceName = province.substring(address_index2 + 1);
            }
            if (!TextUtils.isEmpty(city)) {
                districtName = city.trim();
            }
            if (!TextUtils.isEmpty(provinceName)) {
                cityName = provinceName.trim();
            }
        }
        // Both ids come from the local address database by name and feed the color and size
        // request sent in exchange mode.
        cityId = AddressDatabase.getInstance(RXAllProductSaleSupportActivity.this).findIdByName(cityName);
        districtId = AddressDatabase.getInstance(RXAllProductSaleSupportActivity.this).findIdByName(districtName);
        // Rejoins the two parts with a full-width comma, so the text matches the original address
        // whenever it was split.
        receiverAddressText.setText(getResources().getString(R.string.receiver_address) + lastAddress + "，" + prefixAddress);
        if (!TextUtils.isEmpty(orderDetail.ReceiverFixTel)) {
            receiverTelText.setText(orderDetail.ReceiverFixTel + "，" + orderDetail.ReceiverMobilePhone);
        } else {
            receiverTelText.setText(orderDetail.ReceiverMobilePhone);
        }
        // Only the part before the first comma of the guid is kept; a guid with no comma is kept
        // whole.
        guid = CommonUtils.getGuid();
        guid = guid.split(",")[0];
        // The quantities arrive in SaleSupportQuantityCallback, which also receives the request
        // object.
        ReverseQuantityRequest reverseQuantityRequest = new ReverseQuantityRequest(RXAllProductSaleSupportActivity.this, orderDetail.OrderId, orderIndex);
        reverseQuantityRequest.asyncRequest(new SaleSupportQuantityCallback(RXAllProductSaleSupportActivity.this, reverseQuantityRequest), false);
    }

    /**
     * The mode flag is set just before each inner if, so the return branch always builds the
     * adapter over returnSelectedItems with returnReasonMap, and the exchange branch over
     * exchangeSelectedItems with exchangeReasonMap.
     */
    @Override
    public final void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        if (PatchProxy.proxy(new Object[]{group, Integer.valueOf(checkedId)}, this, patchRedirect, false, 4996, new Class[]{FlowRadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (checkedId == R.id.rb_return_goods) {
            isReturnMode = true;
            exchangeIcon.setVisibility(View.VISIBLE);
            applyType = 0;//申请退货的类型
            if (isReturnMode) {
                productAdapter = new ReturnGoodsAdapter(RXAllProductSaleSupportActivity.this,
                        returnSelectedItems, orderDetail, returnReasonMap, isReturnMode, actionCallback);//新商品
            } else {
                productAdapter = new ReturnGoodsAdapter(RXAllProductSaleSupportActivity.this,
                        exchangeSelectedItems, orderDetail, exchangeReasonMap, isReturnMode, actionCallback);
            }
            // setListViewHeight reads the adapter back from the list view, so it must follow
            // setAdapter.
            productListView.setAdapter(productAdapter);
            setListViewHeight(productListView);
        } else {
            isReturnMode = false;
            exchangeIcon.setVisibility(View.GONE);
            applyType = 1;//申请换货的类型
            if (isReturnMode) {
                productAdapter = new ReturnGoodsAdapter(RXAllProductSaleSupportActivity.this,
                        returnSelectedItems, orderDetail, returnReasonMap, isReturnMode, actionCallback);//新商品
            } else {
                productAdapter = new ReturnGoodsAdapter(RXAllProductSaleSupportActivity.this,
                        exchangeSelectedItems, orderDetail, exchangeReasonMap, isReturnMode, actionCallback);
            }
            productListView.setAdapter(productAdapter);
            setListViewHeight(productListView);

            // This inner guard skips only the color and size request, not the tab switch above it.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5000, new Class[0], Void.TYPE).isSupported) {
                // Product ids and mediums are joined in item order with commas. Example: items
                // (p1, m1) and (p2, m2) give "p1,p2" and "m1,m2"; with no exchangeable items no
                // request is sent.
                if (exchangeableItems != null && exchangeableItems.size() > 0) {
                    int options_size = exchangeableItems.size();
                    productIds = "";
                    mediums = "";
                    for (int i = 0; i < options_size; i++) {
                        RXOrderItems item = exchangeableItems.get(i);
                        productIds += item.productId;
                        mediums += item.medium;
                        if (i < options_size - 1) {
                            productIds += ",";
                            mediums += ",";
                        }
                    }
                    productRequest = new ColorSizeForReturnRequest(RXAllProductSaleSupportActivity.this,
                            productIds, mediums, cityId + "", districtId + "", shopId, channelCode);
                    // Network errors for this request raise no toast; the result goes to
                    // SaleSupportListCallback.
                    productRequest.setShowToast(false);//不显示网络错误提示信息
                    productRequest.asyncRequest(new SaleSupportListCallback(RXAllProductSaleSupportActivity.this), false);
                }
            }
        }
        // applyType doubles as the tab index, 0 for return and 1 for exchange, and
        // refreshPageState runs after the mode change so texts and the error view match the new
        // tab.
        moveCursor(applyType);
        refreshPageState();
    }

    //标记线移动动画
    private void moveCursor(int index) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, 4997, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (cursorLine != null) {
            cursorLine.clearAnimation();
            Animation animation = new TranslateAnimation(tabWidth * cursorOffset, tabWidth * index, 0.0F, 0.0F);
            animation.setFillAfter(true);
            animation.setDuration(300L);
            cursorLine.startAnimation(animation);
        }
        cursorOffset = index;
    }

    /**
     * Sizes the cursor line to half the screen width through its layout params and stores that
     * width in tabWidth for moveCursor; on a 1080-pixel screen both become 540.
     */
    private void initCursor() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //移动线动画
        DisplayMetrics dm = new DisplayMetrics();
        RXAllProductSaleSupportActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;// 获取分辨率宽度
        ViewGroup.LayoutParams layoutParams = cursorLine.getLayoutParams();
        layoutParams.width = screenWidth / 2;
        Matrix matrix = new Matrix();
        tabWidth = layoutParams.width;
        matrix.postTranslate(0, 0);
    }

    /**
     * 根据订单请求页面数据判断不同状态下的页面是什么样子
     */
    final void refreshPageState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (applyData != null) {
            updateTexts();
            // Four cases: both allowed hides the error; only return hides it in return mode; only
            // exchange hides it in exchange mode; neither shows it in both modes.
            if (applyData.canReturn && applyData.canExchange) {
                loadErrorView.setVisibility(View.GONE);
            } else if (applyData.canReturn) {
                if (isReturnMode) {
                    loadErrorView.setVisibility(View.GONE);
                } else {
                    loadErrorView.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.exchange_data_empty));
                }
            } else if (applyData.canExchange) {
                if (isReturnMode) {
                    loadErrorView.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.return_data_empty));
                } else {//切换到换货状态
                    loadErrorView.setVisibility(View.GONE);
                }
            } else {
                loadErrorView.setVisibility(View.VISIBLE);
                if (isReturnMode) {
                    errorText.setText(getResources().getString(R.string.return_data_empty));
                } else {
                    errorText.setText(getResources().getString(R.string.exchange_data_empty));
                }

            }
            // The total's text form is padded to two decimals; e.g. 12.5 shows as the currency
            // sign, a space, then "12.50".
            totalPriceText.setText(currencySymbol + " " + formatPrice(applyData.returnInfo.total + ""));
            if (isReturnMode) {
                // Return mode reads isReturnToDoor and exchange mode isExchangeToDoor; door pickup
                // stores "1", anything else "3" for mail.
                if (applyData.shipMethodInfo.isReturnToDoor) {//上门自取
                    returnWayText.setText("上门自取");
                    reverseShippingMethod = "1";
                } else {
                    returnWayText.setText("邮寄");
                    reverseShippingMethod = "3";
                }
            } else {
                if (applyData.shipMethodInfo.isExchangeToDoor) {//上门自取
                    returnWayText.setText("上门自取");
                    reverseShippingMethod = "1";
                } else {
                    returnWayText.setText("邮寄");
                    reverseShippingMethod = "3";
                }
            }

            // Only mail shows the postal address row: the warehouse address, left-aligned, when
            // known, else a right-aligned red prompt.
            if (reverseShippingMethod.equals("3")) {
                postAddressLayout.setVisibility(View.VISIBLE);
                postAddressDivider.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(applyData.shipMethodInfo.warehouseAddress)) {
                    postAddressText.setGravity(Gravity.LEFT);
                    postAddressText.setText(applyData.shipMethodInfo.warehouseAddress);
                    postAddressText.setTextColor(getResources().getColor(R.color.rx_gray_dark));
                } else {
                    postAddressText.setGravity(Gravity.RIGHT);
                    postAddressText.setText("请您在客服审核通过后填写快递单号");
                    postAddressText.setTextColor(getResources().getColor(R.color.new_base_red));
                }
            } else {
                postAddressLayout.setVisibility(View.GONE);
                postAddressDivider.setVisibility(View.GONE);
            }
        } else {
            // The null checks keep this path from throwing if it runs before initViews has bound
            // the views.
            if (loadErrorView != null)
                loadErrorView.setVisibility(View.VISIBLE);
            if (errorText != null)
                if (isReturnMode) {
                    errorText.setText(getResources().getString(R.string.return_data_empty));
                } else {
                    errorText.setText(getResources().getString(R.string.exchange_data_empty));
                }
        }
    }

    //显示颜色尺寸选择器
    public final void showColorSizeFragment(ColorSizeEntity colorSize,
                                            ColorSizeForReturnData currentColorSizeData) {
        if (PatchProxy.proxy(new Object[]{colorSize, currentColorSizeData}, this, patchRedirect, false, 5001, new Class[]{ColorSizeEntity.class, ColorSizeForReturnData.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
        final String tag = "color_size_fragment";
        Fragment preFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (preFragment != null) {
            transaction.remove(preFragment);
        }
        transaction.addToBackStack(null);
        // The builder carries the current return data both as a serializable and through
        // ReturnColorSizeBinder.
        ColorSizeBuilder builder = ColorSizeBuilder.create(colorSize);
        transaction.add(R.id.normal_extra_content_layout, ColorSizeFragment.newInstance(
                builder.withSerializable(currentColorSizeData).apply(new ReturnColorSizeBinder(currentColorSizeData))), tag).commitAllowingStateLoss();
        colorSizeShown = true;
    }

    /**
     * Posts the order id as the whole request parameter with the whole-apply flag set; the apply
     * data arrives in SaleSupportOrderCallback.
     */
    void requestReverseApplyData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReverseApplyDataRequest request = new ReverseApplyDataRequest(RXAllProductSaleSupportActivity.this);
        request.setRequestPost(true);
        StringBuffer sb = new StringBuffer().append(orderDetail.OrderId);
        request.setWholeApply(true);
        request.setRequestParam(sb.toString());
        request.asyncRequest(new SaleSupportOrderCallback(RXAllProductSaleSupportActivity.this, request), false);
    }

    /**
     * Sends the shop id with returnableItems, so the reasons depend on that list being filled
     * first.
     */
    void requestShopReverseReasons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReverseReasonRequest request = new ReverseReasonRequest(mContext, orderDetail.shop_id, returnableItems);
        request.setRequestPost(true);
        request.asyncRequest(new SaleSupportAdapterCallback(RXAllProductSaleSupportActivity.this, request), false);
    }

    /**
     * Picks the total label, the way label and the submit button text by mode.
     */
    private void updateTexts() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int totalPriceResId = isReturnMode ? R.string.return_total_price : R.string.exchange_goods_price_total;//退货、换货价格（退/换货）
        int wayResId = isReturnMode ? R.string.return_goods_way : R.string.exchange_goods_way;//退/换货方式
        int submitResId = isReturnMode ? R.string.submit_sale_after_service_apply : R.string.submit_sale_after_exchange_apply;//提交申请按钮文字

        totalPriceLabel.setText(getResources().getString(totalPriceResId));
        returnTypeText.setText(getResources().getString(wayResId));
        submitButton.setText(getResources().getString(submitResId));
    }

    /**
     * Pads a price string to two decimals by looking at the text from the dot onward. Examples:
     * "12" becomes "12.00", "12.5" becomes "12.50" since ".5" has length 2, and "12.345" is
     * returned unchanged; null gives "0.00".
     */
    private String formatPrice(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 5005, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String ret = "0.00";
        if (str != null) {
            int index = str.indexOf(".");
            if (index == -1) {
                ret = str + ".00";
            } else {
                String sub = str.substring(index);
                if (sub.length() == 2) {
                    ret = str + "0";
                } else {
                    ret = str;
                }
            }
        }
        return ret;
    }

    //跳转修改退换货收货信息
    void openUpdateReturnInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(RXAllProductSaleSupportActivity.this, UpdateReturnGoodsInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(orderDetailKey, orderDetail);
        bundle.putString("returnType", "" + (applyType + 1));
        intent.putExtras(bundle);
        startActivityForResult(intent, requestEditOrder);
    }

    /**
     * Single-button dialog; pressing OK runs GiftReturnDialogListener.
     */
    void showGiftReturnDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new CommonDialog.CommonDialogBuilder(mContext)
                .setMessage("为了保证您能顺利完成售后服务，请将赠品一并退回")
                .setSingleButton()
                .setPositiveButton(R.string.ok, new GiftReturnDialogListener(this))
                .show();
    }

    /**
     * Sizes the list to the full height of its rows so it does not scroll on its own. Each row is
     * built with no recycled view and measured unconstrained; example: three rows of 200 pixels
     * with a 2-pixel divider give 600 + 2 × 2 = 604. Returns early when no adapter is set.
     */
    void setListViewHeight(ListView listView) {
        if (PatchProxy.proxy(new Object[]{listView}, this, patchRedirect, false, 5008, new Class[]{ListView.class}, Void.TYPE).isSupported) {
            return;
        }
        ReturnGoodsAdapter adapter = (ReturnGoodsAdapter) productListView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View listItem = adapter.getView(i, null, productListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = productListView.getLayoutParams();
        params.height = totalHeight + (productListView.getDividerHeight() * (adapter.getCount() - 1));
        productListView.setLayoutParams(params);
    }

    /**
     * 拼装提交参数，校验后提交申请或先上传图片
     */
    void submitApplyInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The body is built as raw text that starts with a comma and has no opening brace.
        // submitApply puts the "sign" and "guid" fields in front of it, so the two parts join into
        // one JSON object. Values are joined in as they are, with names and user text escaped for JSON.
        StringBuffer buffer = new StringBuffer();
        // Nickname, receiver name and address, item names and messages pass through escapeJson
        // because they are free text; ids and phone numbers are added as they are.
        buffer.append(",\"creatorName\":\"" + escapeJson(AppPreferences.getUserNickname(mContext)) + "\"");
        buffer.append(",\"orderId\":\"" + orderDetail.OrderId + "\"");
        buffer.append(",\"reverseApplyType\":\"" + (applyType + 1) + "\"");
        // Written without quotes, so the value goes out as a JSON number, 1 or 3.
        buffer.append(",\"reverseShippingMethodType\":" + reverseShippingMethod);
        buffer.append(",\"receiverName\":\"" + escapeJson(orderDetail.ReceiverName) + "\"");
        buffer.append(",\"receiverAddress\":\"" + escapeJson(orderDetail.ReceiverAddress) + "\"");
        buffer.append(",\"receiverTownId\":\"\"");
        buffer.append(",\"receiverZip\":\"\"");
        buffer.append(",\"receiverTel\":\"" + orderDetail.ReceiverTel + "\"");
        buffer.append(",\"receiverMobileTel\":\"" + orderDetail.ReceiverMobilePhone + "\"");
        buffer.append(",\"receiverFixTel \":\"" + orderDetail.ReceiverFixTel + "\"");
        buffer.append(",\"itemList\":[");
        // A fresh param map is read from the adapter so the reasons and messages typed in the rows
        // are included.
        applyParams = productAdapter.getApplyParamMap();
        // Overwrites reverseQuantity with the returnable count for each item id present in the
        // map. Example: item "11" with canReverseQuantity 2 gets reverseQuantity 2; ids with no
        // param entry are skipped.
        for (int i = 0; i < reverseQuantities.size(); i++) {
            if (applyParams.get(reverseQuantities.get(i).itemId) != null) {
                applyParams.get(reverseQuantities.get(i).itemId).reverseQuantity = reverseQuantities.get(i).canReverseQuantity;
            }
        }
        if (isReturnMode) {
            // Links each order item to the selected item that is its parent. Example: with
            // selected item "100" and an order item whose item id is 101 and parent id 100,
            // submitParams gets "101" → the param of "100".
            for (int i = 0; i < orderDetail.getmAllItemsList().size(); i++) {
                for (int j = 0; j < returnSelectedItems.size(); j++) {
                    OrderItem item = orderDetail.getmAllItemsList().get(i);
                    String itemId = returnSelectedItems.get(j).itemId;
                    if (itemId.equals(String.valueOf(item.getParentItemId()))) {
                        submitParams.put("" + item.getmItemId(), applyParams.get(itemId));
                    }
                }
            }
            // One object per return item, with commas only between objects, so two items give
            // "{...},{...}". Reason fields appear only when submitParams has that item id, and the
            // same reason value fills the first, second and plain reason keys.
            int i = 0;
            while (i < returnOrderItems.size()) {
                String itemId = returnOrderItems.get(i).itemId;
                buffer.append("{");
                buffer.append("\"originalItemId\":\"" + itemId + "\"");
                buffer.append(",\"productId\":\"" + returnOrderItems.get(i).productId + "\"");
                buffer.append(",\"productName\":\"" + escapeJson(returnOrderItems.get(i).ProductName) + "\"");
                buffer.append(",\"oriProductId\":\"" + returnOrderItems.get(i).productId + "\"");
                if (submitParams.get(itemId) != null) {
                    buffer.append(",\"reverseFirstReason\":\"" + submitParams.get(itemId).reverseReason + "\"");
                    buffer.append(",\"reverseSecondReason\":\"" + submitParams.get(itemId).reverseReason + "\"");
                    buffer.append(",\"reverseReason\":\"" + submitParams.get(itemId).reverseReason + "\"");
                    // The message has all whitespace removed before escaping, so a message of "a
                    // b" goes out as "ab".
                    buffer.append(",\"reverseMessage\":\"" + escapeJson(stripWhitespace(submitParams.get(itemId).reverseMessage)) + "\"");
                    buffer.append(",\"reversedQuantity\":\"" + submitParams.get(itemId).reverseQuantity + "\"");
                }
                buffer.append("}");
                i++;
                if (i != returnOrderItems.size()) {
                    buffer.append(",");
                }
            }
            // submitItems is made to match exactly the items just serialized.
            submitItems.clear();
            submitItems.addAll(returnOrderItems);
        } else {
            for (int i = 0; i < orderDetail.getmAllItemsList().size(); i++) {
                for (int j = 0; j < exchangeSelectedItems.size(); j++) {
                    OrderItem item = orderDetail.getmAllItemsList().get(i);
                    String itemId = exchangeSelectedItems.get(j).itemId;
                    if (itemId.equals(String.valueOf(item.getParentItemId()))) {
                        submitParams.put("" + item.getmItemId(), applyParams.get(itemId));
                    }
                }
            }
            // Exchange items follow the same pattern, with two differences: a replacement product
            // picked in onSelect supplies productId and productName, and returnOrderItems is
            // paired by index to supply oriProductId and the fallback name.
            int i = 0;
            while (i < exchangeableItems.size()) {
                String itemId = exchangeableItems.get(i).itemId;
                buffer.append("{");
                buffer.append("\"originalItemId\":\"" + itemId + "\"");
                if (productIdMap != null && !TextUtils.isEmpty(productIdMap.get(exchangeableItems.get(i).productId))) {
                    buffer.append(",\"productId\":\"" + productIdMap.get(exchangeableItems.get(i).productId) + "\"");
                    buffer.append(",\"productName\":\"" + escapeJson(productNameMap.get(exchangeableItems.get(i).productId)) + "\"");
                } else {
                    buffer.append(",\"productId\":\"" + exchangeableItems.get(i).productId + "\"");
                    // The fallback name and oriProductId are written only when returnOrderItems
                    // has an entry at this index; otherwise those keys are left out.
                    if (returnOrderItems != null && returnOrderItems.size() > i && returnOrderItems.get(i) != null) {
                        buffer.append(",\"productName\":\"" + escapeJson(returnOrderItems.get(i).ProductName) + "\"");
                    }
                }
                if (returnOrderItems != null && returnOrderItems.size() > i && returnOrderItems.get(i) != null) {
                    buffer.append(",\"oriProductId\":\"" + returnOrderItems.get(i).productId + "\"");
                }
                if (submitParams.get(itemId) != null) {
                    buffer.append(",\"reverseFirstReason\":\"" + submitParams.get(itemId).reverseReason + "\"");
                    buffer.append(",\"reverseSecondReason\":\"" + submitParams.get(itemId).reverseReason + "\"");
                    buffer.append(",\"reverseReason\":\"" + submitParams.get(itemId).reverseReason + "\"");
                    buffer.append(",\"reverseMessage\":\"" + escapeJson(stripWhitespace(submitParams.get(itemId).reverseMessage)) + "\"");
                    buffer.append(",\"reversedQuantity\":\"" + submitParams.get(itemId).reverseQuantity + "\"");
                }
                buffer.append("}");
                i++;
                if (i != exchangeableItems.size()) {
                    buffer.append(",");
                }
            }
            submitItems.clear();
            submitItems.addAll(exchangeableItems);
        }
        // Closes the array and the object; together with the prefix added in submitApply the text
        // forms one JSON object.
        buffer.append("]");
        buffer.append("}");
        // Counters and the memo reset on each tap so a second submit does not add to the first.
        itemsWithImages = 0;
        uploadCount = 0;
        submitMemo = "";
        // An item counts as having images only when slot 0 of its path array is non-empty.
        for (int i = 0; i < submitItems.size(); i++) {
            if (imagePathsByItem != null && imagePathsByItem.get(submitItems.get(i).itemId) != null
                    && !TextUtils.isEmpty(imagePathsByItem.get(submitItems.get(i).itemId)[0])) {
                itemsWithImages++;
            }
        }
        // canSubmit starts false and is set true once an entry of submitItems has params and
        // passes every check. Any failure returns before the submit.
        canSubmit = false;
        // Only items with a submitParams entry are checked; an item with none is skipped and does
        // not block the submit.
        for (int i = 0; i < submitItems.size(); i++) {
            String itemId = submitItems.get(i).itemId;
            if (submitParams.get(itemId) != null) {
                String shortName;
                // Names longer than 5 characters are cut for the toast; e.g. a 7-character name
                // shows its first 5 plus "..." inside curly quotes.
                if (submitParams.get(itemId).productName.length() > 5) {
                    shortName = "“" + submitParams.get(itemId).productName.substring(0, 5) + "...”";
                } else {
                    shortName = "“" + submitParams.get(itemId).productName + "”";
                }
                // A reason equal to the picker's prompt text counts as not chosen.
                if (TextUtils.isEmpty(submitParams.get(itemId).reverseReason)
                        || submitParams.get(itemId).reverseReason.equals("请选择您的退换货原因")) {
                    ToastManager.getInstance(this).showToast("请选择" + shortName + "的退换货原因");
                    canSubmit = false;
                    return;
                }
                // Messages over 200 characters block the submit; the length is taken before
                // whitespace is stripped.
                if (submitParams.get(itemId).reverseMessage.length() > 200) {
                    ToastManager.getInstance(mContext).showToast("客户留言字数不得超过200字");
                    return;
                }
                // When the param marks a memo as required, an empty message blocks the submit.
                if (submitParams.get(itemId).reasonMemoRequired
                        && TextUtils.isEmpty(submitParams.get(itemId).reverseMessage)) {
                    ToastManager.getInstance(this).showToast("请填写" + shortName + "的原因描述");
                    canSubmit = false;
                    return;
                }
                // Set only after the text checks pass, so submitBody holds the full body only when
                // at least one item reaches this point.
                submitBody = buffer.toString();
                // When images are required, the item must have a path array with at least one
                // non-empty slot. Example: slots ["a", "", "b", "", ""] yield the list [a, b];
                // five empty slots show the toast and stop.
                if (submitParams.get(itemId).uploadImgRequired) {
                    if (imagePathsByItem.get(itemId) == null) {
                        ToastManager.getInstance(mContext).showToast("请上传" + shortName + "的图片");
                        canSubmit = false;
                        return;
                    }
                    if (uploadImages.get(itemId) != null) {
                        uploadImages.get(itemId).clear();
                    }
                    ArrayList<String> list = new ArrayList<String>();
                    uploadImages.put(itemId, list);
                    for (int j = 0; j < imagePathsByItem.get(itemId).length; j++) {
                        if (!TextUtils.isEmpty(imagePathsByItem.get(itemId)[j])) {
                            uploadImages.get(itemId).add(imagePathsByItem.get(itemId)[j]);
                        }
                    }
                    if (uploadImages.get(itemId).size() == 0) {
                        ToastManager.getInstance(mContext).showToast("请上传" + shortName + "的图片");
                        canSubmit = false;
                        return;
                    }
                } else if (imagePathsByItem.get(itemId) != null) {
                    if (uploadImages.get(itemId) != null) {
                        uploadImages.get(itemId).clear();
                    }
                    ArrayList<String> list = new ArrayList<String>();
                    uploadImages.put(itemId, list);
                    for (int j = 0; j < imagePathsByItem.get(itemId).length; j++) {
                        if (!TextUtils.isEmpty(imagePathsByItem.get(itemId)[j])) {
                            uploadImages.get(itemId).add(imagePathsByItem.get(itemId)[j]);
                        }
                    }
                }
                // Reaching here means this item passed all checks.
                canSubmit = true;
            }
        }
        // When no item holds an image in slot 0, the body goes through confirmSubmit with guid as
        // the first argument and no upload runs.
        if (itemsWithImages == 0 && canSubmit) {
            confirmSubmit(guid, submitBody);
            return;
        }
        // Images are compressed in place, then one upload request goes out per item. The apply
        // itself is not sent from here; the uploads go to SaleSupportCountCallback.
        if (canSubmit) {
            // 先压缩图片，再逐个商品上传
            for (int i = 0; i < submitItems.size(); i++) {
                // Items without an upload list are skipped in both loops.
                if (uploadImages.get(submitItems.get(i).itemId) == null) {
                    continue;
                }
                // Each path is swapped for the path returned by ImageUtils.compressImage, so the
                // upload sends the compressed files.
                for (int j = 0; j < uploadImages.get(submitItems.get(i).itemId).size(); j++) {
                    uploadImages.get(submitItems.get(i).itemId)
                            .set(j, ImageUtils.compressImage(uploadImages.get(submitItems.get(i).itemId).get(j)));
                }
            }
            for (int i = 0; i < submitItems.size(); i++) {
                if (uploadImages.get(submitItems.get(i).itemId) == null) {
                    continue;
                }
                // Type "1" for return, "2" for exchange, matching reverseApplyType in the body.
                String type = "" + (applyType + 1);
                UploadReverseImgsRequest uploadRequest = new UploadReverseImgsRequest(this, submitItems.get(i).itemId,
                        uploadImages.get(submitItems.get(i).itemId), type, guid);
                uploadRequest.setShowToast(true);
                // One request per item with all its paths; each result goes to its own
                // SaleSupportCountCallback.
                uploadRequest.asyncUploadRequest(new SaleSupportCountCallback(this, uploadRequest));
            }
        }
    }

    /**
     * Removes every whitespace character, inner spaces included, since the pattern can match
     * whitespace anywhere; null becomes "". Example: "a b\nc" becomes "abc". It is static, so the
     * guard passes null as the target.
     */
    static String stripWhitespace(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, patchRedirect, true, 5010, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return input != null ? Pattern.compile("\\s*|\t|\r|\n").matcher(input).replaceAll("") : "";
    }

    /**
     * Escapes backslashes before quotes so the backslashes added for quotes are not doubled again.
     * Example: a"b becomes a\"b and a\b becomes a\\b. Null comes back as null, and string
     * concatenation at the caller then writes the text null between the quotes.
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    //弹出确认信息
    void confirmSubmit(final String type, final String param) {
        if (PatchProxy.proxy(new Object[]{type, param}, this, patchRedirect, false, 5011, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isReturnMode && !TextUtils.isEmpty(confirmMessage)) {
            new CommonDialog.CommonDialogBuilder(mContext)
                    .setMessage(confirmMessage)
                    .setPositiveButton(getResources().getString(R.string.go_on_apply), new SaleSupportDialogListener(this, type, param))
                    .setNegativeButton(getResources().getString(R.string.letme_think), new SaleSupportEmptyDialogListener(this))
                    .hideTitle()
                    .create()
                    .setWidth(-1)
                    .show();

        } else {
            submitApply(type, param);
        }
    }

    /**
     * 真正提交申请信息
     */
    final void submitApply(String type, String param) {
        if (PatchProxy.proxy(new Object[]{type, param}, this, patchRedirect, false, 5012, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuffer sb = new StringBuffer().append("{");
        sb.append("\"sign\":\"" + orderDetail.OrderId + "\"");// 当当订单号
        sb.append(",\"guid\":\"" + type + "\"");
        String body = sb.toString() + param;
        CreateReverseApplyRequest createReverseApplyRequest = new CreateReverseApplyRequest(RXAllProductSaleSupportActivity.this, body);
        createReverseApplyRequest.setRequestPost(true);
        createReverseApplyRequest.setTimeOut(1000 * 15);
        createReverseApplyRequest.asyncRequest(new SaleAfterDetailCallback(RXAllProductSaleSupportActivity.this, createReverseApplyRequest), false);
    }

    /**
     * Handles four request codes; any result other than RESULT_OK is ignored, and every exception
     * inside is caught and printed, so a failure stops that branch without closing the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 5013, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            if (requestCode == ImageUtils.REQUEST_CAPTURE_IMAGE) {
                // 拍照返回的图片存在临时文件中
                File lFile = ImageUtils.getTempImageFile();
                // A camera image counts only when the temp file exists and is over 100 bytes; it
                // is compressed and put into pendingImageSlot for currentItemId.
                if (lFile.exists() && lFile.length() > 100) {
                    String photoPath = ImageUtils.compressImage(lFile.getAbsolutePath());
                    setItemImage(photoPath, pendingImageSlot);
                }
            } else if (requestCode == ImageUtils.REQUEST_PICK_IMAGE) {
                // A gallery pick is resolved from the intent's URI; a null path is ignored.
                String path = ImageUtils.getPathFromUri(this, data);
                if (path != null) {
                    String photoPath = ImageUtils.compressImage(path);
                    setItemImage(photoPath, pendingImageSlot);
                }
            } else if (requestCode == requestPickImage) {
                // A multi-image result replaces the item's whole array with a fresh five-slot one
                // filled from the first entries of "URLS"; more than five URLs raise an index
                // exception, which the catch prints after five are stored and before
                // refreshItemImages runs.
                ArrayList<String> photoPaths2 = (ArrayList<String>) data.getExtras().get("URLS");
                currentItemId = (String) data.getExtras().get("itemId");
                currentImages = new String[5];
                for (int i = 0; i < 5; i++) {
                    currentImages[i] = "";
                }
                imagePathsByItem.put(currentItemId, currentImages);
                for (int i = 0; i < photoPaths2.size(); i++) {
                    currentImages[i] = photoPaths2.get(i);
                }
                imagePathsByItem.put(currentItemId, currentImages);
                refreshItemImages(null, currentItemId);
            } else if (requestCode == requestEditOrder) {
                // Takes the edited order back and redraws the receiver rows; the address is shown
                // whole here, without the split done in showOrderInfo.
                orderDetail = (OrderDetailList) data.getSerializableExtra(orderDetailKey);
                receiverNameText.setText(getResources().getString(R.string.receiver_name) + orderDetail.ReceiverName);
                receiverAddressText.setText(getResources().getString(R.string.receiver_address) + orderDetail.ReceiverAddress);
                if (!TextUtils.isEmpty(orderDetail.ReceiverFixTel)) {
                    receiverTelText.setText(orderDetail.ReceiverFixTel + "，" + orderDetail.ReceiverMobilePhone);
                } else {
                    receiverTelText.setText(orderDetail.ReceiverMobilePhone);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置选中的图片。根据是在哪个商品节点点击的，设置给相应的节点建立的map
     */
    private void setItemImage(String photoPath, int slot) {
        if (PatchProxy.proxy(new Object[]{photoPath, Integer.valueOf(slot)}, this, patchRedirect, false, 5014, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (imagePathsByItem.get(currentItemId) == null) {
            String[] arrstring = new String[5];
            for (int i = 0; i < 5; i++) {
                arrstring[i] = "";
            }
            arrstring[slot] = photoPath;
            imagePathsByItem.put(currentItemId, arrstring);
        } else {
            String[] arrstring = new String[5];
            for (int i = 0; i < 5; i++) {
                arrstring[i] = "";
            }
            for (int i = 0; i < imagePathsByItem.get(currentItemId).length; i++) {
                arrstring[i] = imagePathsByItem.get(currentItemId)[i];
            }
            arrstring[slot] = photoPath;
            imagePathsByItem.put(currentItemId, arrstring);
        }
        applyParams = productAdapter.getApplyParamMap();
        productAdapter.restoreState(photoPath, currentItemId, slot, imagePathsByItem, applyParams);
        productAdapter.notifyDataSetChanged();
        setListViewHeight(productListView);
        applyParams = productAdapter.getApplyParamMap();

    }

    /**
     * 选中图片保存完毕后，刷新相关的商品节点，注意整理图片信息
     */
    final void refreshItemImages(String photoPath, String itemId) {
        if (PatchProxy.proxy(new Object[]{photoPath, itemId}, this, patchRedirect, false, 5015, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        applyParams = productAdapter.getApplyParamMap();
        productAdapter.resetPhotoSelection(itemId, imagePathsByItem, applyParams);
        productAdapter.notifyDataSetChanged();
        setListViewHeight(productListView);
        applyParams = productAdapter.getApplyParamMap();
    }

    /**
     * The request is kept in orderDetailRequest with setFinishEnable(true); its result goes to
     * SaleSupportOrderDetailCallback.
     */
    final void requestOrderDetail(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, patchRedirect, false, 4995, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        orderDetailRequest = new OrderDetailRequest(RXAllProductSaleSupportActivity.this, orderId);
        orderDetailRequest.setFinishEnable(true);
        orderDetailRequest.asyncRequest(new SaleSupportOrderDetailCallback(RXAllProductSaleSupportActivity.this), false);
    }

    /**
     * 获取退/换货原因
     */
    final void requestReverseReasons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reasonRequest = new ReverseApplyListRequest(RXAllProductSaleSupportActivity.this, "0", "10");
        reasonRequest.asyncRequest(new SaleAfterFindCallback(RXAllProductSaleSupportActivity.this), false);
    }

    /**
     * Empty; a default color-size pick changes nothing here.
     */
    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct product, Object item) {
    }

    /**
     * Records the key press for tracing, then defers to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the lifecycle overrides below only wrap the super call with tracing begin and end
     * calls.
     */
    @Override
    protected void onRestart() {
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
