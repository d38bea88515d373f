/*
 * Builds the request parameters for a second-level category page and turns the JSON reply into
 * models stored on the passed CategoryFirstLevelInfo. request adds fixed query keys plus the page
 * id and title before handing off to ApiRequest; hanler then parses the data object into banner,
 * mini-banner and pile lists, filling both a nested pileList and a flat pileListNew. When the
 * category title equals a fixed literal, hanler also merges the sub-categories already in
 * category.group with up to 15 rows read from CommonCategoryDao, and rebuilds category.group as
 * rows of at most three. The category object is changed in place and shared with the caller.
 * setRefreshing must be called before hanler to get the sectioned layout.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.database.CommonCategoryDao;
import com.dangdang.database.CommonCategoryDbHelper;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.model.CategorySecondLevelInfo;
import com.dangdang.model.ConciseCategoryMiniBanner;
import com.dangdang.model.ConciseGroup;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :二级分类
 */
public final class CategoryPageRequest extends ApiRequest {
	/**
	 * Static hook read by PatchProxy at the top of each method; when a patch handles a call, the
	 * method body is skipped.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private CategoryFirstLevelInfo category;
	private String source;
	/**
	 * Copied from category.title at construction and set as mainTitle on every pile and
	 * sub-category built in hanler.
	 */
	private String title;
	public int index;
	/**
	 * Chooses the layout hanler builds for the common-category page: true gives headed sections
	 * with divider rows, false gives plain rows. Nothing in this class sets it back to false.
	 */
	private boolean refreshing = false;

	public CategoryPageRequest(Context context, CategoryFirstLevelInfo category,
							   int index, String source) {
		super(context);
		this.category = category;
		this.index = index;
		this.source = source;
		// category must be non-null, since its title is read here.
		title = category.title;
	}

	/**
	 * Only has an effect if called before hanler processes the reply.
	 */
	public final void setRefreshing() {
		refreshing = true;
	}

	@Override
	public final void request(Map<String, String> params) {

		// If a patch takes the call, no parameters are added and super.request is not reached.
		if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32909, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// Fixed routing keys plus the source and page id; these overwrite any entries with the
		// same names already in params.
		params.put("c", "search");
		params.put("a", "list-info");
		params.put("from", source);
		params.put("page_id", category.page_id);

		// The title is sent only when non-empty, encoded with the single-argument
		// URLEncoder.encode, which uses the platform default charset.
		if (!TextUtils.isEmpty(category.title)) {

			params.put("title", URLEncoder.encode(category.title));
		}

		super.request(params);
	}
	
