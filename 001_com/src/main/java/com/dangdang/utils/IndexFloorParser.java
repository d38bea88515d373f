/*
 * Turns a page-layout service's JSON replies into view models. parseLayoutInfo and parseCmsData
 * both walk the top-level "ret" array and pass each element, with its index, to parseEntryView.
 * parseEntryView reads "component_id" and builds the matching EntryView subclass or related model,
 * mostly from the element's "content" object, which holds a "conf" object and a "value" array. An
 * element with an unlisted id, or a component-178 element with no products, comes back as null and
 * is left out of the result. buildFloorLog and buildFloorPosition build the log strings stored in
 * main_logger and similar fields. Every method except the private constructor and parsePreOrder
 * first calls PatchProxy.proxy with the shared static patchRedirect and returns that result when
 * it is supported.
 */
package com.dangdang.utils;

import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelIndexCustomImg;
import com.dangdang.buy2.model.ModelIndexCustomImgs;
import com.dangdang.buy2.model.ModelIndexCustomText;
import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.AdVGuanCategoryList;
import com.dangdang.model.CmsInfo;
import com.dangdang.model.DDCmsData;
import com.dangdang.model.SettleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于解析部品数据的工具类
 */
@NBSInstrumented
public class IndexFloorParser {

    /**
     * The one redirect handle passed to every PatchProxy.proxy call in this class, so whatever it
     * holds governs all of those calls at once; each call also passes its arguments, its receiver,
     * a per-method number and the parameter and return types.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set on the first getInstance call and handed back on every later call; since the constructor
     * is private, this is the only parser the rest of the code can get.
     */
    private static IndexFloorParser instance;

    /**
     * Private so that no code outside this class can create a parser; callers must go through
     * getInstance.
     */
    private IndexFloorParser() {
    }

    /**
     * When the proxy reports the call as supported, its result is cast to IndexFloorParser and
     * returned; otherwise the stored instance is created on first use and the same object is
     * returned from then on.
     */
    public static IndexFloorParser getInstance() {
        // The receiver is null and the static flag true because this method runs without an
        // instance; the empty Object and Class arrays match its empty parameter list.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33315, new Class[0], IndexFloorParser.class);
        if (result.isSupported) {
            return (IndexFloorParser) result.result;
        }
        if (instance == null) {
            instance = new IndexFloorParser();
        }
        return instance;
    }

    /**
     * 解析首页排布信息
     *
     * @param jsonObject 接口请求返回的原始数据
     * @param layoutId   排布Id   接口路径中的id参数
     * @return {@link LayoutInfo}
     */
    public final LayoutInfo parseLayoutInfo(JSONObject jsonObject, String layoutId) {
        // A supported proxy result is returned as it is and the parse below never runs, so none of
        // the null-on-error rules described here apply on that path.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject, layoutId}, this, patchRedirect, false, 33330, new Class[]{JSONObject.class, String.class}, LayoutInfo.class);
        if (result.isSupported) {
            return (LayoutInfo) result.result;
        }
        // layoutMap and screenList are filled without being created here, so this code relies on
        // the collections that LayoutInfo sets up itself.
        LayoutInfo layoutInfo = new LayoutInfo();
        // Everything up to the templet step sits in one try. A null jsonObject or layoutId, a
        // screenInfo that is not an array, an empty templetInfo array, or any exception that
        // parseEntryView throws for a single element makes the whole method return null rather
        // than a partial layout.
        try {
            layoutInfo.id = layoutId;
            JSONArray retJsonArray = jsonObject.optJSONArray("ret");
            // JSONObject.NULL.equals is also true for a plain Java null, so a missing "ret", or
            // one that is not an array, ends the parse with null before any other key is read.
            if (JSONObject.NULL.equals(retJsonArray)) {
                return null;
            }
            // Collects the parsed entries in array order, with null results dropped; it becomes
            // guanList once the loop ends.
            List<EntryView> adVGuanList = new ArrayList<>();
            int len = retJsonArray.length();
            for (int i = 0; i < len; i++) {
                // The element's index is passed as the floor index, so the log strings built
                // inside parseEntryView number floors from 0 by position in "ret", counting
                // skipped elements too.
                EntryView view = parseEntryView(retJsonArray.optJSONObject(i), i);
                if (view != null) {
                    // The map key is the original index, not a running count. If element 1 parses
                    // to null, the keys are "0", "2" and so on, while guanList holds the same
                    // views packed without the gap.
                    layoutInfo.layoutMap.put(String.valueOf(i), view);
                    adVGuanList.add(view);
                }
            }
            layoutInfo.guanList = adVGuanList;
            // isNull is true both for an absent key and for a JSON null value, so either case
            // skips screen parsing and leaves screenList as LayoutInfo created it.
            if (!jsonObject.isNull("screenInfo")) {
                JSONArray screenJsonArray = jsonObject.optJSONArray("screenInfo");
                len = screenJsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject screenObject = screenJsonArray.optJSONObject(i);
                    // Each screen becomes its own one-entry map from page_id to its split names,
                    // appended to screenList in array order; a repeated page_id gives two separate
                    // maps rather than one merged entry.
                    HashMap pageMap = new HashMap<>();
                    String pageName = screenObject.optString("page_name_show");
                    // The bar is escaped because split takes a regular expression. "A|B|C" gives
                    // three names, while an empty or absent page_name_show gives an array holding
                    // one empty string.
                    String[] pageNames = pageName.split("\\|");
                    pageMap.put(screenObject.optString("page_id"), pageNames);
                    layoutInfo.screenList.add(pageMap);
                }
            }

            // Derives a default templetId from component ids. The first entry in the map's
            // iteration order whose id is "51" sets "-100", or whose id is "86" sets "-99", and
            // the loop stops there. With neither id present, templetId keeps the value LayoutInfo
            // gave it.
            for (String key : layoutInfo.layoutMap.keySet()) {
                EntryView entryView = layoutInfo.layoutMap.get(key);
                if ("51".equals(entryView.componentId)) {
                    layoutInfo.templetId = "-100";
                    break;
                }
                if ("86".equals(entryView.componentId)) {
                    layoutInfo.templetId = "-99";
                    break;
                }
            }
            // Runs after the component scan, so a layoutId of "0" overrides whatever the scan set,
            // using "-101". A null layoutId throws here, and the catch below turns that into a
            // null result.
            if (layoutId.equals("0")) {
                layoutInfo.templetId = "-101";
            }
            // Applied last, so templetInfo beats both earlier rules. Only its first object is
            // read, and its templet_id replaces templetId even when that key is missing and
            // optString yields an empty string.
            if (!jsonObject.isNull("templetInfo")) {
                JSONArray templetInfoArray = jsonObject.optJSONArray("templetInfo");
                JSONObject jsonObjectTemplet = templetInfoArray.optJSONObject(0);
                layoutInfo.templetId = jsonObjectTemplet.optString("templet_id");
                String content = jsonObjectTemplet.optString("content", "");
                // apkUrl is set only for non-empty content and otherwise keeps its earlier value;
                // the "" default above makes a missing key count as empty.
                if (!TextUtils.isEmpty(content)) {
                    layoutInfo.apkUrl = content;
                }
            }

        } catch (Exception e) {
            // The printed stack trace is the only record of the failure; callers see just a null
            // LayoutInfo and cannot tell which step failed.
            e.printStackTrace();
            return null;
        }


