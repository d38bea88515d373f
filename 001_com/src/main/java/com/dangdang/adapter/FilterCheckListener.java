/*
 * Handles every checkbox toggle in FilterAdapter rows: it reads the row model from the button's
 * tag and updates the adapter's matching selection map. A check turns the text red, empties every
 * map first under single choice, records the option by its type, and reports first-time selections
 * to the callback as tab=<tabName>-<name>. An uncheck turns the text black and removes the option.
 * Both paths end with onClear and notifyDataSetChanged, so getView rebinds every row and the
 * summary from the updated maps.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.model.PriceInt;
import com.dangdang.request.CityFilterRequest.CityItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The adapter whose public maps, mode and callback this listener reads and writes.
	 */
	final FilterAdapter owner;

    FilterCheckListener(FilterAdapter paramFilterAdapter) {
        this.owner = paramFilterAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton,
            boolean paramBoolean) {
		if (PatchProxy.proxy(new Object[] { paramCompoundButton,
				paramBoolean ? (byte) 1 : (byte) 0 }, this, changeQuickRedirect,
				false, 392, new Class[] { CompoundButton.class, Boolean.TYPE },
				Void.TYPE).isSupported) {
			return;
		}
        Object localObject = paramCompoundButton.getTag();
        // A fresh map, used when the current category has no sub-selections yet. It must stay a
        // LinkedHashMap, because getView casts inner maps to that type.
        Map localLinkedHashMap = new LinkedHashMap();
        if (paramBoolean) {
            paramCompoundButton.setTextColor(this.owner.context.getResources().getColor(R.color.new_base_red));
			// 单选时先清空已选条件
			if (this.owner.singleChoice) {
                this.owner.selectedFilters.clear();
                this.owner.selectedCategories.clear();
                this.owner.selectedPrices.clear();
				// Only the current category's inner map is emptied, not those of other categories.
				// Because the clearing runs before the lookups below, under single choice every
				// check counts as new and is logged.
				if (this.owner.selectedSubItems.get(this.owner.categoryKey) != null)
				{
					((Map) this.owner.selectedSubItems.get(this.owner.categoryKey)).clear();
				}
			}
			if ((localObject instanceof NewFilterInfo)) {
				NewFilterInfo localMenhuFilterItem = (NewFilterInfo) localObject;
				String filterID = localMenhuFilterItem.id;
				// Logging only when the id is absent avoids a second log when an already selected
				// option is checked again.
				if (this.owner.callback != null &&
						this.owner.selectedFilters.get(filterID) == null) {
					String log = "tab=" + this.owner.tabName + "-" + localMenhuFilterItem.name;
					this.owner.callback.onFilterSelected(log);
				}
				this.owner.selectedFilters.put(filterID, localMenhuFilterItem);
			}
            else if ((localObject instanceof CityItem)) {
                CityItem localCategoryItem = (CityItem)localObject;
                String localCityName = localCategoryItem.id;
                if (this.owner.callback != null && this.owner.selectedCategories.get(localCityName) == null) {
                    String log = "tab=" + this.owner.tabName + "-" + localCategoryItem.name;
                    this.owner.callback.onFilterSelected(log);
                }
                this.owner.selectedCategories.put(localCityName, localCategoryItem);
            }
            else if (localObject instanceof String) {
                // Mode four tags have the form categoryKey_level_subKey_cityKey, so arr[1] is the
                // level and arr[3] the name. c_l2_s_B stores {l2: c_l2_s_B} under c, and a later
                // check on level l2 replaces it.
                if (this.owner.displayMode == 4)
                {
                    String selectedKey = this.owner.categoryKey;
                    String fullKey = (String) localObject;
                    String[] arr = fullKey.split("_");
                    String middleKey = arr[1];
                    String name = arr[3];
                    if ((this.owner.selectedSubItems.get(selectedKey) != null)
                            && (((Map) this.owner.selectedSubItems.get(selectedKey)).size() > 0)) {
                        localLinkedHashMap = (Map) this.owner.selectedSubItems.get(selectedKey);
                    }
                    // Logs only when this level had no stored tag, as judged by
                    // CommonUtils.isEmptyString.
                    if (this.owner.callback != null
                            && CommonUtils.isEmptyString((String) localLinkedHashMap.get(middleKey))) {
                        String str = "tab=" + this.owner.tabName + "-" + name;
                        this.owner.callback.onFilterSelected(str);
                    }
                    localLinkedHashMap.put(middleKey, fullKey);
                    // Written back to the callback, so the next getView, which reloads the map
                    // through getFilterMap, sees it.
                    this.owner.selectedSubItems.put(selectedKey, localLinkedHashMap);
                    if (this.owner.callback != null) {
                        this.owner.callback.setFilterMap(this.owner.selectedSubItems);
                    }
                }
            }
            else if ((localObject instanceof PriceInt) && this.owner.displayMode == 5)
            {
                PriceInt value = (PriceInt)localObject;
                if (value != null && !TextUtils.isEmpty(value.textSet))
                {
                    this.owner.selectedPrices.put(value.textSet, value);
                    this.owner.callback.onApply();
                }
            }
        }
        else {
            paramCompoundButton.setTextColor(this.owner.context.getResources().getColor(R.color.fuxk_base_color_black_2));
            if ((localObject instanceof NewFilterInfo)) {
                NewFilterInfo localMenhuFilterItem = (NewFilterInfo)localObject;
                String filterId = localMenhuFilterItem.id;

                this.owner.selectedFilters.remove(filterId);
            }
            else if ((localObject instanceof CityItem)) {
                String cityId = ((CityItem)localObject).id;
                this.owner.selectedCategories.remove(cityId);
            }
            else if ((localObject instanceof String)) {
                if (this.owner.displayMode == 4)
                {
                    String classKey = this.owner.categoryKey;
                    String fullKey = (String)localObject;
                    String[] arr = fullKey.split("_");
                    // Removes the level's entry, so unchecking any row on a level drops that
                    // level's selection.
                    String secondKey = arr[1];
                    if ((this.owner.selectedSubItems.get(classKey) != null)
                            && (((Map) this.owner.selectedSubItems.get(classKey)).size() > 0))
                    {
                        ((Map) this.owner.selectedSubItems
                                .get(classKey)).remove(secondKey);
                    }

                    if (this.owner.callback != null)
                    {
                        this.owner.callback.setFilterMap(this.owner.selectedSubItems);
                    }
                }
            }
            else if ((localObject instanceof PriceInt) && this.owner.displayMode == 5)
            {
                PriceInt value = (PriceInt)localObject;
                // Nothing is removed or applied when no price is recorded.
                if (this.owner.selectedPrices != null && this.owner.selectedPrices.size() > 0 && value != null
                        && !TextUtils.isEmpty(value.textSet))
                {
                    this.owner.selectedPrices.remove(value.textSet);
                    this.owner.callback.onApply();
                }
            }
        }
        // Runs after both check and uncheck; the refresh rebinds all rows so checkboxes, icons and
        // summary follow the maps.
        this.owner.callback.onClear();
        this.owner.notifyDataSetChanged();
    }
}
