/*
 * Holds the parsed color-and-size selection data for one product: a list of concrete variants, one
 * summary product, the available color and size values with their display names, and two indexes
 * linking each color to its sizes and each size to its colors. CSProduct carries one variant's
 * identifiers, attributes and price strings and defines value equality over 26 of its 29 instance
 * fields. ColorSize and SizeColor are plain pairs of a key and a list. All data sits in public
 * mutable fields that an outside parser fills directly, and every type is Serializable, so the
 * whole object graph of strings and ArrayLists can be written out as one object.
 */
package com.dangdang.live.colorSize;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ColorSizeEntity2 implements Serializable{
    /**
     * Shared by all instances; toString passes it to PatchProxy.proxy and returns the proxy's
     * result instead whenever isSupported is set.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * One purchasable variant, or the summary main product; every value, including prices and
     * counts, is stored as a string, so callers must parse numbers themselves.
     */
    public static class CSProduct implements Serializable{
        public static ChangeQuickRedirect patchRedirect;
        /**
         * A fixed version id keeps previously serialized CSProduct data readable after compatible
         * field changes, since Java would otherwise compute one from the class shape.
         */
        private static final long serialVersionUID = 1L;
        public String productId;

        /**
         * productId and itemId are read from the reply keys prdid and itemid; both take part in
         * equality, so two variants sharing a productId but differing in itemId are distinct.
         */
        public String itemId;

        public String color;

        /**
         * colorName and sizeName are not per-variant values for parsed variants: ColorSizeRequest
         * copies the reply-wide attr1_name and attr2_name into every one of them.
         */
        public String colorName;

        public String colorIndex;

        public String size;

        public String sizeName;

        /**
         * ColorSizeRequest does not fill sizeIndex, so on the objects it builds this stays null
         * and compares equal between them.
         */
        public String sizeIndex;
        /**图片数量*/
        public String imageCount;

        public String image;

        /**
         * Price fields are kept as text and compared as text; nothing in this class parses or
         * formats them.
         */
        public String salePrice;
        /**原价*/
        public String originalPrice;

        public String discount;
        /**省*/
        public String economy;

        public String vipPrice;

        /**
         * promoPrice is parsed for variants but not for the main product.
         */
        public String promoPrice;

        public String points;

        /**
         * Set only together with exclusivePrice, from the same nested object in the reply; both
         * stay null when that object is absent.
         */
        public String exclusivePriceMax;
        //移动独占价
        public String exclusivePrice;
        //移动独占价开始时间
        public String exclusiveBeginDate;
        //移动独占价结束时间
        public String exclusiveEndDate;

        /**
         * ColorSizeRequest does not read productName, so it stays null on the objects it builds
         * and never separates them in equals.
         */
        public String productName;

        /**
         * Defaults to "0" and is left out, like showPriceName and showPriceValue, of hashCode,
         * equals and toString, so two products differing only in these three fields are equal.
         */
        public String itemMobileExclusivePrice = "0";

        /**商品中作为价格字段key的名称*/
        public String showPriceName = "";

        /**商品中showPriceName对应的价格*/
        public String showPriceValue;

        //颜色款数
        public String colorCount;
        //规格号数
        public String sizeCount;
        //价格区间-最小值
        public String minSalePrice;
        //价格区间-最大值
        public String maxSalePrice;

        /**
         * Standard 31-multiplier hash over the same 26 fields that equals compares, in the same
         * order, with null fields contributing 0. The leading (h + 31) term equals 31 * 1 + h, so
         * with originalPrice null the running value starts at 31, and each later field then
         * computes value * 31 + fieldHash, wrapping on int overflow. Any field added to equals
         * must be added here too, or equal objects could hash differently.
         */
        @Override
        public int hashCode() {
            // When the redirect reports support, its boxed Integer is unboxed and returned in
            // place of the computed hash.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30332, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // The nesting depth follows the field count; to add a field, wrap the whole expression
            // once more, multiply by 31 and add the new field's hash.
            return (((((((((((((((((((((((((((((((((((((((((((((((((((this.originalPrice == null ? 0 : this.originalPrice.hashCode()) + 31) * 31) + (this.color == null ? 0 : this.color.hashCode())) * 31) + (this.colorCount == null ? 0 : this.colorCount.hashCode())) * 31) + (this.colorName == null ? 0 : this.colorName.hashCode())) * 31) + (this.colorIndex == null ? 0 : this.colorIndex.hashCode())) * 31) + (this.discount == null ? 0 : this.discount.hashCode())) * 31) + (this.economy == null ? 0 : this.economy.hashCode())) * 31) + (this.exclusiveBeginDate == null ? 0 : this.exclusiveBeginDate.hashCode())) * 31) + (this.exclusiveEndDate == null ? 0 : this.exclusiveEndDate.hashCode())) * 31) + (this.exclusivePrice == null ? 0 : this.exclusivePrice.hashCode())) * 31) + (this.exclusivePriceMax == null ? 0 : this.exclusivePriceMax.hashCode())) * 31) + (this.image == null ? 0 : this.image.hashCode())) * 31) + (this.itemId == null ? 0 : this.itemId.hashCode())) * 31) + (this.maxSalePrice == null ? 0 : this.maxSalePrice.hashCode())) * 31) + (this.minSalePrice == null ? 0 : this.minSalePrice.hashCode())) * 31) + (this.imageCount == null ? 0 : this.imageCount.hashCode())) * 31) + (this.points == null ? 0 : this.points.hashCode())) * 31) + (this.productId == null ? 0 : this.productId.hashCode())) * 31) + (this.productName == null ? 0 : this.productName.hashCode())) * 31) + (this.promoPrice == null ? 0 : this.promoPrice.hashCode())) * 31) + (this.salePrice == null ? 0 : this.salePrice.hashCode())) * 31) + (this.size == null ? 0 : this.size.hashCode())) * 31) + (this.sizeCount == null ? 0 : this.sizeCount.hashCode())) * 31) + (this.sizeName == null ? 0 : this.sizeName.hashCode())) * 31) + (this.sizeIndex == null ? 0 : this.sizeIndex.hashCode())) * 31) + (this.vipPrice != null ? this.vipPrice.hashCode() : 0);
        }

        /**
         * Field-by-field comparison in which two nulls match and a null never matches a non-null,
         * and the first differing field returns false. Matching is exact String equality, so
         * prices "10" and "10.00" differ.
         */
        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[] { obj }, this, patchRedirect, false, 30333, new Class[] { Object.class }, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Exact class comparison rather than instanceof: a subclass instance never equals a
            // plain CSProduct, which keeps the relation symmetric.
            if (getClass() != obj.getClass()) {
                return false;
            }
            // From here each field follows the same null-safe pattern, in the same order as
            // hashCode.
            CSProduct other = (CSProduct) obj;
            if (this.originalPrice == null) {
                if (other.originalPrice != null) {
                    return false;
                }
            } else if (!this.originalPrice.equals(other.originalPrice)) {
                return false;
            }
            if (this.color == null) {
                if (other.color != null) {
                    return false;
                }
            } else if (!this.color.equals(other.color)) {
                return false;
            }
            if (this.colorCount == null) {
                if (other.colorCount != null) {
                    return false;
                }
            } else if (!this.colorCount.equals(other.colorCount)) {
                return false;
            }
            if (this.colorName == null) {
                if (other.colorName != null) {
                    return false;
                }
            } else if (!this.colorName.equals(other.colorName)) {
                return false;
            }
            if (this.colorIndex == null) {
                if (other.colorIndex != null) {
                    return false;
                }
            } else if (!this.colorIndex.equals(other.colorIndex)) {
                return false;
            }
            if (this.discount == null) {
                if (other.discount != null) {
                    return false;
                }
            } else if (!this.discount.equals(other.discount)) {
                return false;
            }
            if (this.economy == null) {
                if (other.economy != null) {
                    return false;
                }
            } else if (!this.economy.equals(other.economy)) {
                return false;
            }
            if (this.exclusiveBeginDate == null) {
                if (other.exclusiveBeginDate != null) {
                    return false;
                }
            } else if (!this.exclusiveBeginDate.equals(other.exclusiveBeginDate)) {
                return false;
            }
            if (this.exclusiveEndDate == null) {
                if (other.exclusiveEndDate != null) {
                    return false;
                }
            } else if (!this.exclusiveEndDate.equals(other.exclusiveEndDate)) {
                return false;
            }
            if (this.exclusivePrice == null) {
                if (other.exclusivePrice != null) {
                    return false;
                }
            } else if (!this.exclusivePrice.equals(other.exclusivePrice)) {
                return false;
            }
            if (this.exclusivePriceMax == null) {
                if (other.exclusivePriceMax != null) {
                    return false;
                }
            } else if (!this.exclusivePriceMax.equals(other.exclusivePriceMax)) {
                return false;
            }
            if (this.image == null) {
                if (other.image != null) {
                    return false;
                }
            } else if (!this.image.equals(other.image)) {
                return false;
            }
            if (this.itemId == null) {
                if (other.itemId != null) {
                    return false;
                }
            } else if (!this.itemId.equals(other.itemId)) {
                return false;
            }
            if (this.maxSalePrice == null) {
                if (other.maxSalePrice != null) {
                    return false;
                }
            } else if (!this.maxSalePrice.equals(other.maxSalePrice)) {
                return false;
            }
            if (this.minSalePrice == null) {
                if (other.minSalePrice != null) {
                    return false;
                }
            } else if (!this.minSalePrice.equals(other.minSalePrice)) {
                return false;
            }
            if (this.imageCount == null) {
                if (other.imageCount != null) {
                    return false;
                }
            } else if (!this.imageCount.equals(other.imageCount)) {
                return false;
            }
            if (this.points == null) {
                if (other.points != null) {
                    return false;
                }
            } else if (!this.points.equals(other.points)) {
                return false;
            }
            if (this.productId == null) {
                if (other.productId != null) {
                    return false;
                }
            } else if (!this.productId.equals(other.productId)) {
                return false;
            }
            if (this.productName == null) {
                if (other.productName != null) {
                    return false;
                }
            } else if (!this.productName.equals(other.productName)) {
                return false;
            }
            if (this.promoPrice == null) {
                if (other.promoPrice != null) {
                    return false;
                }
            } else if (!this.promoPrice.equals(other.promoPrice)) {
                return false;
            }
            if (this.salePrice == null) {
                if (other.salePrice != null) {
                    return false;
                }
            } else if (!this.salePrice.equals(other.salePrice)) {
                return false;
            }
            if (this.size == null) {
                if (other.size != null) {
                    return false;
                }
            } else if (!this.size.equals(other.size)) {
                return false;
            }
            if (this.sizeCount == null) {
                if (other.sizeCount != null) {
                    return false;
                }
            } else if (!this.sizeCount.equals(other.sizeCount)) {
                return false;
            }
            if (this.sizeName == null) {
                if (other.sizeName != null) {
                    return false;
                }
            } else if (!this.sizeName.equals(other.sizeName)) {
                return false;
            }
            if (this.sizeIndex == null) {
                if (other.sizeIndex != null) {
                    return false;
                }
            } else if (!this.sizeIndex.equals(other.sizeIndex)) {
                return false;
            }
            // vipPrice is the last compared field; reaching the return below means all 26 matched.
            if (this.vipPrice == null) {
                if (other.vipPrice != null) {
                    return false;
                }
            } else if (!this.vipPrice.equals(other.vipPrice)) {
                return false;
            }
            return true;
        }

        /**
         * Prints the same 26 fields, with labels that mostly follow the reply's JSON keys such as
         * prdid, num_image and color_index rather than the field names; null fields print as
         * "null" through StringBuilder.append.
         */
        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30334, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("CSProduct [prdid=");
            sb.append(this.productId);
            sb.append(", itemid=");
            sb.append(this.itemId);
            sb.append(", color=");
            sb.append(this.color);
            sb.append(", size=");
            sb.append(this.size);
            sb.append(", num_image=");
            sb.append(this.imageCount);
            sb.append(", image=");
            sb.append(this.image);
            sb.append(", salePrice=");
            sb.append(this.salePrice);
            sb.append(", OriginalPrice=");
            sb.append(this.originalPrice);
            sb.append(", discount=");
            sb.append(this.discount);
            sb.append(", economy=");
            sb.append(this.economy);
            sb.append(", vipPrice=");
            sb.append(this.vipPrice);
            sb.append(", points=");
            sb.append(this.points);
            sb.append(", color_index=");
            sb.append(this.colorIndex);
            sb.append(", size_index=");
            sb.append(this.sizeIndex);
            sb.append(", exclusive_price=");
            sb.append(this.exclusivePrice);
            sb.append(", exclusive_price_max=");
            sb.append(this.exclusivePriceMax);
            sb.append(", exclusive_begin_date=");
            sb.append(this.exclusiveBeginDate);
            sb.append(", exclusive_end_date=");
            sb.append(this.exclusiveEndDate);
            sb.append(", productName=");
            sb.append(this.productName);
            sb.append(", colorCount=");
            sb.append(this.colorCount);
            sb.append(", colorName=");
            sb.append(this.colorName);
            sb.append(", sizeName=");
            sb.append(this.sizeName);
            sb.append(", sizeCount=");
            sb.append(this.sizeCount);
            sb.append(", minsalePrice=");
            sb.append(this.minSalePrice);
            sb.append(", maxsalePrice=");
            sb.append(this.maxSalePrice);
            sb.append(", promoPrice=");
            sb.append(this.promoPrice);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * One size paired with the colors offered for it; colors may be null when the reply gave no
     * list for that size.
     */
    public static final class SizeColor  implements Serializable{
        public static ChangeQuickRedirect patchRedirect;

        public String size;

        public ArrayList<String> colors;

        /**
         * Relies on ArrayList.toString for the list, e.g. SizeColor [size=M, colors=[red, blue]].
         */
        @Override
        public final String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30336, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            StringBuilder sb = new StringBuilder("SizeColor [size=");
            sb.append(this.size);
            sb.append(", colors=");
            sb.append(this.colors);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * Mirror of SizeColor keyed by color; neither class overrides equals or hashCode, so instances
     * compare by reference.
     */
    public static final class ColorSize  implements Serializable{
        public static ChangeQuickRedirect patchRedirect;

        public String color;

        public ArrayList<String> sizes;

        /**
         * Example output: ColorSize [color=red, sizes=[S, M]]; a missing list prints as
         * sizes=null.
         */
        @Override
        public final String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30335, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            StringBuilder sb = new StringBuilder("ColorSize [color=");
            sb.append(this.color);
            sb.append(", sizes=");
            sb.append(this.sizes);
            sb.append("]");
            return sb.toString();
        }
    }

    /**选择返回结果*/
    public ArrayList<CSProduct> products;

    /**商品信息*/
    public CSProduct mainProduct;

    /**颜色信息*/
    public ArrayList<String> colors;

    /**规格信息*/
    public ArrayList<String> sizes;

    /**颜色名称*/
    public String colorName;

    /**规格名称*/
    public String sizeName;

    /**根据颜色找规格信息*/
    public ArrayList<ColorSize> colorSizes;

    /**根据规格找颜色信息*/
    public ArrayList<SizeColor> sizeColors;


    /**
     * Nests the toString of every product, the main product and each index entry, so output length
     * grows with the number of variants. The label reads ColorSizeEntity rather than the class
     * name, and note is not printed.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30331, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder("ColorSizeEntity [products=");
        sb.append(this.products);
        sb.append(", mainProduct=");
        sb.append(this.mainProduct);
        sb.append(", colors=");
        sb.append(this.colors);
        sb.append(", sizes=");
        sb.append(this.sizes);
        sb.append(", colorName=");
        sb.append(this.colorName);
        sb.append(", sizeName=");
        sb.append(this.sizeName);
        sb.append(", colorSizes=");
        sb.append(this.colorSizes);
        sb.append(", sizeColors=");
        sb.append(this.sizeColors);
        sb.append("]");
        return sb.toString();
    }

    /**
     * ColorSizeRequest never sets note and toString omits it, so it keeps its initial value unless
     * a caller assigns it.
     */
    public String note = "";
}
