/*
 * Models the package-split section of a checkout response as Gson-bound data. It holds top-level
 * flags and messages, a list of packages, and a separate placeholder text block; each package
 * carries a shipping fee, a product list and an arrival-date text. Gson fills the private fields
 * directly by the JSON key named in each @SerializedName, so accessors play no part in parsing. A
 * key missing from the JSON leaves its field at the Java default (null, false or 0). No method
 * computes anything: every getter returns the stored reference, so callers share and can change
 * the same lists.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PackageInfoEntity {
    /**
     * Static, so Gson's default exclusion of static fields keeps it out of both parsing and
     * output.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("conflictMessage")
    private String conflictMessage;
    @SerializedName("packageDetailDesc")
    private String packageDetailDesc;
    /**
     * The JSON key keeps the "is" prefix while the accessors drop it (setCompulsionSplitPackage).
     * Renaming the accessors is harmless, but changing this key string stops the flag from being
     * read.
     */
    @SerializedName("isCompulsionSplitPackage")
    private boolean isCompulsionSplitPackage;
    /**
     * This flag and conflictMessage have getters but no setters, so within this file only Gson
     * assigns them, from the response.
     */
    @SerializedName("disable")
    private boolean disable;
    @SerializedName("packages")
    private List<PackagesEntity> packages;
    @SerializedName("packageInfoPlaceholder")
    private PackagePlaceholder packageInfoPlaceholder;

    public PackagePlaceholder getPackageInfoPlaceholder() {
        return packageInfoPlaceholder;
    }

    public void setPackageInfoPlaceholder(PackagePlaceholder packageInfoPlaceholder) {
        this.packageInfoPlaceholder = packageInfoPlaceholder;
    }

    public String getPackageDetailDesc() {
        return packageDetailDesc;
    }

    public void setPackageDetailDesc(String packageDetailDesc) {
        this.packageDetailDesc = packageDetailDesc;
    }

    public List<PackagesEntity> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesEntity> packages) {
        this.packages = packages;
    }
    /**
     * Declared after several accessors, which does not matter to Gson, since it binds by key name
     * and not by field order.
     */
    @SerializedName("packageCanClose")
    private boolean packageCanClose;

    public boolean isCompulsionSplitPackage() {
        return isCompulsionSplitPackage;
    }

    public void setCompulsionSplitPackage(boolean compulsionSplitPackage) {
        isCompulsionSplitPackage = compulsionSplitPackage;
    }

    public boolean isPackageCanClose() {
        return packageCanClose;
    }

    public void setPackageCanClose(boolean canClose) {
        this.packageCanClose = canClose;
    }

    public boolean isDisable() {
        return disable;
    }

    public String getConflictMessage() {
        return conflictMessage;
    }

    /**
     * One package of the split order. An absent "packages" key leaves the outer list null rather
     * than empty, so code iterating it must check first.
     */
    public static class PackagesEntity {


        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("estimateArrivalDate")
        private EstimateArrivalDateEntity estimateArrivalDate;
        @SerializedName("shippingFee")
        private String shippingFee;
        @SerializedName("products")
        private List<ProductsEntity> products;

        public EstimateArrivalDateEntity getEstimateArrivalDate() {
            return estimateArrivalDate;
        }

        public void setEstimateArrivalDate(EstimateArrivalDateEntity estimateArrivalDate) {
            this.estimateArrivalDate = estimateArrivalDate;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        /**
         * Arrival-date line, held as plain content text plus a list of styled entries.
         */
        public static class EstimateArrivalDateEntity {


            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("content")
            private String content;
            @SerializedName("highlights")
            private List<HighlightsEntity> highlights;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<HighlightsEntity> getHighlights() {
                return highlights;
            }

            public void setHighlights(List<HighlightsEntity> highlights) {
                this.highlights = highlights;
            }

            /**
             * Holds an integer position, a length and a color string for one entry. They are
             * stored as received with no bounds check against content, so code that slices that
             * text must validate them first.
             */
            public static class HighlightsEntity {


                public static ChangeQuickRedirect changeQuickRedirect;
                @SerializedName("idx")
                private int idx;
                @SerializedName("len")
                private int len;
                @SerializedName("color")
                private String color;

                public int getIdx() {
                    return idx;
                }

                public void setIdx(int idx) {
                    this.idx = idx;
                }

                public int getLen() {
                    return len;
                }

                public void setLen(int len) {
                    this.len = len;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }
        }
    }

    /**
     * A single text block with its own bold flag and color, read whole from
     * "packageInfoPlaceholder" and independent of the packages list.
     */
    public static class PackagePlaceholder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isBold() {
            return bold;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        @SerializedName("content")
        private String content;
        @SerializedName("bold")
        private boolean bold;
        @SerializedName("color")
        private  String color;

        public void setContent(String content) {
            this.content = content;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getContent(){
            return content;
        }

        public String getColor(){
            return color;
        }
    }
}
