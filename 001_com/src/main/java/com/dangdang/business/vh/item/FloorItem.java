/*
 * Data holder for one floor entry: public fields set by callers, plus a small Options flag. Its
 * methods derive display values. Both gradient colors go through StringUtils.parseColor with a
 * color chosen by level as the fallback, and the link falls back to a product URL built from the
 * product id.
 */
package com.dangdang.business.vh.item;

import android.graphics.Color;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Flag holder: obtain() returns a new instance with enabled false, and setEnabled returns the
     * same instance for chaining.
     */
    public static class Options{
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean enabled;

        public static Options obtain(){
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2565, new Class[0], Options.class);
            if(result.isSupported){
                return (Options) result.result;
            }
            return new Options();
        }

        public final Options setEnabled(boolean z){
            this.enabled = z;
            return this;
        }

        public final boolean getEnabled(){
            return this.enabled;
        }
    }

    public Options options;
    public String iconUrl;
    public String headline;
    public String subtitle;
    public String tagText;
    public String imageUrl;
    public String link;
    public String name;
    public String level;
    public String startColorName;
    public String endColorName;
    public String discount;
    public String description;
    public int sortOrder = 0;
    /**
     * Preset to key=value pairs joined by '#'.
     */
    public String defaultTrackParams = "floor=guess_like#title=呼啦啦";
    public String productId;
    public String price;
    public String remark;
    public String originalPrice;
    public List<ProductTag> tags;
    public String coverUrl;
    public String extra;
    /** A recommended product's ad values and the trace its show and click report (search list). */
    public String flag;
    public String adId;
    public String callbackUrl;
    public String trace;
    public String badgeText;
    public int rank;
    public boolean selected;
    public String sku;
    public String category;
    public String brand;
    public int maxCount;
    public String note;
    public String shopId;
    public String shopName;
    public String summary;
    public List<ProductTag> secondaryTags;

    /**
	 * 返回默认背景色
	 */
	private int getLevelColor() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2559, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		// Levels "1" to "4" each have a color; null or any other value gets the level "1" color.
		// Calling equals on the constant keeps a null level from throwing.
		if ("1".equals(this.level)) {
			return Color.parseColor("#e0bbaa");
		} else if ("2".equals(this.level)) {
			return Color.parseColor("#c1b4e6");
		} else if ("3".equals(this.level)) {
			return Color.parseColor("#eeb0b0");
		} else if ("4".equals(this.level)) {
			return Color.parseColor("#b4d6c6");
		} else {
			return Color.parseColor("#e0bbaa");
		}
	}

	/**
	 * 获取渐变的起始色，如果为空时，则根据状态返回渐变的起始色
	 */
	public int getStartColor() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2560, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return StringUtils.parseColor(this.startColorName, getLevelColor());
	}

	/**
	 * 获取渐变的结束色，如果为空时，则根据状态返回纯色
	 */
	public int getEndColor() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2561, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		// Same fallback as the start color, so with neither name set both ends match and the fill
		// is solid.
		return StringUtils.parseColor(this.endColorName, getLevelColor());
	}

	public String getTargetUrl() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2564, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		if (StringUtils.isEmpty(this.link) && !StringUtils.isEmpty(this.productId)) {
			return "product://pid=" + this.productId;
		}
		return this.link;
	}
}
