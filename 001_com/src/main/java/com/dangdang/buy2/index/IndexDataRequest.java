/*
 * Builds a list-cms request for one or more page ids and turns the JSON reply into floor models.
 * request() fills the query map from the version, the extra parameters, the FloorCache label map,
 * the joined page ids and a province from LocationPrefs, then passes it on to ApiRequest. hanler()
 * takes one of two paths. With zero or one page id it reads the first element of the "ret" array
 * and builds a CategoryFloor, a TabFloor or one FloorSection. With several ids it reads "ret" as
 * an object keyed by page id. Sections go into a FloorGroup that getCachedResult shares through
 * the FloorCache under cacheKey, and parseFloor puts the address set by request() into every
 * tracking string.
 */
package com.dangdang.buy2.index;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.index.home.ErrorCodeClassifier;
import com.dangdang.buy2.index.home.FloorCache;
import com.dangdang.buy2.index.model.CategoryFloor;
import com.dangdang.buy2.index.model.FloorBase;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.FloorTab;
import com.dangdang.buy2.index.model.TabFloor;
import com.dangdang.buy2.index.model.TabInfo;
import com.dangdang.buy2.index.model.item.ComponentItem;
import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.buy2.index.model.item.ProductCardItem;
import com.dangdang.buy2.index.model.item.PromoItem;
import com.dangdang.buy2.index.model.item.SpacerItem;
import com.dangdang.buy2.index.model.item.SubtitleItem;
import com.dangdang.buy2.index.model.item.TagItem;
import com.dangdang.core.log.DebugLog;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页楼层请求
 */
public final class IndexDataRequest extends ApiRequest {
    /**
     * Patch redirect checked at the start of each patched method; when it handles a call, that
     * method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String[] pageIds;// 请求的楼层
    public FloorBase result;// 请求结果
    String address;// 地址
    /**
     * Sent as the "v" parameter only when non-empty; only the navigation constructor sets it.
     */
    private String version;
    /**
     * Copied into the query as is, skipping null keys; label-map entries are put later, so a
     * shared key ends up with the label value.
     */
    private ArrayMap<String, String> extraParams = null;
    /**
     * True only for the navigation constructor, and it is what makes getGatewayUrl return the
     * navigation path.
     */
    private boolean hasExtraParams = false;
    /**
     * Source of label parameters, of the floorMap that category tabs are written to, and of
     * requestStates, which holds the shared FloorGroups; the navigation constructor leaves it
     * null.
     */
    private FloorCache filter;
    /**
     * Key into filter.requestStates; when empty, getCachedResult hands out a fresh group that
     * nothing else sees.
     */
    private String cacheKey;

	/**
	 * constructor
	 * @param context 上下文
	 * @param map 过滤器
	 * @param key 缓存结果用的键
	 * @param ids 请求的楼层
	 */
	public IndexDataRequest(Context context, FloorCache map, String key, String... ids) {
		super(context);
		this.pageIds = ids;
		this.filter = map;
		cacheKey = key;
	}

	/**
	 * constructor
	 */
	public IndexDataRequest(Context context, FloorCache filter, String... pageIds) {
		super(context);
		this.pageIds = pageIds;
		this.filter = filter;
	}

	/**
	 * Navigation variant: it sets no FloorCache and no cache key, and it turns on the gateway
	 * path.
	 */
	public IndexDataRequest(Context context, String str, ArrayMap<String, String> extraParamMap, String... pageIds) {
        super(context);
        this.pageIds = pageIds;
        this.version = str;
        this.extraParams = extraParamMap;
        this.hasExtraParams = true;
    }

