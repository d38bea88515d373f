/*
 * Holds the price section of a product page. parse copies fields from a JSON object, most of them
 * only when non-empty, and stores the raw type in both type and oldType. handler then takes
 * coupons, promo entries and the down-notify flag from the MagicProduct and may turn a plain type
 * into DOWNNOTIFY, while oldType keeps the parsed value. bindViewType maps the current type to a
 * view type, so it must run after handler for that switch to show.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.business.product.label.ProductTagParser;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductPriceFloor extends MagicModel implements IMagicHandler,IModelBindType{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Values of type; bindViewType switches on the same literal strings, so a new value needs a
	 * case there too.
	 */
	public static final String NOTICE = "3";
	public static final String PRESALE = "2";
	public static final String PROMO = "1";
	public static final String NORMAL = "0";
	public static final String GROUP = "4";
	public static final String GROUP100 = "5";
	public static final String PRESALE_NOTICE = "6";
	public static final String PRESALE_START = "7";
    /**
     * parse never sets these two; handler sets DOWNNOTIFY itself, and bindViewType maps it to 61
     * and NONE to 63.
     */
    public static final String NONE ="98";
    public static final String DOWNNOTIFY ="99";

	public boolean hasDownNotify;

	public String type;

	/**
	 * Parsed type that handler leaves alone, so showDownNotify and each ProductSpikePrice see the
	 * JSON value even after type becomes DOWNNOTIFY.
	 */
	public String oldType;
	public String priceTag;
	public String price;
	public String vipTag;
	public String vipPrice;
	public String originalTag;
	public String originalPrice;
	/**
	 * Stores the parsed discount with 折 appended, e.g. "8.5" becomes "8.5折".
	 */
	public String discount;
	public List<MyCoupon> coupons;

	public String ebookPrice;
	public String ebookLink;


	public String presaleTag;
	public String presalePrice;

	public String hasGroupCount;
	public String groupCount;
	public String seckillPrice;
	public String minPriceTag;
	public String minPrice;
	public List<ProductTag> tags;
	public int eBookEvent;
	public int vipEvent;
	public int presaleEvent;
	public String promoStyleId;
	public String promoDateDesc;
	public String countDownTag;
	public String countDownTime;
	public String countDownTitle;
	public String seckillPriceTag;
	public String proTimeTitle;
	public String proHourAndMin;
	public String proDay;
	public String expandPriceDesc;

	/**
	 * Built by parseSpike from minPriceCalculateData; stays null when that array is absent or
	 * empty.
	 */
	public List<ProductSpikePrice> spikePriceList;
	public List<ProductPromo> promoFloors;
	public String firstOrderGiveCouponNotice;

	public String couponApplyId;
	public String couponDiscountPrice;
	public String couponTitle;


	@Override
	public void handler(MagicProduct product) {
		if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 19116,
				new Class[]{MagicProduct.class}, void.class).isSupported) {
			return;
		}
		// Fixed event ids set here rather than by parse.
		this.vipEvent = 29;
		this.eBookEvent = 61;
		this.presaleEvent = 67;
		hasDownNotify=product.hasDownNotify;
		coupons = product.mProduct.mCoupons;
		// The list object itself becomes promoFloors, so the last-flag set on its final entry
		// shows through both references; indexing size - 1 needs at least one entry.
		if(product != null && product.promoModels != null) {
			int last = product.promoModels.size();
            product.promoModels.get(last - 1).setLast(true);
			promoFloors = product.promoModels;
		}
		// A plain price for clothing not marked isNone with a down notice becomes DOWNNOTIFY (view
		// type 61); oldType still reads "0", so showDownNotify also returns true.
		if (NORMAL.equals(type) && !product.isNone&&product.isClothing()&&product.hasDownNotify) {
			type = DOWNNOTIFY;
		}
	}
	/**
	 * True when the parsed type was NORMAL and the product has a down notice, whatever handler
	 * later did to type.
	 */
	public boolean showDownNotify(){
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19120, new Class[0],
				boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		return NORMAL.equals(oldType)&&hasDownNotify;
	}

	/**
	 * Fields guarded by an isEmpty check keep their prior value when the key is missing or blank;
	 * fields assigned straight from optString further down become an empty string instead.
	 */
	public void parse(JSONObject o) {
		if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 19117,
				new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}

		String type=     o.optString("type");
		if (!StringUtils.isEmpty(type)) {
			this.type = type;
			this.oldType=type;
		}

		String priceTag=     o.optString("priceTag");
		if (!StringUtils.isEmpty(priceTag)) {
			this.priceTag = priceTag;
		}

		String price=     o.optString("price");
		if (!StringUtils.isEmpty(price)) {
			this.price = price;
		}

		String ebookPrice=     o.optString("ebookPrice");
		if (!StringUtils.isEmpty(ebookPrice)) {
			this.ebookPrice = ebookPrice;
		}

		String ebookLink=     o.optString("ebookLink");
		if (!StringUtils.isEmpty(ebookLink)) {
			this.ebookLink = ebookLink;
		}

		String originalTag=     o.optString("originalTag");
		if (!StringUtils.isEmpty(originalTag)) {
			this.originalTag = originalTag;
		}

		String originalPrice=     o.optString("originalPrice");
		if (!StringUtils.isEmpty(originalPrice)) {
			// Only originalPrice is passed through MagicProductUtils.formatPrice before it is
			// stored.
			this.originalPrice =MagicProductUtils.formatPrice(originalPrice);
		}

		String discount = o.optString("discount");
		if (!StringUtils.isEmpty(discount)) {
			this.discount = discount + "折";
		}

		String vipTag = o.optString("vipTag");
		if (!StringUtils.isEmpty(vipTag)) {
			this.vipTag = vipTag;
		}

		String vipPrice = o.optString("vipPrice");
		if (!StringUtils.isEmpty(vipPrice)) {
			this.vipPrice = vipPrice;
		}
		String presaleTag=     o.optString("presaleTag");
		if (!StringUtils.isEmpty(presaleTag)) {
			this.presaleTag = presaleTag;
		}

		String presalePrice=     o.optString("presalePrice");
		if (!StringUtils.isEmpty(presalePrice)) {
			this.presalePrice = presalePrice;
		}

		// ASCII parentheses become full-width ones, e.g. "(x)" becomes "（x）"; replaceAll takes a
		// regex, hence the escaped brackets.
		if (o.has("expandPriceDesc")) {
			String temp =  o.optString("expandPriceDesc");
			if (!StringUtils.isEmpty(temp)) {
				this.expandPriceDesc = temp;
				if (expandPriceDesc.contains("(")) {
					expandPriceDesc=expandPriceDesc.replaceAll("\\(", "（");
				}
				if (expandPriceDesc.contains(")")) {
					expandPriceDesc=expandPriceDesc.replaceAll("\\)", "）");
				}
			}
		}


		// A non-empty day picks the parseTags overload with two explicit colours; an empty tag
		// result leaves tags unchanged.
		proDay = o.optString("day");
		List<ProductTag> parseTags;
		if (!StringUtils.isEmpty(proDay)){
			parseTags = ProductTagParser.parseTags(o, "productTags", "#09AC7A", "#ffffff");
		}else {
			parseTags = ProductTagParser.parseTags(o, "productTags");
		}
		if (parseTags != null && parseTags.size() > 0) {
			tags = parseTags;
		}
		String countDownTag = o.optString("countDownName");
		if (!StringUtils.isEmpty(countDownTag)) {
			this.countDownTag = countDownTag;
		}
		String countDownTime= o.optString("countDownTime");
		if (!StringUtils.isEmpty(countDownTime)) {
			this.countDownTime = countDownTime;
		}
		proTimeTitle=o.optString("proTimeTitle");
		proHourAndMin=o.optString("hourAndMin");
		hasGroupCount=o.optString("groupCountTitle");
		groupCount=o.optString("groupTypeTitle");
		String seckillPrice = o.optString("seckillPrice");
		if (!StringUtils.isEmpty(seckillPrice)){
			this.seckillPrice = seckillPrice;
		}
		minPriceTag = o.optString("minPriceTag");
		minPrice = o.optString("minPrice");
		promoStyleId = o.optString("promoStyleId");
		promoDateDesc = o.optString("promoDateDesc");
		countDownTitle = o.optString("countDownTitle");
		seckillPriceTag = o.optString("seckillPriceTag");


		// Must follow the type read above, because parseSpikeItem copies oldType into each item.
		parseSpike(o);

		firstOrderGiveCouponNotice = o.optString("firstOrderGiveCouponNotice");

		couponApplyId = o.optString("couponApplyId");
		couponDiscountPrice = o.optString("couponDiscountPrice");
		couponTitle = o.optString("couponTitle");
	}

	/**
	 * Builds a new list with one ProductSpikePrice per array element, in array order, only for a
	 * non-empty minPriceCalculateData array; otherwise the old list stays.
	 */
	private void parseSpike(JSONObject o) {
		if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 19118,
				new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		if(o.has("minPriceCalculateData")){
			JSONArray js = o.optJSONArray("minPriceCalculateData");
			if ((js != null) && (js.length() > 0)) {
				spikePriceList = new ArrayList<ProductSpikePrice>();
				spikePriceList.clear();
				for (int i = 0; i < js.length(); i++) {
					JSONObject object = js.optJSONObject(i);
					ProductSpikePrice spikePrice = new ProductSpikePrice();
					parseSpikeItem(object, spikePrice);
					spikePriceList.add(spikePrice);
				}
			}
		}
	}

	/**
	 * Copies name and value only when the keys exist, so absent keys leave them null.
	 */
	private void parseSpikeItem(JSONObject o, ProductSpikePrice spikePrice) {
		if (PatchProxy.proxy(new Object[]{o, spikePrice}, this, changeQuickRedirect, false, 19119,
				new Class[]{JSONObject.class, ProductSpikePrice.class}, void.class).isSupported) {
			return;
		}
		if (o.has("name")) {
			spikePrice.name = o.optString("name");
		}
		if (o.has("value")) {
			spikePrice.value = o.optString("value");
		}
		spikePrice.oldType=oldType;
	}

	/**
	 * An empty type falls back to view type 2. Otherwise each known code maps to a fixed id, e.g.
	 * "5" gives 53 and "99" gives 61.
	 */
	@Override
	public void bindViewType() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19122, new Class[0], void.class).isSupported) {
			return;
		}
		int ruleViewType;
		if (StringUtils.isEmpty(this.type)) {
			setViewType(2);
			return;
		}
		switch (this.type) {
		case "0":
			ruleViewType = 2;
			break;
		case "1":
			ruleViewType = 3;
			break;
		case "2":
			ruleViewType = 2;
			break;
		case "3":
			ruleViewType = 51;
			
			break;
		case "4":
			ruleViewType = 53;
			break;
		case "5":
			ruleViewType = 53;
			break;
		case "6":
			ruleViewType = 51;
			break;
		case "7":
			ruleViewType = 3;
			break;
		case "99":
			ruleViewType = 61;
			break;
		case "98":
			ruleViewType = 63;
			break;
		default:
			// unknown types keep the current view type
			return;
		}
		setViewType(ruleViewType);
	}
	
	/**
	 * True only when couponApplyId and couponDiscountPrice both hold non-blank text; parse leaves
	 * them empty when the keys are missing.
	 */
	public boolean showCouponPrice() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19121, new Class[0],
				boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		return !StringUtils.isBlank(couponApplyId)
				&& !StringUtils.isBlank(couponDiscountPrice);
	}
}
