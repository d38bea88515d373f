/*
 * Turns the host repository's floor list into display items, giving each floor a numeric module id
 * looked up from its code string. The host supplies the context and the repository at
 * construction. buildItems fills one reused list on each call, and floors whose code has no entry
 * in the table are left out. release drops every reference, so buildItems belongs before release.
 */
package com.dangdang.buy2.agilemydang.builder;

import android.content.Context;

import com.dangdang.buy2.agilemydang.main.AgileHost;
import com.dangdang.buy2.agilemydang.main.Releasable;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFloorStatus;
import com.dangdang.buy2.agilemydang.model.AgileModuleItem;
import com.dangdang.buy2.agilemydang.model.AgileRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AgileModuleListBuilder implements Releasable {
    public static ChangeQuickRedirect patchRedirect;
  private AgileHost host;
  private Context context;
  private AgileRepository data;
  private HashMap<String, Integer> moduleIds;
  private AgileFloorItem currentItem;
  private List<AgileFloorItem> items;

  /**
   * If the host has no context reference, every field stays null and the repository is never set,
   * so buildItems needs a host whose context reference exists.
   */
  public AgileModuleListBuilder(AgileHost host) {
    if (host.getContextRef() == null) {
      return;
    }

    this.context = host.getContext();
    this.host = host;
    this.data = host.getRepository();
    this.currentItem = new AgileFloorItem();
  }

  public final List<AgileFloorItem> buildItems() {
        // A redirect in patchRedirect that supports this method supplies the whole result in place
        // of the steps below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,patchRedirect,false,6233,new Class[0],List.class);
        if(proxyResult.isSupported)
            return (List<AgileFloorItem>) proxyResult.result;
    // The code-to-id table is filled only once, on the first call. Several codes
    // (app_my_interest_unlogin, app_my_auction, app_my_custom) share id 5 and so get the same view
    // type.
    if (moduleIds == null) {
        if(!PatchProxy.proxy(new Object[0],this, patchRedirect,false,6234,new Class[0],HashMap.class).isSupported) {
            moduleIds = new HashMap<>(18);
            moduleIds.put("app_my_assets", 1);
            moduleIds.put("app_my_order", 2);
            moduleIds.put("app_my_cloudreading_unlogin", 3);
            moduleIds.put("app_my_cloudreading_login", 4);
            moduleIds.put("app_my_interest_unlogin", 5);
            moduleIds.put("app_my_interest_login", 6);
            moduleIds.put("app_my_selectedshop_login", 7);
            moduleIds.put("app_my_mamababy_login", 9);
            moduleIds.put("app_my_income_login", 14);
            moduleIds.put("app_my_page", 8);
            moduleIds.put("app_my_groupbuy", 11);
            moduleIds.put("app_my_coupon", 12);
            moduleIds.put("app_my_promo", 10);
            moduleIds.put("app_my_auction", 5);
            moduleIds.put("app_my_custom", 5);
            moduleIds.put("app_my_guesslike", 15);
            moduleIds.put("app_my_hotsall", 16);
            moduleIds.put("app_my_1r5c", 17);
            moduleIds.put("app_my_interesttab_login", 19);
            moduleIds.put("app_my_2r4k", 20);
            moduleIds.put("app_my_minaact", 21);
        }
    }

    // With no floors the method returns null rather than an empty list, so callers must check for
    // null.
    if (data.floors == null || data.floors.size() == 0) {
      return null;
    }

    // The same list object is cleared and refilled on each call, so a list kept from an earlier
    // call changes along with it.
    if (items == null) {
      items = new ArrayList<>();
    } else {
      items.clear();
    }

    for (AgileFloorStatus item : data.floors) {
      // The view holders read each floor as an AgileFloorItem: its status as floorInfo and its
      // module id as type.
      currentItem = new AgileFloorItem();
      // Example: a floor with code "app_my_order" gets moduleId 2 and type 2, while a code absent
      // from the table is skipped and adds no item.
      if (moduleIds.get(item.code) != null) {
        currentItem.moduleId = moduleIds.get(item.code);
        currentItem.item = item;
        currentItem.floorInfo = item;
        currentItem.type = currentItem.moduleId;

        items.add(currentItem);
      }
    }

    return items;
  }

  @Override public final void release() {
    context = null;
    host = null;
    data = null;
    currentItem = null;
    items = null;
    moduleIds = null;
  }
}
