/*
 * Holds one flash-sale activity's timing, page and paging settings, and the products listed for
 * it. Callers fill the public fields directly and append products through
 * addSecondKillProductInfo.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class SecondKillInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long serverTime;

    public long startDate;

    public long endDate;
    public long section_begin_date;
    public long section_end_date;

    public String activityType;

    public String activitySubType;

    public String page_id;

    public String page_name;

    public String component_id;

    public String tab_url;

    public String page_size;

    public String sort;

    public String object_id;

    public String section_title;

    public int page_count;

    public long activityId;

    public String status;

    public boolean isTomorrow;

    /**
     * Created empty with the object, so appending never meets a null list unless a caller replaces
     * this public field.
     */
    public ArrayList<SecondKillProductInfo> list = new ArrayList<SecondKillProductInfo>();

    public void addSecondKillProductInfo(SecondKillProductInfo secondKillProductInfo) {
        // Robust's PatchProxy guard: when a loaded patch supports this method, the append below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{secondKillProductInfo}, this, changeQuickRedirect, false, 36716, new Class[]{SecondKillProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        list.add(secondKillProductInfo);
    }
}
