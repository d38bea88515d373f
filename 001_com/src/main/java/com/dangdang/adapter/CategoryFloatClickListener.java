/*
 * Handles a tap on a category in a multi-level floating category picker by updating the owning
 * CategoryFloatAdapter's selection state. Selections live in the adapter's levelSelections map
 * under keys "level"+N. A tap at level N drops the keys from level N up to the map's size, stores
 * the tapped item at level N, and refills the visible items from the level0 list. Tapping the item
 * already stored for its level toggles expanded: collapsing reloads through loadLevel, while
 * expanding, like any new selection, moves currentLevel to N+1 and reports it to levelListener.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CategoryFloatItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class CategoryFloatClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final CategoryFloatAdapter adapter;
  final CategoryFloatItem item;
  
  CategoryFloatClickListener(CategoryFloatAdapter adapter, CategoryFloatItem item) {
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 185, new Class[] { View.class }, void.class).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } 
    // selectedItem is assigned before clearSelections and is the value stored into levelSelections
    // in every branch below.
    this.adapter.selectedItem = this.item;
    this.adapter.clearSelections();
  
    // i is read before anything is removed, so each loop clears keys level N through level(i-1).
    // For example, with level0..level2 stored and a tap at level 1, i is 3: level1 and level2 are
    // removed, then level1 is put back with the new item.
    int i = this.adapter.levelSelections.size();
    // Holds only for a repeat tap, meaning the map already has an entry for the tapped item's
    // level with the same catname.
    if (this.adapter.levelSelections != null && this.adapter.levelSelections.size() > 0 && this.adapter.levelSelections.get("level" + this.item.level) != null && this.item.catname.equals(((CategoryFloatItem)this.adapter.levelSelections.get("level" + this.item.level)).catname)) {
      if (this.adapter.expanded) {
        this.adapter.expanded = false;
        for (int j = this.item.level; j < i; j++)
          this.adapter.levelSelections.remove("level" + j); 
        this.adapter.levelSelections.put("level" + this.item.level, this.adapter.selectedItem);
        this.adapter.items.clear();
        this.adapter.items.addAll((ArrayList)this.adapter.levelItems.get("level0"));
        this.adapter.currentLevel = this.item.level;
        // The collapse path leaves currentLevel at the tapped level instead of N+1 and calls
        // loadLevel instead of notifyDataSetChanged.
        this.adapter.loadLevel(null, 0, false, true);
        NBSActionInstrumentation.onClickEventExit();
        return;
      } 
      this.adapter.expanded = true;
      for (int j = this.item.level; j < i; j++)
        this.adapter.levelSelections.remove("level" + j); 
      this.adapter.levelSelections.put("level" + this.item.level, this.adapter.selectedItem);
      this.adapter.items.clear();
      this.adapter.items.addAll((ArrayList)this.adapter.levelItems.get("level0"));
      this.adapter.notifyDataSetChanged();
      // The next level shown is one below the tapped item; e.g. a tap at level 0 sets currentLevel
      // to 1, and that number goes to the listener.
      this.adapter.currentLevel = this.item.level + 1;
      this.adapter.levelListener.onLevelSelected(this.item, this.adapter.currentLevel);
      NBSActionInstrumentation.onClickEventExit();
      return;
    } 
    for (int j = this.item.level; j < i; j++)
      this.adapter.levelSelections.remove("level" + j); 
    this.adapter.levelSelections.put("level" + this.item.level, this.adapter.selectedItem);
    this.adapter.items.clear();
    this.adapter.items.addAll((ArrayList)this.adapter.levelItems.get("level0"));
    this.adapter.notifyDataSetChanged();
    this.adapter.currentLevel = this.item.level + 1;
    this.adapter.levelListener.onLevelSelected(this.item, this.adapter.currentLevel);
    NBSActionInstrumentation.onClickEventExit();
  }
}
