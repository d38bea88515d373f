/*
 * Loads the component data of one page and parses each component into a FloorSection of typed
 * items, collected in a FloorGroup kept in the shared IndexDataManager. request builds the
 * mix_data query from the page id, the source page, an optional relevance flag, the province, the
 * recop id and any titles stored in the manager. hanler records the cold version id, then builds a
 * FloorNode and a section for each entry of ret. buildSection picks the item class from the
 * component identifier and lets each item parse its own JSON. obtainFloor reuses the group
 * registered under floorId, so repeated requests for one floor fill the same group.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.index.home.ErrorCodeClassifier;
import com.dangdang.buy2.index.home.IndexDataManager;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ArticleItem;
import com.dangdang.buy2.index.model.item.CategoryItem;
import com.dangdang.buy2.index.model.item.CategoryPicItem;
import com.dangdang.buy2.index.model.item.ComponentItem;
import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.buy2.index.model.item.PicLinkItem;
import com.dangdang.buy2.index.model.item.ProductCardItem;
import com.dangdang.buy2.index.model.item.ProductItem2;
import com.dangdang.buy2.index.model.item.ProductTagsItem;
import com.dangdang.buy2.index.model.item.PromoItem;
import com.dangdang.buy2.index.model.item.ShopItem;
import com.dangdang.buy2.index.model.item.SortedImageItem;
import com.dangdang.buy2.index.model.item.SpacerItem;
import com.dangdang.buy2.index.model.item.SubtitleItem;
import com.dangdang.buy2.index.model.item.TagItem;
import com.dangdang.buy2.index.model.item.VideoItem;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MixDataRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The province from LocationPrefs, read once in the constructor. It is sent with the query and
     * embedded in every section's and every item's tracking strings.
     */
    private String address;
    private String coldVersionId;
    private String floorId;
    /**
     * Sent as cust_relevent=1 only when true. When false, nothing is sent for this key.
     */
    private boolean customRelevant = false;
    /**
     * Must be non-null whenever floorId is non-empty, because obtainFloor reads and writes its
     * floorItemsByKey.
     */
    private IndexDataManager dataManager;
    private String pageId;
    private String recopId;
    private String sourcePage;

    public MixDataRequest(Context context, String floorId, String pageId, IndexDataManager dataManager) {
        super(context);
        this.pageId = pageId;
        this.floorId = floorId;
        this.dataManager = dataManager;
        // Captured at construction, so a later province change only takes effect in a new request
        // object.
        this.address = LocationPrefs.getProvinceOrDefault(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect,
                false, 13603, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("action", "mix_data");
            params.put("page_id", this.pageId);
            params.put("sourcePage", this.sourcePage);
            if (this.customRelevant) {
                params.put("cust_relevent", "1");
            }
            if (!TextUtils.isEmpty(this.address)) {
                // Encoded with the platform default charset through the one-argument
                // URLEncoder.encode.
                params.put("address", URLEncoder.encode(this.address));
            }
            if (!TextUtils.isEmpty(this.recopId)) {
                params.put("recopid", this.recopId);
            }
            if (!(this.dataManager == null || this.dataManager.titlesByKey == null)) {
                // Merged last, so manager titles override any earlier key of the same name.
                params.putAll(this.dataManager.titlesByKey);
            }
        }
    }

    @Override
    public final void hanler(JSONObject response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 13604, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(response);
            JSONObject conf = response.optJSONObject("conf");
            if (!isNullJSONObject(conf)) {
                // Only the top-level conf is read here. Each component's own conf is parsed
                // separately in buildSection.
                this.coldVersionId = conf.optString("cold_version_id");
            }
            JSONArray ret = response.optJSONArray("ret");
            if (!isNullJSONArray(ret)) {
                // The group is fetched only when ret exists, so a reply without ret neither
                // creates nor registers one.
                FloorGroup group = obtainFloor();
                for (int j = 0; j < ret.length(); j++) {
                    JSONObject component = ret.optJSONObject(j);
                    if (!isNullJSONObject(component)) {
                        String identifier = component.optString("component_identification");
                        FloorNode node = new FloorNode();
                        node.code = identifier;
                        node.imageUrl = this.pageId;
                        // Overwritten on every pass, so group.floor ends up as the node of the
                        // last non-null component.
                        group.floor = node;
                        JSONObject con = component.optJSONObject("content");
                        if (!isNullJSONObject(con)) {
                            FloorSection section = buildSection(node, con);
                            if (section != null) {
                                // The key joins the identifier and the index: app_banner1 at
                                // position 0 becomes "app_banner10". The same component appearing
                                // twice therefore keeps both sections. A later reply that reuses
                                // this group replaces sections with equal keys.
                                group.sections.put(identifier + j, section);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a section whose header comes from FloorInfo.parse of the content's conf and whose
     * items come from the value array. On the unpatched path it returns a section even when value
     * is empty or the component type is unknown, in which case the item list is empty.
     */
    private FloorSection buildSection(FloorNode node, JSONObject obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{node, obj}, this, patchRedirect, false, 13605, new Class[]{FloorNode.class, JSONObject.class}, FloorSection.class);
        if (proxyResult.isSupported) {
            return (FloorSection) proxyResult.result;
        }
        JSONArray products = obj.optJSONArray("value");
        FloorInfo conf = FloorInfo.parse(obj.optJSONObject("conf"));
        conf.extraKey = this.address;
        // With floor id F1 and province P, extraUrl becomes floor=F1-0#address=P.
        conf.extraUrl = "floor=" + conf.floorIdentification + "-0#address=" + this.address;
        FloorSection section = new FloorSection();
        section.header = conf;
        section.node = node;
        section.items = new ArrayList();
        String code = node.code;
        // The NULL comparison treats a missing value array the same as an empty one.
        if (!JSONObject.NULL.equals(products) && products.length() > 0) {
            for (int i = 0; i < products.length(); i++) {
                JSONObject p = products.optJSONObject(i);
                if (!isNullJSONObject(p)) {
                    FloorItem floorItem;
                    // A patch registered on ErrorCodeClassifier's redirect, called as a static
                    // method, can choose the item here instead of the switch below.
                    PatchProxyResult itemResult = PatchProxy.proxy(new Object[]{code}, null, ErrorCodeClassifier.patchRedirect, true, 13530, new Class[]{String.class}, FloorItem.class);
                    if (itemResult.isSupported) {
                        floorItem = (FloorItem) itemResult.result;
                    } else if (TextUtils.isEmpty(code)) {
                        floorItem = null;
                    } else {
                        // Picks the item model for the component type
                        switch (code) {
                            case "app_customtxt_navigation":
                            case "app_custompic_navigation1":
                            case "app_custompic_navigation2":
                                floorItem = new ComponentItem();
                                break;
                            case "app_banner1":
                            case "app_banner2":
                            case "app_slide1":
                            case "app_slide2":
                            case "app_icon_r5":
                            case "app_icon_r5_cms":
                            case "app_brand_wall":
                                floorItem = new ImageItem();
                                break;
                            case "app_square_r2":
                            case "app_square_r3":
                            case "app_square_r4":
                            case "app_square_b1s2":
                            case "app_square_r3c3":
                                floorItem = new ComponentItem();
                                break;
                            case "app_small_horn":
                                floorItem = new PromoItem();
                                break;
                            case "app_second_kill":
                                floorItem = new ProductCardItem();
                                break;
                            case "app_title_line":
                                floorItem = new SubtitleItem();
                                break;
                            case "app_guess_like2":
                                floorItem = new CategoryPicItem();
                                break;
                            case "book_second_kill":
                                floorItem = new ShopItem();
                                break;
                            case "product_floor":
                            case "app_reco_3rp":
                            case "app_products_floor":
                                floorItem = new ProductTagsItem();
                                break;
                            case "san_he_yi":
                                floorItem = new SpacerItem();
                                break;
                            case "app_clarity_banner":
                                floorItem = new PicLinkItem();
                                break;
                            case "app_new_today":
                                floorItem = new SortedImageItem();
                                break;
                            case "app_bottom_icon":
                                floorItem = new ArticleItem();
                                break;
                            case "app_guan_keyword_search":
                                floorItem = new ProductItem2();
                                break;
                            case "app_newarrival":
                                floorItem = new VideoItem();
                                break;
                            case "app_pictext_content":
                                floorItem = new ArticleItem();
                                break;
                            case "phone_video":
                                floorItem = new TagItem();
                                break;
                            case "categoty_list_common":
                                floorItem = new CategoryItem();
                                break;
                            // Unknown identifiers also yield null, and their entries are dropped
                            // rather than failing the parse.
                            default:
                                floorItem = null;
                                break;
                        }
                    }
                    FloorItem item = floorItem;
                    if (item != null) {
                        // The tracking fields are filled before parseFromJson is called on the
                        // item.
                        item.sectionLink = conf.floorIdentification;
                        item.sectionLinkUrl = this.address;
                        // Positions are one-based. The third product in floor F1 gets floor=F1-3,
                        // which after the prefix below reads address=P#floor=F1-3.
                        item.sectionTitle = "floor=" + conf.floorIdentification + "-" + (i + 1);
                        if (!TextUtils.isEmpty(item.ddSrc)) {
                            StringBuilder append = new StringBuilder().append(item.sectionTitle).append("-");
                            String str = item.ddSrc;
                            item.sectionTitle = append.append(str).toString();
                        }
                        item.sectionTitle = "address=" + this.address + "#" + item.sectionTitle;
                        item.parseFromJson(p);
                        section.items.add(item);
                    }
                }
            }
        }
        return section;
    }

    /**
     * Returns the group stored under floorId, creating and registering one when none exists. With
     * an empty floorId, a fresh unregistered group is returned on every call, and hanler does not
     * expose it afterwards.
     */
    private FloorGroup obtainFloor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13606, new Class[0], FloorGroup.class);
        if (proxyResult.isSupported) {
            return (FloorGroup) proxyResult.result;
        }
        FloorGroup result = null;
        if (!TextUtils.isEmpty(this.floorId)) {
            result = this.dataManager.floorItemsByKey.get(this.floorId);
        }
        if (result == null) {
            result = new FloorGroup();
            if (!TextUtils.isEmpty(this.floorId)) {
                this.dataManager.floorItemsByKey.put(this.floorId, result);
            }
        }
        return result;
    }

    /**
     * An empty string if the reply's conf lacked cold_version_id, and null if the reply had no
     * conf at all.
     */
    public final String getColdVersionId() {
        return this.coldVersionId;
    }

    public final void setCustomRelevant(boolean customRelevant) {
        this.customRelevant = customRelevant;
    }

    public final void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public final void setRecopId(String recopId) {
        this.recopId = recopId;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mixservice/gateway/mix_data?";
    }
}
