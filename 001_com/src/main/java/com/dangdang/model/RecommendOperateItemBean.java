/*
 * Bean for one recommended product, filled through its setters, that maps itself to the shared
 * BaseProductInfo model through EntityMapper.transform. Fields are private and reached only
 * through getters and setters. transform is the one step with logic: it copies each field across
 * and turns the is_mb_exclusive flag into a boolean.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntityMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class RecommendOperateItemBean implements EntityMapper<BaseProductInfo>{

    public static ChangeQuickRedirect changeQuickRedirect;

    private String name;
    private String price;
    private String product_id;
    private String author_name;
    private String subtitle;
    /**
     * Stays -1 until setShop_id is called, and transform copies the value as it is.
     */
    private int shop_id=-1;
    private String review_count;
    private String image_url;
    private String promo_flag;
    private String ebook_price;
    
    /**
     * Integer flag; transform treats exactly 1 as true.
     */
    private int is_mb_exclusive;
    
    private ArrayList<ProductTag> productTags;

    public String getEbook_price() {
		return ebook_price;
	}

	public void setEbook_price(String ebook_price) {
		this.ebook_price = ebook_price;
	}

	public int getIs_mb_exclusive() {
		return is_mb_exclusive;
	}

	public void setIs_mb_exclusive(int is_mb_exclusive) {
		this.is_mb_exclusive = is_mb_exclusive;
	}

	public String getPromo_flag() {
		return promo_flag;
	}

	public void setPromo_flag(String promo_flag) {
		this.promo_flag = promo_flag;
	}

	/**
	 * Builds a new BaseProductInfo on each call, unless the PatchProxy hook returns one. Field
	 * names differ between the two models: product_id goes to id, author_name to authorname, and
	 * promo_flag to label_promotion.
	 */
	@Override
	public BaseProductInfo transform() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, RecommendOperateItemBean.changeQuickRedirect, false, 36708, new Class[0], BaseProductInfo.class);
        if (localPatchProxyResult.isSupported) {
            return (BaseProductInfo)localPatchProxyResult.result;
        }
		BaseProductInfo p = new BaseProductInfo();
		p.id                = product_id;
		p.name              = name;
		p.price             = price;
		p.authorname        = author_name;
		p.subtitle          = subtitle;
		p.shop_id           = shop_id;
		p.review_count      = review_count;
		p.image_url         = image_url;
		p.label_promotion   = promo_flag;
		// Only the value 1 sets is_phone_price; 0, 2 or any other value gives false.
		p.is_phone_price    = is_mb_exclusive == 1;
		p.ebookPrice        = ebook_price;
		// The same productTags list object is assigned, so changes to it show in both objects. It
		// may be null, because nothing in this class creates it.
		p.productTags       = productTags;
		return p;
	}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * product_id becomes BaseProductInfo.id in transform.
     */
    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getReview_count() {
        return review_count;
    }

    public void setReview_count(String review_count) {
        this.review_count = review_count;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
