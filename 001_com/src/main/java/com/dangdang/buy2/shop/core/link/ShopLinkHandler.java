/*
 * Turns shop link names and their arguments into app route URIs and dispatches them through
 * UrlDispatcher. The constructor fills an alias table whose entries depend on link mode. buildLink
 * resolves a name through that table and formats a URI from the shop id, sort indexes and
 * arguments. handleAction calls buildLink first and falls back to add-to-cart, coupon, toast or
 * raw-name routing when no URI results, so shop id, sort indexes and presenter should be set
 * beforehand.
 */
package com.dangdang.buy2.shop.core.link;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.presenter.PageLifecycle;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * 店铺链接处理器
 */
public final class ShopLinkHandler extends PageLifecycle {

    /**
     * Consulted by PatchProxy in each guarded method; when it reports a supported redirect, the
     * method returns early or uses the redirect's result instead of its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 店铺 id
     */
    private String shopId;

    /**
     * 排序类型
     */
    protected int sortIndex;
    /**
     * 商品列表默认排序
     */
    protected int listSortIndex;

    /**
     * 排序名字
     */
    private String[] sortNames = new String[]{"default", "default", "sale", "price", "rank", "time"};

    private boolean isLinkMode = false;
    /**
     * 链接映射
     */
    private HashMap<String, String> linkMap = new HashMap<>();

    /**
     * The mode is set before the redirect check, so it holds either way; if the redirect applies,
     * the alias table stays empty and buildLink matches names as given.
     */
    public ShopLinkHandler(Context context, boolean isLinkMode) {
        super(context, null);
        this.isLinkMode = isLinkMode;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Link mode maps names onto dd-scheme keys, e.g. link_product_list becomes
        // link_dd_product_list, and returns before the shop-mode entries.
        if (this.isLinkMode) {
            this.linkMap.put("link_cate", "link_cate");
            this.linkMap.put("link_product_id", "product_link");
            this.linkMap.put("link_search", "link_search");
            this.linkMap.put("link_shop_id", "link_shop_id");
            this.linkMap.put("link_h5", "link_h5");
            this.linkMap.put("link_activity", "link_activity");
            this.linkMap.put("coupon_get_link", "coupon_get_link");
            this.linkMap.put("link_product_list", "link_dd_product_list");
            return;
        }
        // Shop-mode aliases, e.g. link_cate to shop_category_link; names absent from the table
        // pass through unchanged.
        this.linkMap.put("link_page_id", "link_page_id");
        this.linkMap.put("link_cate", "shop_category_link");
        this.linkMap.put("link_product_id", "product_link");
        this.linkMap.put("link_search", "shop_search_link");
        this.linkMap.put("link_h5", "link_h5");
        this.linkMap.put("link_shop_id", "shop_link");
        this.linkMap.put("link_shop_introduce", "link_shop_introduce");
        this.linkMap.put("link_product_list", "link_product_list");
        this.linkMap.put("link_shop_service", "link_shop_service");
        this.linkMap.put("link_custom", "link_custom");
        this.linkMap.put("coupon_get_link", "coupon_get_link");
    }

