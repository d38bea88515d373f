/*
 * Holds the payment section of a checkout response as nested Gson-bound objects. A single "line"
 * option carries its own name, icon, link and checked/enabled flags. A "list" block carries the
 * payment methods, each with ids, display names, visibility, enable and checked flags, a
 * disabled-reason text, promotion text, and icon and tag-icon URLs. A "module" string appears at
 * three levels (here, in ListEntity and in LineEntity), each read from its own key independently.
 * Gson sets the private fields by key, and missing keys leave nulls, false or 0.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PaymentEntity {
    /**
     * Static, so Gson excludes it by default from parsing and output.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("line")
    private LineEntity line;
    @SerializedName("module")
    private String module;
    @SerializedName("list")
    private ListEntity list;

    public void setModule(String module) {
        this.module = module;
    }

    public void setLine(LineEntity line) {
        this.line = line;
    }

    public void setList(ListEntity list) {
        this.list = list;
    }

    public String getModule() {
        return module;
    }

    public LineEntity getLine() {
        return line;
    }

    public ListEntity getList() {
        return list;
    }

    /**
     * Pairs the payment-method list with a module string of its own.
     */
    public static class ListEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null, not empty, when the key is absent; entries keep the order of the JSON array.
         */
        @SerializedName("payments")
        private List<PaymentsEntity> payments;
        @SerializedName("module")
        private String module;

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public List<PaymentsEntity> getPayments() {
            return payments;
        }

        public void setPayments(List<PaymentsEntity> payments) {
            this.payments = payments;
        }

        /**
         * One selectable payment method. Nothing here enforces that only one entry is checked or
         * that a checked entry is enabled; those flags are copied from the JSON as given.
         */
        public static class PaymentsEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("payType")
            private int payType;
            @SerializedName("idName")
            private String idName;
            @SerializedName("typeName")
            private String typeName;
            @SerializedName("visible")
            private boolean visible;
            @SerializedName("enable")
            private boolean enable;
            @SerializedName("checked")
            private boolean checked;
            @SerializedName("disableDescription")
            private String disableDescription;
            @SerializedName("bootLink")
            private String bootLink;
            @SerializedName("promotionInfo")
            private String promotionInfo;
            @SerializedName("payId")
            private int payId;
            @SerializedName("iconUrl")
            private String iconUrl;
            @SerializedName("arrayTagIcon")
            private List<String> arrayTagIcon;

            public int getPayId() {
                return payId;
            }

            public void setPayId(int payId) {
                this.payId = payId;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getIdName() {
                return idName;
            }

            public void setIdName(String idName) {
                this.idName = idName;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public boolean isVisible() {
                return visible;
            }

            public void setVisible(boolean visible) {
                this.visible = visible;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getDisableDescription() {
                return disableDescription;
            }

            public void setDisableDescription(String disableDescription) {
                this.disableDescription = disableDescription;
            }

            public String getBootLink() {
                return bootLink;
            }

            public void setBootLink(String bootLink) {
                this.bootLink = bootLink;
            }

            public String getPromotionInfo() {
                return promotionInfo;
            }

            public void setPromotionInfo(String promotionInfo) {
                this.promotionInfo = promotionInfo;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public List<String> getArrayTagIcon() {
                return arrayTagIcon;
            }

            public void setArrayTagIcon(List<String> arrayTagIcon) {
                this.arrayTagIcon = arrayTagIcon;
            }
        }
    }

    /**
     * Standalone payment line beside the list. It reuses the key names checked, enable, iconUrl
     * and bootLink from PaymentsEntity, but it is a separate type, so changes to one do not carry
     * over.
     */
    public static class LineEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("checked")
        private boolean checked;
        @SerializedName("enable")
        private boolean enable;
        @SerializedName("module")
        private String module;
        @SerializedName("name")
        private String name;
        @SerializedName("iconUrl")
        private String iconUrl;
        @SerializedName("bootLink")
        private String bootLink;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setBootLink(String bootLink) {
            this.bootLink = bootLink;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getModule() {
            return module;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getBootLink() {
            return bootLink;
        }

        /**
         * Named getEnable rather than isEnable. Gson ignores accessor names, so only the "enable"
         * key controls this value.
         */
        public boolean getEnable() {
            return enable;
        }
    }
}
