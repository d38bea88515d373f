/*
 * Plain data model for orders, held as a tree of nested classes that inherit from one another.
 * OrderType groups orders under a parent id and a total payable amount, and keeps a list of
 * OrderInfo. Each OrderInfo holds one order's header fields and its own list of WaitPay line
 * items. OperateSettle extends an order with a settlement item list, pay type and mode. Each
 * subclass inherits every field and list of its ancestors, so a WaitPay item also carries empty
 * order-level fields and lists of its own. Almost all amounts and ids are stored as strings, and
 * most default to "" rather than null.
 */
package com.dangdang.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the hierarchy: a flag inherited from Entry, a parent id, a payable total and the orders
 * under them.
 */
public class OrderType extends Entry{
    private String parent_id="";
    /**
     * The total is kept as text and starts at "0", so callers that parse it get zero, not an
     * exception, before it is set.
     */
    private String total_payable="0";

    /**
     * Created at construction and never reassigned, since there is no setter, so it is never null.
     */
    private ArrayList<OrderInfo> orderInfoList=new ArrayList<OrderInfo>();

    /** Entry's flag: "y" while the order is ticked in the unpaid-order list. */
    public String getFlag() {
        return mFlag;
    }

    /**
     * Writes the mFlag field inherited from Entry; getFlag reads the same field.
     */
    public void setFlag(String flag) {
        mFlag = flag;
    }

