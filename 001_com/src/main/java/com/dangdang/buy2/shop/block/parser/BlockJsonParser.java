/*
 * Turns the JSON of shop-page blocks into the block model objects from model2, with public static
 * methods that each build one block type. Each block parser reads the shared keys "name" and
 * "block_name" into imageUrl and title. It then fills its lists or sub-objects from "data" or
 * "single_data" through the item helpers, which all use isNullObject and isEmptyArray to check
 * elements. In the parsing shown here, missing keys don't abort: absent strings become empty
 * strings, absent numbers zero, and absent objects or arrays leave that part of the block unset or
 * empty. Every method first offers its call to PatchProxy and returns the patched result when that
 * result reports isSupported.
 */
package com.dangdang.buy2.shop.block.parser;

import com.dangdang.buy2.shop.model2.AdBlock1;
import com.dangdang.buy2.shop.model2.AdBlock2;
import com.dangdang.buy2.shop.model2.CategoryBlock;
import com.dangdang.buy2.shop.model2.CommendGridBlock;
import com.dangdang.buy2.shop.model2.CouponBlock;
import com.dangdang.buy2.shop.model2.CustomTemplateBlock;
import com.dangdang.buy2.shop.model2.ImageMapBlock;
import com.dangdang.buy2.shop.model2.ProductListBlock;
import com.dangdang.buy2.shop.model2.SeckillSessionBlock;
import com.dangdang.buy2.shop.model2.SlideBlock;
import com.dangdang.buy2.shop.model2.SubCategoryPicBlock;
import com.dangdang.buy2.shop.model2.TabProduct10Block;
import com.dangdang.buy2.shop.model2.TabProduct200Block;
import com.dangdang.buy2.shop.model2.TabProductBlock;
import com.dangdang.buy2.shop.model2.VideoBlock;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopDetailText;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;
import com.dangdang.buy2.shop.model.product.ShopLabelInfo;
import com.dangdang.buy2.shop.model.product.ShopPagedList;
import com.dangdang.buy2.shop.model.product.ShopTextInfo;
import com.dangdang.buy2.video.b.VideoItemParser;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static parse methods; the one piece of shared state is changeQuickRedirect, which
 * every method hands to PatchProxy before doing its own work.
 */
public final class BlockJsonParser {
    /**
     * Passed to every PatchProxy.proxy call in this class and read on each call, so whatever it
     * holds at call time is what the proxy sees.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a SlideBlock: the header keys go into imageUrl, title10 and title, every object in
     * the "data" array goes into slides, and an optional SlideHeader comes from "single_data". The
     * argument must not be null, since optString is called on it without a check.
     */
    public static SlideBlock parseCommendBlock(JSONObject json) {
        // The arguments, their types and the return type go to PatchProxy first; when
        // result.isSupported is true, result.result is cast and returned and none of the parsing
        // below runs. The same guard opens every method in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19712, new Class[]{JSONObject.class}, SlideBlock.class);
        if(result.isSupported) {
            return (SlideBlock)result.result;
        } else {
            // A fresh block is created on every call; nothing is cached or reused between calls.
            SlideBlock block = new SlideBlock();
            // optString gives an empty string for an absent key, so these fields are not left null
            // by a normal parse.
            block.imageUrl = json.optString("name");
            block.title10 = json.optString("mina_backpic");
            block.title = json.optString("block_name");
            JSONArray dataArray = json.optJSONArray("data");
            // parseImageItems accepts a null array and returns an empty list, so nothing is added
            // to slides when "data" is missing or is not an array.
            block.slides.addAll(parseImageItems(dataArray));
            JSONObject singleData = json.optJSONObject("single_data");
            // header is assigned only when "single_data" is a JSON object; otherwise block.header
            // keeps whatever SlideBlock starts it with.
            if(!isNullObject(singleData)) {
                SlideBlock.SlideHeader header = new SlideBlock.SlideHeader();
                header.imageUrl = singleData.optString("commend_text");
                header.link = singleData.optString("type");
                header.title = singleData.optString("value");
                block.header = header;
            }

            return block;
        }
    }