	@Override
	public final void hanler(JSONObject result) {

		if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32910, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {

			return;
		}

		// Base handling runs first; the parsing below only reads result and writes into category.
		super.hanler(result);

		JSONObject dataObj = result.optJSONObject("data");
		// JSONObject.NULL.equals also returns true for a Java null, so a missing or non-object
		// data key ends parsing with category untouched. The same test is used for the optional
		// keys below.
		if (JSONObject.NULL.equals(dataObj)) {
			return;
		}

		//图片轮播代码
		JSONArray banner = dataObj.optJSONArray("banner");
		// category.banner is replaced only when the array has entries; otherwise any earlier list
		// is kept and still drives the banner pile below.
		if (banner != null && banner.length() > 0) {
			category.banner = new ArrayList<CategoryFirstLevelInfo.Banner>();

			for (int i = 0; i < banner.length(); i++) {
				JSONObject item = banner.optJSONObject(i);
				CategoryFirstLevelInfo.Banner banner_item = new CategoryFirstLevelInfo.Banner();
				banner_item.bannerImageUrl = item.optString("img");
				banner_item.bannerLinkUrl = item.optString("link");
				category.banner.add(banner_item);
			}
		}

		//插卡代码
		JSONObject mini_banner = dataObj.optJSONObject("mini_banner");
		if (!JSONObject.NULL.equals(mini_banner)) {
			// pits_num is stored even if content is absent; a missing key gives 0.
			category.pits_num = mini_banner.optInt("pits_num");
			JSONArray mini_banner_content = mini_banner.optJSONArray("content");
			if (!JSONObject.NULL.equals(mini_banner_content)) {
				int length = mini_banner_content.length();
				// Replaced whenever content is present, even if it is empty, in which case no
				// mini-banner pile is added below.
				category.miniBanners = new ArrayList<ConciseCategoryMiniBanner>();

				for (int i = 0; i < length; i++) {
					JSONObject conStr = mini_banner_content.optJSONObject(i);
					if (!JSONObject.NULL.equals(conStr)) {

						ConciseCategoryMiniBanner cminiBanner = new ConciseCategoryMiniBanner();
						cminiBanner.item_type = conStr.optInt("item_type");
						cminiBanner.promo_title = conStr.optString("promo_title");
						cminiBanner.promo_text = conStr.optString("promo_text");
						cminiBanner.img_url = conStr.optString("img_url");
						cminiBanner.link_url = conStr.optString("link_url");
						// Every mini banner carries the page-level heart_request_id, not a
						// per-item value.
						cminiBanner.request_id = dataObj.optString("heart_request_id");
						category.miniBanners.add(cminiBanner);
					}
				}
			}
		}
		// Both lists are rebuilt from scratch on each reply. pileList gets one entry per pile with
		// its groups nested, while pileListNew holds the same data flattened into title rows and
		// group rows.
		category.pileList = new ArrayList<CategoryFirstLevelInfo.Pile>();
		category.pileListNew = new ArrayList<CategoryFirstLevelInfo.Pile>();//全部加到一个集合里面，回来后直接去集合就好。
		// Set when either carousel pile is added, and copied onto every type 1 and type 4 pile
		// below.
		boolean hasBanner = false;
		if (category.banner != null && category.banner.size() > 0) {
			CategoryFirstLevelInfo.Pile pile = new CategoryFirstLevelInfo.Pile();
			pile.banner = category.banner;

			// Type codes used in these lists: 2 banner, 3 mini banner, 1 pile title row, 4 group
			// row.
			pile.type = 2;
			pile.mainTitle = title;
			hasBanner = true;
			category.pileList.add(pile);
			category.pileListNew.add(pile);
		}

		if (category.miniBanners != null && category.miniBanners.size() > 0) {
			CategoryFirstLevelInfo.Pile pile = new CategoryFirstLevelInfo.Pile();

			pile.type = 3;
			pile.mainTitle = title;
			pile.pits_num = category.pits_num;
			pile.miniBanners = category.miniBanners;
			category.pileList.add(pile);
			category.pileListNew.add(pile);
			hasBanner = true;
		}
		//开始取分组信息
		String heart_request_id = dataObj.optString("heart_request_id");

		JSONArray pile = null;

		// The whole pile section, including the common-category rebuild further down, runs only
		// when the reply has a pile array.
		if (null != (pile = dataObj.optJSONArray("pile")) && !JSONObject.NULL.equals(pile)) {
			int length = pile.length();
			for (int i = 0; i < length; i++) {
				try {
					// getJSONObject throws for an entry that is not an object, and the catch below
					// then skips the rest of this pile. Type 4 rows already added to pileListNew
					// for it remain, and the pile itself is not added to pileList.
					JSONObject obj = pile.getJSONObject(i);
					if (obj == null) {
						continue;
					}
					CategoryFirstLevelInfo.Pile pileItem = new CategoryFirstLevelInfo.Pile();
					// floor is the index in the reply array, so skipped entries still count; e.g.
					// if entry 1 fails, the next pile has floor 2.
					pileItem.floor = i;
					pileItem.mainTitle = title;
					pileItem.pile_name = obj.optString("pile_name");
					pileItem.content = pileItem.pile_name;
					pileItem.pile_link_url = obj.optString("pile_link_url");
					pileItem.request_id = heart_request_id;

					// A title row is added only for a non-empty name other than "-1"; the pile
					// still goes into pileList either way.
					if (!TextUtils.isEmpty(pileItem.pile_name) && !pileItem.pile_name.equals("-1")) {
						pileItem.type = 1;
						pileItem.hasBanner = hasBanner;
						category.pileListNew.add(pileItem);
					}

					JSONArray group = obj.optJSONArray("group");
					// A missing group array leaves groups null on this pile.
					if (JSONObject.NULL.equals(group)) {
						category.pileList.add(pileItem);
						continue;
					}

					int length_group = group.length();
					pileItem.groups = new ArrayList<ConciseGroup>();
					for (int j = 0; j < length_group; j++) {
						JSONObject item = group.getJSONObject(j);
						if (item == null) {
							continue;
						}

						// Each group is built twice: as a standalone type 4 pile for pileListNew
						// and as a ConciseGroup nested in pileItem.groups. Both share the same
						// sub-category objects below.
						CategoryFirstLevelInfo.Pile pileItem_new = new CategoryFirstLevelInfo.Pile();
						pileItem_new.type = 4;
						pileItem_new.mainTitle = title;
						pileItem_new.group = new ConciseGroup();
						pileItem_new.group.group_name = item.optString("group_name");
						pileItem_new.group.group_link_url = item.optString("group_link_url");
						pileItem_new.group.more = item.optString("more");
						pileItem_new.group.more_link_url = item.optString("more_link_url");
						pileItem_new.floor = pileItem.floor;
						pileItem_new.group.floor = j;
						pileItem_new.group.request_id = heart_request_id;

						// The first group's name becomes the pile's floorname, even when that
						// group has no detail.
						if (j == 0) {
							pileItem.floorname = item.optString("group_name");
						}

						ConciseGroup group_item = new ConciseGroup();
						group_item.group_name = item.optString("group_name");
						group_item.group_link_url = item.optString("group_link_url");
						group_item.more = item.optString("more");
						group_item.floor = j;
						group_item.more_link_url = item.optString("more_link_url");
						// Only values 1 to 4 are kept; anything else, including a missing key (0),
						// becomes -1.
						int style_type = item.optInt("style_type");
						switch (style_type) {
							case 1:
								style_type = 1;
								break;
							case 2:
								style_type = 2;
								break;
							case 3:
								style_type = 3;
								break;
							case 4:
								style_type = 4;
								break;
							default:
								style_type = -1;
								break;
						}

						group_item.style_type = style_type;
						pileItem_new.group.style_type = style_type;

						JSONArray detail = item.optJSONArray("detail");
						// Without detail the group is still listed, with sub_category left null.
						if (JSONObject.NULL.equals(detail)) {
							pileItem.groups.add(group_item);
							pileItem_new.hasBanner = hasBanner;
							category.pileListNew.add(pileItem_new);
							continue;
						}

						int length_detail = detail.length();
						group_item.sub_category = new ArrayList<ConciseGroupSubCategory>();
						pileItem_new.group.sub_category = new ArrayList<ConciseGroupSubCategory>();

						for (int k = 0; k < length_detail; k++) {
							JSONObject item_detail = detail.getJSONObject(k);
							if (item_detail == null) {
								continue;
							}

							ConciseGroupSubCategory sub_category = new ConciseGroupSubCategory();
							sub_category.title = item_detail.optString("title");
							sub_category.link = item_detail.optString("link_url");
							sub_category.icon_path = item_detail.optString("icon");
							sub_category.hot = item_detail.optString("hot");
							sub_category.style_type = style_type;
							sub_category.floor = pileItem.floor;
							sub_category.request_id = heart_request_id;
							sub_category.mainTitle = title;
							// parentIndex and parentName tie the item back to its group; e.g. a
							// detail under the third group gets parentIndex 2.
							sub_category.parentIndex = group_item.floor;
							sub_category.parentName = group_item.group_name;

							group_item.sub_category.add(sub_category);
							pileItem_new.group.sub_category.add(sub_category);
						}

						pileItem.groups.add(group_item);
						pileItem_new.hasBanner = hasBanner;
						category.pileListNew.add(pileItem_new);
					}

					category.pileList.add(pileItem);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}


			//判断一级分类类型  若是常用分类
			if (category.title.equals("常用分类")) {
				// The sub-categories collected here come from the current group list, which is
				// cleared and rebuilt below. Only real groups (type 1) with items count; they are
				// split by style 1 or 2, and other styles are dropped.
				List<CategorySecondLevelInfo> temList = new ArrayList<CategorySecondLevelInfo>();
				List<CategorySecondLevelInfo> temList_style2 = new ArrayList<CategorySecondLevelInfo>();

				if (category.group != null) {
					for (CategoryFirstLevelInfo.SecondGroupItem item : category.group) {
						if (item != null
								&& item.type == 1
								&& item.sub_category != null
								&& item.sub_category.size() > 0
								&& item.sub_category.size() > 0) {

							if (item.style_type == 2) {
								temList_style2.addAll(item.sub_category);
							} else if (item.style_type == 1) {
								temList.addAll(item.sub_category);
							}
						}
					}
				} else {
					// Ensures group is non-null for the clear and the adds below.
					category.group = new ArrayList<CategoryFirstLevelInfo.SecondGroupItem>();
				}

				CommonCategoryDao commonCategoryDao = new CommonCategoryDao(new CommonCategoryDbHelper(mContext));
				// Sub-categories saved in the local database; at most the first 15 are merged.
				List<CategorySecondLevelInfo> temSYSList = commonCategoryDao.queryAll();

				List<CategorySecondLevelInfo> temSYSList_style2 = new ArrayList<CategorySecondLevelInfo>();
				List<CategorySecondLevelInfo> temSYSList_style1 = new ArrayList<CategorySecondLevelInfo>();

				//最多取前15个
				int size = temSYSList.size();
				if (size > 15) {
					size = 15;
				}

				// A stored item is kept only if its style is 1 or 2 and no collected item of the
				// same style has an equal title. E.g. a stored style 1 "A" is dropped when temList
				// already has "A", but kept if "A" is only in temList_style2.
				for (CategorySecondLevelInfo temSYSItem : temSYSList.subList(0, size)) {
					if (temSYSItem != null) {
						if (temSYSItem.style_type == 1) {
							boolean isDuplicate = false;
							for (CategorySecondLevelInfo temItem : temList) {
								if (temItem.title.equals(temSYSItem.title)) {
									isDuplicate = true;
								}
							}
							if (!isDuplicate) {
								temSYSList_style1.add(temSYSItem);
							}
						} else if (temSYSItem.style_type == 2) {
							boolean isDuplicate = false;
							for (CategorySecondLevelInfo temItem_style2 : temList_style2) {
								if (temItem_style2.title.equals(temSYSItem.title)) {
									isDuplicate = true;
								}
							}
							if (!isDuplicate) {
								temSYSList_style2.add(temSYSItem);
							}
						}
					}
				}

				// Sectioned order: first header, stored style 1 rows, divider, stored style 2
				// rows, divider, second header, collected style 1 rows, divider, collected style 2
				// rows, divider. Each header or divider appears only when its section has items.
				if (refreshing) {
					category.group.clear();
					// 常用分类的头
					if (temSYSList_style2.size() != 0  || temSYSList_style1.size() != 0) {
						CategoryFirstLevelInfo.SecondGroupItem noticeSubHead = new CategoryFirstLevelInfo.SecondGroupItem();
						noticeSubHead.name = "常用分类";
						noticeSubHead.type = 0;//0表示是假文本的子分组头
						noticeSubHead.group_link_url = "-1";
						noticeSubHead.style_type = 2;
						noticeSubHead.bgType = 0;
						category.group.add(noticeSubHead);
					}
					//构建风格为1的分组
					buildStyleOneGroups(temSYSList_style1, category, 1);

					//2.如果如果常用分类风格为1的分组有数据加一个分割线分组
					if (temSYSList_style1.size() != 0) {
						CategoryFirstLevelInfo.SecondGroupItem noticeSubHead = new CategoryFirstLevelInfo.SecondGroupItem();
						noticeSubHead.name = "分割线";
						noticeSubHead.type = 2;//2表示为分割线
						noticeSubHead.group_link_url = "-1";
						noticeSubHead.style_type = 1;
						noticeSubHead.bgType = 0;
						category.group.add(noticeSubHead);
					}

					//3.构建风格为2的分组
					int newSize = category.group.size();
					buildStyleTwoGroups(temSYSList_style2, category, newSize);

					//4.如果如果常用分类风格为2的分组有数据加一个分割线分组
					if (temSYSList_style2.size() != 0) {
						CategoryFirstLevelInfo.SecondGroupItem noticeSubHead = new CategoryFirstLevelInfo.SecondGroupItem();
						noticeSubHead.name = "分割线";
						noticeSubHead.type = 2;//2表示为分割线
						noticeSubHead.group_link_url = "-1";
						noticeSubHead.style_type = 2;
						noticeSubHead.bgType = 0;
						category.group.add(noticeSubHead);
					}

					// 热荐分类的头
					if (temList_style2.size() != 0  || temList.size() != 0) {
						CategoryFirstLevelInfo.SecondGroupItem noticeSubHead = new CategoryFirstLevelInfo.SecondGroupItem();
						// Second section header; it has the same shape as the first header and
						// differs only in name.
						noticeSubHead.name = "\u70ed\u8350\u5206\u7c7b";
						noticeSubHead.type = 0;//0表示是假文本的子分组头
						noticeSubHead.group_link_url = "-1";
						noticeSubHead.style_type = 2;
						noticeSubHead.bgType = 0;
						category.group.add(noticeSubHead);
					}

					//5.构建热荐分类风格为1的分组
					int headerSize_style1 = category.group.size();
					buildStyleOneGroups(temList, category, headerSize_style1);

					//7.如果热荐分类风格为1的分组有数据加一个分割线分组
					if (temList.size() != 0) {
						CategoryFirstLevelInfo.SecondGroupItem noticeSubHead = new CategoryFirstLevelInfo.SecondGroupItem();
						noticeSubHead.name = "分割线";
						noticeSubHead.type = 2;//2表示为分割线
						noticeSubHead.group_link_url = "-1";
						noticeSubHead.style_type = 1;
						noticeSubHead.bgType = 0;
						category.group.add(noticeSubHead);
					}

					//8.构建热荐分类风格为2的分组
					int headerSize_style2 = category.group.size();
					buildStyleTwoGroups(temList_style2, category, headerSize_style2);

					//如果热荐分类风格为2的分组有数据加一个分割线分组
					if (temList_style2.size() != 0) {
						CategoryFirstLevelInfo.SecondGroupItem noticeSubHead = new CategoryFirstLevelInfo.SecondGroupItem();
						noticeSubHead.name = "分割线";
						noticeSubHead.type = 2;//2表示为分割线
						noticeSubHead.group_link_url = "-1";
						noticeSubHead.style_type = 2;
						noticeSubHead.bgType = 0;
						category.group.add(noticeSubHead);
					}

					/**
					 * 释放资源
					 */
					temSYSList.clear();
					temSYSList_style2.clear();
					temSYSList_style1.clear();
				} else {
					// Plain layout: stored items are appended after the collected ones of the same
					// style, and style 2 rows come before style 1 rows, with no headers or
					// dividers.
					temList.addAll(temSYSList_style1);
					temList_style2.addAll(temSYSList_style2);

					/**
					 * 释放资源
					 */
					temSYSList.clear();
					temSYSList_style2.clear();
					temSYSList_style1.clear();

					// The collected items were already copied into temList and temList_style2, so
					// clearing the groups does not lose them.
					category.group.clear();

					//1.构建风格为2的分组
					int size_style2 = temList_style2.size();
					int j = 0;
					while (j < size_style2) {
						CategoryFirstLevelInfo.SecondGroupItem g = new CategoryFirstLevelInfo.SecondGroupItem();
						g.type = 1;
						g.style_type = 2;
						g.sub_category = new ArrayList<CategorySecondLevelInfo>();
						// Fills rows of at most three; e.g. 7 items give rows of 3, 3 and 1.
						while (g.sub_category.size() < 3) {
							if (j >= size_style2) {
								break;
							}
							CategorySecondLevelInfo categorySubItem = temList_style2.get(j);
							g.sub_category.add(categorySubItem);
							j++;
						}
						// bgType marks the row's position: with 7 items the rows get 2, 3, 4; with
						// 2 items the single row gets 1. Since group was just cleared, size 0
						// means this is the first row.
						if (category.group.size() == 0) {
							//此时是第一个分组
							if (j == size_style2) {
								g.bgType = 1;//(第一个且只有一个)
							} else if (j < size_style2) {
								g.bgType = 2;//(第一个且不是最后一个)
							}
						} else {
							//这类是普通的分组item肯定要添加线
							if (j == size_style2) {
								g.bgType = 4;//(不是第一个但是是最后一个)
							} else if (j < size_style2) {
								g.bgType = 3;//(不是第一个也不是最后一个普通的)
							}
						}
						category.group.add(g);
					}

					//2.构建风格为1的分组
					int headerSize_style1 = category.group.size();
					int size_style1 = temList.size();
					int k = 0;
					while (k < size_style1) {
						CategoryFirstLevelInfo.SecondGroupItem g = new CategoryFirstLevelInfo.SecondGroupItem();
						g.style_type = 1;//style_type1
						g.type = 1;
						g.sub_category = new ArrayList<CategorySecondLevelInfo>();
						while (g.sub_category.size() < 3) {
							if (k >= size_style1) {
								break;
							}
							CategorySecondLevelInfo categoryItem = temList.get(k);
							if (categoryItem != null) {
								g.sub_category.add(categoryItem);
							}
							k++;
						}
						// headerSize_style1 is the count after the style 2 rows, so equality picks
						// out the first style 1 row.
						if (category.group.size() == headerSize_style1) {
							//此时是风格为1的第一个分组
							if (k == size_style1) {
								g.bgType = 1;//(第一个且只有一个)
							} else if (k < size_style1) {
								g.bgType = 2;//(第一个且不是最后一个)
							}
						} else {
							//这类是普通的分组item肯定要添加线
							if (k == size_style1) {
								g.bgType = 4;//(不是第一个但是是最后一个)
							} else if (k < size_style1) {
								g.bgType = 3;//(不是第一个也不是最后一个普通的)
							}
						}
						category.group.add(g);

					}
				}
			}

		}
	}


	/**
	 * 构建风格为2的分组（每组最多3个）
	 */
	private void buildStyleTwoGroups(List<CategorySecondLevelInfo> styleList, CategoryFirstLevelInfo category, int headerSize_style2) {

		if (PatchProxy.proxy(new Object[]{styleList, category, headerSize_style2}, this, patchRedirect, false, 32911, new Class[]{List.class, CategoryFirstLevelInfo.class,int.class}, Void.TYPE).isSupported) {
			return;
		}
		// Splits styleList into style 2 rows of at most three and appends them to category.group.
		// Null entries are skipped but still advance j, so a row can hold fewer than three.
		int size_style2 = styleList.size();
		int j = 0;
		while (j < size_style2) {
			CategoryFirstLevelInfo.SecondGroupItem g = new CategoryFirstLevelInfo.SecondGroupItem();
			g.style_type = 2;
			g.type = 1;
			g.sub_category = new ArrayList<CategorySecondLevelInfo>();
			while (g.sub_category.size() < 3) {
				if (j >= size_style2) {
					break;
				}
				CategorySecondLevelInfo categoryItem_style2 = styleList.get(j);
				if (categoryItem_style2 != null) {
					g.sub_category.add(categoryItem_style2);
				}
				j++;
			}
			// headerSize_style2 must equal category.group.size() at call time for the first row to
			// get bgType 1 or 2. If it does not match, every row gets 3 or 4. An empty list adds
			// nothing.
			if (category.group.size() == headerSize_style2) {
				//此时是本组的第一个分组
				if (j == size_style2) {
					g.bgType = 1;//(第一个且只有一个)
				} else if (j < size_style2) {
					g.bgType = 2;//(第一个且不是最后一个)
				}
			} else {
				//这类是普通的分组item肯定要添加线
				if (j == size_style2) {
					g.bgType = 4;//(不是第一个但是是最后一个)
				} else if (j < size_style2) {
					g.bgType = 3;//(不是第一个也不是最后一个普通的)
				}
			}
			category.group.add(g);
		}
	}

	/**
	 * 构建风格为1的分组（每组最多3个）
	 */
	private void buildStyleOneGroups(List<CategorySecondLevelInfo> styleList, CategoryFirstLevelInfo category, int headerSize_style1) {
		if (PatchProxy.proxy(new Object[]{styleList, category, headerSize_style1}, this, patchRedirect, false, 32912, new Class[]{List.class, CategoryFirstLevelInfo.class,int.class}, Void.TYPE).isSupported) {

			return;
		}

		//构建风格为1的分组信息
		int size_style1 = styleList.size();
		int j = 0;
		while (j < size_style1) {
			CategoryFirstLevelInfo.SecondGroupItem g = new CategoryFirstLevelInfo.SecondGroupItem();
			g.style_type = 1;
			g.type = 1;
			g.sub_category = new ArrayList<CategorySecondLevelInfo>();
			while (g.sub_category.size() < 3) {
				if (j >= size_style1) {
					break;
				}
				CategorySecondLevelInfo categoryItem_style1 = styleList.get(j);
				if (categoryItem_style1 != null) {
					g.sub_category.add(categoryItem_style1);
				}
				j++;
			}
			// Equality holds only before the first row is added, and only if the caller passed the
			// current group size.
			if (category.group.size() == headerSize_style1) {
				//此时是本组的第一个分组
				if (j == size_style1) {
					g.bgType = 1;//(第一个且只有一个)
				} else if (j < size_style1) {
					g.bgType = 2;//(第一个且不是最后一个)
				}
			} else {
				//这类是普通的分组item肯定要添加线
				if (j == size_style1) {
					g.bgType = 4;//(不是第一个但是是最后一个)
				} else if (j < size_style1) {
					g.bgType = 3;//(不是第一个也不是最后一个普通的)
				}
			}
			category.group.add(g);
		}
	}

}
