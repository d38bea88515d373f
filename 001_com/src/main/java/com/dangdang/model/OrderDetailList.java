/*
 * Holds one order's detail as a serializable set of public fields covering amounts, status,
 * receiver, invoice, shipping, presale, gift-wrap, auction and rebate data, together with item,
 * button, route and team models. Many strings start as "" and the lists start as empty ArrayLists,
 * so display code can read them without null checks, while the nested models and several strings
 * start null. The full item list is private and shared through its getter, while the main-item
 * list is public. The two computed getters first give the Robust patch proxy a chance to answer,
 * then substitute a default for a null or empty value.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情列表 数据类
 */
public class OrderDetailList implements Serializable {

    /**
     * Static hook consulted by PatchProxy at the start of both computed getters; when an installed
     * patch reports the call as supported, the getter returns the patch's value instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed stream version id, also used by OrderDetailTeamModel and its nested classes; changing
     * it makes previously serialized instances unreadable by the new class.
     */
    private static final long serialVersionUID = 2996832405379937065L;

    /**
     * Primitive fields default to 0 or false, so an order whose data lacks a value reads as the
     * zero case of each coded field.
     */
    public int OrderCode;
    public int isZeroBook;//是否为天天零购订单
    public int isTuan;//是否为拼团订单
    public String isConfirm = "";
    public int ReturnOderStatus = 0;//退货单退货状态 0：无退货 1：已退货 11：可退货 10：不可退货
    public String ReturnOrderStatusName = "";//退货单退货状态名
    public String ProductTotal = ""; //商品总价
    public String ShippingFee = "";//运费
    /**
     * Unlike most strings here, this field and orderPayTime have no initializer, so they stay null
     * until assigned.
     */
    public String DeliveryDate;
    public String orderPayTime;
    public String OrderCreationDate = "";
    public String OrderId = "";
    public String OrderSendDate = ""; // 发货时间
    public String OrderStatus = ""; //订单状态
    public String OrderStatusCode = "";
    public String PayTypeName = "";//支付方式
    public int editPayType;
    public String order_view_status; //订单状态
    public String payFlowDesc; //订单状态提示文字
    public int payFlowDescCountDown; //-1无效，大于0采用倒数显示
    public boolean isInForce; //订单是否可以被催发货
    public String addInvoiceAction; //是否弹出加开发票弹窗 0 不弹， 1 弹出
    public String cancel_order_desc; //取消订单文案
    public String InvoiceContent = "";//发票信息
    public String InvoiceTitle = "";//发票抬头
    public String InvoiceNum = "";//发票识别号
    public boolean isHasInvoice;//是否已经申请过发票
    public boolean editInvoice;//发票可编辑
    public String invoiceAddressTel;//发票开票地址
    public String invoiceBankName;//发票开户银行
    public String invoiceBankAccount;//发票银行账户
    public String ObtainTotalPoints = "";//本单能获得的总积分
    public String pointTip = "";//关于积分的tip提示文本
    public String ReceiverAddress = "";
    public String ReceiverMobilePhone = "";
    public String ReceiverName = "";
    public String ReceiverTel = "";
    public String ReceiverFixTel = "";
    public String receiverPhone;
    public String receiverPhoneNum;
    public String postCode;
    public String tel;

    public String SendCompany = "";
    public String SendCompanyTel = "";

    public String packageCode = "";//包裹号
    public String packageStatus = "";
    public String statusIcon = "";

    public String expressMan = "";
    public String expressManMobile = "";

    public String logisticsInfo = "";
    public String logisticsTime = "";

    public String ShipType = "";
    public String ShopName = "";
    /**
     * Defaults to the string "0", not "", so a shop type is present even when never assigned.
     */
    public String ShopType = "0";
    public String shopAction = "";
    public boolean isOverSeaOrder = false;
    public String overSeaorderTax = "";

    public boolean isSelfAddress;

    public String selfPhone = "";
    public String selfAddress = "";
    public String addressPickUp = "";
    public String addressPickUpThree = "";