    /**
     * Follows the same pattern as parseCommendBlock: the "data" items become ShopTextInfo areas
     * through parseAreaItems, and "single_data" gives an ImageMapInfo.
     */
    public static ImageMapBlock parseImageBannerBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19714, new Class[]{JSONObject.class}, ImageMapBlock.class);
        if(result.isSupported) {
            return (ImageMapBlock)result.result;
        } else {
            ImageMapBlock block = new ImageMapBlock();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONArray dataArray = json.optJSONArray("data");
            block.areas.addAll(parseAreaItems(dataArray));
            JSONObject singleData = json.optJSONObject("single_data");
            // imageMap is set only when "single_data" is an object. image_width and image_height
            // are read with optString, so a number such as 750 arrives as the text "750".
            if(!isNullObject(singleData)) {
                ImageMapBlock.ImageMapInfo imageMap = new ImageMapBlock.ImageMapInfo();
                imageMap.imageUrl = singleData.optString("image_url");
                imageMap.title = singleData.optString("image_width");
                imageMap.link = singleData.optString("image_height");
                block.imageMap = imageMap;
            }

            return block;
        }
    }

    /**
     * Builds a ProductListBlock whose products field is a ShopPagedList filled from
     * "data.product_data". The flag argument is copied onto every parsed product as isAsync.
     */
    public static ProductListBlock parseProductGroupBlock(JSONObject json, boolean flag) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, while its
        // declared type stays Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, new Byte((byte)(flag?1:0))}, (Object)null, changeQuickRedirect, true, 19716, new Class[]{JSONObject.class, Boolean.TYPE}, ProductListBlock.class);
        if(result.isSupported) {
            return (ProductListBlock)result.result;
        } else {
            ProductListBlock block = new ProductListBlock();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONObject data = json.optJSONObject("data");
            // When "data" is absent or is not an object, neither title9 nor products is assigned,
            // so callers see the block's initial values for both.
            if(!isNullObject(data)) {
                String productIds = data.optString("product_ids");
                ShopPagedList productList = new ShopPagedList();
                productList.header = data.optString("title");
                productList.footer = data.optString("type");
                productList.emptyText = data.optString("value");
                JSONArray productArray = data.optJSONArray("product_data");
                // Elements that are not JSON objects are skipped rather than added as empty
                // products, so for [obj, 5, obj] the list gets two items.
                if(!isEmptyArray(productArray)) {
                    int length = productArray.length();

                    for(int i = 0; i < length; ++i) {
                        JSONObject productJson = productArray.optJSONObject(i);
                        if(!isNullObject(productJson)) {
                            Product2Item product = parseProductItem3(productJson);
                            // isAsync is set after parsing because parseProductItem3 does not read
                            // it from JSON; every item of one block gets the same value.
                            product.isAsync = flag;
                            productList.items.add(product);
                        }
                    }
                }

                // product_ids is read before the loop but stored only here, next to products, so
                // both are assigned together.
                block.title9 = productIds;
                block.products = productList;
            }

            return block;
        }
    }

    /**
     * Maps one product object into a Product2Item, including its product_tags array.
     */
    private static Product2Item parseProductItem3(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19734, new Class[]{JSONObject.class}, Product2Item.class);
        if(result.isSupported) {
            return (Product2Item)result.result;
        } else {
            Product2Item item = new Product2Item();
            item.pid = json.optString("pid");
            item.productName = json.optString("product_name");
            item.originalPrice = json.optString("original_price");
            item.salePrice = json.optString("sale_price");
            item.showPriceName = json.optString("show_price_name");
            item.imageUrl = json.optString("image_url");
            // The integer flags use optInt, so an absent add_cart_button_enabled or
            // is_catalog_product becomes 0.
            item.addCartButtonEnabled = json.optInt("add_cart_button_enabled");
            item.addCartTips = json.optString("add_cart_tips");
            item.isCatalogProduct = json.optInt("is_catalog_product");
            item.atmosphereImage180x180 = json.optString("atmosphere_image_180x180");
            item.atmosphereImage56x56 = json.optString("atmosphere_image_56x56");
            JSONArray tagArray = json.optJSONArray("product_tags");
            // A missing or empty product_tags array gives an empty list from parseProductTags, so
            // nothing is added to productTags.
            item.productTags.addAll(parseProductTags(tagArray));
            return item;
        }
    }

    /**
     * Builds an AdBlock1 whose single ad comes from the "data" object through parseImageItem; ad
     * is left unset when "data" is not an object.
     */
    public static AdBlock1 parseSingleImageBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19717, new Class[]{JSONObject.class}, AdBlock1.class);
        if(result.isSupported) {
            return (AdBlock1)result.result;
        } else {
            AdBlock1 block = new AdBlock1();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONObject data = json.optJSONObject("data");
            if(!isNullObject(data)) {
                block.ad = parseImageItem(data);
            }

            return block;
        }
    }

    /**
     * Builds a CustomTemplateBlock from "data.custom": the ids are kept as strings, plus a list of
     * positioned modules read from customModuleEntityList.
     */
    public static CustomTemplateBlock parseCustomTemplateBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19718, new Class[]{JSONObject.class}, CustomTemplateBlock.class);
        if(result.isSupported) {
            return (CustomTemplateBlock)result.result;
        } else {
            CustomTemplateBlock block = new CustomTemplateBlock();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            // Both "data" and "data.custom" must be objects; if either is missing, the block is
            // returned with only imageUrl and title set.
            if(!isNullObject(json.optJSONObject("data")) && !isNullObject(json.optJSONObject("data").optJSONObject("custom"))) {
                JSONObject custom = json.optJSONObject("data").optJSONObject("custom");
                CustomTemplateBlock.CustomTemplateData templateData = new CustomTemplateBlock.CustomTemplateData();
                templateData.shopId = custom.optString("shopId");
                templateData.templateId = custom.optString("templateId");
                templateData.pageId = custom.optString("pageId");
                templateData.componentId = custom.optString("componentId");
                templateData.areaId = custom.optString("areaId");
                JSONArray moduleArray = custom.optJSONArray("customModuleEntityList");
                // An empty or missing module list still produces templateData with no modules, so
                // block.data is set whenever "custom" exists.
                if(!isEmptyArray(moduleArray)) {
                    int length = moduleArray.length();

                    for(int i = 0; i < length; ++i) {
                        JSONObject moduleJson = moduleArray.optJSONObject(i);
                        if(!isNullObject(moduleJson)) {
                            CustomTemplateBlock.CustomModuleEntity module = new CustomTemplateBlock.CustomModuleEntity();
                            module.imageUrl = moduleJson.optString("imageUrl");
                            module.type = moduleJson.optString("type");
                            module.value = moduleJson.optString("value");
                            // x and y are read as doubles and truncated toward zero by the cast,
                            // so 12.7 becomes 12 and -3.9 becomes -3. An absent key gives NaN,
                            // which the cast turns into 0.
                            module.x = (int)moduleJson.optDouble("x");
                            module.y = (int)moduleJson.optDouble("y");
                            // width and height use optInt directly, so an absent key gives 0 with
                            // no cast involved.
                            module.width = moduleJson.optInt("width");
                            module.height = moduleJson.optInt("height");
                            templateData.modules.add(module);
                        }
                    }
                }

                block.data = templateData;
                return block;
            } else {
                return block;
            }
        }
    }

    /**
     * Builds a CouponBlock with one Coupon for each object in the "data" array, storing image_url
     * in title and coupon_id in description.
     */
    public static CouponBlock parseCouponBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19719, new Class[]{JSONObject.class}, CouponBlock.class);
        if(result.isSupported) {
            return (CouponBlock)result.result;
        } else {
            CouponBlock block = new CouponBlock();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONArray dataArray = json.optJSONArray("data");
            // A missing or empty "data" array adds no coupons, and entries that are not objects
            // are skipped.
            if(!isEmptyArray(dataArray)) {
                int length = dataArray.length();

                for(int i = 0; i < length; ++i) {
                    JSONObject couponJson = dataArray.optJSONObject(i);
                    if(!isNullObject(couponJson)) {
                        CouponBlock.Coupon coupon = new CouponBlock.Coupon();
                        coupon.title = couponJson.optString("image_url");
                        coupon.description = couponJson.optString("coupon_id");
                        block.coupons.add(coupon);
                    }
                }
            }

            return block;
        }
    }

    /**
     * Builds a CommendGridBlock whose products page is filled with image items, not product items,
     * from "data.product_data".
     */
    public static CommendGridBlock parseProductListBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19720, new Class[]{JSONObject.class}, CommendGridBlock.class);
        if(result.isSupported) {
            return (CommendGridBlock)result.result;
        } else {
            CommendGridBlock block = new CommendGridBlock();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONObject data = json.optJSONObject("data");
            if(!isNullObject(data)) {
                ShopPagedList productList = new ShopPagedList();
                productList.header = data.optString("title");
                productList.footer = data.optString("type");
                productList.emptyText = data.optString("value");
                JSONArray productArray = data.optJSONArray("product_data");
                // productIds is read before the items and is set even when "product_data" is missing,
                // as long as "data" is an object.
                block.productIds = data.optString("product_ids");
                // parseImageItems treats a missing product_data as empty, so products is still
                // assigned with header, footer and emptyText but with no items.
                productList.items.addAll(parseImageItems(productArray));
                block.products = productList;
            }

            return block;
        }
    }

    /**
     * Builds a CategoryBlock by running parseImageItem on each object in "data". The loop is
     * written inline but gives the same list that parseImageItems would.
     */
    public static CategoryBlock parseImageListBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19721, new Class[]{JSONObject.class}, CategoryBlock.class);
        if(result.isSupported) {
            return (CategoryBlock)result.result;
        } else {
            CategoryBlock block = new CategoryBlock();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONArray dataArray = json.optJSONArray("data");
            if(!isEmptyArray(dataArray)) {
                int length = dataArray.length();

                for(int i = 0; i < length; ++i) {
                    JSONObject itemJson = dataArray.optJSONObject(i);
                    if(!isNullObject(itemJson)) {
                        block.categories.add(parseImageItem(itemJson));
                    }
                }
            }

            return block;
        }
    }

    /**
     * Builds a TabProductBlock whose imageUrl comes from the caller's name argument instead of the
     * JSON, while title and the products list come from json. A missing "data" array adds no
     * products.
     */
    public static TabProductBlock parseTitledProductBlock(JSONObject json, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, name}, (Object)null, changeQuickRedirect, true, 19722, new Class[]{JSONObject.class, String.class}, TabProductBlock.class);
        if(result.isSupported) {
            return (TabProductBlock)result.result;
        } else {
            TabProductBlock block = new TabProductBlock();
            block.imageUrl = name;
            block.title = json.optString("block_name");
            JSONArray dataArray = json.optJSONArray("data");
            block.products.addAll(parseImageItems(dataArray));
            return block;
        }
    }

    /**
     * Builds a SeckillSessionBlock whose session holds a title, three long timestamps and a list
     * of products stored as ShopLabelInfo entries.
     */
    public static SeckillSessionBlock parseCountdownBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19723, new Class[]{JSONObject.class}, SeckillSessionBlock.class);
        if(result.isSupported) {
            return (SeckillSessionBlock)result.result;
        } else {
            SeckillSessionBlock block = new SeckillSessionBlock();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONObject data = json.optJSONObject("data");
            if(!isNullObject(data)) {
                SeckillSessionBlock.SeckillSession session = new SeckillSessionBlock.SeckillSession();
                session.title = data.optString("title");
                // optLong gives 0 for an absent key, so a missing time reads as 0 rather than
                // failing the parse.
                session.startTime = data.optLong("start_time");
                session.endTime = data.optLong("now_time");
                session.serverTime = data.optLong("end_time");
                JSONArray productArray = data.optJSONArray("product_data");
                // Only object elements become products; a missing or empty product_data leaves the
                // session's product list without additions.
                if(!isEmptyArray(productArray)) {
                    int length = productArray.length();

                    for(int i = 0; i < length; ++i) {
                        JSONObject productJson = productArray.optJSONObject(i);
                        if(!isNullObject(productJson)) {
                            // Each product object supplies image_url, pid and sale_price, which
                            // are stored in labelBackground, label and labelColor.
                            ShopLabelInfo product = new ShopLabelInfo();
                            product.labelBackground = productJson.optString("image_url");
                            product.label = productJson.optString("pid");
                            product.labelColor = productJson.optString("sale_price");
                            session.products.add(product);
                        }
                    }
                }

                // session is assigned whenever "data" is an object, even when product_data is
                // empty.
                block.seckill = session;
            }

            return block;
        }
    }

    /**
     * Builds an AdBlock2 from two parts: an optional pic_height string from "single_data" goes
     * into title7, then the image items from "data" go into ads.
     */
    public static AdBlock2 parsePicHeightBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19724, new Class[]{JSONObject.class}, AdBlock2.class);
        if(result.isSupported) {
            return (AdBlock2)result.result;
        } else {
            AdBlock2 block = new AdBlock2();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            // The two parts are read independently, so either key may be missing without affecting
            // the other.
            JSONObject singleData = json.optJSONObject("single_data");
            if(!isNullObject(singleData)) {
                block.title7 = singleData.optString("pic_height");
            }

            JSONArray dataArray = json.optJSONArray("data");
            block.ads.addAll(parseImageItems(dataArray));
            return block;
        }
    }

    /**
     * Builds a SubCategoryPicBlock whose pics are the image items of the "data" array; a missing
     * array adds no pics.
     */
    public static SubCategoryPicBlock parseLinkListBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19725, new Class[]{JSONObject.class}, SubCategoryPicBlock.class);
        if(result.isSupported) {
            return (SubCategoryPicBlock)result.result;
        } else {
            SubCategoryPicBlock block = new SubCategoryPicBlock();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONArray dataArray = json.optJSONArray("data");
            block.pics.addAll(parseImageItems(dataArray));
            return block;
        }
    }

    /**
     * Builds a TabProduct10Block whose products are ShopDetailText link items, one for each object
     * in "data", in array order.
     */
    public static TabProduct10Block parseNavBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19726, new Class[]{JSONObject.class}, TabProduct10Block.class);
        if(result.isSupported) {
            return (TabProduct10Block)result.result;
        } else {
            TabProduct10Block block = new TabProduct10Block();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONArray dataArray = json.optJSONArray("data");
            if(!isEmptyArray(dataArray)) {
                int length = dataArray.length();

                for(int i = 0; i < length; ++i) {
                    JSONObject itemJson = dataArray.optJSONObject(i);
                    if(!isNullObject(itemJson)) {
                        block.products.add(parseLinkItem(itemJson));
                    }
                }
            }

            return block;
        }
    }

    /**
     * Follows the same steps as parseNavBlock but produces a TabProduct200Block; the two differ
     * only in the block class.
     */
    public static TabProduct200Block parseNavGridBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19727, new Class[]{JSONObject.class}, TabProduct200Block.class);
        if(result.isSupported) {
            return (TabProduct200Block)result.result;
        } else {
            TabProduct200Block block = new TabProduct200Block();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            JSONArray dataArray = json.optJSONArray("data");
            if(!isEmptyArray(dataArray)) {
                int length = dataArray.length();

                for(int i = 0; i < length; ++i) {
                    JSONObject itemJson = dataArray.optJSONObject(i);
                    if(!isNullObject(itemJson)) {
                        block.products.add(parseLinkItem(itemJson));
                    }
                }
            }

            return block;
        }
    }

    /**
     * Builds a VideoBlock. The video is parsed by VideoItemParser.parse from the whole block
     * object, not from its "data" key.
     */
    public static VideoBlock parseVideoBlock(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19728, new Class[]{JSONObject.class}, VideoBlock.class);
        if(result.isSupported) {
            return (VideoBlock)result.result;
        } else {
            VideoBlock block = new VideoBlock();
            block.imageUrl = json.optString("name");
            block.title = json.optString("block_name");
            block.video = VideoItemParser.parse(json);
            return block;
        }
    }

    /**
     * Shared by several block parsers, this returns a new list with one ShopItemInfo for each
     * object element, in array order. When not patched, a null or empty array gives an empty list
     * rather than null, so callers can pass the result straight to addAll.
     */
    private static ArrayList<ShopItemInfo> parseImageItems(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, (Object)null, changeQuickRedirect, true, 19730, new Class[]{JSONArray.class}, ArrayList.class);
        if(result.isSupported) {
            // The patched result is cast to a raw ArrayList, so its element type is not checked
            // here.
            return (ArrayList)result.result;
        } else {
            ArrayList list = new ArrayList();
            if(!isEmptyArray(array)) {
                int length = array.length();

                for(int i = 0; i < length; ++i) {
                    // optJSONObject returns null for elements that are not objects, and
                    // isNullObject filters those out, so [obj, "x", obj] yields two items.
                    JSONObject itemJson = array.optJSONObject(i);
                    if(!isNullObject(itemJson)) {
                        list.add(parseImageItem(itemJson));
                    }
                }
            }

            return list;
        }
    }

    /**
     * Reads one image entry: the string keys go through optString and the two size keys through
     * optInt, so absent sizes become 0. It is public and is also called directly by
     * parseSingleImageBlock and parseImageListBlock.
     */
    public static ShopItemInfo parseImageItem(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19731, new Class[]{JSONObject.class}, ShopItemInfo.class);
        if(result.isSupported) {
            return (ShopItemInfo)result.result;
        } else {
            ShopItemInfo item = new ShopItemInfo();
            item.name = json.optString("image_url");
            item.imageUrl = json.optString("type");
            item.desc = json.optString("value");
            item.count = json.optInt("image_width");
            item.position = json.optInt("image_height");
            return item;
        }
    }

    /**
     * List form of parseAreaItem, with the same handling of null, empty and non-object input as
     * parseImageItems.
     */
    public static ArrayList<ShopTextInfo> parseAreaItems(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, (Object)null, changeQuickRedirect, true, 19732, new Class[]{JSONArray.class}, ArrayList.class);
        if(result.isSupported) {
            return (ArrayList)result.result;
        } else {
            ArrayList list = new ArrayList();
            if(!isEmptyArray(array)) {
                int length = array.length();

                for(int i = 0; i < length; ++i) {
                    JSONObject itemJson = array.optJSONObject(i);
                    if(!isNullObject(itemJson)) {
                        list.add(parseAreaItem(itemJson));
                    }
                }
            }

            return list;
        }
    }

    /**
     * Maps one area object to a ShopTextInfo, keeping area_image_coors as an unparsed string.
     */
    private static ShopTextInfo parseAreaItem(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19733, new Class[]{JSONObject.class}, ShopTextInfo.class);
        if(result.isSupported) {
            return (ShopTextInfo)result.result;
        } else {
            ShopTextInfo item = new ShopTextInfo();
            item.subtitleText = json.optString("value");
            item.titleText = json.optString("type");
            item.tagText = json.optString("area_image_coors");
            item.priceText = json.optString("area_image_title");
            return item;
        }
    }

    /**
     * Builds ProductTag objects from name and type. Both parseProductItem3 and parseProductSummary
     * use it, and it returns an empty list for a null or empty array.
     */
    public static ArrayList<ProductTag> parseProductTags(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, (Object)null, changeQuickRedirect, true, 19735, new Class[]{JSONArray.class}, ArrayList.class);
        if(result.isSupported) {
            return (ArrayList)result.result;
        } else {
            ArrayList list = new ArrayList();
            if(!isEmptyArray(array)) {
                int length = array.length();

                for(int i = 0; i < length; ++i) {
                    JSONObject tagJson = array.optJSONObject(i);
                    if(!isNullObject(tagJson)) {
                        ProductTag tag = new ProductTag();
                        tag.name = tagJson.optString("name");
                        // type is read with optInt, so a tag without a type gets 0.
                        tag.type = tagJson.optInt("type");
                        list.add(tag);
                    }
                }
            }

            return list;
        }
    }

    /**
     * Maps one navigation entry to a ShopDetailText; all four values, including productids, stay
     * as strings.
     */
    private static ShopDetailText parseLinkItem(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19736, new Class[]{JSONObject.class}, ShopDetailText.class);
        if(result.isSupported) {
            return (ShopDetailText)result.result;
        } else {
            ShopDetailText item = new ShopDetailText();
            item.extra = json.optString("name");
            item.remark = json.optString("productids");
            item.title = json.optString("type");
            item.content = json.optString("value");
            return item;
        }
    }

    /**
     * List form of parseProductSummary: it skips elements that are not objects and returns an
     * empty list for a null or empty array.
     */
    public static ArrayList<DDProductItem> parseProductSummaries(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, (Object)null, changeQuickRedirect, true, 19738, new Class[]{JSONArray.class}, ArrayList.class);
        if(result.isSupported) {
            return (ArrayList)result.result;
        } else {
            ArrayList list = new ArrayList();
            if(!isEmptyArray(array)) {
                int length = array.length();

                for(int i = 0; i < length; ++i) {
                    JSONObject itemJson = array.optJSONObject(i);
                    if(!isNullObject(itemJson)) {
                        list.add(parseProductSummary(itemJson));
                    }
                }
            }

            return list;
        }
    }

    /**
     * Maps one product summary object into a DDProductItem, including its product tags.
     */
    public static DDProductItem parseProductSummary(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19739, new Class[]{JSONObject.class}, DDProductItem.class);
        if(result.isSupported) {
            return (DDProductItem)result.result;
        } else {
            DDProductItem item = new DDProductItem();
            item.productId = json.optString("product_id");
            item.productName = json.optString("product_name");
            item.shopId = json.optString("shop_id");
            item.imageUrl = json.optString("image_url");
            // show_dangdangsale is read as an integer flag, so an absent key gives 0.
            item.showDangdangsale = json.optInt("show_dangdangsale");
            item.salePrice = json.optString("sale_price");
            item.originalPrice = json.optString("original_price");
            item.showPriceName = json.optString("show_price_name");
            JSONArray tagArray = json.optJSONArray("product_tags");
            item.productTags.addAll(parseProductTags(tagArray));
            return item;
        }
    }

    /**
     * The single null test for objects used throughout this class; a null returned by
     * optJSONObject counts as null here.
     */
    private static boolean isNullObject(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, (Object)null, changeQuickRedirect, true, 19740, new Class[]{JSONObject.class}, Boolean.TYPE);
        // Returns true for a Java null or when JSONObject.NULL.equals reports a match, so callers
        // skip the element in either case.
        return result.isSupported?((Boolean)result.result).booleanValue():json == null || JSONObject.NULL.equals(json);
    }

    /**
     * The single emptiness test for arrays used throughout this class.
     */
    private static boolean isEmptyArray(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, (Object)null, changeQuickRedirect, true, 19741, new Class[]{JSONArray.class}, Boolean.TYPE);
        // The null check comes first, so length() is never called on null. An array of length 0
        // also counts as empty, which is why every loop guarded by this test has at least one
        // element to read.
        return result.isSupported?((Boolean)result.result).booleanValue():array == null || array.length() == 0;
    }
}
