/*
 * Product data model that the nested subclasses extend with fields for recommendations, ads,
 * rankings, wish lists and orders. The price setters turn empty or "null" strings into fixed
 * defaults. parseJson reads the trace id, and copyToEBook builds an e-book variant from the core
 * fields. Each method with logic first offers the call to a Robust patch via PatchProxy and
 * returns the patched result when it is supported. Fields declared with "" are non-null until
 * reassigned; the rest start null or zero.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BaseProductInfo extends Entry {
    /**
     * This patch hook serves the outer class's methods, including the static checkPrice and
     * checkOriginalPrice; EBook has its own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1L;
    
    /**
     * These "" defaults let string operations on a fresh instance avoid null.
     */
    public String id = "";
    public String shop_name = "";
    public String name = "";
    public String price = "";
    public String image_url = "";
    public String image_l_url = "";
    public String score5 = "";
    public int total_review_count;
    public double score;
    /**
     * type defaults to "0", not "".
     */
    public String type = "0";
    public String review_count;
    
    public boolean is_yb_product = false;
    public boolean has_ebook = false;
    public boolean is_ebook = false;
    public boolean show_ebook_flag = false;     // 是否显示电子书标签
    public String exclusive_price = ""; // 专享价
    /**
     * Starts null. copyToEBook passes this same reference on, so a copy and its source share one
     * EBook object.
     */
    public EBook eBook = null;
    public String discount_icon_title = ""; // 折扣标题
    public boolean is_wished = false;
    public boolean is_phone_price = false;

    public String logger_for_product = "";

    // 广告角标
    public String adv_id = "";
    public String adv_url = "";
    public boolean show_dangdangsale = false; // 是否展示当当特卖角标
    public int shop_id;
    public String shop_info;
    // 是否支持预付
    public String is_advance_deposit = "";
    
    public String stock_status = "";
    public String stock_desc;
    public int product_count;

    public String is_catalog_product = "";

    /**
     * Unlike price, this starts null. setOriginal_price maps empty or "null" to "" rather than to
     * "0.00".
     */
    public String original_price; // 原价
    public String discount_str;
    public String label_manual = "";
    public String label_promotion = "";

    /**
     * 分类属性
     */
	public String label_type = "";
    public String label_type_id = "";

    public String isAuction;
    public String auctionID;
    public String auctionUrl;

    public String pubname;//图书
    public String authorname;//图书
    public String pubtime;//图书发布时间

    public String promo_end_date;

    public String is_overseas = "";
    public String activity_type = "";

    // 搜索分词结果
    public ArrayList<int[]> highlightArray;
    public String authIcon;
    public String colorSelect;// 颜色筛选
    // trace_id
    public String traceId = null;
    public String requestId = null;
    public String is_publication = "";
    public String orig_ebook_paytype = "";
    public String orig_ebook_paytype_id = "";

    public static class IndexSuggestProduct extends BaseProductInfo {
        public String is_exclusive;
        public boolean isMyDDRecommend = false;
        public int position = 0;
        public String modelName = null;    // 商品所属模块
    }

    public static class AdvProduct extends BaseProductInfo {
		private static final long serialVersionUID = 1L;
		public int ad_style;
        public String ad_id; //广告标识
        public String callback_url;
        public String logUrl;
        public boolean label_recommend;
		public boolean isbook = false;
    }
    
    public String commentRate;
    //电子书价格
    public String ebookPrice;
    public String linkUrl;
    public String spuListUrl;
    public boolean isShowAddCart = false;//是否显示 加入购物车按钮
    public String spuListStr;
    
    public String shopLinkUrl;
    public ArrayList<ProductTag> productTags;//商品标签

    //加车失败提示
    public String add_cart_false_content;
    //是否显示加车按钮
    public boolean add_cart_btn_show;
    
    public static class NameOnListProduct extends BaseProductInfo {
		private static final long serialVersionUID = 1L;
		public int rank; // 排名
    }

    public String atmosphere_image_big;
    public String atmosphere_image_small;

	//推荐词
	public List<RecommendWord> recommendWords;

	public ArrayList<String> colors;
	public String mainTitle;
	public String subtitle;
	public int num;
	public boolean isBang;
	public long browseTime;
	public long startVisibleTime;
	public String user_behavior;
	public String prd_rank;

	/**
	 * Each product gets its own pair of instances at construction.
	 */
	public CategorySearchYouLikeBase mCSYouLikeLeft = new CategorySearchYouLikeBase();
	public CategorySearchYouLikeBase mCSYouLikeRight = new CategorySearchYouLikeBase();

	public boolean isDatuBalanceItem = false;

	public int productTopBotType = 0;

	public int itemPosition = 0; //商品位置
	public int model_type= 0;
	public String youLikeTitle = "";
    public int addCartMaxCount = 0;//加入购物车最大数目
	public String itemTrace;
	
	//积分兑换相关
	public boolean isPointType = false;//是否是积分商品
	public String promoCreditPoint;//积分兑换价格
	public String promoCreditPrice;
	public boolean hasPraise = false;

	/**
	 * Leaves every field at its declared default.
	 */
	public BaseProductInfo() {

	}

	/**
	 * Sets only the eleven passed fields; all others keep their defaults. price is assigned
	 * directly, so an empty or "null" value is stored as given and not normalised by checkPrice.
	 */
	public BaseProductInfo(String id, int total_review_count, double score, String name, String price, String image_url, String score5, boolean is_yb_product, boolean has_ebook, boolean is_ebook, EBook eBook) {
		super();
		this.id = id;
		this.total_review_count = total_review_count;
		this.score = score;
		this.name = name;
		this.price = price;
		this.image_url = image_url;
		this.score5 = score5;
		this.is_yb_product = is_yb_product;
		this.has_ebook = has_ebook;
		this.is_ebook = is_ebook;
		this.eBook = eBook;
	}

	/**
	 * The value is normalised through checkPrice. setPrice(null) and setPrice("null") store
	 * "0.00", while setPrice("39.80") stores "39.80".
	 */
	public void setPrice(String price) {
		if (PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 36616, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
		this.price = checkPrice(price);
	}
	
	/**
	 * Uses the same normalisation as setPrice, so an absent exclusive price becomes "0.00".
	 */
	public void setExclusive_price(String exclusive_price) {
		if (PatchProxy.proxy(new Object[]{exclusive_price}, this, changeQuickRedirect, false, 36617, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
		this.exclusive_price = checkPrice(exclusive_price);
	}
	
	/**
	 * checkOriginalPrice turns null, "" or "null" into "", so a missing original price stays blank
	 * rather than becoming "0.00".
	 */
	public void setOriginal_price(String original_price) {
		if (PatchProxy.proxy(new Object[]{original_price}, this, changeQuickRedirect, false, 36618, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
		this.original_price = checkOriginalPrice(original_price);
	}
	
	/**
	 * Builds a new product from id, review count, score, name, price, image URL, score5, has_ebook
	 * and eBook, forcing is_yb_product to false and is_ebook to true. Fields that are not passed,
	 * such as shop_name, exclusive_price and traceId, take their defaults in the copy.
	 */
	public BaseProductInfo copyToEBook() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 36619, new Class[]{}, BaseProductInfo.class);
		if (result.isSupported) {
            return (BaseProductInfo) result.result;
        }
		return new BaseProductInfo(this.id, this.total_review_count, this.score, this.name, this.price, this.image_url, this.score5, false, this.has_ebook, true, this.eBook);
	}
	
	/**
	 * Serializable e-book price holder whose two price setters normalise through the outer
	 * checkPrice, so null, "" or "null" become "0.00". ebook_product_id and ebook_discount have no
	 * setter and keep whatever is assigned.
	 */
	public static class EBook implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
		public String ebook_product_id = "";
		public String ebook_price = "";
		public String ebook_dd_price = "";
		public String ebook_discount = "";
		
		public void setEbook_price(String ebook_price) {
			if (PatchProxy.proxy(new Object[]{ebook_price}, this, changeQuickRedirect, false, 36623, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
			this.ebook_price = checkPrice(ebook_price);
		}
		
		public void setEbook_dd_price(String ebook_dd_price) {
			if (PatchProxy.proxy(new Object[]{ebook_dd_price}, this, changeQuickRedirect, false, 36624, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
			this.ebook_dd_price = checkPrice(ebook_dd_price);
		}
	}
	
	/**
	 * Reads only trace_id. For an object that passes the check, optString yields "" when the key
	 * is absent, so traceId becomes "" rather than null. When StringUtils.isInvalidJson rejects
	 * the object, traceId is left untouched.
	 */
	public void parseJson(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 36620, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
		if (StringUtils.isInvalidJson(json)) {
            return;
        }
		traceId = json.optString("trace_id");
	}
	
	/**
	 * TextUtils.isEmpty covers both null and "", and the literal "null" is caught separately. Any
	 * other text, even " " or "abc", is returned unchanged.
	 */
	private static String checkPrice(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, null, changeQuickRedirect, true, 36621, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(price) || price.equals("null")) {
            return "0.00";
        }
        return price;
    }
	
	/**
	 * Same tests as checkPrice, but the fallback is "" instead of "0.00".
	 */
	private static String checkOriginalPrice(String originalprice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originalprice}, null, changeQuickRedirect, true, 36622, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(originalprice) || originalprice.equals("null")) {
            return "";
        }
        return originalprice;
    }

	public static class Reco extends BaseProductInfo {

	}

	/**
	 * Wish.ebook_price is a plain field separate from EBook.ebook_price and is never normalised.
	 */
	public static class Wish extends BaseProductInfo {
		public int stock_quantity;
		public String ebook_type;
		public String ebook_price;
		public String product_url;
		public String msgId;
	}

	/**
	 * 订单流程商品
	 */
	public static class OrderFlowProduct extends BaseProductInfo {
		public int is_exchange_product;
		public int is_gift_product;
		/**
		 * This field hides the inherited product_count. Code that holds an OrderFlowProduct
		 * through a BaseProductInfo reference reads and writes the outer field, which is a
		 * different value.
		 */
		public int product_count;
	}

	/**
     * 搜索推荐词
     */
	public static class RecommendWord implements Serializable {
		//主属性id
		public String main_attrib_id;
		//子属性id
		public String sub_attrib_id;
		//推荐词样式
		public String pos_type;
		//主属性值
		public String attrib_name;
		//子属性值
		public String show_name;
		//品牌名
		public String brand_name;
		//品牌id
		public String brand_id;
	}
}
