/*
 * Bundles the entity objects behind a single checkout entry into one mutable holder: consignee,
 * payment, the chosen product order, amounts, vouchers and cards, points, cash balance, invoice,
 * cross-border identity, balance payment and pick-up cabinet. Every member is a bare getter or
 * setter with no checks or side effects, so callers fill only the fields they need and the others
 * stay null, false or 0. The int dataType and the untyped other field carry no rules of their own
 * here, so their meaning comes from the code that sets and reads them.
 */
package com.dangdang.buy2.checkout.models;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.AmountEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BookExtractionCode;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CashBalanceEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutBalancePayment;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutOverseaIndentification;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ConsigneeEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GoldenBellEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.InvoiceEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PaymentEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PointEntity;
import com.meituan.robust.ChangeQuickRedirect;

public class CheckoutListModel {
    /**
     * Static hook used by the Robust hotfix library; it is shared by every instance rather than
     * held per object.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setConsignee is called; getConsignee hands back the same reference that was
     * stored.
     */
    private ConsigneeEntity consignee;

    /**
     * Read together with warningMsgCanClose, which is false when never set.
     */
    private String warnMessage;
    private PaymentEntity payment;
    private OrdersEntity productOrder; //当前选择的productOrder对象
    /**
     * Declared as Object, so the caller of getOther must cast to the type it stored, and a
     * mismatch shows up only then, as a ClassCastException.
     */
    private Object other;      //自定义类型
    /**
     * Defaults to false when the model is built and never set.
     */
    private boolean warningMsgCanClose;
    /**
     * Plain int that defaults to 0; no constants for it are declared in this class.
     */
    private int dataType;

    /**
     * Null until setPickUpCabinet runs, like the other entity fields.
     */
    private PickUpCabinet pickUpCabinet;

    //订单金额模块
    private AmountEntity amount;
    //提书码模块
    private BookExtractionCode bookExtractionCode;
    //-----------代金券模块集合----------------
    //礼金卡模块
    private GiftCardEntity giftCard;
    //V卡模块
    private GiftCardEntity vCard;
    //优惠券模块
    private CouponEntity coupon;
    //电子礼品卡
    private CheckoutElectronicGiftCardModel checkoutElectronicGiftCardModel;
    //金贝模块
    private PointEntity point;
    //现金余额模块
    private CashBalanceEntity cashBalance;
    //发票类型
    private InvoiceEntity invoice;
    //跨境身份认证模块
    private CheckoutOverseaIndentification overseaIdentification;
    //付尾款支付方式Model
    private CheckoutBalancePayment balancePayment;
    // 参数接口返回的文本配置
    private String unsupportSevenday;
    /**
     * Text configuration that comes from the parameter interface, the same source as
     * unsupportSevenday.
     */
    private String customerMessage;

    /**
     * Held apart from the voucher block, with its own getter and setter pair.
     */
    private GoldenBellEntity goldenBellEntity;
    /**
     * Starts as true, unlike the only other boolean field, so a new model reports isAffirm() as
     * true until setAffirm(false) is called.
     */
    private boolean isAffirm = true;

    public PickUpCabinet getPickUpCabinet() {
        return pickUpCabinet;
    }

    public void setPickUpCabinet(PickUpCabinet pickUpCabinet) {
        this.pickUpCabinet = pickUpCabinet;
    }

    public String getWarnMessage() {
        return warnMessage;
    }

    public void setWarnMessage(String warnMessage) {
        this.warnMessage = warnMessage;
    }

    public CheckoutBalancePayment getBalancePayment() {
        return balancePayment;
    }

    public void setBalancePayment(CheckoutBalancePayment balancePayment) {
        this.balancePayment = balancePayment;
    }

    public String getUnsupportSevenday() {
        return unsupportSevenday;
    }

    public void setUnsupportSevenday(String unsupportSevenday) {
        this.unsupportSevenday = unsupportSevenday;
    }

    public String getCustomerMessage() {
        return customerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        this.customerMessage = customerMessage;
    }

    public CheckoutOverseaIndentification getOverseaIdentification() {
        return overseaIdentification;
    }

    public void setOverseaIdentification(CheckoutOverseaIndentification overseaIdentification) {
        this.overseaIdentification = overseaIdentification;
    }

    public InvoiceEntity getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceEntity invoice) {
        this.invoice = invoice;
    }

    public CashBalanceEntity getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(CashBalanceEntity cashBalance) {
        this.cashBalance = cashBalance;
    }

    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    public PointEntity getPoint() {
        return point;
    }

    public void setPoint(PointEntity point) {
        this.point = point;
    }

    public GiftCardEntity getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(GiftCardEntity giftCard) {
        this.giftCard = giftCard;
    }

    /**
     * giftCard and vCard have the same type, GiftCardEntity, so the only thing that tells them
     * apart is which getter or setter pair is used.
     */
    public GiftCardEntity getVCard() {
        return vCard;
    }

    public void setVCard(GiftCardEntity vCard) {
        this.vCard = vCard;
    }

    public BookExtractionCode getBookExtractionCode() {
        return bookExtractionCode;
    }

    public void setBookExtractionCode(BookExtractionCode bookExtractionCode) {
        this.bookExtractionCode = bookExtractionCode;
    }

    public AmountEntity getAmount() {
        return amount;
    }

    public void setAmount(AmountEntity amount) {
        this.amount = amount;
    }

    public boolean isAffirm() {
        return isAffirm;
    }

    /**
     * The parameter is named affirm, so the field can be assigned without this.
     */
    public void setAffirm(boolean affirm) {
        isAffirm = affirm;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public ConsigneeEntity getConsignee() {
        return consignee;
    }

    public void setConsignee(ConsigneeEntity consignee) {
        this.consignee = consignee;
    }

    public PaymentEntity getPayment() {
        return payment;
    }

    public void setPayment(PaymentEntity payment) {
        this.payment = payment;
    }

    public OrdersEntity getProductOrder() {
        return productOrder;
    }

    public void setProductOrder(OrdersEntity productOrder) {
        this.productOrder = productOrder;
    }

    public Object getOther() {
        return other;
    }

    /**
     * Stores any object with no type check; the value is returned unchanged by getOther.
     */
    public void setOther(Object other) {
        this.other = other;
    }

    public boolean isWarningMsgCanClose() {
        return warningMsgCanClose;
    }

    public void setWarningMsgCanClose(boolean warningMsgCanClose) {
        this.warningMsgCanClose = warningMsgCanClose;
    }

    public CheckoutElectronicGiftCardModel getCheckoutElectronicGiftCardModel() {
        return checkoutElectronicGiftCardModel;
    }

    public void setCheckoutElectronicGiftCardModel(CheckoutElectronicGiftCardModel checkoutElectronicGiftCardModel) {
        this.checkoutElectronicGiftCardModel = checkoutElectronicGiftCardModel;
    }

    public GoldenBellEntity getGoldenBellEntity() {
        return goldenBellEntity;
    }

    public void setGoldenBellEntity(GoldenBellEntity goldenBellEntity) {
        this.goldenBellEntity = goldenBellEntity;
    }
}
