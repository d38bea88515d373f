package com.dangdang.buy2.shop.core.link;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.presenter.PageLifecycle;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.util.DataHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.utils.StringUtils;

import java.util.HashMap;

public final class ShopLinkBuilder extends PageLifecycle {
    /**
     * Put into most generated URLs; it stays null until setShopId is called, and a null formats as
     * the text "null".
     */
    private String shopId;
    /**
     * Indexed by categorySortIndex and productSortIndex, so both must stay within 0..5; for
     * example index 3 gives "price", and 0 and 1 both give "default".
     */
    private String[] sortTypes = new String[]{"default", "default", "sale", "price", "rank", "time"};

    /**
     * 是否当当店铺，默认值是false
     */
    private boolean isDdShop = false;

    /**
     * 链接key到实际链接类型的映射
     */
    private HashMap<String, String> linkMappings = new HashMap<String, String>();

    /**
     * Chooses the sort type for category links when the caller supplies none; it is read only
     * inside buildLinkUrl.
     */
    protected int categorySortIndex;
    /**
     * Chooses the sort type for product-list links when no argument is given; for example 2 gives
     * sort_type=sale.
     */
    protected int productSortIndex;

    /**
     * isDdShop is assigned before init because init picks the mapping table from it; PageLifecycle
     * receives null as its second argument.
     */
    public ShopLinkBuilder(Context context, boolean ddShop) {
        super(context, null);
        this.isDdShop = ddShop;
        init();
    }

    private void init() {
        if (this.isDdShop) {
            linkMappings.put("link_cate", "link_cate");
            linkMappings.put("link_product_id", "product_link");
            linkMappings.put("link_search", "link_search");
            linkMappings.put("link_shop_id", "link_shop_id");
            linkMappings.put("link_h5", "link_h5");
            linkMappings.put("link_activity", "link_activity");
            linkMappings.put("coupon_get_link", "coupon_get_link");
            linkMappings.put("link_product_list", "link_dd_product_list");
        } else {
            linkMappings.put("link_page_id", "link_page_id");
            linkMappings.put("link_cate", "shop_category_link");
            linkMappings.put("link_product_id", "product_link");
            linkMappings.put("link_search", "shop_search_link");
            linkMappings.put("link_h5", "link_h5");
            linkMappings.put("link_shop_id", "shop_link");
            linkMappings.put("link_shop_introduce", "link_shop_introduce");
            linkMappings.put("link_product_list", "link_product_list");
            linkMappings.put("link_shop_service", "link_shop_service");
            linkMappings.put("link_custom", "link_custom");
            linkMappings.put("coupon_get_link", "coupon_get_link");
        }
    }

    public final void setCategorySortIndex(int categorySortIndex) {
        this.categorySortIndex = categorySortIndex;
    }

    public final void setProductSortIndex(int productSortIndex) {
        this.productSortIndex = productSortIndex;
    }

