/*
 * Builds the book ranking-list request and turns its JSON reply into a list of BookBangData plus
 * share and title fields. Callers set the ranking name, category path, time and price filters,
 * image size and page through setters, several of which only forward to others. request() copies
 * these into the parameter map before passing it to ApiRequest. hanler() takes page and page count
 * from the reply while pageCount still holds 1000 or 0, replaces the product list, and overwrites
 * the share and title fields. advancePage() and isLastPage() compare the page counter with that
 * count, so they only mean something after a reply has been handled.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BookBangData;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 榜单列表
 */
public final class BookBangRequest extends ApiRequest
{
	/**
	 * Passed to every PatchProxy.proxy call below. When that call reports isSupported, the method
	 * returns without running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
	 * banglink
	 */
	private String bangLink;

	/**
     * 榜单标记
     */
    private String bangName = "";
    /**
     * 分类参数
     */
    private String catPath = "";
    /**
     * 时间参数
     */
    private String timeRegion = "";
    /**
     * 当前页
     */
    public int page = 0;
    /**
     * 价格筛选参数
     */
    private String priceRegion = "";
    /**
     * 总页数1000
     */
    private int pageCount = 1000;
    /**
     * ischildren
     */
    private int childrenFlag;
	/**
	 * 图片大小
	 */
	private String imgSize = "b";
	/**
	 * 分类路由对应的name
	 */
	private String bangNameText;
	/**
	 * 分类路由对应的title
	 */
	private String catPathText;
	/**
	 * 时间路由对应的title
	 */
	private String timeRegionText;
	/**
	 * 母婴开关
	 */
	private boolean childrenMode = false;
	/**
	 * Filled by hanler(). getProducts, getBookList, getBangList, getBooks and getList all hand out
	 * this same instance, so callers see it cleared and refilled on each reply that carries
	 * products.
	 */
	private ArrayList<BookBangData> products = new ArrayList<BookBangData>();
	private String tabTitle;
	private String tabSubtitle;
	private String tabCate;
	/**
	 * 用于分享需要的参数
	 */
	public String shareUrl;
	public String shareThumbImg;
	public String shareThumbImgAlt;
	public String minaAppId;
	public String minaShareUrl;
	public String shareDesc;
	/**
	 * 榜单标题、副标题和说明
	 */
	public String bangTitle;
	public String bangSubtitle;
	public String bangDescription;
	/**
	 * Sent as extra_param only when non-empty, and unlike the *_text fields it is not URL-encoded.
	 */
	private String extraParam;

    public BookBangRequest(final Context context)
    {
        super(context);
    }

	public void setTabTitle(String title) {
		tabTitle=title;
	}

	public void setTabSubtitle(String subtitle) {
		tabSubtitle=subtitle;
	}

	public void setChildrenFlag(int childrenFlag) {
		this.childrenFlag = childrenFlag;
	}

	public ArrayList<BookBangData> getProducts() {
		return products;
	}

	public void setImgSize(String imgSize)
	{
		this.imgSize = imgSize;
	}

    public void setBangName(String bangName)
    {
        this.bangName = bangName;
    }

    public void setCatPath(String catPath)
    {
        this.catPath = catPath;
    }

    public void setTimeRegion(String timeRegion) {
        this.timeRegion = timeRegion;
    }

	public void setBangNameText(String bangNameText) {
		this.bangNameText = bangNameText;
	}

	public String getBangNameText() {
		return bangNameText;
	}

	public String getCatPathText() {
		return catPathText;
	}

	public void setCatPathText(String catPathText) {
		this.catPathText = catPathText;
	}

	public void setTimeRegionText(String timeRegionText) {
		this.timeRegionText = timeRegionText;
	}

    public void setPage(int page)
    {
        this.page = page;

        // Page 0 also resets pageCount to its start value 1000, so the next hanler() reads page
        // and page_count from pageinfo again.
        if (page == 0)
        {
            pageCount = 1000;
        }
    }

    public void setPriceRegion(String priceRegion)
    {
        this.priceRegion = priceRegion;
    }