    public String earnest_money = ""; //定金
    public String final_money = ""; //尾款
    public String payment_parse = ""; //支付方式(定金)
    public String ShopLink = "";
    public String ArrivalDate = "";
    public String PromiseWord = "";
    public String invoiceTypeName;  //发票类型：个人InvoiceCategoryCode、单位EInvoice
    public boolean isAddInvoice;  //添加发票按钮状态
    public boolean isMorePack;  //是否拆包 true：拆包
    /**
     * Kept as a string with default "0", so any numeric comparison needs parsing first; the
     * default leaves the pay button in the greyed state described.
     */
    public String payable = "0";  //可支付的金额，如果为0，订单详情页--支付按钮置灰；如果大于0，订单详情页--支付按钮置亮，并显示可支付的金额

    /**
     * 自营商品发票信息
     */
    public String InvoiceCategory = "";//发票类型

    public boolean isShowRed;//是否显示红点
    public String redIconUrl;//红点图片Url

    /**
     * Starts as an empty list so readers can iterate without a null check.
     */
    public ArrayList<String> eInvoiceContentList = new ArrayList<>();  //电子发票内容列表
    public String grand_order_id = "";
    public String grandId;
    public String Warehouse = "";  //  用来判断是否为保税上海倉，海外直送商品  sh:上海保税仓
    public String rcv_zip = "";
    public String mCouponFreight = "";
    //拍卖保证金（包含多个）：竞拍保证金，续拍保证金，拍卖手续费
    public String auctionCommission = "";//拍卖手续费
    public String auctionDeposit = "";//竞拍保证金
    public String cancelDesc = "";//取消订单文案
    public String InvoiceContentMsg = "";//发票信息
    //包裹商品活动信息
    public List<OrderAmountInfoModel> orderAmountInfoModelList = new ArrayList<>();
    //订单支持按钮
    public List<OrderDetailButtonModel> orderDetailButtonModelList = new ArrayList<>();
    //拼团模型
    public OrderDetailTeamModel orderDetailTeamModel;

    /**
     * Public main-item list; the full list below is private and reached only through
     * getmAllItemsList.
     */
    public List<OrderItem> mMainItemsList = new ArrayList<>();
    /**
     * Never reassigned within this class; its getter exposes this same list object, so changes
     * made through it are seen by every holder of the order.
     */
    private List<OrderItem> mAllItemsList = new ArrayList<>();

    public List<DDOrderRouteInfo> orderRouteInfoList = new ArrayList<>();
    public int selectedInvoiceType;  //选中的发票类型

    public boolean isSplited;//订单拆分
    public String splitted_desc;
    public boolean editReceiver;//订单收货人信息是否可编辑
    public String payOrNot = "";
    public String payment_id = "";
    public String CouponAmount = "";
    public String CouponAmountLiQuan = "";
    public String PublicCouponNumber = "";
    public String CouponId = "";
    public List<String> promoModelList = new ArrayList<>();

    /**
     * 拍卖手续费
     */
    public String TotalActivityFee;

    /**
     * 积分抵扣金额
     */
    public String PointDeductionAmount;

    /**
     * 拍卖类型-主拍 跟 联拍
     */
    public String order_type;
    public boolean isPreSale;//是否预售订单
    public String preStartDate;//预约开始时间
    public String preEndDate;//预约结束时间
    public String preType;//预售商品类型    2：付定金预售, 为空则不是预售商品
    public String preStatus;
    public String preEarnest;//预售定金
    public String preFinalMoney;//尾款金额
    public String prePayStartTime;//尾款支付开始时间