    public final void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Any exception inside, such as a missing argument index or a null callback, is caught and
     * printed, so a bad click opens nothing instead of crashing.
     */
    public final void handleLinkClick(String link, String moduleTrackId, String... args) {
        try {
            // Built before the branches so that the first non-empty result wins over the action
            // keys checked later.
            String targetLink = buildLinkUrl(link, args);
            if ("link_shop_service".equals(link)) {
                String url = getDdTalkLink();
                UrlDispatcher.getInstance().resolveAction(context, url).withTrackId(moduleTrackId).start();
            } else if (!TextUtils.isEmpty(targetLink)) {
                UrlDispatcher.getInstance().resolveAction(context, targetLink).withTrackId(moduleTrackId).start();
            } else if ("addcart://".equals(link)) {//加购
                // Requires at least two arguments: the product id, then the sku flag.
                String url = String.format("addcart://pid=%s&issku=%s", args[0], args[1]);
                UrlDispatcher.getInstance().resolveAction(context, url).start();
            } else if ("action_shop_coupon".equals(link)) {//店铺优惠券领取
                // A logged-out user is handed to callback.onLinkClick with the original arguments,
                // which needs setAdapterData to have been called first.
                if (!DataHelper.isUserLoggedIn(context)) {
                    callback.onLinkClick(link, moduleTrackId, args);
                    return;
                }
                String applyId = args[0];
                Bundle data = new Bundle();
                // Marks the coupon page as opened from this source page.
                data.putString("h5_source_page_id", "6");
                UrlDispatcher.getInstance().resolveAction(context, DeepLinkUrls.getCouponApplyUrl(applyId)).withBundle(data).withTrackId(moduleTrackId).start();
            } else if ("link_h5".equals(link)) {//H5
                // "link_h5" maps to itself and buildLinkUrl has no branch for it, so the link
                // reaches here and the URL comes from the first argument.
                String url = args[0];
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                UrlDispatcher.getInstance().resolveAction(context, url).withTrackId(moduleTrackId).start();
            } else if ("action_show_toast".equals(link)) {
                ToastManager.getInstance(context).showToast(args[0]);
            } else {
                // Last fallback: any non-empty key that matched nothing above is treated as a URL
                // itself and dispatched without a track id.
                if (!StringUtils.isEmpty(link)) {
                    UrlDispatcher.getInstance().resolveAction(context, link).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 客服链接，当当店铺与普通店铺的店铺id参数不同
     */
    private String getDdTalkLink() {
        // With shopId "123" an isDdShop shop gets "...&shop_id=0&dd_shop_id=123"; any other shop
        // gets "...&shop_id=123&dd_shop_id=0".
        String link = "ddtalker://source_page=shop&source_content=" + shopId + "&shop_type=0&entrancetype=shop";
        if (isDdShop) {
            link = link + "&shop_id=0";
            return link + "&dd_shop_id=" + shopId;
        }
        link = link + "&shop_id=" + shopId;
        return link + "&dd_shop_id=0";
    }

    /**
     * Returns "" when the key is unknown or a required argument is missing or empty. Branches that
     * index arguments without checking the length, such as "sns_publish_link", throw
     * ArrayIndexOutOfBoundsException to the caller.
     */
    public final String buildLinkUrl(String linkKey, String... linkArgs) throws RuntimeException {
        if (linkMappings.containsKey(linkKey)) {
            linkKey = linkMappings.get(linkKey);
        }
        String targetLink = "";
        if ("shop_desc_link".equals(linkKey)) {//店铺描述
            targetLink = String.format("shopdesc://id=%s", shopId);
        } else if ("shop_search_link".equals(linkKey)) {//搜索
            if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                targetLink = String.format("shopsearch://id=%s&key=%s", shopId, linkArgs[0]);
            }
        } else if ("shop_category_link".equals(linkKey)) {//全部商品

            // The category id must be non-empty or no link is built. An empty or missing sort type
            // comes from categorySortIndex.
            if (linkArgs.length >= 2) {
                if (!TextUtils.isEmpty(linkArgs[0])) {
                    String linkSortType = linkArgs[1];
                    if (TextUtils.isEmpty(linkArgs[1])) {
                        linkSortType = sortTypes[categorySortIndex];
                    }
                    targetLink = String.format("shopcategory://id=%s&cid=%s&sort_type=%s", shopId, linkArgs[0], linkSortType);
                }
            } else if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                targetLink = String.format("shopcategory://id=%s&cid=%s&sort_type=%s", shopId, linkArgs[0], sortTypes[categorySortIndex]);
            }
        } else if ("shop_category_list_link".equals(linkKey)) {//全部商品分类列表
            targetLink = String.format("shopcategorylist://id=%s", shopId);
        } else if ("shop_link".equals(linkKey)) {//店铺首页
            if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                targetLink = String.format("shop://id=%s", linkArgs[0]);
            }

        } else if ("product_link".equals(linkKey)) {//商品详情
            if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                targetLink = String.format("product://pid=%s", linkArgs[0]);
            }

        } else if ("coupon_link".equals(linkKey)) {//优惠券领取
            targetLink = "coupon://";
        } else if ("login_link".equals(linkKey)) {//登录
            targetLink = "login://";
        } else if ("share_link".equals(linkKey)) {//分享
            // Needs icon, title, link and channel; with fewer than four arguments the empty link
            // is returned at once.
            if (linkArgs.length < 4) {
                return targetLink;
            }
            targetLink = String.format("share://icon=%s&title=%s&link=%s&channel=%s", linkArgs[0], linkArgs[1], linkArgs[2], linkArgs[3]);
        } else if ("sns_publish_link".equals(linkKey)) {//晒单
            targetLink = String.format("sns_publish://type=%s&topic_id=%s", linkArgs[0], linkArgs[1]);
        } else if ("search_link".equals(linkKey)) {//全文搜索列表
            if (linkArgs.length >= 2 && !TextUtils.isEmpty(linkArgs[0]) && !TextUtils.isEmpty(linkArgs[1])) {
                targetLink = String.format("search://key=%s&cid=%s", linkArgs[0], linkArgs[1]);
            }
        } else if ("back_link".equals(linkKey)) {//回首页
            targetLink = "back://";
        } else if ("link_shop_id".equals(linkKey)) {//店铺首页
            if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                targetLink = String.format("ddshop://id=%s", linkArgs[0]);
            }
        } else if ("link_custom".equals(linkKey)) {//自定义
            if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                // The first argument is used as the whole URL, unchanged.
                targetLink = String.format("%s", linkArgs[0]);
            }
        } else if ("link_product_list".equals(linkKey)) {//商家分类
            if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                // Here the first argument is the sort type itself, not a category id; without it
                // productSortIndex supplies the sort type.
                targetLink = String.format("shopcategory://id=%s&sort_type=%s", shopId, linkArgs[0]);
            } else {
                targetLink = String.format("shopcategory://id=%s&sort_type=%s", shopId, sortTypes[productSortIndex]);
            }

        } else if ("link_cate".equals(linkKey)) {//全部商品
            if (linkArgs.length >= 2) {
                if (!TextUtils.isEmpty(linkArgs[0])) {
                    String sortType = linkArgs[1];
                    if (TextUtils.isEmpty(linkArgs[1])) {
                        sortType = sortTypes[categorySortIndex];
                    }
                    targetLink = String.format("ddshopcategory://id=%s&cid=%s&sort_type=%s", shopId, linkArgs[0], sortType);
                }
            } else {
                if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                    targetLink = String.format("ddshopcategory://id=%s&cid=%s&sort_type=%s", shopId, linkArgs[0], sortTypes[categorySortIndex]);
                }
            }
        } else if ("link_search".equals(linkKey)) {//搜索
            if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                targetLink = String.format("ddshopsearch://id=%s&key=%s", shopId, linkArgs[0]);
            }
        } else if ("link_mid_search".equals(linkKey)) {//全屏搜索
            // The flag is written as "1" or "0" from isDdShop.
            targetLink = String.format("shopmidsearch://id=%s&isDDShop=%s", shopId, isDdShop ? "1" : "0");
        } else if ("link_shop_introduce".equals(linkKey)) {//店铺介绍
            targetLink = String.format("shopdesc://id=%s", shopId);
        } else if ("link_shop_service".equals(linkKey)) {//客服
            targetLink = String.format("ntalker://entrancetype=shop&shop_id=%s", shopId);
        } else if ("coupon_get_link".equals(linkKey)) {//优惠券
            targetLink = String.format("selfcouponget://apply_id=%s", shopId);
        } else if ("link_page_id".equals(linkKey)) {//链接页id
            if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                targetLink = String.format("shopactivity://id=%s&page_id=%s", shopId, linkArgs[0]);
            }
        } else if ("link_dd_product_list".equals(linkKey)) {//商家分类
            if (linkArgs.length > 0 && !TextUtils.isEmpty(linkArgs[0])) {
                // Same rule as link_product_list, but with the ddshopcategory scheme used for
                // isDdShop shops.
                targetLink = String.format("ddshopcategory://id=%s&sort_type=%s", shopId, linkArgs[0]);
            } else {
                targetLink = String.format("ddshopcategory://id=%s&sort_type=%s", shopId, sortTypes[productSortIndex]);
            }
        }
        return targetLink;
    }

    /**
     * Sets the callback field inherited from PageLifecycle and returns this so calls can be
     * chained.
     */
    public final ShopLinkBuilder setAdapterData(ShopPresenter callback) {
        this.callback = callback;
        return this;
    }

    public final int getProductSortIndex() {
        return productSortIndex;
    }
}