    @Override
    public void request(Map<String, String> data)
    {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32261, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// Any bangName containing "tongshu", such as "tongshu_new", selects bang_tongshu.
		// Everything else, including the default empty string, selects bang_tushu. bangName must
		// not be null here.
		if (bangName.contains("tongshu"))
        {
            data.put("action", "bang_tongshu");
        }else{
            data.put("action", "bang_tushu");
        }

        // The name is collapsed only in children mode with childrenFlag 1. A name containing
        // "tongshu_new" is sent as exactly "tongshu_new", and any other name, e.g. "abc", as
        // "tongshu". Without children mode, or with another flag value, the name is sent
        // unchanged.
        if(!childrenMode)
		{
			data.put("bang_name", bangName);
		}else
		{
			if(childrenFlag==1)
			{
				if(bangName.contains("tongshu_new"))
				{
					data.put("bang_name", "tongshu_new");
				}else
				{
					data.put("bang_name", "tongshu");
				}
			}else{
				data.put("bang_name", bangName);
			}
		}
	    data.put("cat_path", catPath);
	    data.put("img_size", imgSize);
	    // Page size is fixed at 10 and page is the current counter, so advancePage() has to run
	    // before the next page is requested.
	    data.put("pagesize", "10");
	    data.put("page", String.valueOf(page));
	    data.put("ischildren", String.valueOf(childrenFlag));
            // Empty or null filters are left out of the map rather than sent as empty values.
            if (!TextUtils.isEmpty(timeRegion))
            {
				data.put("time_region", timeRegion);
            }
            if (!TextUtils.isEmpty(priceRegion))
            {
				data.put("price_region", priceRegion);
            }
		// Display texts go through the one-argument URLEncoder.encode, which uses the platform
		// default charset.
		if (!TextUtils.isEmpty(bangNameText))
		{
			data.put("bang_name_text", URLEncoder.encode(bangNameText));
		}
		if (!TextUtils.isEmpty(catPathText))
		{
			data.put("cat_path_text", URLEncoder.encode(catPathText));
		}
		if (!TextUtils.isEmpty(timeRegionText))
		{
			data.put("time_region_text", URLEncoder.encode(timeRegionText));
		}
		if(!TextUtils.isEmpty(tabCate))
		{
			data.put("tab_cate",tabCate);
		}
		if (!TextUtils.isEmpty(extraParam)) {
			data.put("extra_param", extraParam);
		}
        // The base class receives the map only after every parameter above has been put.
        super.request(data);
    }