    /**
     * Returns the internal list itself, so callers fill or clear this object's orders through it.
     */
    public ArrayList<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getTotal_payable() {
        return total_payable;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setTotal_payable(String total_payable) {
        this.total_payable = total_payable;
    }

    /**
     * One product line of an order. Because it extends OrderInfo, it also inherits every order
     * field and an empty waitPayList and orderInfoList of its own.
     */
    public static class WaitPay extends OrderInfo{
        public String product_img="";
        public String bargin_price="";
        public String product_name="";
        public String product_id="";
        public String order_quantity="";
        public String medium="";
        public String main_product_id="";
        public String product_category="";
        public String product_medium="";
        /**
         * Starts at -1, so a value that was never set can be told apart from a real zero.
         */
        public int comment_status=-1;
        public int category_type;
        public String product_type="";
        public String earnest_money_amount="";
        public String presale_type="";
        public long pay_start_time;
        public long pay_end_time;
        public String presale_start_date="";
        public String presale_end_date="";
        public long payment_cycle;
        public int return_exchange_goods_status;
        public String return_exchange_goods_status_name="";
        /**
         * The e-book, item and relation fields are private, and the getters below turn them from
         * raw input into typed values.
         */
        private int mIsEbook;
        private String mItemId="";
        private String mParentItemId="";
        private String mRelationType="";

        /**
         * True only for exactly 1; 0, 2 or any unset value count as not an e-book.
         */
        public boolean isEbook() {
            return mIsEbook == 1;
        }
        public void setmIsEbook(int mIsEbook) {
            this.mIsEbook = mIsEbook;
        }
        /**
         * Null or "" gives 0L, and "123" gives 123L. Any other non-numeric text makes
         * Long.parseLong throw NumberFormatException when read, not when set.
         */
        public long getmItemId() {
            return TextUtils.isEmpty(mItemId) ? 0L : Long.parseLong(mItemId);
        }
        public void setmItemId(String mItemId) {
            this.mItemId = mItemId;
        }
        /**
         * Same conversion as getmItemId: empty or null gives 0L, and a non-numeric value throws
         * NumberFormatException.
         */
        public long getmParentItemId() {
            return TextUtils.isEmpty(mParentItemId) ? 0L : Long.parseLong(mParentItemId);
        }
        public void setmParentItemId(String mParentItemId) {
            this.mParentItemId = mParentItemId;
        }
        /**
         * Empty or null gives 0, and "2" gives 2. A non-integer value, or one past the int range,
         * throws NumberFormatException.
         */
        public int getmRelationType() {
            return TextUtils.isEmpty(mRelationType) ? 0 : Integer.parseInt(mRelationType);
        }
        public void setmRelationType(String mRelationType) {
            this.mRelationType = mRelationType;
        }

        public String getBargin_price() {
            return bargin_price;
        }
        /**
         * Named productName but reads the product_name field, the same one setProductName writes.
         */
        public String getProductName() {
            return product_name;
        }
        public String getProduct_id() {
            return product_id;
        }
        public String getProduct_img() {
            return product_img;
        }

        public void setBargin_price(String bargin_price) {
            this.bargin_price = bargin_price;
        }
        public void setProductName(String productName) {
            this.product_name = productName;
        }
        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

    }

    /**
     * An order with its header fields. Because it extends OrderType, each order also inherits its
     * own parent_id, total_payable and orderInfoList.
     */
    public static class OrderInfo extends OrderType{

        /**
         * Unlike most fields here, it has no default and stays null until set. The same holds for
         * ordertype and payid.
         */
        private String orderStatus;

        private String orderdate="";
        private String orderid="";
        private String payname="";
        private String price="0";
        private String send_date="";
        private String shopname="";
        private String status="";
        private String shipname="";
        private String shopId="";
        public  String ordertype;
        private String payid;
        public  String payableprice="";
        /**
         * Starts as true, so an order counts as read unless setReaded(false) is called.
         */
        private boolean isReaded=true;
        private String msgId="";
        private String msgType="";
        private String is_order_forcibly_splitted="";
        private String cancelOrderDesc="";
        private String time="";
        private String desc="";
        public String allprice="";
        public String earnest_money="";
        public String final_money="";
        public String payment_parse="";
        public String is_presale="";
        public String grand_order_id="";
        public String order_creation_date="";
        /**
         * Starts at -1, so an unset cancel status can be told apart from zero.
         */
        public int cancel_status=-1;
        public String shop_is_self_cod="";
        public int need_active_button;
        public int need_stamp;
        public int is_confirm;
        public String order_view_status="";
        public String receiver_date="";
        public int return_order_status;
        public String return_order_status_name="";
        public String show_refund_button="";
        /**
         * Defaults to the string "0", not "", so a missing value reads as zero when compared or
         * parsed.
         */
        public String showConfirmBtn="0";
        public int showRemindButton;
        public int remindIsEnabled;
        public String receiverMobilePhone="";
        public int isZeroBook;

        public String getIs_order_forcibly_splitted() {
            return is_order_forcibly_splitted;
        }
        public void setIs_order_forcibly_splitted(String is_order_forcibly_splitted) {
            this.is_order_forcibly_splitted = is_order_forcibly_splitted;
        }
        public String getCancelOrderDesc() {
            return cancelOrderDesc;
        }
        public void setCancelOrderDesc(String cancelOrderDesc) {
            this.cancelOrderDesc = cancelOrderDesc;
        }
        public String getTime() {
            return time;
        }
        public void setTime(String time) {
            this.time = time;
        }
        public String getDesc() {
            return desc;
        }
        public void setDesc(String desc) {
            this.desc = desc;
        }
        public String getReceiver_date() {
            return receiver_date;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getMsgType() {
            return msgType;
        }
        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderdate() {
            return orderdate;
        }
        public String getOrderid() {
            return orderid;
        }
        public String getOrdertype() {
            return ordertype;
        }
        public String getPayid() {
            return payid;
        }
        public String getPayname() {
            return payname;
        }
        public String getPrice() {
            return price;
        }
        public String getSend_date() {
            return send_date;
        }
        public String getShipname() {
            return shipname;
        }
        public String getShopId() {
            return shopId;
        }
        public String getShopname() {
            return shopname;
        }
        public String getStatus() {
            return status;
        }


        /**
         * Returns the live list declared below; items are added to it directly, since it has no
         * setter.
         */
        public ArrayList<WaitPay> getWaitPayList() {
            return waitPayList;
        }
        public boolean isReaded() {
            return isReaded;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }
        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Declared after the methods that use it, but field initialisers run at construction, so
         * the list exists before any getter call.
         */
        private ArrayList<WaitPay> waitPayList=new ArrayList<WaitPay>();
        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }
        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }
        public void setPayid(String payid) {
            this.payid = payid;
        }
        public void setPayname(String payname) {
            this.payname = payname;
        }
        public void setPrice(String price) {
            this.price = price;
        }
        public void setReaded(boolean isReaded) {
            this.isReaded = isReaded;
        }

        public void setSend_date(String send_date) {
            this.send_date = send_date;
        }
        public void setShipname(String shipname) {
            this.shipname = shipname;
        }
        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
        public void setShopname(String shopname) {
            this.shopname = shopname;
        }
        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * Adds no members; it only gives logistics orders their own type.
     */
    public static class LogisticsOrder extends OrderInfo{

    }

    /**
     * An order in settlement, with its items, a pay type and a mode.
     */
    public static class OperateSettle extends OrderInfo{

        private List<OperateSettleItem> itemList=new ArrayList<OperateSettleItem>();
        private String pay_type="";
        /**
         * Mode defaults to 1 until setMode changes it.
         */
        private int mode=1;

        public List<OperateSettleItem> getItemList() {
            return itemList;
        }
        public int getMode() {
            return mode;
        }
        /**
         * Reads the pay_type field; setPayType writes the same field.
         */
        public String getPayType() {
            return pay_type;
        }
        public String getPayment_id() {
            return payment_id;
        }
        /**
         * Stores the given list reference in place of the default one, so passing null makes
         * getItemList return null.
         */
        public void setItemList(List<OperateSettleItem> itemList) {
            this.itemList = itemList;
        }
        public void setMode(int mode) {
            this.mode = mode;
        }
        public void setPayType(String pay_type) {
            this.pay_type = pay_type;
        }
        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }
        /**
         * Declared after its accessors; its "" initialiser still runs at construction, so
         * getPayment_id never sees null unless null is set.
         */
        private String payment_id="";
    }
    /**
     * Extends OperateSettle, so each item carries its own itemList, pay type, mode and all order
     * fields.
     */
    public static class OperateSettleItem extends OperateSettle{


    }
}