        // Reached only when no exception occurred, so a returned layout has had every "ret"
        // element go through parseEntryView.
        return layoutInfo;
    }

    /**
     * Reads the same "ret" array as parseLayoutInfo but keeps going past bad elements: each
     * element has its own try, so one that throws inside parseEntryView is logged and skipped
     * while the rest still land in entryViewList in order. pageId goes onto the result and address
     * onto every parsed view. No screen or templet data is read.
     */
    public final DDCmsData parseCmsData(JSONObject jsonObject, String pageId, String address) {
        // A supported proxy result is returned unchanged, skipping both the parse and the address
        // stamping below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject, pageId, address}, this, patchRedirect, false, 33332, new Class[]{JSONObject.class, String.class, String.class}, DDCmsData.class);
        if (result.isSupported) {
            return (DDCmsData) result.result;
        }
        DDCmsData cmsData = new DDCmsData();
        cmsData.pageId = pageId;
        // Unlike the per-element calls, this read is outside any try, so jsonObject must not be
        // null. A missing or non-array "ret" just gives back a DDCmsData with no parsed entries.
        JSONArray retJsonArray = jsonObject.optJSONArray("ret");
        if (!JSONObject.NULL.equals(retJsonArray)) {
            int len = retJsonArray.length();
            for (int i = 0; i < len; i++) {
                try {
                    // Index i is the floor number used in log strings, so it counts skipped and
                    // failed elements as well.
                    EntryView view = parseEntryView(retJsonArray.optJSONObject(i), i);
                    if (view != null) {
                        // Stamped after parsing because parseEntryView takes no address; views
                        // built through parseLayoutInfo never receive one.
                        view.address = address;
                        cmsData.entryViewList.add(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cmsData;
    }

    /**
     * 创建楼层日志打点
     *
     * @param floorIndex
     * @param pageIndex
     * @param componentId
     * @param modelName
     * @return
     */
    private String buildFloorLog(int floorIndex, int pageIndex, String componentId, String modelName) {
        // The two int arguments are boxed into the argument array and described as Integer.TYPE so
        // that the proxy sees the declared primitive signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floorIndex, pageIndex, componentId, modelName}, this, patchRedirect, false, 33333, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final String FLOOR_LOG_TAG = "floor=";
        final String FLOOR_LOG_SPLIT_PAGE = "-";
        final String FLOOR_LOG_SPLIT_COMPONENT_ID = "#comid=";
        final String FLOOR_LOG_SPLIT_MODEL_NAME = "+";
        // Builds "floor=<floorIndex>-<pageIndex>#comid=<componentId>". For floor 3, position 0,
        // component "209" and model "m", this gives "floor=3-0#comid=209" before the model part
        // below. A null componentId is written as the text "null".
        final StringBuffer floorLogBuffer = new StringBuffer(FLOOR_LOG_TAG + floorIndex + FLOOR_LOG_SPLIT_PAGE + pageIndex +
                FLOOR_LOG_SPLIT_COMPONENT_ID + componentId);
        // The "+" and model name are added only when modelName is neither null nor empty, so the
        // example above becomes "floor=3-0#comid=209+m", and with no model name it ends at
        // "#comid=209".
        if (!TextUtils.isEmpty(modelName)) {
            floorLogBuffer.append(FLOOR_LOG_SPLIT_MODEL_NAME + modelName);
        }
        return floorLogBuffer.toString();
    }

    /**
     * 创建楼层日志打点，格式为 floor=楼层标识-位于楼层中的位置
     *
     * @param floorIndex
     * @param pageIndex
     * @return
     */
    private String buildFloorPosition(String floorIndex, int pageIndex) {
        // The String floor identification and the boxed int position make up the argument array,
        // with the Class array giving String and Integer.TYPE in the same order.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floorIndex, pageIndex}, this, patchRedirect, false, 33334, new Class[]{String.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final String FLOOR_LOG_TAG = "floor=";

        final String FLOOR_LOG_SPLIT_PAGE = "-";

        // Concatenates to "floor=<floorIndex>-<pageIndex>". For ("F1", 2) the result is
        // "floor=F1-2". Here floorIndex is a String, usually a floor_identification from conf; a
        // null one is written as "floor=null-2" and an empty one as "floor=-2".
        final StringBuffer floorLogBuffer = new StringBuffer(FLOOR_LOG_TAG + floorIndex + FLOOR_LOG_SPLIT_PAGE + pageIndex
        );
        return floorLogBuffer.toString();
    }

    /**
     * 解析楼层中的一个元素
     *
     * @param jObj       原始数据
     * @param floorIndex 对应楼层
     * @return {@link EntryView}
     * @throws org.json.JSONException
     */
    private EntryView parseEntryView(JSONObject jObj, int floorIndex) throws JSONException {
        // The int floorIndex is boxed into the argument array; a supported result replaces the
        // whole dispatch below, including its null results for unknown ids.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jObj, floorIndex}, this, patchRedirect, false, 33335, new Class[]{JSONObject.class, Integer.TYPE}, EntryView.class);
        if (result.isSupported) {
            return (EntryView) result.result;
        }
        // Catches a null element, which optJSONObject returns for a missing or non-object entry,
        // as well as JSONObject.NULL itself; both callers treat the null return as a floor to
        // skip.
        if (JSONObject.NULL.equals(jObj)) {
            return null;
        }
        // Every branch below compares this text literally, and a missing component_id gives "",
        // which matches no branch and falls through to the final null. Most branches dereference
        // "content" and often "conf" without checks, so a missing object throws a runtime
        // exception; parseLayoutInfo turns that into a null layout and parseCmsData into one
        // skipped entry.
        String componentId = jObj.optString("component_id");
        // All ids listed here share one image-carousel model: conf supplies the model name and
        // floor identification, and each "value" element becomes one image.
        if (componentId.equals("7")
                || componentId.equals("111")
                || componentId.equals("129")
                || componentId.equals("211")
                || componentId.equals("231")
                || componentId.equals("333")
                || componentId.equals("332")
                || componentId.equals("398")
            ) {
            //创建图片滚动类
            EntryView.EntryViewImageScroll scrollView = new EntryView.EntryViewImageScroll();
            //写入组件ID
            scrollView.componentId = componentId;
            // sort, status, page_id and page_name are read the same way in most branches below;
            // optString leaves "" for a missing key, never null.
            scrollView.sort = jObj.optString("sort");
            scrollView.status = jObj.optString("status");
            scrollView.pageId = jObj.optString("page_id");
            scrollView.pageName = jObj.optString("page_name");
            // content is read outside the try, so for this branch it must be an object; only the
            // conf reads are shielded.
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            // Failures while reading conf are swallowed, so a missing conf still gives a carousel
            // with its images, while modelName and both identification fields keep their initial
            // values.
            try {
                JSONObject confJsonObject = contentJsonObject.optJSONObject("conf");
                //获取对应的部品名称
                scrollView.modelName = confJsonObject.optString("model_name", "");
                //获取标识
                scrollView.main_logger = confJsonObject.optString("floor_identification", "");
                // At this point main_logger holds the bare identification; it becomes the prefix
                // of each image's position string in the loop below.
                scrollView.floor_identification = confJsonObject.optString("floor_identification", "");
            } catch (Exception e) {
            }
            JSONArray valueArray = contentJsonObject.optJSONArray("value");

            // A missing value array leaves the carousel with no images, but the carousel is still
            // returned, so callers keep the floor.
            if (!JSONObject.NULL.equals(valueArray)) {
                //获取图片的数组大小
                int length = valueArray.length();
                //遍历后写入对应图片
                for (int i = 0; i < length; i++) {
                    //遍历出对应的数组成员
                    JSONObject value = valueArray.optJSONObject(i);
                    //创建对应的图片类型
                    EntryView.EntryViewImage entryViewImage = new EntryView.EntryViewImage();
                    //写入对应的值
                    entryViewImage.pageId = value.optString("page_id");
                    entryViewImage.imageUrl = value.optString("img_url");
                    entryViewImage.showWord = value.optString("show_word");
                    entryViewImage.linkUrl = value.optString("link_url", "");
                    entryViewImage.subTitle = value.optString("sub_title");
                    entryViewImage.dd_src = value.optString("dd_src");
                    entryViewImage.dd_name = value.optString("dd_name");
                    // Image positions start at 1: with identification "F", the first image logs
                    // "floor=F-1" and the second "floor=F-2".
                    entryViewImage.main_logger = buildFloorPosition(scrollView.main_logger, i + 1);
                    scrollView.getImageList().add(entryViewImage);
                }
            }
            return scrollView;
        }
        else if (componentId.equals("45")) {
            //创建出对应实例
            EntryView.EntryViewImageTile entryViewImageTile = new EntryView.EntryViewImageTile();
            entryViewImageTile.componentId = componentId;
            entryViewImageTile.sort = jObj.optString("sort");
            entryViewImageTile.status = jObj.optString("status");
            entryViewImageTile.pageId = jObj.optString("page_id");
            entryViewImageTile.pageName = jObj.optString("page_name");
            // Elements are not checked for null in this loop, so a non-object entry in "value"
            // throws when its fields are read, and the callers' catch handles it.
            JSONArray arr = jObj.optJSONObject("content").optJSONArray("value");

            if (!JSONObject.NULL.equals(arr)) {
                int length = arr.length();
                for (int i = 0; i < length; i++) {
                    JSONObject tObj = arr.optJSONObject(i);
                    //创建出对应实体类
                    EntryView.EntryViewImageSkip entryViewImageSkip = new EntryView.EntryViewImageSkip();
                    //获取对应图片地址
                    entryViewImageSkip.imageUrl = tObj.optString("img_url");
                    //获取跳转链接
                    entryViewImageSkip.linkUrl = tObj.optString("link_url");
                    //获取展示词
                    entryViewImageSkip.showWord = tObj.optString("show_word");
                    //装入图片数组
                    entryViewImageTile.getImageList().add(entryViewImageSkip);
                }

            }
            return entryViewImageTile;
        }
        //文字广告轮播
        else if (componentId.equals("15") || componentId.equals("150")) {
            //创建对应部品
            EntryView.EntryViewTextMarquee entryView = new EntryView.EntryViewTextMarquee();
            //设置对应的id
            entryView.componentId = componentId;
            entryView.sort = jObj.optString("sort");
            entryView.status = jObj.optString("status");
            entryView.pageId = jObj.optString("page_id");
            entryView.pageName = jObj.optString("page_name");
            //获取出实际内容
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            //获取出数组值数据
            JSONArray valueJsonArray = contentJsonObject.optJSONArray("value");
            //获取对应的部品名称
            JSONObject confObject = contentJsonObject.optJSONObject("conf");
            // model_name is read before the links so that each link's log string below can carry
            // it; a missing conf object throws at this line.
            entryView.model_name = confObject.optString("model_name", "");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                //获取数组大小
                int length = valueJsonArray.length();
                //遍历后写入
                for (int i = 0; i < length; i++) {
                    //遍历后获取对应数组的实例
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    //创建文字链接轮播类
                    EntryView.EntryViewTextLink textLink = new EntryView.EntryViewTextLink();
                    //写入对应的值
                    textLink.linkWord = value.optString("link_word");
                    // A link with an empty page_id falls back to its link_url, so pageId may hold
                    // either an id or a URL, and consumers must accept both.
                    if (TextUtils.isEmpty(value.optString("page_id"))) {
                        textLink.pageId = value.optString("link_url");
                    } else {
                        textLink.pageId = value.optString("page_id");
                    }
                    // Positions here are 0-based and use the numeric floor index. On floor 2, the
                    // first link of component "15" with model "m" logs "floor=2-0#comid=15+m".
                    textLink.main_logger = buildFloorLog(floorIndex, i, componentId, entryView.model_name);
                    entryView.getLinkList().add(textLink);
                }
            }
            return entryView;
        }
        else if (componentId.equals("49")) {
            EntryView.EntryViewImageQuery imageQuery = new EntryView.EntryViewImageQuery();
            imageQuery.componentId = componentId;
            imageQuery.sort = jObj.optString("sort");
            imageQuery.status = jObj.optString("status");
            imageQuery.pageId = jObj.optString("page_id");
            imageQuery.pageName = jObj.optString("page_name");
            JSONArray valueJsonArray = jObj.optJSONObject("content").optJSONArray("value");
            // Only the first value element is read; an empty or missing array leaves queryUrl,
            // imageUrl and text at their initial values.
            if (!JSONObject.NULL.equals(valueJsonArray) && valueJsonArray.length() > 0) {
                //只取第一个值
                JSONObject value = valueJsonArray.optJSONObject(0);
                imageQuery.queryUrl = value.optString("query_str");
                imageQuery.imageUrl = value.optString("img_url");
                imageQuery.text = value.optString("btn_word");
            }
            return imageQuery;
        }
        else if (componentId.equals("51")) {
            // A bare entry holding only its id and page name. parseLayoutInfo scans for this id
            // and for "86" when it picks a default templetId.
            EntryView entryView = new EntryView();
            entryView.componentId = componentId;
            entryView.pageName = jObj.optString("page_name");
            return entryView;
        }
        else if (componentId.equals("86")) {
            // Like the "51" branch, this carries only the id and page name; its presence is what
            // makes parseLayoutInfo set templetId to "-99".
            EntryView entryView = new EntryView();
            entryView.componentId = componentId;
            entryView.pageName = jObj.optString("page_name");
            return entryView;
        }
        //富文本
        else if (componentId.equals("135")) {
            //创建富文本类
            EntryView.EntryViewHtml entryViewHtml = new EntryView.EntryViewHtml();
            //写入对应的id
            entryViewHtml.componentId = componentId;
            entryViewHtml.sort = jObj.optString("sort");
            entryViewHtml.status = jObj.optString("status");
            entryViewHtml.pageId = jObj.optString("page_id");
            entryViewHtml.pageName = jObj.optString("page_name");
            // pageUrl comes from page_name_url at the element level, not from content.
            entryViewHtml.pageUrl = jObj.optString("page_name_url");
            //获取实际内容
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            //获取内容
            JSONArray valueJsonArray = contentJsonObject.optJSONArray("value");
            // Only the first value element's h5_url becomes baseUrl; an empty array leaves baseUrl
            // unset, and a missing key in that element gives "".
            if (!JSONObject.NULL.equals(valueJsonArray) && valueJsonArray.length() > 0) {
                JSONObject value = valueJsonArray.optJSONObject(0);
                String h5_url = value.optString("h5_url", "");
                entryViewHtml.baseUrl = h5_url;
            }

            return entryViewHtml;
        }
        else if (componentId.equals("22")
                || componentId.equals("11")
                || componentId.equals("12")) {
            //创建商品类型
            EntryView.EntryViewGoods goodsEntry = new EntryView.EntryViewGoods();
            //写入组件ID
            goodsEntry.componentId = componentId;
            goodsEntry.sort = jObj.optString("sort");
            goodsEntry.status = jObj.optString("status");
            goodsEntry.pageId = jObj.optString("page_id");
            goodsEntry.pageName = jObj.optString("page_name");
            goodsEntry.pageUrl = jObj.optString("page_name_url");
            // pageCount is kept as raw text; it is not parsed to a number here.
            goodsEntry.pageCount = jObj.optString("page_count");
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            //获取实际内容
            JSONArray valueJsonArray = contentJsonObject.optJSONArray("value");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                //获取内容长度
                int length = valueJsonArray.length();
                for (int i = 0; i < length; i++) {
                    //遍历出对应的值
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    EntryView.EntryViewSaleGoods saleGoods = new EntryView.EntryViewSaleGoods();
                    saleGoods.pid = value.optString("product_id");
                    saleGoods.pName = value.optString("name");
                    saleGoods.pImgUrl = value.optString("img_url");
                    saleGoods.pPrices = value.optString("ddprice");
                    saleGoods.pReviewCount = value.optString("total_review_count");
                    saleGoods.show_price_name = value.optString("show_price_name");
                    saleGoods.discount = value.optString("discount");
                    saleGoods.isEbook = value.optBoolean("is_ebook");
                    saleGoods.is_overseas = value.optString("is_overseas");
                    saleGoods.shop_id = value.optString("show_dangdangsale");
                    // optJSONObject returns null for a missing or non-object stars entry, so such
                    // products keep their initial pStar.
                    JSONObject starsJsonObject = value.optJSONObject("stars");
                    if (starsJsonObject != null) {
                        boolean hasHalfStar = starsJsonObject.optBoolean("has_half_star");
                        // optDouble gives NaN when full_star is missing. With full_star 4 and
                        // has_half_star true, fullStar becomes 4.5 and pStar "4.5"; without the
                        // half star it is "4.0", since String.valueOf on a double keeps the ".0",
                        // and a missing full_star gives "NaN".
                        double fullStar = starsJsonObject.optDouble("full_star");
                        if (hasHalfStar) {
                            fullStar += 0.5;
                        }
                        saleGoods.pStar = String.valueOf(fullStar);
                    }
                    String activityType = value.optString("activity_type");
                    // Only the exact text "1" sets the flag; any other activity_type, including an
                    // empty one, leaves it at its initial value.
                    if (!TextUtils.isEmpty(activityType) && activityType.equals("1")) {
                        saleGoods.isWuxianshoufaShow = true;
                    }

                    goodsEntry.getGoodsList().add(saleGoods);
                }

            }
            return goodsEntry;
        }
        else if (componentId.equals("9")) {
            EntryView.EntryViewExtraBtn extraBtn = new EntryView.EntryViewExtraBtn();
            extraBtn.componentId = componentId;
            extraBtn.sort = jObj.optString("sort");
            extraBtn.status = jObj.optString("status");
            extraBtn.pageName = jObj.optString("page_name");
            JSONArray valueJsonArray = jObj.optJSONObject("content").optJSONArray("value");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                // An empty array leaves pageId and mButtonContent unset. A non-object element
                // makes optJSONObject return null, so the optString call on it throws.
                int length = valueJsonArray.length();
                //保留最后一项的值
                for (int i = 0; i < length; i++) {
                    extraBtn.pageId = valueJsonArray.optJSONObject(i).optString("page_id");
                    extraBtn.mButtonContent = valueJsonArray.optJSONObject(i).optString("btn_word");
                }
            }
            return extraBtn;
        }
        else if (componentId.equals("62") || componentId.equals("195")) {
            ModelIndexDesktop entryViewSubView = new ModelIndexDesktop();
            //写入一个组件ID
            entryViewSubView.componentId = componentId;
            entryViewSubView.sort = jObj.optString("sort");
            entryViewSubView.status = jObj.optString("status");
            entryViewSubView.pageName = jObj.optString("page_name");
            // The "" fallback matches what optString already gives for a missing key; page_count
            // stays text here.
            entryViewSubView.pageCount = jObj.optString("page_count", "");
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            JSONArray valueJsonArray = contentJsonObject.optJSONArray("value");


            //获取modelName
            entryViewSubView.model_name = contentJsonObject.optJSONObject("conf").optString("model_name", "");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                int length = valueJsonArray.length();
                for (int i = 0; i < length; i++) {
                    //遍历获取对应实例
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    // Null or JSONObject.NULL elements are skipped, but i still advances, so a
                    // later item's log position reflects its place in the array, not its place in
                    // deskList.
                    if (value == null || value.equals(JSONObject.NULL)) {
                        continue;
                    }
                    ModelIndexDesktop.DesktopItem desktopItem = new ModelIndexDesktop.DesktopItem();
                    desktopItem.link_url = value.optString("link_url", "");
                    // show_word, like link_url and img_url, defaults to ""; unread_count just
                    // below falls back to 0 when it is missing or not a number.
                    desktopItem.img_url = value.optString("img_url", "");
                    desktopItem.show_word = value.optString("show_word", "");
                    //添加未读
                    desktopItem.unread_count = value.optInt("unread_count", 0);
                    // 0-based position with the numeric floor index and model name, e.g.
                    // "floor=1-2#comid=62+m" for the third element on floor 1.
                    desktopItem.main_logger = buildFloorLog(floorIndex, i, componentId, entryViewSubView.model_name);
                    entryViewSubView.deskList.add(desktopItem);
                }
            }

            // mFlag receives the whole element, header and content alike, as JSON text produced
            // through the instrumentation helper, not just the fields parsed above.
            entryViewSubView.mFlag = jObj instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jObj) : jObj.toString();
            return entryViewSubView;
        }
        else if (componentId.equals("88")) {
            EntryView.EntryViewSubView entryViewSubView = new EntryView.EntryViewSubView();
            //写入一个组件ID
            entryViewSubView.componentId = componentId;
            entryViewSubView.sort = jObj.optString("sort");
            entryViewSubView.status = jObj.optString("status");
            entryViewSubView.pageName = jObj.optString("page_name");
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            JSONArray valueJsonArray = contentJsonObject.optJSONArray("value");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                int length = valueJsonArray.length();
                for (int i = 0; i < length; i++) {
                    //遍历获取对应实例
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    if (value == null || value.equals(JSONObject.NULL)) {
                        continue;
                    }
                    EntryView.EntryViewSubView.EntryViewSub entryViewSub = new EntryView.EntryViewSubView.EntryViewSub();
                    // Each non-null element becomes one sub entry; unread_count just below
                    // defaults to 0 when it is missing or not numeric.
                    entryViewSub.areaNum = value.optString("area_num");
                    entryViewSub.imgUrl = value.optString("img_url");
                    entryViewSub.linkUrl = value.optString("link_url");
                    entryViewSub.showWord = value.optString("show_word");
                    //添加未读
                    entryViewSub.unReadCount = value.optInt("unread_count", 0);
                    entryViewSubView.getSubList().add(entryViewSub);
                }
            }
            return entryViewSubView;
        }
        else if (componentId.equals("113")) {
            //创建一个通用文字类型
            EntryView.EntryViewProView entryViewSubView = new EntryView.EntryViewProView();
            //写入一个组件ID
            entryViewSubView.componentId = componentId;
            entryViewSubView.sort = jObj.optString("sort");
            entryViewSubView.status = jObj.optString("status");
            entryViewSubView.pageName = jObj.optString("page_name");
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            JSONArray valueJsonArray = contentJsonObject.optJSONArray("value");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                int length = valueJsonArray.length();
                for (int i = 0; i < length; i++) {
                    //遍历获取对应实例
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    if (value == null || value.equals(JSONObject.NULL)) {
                        continue;
                    }
                    EntryView.EntryViewProView.EntryViewProViewItem item = new EntryView.EntryViewProView.EntryViewProViewItem();
                    //写入对应的值
                    item.linkWord = value.optString("link_word", "");
                    item.pageId = value.optString("page_id", "");
                    // The color comes from link_word_color and stays as raw text; a missing key
                    // gives "".
                    item.color = value.optString("link_word_color", "");
                    entryViewSubView.getItemList().add(item);
                }
            }
            return entryViewSubView;
        }
        else if (componentId.equals("141")) {
            final EntryView.EntryViewWPView wpView = new EntryView.EntryViewWPView();
            //保存componentId
            wpView.componentId = componentId;
            //sort
            wpView.sort = jObj.optString("sort");
            //status
            wpView.status = jObj.optString("status");
            //page_name_show
            wpView.pageName = jObj.optString("page_name");
            //page_count
            wpView.pageCount = jObj.optString("page_count", "");
            //content对象
            final JSONObject contObj = jObj.optJSONObject("content");
            //不需要解析conf
            //开始解析value部分
            final JSONArray array = contObj.optJSONArray("value");
            //判断是否为空
            if (!JSONObject.NULL.equals(array)) {
                //不为空继续解析
                for (int j = 0; j < array.length(); j++) {
                    //拿出对应的实例
                    final JSONObject obj = array.optJSONObject(j);
                    //判断是否为空
                    if (obj == null || obj.equals(JSONObject.NULL)) {
                        continue;
                    }
                    //新建一个对应实例
                    EntryView.EntryViewImageSkip imageSkip = new EntryView.EntryViewImageSkip();
                    //获取链接
                    imageSkip.linkUrl = obj.optString("outlets_link_url", "");
                    // Only the link and the image are filled, and the link is taken from
                    // "outlets_link_url" rather than "link_url".
                    imageSkip.imageUrl = obj.optString("img_url", "");
                    //装入对应的list
                    wpView.getItemList().add(imageSkip);

                }
            }
            return wpView;
        }
        else if (componentId.equals("144")) {
            ModelIndexCustomText customText = new ModelIndexCustomText();
            customText.componentId = componentId;
            customText.sort = jObj.optString("sort");
            customText.status = jObj.optString("status");
            customText.pageName = jObj.optString("page_name");
            // Header reads for this custom-text floor; the value loop below skips null elements
            // and keeps the rest in order.
            customText.pageCount = jObj.optString("page_count", "");
            JSONArray valueJsonArray = jObj.optJSONObject("content").optJSONArray("value");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                int length = valueJsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    if (value == null || value.equals(JSONObject.NULL)) {
                        continue;
                    }
                    ModelIndexCustomText.CustomTextItem item = new ModelIndexCustomText.CustomTextItem();
                    item.link_url = value.optString("link_url", "");
                    item.link_word = value.optString("link_word", "");
                    item.link_word_color = value.optString("link_word_color", "");
                    customText.itemList.add(item);
                }
            }
            return customText;
        }
        else if (componentId.equals("216")) {
            AdVGuanCategoryList guanCategoryList = new AdVGuanCategoryList();
            guanCategoryList.componentId = componentId;
            guanCategoryList.sort = jObj.optString("sort");
            guanCategoryList.status = jObj.optString("status");
            guanCategoryList.pageName = jObj.optString("page_name");
            guanCategoryList.pageCount = jObj.optString("page_count", "");
            JSONArray valueJsonArray = jObj.optJSONObject("content").optJSONArray("value");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                int length = valueJsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    if (value == null || value.equals(JSONObject.NULL)) {
                        continue;
                    }
                    AdVGuanCategoryList.AdVGuanCategoryEntry categoryEntry = new AdVGuanCategoryList.AdVGuanCategoryEntry();
                    //二级分类，键为分类id，值为分类名称
                    JSONArray level2Array = value.optJSONArray("level2");
                    // Only the first level2 object is read. Its keys are walked with each one
                    // overwriting category_id and category_name, so for {"12":"a","34":"b"} the
                    // entry ends with whichever key the iterator yields last.
                    if (!JSONObject.NULL.equals(level2Array) && level2Array.length() > 0) {
                        JSONObject level2Object = level2Array.optJSONObject(0);
                        Iterator<String> keys = level2Object.keys();
                        while (keys.hasNext()) {
                            categoryEntry.category.category_id = keys.next();
                            categoryEntry.category.category_name = level2Object.optString(categoryEntry.category.category_id);
                        }
                    }
                    //三级分类
                    JSONArray level3Array = value.optJSONArray("level3");
                    // Each level3 object gives one item that likewise holds only its last key. An
                    // object with no keys still adds an item with unset fields, and a non-object
                    // element throws when keys() is called on it.
                    if (!JSONObject.NULL.equals(level3Array) && level3Array.length() >= 0) {
                        for (int j = 0; j < level3Array.length(); j++) {
                            JSONObject level3Object = level3Array.optJSONObject(j);
                            AdVGuanCategoryList.AdVGuanCategoryItem categoryItem = new AdVGuanCategoryList.AdVGuanCategoryItem();
                            Iterator<String> keys = level3Object.keys();
                            while (keys.hasNext()) {
                                categoryItem.category_id = keys.next();
                                categoryItem.category_name = level3Object.optString(categoryItem.category_id);
                            }
                            categoryEntry.subList.add(categoryItem);
                        }
                    }
                    guanCategoryList.categoryList.add(categoryEntry);
                }
            }
            return guanCategoryList;
        }
        else if (componentId.equals("146")) {
            ModelIndexCustomImg customImg = new ModelIndexCustomImg();
            customImg.componentId = componentId;
            customImg.sort = jObj.optString("sort");
            customImg.status = jObj.optString("status");
            customImg.pageName = jObj.optString("page_name");
            customImg.pageCount = jObj.optString("page_count", "");
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            JSONArray valueJsonArray = contentJsonObject.optJSONArray("value");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                int length = valueJsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    if (value == null || value.equals(JSONObject.NULL)) {
                        continue;
                    }
                    ModelIndexCustomImg.CustomImgItem item = new ModelIndexCustomImg.CustomImgItem();
                    item.link_url = value.optString("link_url", "");
                    item.img_url = value.optString("img_url", "");
                    // item is replaced on every pass, so only the last non-null element survives;
                    // with no elements it keeps its initial value.
                    customImg.item = item;
                }
            }
            // title is read after the loop, from a conf that must exist; a missing conf throws
            // here even though the items were already parsed.
            customImg.title = contentJsonObject.optJSONObject("conf").optString("floor_title", "");
            return customImg;
        }
        else if (componentId.equals("148")) {
            ModelIndexCustomImgs customImgs = new ModelIndexCustomImgs();
            customImgs.componentId = componentId;
            customImgs.sort = jObj.optString("sort");
            customImgs.status = jObj.optString("status");
            customImgs.pageName = jObj.optString("page_name");
            customImgs.pageCount = jObj.optString("page_count", "");
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            JSONArray valueJsonArray = contentJsonObject.optJSONArray("value");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                int length = valueJsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    if (value == null || value.equals(JSONObject.NULL)) {
                        continue;
                    }
                    ModelIndexCustomImg.CustomImgItem item = new ModelIndexCustomImg.CustomImgItem();
                    item.link_url = value.optString("link_url", "");
                    item.img_url = value.optString("img_url", "");
                    // Unlike the "146" branch, every non-null element is kept, in order, in
                    // imgList.
                    customImgs.imgList.add(item);
                }
            }
            // Same conf rule as the "146" branch: floor_title is required to reach the return, and
            // a missing key only gives "".
            customImgs.title = contentJsonObject.optJSONObject("conf").optString("floor_title", "");
            return customImgs;
        }
        else if (componentId.equals("163")) {
            EntryView.EntryViewSplashView splashView = new EntryView.EntryViewSplashView();
            splashView.componentId = componentId;
            splashView.sort = jObj.optString("sort");
            splashView.status = jObj.optString("status");
            splashView.pageName = jObj.optString("page_name");
            splashView.pageCount = jObj.optString("page_count", "");
            JSONArray valueJsonArray = jObj.optJSONObject("content").optJSONArray("value");
            if (!JSONObject.NULL.equals(valueJsonArray)) {
                int length = valueJsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject value = valueJsonArray.optJSONObject(i);
                    if (value == null || value.equals(JSONObject.NULL)) {
                        continue;
                    }
                    EntryView.EntryViewSplashProduct splashProduct = new EntryView.EntryViewSplashProduct();
                    splashProduct.link_url = value.optString("link_url", "");
                    // The image and the name come from product_show_img and product_show_title
                    // rather than the plainer keys used elsewhere.
                    splashProduct.img_url = value.optString("product_show_img", "");
                    splashProduct.original_price = value.optString("original_price", "");
                    splashProduct.promo_price = value.optString("promo_price", "");
                    splashProduct.product_name = value.optString("product_show_title", "");
                    splashView.getItemList().add(splashProduct);
                }
            }
            return splashView;
        }
        else if (componentId.equals("178")) {
            EntryView.GuanProduct guanProduct = new EntryView.GuanProduct();
            guanProduct.componentId = componentId;
            guanProduct.sort = jObj.optString("sort");
            guanProduct.status = jObj.optString("status");
            guanProduct.pageName = jObj.optString("page_name");
            guanProduct.pageCount = jObj.optString("page_count", "");
            JSONObject content = jObj.optJSONObject("content");
            JSONArray value = content.optJSONArray("value");
            if (!JSONObject.NULL.equals(value)) {
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    JSONObject obj = value.optJSONObject(i);
                    if (obj == null || obj.equals(JSONObject.NULL)) {
                        continue;
                    }
                    EntryView.GuanProduct.GuanProductItem item = new EntryView.GuanProduct.GuanProductItem();
                    item.product_id = obj.optString("product_id", "");
                    item.total_review_count = obj.optString("total_review_count", "");
                    item.product_name = obj.optString("product_name", "");
                    item.promotype = obj.optString("promotype", "");
                    item.price = obj.optString("price", "");
                    item.show_price_name = obj.optString("show_price_name", "");
                    item.image_url = obj.optString("image_url", "");
                    item.original_price = obj.optString("original_price", "");
                    guanProduct.elementList.add(item);
                }
            }
            JSONObject conf = content.optJSONObject("conf");
            guanProduct.floor_title = conf.optString("floor_title", "");
            guanProduct.floor_link_url = conf.optString("floor_link_url", "");
            guanProduct.page_size = conf.optString("page_size", "");
            //没有商品则不显示该楼层
            if (guanProduct.elementList.size() == 0) {
                // Returning null makes both callers drop this floor entirely, as they do for an
                // unknown component id, even though its conf was already read.
                return null;
            }
            return guanProduct;
        }
        else if (componentId.equals("167") || componentId.equals("187") || componentId.equals("234")
                || componentId.equals("226") || componentId.equals("232") || componentId.equals("245")
                || componentId.equals("227") || componentId.equals("228") || componentId.equals("238")
                || componentId.equals("239") || componentId.equals("241") || componentId.equals("242")
                || componentId.equals("243") || componentId.equals("244") || componentId.equals("246")
                || componentId.equals("247") || componentId.equals("335") || componentId.equals("353")
                || componentId.equals("356")
                || "371".equals(componentId) || "382".equals(componentId) || "384".equals(componentId)
                || "386".equals(componentId) || "388".equals(componentId) || "390".equals(componentId)
                || "378".equals(componentId) || "380".equals(componentId) || "399".equals(componentId)
                || "400".equals(componentId) || "401".equals(componentId) || "402".equals(componentId)
                || "403".equals(componentId) || "404".equals(componentId) || "405".equals(componentId)
                || "406".equals(componentId) || "408".equals(componentId) || "409".equals(componentId)
                || "410".equals(componentId) || "411".equals(componentId) || "412".equals(componentId)
                || "413".equals(componentId) || "414".equals(componentId) || "416".equals(componentId)
                || "418".equals(componentId) || "420".equals(componentId) || "431".equals(componentId)
                || "433".equals(componentId) || "435".equals(componentId) || "461".equals(componentId)
                || "467".equals(componentId) || "468".equals(componentId) || "474".equals(componentId)
                || "475".equals(componentId) || "485".equals(componentId)) {
            // Many ids share the nine-image model. conf is read without a null check before the
            // value loop, so an element without one throws.
            EntryView.ElementNineImage nineImage = new EntryView.ElementNineImage();
            nineImage.componentId = componentId;
            nineImage.sort = jObj.optString("sort");
            nineImage.status = jObj.optString("status");
            nineImage.pageName = jObj.optString("page_name");
            nineImage.pageCount = jObj.optString("page_count", "");
            JSONObject content = jObj.optJSONObject("content");
            JSONArray value = content.optJSONArray("value");
            JSONObject conf = content.optJSONObject("conf");
            // Title, link, colors and background come from conf as raw text, each with "" for a
            // missing key.
            nineImage.floor_title = conf.optString("floor_title", "");
            nineImage.floor_link_url = conf.optString("floor_link_url", "");
            nineImage.floorTitleColor = conf.optString("floor_title_color", "");
            nineImage.backgroudColor = conf.optString("background_color", "");
            nineImage.backgroundImage = conf.optString("background_url", "");
            nineImage.model_name = conf.optString("model_name", "");
            //楼层标识
            String floorIdentification = conf.optString("floor_identification", "");
            // The floor itself logs position 0 and each image i + 1 under the conf identification,
            // so with "F" the floor logs "floor=F-0" and the first image "floor=F-1".
            nineImage.main_logger = buildFloorPosition(floorIdentification, 0);
            nineImage.floor_identification = conf.optString("floor_identification", "");
            nineImage.more_dd_name = conf.optString("more_dd_name", "");
            nineImage.title_dd_name = conf.optString("title_dd_name", "");
            // Only component "167" gets left and right log strings, at positions 0 and 1 of the
            // numeric floor index, e.g. "floor=4-0#comid=167+m" and "floor=4-1#comid=167+m".
            if (componentId.equals("167")) {
                nineImage.log_left = buildFloorLog(floorIndex, 0, componentId, nineImage.model_name);
                nineImage.log_right = buildFloorLog(floorIndex, 1, componentId, nineImage.model_name);
            }
            if (!JSONObject.NULL.equals(value)) {
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    JSONObject obj = value.optJSONObject(i);
                    if (obj == null || obj.equals(JSONObject.NULL)) {
                        continue;
                    }
                    EntryView.ElementNineImage.NineImageItem item = new EntryView.ElementNineImage.NineImageItem();
                    item.linkUrl = obj.optString("link_url", "");
                    item.imgUrl = obj.optString("img_url", "");
                    item.dd_src = obj.optString("dd_src", "");
                    item.dd_name = obj.optString("dd_name", "");
                    // A skipped element still uses up its i, so image positions follow array
                    // positions rather than list positions.
                    item.main_logger = buildFloorPosition(floorIdentification, i + 1);
                    nineImage.elementList.add(item);
                }
            }
            return nineImage;
        }
        else if (componentId.equals("262")
                || componentId.equals("250")
                || componentId.equals("270")
                || componentId.equals("288")
                || componentId.equals("274")
                || componentId.equals("286")
                || "325".equals(componentId)
                ) {
            // This branch keeps a much wider set of product fields than the other product
            // branches, all as text with "" defaults.
            EntryView.FashionFloorProductView productView = new EntryView.FashionFloorProductView();
            productView.componentId = componentId;
            productView.sort = jObj.optString("sort");
            productView.status = jObj.optString("status");
            productView.pageName = jObj.optString("page_name");
            productView.pageCount = jObj.optString("page_count", "");
            JSONObject content = jObj.optJSONObject("content");//content
            JSONArray value = content.optJSONArray("value");//获取数据
            //conf
            JSONObject conf = content.optJSONObject("conf");
            //开始解析conf部分
            //image_url
            productView.image_url = conf.optString("image_url", "");
            //belong_to_model
            productView.belong_to_model = conf.optString("belong_to_model", "");
            //main_title
            productView.main_title = conf.optString("main_title", "");
            //sub_title
            productView.sub_title = conf.optString("sub_title", "");
            //start_img_title
            productView.start_img_title = conf.optString("start_img_title", "");
            //start_img_url
            productView.start_img_url = conf.optString("start_img_url", "");
            //column_title
            productView.column_title = conf.optString("column_title", "");
            //floor_identification  对应楼层标识
            final String identification = conf.optString("floor_identification", "");
            // main_logger holds the bare identification here, not a "floor=" string; the items
            // below get the formatted form.
            productView.main_logger = identification;
            //page_count
            productView.page_count = conf.optString("page_count", "");

            //楼层标识赋值
            productView.floor_identification = identification;
            // Without a value array the view goes back holding only its header and conf fields.
            if (value == null) {
                return productView;
            }
            if (!JSONObject.NULL.equals(value)) {
                for (int j = 0; j < value.length(); j++) {
                    // Item positions in this loop start at 0 and use j: the first product of floor
                    // "F" logs "floor=F-0" and the second "floor=F-1", so they are not offset by
                    // one as in the nine-image branch.
                    JSONObject obj = value.optJSONObject(j);
                    //判断是否为空
                    if (obj == null || obj.equals(JSONObject.NULL)) {
                        continue;
                    }
                    //遍历对应的值
                    final EntryView.FashionFloorProductView.FashionFloorProductItem item = new EntryView.FashionFloorProductView.FashionFloorProductItem();
                    //写入图片网址
                    item.img_url = obj.optString("img_url", "");
                    //写入链接地址
                    item.link_url = obj.optString("link_url", "");
                    //风格标签
                    item.style_type = obj.optString("style_type", "");
                    //写入介绍
                    item.product_description = obj.optString("product_description", "");
                    //产品id
                    item.product_id = obj.optString("product_id", "");

                    //销售价格
                    item.sale_price = obj.optString("sale_price", "");
                    //原价
                    item.original_price = obj.optString("original_price", "");


                    //打点格式为 floor=楼层标识-位于楼层中的位置
                    item.main_logger = buildFloorPosition(identification, j);
                    //购买人数
                    item.shopping_nums = obj.optString("shopping_nums", "");
                    //book_nums
                    item.book_nums = obj.optString("book_nums", "");
                    //开始解析作者数组
                    JSONArray arrayTransfer = obj.optJSONArray("author_arr");
                    //判断是否为空
                    if (!JSONObject.NULL.equals(arrayTransfer)) {
                        // author_name is created only for a non-empty array and sized to it; an
                        // empty or missing array leaves it at its initial value.
                        if (arrayTransfer.length() > 0) {

                            // Each author is copied with optString, so a number element becomes
                            // its text form.
                            item.author_name = new String[arrayTransfer.length()];
                            for (int x = 0; x < arrayTransfer.length(); x++) {
                                item.author_name[x] = arrayTransfer.optString(x);
                            }
                        }
                    }

                    // optJSONObject gives null for a missing or non-object stars entry, and the
                    // NULL check below treats that null the same as JSONObject.NULL.
                    final JSONObject starObj = obj.optJSONObject("stars");//星
                    //判断是否为空
                    if (!JSONObject.NULL.equals(starObj)) {
                        // Stars stay as two separate strings here, unlike the goods branch, which
                        // folds them into one number.
                        item.full_star = starObj.optString("full_star", "");
                        item.has_half_star = starObj.optString("has_half_star", "");
                    }
                    //实际折扣
                    item.discount = obj.optString("discount", "");
                    //库存
                    item.stock = obj.optString("stock", "");
                    //出版社
                    item.publisher = obj.optString("publisher", "");
                    //出版日期
                    item.publish_date = obj.optString("publish_date", "");
                    //评论数量
                    item.total_review_count = obj.optString("total_review_count", "");
                    //卡片描述
                    item.card_description = obj.optString("card_description", "");
                    //卡片标题
                    item.card_title = obj.optString("card_title", "");
                    //卡片中的显示作者和无折扣语
                    item.show_author_more = obj.optString("show_author_more", "");

                    item.bang_rank = obj.optString("bang_rank", "");
                    item.catPath = obj.optString("catPath", "");
                    item.path_name = obj.optString("path_name", "");
                    //图书排名
                    item.rank = obj.optString("rank", "");
                    item.bang_rank = obj.optString("bang_rank", "");
                    item.recomand_text = obj.optString("recomand_text", "");
                    item.show_price_name = obj.optString("show_price_name", "");
                    item.show_dangdangsale = obj.optString("show_dangdangsale", "");
                    item.is_product_img = obj.optString("is_product_img", "");
                    item.is_overseas = obj.optString("is_overseas", "");

                    //装入对应的item
                    productView.items.add(item);
                }
            }
            return productView;
        }
        else if ("324".equals(componentId)) {
            EntryView.WaterfallFloorShopView shopView = new EntryView.WaterfallFloorShopView();
            shopView.componentId = componentId;
            shopView.pageId = jObj.optString("page_id");
            shopView.pageName = jObj.optString("page_name");
            shopView.sort = jObj.optString("sort");
            shopView.status = jObj.optString("status");
            // object_id is read at the element level, beside the usual header fields.
            shopView.object_id = jObj.optString("object_id");
            JSONObject content = jObj.optJSONObject("content");
            if (!JSONObject.NULL.equals(content)) {
                JSONArray value = content.optJSONArray("value");
                // isNull(0) is true for an empty array as well as for a null first entry, so only
                // a real first entry is read. getJSONObject then throws a JSONException if that
                // entry is not an object, and the exception leaves this method.
                if (value != null && !value.isNull(0)) {
                    //value为数组形式，只取第一个值
                    JSONObject temp = value.getJSONObject(0);
                    EntryView.WaterfallFloorShopView.WaterfallFloorShopViewItem item = new EntryView.WaterfallFloorShopView.WaterfallFloorShopViewItem();
                    item.img_url = temp.optString("img_url");
                    item.link_url = temp.optString("link_url");
                    item.shop_id = temp.optString("shop_id");
                    item.text_description = temp.optString("text_description");
                    shopView.item = item;
                }
            }
            return shopView;
        }
        else if ("374".equals(componentId) || "448".equals(componentId)) {
            //创建出对应实例
            CmsInfo cmsInfo = new CmsInfo();
            //写入componentId
            cmsInfo.componentId = componentId;
            cmsInfo.sort = jObj.optString("sort");
            cmsInfo.status = jObj.optString("status");
            cmsInfo.pageName = jObj.optString("page_name");
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            // Here content and conf are each checked, so a missing one leaves the matching fields
            // unset instead of throwing.
            if (contentJsonObject != null) {
                JSONObject confJsonObject = contentJsonObject.optJSONObject("conf");
                if (confJsonObject != null) {
                    //解析对应的conf
                    cmsInfo.modelName = confJsonObject.optString("model_name");
                    cmsInfo.floor_identification = confJsonObject.optString("floor_identification");
                }
                //实际内容
                JSONArray valueArray = contentJsonObject.optJSONArray("value");
                // items is assigned only when the array has elements; otherwise it keeps the
                // initial value from CmsInfo.
                if (valueArray != null && valueArray.length() > 0) {
                    List<CmsInfo> items = new ArrayList<>();
                    int arrLength = valueArray.length();
                    for (int i = 0; i < arrLength; i++) {
                        JSONObject valueObject = valueArray.optJSONObject(i);
                        // Child rows skip null entries; each kept row is a separate CmsInfo
                        // holding only its show word, link and image.
                        if (valueObject == null || JSONObject.NULL.equals(valueObject)) {
                            continue;
                        }
                        //组合字段
                        CmsInfo ddCmsData = new CmsInfo();
                        ddCmsData.showWord = valueObject.optString("show_word");
                        // linkUrl is filled from category_path, not from a link_url key.
                        ddCmsData.linkUrl = valueObject.optString("category_path");
                        ddCmsData.imgUrl = valueObject.optString("img_url");
                        items.add(ddCmsData);
                    }
                    cmsInfo.items = items;
                }
            }
            //返回对应实例
            return cmsInfo;
        }
        else if ("425".equals(componentId) || "478".equals(componentId)) {
            //初始化对应实例
            final EntryView.FlashNewsEntry newsEntry = new EntryView.FlashNewsEntry();
            //写入组件ID
            newsEntry.componentId = componentId;
            newsEntry.pageName = jObj.optString("page_name");
            //获取实际内容
            JSONObject contenJsonObject = jObj.optJSONObject("content");
            // Both a Java null and JSONObject.NULL are ruled out before the content object is
            // used.
            if (contenJsonObject != null && !JSONObject.NULL.equals(contenJsonObject)) {
                JSONObject conJsonObject = contenJsonObject.optJSONObject("conf");
                if (conJsonObject != null) {
                    newsEntry.floor_identification = conJsonObject.optString("floor_identification");
                    newsEntry.imageUrl = conJsonObject.optString("img_url");
                    newsEntry.linkUrl = conJsonObject.optString("link_url");
                    // The header logs position 0 and each text row i + 1 under the same
                    // identification, which is also copied onto every row.
                    newsEntry.main_logger = buildFloorPosition(newsEntry.floor_identification, 0);
                }
                JSONArray valueArray = contenJsonObject.optJSONArray("value");
                if (valueArray != null && valueArray.length() > 0) {
                    List<EntryView.FlashNewsEntry> subList = new ArrayList<>();
                    int arrLenght = valueArray.length();
                    for (int i = 0; i < arrLenght; i++) {
                        JSONObject valueObject = valueArray.optJSONObject(i);
                        // Non-object elements are skipped but keep their index, so a row after a
                        // gap logs its array position.
                        if (valueObject != null) {

                            EntryView.FlashNewsEntry textItem = new EntryView.FlashNewsEntry();
                            //促销信息链接地址
                            textItem.linkUrl = valueObject.optString("promo_link_url");
                            //促销信息标签
                            textItem.promoTypeText = valueObject.optString("promo_type");
                            // The text "-1" is changed to null, so a promo_type of "-1" ends up as
                            // no label text at all rather than "-1".
                            if ("-1".equals(textItem.promoTypeText)) {
                                textItem.promoTypeText = null;
                            }
                            //促销信息文本描述
                            textItem.text_description = valueObject.optString("text_description");
                            //文本描述是否使用红色显示
                            String isRed = valueObject.optString("is_red");
                            // Only "y" or "Y" marks the text red; "yes", "1" or a missing key
                            // leave it false.
                            textItem.textIsRed = "y".equals(isRed) || "Y".equals(isRed);
                            textItem.floor_identification = newsEntry.floor_identification;
                            textItem.main_logger = buildFloorPosition(textItem.floor_identification, i + 1);
                            subList.add(textItem);
                        }

                    }
                    // Rows are gathered in a local list and added in one step, so entryList gets
                    // nothing if an earlier row throws.
                    newsEntry.entryList.addAll(subList);
                }
            }

            return newsEntry;
        }
        else if ("443".equals(componentId)) {
            final CmsInfo cmsInfo = new CmsInfo();
            cmsInfo.componentId = componentId;
            cmsInfo.sort = jObj.optString("sort");
            cmsInfo.status = jObj.optString("status");
            cmsInfo.pageName = jObj.optString("page_name");
            JSONObject cmsInfoObj = jObj.optJSONObject("content");
            if (cmsInfoObj != null) {
                JSONObject conf = cmsInfoObj.optJSONObject("conf");
                if (conf != null) {
                    cmsInfo.modelName = conf.optString("model_name");
                    cmsInfo.floor_identification = conf.optString("floor_identification");
                    cmsInfo.bgColor = conf.optString("background_color");
                    // optInt gives 0 for a missing or non-numeric page_count; the value is copied
                    // onto every tab below.
                    cmsInfo.pageNo = conf.optInt("page_count", 0);
                }
                JSONArray valueArray = cmsInfoObj.optJSONArray("value");
                if (valueArray != null && valueArray.length() > 0) {
                    List<CmsInfo> subList = new ArrayList<>();
                    int arrLength = valueArray.length();
                    for (int i = 0; i < arrLength; i++) {
                        // Each element is a tab; null entries are dropped, and each kept tab
                        // becomes a CmsInfo whose items are its products.
                        JSONObject tabObject = valueArray.optJSONObject(i);
                        if (tabObject != null && !JSONObject.NULL.equals(tabObject)) {
                            CmsInfo ddCmsData = new CmsInfo();
                            ddCmsData.showWord = tabObject.optString("tab_title");
                            ddCmsData.pageNo = cmsInfo.pageNo;
                            // Products sit under "values", a different key from the outer "value";
                            // a tab with none keeps its initial items.
                            JSONArray valuesArray = tabObject.optJSONArray("values");
                            if (valuesArray != null && valuesArray.length() > 0) {
                                int length2 = valuesArray.length();
                                List<CmsInfo> list = new ArrayList<>();
                                for (int j = 0; j < length2; j++) {
                                    JSONObject productObject = valuesArray.optJSONObject(j);
                                    if (productObject != null && !JSONObject.NULL.equals(productObject)) {
                                        CmsInfo ddcmsData = new CmsInfo();
                                        ddcmsData.productId = productObject.optString("product_id");
                                        ddcmsData.productName = productObject.optString("product_name");
                                        ddcmsData.imgUrl = productObject.optString("img_url");
                                        ddcmsData.price = productObject.optString("sale_price");
                                        ddcmsData.linkUrl = productObject.optString("link_url");
                                        // Every product gets the floor's background_color from
                                        // conf, so a missing conf leaves each product with the
                                        // floor's initial bgColor.
                                        ddcmsData.bgColor = cmsInfo.bgColor;
                                        list.add(ddcmsData);
                                    }
                                }
                                // Products are attached only for a non-empty "values" array.
                                ddCmsData.items = list;
                            }
                            subList.add(ddCmsData);
                        }
                    }
                    cmsInfo.items = subList;
                }

            }

            return cmsInfo;
        }
        else if ("444".equals(componentId)) {
            final CmsInfo cmsInfo = new CmsInfo();
            cmsInfo.componentId = componentId;
            cmsInfo.sort = jObj.optString("sort");
            cmsInfo.status = jObj.optString("status");
            cmsInfo.pageName = jObj.optString("page_name");
            JSONObject cmsInfoObj = jObj.optJSONObject("content");
            if (cmsInfoObj != null) {
                JSONObject conf = cmsInfoObj.optJSONObject("conf");
                if (conf != null) {
                    cmsInfo.modelName = conf.optString("model_name");
                    cmsInfo.floor_identification = conf.optString("floor_identification");
                }
                JSONArray valueArray = cmsInfoObj.optJSONArray("value");
                if (valueArray != null && valueArray.length() > 0) {
                    List<CmsInfo> subList = new ArrayList<>();
                    int arrLength = valueArray.length();
                    for (int i = 0; i < arrLength; i++) {
                        //一级菜单
                        JSONObject menuObject = valueArray.optJSONObject(i);
                        if (menuObject != null && !JSONObject.NULL.equals(menuObject)) {
                            CmsInfo menuInfo = new CmsInfo();
                            // Top-level menus keep their text, link and colors, and their
                            // second-level entries become nested CmsInfo items.
                            menuInfo.showWord = menuObject.optString("first_level_menu");
                            menuInfo.linkUrl = menuObject.optString("link_url");
                            menuInfo.textColor = menuObject.optString("color");
                            menuInfo.bgColor = menuObject.optString("background_color");
                            // Second-level menus live under "second_level"; a menu without them
                            // keeps its initial items.
                            JSONArray secondLevelArray = menuObject.optJSONArray("second_level");
                            if (secondLevelArray != null && secondLevelArray.length() > 0) {
                                int length2 = secondLevelArray.length();
                                List<CmsInfo> list = new ArrayList<>();
                                for (int j = 0; j < length2; j++) {
                                    //二级菜单
                                    JSONObject subMenuObject = secondLevelArray.optJSONObject(j);
                                    if (subMenuObject != null && !JSONObject.NULL.equals(subMenuObject)) {
                                        CmsInfo subMenuInfo = new CmsInfo();
                                        subMenuInfo.showWord = subMenuObject.optString("second_level_menu");
                                        subMenuInfo.linkUrl = subMenuObject.optString("link_url");
                                        subMenuInfo.textColor = subMenuObject.optString("color");
                                        subMenuInfo.bgColor = subMenuObject.optString("background_color");
                                        list.add(subMenuInfo);
                                    }
                                }
                                // The nested list is attached to the menu only after every
                                // second-level entry has been read.
                                menuInfo.items = list;
                            }
                            subList.add(menuInfo);
                        }
                    }
                    cmsInfo.items = subList;
                }
            }
            return cmsInfo;
        }
        else if ("490".equals(componentId)) {
            final EntryView.IndexTabEntry tabEntry = new EntryView.IndexTabEntry();
            //保存componentId
            tabEntry.componentId = componentId;
            tabEntry.pageName = jObj.optString("page_name");
            //获取实际内容
            JSONObject contenJsonObject = jObj.optJSONObject("content");
            if (contenJsonObject != null && !JSONObject.NULL.equals(contenJsonObject)) {
                JSONObject conJsonObject = contenJsonObject.optJSONObject("conf");
                if (conJsonObject != null) {
                    //标记楼层
                    tabEntry.floor_identification = conJsonObject.optString("floor_identification");
                    tabEntry.main_logger = buildFloorPosition(tabEntry.floor_identification, 0);
                    // The ab_version read here is copied onto each tab below, so every tab carries
                    // the floor's value.
                    tabEntry.abVersion = conJsonObject.optString("ab_version");
                }
                JSONArray valueArray = contenJsonObject.optJSONArray("value");
                if (valueArray != null && valueArray.length() > 0) {
                    // list is given a new list only when the value array has elements; otherwise
                    // it keeps whatever IndexTabEntry set up.
                    tabEntry.list = new ArrayList<>();
                    for (int i = 0; i < valueArray.length(); i++) {
                        JSONObject item = valueArray.optJSONObject(i);
                        if (item != null) {
                            EntryView.IndexTabEntry itemIndexTabEntry = new EntryView.IndexTabEntry();
                            itemIndexTabEntry.pageId = item.optString("page_id");
                            itemIndexTabEntry.tabText = item.optString("tab_text");
                            itemIndexTabEntry.tabTextColor = item.optString("text_color");
                            // is_hot and is_default count only when their text is "1". A JSON
                            // number 1 also reads as "1" through optString, but true reads as
                            // "true" and does not count.
                            itemIndexTabEntry.isHot = "1".equals(item.optString("is_hot"));
                            itemIndexTabEntry.defaultChecked = "1".equals(item.optString("is_default"));
                            itemIndexTabEntry.abVersion = tabEntry.abVersion;
                            tabEntry.list.add(itemIndexTabEntry);
                        }
                    }
                }
            }
            return tabEntry;
        }
        else if ("454".equals(componentId) || "456".equals(componentId) || "458".equals(componentId)
                || "486".equals(componentId) || "487".equals(componentId) || "488".equals(componentId)) {
            final EntryView.TextNavigationEntry navigationEntry = new EntryView.TextNavigationEntry();
            //保存componentId
            navigationEntry.componentId = componentId;
            navigationEntry.pageName = jObj.optString("page_name");
            //获取实际内容
            JSONObject contenJsonObject = jObj.optJSONObject("content");
            if (contenJsonObject != null && !JSONObject.NULL.equals(contenJsonObject)) {
                JSONObject conJsonObject = contenJsonObject.optJSONObject("conf");
                if (conJsonObject != null) {
                    navigationEntry.floor_identification = conJsonObject.optString("floor_identification");
                    navigationEntry.main_logger = buildFloorPosition(navigationEntry.floor_identification, 0);
                }
                JSONArray valueArray = contenJsonObject.optJSONArray("value");
                if (valueArray != null && valueArray.length() > 0) {
                    final int total = valueArray.length();
                    // The array is sized to the full value length before anything is read. A slot
                    // stays null when its element is not an object, so for [obj, 5, obj] the
                    // middle slot is null and consumers of entries can meet null gaps.
                    navigationEntry.entries = new EntryView.TextNavigationEntry[total];
                    for (int i = 0; i < total && i < navigationEntry.entries.length; i++) {
                        JSONObject item = valueArray.optJSONObject(i);
                        if (item != null) {
                            EntryView.TextNavigationEntry textItem = new EntryView.TextNavigationEntry();
                            textItem.linkUrl = item.optString("link_url");
                            String isHot = item.optString("is_hot");
                            // Only the text "1" sets isHot; any other value leaves it at its
                            // initial value.
                            if ("1".equals(isHot)) {
                                textItem.isHot = true;
                            }
                            textItem.showWord = item.optString("show_word");
                            textItem.textColor = item.optString("color");
                            textItem.backImageUrl = item.optString("backgroud_img");
                            textItem.ddSrc = item.optString("dd_src");
                            textItem.ddName = item.optString("dd_name");
                            textItem.floor_identification = navigationEntry.floor_identification;
                            // Positions start at 1 under the shared identification, while the
                            // floor itself logged position 0.
                            textItem.main_logger = buildFloorPosition(textItem.floor_identification, i + 1);
                            navigationEntry.entries[i] = textItem;
                        }
                    }
                }
            }
            return navigationEntry;
        }
        else if ("328".equals(componentId)) {
            final EntryView.AnnouncementEntry entry = new EntryView.AnnouncementEntry();
            entry.componentId = componentId;
            entry.pageId = jObj.optString("page_id");
            entry.pageName = jObj.optString("page_name");
            entry.sort = jObj.optString("sort");
            entry.status = jObj.optString("status");
            // items is set to a new list before parsing, so it is non-null on return even when
            // content is missing.
            entry.items = new ArrayList<>();
            JSONObject content = jObj.optJSONObject("content");
            // JSONObject.NULL.equals also matches a plain null, so a missing content or conf is
            // skipped without throwing.
            if (!JSONObject.NULL.equals(content)) {
                JSONObject conf = content.optJSONObject("conf");
                if (!JSONObject.NULL.equals(conf)) {
                    entry.gg_title = conf.optString("gg_title");
                    entry.model_name = conf.optString("model_name");
                    entry.floor_identification = conf.optString("floor_identification");
                }
                JSONArray value = content.optJSONArray("value");
                if (!JSONObject.NULL.equals(value)) {
                    if (value.length() > 0) {
                        int len = value.length();
                        for (int i = 0; i < len; i++) {
                            // getJSONObject throws a JSONException for a non-object element, and
                            // the exception leaves parseEntryView without this entry being
                            // returned.
                            JSONObject item = value.getJSONObject(i);
                            EntryView.AnnouncementEntry.AnnouncementEntryItem entryItem = new EntryView.AnnouncementEntry.AnnouncementEntryItem();
                            entryItem.gg_words = item.optString("gg_words");
                            entryItem.link_url = item.optString("link_url");
                            // is_red is kept as raw text here, unlike the flash-news branch, which
                            // turns it into a boolean.
                            entryItem.is_red = item.optString("is_red");
                            entry.items.add(entryItem);
                        }
                    }
                }
            }
            return entry;
        }
        else if ("329".equals(componentId)) {
            final EntryView.CombinationProductEntry entry = new EntryView.CombinationProductEntry();
            entry.componentId = componentId;
            entry.pageId = jObj.optString("page_id");
            entry.pageName = jObj.optString("page_name");
            entry.sort = jObj.optString("sort");
            entry.status = jObj.optString("status");
            // As in the "328" branch, items starts as a new list, so it is non-null whatever
            // content holds.
            entry.items = new ArrayList<>();
            JSONObject content = jObj.optJSONObject("content");
            if (!JSONObject.NULL.equals(content)) {
                JSONObject conf = content.optJSONObject("conf");
                if (!JSONObject.NULL.equals(conf)) {

                    entry.image_url = conf.optString("image_url");
                    entry.show_words = conf.optString("show_words");
                    entry.image_link_url = conf.optString("image_link_url");
                    entry.ads_url = conf.optString("ads_url");
                    entry.ads_link_url = conf.optString("ads_link_url");
                    entry.floor_identification = conf.optString("floor_identification");
                    entry.belong_to_model = conf.optString("belong_to_model");
                }
                JSONArray value = content.optJSONArray("value");
                if (!JSONObject.NULL.equals(value)) {
                    if (value.length() > 0) {
                        int len = value.length();
                        for (int i = 0; i < len; i++) {
                            // A non-object element throws a JSONException here, ending this
                            // entry's parse.
                            JSONObject item = value.getJSONObject(i);
                            EntryView.CombinationProductEntry.CombinationProductEntryItem entryItem = new EntryView.CombinationProductEntry.CombinationProductEntryItem();
                            entryItem.product_id = item.optString("product_id");
                            entryItem.link_url = item.optString("link_url");
                            entryItem.product_description = item.optString("product_description");
                            String author_arr = item.optString("author_arr");
                            if (!TextUtils.isEmpty(author_arr)) {
                                // optString yields an array's JSON text, and only the brackets are
                                // removed: ["A","B"] becomes "A","B" with the quotes kept, []
                                // becomes empty, and brackets inside names are removed as well.
                                author_arr = author_arr.replace("[", "");
                                author_arr = author_arr.replace("]", "");
                            }
                            entryItem.author_arr = author_arr;
                            entryItem.img_url = item.optString("img_url");
                            entryItem.original_price = item.optString("original_price");
                            entryItem.sale_price = item.optString("sale_price");
                            entryItem.show_price_name = item.optString("show_price_name");
                            entryItem.is_show_promo_label = item.optString("is_show_promo_label");

                            entry.items.add(entryItem);
                        }
                    }
                }
            }

            return entry;
        }
        else if ("351".equals(componentId)) {
            final EntryView.IndexSearchView entryView = new EntryView.IndexSearchView();
            //保存componentId
            entryView.componentId = componentId;
            //sort
            entryView.sort = jObj.optString("sort");
            //status
            entryView.status = jObj.optString("status");
            //page_name_show
            entryView.pageName = jObj.optString("page_name");
            //page_count
            entryView.pageCount = jObj.optString("page_count", "");
            //content对象
            final JSONObject contObj = jObj.optJSONObject("content");

            // conf must be an object here; its model_name is read before the value loop.
            JSONObject confObj = contObj.optJSONObject("conf");
            final String modelName = confObj.optString("model_name", "");
            entryView.model_name = modelName;

            //开始解析value部分
            final JSONArray array = contObj.optJSONArray("value");
            //判断是否为空
            if (!JSONObject.NULL.equals(array)) {
                //不为空继续解析
                for (int j = 0; j < array.length(); j++) {
                    //拿出对应的实例
                    final JSONObject obj = array.optJSONObject(j);
                    //判断是否为空
                    if (obj == null || obj.equals(JSONObject.NULL)) {
                        continue;
                    }
                    //显示词
                    entryView.show_word = obj.optString("show_word", "");
                    //关键词
                    entryView.key_word = obj.optString("key_word", "");
                    //search_cid  类别
                    entryView.search_cid = obj.optString("search_cid", "");

                    // Each non-null element overwrites show_word, key_word, search_cid and
                    // link_url, so the view ends with the last element's values.
                    entryView.link_url = obj.optString("link_url", "");
                }
            }
            return entryView;
        }
        else if ("330".equals(componentId)) {
            final EntryView.GuessEnjoyEntry entry = new EntryView.GuessEnjoyEntry();
            entry.componentId = componentId;
            entry.pageId = jObj.optString("page_id");
            entry.pageName = jObj.optString("page_name");
            entry.sort = jObj.optString("sort");
            entry.status = jObj.optString("status");
            JSONObject content = jObj.optJSONObject("content");
            if (!JSONObject.NULL.equals(content)) {
                JSONObject conf = content.optJSONObject("conf");
                if (!JSONObject.NULL.equals(conf)) {
                    entry.floor_title = conf.optString("floor_title");
                    entry.floor_link_url = conf.optString("floor_link_url");
                    entry.page_size = conf.optString("page_size");
                    entry.floor_identification = conf.optString("floor_identification");
                    entry.belong_to_model = conf.optString("belong_to_model");
                }
                JSONArray value = content.optJSONArray("value");
                // getJSONObject and getString throw a JSONException for a non-object element or a
                // missing "cids", and the whole entry fails. The cids are joined with commas and
                // no trailing comma: [{"cids":"1"},{"cids":"2,3"}] gives "1,2,3".
                if (!JSONObject.NULL.equals(value) && value.length() > 0) {
                    //用逗号拼接所有的cids
                    StringBuilder builder = new StringBuilder();
                    int len = value.length();
                    for (int i = 0; i < len; i++) {
                        if (i == len - 1) {
                            builder.append(value.getJSONObject(i).getString("cids"));
                        } else {
                            builder.append(value.getJSONObject(i).getString("cids"));
                            builder.append(",");
                        }
                    }
                    // cids is set only for a non-empty array; otherwise it keeps its initial
                    // value.
                    entry.cids = builder.toString();
                }
            }
            return entry;
        }
        else if ("213".equals(componentId) || "394".equals(componentId) || "395".equals(componentId)) {
            // Logs a fixed message each time a share element is parsed.
            AppLogger.info("213---componetid");
            final EntryView.ShareEntryView shareEntryView = new EntryView.ShareEntryView();
            // The catch only logs the message, so a missing content, value or first element still
            // returns the ShareEntryView. componentId is set first; a failure partway keeps the
            // fields read before it and leaves the rest unset.
            try {

                //保存componentID
                shareEntryView.componentId = componentId;
                //实际内容
                JSONArray valueJsonArray = jObj.optJSONObject("content").optJSONArray("value");
                // Every share field comes from the first value element; extra elements are
                // ignored.
                shareEntryView.share_title = valueJsonArray.optJSONObject(0).optString("share_title");
                shareEntryView.share_icon = valueJsonArray.optJSONObject(0).optString("share_icon");
                shareEntryView.share_url = valueJsonArray.optJSONObject(0).optString("share_url");
                shareEntryView.share_desciption = valueJsonArray.optJSONObject(0).optString("share_description");
                // The mini-program bitmap URL is read from the same "share_icon" key as share_icon.
                shareEntryView.wxMiniBitmapUrl = valueJsonArray.optJSONObject(0).optString("share_icon");
                shareEntryView.wxMiniPath = valueJsonArray.optJSONObject(0).optString("mina_share_url");
                // The mini-program path and id come from the "mina_" keys of the same first
                // element.
                shareEntryView.wxMiniUserName = valueJsonArray.optJSONObject(0).optString("mina_app_id");
            } catch (Exception e) {
                // Only the message is logged, not the stack trace, and the entry is still
                // returned.
                AppLogger.info(e.getMessage());
            }
            return shareEntryView;
        }
        else if ("207".equals(componentId) || "233".equals(componentId) || "305".equals(componentId)
                || "396".equals(componentId) || "450".equals(componentId)) {
            final EntryView.SecondKillEntryView entryView = new EntryView.SecondKillEntryView();
            //保存componentID
            entryView.componentId = componentId;
            //sort
            entryView.sort = jObj.optString("sort");
            //status
            entryView.status = jObj.optString("status");
            //page_name_show
            entryView.pageName = jObj.optString("page_name");
            //page_count
            entryView.pageCount = jObj.optString("page_count", "");
            //获取实际内容
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            //获取conf对象
            JSONObject conf = contentJsonObject.optJSONObject("conf");
            //获取modelName
            entryView.model_name = conf.optString("model_name", "");
            //获取linkurl
            entryView.link_url = conf.optString("link_url");
            //获取 is_begin
            entryView.is_begin = conf.optString("is_begin");
            //获取section_date
            entryView.section_date = conf.optString("section_date");
            //获取 server_time
            entryView.server_time = conf.optString("server_time");
            //获取floorTitle
            entryView.floor_title = conf.optString("floor_title");
            //获取 total_products_count
            entryView.total_products_count = conf.optString("total_products_count");
            //获取楼层标示
            String floorIdentification = conf.optString("floor_identification", "");
            // Two numbering schemes apply here. Identification-based positions run 0 for the floor
            // and j + 1 for products ("floor=S-0", "floor=S-1"); logger_left and logger_right use
            // the numeric floor index, e.g. "floor=5-0#comid=207+m" and "floor=5-1#comid=207+m".
            entryView.main_logger = buildFloorPosition(floorIdentification, 0);
            //楼层标示赋值
            entryView.floor_identification = floorIdentification;
            // These are built from model_name, read from conf above, so conf must be an object to
            // reach this point.
            entryView.logger_left = buildFloorLog(floorIndex, 0, componentId, entryView.model_name);
            entryView.logger_right = buildFloorLog(floorIndex, 1, componentId, entryView.model_name);

            //获取 value
            final JSONArray array = contentJsonObject.optJSONArray("value");
            //判断是否为空
            if (!JSONObject.NULL.equals(array)) {
                for (int j = 0; j < array.length(); j++) {
                    //创建对应的数据实体
                    final JSONObject value = array.optJSONObject(j);
                    if (value == null || value.equals(JSONObject.NULL)) {
                        continue;
                    }
                    final EntryView.SecondKillEntryView.SecondKillProductItem productItem = new EntryView.SecondKillEntryView.SecondKillProductItem();
                    //写入productId
                    productItem.product_id = value.optString("product_id", "");
                    //写入product name
                    productItem.product_name = value.optString("product_name", "");
                    // 写入销售价
                    productItem.price = value.optString("sale_price", "");
                    //定价
                    productItem.original_price = value.optString("original_price", "");
                    //显示价名字
                    productItem.show_price_name = value.optString("show_price_name", "");
                    //折扣
                    productItem.discount = value.optString("discount", "");
                    //链接
                    productItem.link_url = value.optString("link_url", "");

                    productItem.image_url = value.optString("img_url", "");
                    productItem.caid = value.optString("caid", "");
                    productItem.spid = value.optString("spid", "");
                    // optString writes a JSON null as the text "null", so these two checks turn
                    // that text back into a real null; a missing key still gives "".
                    if ("null".equals(productItem.caid)) {
                        productItem.caid = null;
                    }
                    if ("null".equals(productItem.spid)) {
                        productItem.spid = null;
                    }
                    productItem.main_logger = buildFloorPosition(floorIdentification, j + 1);
                    entryView.products.add(productItem);
                }
            }
            return entryView;
        }
        else if ("229".equals(componentId)) {
            AppLogger.info("229---componetid");
            final EntryView.TitleAndTabView titleAndTabView = new EntryView.TitleAndTabView();
            //写入componentID
            titleAndTabView.componentId = componentId;
            titleAndTabView.sort = jObj.optString("sort");
            titleAndTabView.status = jObj.optString("status");
            titleAndTabView.pageName = jObj.optString("page_name");
            titleAndTabView.pageCount = jObj.optString("page_count", "");
            //获取content
            final JSONObject content = jObj.optJSONObject("content");
            //解析conf对象
            final JSONObject conf = content.optJSONObject("conf");
            // conf is used without a check, so an element without one throws before any tab is
            // read.
            titleAndTabView.model_name = conf.optString("model_name", "");
            titleAndTabView.head_url = conf.optString("head_url", "");
            //获取页面跳转列表
            final JSONArray array = content.optJSONArray("value");
            if (!JSONObject.NULL.equals(array)) {
                int length = array.length();
                for (int j = 0; j < length; j++) {
                    final JSONObject tabObj = array.optJSONObject(j);
                    // Null tabs are skipped; each kept tab holds its link, normal and selected
                    // images, and word.
                    if (tabObj != null && !tabObj.equals(JSONObject.NULL)) {
                        final EntryView.TitleAndTabView.TitleAndTabItem tabItem = new EntryView.TitleAndTabView.TitleAndTabItem();
                        tabItem.link_url = tabObj.optString("link_url", "");
                        tabItem.image_url = tabObj.optString("img_url", "");
                        //选中图片的url
                        tabItem.image_url_selected = tabObj.optString("img_url_selected", "");
                        tabItem.show_word = tabObj.optString("show_word", "");
                        titleAndTabView.items.add(tabItem);
                    }
                }
            }
            return titleAndTabView;
        }
        else if ("313".equals(componentId)) {
            AppLogger.info("313---componetid");
            final EntryView.IndexSearchView entryView = new EntryView.IndexSearchView();
            //保存componentId
            entryView.componentId = componentId;
            //sort
            entryView.sort = jObj.optString("sort");
            //status
            entryView.status = jObj.optString("status");
            //page_name_show
            entryView.pageName = jObj.optString("page_name");
            //page_count
            entryView.pageCount = jObj.optString("page_count", "");
            //content对象
            final JSONObject contObj = jObj.optJSONObject("content");
            // Same reading as component "351", except that link_url is not read; the last non-null
            // element's words win.
            JSONObject confObj = contObj.optJSONObject("conf");
            final String modelName = confObj.optString("model_name", "");
            entryView.model_name = modelName;

            //开始解析value部分
            final JSONArray array = contObj.optJSONArray("value");
            //判断是否为空
            if (!JSONObject.NULL.equals(array)) {
                //不为空继续解析
                for (int j = 0; j < array.length(); j++) {
                    //拿出对应的实例
                    final JSONObject obj = array.optJSONObject(j);
                    //判断是否为空
                    if (obj == null || obj.equals(JSONObject.NULL)) {
                        continue;
                    }
                    //显示词
                    entryView.show_word = obj.optString("show_word", "");
                    //关键词
                    entryView.key_word = obj.optString("key_word", "");
                    //search_cid  类别
                    entryView.search_cid = obj.optString("search_cid", "");
                }
            }
            return entryView;

        }
        else if ("223".equals(componentId) || "349".equals(componentId) || "350".equals(componentId)) {
            AppLogger.info("223---componetid");
            final EntryView.IndexConfigureViewEntry entryView = new EntryView.IndexConfigureViewEntry();
            //保存componentId
            entryView.componentId = componentId;
            //sort
            entryView.sort = jObj.optString("sort");
            //status
            entryView.status = jObj.optString("status");
            //page_name_show
            entryView.pageName = jObj.optString("page_name");
            //page_count
            entryView.pageCount = jObj.optString("page_count", "");
            //content对象
            final JSONObject contObj = jObj.optJSONObject("content");
            //开始解析value部分
            final JSONArray array = contObj.optJSONArray("value");
            //判断是否为空
            if (!JSONObject.NULL.equals(array)) {
                //不为空继续解析
                for (int j = 0; j < array.length(); j++) {
                    //拿出对应的实例
                    final JSONObject obj = array.optJSONObject(j);
                    //判断是否为空
                    if (obj == null || obj.equals(JSONObject.NULL)) {
                        continue;
                    }
                    final EntryView.IndexConfigureViewEntry.IndexConfigureViewItem item = new EntryView.IndexConfigureViewEntry.IndexConfigureViewItem();
                    //分配page_id
                    item.page_id = obj.optString("page_id", "");
                    // Each item records another component id and page id as text, without
                    // resolving them.
                    item.component_id = obj.optString("component_id", "");
                    entryView.items.add(item);
                }
            }
            return entryView;
        }
        else if ("280".equals(componentId)) {
            EntryView.FashionFloorLoadMoreView loadMoreView = new EntryView.FashionFloorLoadMoreView();
            loadMoreView.componentId = componentId;
            loadMoreView.sort = jObj.optString("sort");
            loadMoreView.status = jObj.optString("status");
            loadMoreView.pageName = jObj.optString("page_name");
            loadMoreView.pageCount = jObj.optString("page_count", "");
            JSONObject content = jObj.optJSONObject("content");//content
            JSONArray value = content.optJSONArray("value");//获取数据
            JSONObject conf = content.optJSONObject("conf");//conf
            loadMoreView.belong_to_model = conf.optString("belong_to_model", "");
            // main_logger holds the bare identification, not a "floor=" string.
            loadMoreView.main_logger = conf.optString("floor_identification", "");//楼层标识
            loadMoreView.floor_identification = conf.optString("floor_identification", "");//楼层标识
            if (!JSONObject.NULL.equals(value) && value.length() > 0) {
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    JSONObject tempObj = value.optJSONObject(i);
                    if (tempObj != null && !tempObj.equals(JSONObject.NULL)) {
                        // Keeps the page_id and title of the last object element: entries with
                        // page ids "a" and then "b" leave next_page_id as "b".
                        loadMoreView.next_page_id = tempObj.optString("page_id", "");
                        loadMoreView.waterfall_title = tempObj.optString("waterfall_title", "");
                    }
                }
            }
            return loadMoreView;
        }
        else if (componentId.equals("66")) {
            //写入对应实例
            final EntryView.EntryViewImageSkip entryViewImageSkip = new EntryView.EntryViewImageSkip();
            entryViewImageSkip.componentId = componentId;
            entryViewImageSkip.sort = jObj.optString("sort");
            entryViewImageSkip.status = jObj.optString("status");
            entryViewImageSkip.pageId = jObj.optString("page_id");
            entryViewImageSkip.pageName = jObj.optString("page_name");

            //获取实际内容
            JSONObject content = jObj.optJSONObject("content");
            //获取数组值部分
            JSONArray value = content.optJSONArray("value");
            //获取对应实例
            JSONObject tempObj = value.optJSONObject(0);
            // Only the first value element is read, and neither the array nor that element is
            // checked, so an empty or missing value, or a non-object first entry, throws here.
            entryViewImageSkip.imageUrl = tempObj.optString("img_url");
            entryViewImageSkip.linkUrl = tempObj.optString("link_url");
            entryViewImageSkip.showWord = tempObj.optString("show_word");
            return entryViewImageSkip;
        }
        else if (componentId.equals("3") || componentId.equals("64")) {
            EntryView.EntryViewHtml html = new EntryView.EntryViewHtml();
            html.componentId = componentId;
            html.sort = jObj.optString("sort");
            html.status = jObj.optString("status");
            html.pageId = jObj.optString("page_id");
            html.pageName = jObj.optString("page_name");
            // Here "value" is an object, not an array; if it is missing or not an object, the html
            // and baseUrl are left unset.
            JSONObject valueObj = jObj.optJSONObject("content").optJSONObject("value");
            if (valueObj != null) {
                // setString gets the "html" text, and baseUrl gets "domain", defaulting to "".
                html.setString(valueObj.optString("html"));
                html.baseUrl = valueObj.optString("domain", "");
            }
            return html;
        }
        else if (componentId.equals("115") || componentId.equals("165")) {
            //创建对应解析类
            EntryView.EntryViewKillView entryViewKillView = new EntryView.EntryViewKillView();
            entryViewKillView.componentId = componentId;
            entryViewKillView.sort = jObj.optString("sort");
            entryViewKillView.status = jObj.optString("status");
            entryViewKillView.pageName = jObj.optString("page_name");
            entryViewKillView.pageId = jObj.optString("page_id");
            //拿出对应数据
            JSONArray content = jObj.optJSONObject("content").optJSONArray("value");
            if (!JSONObject.NULL.equals(content)) {
                for (int j = 0; j < content.length(); j++) {
                    JSONObject jsonObject = content.optJSONObject(j);
                    if (jsonObject == null || jsonObject.equals(JSONObject.NULL)) {
                        continue;
                    }
                    //对每项进行数据交互
                    EntryView.EntryViewKillView.EntryViewKillViewItem item = new EntryView.EntryViewKillView.EntryViewKillViewItem();
                    item.discount = jsonObject.optString("discount", "");
                    item.sale_price = jsonObject.optString("sale_price", "");
                    item.img_url = jsonObject.optString("img_url", "");
                    item.product_name = jsonObject.optString("product_name", "");
                    item.link_url = jsonObject.optString("link_url", "");
                    item.consume_yb = jsonObject.optString("consume_yb", "");
                    // advance_date is read as a long, with -1 when it is missing or not numeric.
                    item.kill_date = jsonObject.optLong("advance_date", -1);
                    String yb_kill_price = jsonObject.optString("yb_kill_price", "");
                    // A non-empty yb_kill_price replaces the sale_price read above, so sale_price
                    // "59" with yb_kill_price "9.9" leaves "9.9".
                    if (!TextUtils.isEmpty(yb_kill_price)) {
                        item.sale_price = yb_kill_price;
                    }
                    // apply_id defaults to "-1" rather than "" when missing.
                    item.apply_id = jsonObject.optString("apply_id", "-1");
                    entryViewKillView.getItemList().add(item);

                }
            }

            return entryViewKillView;
        }
        else if (componentId.equals("252")
                || componentId.equals("254")
                || componentId.equals("256")
                || componentId.equals("260")
                || componentId.equals("258")
                || componentId.equals("248")
                || componentId.equals("266")
                || componentId.equals("264")
                || componentId.equals("268")
                || componentId.equals("284")
                || componentId.equals("282")
                || componentId.equals("276")
                || componentId.equals("278")
                || componentId.equals("272")
                || componentId.equals("331")
                ) {
            //创建对应的实体类
            EntryView.FashionFloorView floorView = new EntryView.FashionFloorView();
            floorView.componentId = componentId;
            floorView.sort = jObj.optString("sort");
            floorView.status = jObj.optString("status");
            floorView.pageName = jObj.optString("page_name");
            //获取conf
            JSONObject content = jObj.optJSONObject("content");
            JSONArray value = content.optJSONArray("value");
            JSONObject conf = content.optJSONObject("conf");
            // floorIdentification stays null when conf is missing, and buildFloorPosition then
            // writes it as "null", e.g. "floor=null-0".
            String floorIdentification = null;
            if (conf != null) {
                // Here pageCount comes from conf, not from the element header as in most branches.
                floorView.pageCount = conf.optString("page_count", "");//对应的pageCount
                floorView.column_bg_url = conf.optString("column_bg_url", "");//背景图片url
                floorView.column_title = conf.optString("column_title", "");//title
                floorView.column_sub_title = conf.optString("column_sub_title", "");//title
                floorView.belong_to_model = conf.optString("belong_to_model", "");
                floorView.bgcolor = conf.optString("bgcolor", "");//背景色
                floorView.more_img_url = conf.optString("more_img_url", "");//查看更多url
                floorView.more_link_url = conf.optString("more_link_url", "");//查看更多linkUrl
                floorIdentification = conf.optString("floor_identification", "");//楼层标识
                floorView.main_logger = floorIdentification;
                floorView.floor_identification = floorIdentification;
                floorView.style_type = conf.optString("style_type", "");
                floorView.space_line = conf.optString("space_line", "");
                floorView.permanent_title = conf.optString("permanent_title", "");
            }
            // Item positions below use j from 0 through the floor identification, e.g. "floor=F-0"
            // for the first item.
            if (!JSONObject.NULL.equals(value)) {
                for (int j = 0; j < value.length(); j++) {
                    JSONObject jsonObject = value.optJSONObject(j);
                    if (jsonObject == null || jsonObject.equals(JSONObject.NULL)) {
                        continue;
                    }
                    EntryView.FashionFloorView.FashionFloorViewItem item = new EntryView.FashionFloorView.FashionFloorViewItem();
                    item.componentId = componentId;
                    item.img_url = jsonObject.optString("img_url", "");
                    item.link_url = jsonObject.optString("link_url", "");
                    item.shopping_text = jsonObject.optString("shopping_text", "");
                    item.shopping_nums = jsonObject.optString("shopping_nums", "");
                    item.tab_name = jsonObject.optString("tab_name", "");
                    item.tab_bg_color = jsonObject.optString("tab_bg_color", "");
                    // Each item also carries its own page_id and the floor's component id.
                    item.pageId = jsonObject.optString("page_id", "");
                    //打点格式为 floor=楼层标识-位于楼层中的位置
                    item.main_logger = buildFloorPosition(floorIdentification, j);
                    // The floor's titles go only onto the first item. With three items they land
                    // on j = 0, and with one item that item gets both titles and the "more" links.
                    if (j == 0) {
                        item.column_title = floorView.column_title;
                        item.column_sub_title = floorView.column_sub_title;
                    }
                    // The "more" links go only onto the last array position. If that element is
                    // skipped as null, no item gets them.
                    if (j == value.length() - 1) {
                        item.more_img_url = floorView.more_img_url;
                        item.more_link_url = floorView.more_link_url;
                    }
                    item.pageCount = floorView.pageCount;
                    //增加对应字段
                    item.belong_to_model = floorView.belong_to_model;
                    item.text_description = jsonObject.optString("text_description", "");
                    item.recomand_text = jsonObject.optString("recomand_text", "");
                    item.pageCount = floorView.pageCount;
                    floorView.items.add(item);
                }
            }
            return floorView;
        }
        else if (componentId.equals("199")) {
            EntryView.ElementNineImage nineImage = new EntryView.ElementNineImage();
            nineImage.componentId = componentId;
            nineImage.sort = jObj.optString("sort");
            nineImage.status = jObj.optString("status");
            nineImage.pageName = jObj.optString("page_name");
            nineImage.pageCount = jObj.optString("page_count", "");
            //获取content
            JSONObject content = jObj.optJSONObject("content");
            JSONArray value = content.optJSONArray("value");
            if (!JSONObject.NULL.equals(value)) {
                int length = value.length();
                for (int j = 0; j < length; j++) {
                    JSONObject jsonObject = value.optJSONObject(j);
                    if (jsonObject == null || jsonObject.equals(JSONObject.NULL)) {
                        continue;
                    }
                    EntryView.ElementNineImage.NineImageItem item = new EntryView.ElementNineImage.NineImageItem();
                    item.linkUrl = jsonObject.optString("link_url", "");
                    item.imgUrl = jsonObject.optString("img_url", "");
                    item.is_sk = jsonObject.optString("is_sk", "");
                    item.is_begin = jsonObject.optString("is_begin", "");
                    item.section_date = jsonObject.optString("section_date", "");
                    nineImage.elementList.add(item);
                }
            }
            //获取conf项
            JSONObject conf = content.optJSONObject("conf");
            // conf is read only after the items and without a check, so a missing conf throws even
            // after the images were parsed.
            nineImage.floor_title = conf.optString("floor_title", "");
            nineImage.floor_link_url = conf.optString("floor_link_url", "");
            nineImage.model_name = conf.optString("model_name", "");
            return nineImage;
        }
        else if (componentId.equals("201") || componentId.equals("209") || componentId.equals("240")) {
            EntryView.NewProductShanGou shanGou = new EntryView.NewProductShanGou();
            shanGou.componentId = componentId;
            shanGou.sort = jObj.optString("sort");
            shanGou.status = jObj.optString("status");
            shanGou.pageName = jObj.optString("page_name");
            shanGou.pageCount = jObj.optString("page_count", "");
            //子内容
            JSONObject content = jObj.optJSONObject("content");
            //获取value
            JSONObject value = content.optJSONObject("value");
            //获取conf
            JSONObject conf = content.optJSONObject("conf");
            //写入对应的数据
            shanGou.model_name = conf.optString("model_name", "");
            // The title image field is filled from floor_title; the link from floor_link_url.
            shanGou.title_img_ulr = conf.optString("floor_title");
            shanGou.title_link_url = conf.optString("floor_link_url");
            shanGou.floor_identification = conf.optString("floor_identification", "");
            // Only "209" gets log strings, with fixed positions per slot: 0 left, 1 right, 2
            // channel, 3 and 4 the two shops, and 5 onward the products. Both shop strings are
            // built whatever the number of shops.
            if (componentId.equals("209")) {
                shanGou.log_left = buildFloorLog(floorIndex, 0, componentId, shanGou.model_name);
                shanGou.log_right = buildFloorLog(floorIndex, 1, componentId, shanGou.model_name);

                shanGou.log_shop_a = buildFloorLog(floorIndex, 3, componentId, shanGou.model_name);
                shanGou.log_shop_b = buildFloorLog(floorIndex, 4, componentId, shanGou.model_name);

            }
            //获取渠道
            JSONArray channel = value.optJSONArray("channel");
            if (!JSONObject.NULL.equals(channel)) {
                //有渠道数据
                if (channel.length() > 0) {
                    // Only the first channel entry is used, and it is written into shanGou.channel
                    // in place, so that object must already exist.
                    shanGou.channel.image_url = channel.optJSONObject(0).optString("channel_img_url", "");
                    shanGou.channel.link_url = channel.optJSONObject(0).optString("channel_link_url", "");
                    if (componentId.equals("209")) {
                        shanGou.log_channel = buildFloorLog(floorIndex, 2, componentId, shanGou.model_name);
                    }
                }

            }
            // 获取商家,arr方式数据
            JSONArray shopArr = value.optJSONArray("shop");
            // "value" here is an object, and a missing value makes these array reads throw; null
            // shop entries are skipped.
            if (!JSONObject.NULL.equals(shopArr)) {
                //有商家数据
                for (int m = 0; m < shopArr.length(); m++) {
                    JSONObject jsonShop = shopArr.optJSONObject(m);
                    if (jsonShop == null || jsonShop.equals(JSONObject.NULL)) {
                        continue;
                    }
                    EntryView.NewProductShanGou.NewProductShanGouItem shopItem = new EntryView.NewProductShanGou.NewProductShanGouItem();
                    shopItem.link_url = jsonShop.optString("shop_link_url", "");
                    shopItem.image_url = jsonShop.optString("shop_img_url", "");
                    shanGou.shops.add(shopItem);
                }
            }

            //保存商品数据
            JSONArray products = value.optJSONArray("products");
            // Products keep their array order, and null entries are skipped without shifting the
            // log positions of the rest.
            if (!JSONObject.NULL.equals(products)) {
                for (int n = 0; n < products.length(); n++) {
                    JSONObject jsonProduct = products.optJSONObject(n);
                    if (jsonProduct == null || jsonProduct.equals(JSONObject.NULL)) {
                        continue;
                    }
                    EntryView.NewProductShanGou.NewProductShanGouItem proItem = new EntryView.NewProductShanGou.NewProductShanGouItem();
                    proItem.product_id = jsonProduct.optString("product_id", "");
                    proItem.product_name = jsonProduct.optString("product_name", "");
                    proItem.price = jsonProduct.optString("sale_price", "");
                    proItem.original_price = jsonProduct.optString("original_price", "");
                    proItem.show_price_name = jsonProduct.optString("show_price_name", "");
                    proItem.discount = jsonProduct.optString("discount", "");
                    proItem.link_url = jsonProduct.optString("link_url", "");
                    proItem.image_url = jsonProduct.optString("product_img_url", "");
                    if (componentId.equals("209")) {
                        // Product n logs position n + 5, so the first product on floor 2 with
                        // model "m" logs "floor=2-5#comid=209+m". Other ids leave the product
                        // main_logger unset.
                        proItem.main_logger = buildFloorLog(floorIndex, n + 5, componentId, shanGou.model_name);
                    }
                    shanGou.products.add(proItem);
                }
            }
            return shanGou;
        }
        else if (componentId.equals("53")) {
            //创建出相对应的组件
            EntryView.EntryViewBookCommentList entryViewBookCommentList = new EntryView.EntryViewBookCommentList();
            //为组件设置数据
            entryViewBookCommentList.componentId = componentId;
            entryViewBookCommentList.sort = jObj.optString("sort");
            entryViewBookCommentList.status = jObj.optString("status");
            entryViewBookCommentList.pageId = jObj.optString("page_id");
            entryViewBookCommentList.pageName = jObj.optString("page_name");
            //获取数组部分
            JSONArray array = jObj.optJSONObject("content").optJSONArray("value");
            if (!JSONObject.NULL.equals(array)) {

                int size = array.length();
                for (int i = 0; i < size; i++) {
                    //创建一个混合评论实体类
                    EntryView.EntryViewMixComment tempMixComment = new EntryView.EntryViewMixComment();
                    // Elements are not checked here, so a non-object entry throws when its first
                    // field is read.
                    JSONObject object = array.optJSONObject(i);
                    //写入对应数据
                    tempMixComment.productId = object.optString("product_id");
                    tempMixComment.imageUrl = object.optString("img_url");
                    tempMixComment.productName = object.optString("product_name");
                    tempMixComment.productDate = object.optString("date");
                    tempMixComment.productAuthor = object.optString("author");
                    tempMixComment.productTitle = object.optString("title");
                    tempMixComment.pageId = object.optString("page_id");
                    // The element's own "content" key holds the comment text; it is unrelated to
                    // the outer content object.
                    tempMixComment.productContent = object.optString("content");
                    tempMixComment.productScore = object.optString("score");
                    //保存到对应的父节点中
                    entryViewBookCommentList.getCommtentList().add(tempMixComment);
                }
            }
            return entryViewBookCommentList;
        }
        else if (componentId.equals("109")) {
            //实例化
            EntryView.EntryViewGiftListView giftListView = new EntryView.EntryViewGiftListView();
            //写入部品ID
            giftListView.componentId = componentId;
            giftListView.sort = jObj.optString("sort");
            giftListView.status = jObj.optString("status");
            giftListView.pageName = jObj.optString("page_name");
            //获取自定义页数
            giftListView.pageCount = jObj.optString("page_count", "");
            //解析内容body
            JSONObject contentJsonObject = jObj.optJSONObject("content");
            //解析数组部分
            JSONArray arrayValue = contentJsonObject.optJSONArray("value");
            if (!JSONObject.NULL.equals(arrayValue)) {
                for (int i = 0; i < arrayValue.length(); i++) {
                    //遍历时创建部品实体类
                    JSONObject tempJsonObject = arrayValue.optJSONObject(i);
                    if (tempJsonObject != null && !tempJsonObject.equals(JSONObject.NULL)) {
                        EntryView.EntryViewImageSkip itemGiftValue = new EntryView.EntryViewImageSkip();
                        // Each gift item keeps its apply_id as text, with "" when missing.
                        itemGiftValue.applyId = tempJsonObject.optString("apply_id", "");
                        itemGiftValue.linkUrl = tempJsonObject.optString("link_url", "");
                        itemGiftValue.imageUrl = tempJsonObject.optString("img_url", "");
                        //写入对应数组
                        giftListView.getItemList().add(itemGiftValue);
                    }
                }
            }
            return giftListView;
        }
        //不知道如何解析的就返回null
        return null;
    }

    /**
     * Reads a pre-order (settle) reply into a SettleInfo: the amounts that the reply carries under
     * the keys SettleInfo names; a missing key leaves "". onlyShowNewBuy (the shop's test-code flag)
     * changes nothing here.
     */
    public final SettleInfo parsePreOrder(JSONObject json, boolean onlyShowNewBuy) {
        // The SettleInfo is created before the null check, so a null reply still gives a non-null
        // object whose fields keep their initial values.
        SettleInfo info = new SettleInfo();
        if (json == null) {
            return info;
        }
        // Values are kept as text: a JSON number 12.5 becomes "12.5" and 10 becomes "10", while a
        // JSON null becomes "null".
        info.promo_discount_amount = json.optString("promo_discount_amount");
        info.cust_cash_used = json.optString("cust_cash_used");
        info.cust_cash = json.optString("cust_cash");
        info.remain_cash = json.optString("remain_cash");
        info.task_result_count = json.optString("task_result_count");
        info.gift_card_charge = json.optString("gift_card_charge");
        return info;
    }
}
