/*
 * Holds a gift-card account list: error code, customer id, total remaining value, a tip count, the
 * card list and recommended products. Each card, a DdmoneyListBean, keeps raw string fields and
 * adds getters that strip the time from dates, format balances and face values to two decimals,
 * and turn null or empty text into "". All of those getters except getFlag first let a Robust hot
 * patch answer through PatchProxy.proxy.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class GiftCardEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int errorCode;
    private long cust_id;
    private String sum_remain_value;
    private int tip_sum;
    /**
     * Card list; nothing here initialises it, so it stays null until set.
     */
    private List<DdmoneyListBean> ddmoney_list;

    public List<ProductInfo> recommend_list;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public long getCust_id() {
        return cust_id;
    }

    public void setCust_id(long cust_id) {
        this.cust_id = cust_id;
    }

    public String getSum_remain_value() {
        return sum_remain_value;
    }

    public void setSum_remain_value(String sum_remain_value) {
        this.sum_remain_value = sum_remain_value;
    }

    public int getTip_sum() {
        return tip_sum;
    }

    public void setTip_sum(int tip_sum) {
        this.tip_sum = tip_sum;
    }

    public List<DdmoneyListBean> getDdmoney_list() {
        return ddmoney_list;
    }

    public void setDdmoney_list(List<DdmoneyListBean> ddmoney_list) {
        this.ddmoney_list = ddmoney_list;
    }

    /**
     * Serializable, which Java serialization of a DdmoneyListBean needs for the entries of its
     * productInfos list.
     */
    public static class ProductInfo implements Serializable {
        public String pid;      // 商品id
        public String name;
        public String price;
        public String url;
        public String linkUrl;
    }

    /**
     * One card's record; every field is private with accessors except viewType and productInfos,
     * which are public.
     */
    public static class DdmoneyListBean implements Serializable {
        /**
         * Robust patch slot consulted by every formatting getter of this class except getFlag.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private String money_id;
        private String password;
        private String face_value;
        private String start_date;
        private String end_date;
        private String status;
        private long cust_id;
        /**
         * May hold a ￥ sign; getRemainValueNoSign overwrites it with its formatted form.
         */
        private String remain_value;
        private String creation_date;
        private String discount;
        private String source;
        private String valid_date;
        private long applyid;
        private String flag;
        private String active_date;
        private String scope_txt, scope_type_txt;

        private String buy_source_desc;
        private int scope_type;
        private String scope_type_desc;

        public int viewType;

        public List<ProductInfo> productInfos;

        public String getScope_txt() {
            return scope_txt;
        }

        public void setScope_txt(String scope_txt) {
            this.scope_txt = scope_txt;
        }

        public String getScope_type_txt() {
            return scope_type_txt;
        }

        public void setScope_type_txt(String scope_type_txt) {
            this.scope_type_txt = scope_type_txt;
        }

        /**
         * Turns null into "" but, unlike getStatus, consults no patch.
         */
        public String getFlag() {
            return flag == null ? "" : flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getBuy_source_desc() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31823, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Null and "" both come back as "", so without a patch the result is never null.
            return TextUtils.isEmpty(buy_source_desc) ? "" : buy_source_desc;
        }

        public void setBuy_source_desc(String buy_source_desc) {
            this.buy_source_desc = buy_source_desc;
        }

        public int getScope_type() {
            return scope_type;
        }

        public void setScope_type(int scope_type) {
            this.scope_type = scope_type;
        }

        public String getScope_type_desc() {
            return scope_type_desc;
        }

        public void setScope_type_desc(String scope_type_desc) {
            this.scope_type_desc = scope_type_desc;
        }

        public String getActive_date() {
            return active_date;
        }

        public void setActive_date(String active_date) {
            this.active_date = active_date;
        }

        public long getApplyid() {
            return applyid;
        }

        public void setApplyid(long applyid) {
            this.applyid = applyid;
        }

        public String getStart_date() {
            return start_date;
        }

        /**
         * Returns the text before the first space, e.g. "D T" gives "D". A non-empty value without
         * a space is returned whole.
         */
        public String getStartDateNoTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31824, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Null or empty gives "" before indexOf could be called on it.
            if (TextUtils.isEmpty(start_date)) {
                return "";
            }
            // A value that starts with a space, such as " 10:00", gives "".
            return start_date.indexOf(" ") < 0 ? start_date : start_date.substring(0, start_date.indexOf(" "));
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        /**
         * Same rule as getStartDateNoTime applied to end_date: "D T" gives "D", a value without a
         * space comes back whole, and null or empty gives "".
         */
        public String getEndDateNoTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31825, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (TextUtils.isEmpty(end_date)) {
                return "";
            }
            return end_date.indexOf(" ") < 0 ? end_date : end_date.substring(0, end_date.indexOf(" "));
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getStatus() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31826, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Null and "" both give "", so callers can compare the status without a null check.
            return TextUtils.isEmpty(status) ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getCust_id() {
            return cust_id;
        }

        public void setCust_id(long cust_id) {
            this.cust_id = cust_id;
        }

        public String getRemain_value() {
            return remain_value;
        }

        /**
         * Returns the balance as a two-decimal string without the ￥ sign and writes that string
         * back into remain_value.
         */
        public String getRemainValueNoSign() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31827, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Example: "￥" becomes "" after the replace, so the method returns "0.00" and leaves
            // the field unchanged.
            if (TextUtils.isEmpty(remain_value) || TextUtils.isEmpty(remain_value.replace("￥", ""))) {
                return "0.00";
            }
            // strips the currency sign and caches the formatted value
            remain_value = String.format("%.2f", NumberParser.toFloat(remain_value.replace("￥", "")));
            // Example: "￥12.5" is stored back as "12.50", so later getRemain_value() calls see the
            // formatted text and repeat calls stay "12.50"; String.format uses the default locale,
            // so the decimal separator follows the device setting.
            return remain_value;
        }

        public void setRemain_value(String remain_value) {
            this.remain_value = remain_value;
        }

        public String getFace_value() {
            return face_value;
        }

        public void setFace_value(String face_value) {
            this.face_value = face_value;
        }

        public String getMoney_id() {
            return money_id;
        }

        public void setMoney_id(String money_id) {
            this.money_id = money_id;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getCreation_date() {
            return creation_date;
        }

        public void setCreation_date(String creation_date) {
            this.creation_date = creation_date;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getValid_date() {
            return valid_date;
        }

        public void setValid_date(String valid_date) {
            this.valid_date = valid_date;
        }

        public String getFormatFaceValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31828, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // face_value itself is never changed and no ￥ sign is stripped first; with the 0.0F
            // fallback the result is "0.00", and "50" gives "50.00", in the default locale's
            // format.
            return String.format("%.2f", NumberParser.toFloatOrDefault(face_value, 0.0F));
        }
    }
}