    public String CustCreditUsed = ""; //抵扣积分额
    public boolean isGiftCard;   //是否支持礼品卡
    public boolean isGiftPackage;//是否支持礼品包装
    public String payDiscount; //礼品卡的优惠
    public String isNeedGreetingcard;  //1代表申请此赠品
    public String greetingcardPrice;  //礼品卡价格，用“¥”拼起来
    public String greetingCardTypeId;  //选择礼品卡类型id，1,代表祝福，2代表爱情，3代表家庭，4代表友情，5代表其他，6代表结婚，7代表生日
    public String greetingCardName;//选择礼品卡文本，有“祝福”，“爱情”，“家庭”，“友情”，“其他”，“结婚”，“生日”，
    public String giftPackagePrice;//礼品包装 价格
    public String packageName;//选择的礼品包装图片路径材料
    public String packageTypeId;//选择的礼品包装图片路径
    public String pintuanId;  // 拼团id
    public String giftMessage;//礼品包装对应的礼品卡内容
    public String giftMessageSender; //由什么发送
    public String giftMessageReceiver; //送给什么
    public String greenPackContent; //环保包装返回提示信息
    public String isProductPackage; //1为支持包装
    public String isPrintPrice;  //礼品包装是否支持打印无价单
    public String fund_desc;  //物业订单类型：1：采购物业经费订单 2：供应商物业经费补贴订单 0：普通订单
    public String custom_message = ""; //订单留言
    public String shop_is_self_cod = "";
    /**
     * 支持无需收货状态
     */
    public String show_refund_button; // 0, 1, 普通订单：如果要无需收货买家无需回寄产品
    public String showConfirmBtn;
    public int remindIsEnabled;//催发货按钮状态
    public String giftSenderPhone; // 礼品卡留言电话号码
    public long paymentCycle; // 下次可催发货时间
    public int countDown; // 剩余时间
    public int showRemindButton;  //1 表示显示按钮
    /**
     * 返利
     */
    public String moneyBackIconUrl; //图片Url
    public String moneyBackContent; //文字提示
    public String moneyBackContentTag; //文字编辑
    public String moneyBackJumpUrl; //跳转链接
    public boolean isOnlineCourse;
    public String invoiceAction;  //按钮文案(发票编辑样式URL)
    public String addInvoiceLink;  //添加发票跳转链接
    public String shop_id = "";
    /**
     * Same default that getPromotionName restores when the field has been set to null or empty.
     */
    public String promotionName = "促销";
    public ArrayList<String> promotionList = new ArrayList<>();
    /**
     * Unset, the int reads as 0, which the listed codes map to cash on delivery; -1 is the code
     * for no payment.
     */
    public int paymentType;  //-1 代表无支付；0 代表货到付款；1 代表原平台支付；3微信支付；4支付宝支付；
    public int baby_in_book = 0; // 帮你改相册箭头标识
    /**
     * 商家预售
     */
    public OrderMerchantPreSaleModel merchantPreSaleModel;
    /**
     * 网课密码
     */
    public String onlineCoursePassword;
    public String validityDate;
    public String sliverBellBannerPic;
    public String sliverBellBannerJumpUrl;
    public String pickUpId;
    public String pickUpBoxCode;  //取件码
    public String pickUpBoxName;  //取件箱
    public String pickUpBoxAddress;  //取件地址
    public String greenPackageAmount = "";  //含有环保包裹的费用


    /**
     * Returns the live list rather than a copy; callers fill or edit the order's items through it.
     */
    public List<OrderItem> getmAllItemsList() {
        return mAllItemsList;
    }

    public String getOverSeaorderTax() {
        // If a patch handles this call, its result is returned as is and the default logic below
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36685, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // TextUtils.isEmpty covers both null and "", so either yields "0.00"; for example "" gives
        // "0.00" while "12.30" is returned unchanged. The field itself is not modified.
        if (TextUtils.isEmpty(overSeaorderTax)) {
            return "0.00";
        }
        return overSeaorderTax;
    }

    /**
     * Unlike getOverSeaorderTax, this getter writes its default back: a null or empty
     * promotionName becomes "促销" in the field before return, so later direct reads of the public
     * field also see it.
     */
    public String getPromotionName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36686, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(promotionName)) {
            promotionName = "促销";
        }
        return promotionName;
    }
}