    /**
     * 往后翻页
     * <p></p>
     */
    public boolean advancePage()
    {
        // The counter is incremented first. The method returns true only once the page is past a
        // non-zero pageCount: with pageCount 3, moving from 3 to 4 returns true. With pageCount 0
        // it always returns false.
        page += 1;

        if (pageCount != 0 && page > pageCount) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean isLastPage()
    {
        // Needs an exact match. Before any pageinfo has been read, pageCount is 1000.
        return page == pageCount;
    }

    @Override
    public void hanler(JSONObject data)
    {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32262, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(data);
		//数据可能非法,可为null,可为JSONObject.NULL
		if (pageCount == 1000 || pageCount == 0) {
			// Read only while pageCount is 1000 (the start value, or after setPage(0)) or 0, so
			// later pages keep the first count. A missing page_count gives 0, which turns off the
			// end check in advancePage(). A missing pageinfo leaves page and pageCount unchanged.
			JSONObject pageInfo = data.optJSONObject("pageinfo");
			if (pageInfo != null && !JSONObject.NULL.equals(pageInfo)) {
				page = pageInfo.optInt("page", 0);
				pageCount = pageInfo.optInt("page_count", 0);
			}
		}

		// A missing products array keeps the previous list. A present one replaces it, even when
		// it is empty.
		JSONArray productsJson = data.optJSONArray("products");
		if (productsJson != null && !JSONObject.NULL.equals(productsJson))
		{
			products.clear();
			for (int i = 0, count = productsJson.length(); i < count; i++)
			{
				BookBangData product = new BookBangData();
				JSONObject productJson = productsJson.optJSONObject(i);
				product.abstractText = productJson.optString("abstract", "");
				product.author = productJson.optString("author", "");
				JSONObject priceObj = productJson.optJSONObject("price");
				// Without a price object all price fields keep BookBangData's defaults.
				if (priceObj!=null&&!JSONObject.NULL.equals(priceObj))
				{
					product.dangdang_price = priceObj.optString("dangdang_price", "");
					product.exclusive_price = priceObj.optString("exclusive_price", "");
					product.original_price = priceObj.optString("original_price", "");
					product.promotion_price = priceObj.optString("promotion_price","");
					product.ebook_price = priceObj.optString("ebook_price","");
					product.price_name = priceObj.optString("price_show_name", "");
				}
				product.img_url = productJson.optString("img_url", "");
				product.product_id = productJson.optString("product_id", "");
                product.eBookId = productJson.optString("e_pid", "");
				product.product_name = productJson.optString("product_name", "");
				product.publish_date = productJson.optString("publish_date", "");
				// Longer dates are cut to 10 characters, e.g. a value shaped "yyyy-MM-dd HH:mm:ss"
				// keeps only "yyyy-MM-dd".
				if (product.publish_date.length() > 10) {
					product.publish_date = product.publish_date.substring(0, 10);
				}
				product.publisher = productJson.optString("publisher", "");
				product.review_total = productJson.optString("review_total", "");
				product.score = productJson.optString("score", "");
				product.rank = productJson.optInt("rank");
				product.atmosphere_image_big = productJson.optString("atmosphere_image_180x180");
				product.linkUrl = productJson.optString("spuslink");
				JSONArray product_tagsJson = productJson.optJSONArray("product_tags");
				// A fresh tag list is made only when product_tags is present. Otherwise the field
				// keeps whatever BookBangData starts with.
				if (product_tagsJson != null && !JSONObject.NULL.equals(product_tagsJson)) {
					product.product_tags = new ArrayList<ProductTag>();
					for (int j = 0; j < product_tagsJson.length(); j++) {
						JSONObject product_tagJson = product_tagsJson.optJSONObject(j);
						ProductTag product_tag = new ProductTag();
						product_tag.name = product_tagJson.optString("name");
						product_tag.type = product_tagJson.optInt("type");
						product.product_tags.add(product_tag);
					}
				}
				product.lower_price_tag = productJson.optString("lower_price_tag", "");

                JSONObject addCartJson = productJson.optJSONObject("is_add_cart");
                // JSONObject.NULL.equals also returns true for a Java null, so an absent
                // is_add_cart skips this block.
                if (!JSONObject.NULL.equals(addCartJson)) {
                    product.addCartTips = addCartJson.optString("add_cart_tips");
                    // Any non-zero add_cart_button_enabled counts as enabled.
                    product.addCartEnable = addCartJson.optInt("add_cart_button_enabled") != 0;
                }

				products.add(product);
			}
		}

		JSONObject share=data.optJSONObject("share");
		if (share!=null&&!JSONObject.NULL.equals(share)) {
			shareThumbImg=share.optString("thumb_img","");
			shareDesc=share.optString("desc","");
			shareUrl=share.optString("url","");
			minaShareUrl=share.optString("mina_share_url","");
			minaAppId=share.optString("mina_app_id","");
			// thumb_img fills both shareThumbImg and shareThumbImgAlt.
			shareThumbImgAlt=share.optString("thumb_img","");
		}
		// These four are overwritten on every reply and become empty strings when their keys are
		// absent.
		bangLink=data.optString("banglink");
		bangTitle = data.optString("bang_title");
		bangSubtitle = data.optString("bang_subtitle");
		bangDescription = data.optString("bang_desc");
    }

	public void enableChildrenMode() {
		childrenMode=true;
	}

	@Override
	public String getMockUrl() {

		return "/bang/book";
	}

	public void setTabCate(String tabCate) {
		this.tabCate=tabCate;
	}

	public String getBangLink() {
		return bangLink;
	}
	public String getBangName() {
		return bangName;
	}
	public String getCatPath() {
		return catPath;
	}

	public ArrayList<BookBangData> getBookList() {
		return products;
	}

	public ArrayList<BookBangData> getBangList() {
		return products;
	}

	public ArrayList<BookBangData> getBooks() {
		return products;
	}

	public ArrayList<BookBangData> getList() {
		return products;
	}

	public String getTitle() {
		return bangTitle;
	}

	/**
	 * Same as {@link #advancePage()}: moves to the next page and tells whether it is past the last.
	 */
	public boolean isAllLoaded() {
		return advancePage();
	}

	/**
	 * setBangType and setChildren both store childrenFlag, which is sent as ischildren and also
	 * drives the children-mode name rule in request().
	 */
	public void setBangType(int bangType) {
		setChildrenFlag(bangType);
	}

	public void setOneLevelSingle(String oneLevelSingle) {
		setTabTitle(oneLevelSingle);
	}

	public void setExtraParam(String extraParam) {
		this.extraParam = extraParam;
	}

	public void setCategoryId(String categoryId) {
		// The id becomes bangName, so it also chooses the action that request() sends.
		setBangName(categoryId);
	}

	public void setCategoryPath(String categoryPath) {
		setCatPath(categoryPath);
	}

	public void setPrice(String price) {
		setPriceRegion(price);
	}

	public void setMode(String mode) {
		// The mode string is sent as the img_size parameter.
		setImgSize(mode);
	}

	public void setChildren(int children) {
		setChildrenFlag(children);
	}

	/**
	 * Same as {@link #enableChildrenMode()}.
	 */
	public void prepare() {
		enableChildrenMode();
	}
}