    @Override public final void request(Map<String, String> map) {
		// When a patch handles the call, no parameters are added and super.request is never
		// reached.
		if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 13141, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// The fixed action, controller and referrer entries go in first, so an extra or label
		// entry with the same key replaces them.
		map.put("a", "list-cms");
		map.put("c", "cms");
		map.put("refer", "index");
		if (!TextUtils.isEmpty(version)) {
			map.put("v", version);
		}
		if (!(this.extraParams == null || this.extraParams.isEmpty())) {
			Set<String> extraParamKeys = this.extraParams.keySet();
			if (!(extraParamKeys == null || extraParamKeys.isEmpty())) {
				for (String str : extraParamKeys) {
					if (str != null) {
						map.put(str, this.extraParams.get(str));
					}
				}
			}
		}
		if (!(this.filter == null || this.filter.labelMap == null || this.filter.labelMap.isEmpty())) {
			Set<String> labelMapKeys = this.filter.labelMap.keySet();
			if (!(labelMapKeys == null || labelMapKeys.isEmpty())) {
				for (String str : labelMapKeys) {
					if (str != null) {
						map.put(str, this.filter.labelMap.get(str));
					}
				}
			}
		}
		// Page ids are joined with commas and empty ones are skipped: for p1, an empty id and p2
		// the loop builds "p1,p2," and the trailing comma is then removed. If every id is empty,
		// pageid is still sent as an empty string.
		if (!(this.pageIds == null || this.pageIds.length <= 0)) {
			StringBuilder stringBuilder = new StringBuilder();
			for (String str : this.pageIds) {
				if (!TextUtils.isEmpty(str)) {
					stringBuilder.append(str);
					stringBuilder.append(",");
				}
			}
			if (stringBuilder.length() > 0) {
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
			}
			map.put("pageid", stringBuilder.toString());
		}
		map.put("img_size", "h");
		// The province comes from the raw stored value, then from the located one, and falls back
		// to a fixed default city when that is empty or the literal text null.
		LocationPrefs locationPrefs = new LocationPrefs(this.mContext);
		this.address = locationPrefs.getRawProvince();
		if (TextUtils.isEmpty(this.address)) {
			this.address = locationPrefs.getLocationProvinceOrEmpty();
			if (TextUtils.isEmpty(this.address) || "null".equals(this.address)) {
				this.address = "北京";
			}
		}
		// The one-argument URLEncoder.encode encodes with the platform default charset.
		if (!TextUtils.isEmpty(this.address)) {
			map.put("address", URLEncoder.encode(this.address));
		}
		super.request(map);
	}