    /**
     * Stores the presenter that receives login requests for coupon actions and returns this
     * handler so setup calls can be chained.
     */
    public final ShopLinkHandler setPresenter(ShopPresenter presenter) {
        this.presenter = presenter;
        return this;
    }
    /**
     * The value indexes sortNames, so it must be 0 to 5; for example 3 selects price for category
     * links built without an explicit sort type.
     */
    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
    /**
     * Also indexes sortNames, for product-list links built without an argument.
     */
    public final void setListSortIndex(int listSortIndex) {
        this.listSortIndex = listSortIndex;
    }
    public final int getListSortIndex() {
        return this.listSortIndex;
    }
    /**
     * Read when formatting most links and the customer-service URI.
     */
    public final void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Any exception thrown while building or routing is caught and discarded, so a failed action
     * simply does nothing.
     */
    public final void handleAction(String name, String detail, String... args) {
        if (PatchProxy.proxy(new Object[]{name, detail, args}, this, patchRedirect, false, 19342, new Class[]{String.class, String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // A non-empty built link wins over every named fallback below, except customer
            // service.
            String target = buildLink(name, args);
            // Customer service replaces the built link with the redirect result or a ddtalker URI;
            // with shopId 12, link mode ends in &shop_id=0&dd_shop_id=12 and shop mode in
            // &shop_id=12&dd_shop_id=0.
            if ("link_shop_service".equals(name)) {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19344, new Class[0], String.class);
                if (result.isSupported) {
                    target = (String) result.result;
                } else {
                    String uri = (("ddtalker://source_page=shop&source_content=" + this.shopId) + "&shop_type=0") + "&entrancetype=shop";
                    if (this.isLinkMode) {
                        uri = (uri + "&shop_id=0") + "&dd_shop_id=" + this.shopId;
                    } else {
                        uri = (uri + "&shop_id=" + this.shopId) + "&dd_shop_id=0";
                    }
                    target = uri;
                }
                UrlDispatcher.getInstance().route(context, target).withDetail(detail).navigate();
                return;
            }
            // The fallbacks run only when buildLink returned an empty string, i.e. an unknown key
            // or missing arguments.
            if (!TextUtils.isEmpty(target)) {
                UrlDispatcher.getInstance().route(context, target).withDetail(detail).navigate();
            } else if ("addcart://".equals(name)) {
                String uri2 = String.format("addcart://pid=%s&issku=%s", args[0], args[1]);
                UrlDispatcher.getInstance().route(context, uri2).navigate();
            } else if ("action_shop_coupon".equals(name)) {
                // Logged-out users go to the presenter's login request with the original
                // arguments, so the presenter must already be set.
                if (!AppPreferences.isUserLoggedIn(context)) {
                    this.presenter.requestLogin(name, detail, args);
                } else {
                    String couponId = args[0];
                    Bundle bundle = new Bundle();
                    bundle.putString("h5_source_page_id", "6");
                    String uri3 = "selfcouponget://aid=" + couponId;
                    UrlDispatcher.getInstance().route(context, uri3).withBundle(bundle).withDetail(detail).navigate();
                }
            } else if ("link_h5".equals(name)) {
                // Reached because buildLink has no link_h5 branch; args[0] is routed directly, and
                // an empty value ends the call.
                String h5url = args[0];
                if (TextUtils.isEmpty(h5url)) {
                    return;
                }
                UrlDispatcher.getInstance().route(context, h5url).withDetail(detail).navigate();
            } else if ("action_show_toast".equals(name)) {
                ToastManager.getInstance(context).showText(args[0]);
            } else if (!StringUtils.isNullOrEmpty(name)) {
                // Any other non-empty name is routed as a URI itself, without detail.
                UrlDispatcher.getInstance().route(context, name).navigate();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns an empty string for unknown keys or when required arguments are missing or empty,
     * which handleAction treats as no link.
     */
    public final String buildLink(String name, String... args) throws RuntimeException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, args}, this, patchRedirect, false, 19343, new Class[]{String.class, String[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String link = "";
        if (this.linkMap.containsKey(name)) {
            name = this.linkMap.get(name);
        }
        if ("shop_desc_link".equals(name)) {
            link = String.format("shopdesc://id=%s", this.shopId);
        } else if ("shop_search_link".equals(name)) {
            if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                link = String.format("shopsearch://id=%s&key=%s", this.shopId, args[0]);
            }
        } else if ("shop_category_link".equals(name)) {
            if (args.length >= 2) {
                if (!TextUtils.isEmpty(args[0])) {
                    link = String.format("shopcategory://id=%s&cid=%s&sort_type=%s", this.shopId, args[0], TextUtils.isEmpty(args[1]) ? this.sortNames[this.sortIndex] : args[1]);
                }
            } else if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                // A lone category id takes its sort type from sortNames at sortIndex.
                link = String.format("shopcategory://id=%s&cid=%s&sort_type=%s", this.shopId, args[0], this.sortNames[this.sortIndex]);
            }
        } else if ("shop_category_list_link".equals(name)) {
            link = String.format("shopcategorylist://id=%s", this.shopId);
        } else if ("shop_link".equals(name)) {
            if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                link = String.format("shop://id=%s", args[0]);
            }
        } else if ("product_link".equals(name)) {
            if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                link = String.format("product://pid=%s", args[0]);
            }
        } else if ("coupon_link".equals(name)) {
            link = "coupon://";
        } else if ("login_link".equals(name)) {
            link = "login://";
        } else if ("share_link".equals(name)) {
            // Needs icon, title, link and channel in that order; fewer than four arguments gives
            // no link.
            if (args.length >= 4) {
                link = String.format("share://icon=%s&title=%s&link=%s&channel=%s", args[0], args[1], args[2], args[3]);
            }
        } else if ("sns_publish_link".equals(name)) {
            link = String.format("sns_publish://type=%s&topic_id=%s", args[0], args[1]);
        } else if ("search_link".equals(name)) {
            if (args.length >= 2 && !TextUtils.isEmpty(args[0]) && !TextUtils.isEmpty(args[1])) {
                link = String.format("search://key=%s&cid=%s", args[0], args[1]);
            }
        } else if ("back_link".equals(name)) {
            link = "back://";
        } else if ("link_shop_introduce".equals(name)) {
            link = String.format("shopdesc://id=%s", this.shopId);
        } else if ("link_product_list".equals(name)) {
            link = (args.length <= 0 || TextUtils.isEmpty(args[0])) ? String.format("shopcategory://id=%s&sort_type=%s", this.shopId, sortNames[this.listSortIndex]) : String.format("shopcategory://id=%s&sort_type=%s", this.shopId, args[0]);
        } else if ("link_shop_service".equals(name)) {
            // handleAction replaces this URI with the ddtalker one, so it is seen only through
            // direct buildLink calls.
            link = String.format("ntalker://entrancetype=shop&shop_id=%s", this.shopId);
        } else if ("link_custom".equals(name)) {
            if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                link = String.format("%s", args[0]);
            }
        } else if ("link_cate".equals(name)) {
            // Same argument rules as shop_category_link, but with the ddshopcategory scheme.
            if (args.length >= 2) {
                if (!TextUtils.isEmpty(args[0])) {
                    link = String.format("ddshopcategory://id=%s&cid=%s&sort_type=%s", this.shopId, args[0], TextUtils.isEmpty(args[1]) ? this.sortNames[this.sortIndex] : args[1]);
                }
            } else if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                link = String.format("ddshopcategory://id=%s&cid=%s&sort_type=%s", this.shopId, args[0], this.sortNames[this.sortIndex]);
            }
        } else if ("link_search".equals(name)) {
            if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                link = String.format("ddshopsearch://id=%s&key=%s", this.shopId, args[0]);
            }
        } else if ("link_shop_id".equals(name)) {
            if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                link = String.format("ddshop://id=%s", args[0]);
            }
        } else if ("coupon_get_link".equals(name)) {
            // Uses the shop id as the apply id and takes no arguments.
            link = String.format("selfcouponget://apply_id=%s", this.shopId);
        } else if ("link_page_id".equals(name)) {
            if (args.length > 0 && !TextUtils.isEmpty(args[0])) {
                link = String.format("shopactivity://id=%s&page_id=%s", this.shopId, args[0]);
            }
        } else if ("link_dd_product_list".equals(name)) {
            // dd-scheme counterpart of link_product_list, with the same listSortIndex fallback.
            link = (args.length <= 0 || TextUtils.isEmpty(args[0])) ? String.format("ddshopcategory://id=%s&sort_type=%s", this.shopId, sortNames[this.listSortIndex]) : String.format("ddshopcategory://id=%s&sort_type=%s", this.shopId, args[0]);
        }
        return link;
    }
}
