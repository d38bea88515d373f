/*
 * Parses a JSON object holding a type string and an imageCategory array into ImageCategory
 * entries, each with an image URL, name, id and path, and appends them to the public categories
 * list. Through submitItems it also takes a single EventReporter item, as getSupportedClasses
 * declares, and stores it in the category field.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.legend.contract.EventReporter;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageCategoryModule extends BaseInfo implements ItemListProvider, ResultParser {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Created once and only appended to by parser, so parsing twice into the same instance adds the
   * entries again instead of replacing them.
   */
  public List<ImageCategory> categories = new ArrayList<ImageCategory>();
  public String type; // 1象形图分类

  @Override
  public void parser(Object jsonObject) {
    JSONObject json = (JSONObject)jsonObject;
    // Robust hot-patch hook: when a patch handles this call, nothing is parsed.
    if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 14142, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    // Stops early when CommonUtils flags the object; type and categories then keep their previous
    // values.
    if (CommonUtils.isNullJson(json)) return;

    type = json.optString("type");

    JSONArray imageCategory = json.optJSONArray("imageCategory");

    // type is already set by the time a missing or empty array ends parsing here.
    if (CommonUtils.isEmptyJsonArray(imageCategory)) return;

    for (int i = 0; i < imageCategory.length(); i++) {
      JSONObject idx = imageCategory.optJSONObject(i);
      // Flagged or non-object elements are skipped, so categories can end up shorter than the
      // array.
      if (CommonUtils.isNullJson(idx)) continue;

      ImageCategory item = new ImageCategory();
      // optString yields an empty string, not null, for a missing key.
      item.imageUrl = idx.optString("image_url");
      item.catName = idx.optString("cat_name");
      item.catId = idx.optString("cat_id");
      item.catPath = idx.optString("cat_path");
      categories.add(item);

    }

  }

  public final class ImageCategory {
    public String catId; // 类目id
    public String catPath; // 类目路径
    public String imageUrl; // 图片地址
    public String catName; // 类目名
  }

  public EventReporter category;

  @Override public final Class[] getSupportedClasses() {
    return new Class[] { EventReporter.class };
  }

  @Override public final void submitItems(List<LegendItem> models) {
    if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 14143, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    // Expects at least one item, and it must be an EventReporter; otherwise get or the cast
    // throws.
    category = (EventReporter) models.get(0);
  }
}