	@Override public final void hanler(JSONObject result) {
		if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 13142, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		DebugLog.debug("response=" + result);
		// JSONObject.NULL.equals is true for a null reference as well as for the NULL sentinel, so
		// a missing reply is skipped here and in the later checks.
		if (!JSONObject.NULL.equals(result)) {
			try {
				FloorSection sec;
				FloorNode node;
				JSONObject context;
				// Single-page path: here "ret" is read as an array and only its first element is
				// used.
				if (this.pageIds == null || this.pageIds.length <= 1) {
					JSONArray content = result.optJSONArray("ret");
					if (!(JSONObject.NULL.equals(content) || content.length() <= 0)) {
						JSONObject object = content.getJSONObject(0);
						String code = object.optString("component_id");
						String id = object.optString("component_identification");
						String pageId = object.optString("page_id");
						context = object.optJSONObject("content");
						if (!JSONObject.NULL.equals(context)) {
							JSONArray value = context.optJSONArray("value");
							FloorInfo conf = FloorInfo.parse(context.optJSONObject("conf"));
							// Case 1 builds a category floor and always returns, even when value
							// is empty. Class 0 and every other class fall through to the checks
							// below.
							switch (ErrorCodeClassifier.classify(code)) {
								case 0:
									break;
								case 1:
									if (!(JSONObject.NULL.equals(value) || value.length() <= 0)) {
										CategoryFloor floor = new CategoryFloor();
										floor.tabs = new ArrayList();
										// Each inner array becomes a FloorTab named by its index,
										// and each of its nodes keeps page_id in imageUrl,
										// component_id in code and its position in level. For
										// [[a,b],[c]] this gives tabs 0 and 1, with levels 0,1 and
										// 0.
										for (int i = 0; i < value.length(); i++) {
											JSONArray tabArray = value.getJSONArray(i);
											if (!JSONObject.NULL.equals(tabArray)) {
												int tabLength = tabArray.length();
												FloorTab tab = new FloorTab();
												tab.children = new ArrayList(tabLength);
												tab.tabName = String.valueOf(i);
												for (int j = 0; j < tabLength; j++) {
													node = new FloorNode();
													node.name = String.valueOf(i);
													node.level = j;
													JSONObject tabObject = tabArray.getJSONObject(j);
													node.imageUrl = tabObject.optString("page_id");
													node.code = tabObject.optString("component_id");
													tab.children.add(node);
												}
												// The tab is also stored in the shared floorMap
												// under its index string, which replaces any earlier
												// tab with that index.
												this.filter.floorMap.put(String.valueOf(i), tab);
												floor.tabs.add(tab);
											}
										}
										this.result = floor;
										return;
									}
									return;
								default:
									break;
							}
							// Class 0 skips this test and goes straight to tab parsing. Any other
							// class (1 has already returned) asks whether the identification marks
							// the top navigation.
							if (ErrorCodeClassifier.classify(code) != 0) {
								// 顶部导航按标签解析，其余按普通楼层解析
								PatchProxyResult navigationResult = PatchProxy.proxy(new Object[]{id}, null, ErrorCodeClassifier.patchRedirect, true, 13529, new Class[]{String.class}, Integer.TYPE);
								// Without a patch, navigationType is 0 only for the top-navigation
								// identification and -1 otherwise.
								int navigationType = navigationResult.isSupported ? ((Integer) navigationResult.result).intValue() : "index_top_navigation".equals(id) ? 0 : -1;
								// Anything but top navigation is parsed as an ordinary floor and
								// stored in the shared group under its page id. The result field
								// is left untouched on this path.
								if (navigationType != 0) {
									FloorGroup cachedResult = getCachedResult();
									FloorNode floorNode = new FloorNode();
									floorNode.code = code;
									floorNode.imageUrl = pageId;
									sec = parseFloor(floorNode, context);
									if (sec != null) {
										cachedResult.sections.put(pageId, sec);
										return;
									}
									return;
								}
							}
							// Top navigation and class-0 replies become a TabFloor with one
							// TabInfo per non-null object. When conf parsed to a non-null value,
							// its style is copied onto every tab.
							if (!(JSONObject.NULL.equals(value) || value.length() <= 0)) {
								TabFloor tabFloor = new TabFloor();
								tabFloor.tabs = new ArrayList();
								for (int i = 0; i < value.length(); i++) {
									JSONObject tabObject = value.getJSONObject(i);
									if (!JSONObject.NULL.equals(tabObject)) {
										TabInfo tabInfo = TabInfo.parse(tabObject);
										if (conf != null) {
											tabInfo.style = conf.style;
										}
										tabFloor.tabs.add(tabInfo);
									}
								}
								this.result = tabFloor;
								return;
							}
							return;
						}
						return;
					}
					return;
				}
				// Multi-page path: "ret" is an object keyed by each requested page id, and each
				// page with a non-empty array contributes its first element.
				JSONObject ret = result.optJSONObject("ret");
				FloorGroup cachedResult2 = getCachedResult();
				for (String imageUrl : this.pageIds) {
					JSONArray pageIdArray = ret.optJSONArray(imageUrl);
					if (!(JSONObject.NULL.equals(pageIdArray) || pageIdArray.length() <= 0)) {
						JSONObject pageObject = pageIdArray.getJSONObject(0);
						String component_id = pageObject.optString("component_id");
						node = new FloorNode();
						node.code = component_id;
						node.imageUrl = imageUrl;
						// This field is overwritten for every page that has data, so after the
						// loop it holds the node of the last such page id, whether or not its
						// section parsed.
						cachedResult2.floor = node;
						context = pageObject.optJSONObject("content");
						if (!JSONObject.NULL.equals(context)) {
							FloorSection floor2 = parseFloor(node, context);
							if (floor2 != null) {
								cachedResult2.sections.put(imageUrl, floor2);
							}
						}
					}
				}
			} catch (Exception e) {
				// A JSON or runtime failure is only printed. Sections stored in the shared group
				// before the failure stay there.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取缓存的结果
	 */
	private FloorGroup getCachedResult() {
		// When a patch handles the call, the patch's group is returned and the cache is left
		// untouched.
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13143, new Class[0], FloorGroup.class);
		if (patchResult.isSupported) {
			return (FloorGroup) patchResult.result;
		}
		FloorGroup group;
		// With a non-empty key the group is looked up in filter.requestStates, then created and
		// stored there on first use, so requests that share a key add sections to one group. With
		// an empty key a new, unshared group is returned on each call.
		if (TextUtils.isEmpty(this.cacheKey)) {
			group = null;
		} else {
			group = this.filter.requestStates.get(this.cacheKey);
		}
		if (group == null) {
			group = new FloorGroup();
			if (!TextUtils.isEmpty(this.cacheKey)) {
				this.filter.requestStates.put(this.cacheKey, group);
			}
		}
		return group;
	}

	/**
	 * 解析楼层
	 * @throws JSONException
	 */
	private FloorSection parseFloor(FloorNode node, JSONObject floor) throws JSONException {
		String code;
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{node, floor}, this, changeQuickRedirect, false, 13144, new Class[]{FloorNode.class, JSONObject.class}, FloorSection.class);
		if (patchResult.isSupported) {
			return (FloorSection) patchResult.result;
		}
		JSONArray value = floor.optJSONArray("value");
		FloorInfo header = FloorInfo.parse(floor.optJSONObject("conf"));
		header.extraKey = this.address;
		// Header tracking string: identification F3 with address A gives floor=F3-0#address=A.
		header.extraUrl = "floor=" + header.floorIdentification + "-0" + "#address=" + this.address;
		FloorSection section = new FloorSection();
		section.header = header;
		section.node = node;
		section.items = new ArrayList();
		// Every entry passes the same component code to the item choice below, so one item class
		// is built for the whole floor unless a patch returns something else.
		code = node.code;
		if (!(JSONObject.NULL.equals(value) || value.length() <= 0)) {
			for (int i = 0; i < value.length(); i++) {
				JSONObject tabObject = value.getJSONObject(i);
				if (!JSONObject.NULL.equals(tabObject)) {
					String code2 = code;
					FloorItem item;
					// 按组件编号创建楼层条目
					PatchProxyResult itemResult = PatchProxy.proxy(new Object[]{code2}, null, ErrorCodeClassifier.patchRedirect, true, 13528, new Class[]{String.class}, FloorItem.class);
					if (itemResult.isSupported) {
						item = (FloorItem) itemResult.result;
					} else if ("505".equals(code2) || "506".equals(code2) || "507".equals(code2)) {
						item = new TagItem();
					} else if ("510".equals(code2) || "511".equals(code2) || "512".equals(code2) || "513".equals(code2)) {
						item = new ImageItem();
					} else if ("514".equals(code2) || "515".equals(code2) || "516".equals(code2) || "517".equals(code2)) {
						item = new ComponentItem();
					} else if ("509".equals(code2) || "521".equals(code2)) {
						item = new PromoItem();
					} else if ("518".equals(code2)) {
						item = new ProductCardItem();
					} else if ("504".equals(code2) || "522".equals(code2)) {
						item = new SubtitleItem();
					} else if ("508".equals(code2)) {
						item = new ImageItem();
					} else if ("519".equals(code2)) {
						item = new SpacerItem();
					} else if ("535".equals(code2)) {
						item = new ImageItem();
					} else {
						item = null;
					}
					if (item != null) {
						item.parseFromJson(tabObject);
						// Item tracking uses the 1-based position: the third entry of floor F3
						// with ddSrc S and address A becomes floor=F3-3-S#address=A. Without ddSrc
						// the -S part is left out.
						item.sectionTitle = "floor=" + header.floorIdentification + "-" + (i + 1);
						if (!TextUtils.isEmpty(item.ddSrc)) {
							FloorItem floorItem = item;
							floorItem.sectionTitle = floorItem.sectionTitle + "-" + item.ddSrc;
						}
						FloorItem floorItem2 = item;
						floorItem2.sectionTitle = floorItem2.sectionTitle + "#address=" + this.address;
						section.items.add(item);
					}
				}
			}
		}
		// Unless a patch returns otherwise, a section is returned here even when value is missing
		// or empty, so callers' null checks only matter for patched results.
		return section;
	}

	@Override public final String getGatewayUrl(Map<String, String> headers) {
		// Requests built by the navigation constructor get the navigation gateway path; all others
		// get an empty string.
		if (this.hasExtraParams) {
			return "/mixservice/gateway/navgiation_data?";
		}
		return "";
	}
}
