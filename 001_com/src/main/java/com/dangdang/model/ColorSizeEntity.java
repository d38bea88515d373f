/*
 * Serializable color and size selection model for one product. mainProduct and products hold
 * CSProduct variants, while colorSizes and sizeColors pair option names in both directions: each
 * color with its sizes, and each size with its colors. colors and sizes hold the bare option
 * strings. Every toString, hashCode and equals here first asks PatchProxy for a supported result
 * through its class's changeQuickRedirect, and runs its own body only when none is returned. Only
 * CSProduct overrides equality; the outer class, SizeColor and ColorSize keep identity equality
 * from Object.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ColorSizeEntity implements Serializable {
    /**
     * Hook that PatchProxy.proxy checks before this class's toString runs; each nested class has
     * its own separate hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CSProduct mainProduct;
    public String colorName;
    public String sizeName;
    public ArrayList<CSProduct> products;
    public ArrayList<ColorSize> colorSizes;
    public ArrayList<SizeColor> sizeColors;
    /**
     * Bare option strings, which toString prints but which this class never matches against
     * products itself.
     */
    public ArrayList<String> colors;
    public ArrayList<String> sizes;
    /**
     * Starts empty rather than null, unlike the other fields, and is left out of toString.
     */
    public String productIdForReturn = "";

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31800, new Class[0], String.class);
        // Lists print through their own toString, so every CSProduct, ColorSize and SizeColor
        // inside them prints its fields as well, which makes the text long for a product with many
        // variants.
        return proxy.isSupported ? (String) proxy.result : "ColorSizeEntity [products=" + this.products + ", mainProduct=" + this.mainProduct + ", colors=" + this.colors + ", sizes=" + this.sizes + ", colorName=" + this.colorName + ", sizeName=" + this.sizeName + ", colorSizes=" + this.colorSizes + ", sizeColors=" + this.sizeColors + "]";
    }

    /**
     * One product variant whose color, size, image and price data are all kept as strings.
     * toString, hashCode and equals each cover the same 26 fields: every field except price,
     * show_price_name and item_mobile_exclusive_price. Two variants that differ only in those
     * three therefore compare equal and hash alike.
     */
    public static class CSProduct implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String color;
        public String prdid;
        public String size;
        public String price;
        public String num_image;
        public String image;
        public String salePrice;
        public String OriginalPrice;
        public String discount;
        public String economy;
        public String vipPrice;
        public String exclusive_price;
        public String exclusive_price_max;
        public String exclusive_begin_date;
        public String exclusive_end_date;
        public String color_index;
        public String size_index;
        public String itemid;
        public String points;
        public String productName;
        public String colorCount;
        public String colorName;
        public String sizeName;
        public String sizeCount;
        public String minsalePrice;
        public String maxsalePrice;
        public String promoPrice;
        /**
         * Starts empty, while item_mobile_exclusive_price starts as the string "0"; neither one,
         * nor price, is read by any method here.
         */
        public String show_price_name = "";
        public String item_mobile_exclusive_price = "0";
        /**
         * Fixes the serialization version id at 1, so Java serialization does not compute one from
         * the class shape, and field changes are judged only by the standard compatibility rules.
         */
        private static final long serialVersionUID = 1;

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31803, new Class[0], String.class);
            // Prints prdid and itemid first and then the other fields, covering the same set that
            // hashCode and equals use.
            return proxy.isSupported ? (String) proxy.result : "CSProduct [prdid=" + this.prdid + ", itemid=" + this.itemid + ", color=" + this.color + ", size=" + this.size + ", num_image=" + this.num_image + ", image=" + this.image + ", salePrice=" + this.salePrice + ", OriginalPrice=" + this.OriginalPrice + ", discount=" + this.discount + ", economy=" + this.economy + ", vipPrice=" + this.vipPrice + ", points=" + this.points + ", color_index=" + this.color_index + ", size_index=" + this.size_index + ", exclusive_price=" + this.exclusive_price + ", exclusive_price_max=" + this.exclusive_price_max + ", exclusive_begin_date=" + this.exclusive_begin_date + ", exclusive_end_date=" + this.exclusive_end_date + ", productName=" + this.productName + ", colorCount=" + this.colorCount + ", colorName=" + this.colorName + ", sizeName=" + this.sizeName + ", sizeCount=" + this.sizeCount + ", minsalePrice=" + this.minsalePrice + ", maxsalePrice=" + this.maxsalePrice + ", promoPrice=" + this.promoPrice + "]";
        }

        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31801, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // Starts from 31 plus OriginalPrice's hash, then for each later field multiplies by 31
            // and adds that field's hash, with null adding 0. For example, OriginalPrice null and
            // color "a" (hash 97) give (0+31)*31+97 = 1058 after two fields, before the remaining
            // 24 steps, and the int wraps on overflow.
            return ((((((((((((((((((((((((((this.OriginalPrice == null ? 0 : this.OriginalPrice.hashCode()) + 31) * 31
                    + (this.color == null ? 0 : this.color.hashCode())) * 31
                    + (this.colorCount == null ? 0 : this.colorCount.hashCode())) * 31
                    + (this.colorName == null ? 0 : this.colorName.hashCode())) * 31
                    + (this.color_index == null ? 0 : this.color_index.hashCode())) * 31
                    + (this.discount == null ? 0 : this.discount.hashCode())) * 31
                    + (this.economy == null ? 0 : this.economy.hashCode())) * 31
                    + (this.exclusive_begin_date == null ? 0 : this.exclusive_begin_date.hashCode())) * 31
                    + (this.exclusive_end_date == null ? 0 : this.exclusive_end_date.hashCode())) * 31
                    + (this.exclusive_price == null ? 0 : this.exclusive_price.hashCode())) * 31
                    + (this.exclusive_price_max == null ? 0 : this.exclusive_price_max.hashCode())) * 31
                    + (this.image == null ? 0 : this.image.hashCode())) * 31
                    + (this.itemid == null ? 0 : this.itemid.hashCode())) * 31
                    + (this.maxsalePrice == null ? 0 : this.maxsalePrice.hashCode())) * 31
                    + (this.minsalePrice == null ? 0 : this.minsalePrice.hashCode())) * 31
                    + (this.num_image == null ? 0 : this.num_image.hashCode())) * 31
                    + (this.points == null ? 0 : this.points.hashCode())) * 31
                    + (this.prdid == null ? 0 : this.prdid.hashCode())) * 31
                    + (this.productName == null ? 0 : this.productName.hashCode())) * 31
                    + (this.promoPrice == null ? 0 : this.promoPrice.hashCode())) * 31
                    + (this.salePrice == null ? 0 : this.salePrice.hashCode())) * 31
                    + (this.size == null ? 0 : this.size.hashCode())) * 31
                    + (this.sizeCount == null ? 0 : this.sizeCount.hashCode())) * 31
                    + (this.sizeName == null ? 0 : this.sizeName.hashCode())) * 31
                    + (this.size_index == null ? 0 : this.size_index.hashCode())) * 31
                    + (this.vipPrice != null ? this.vipPrice.hashCode() : 0);
        }

        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 31802, new Class[]{Object.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            // The same instance short-circuits to true before any field is compared.
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Uses getClass equality rather than instanceof, so only exact CSProduct instances can
            // match.
            if (getClass() != obj.getClass()) {
                return false;
            }
            CSProduct cSProduct = (CSProduct) obj;
            // The same null-aware test repeats for each field: both null counts as equal, one null
            // counts as different, and otherwise String.equals decides. Case and spacing therefore
            // matter, so "12.0" and "12" differ.
            if (this.OriginalPrice == null) {
                if (cSProduct.OriginalPrice != null) {
                    return false;
                }
            } else if (!this.OriginalPrice.equals(cSProduct.OriginalPrice)) {
                return false;
            }
            if (this.color == null) {
                if (cSProduct.color != null) {
                    return false;
                }
            } else if (!this.color.equals(cSProduct.color)) {
                return false;
            }
            if (this.colorCount == null) {
                if (cSProduct.colorCount != null) {
                    return false;
                }
            } else if (!this.colorCount.equals(cSProduct.colorCount)) {
                return false;
            }
            if (this.colorName == null) {
                if (cSProduct.colorName != null) {
                    return false;
                }
            } else if (!this.colorName.equals(cSProduct.colorName)) {
                return false;
            }
            if (this.color_index == null) {
                if (cSProduct.color_index != null) {
                    return false;
                }
            } else if (!this.color_index.equals(cSProduct.color_index)) {
                return false;
            }
            if (this.discount == null) {
                if (cSProduct.discount != null) {
                    return false;
                }
            } else if (!this.discount.equals(cSProduct.discount)) {
                return false;
            }
            if (this.economy == null) {
                if (cSProduct.economy != null) {
                    return false;
                }
            } else if (!this.economy.equals(cSProduct.economy)) {
                return false;
            }
            if (this.exclusive_begin_date == null) {
                if (cSProduct.exclusive_begin_date != null) {
                    return false;
                }
            } else if (!this.exclusive_begin_date.equals(cSProduct.exclusive_begin_date)) {
                return false;
            }
            if (this.exclusive_end_date == null) {
                if (cSProduct.exclusive_end_date != null) {
                    return false;
                }
            } else if (!this.exclusive_end_date.equals(cSProduct.exclusive_end_date)) {
                return false;
            }
            if (this.exclusive_price == null) {
                if (cSProduct.exclusive_price != null) {
                    return false;
                }
            } else if (!this.exclusive_price.equals(cSProduct.exclusive_price)) {
                return false;
            }
            if (this.exclusive_price_max == null) {
                if (cSProduct.exclusive_price_max != null) {
                    return false;
                }
            } else if (!this.exclusive_price_max.equals(cSProduct.exclusive_price_max)) {
                return false;
            }
            if (this.image == null) {
                if (cSProduct.image != null) {
                    return false;
                }
            } else if (!this.image.equals(cSProduct.image)) {
                return false;
            }
            // Identifier fields get no special weight: two entries with equal prdid and itemid but
            // a different image are still unequal.
            if (this.itemid == null) {
                if (cSProduct.itemid != null) {
                    return false;
                }
            } else if (!this.itemid.equals(cSProduct.itemid)) {
                return false;
            }
            if (this.maxsalePrice == null) {
                if (cSProduct.maxsalePrice != null) {
                    return false;
                }
            } else if (!this.maxsalePrice.equals(cSProduct.maxsalePrice)) {
                return false;
            }
            if (this.minsalePrice == null) {
                if (cSProduct.minsalePrice != null) {
                    return false;
                }
            } else if (!this.minsalePrice.equals(cSProduct.minsalePrice)) {
                return false;
            }
            if (this.num_image == null) {
                if (cSProduct.num_image != null) {
                    return false;
                }
            } else if (!this.num_image.equals(cSProduct.num_image)) {
                return false;
            }
            if (this.points == null) {
                if (cSProduct.points != null) {
                    return false;
                }
            } else if (!this.points.equals(cSProduct.points)) {
                return false;
            }
            if (this.prdid == null) {
                if (cSProduct.prdid != null) {
                    return false;
                }
            } else if (!this.prdid.equals(cSProduct.prdid)) {
                return false;
            }
            if (this.productName == null) {
                if (cSProduct.productName != null) {
                    return false;
                }
            } else if (!this.productName.equals(cSProduct.productName)) {
                return false;
            }
            if (this.promoPrice == null) {
                if (cSProduct.promoPrice != null) {
                    return false;
                }
            } else if (!this.promoPrice.equals(cSProduct.promoPrice)) {
                return false;
            }
            if (this.salePrice == null) {
                if (cSProduct.salePrice != null) {
                    return false;
                }
            } else if (!this.salePrice.equals(cSProduct.salePrice)) {
                return false;
            }
            if (this.size == null) {
                if (cSProduct.size != null) {
                    return false;
                }
            } else if (!this.size.equals(cSProduct.size)) {
                return false;
            }
            if (this.sizeCount == null) {
                if (cSProduct.sizeCount != null) {
                    return false;
                }
            } else if (!this.sizeCount.equals(cSProduct.sizeCount)) {
                return false;
            }
            if (this.sizeName == null) {
                if (cSProduct.sizeName != null) {
                    return false;
                }
            } else if (!this.sizeName.equals(cSProduct.sizeName)) {
                return false;
            }
            if (this.size_index == null) {
                if (cSProduct.size_index != null) {
                    return false;
                }
            } else if (!this.size_index.equals(cSProduct.size_index)) {
                return false;
            }
            // The last of the 26 fields; reaching this line means every earlier field matched.
            return this.vipPrice == null ? cSProduct.vipPrice == null : this.vipPrice.equals(cSProduct.vipPrice);
        }
    }

    /**
     * Pairs one size string with a list of color strings; ColorSize holds the opposite pairing.
     */
    public static class SizeColor implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String size;
        public ArrayList<String> colors;

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31805, new Class[0], String.class);
            // Prints, for example, SizeColor [size=M, colors=[red, blue]], since the list uses
            // ArrayList's own toString.
            return proxy.isSupported ? (String) proxy.result : "SizeColor [size=" + this.size + ", colors=" + this.colors + "]";
        }
    }

    /**
     * Pairs one color string with a list of size strings, and like SizeColor it compares by
     * identity only.
     */
    public static class ColorSize implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String color;
        public ArrayList<String> sizes;

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31804, new Class[0], String.class);
            // Prints, for example, ColorSize [color=red, sizes=[S, M]], or sizes=null when the
            // list was never set.
            return proxy.isSupported ? (String) proxy.result : "ColorSize [color=" + this.color + ", sizes=" + this.sizes + "]";
        }
    }
}
