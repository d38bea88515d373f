/*
 * Plain data holder for one floor: identifiers, title, icon, link and flag values, all kept as
 * strings, plus a refresh marker with its setter.
 */
package com.dangdang.business.product.model;

import com.meituan.robust.ChangeQuickRedirect;

public class AgileFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String coldVersionId;
    public String componentIdentification;
    /**
     * This is a Boolean object, so it starts null rather than false.
     */
    public Boolean isRefreshed;

    public void setRefreshed(Boolean refreshed) {
        isRefreshed = refreshed;
    }

    public String isCanResort;
    public String isHaveSubtitle;
    public String isHaveTitle;
    public String pageId;

    public String title;
    public String enName;
    public String iconUrl;
    public String isHaveMorelink;
}
