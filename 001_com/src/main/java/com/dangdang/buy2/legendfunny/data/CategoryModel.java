/*
 * Holds a list's category navigation: the current category, its parent chain and its child
 * categories, all parsed from one JSON object. onItemsLoaded wires in a Presenter and a
 * ModelProvider in the order getItemClasses gives. When a category is chosen, setCurrentCat stores
 * it, resets the provider's model and gives the model the new category id, then starts the
 * presenter. Parsing does not need the wired items. setCurrentCat skips any step whose item is
 * missing.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.buy2.legendfunny.contracts.ItemsCallback;
import com.dangdang.buy2.legendfunny.contracts.ModelProvider;
import com.dangdang.buy2.legendfunny.contracts.Presenter;
import com.dangdang.buy2.legendfunny.contracts.Tag;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryModel extends BaseModel implements ItemsCallback, ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    private Presenter categoryFilter;
    public ModelProvider categoryInfo;
    public List<CategoryItem> categories;
    public CategoryItem currentCat;
    public List<CategoryItem> parentCats;

    @Override
    public final Class[] getItemClasses() {
        return new Class[]{Presenter.class, ModelProvider.class};
    }

    @Override
    public final void onItemsLoaded(List<Tag> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14575, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Index 0 must be the Presenter and index 1 the ModelProvider. A list with fewer than two
        // entries throws an IndexOutOfBoundsException.
        this.categoryFilter = (Presenter) list.get(0);
        this.categoryInfo = (ModelProvider) list.get(1);
    }

    @Override
    public void parser(Object tag) {
        JSONObject json = (JSONObject) tag;
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14572, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each field is overwritten on every parse. It becomes null when its key is missing or
        // holds the wrong JSON type, because optJSONObject and optJSONArray return null then. The
        // keys are matched exactly as written.
        this.currentCat = parseCategory(json.optJSONObject("current_cat"));
        this.parentCats = parseCategories(json.optJSONArray("parrent_cat"));
        this.categories = parseCategories(json.optJSONArray("categorys"));
    }

    private CategoryItem parseCategory(JSONObject catObj) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{catObj}, this, patchRedirect, false, 14573, new Class[]{JSONObject.class}, CategoryItem.class);
        if (patchProxyResult.isSupported) {
            return (CategoryItem) patchProxyResult.result;
        }
        // A missing object gives null, so parseCategories can drop it instead of storing an empty
        // item.
        if (catObj == null) {
            return null;
        }
        if (JSONObject.NULL.equals(catObj)) {
            return null;
        }
        CategoryItem c = new CategoryItem();
        c.parseJson(catObj);
        return c;
    }

    private List<CategoryItem> parseCategories(JSONArray array) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 14574, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // A null or empty array gives null rather than an empty list. Non-object entries are
        // dropped, so [{...}, "x"] gives a one-item list.
        if (array == null) {
            return null;
        }
        if (array.length() == 0) {
            return null;
        }
        List<CategoryItem> cats = new ArrayList<>();
        int L = array.length();
        for (int t = 0; t < L; t++) {
            CategoryItem c = parseCategory(array.optJSONObject(t));
            if (c != null) {
                cats.add(c);
            }
        }
        return cats;
    }

    public final void setCurrentCat(CategoryItem cat) {
        if (PatchProxy.proxy(new Object[]{cat}, this, patchRedirect, false, 14577, new Class[]{CategoryItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // cat must be non-null whenever the provider has a model, because cat.cId is read there.
        this.currentCat = cat;
        if (!(this.categoryInfo == null || this.categoryInfo.getModel() == null)) {
            // getModel is called three times, so it must return the same object each time for both
            // the reset and the new id to land on it. The reset comes first, and start runs only
            // after the model holds the new id.
            this.categoryInfo.getModel().reset();
            this.categoryInfo.getModel().setCategoryId(cat.cId);
        }
        if (this.categoryFilter != null) {
            this.categoryFilter.start();
        }
    }
}
