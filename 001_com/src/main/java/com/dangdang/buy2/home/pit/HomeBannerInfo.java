package com.dangdang.buy2.home.pit;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the home page's floor list: the request keys for its data (oapi, pageId,
 * coldVersionId, custRelevent), the floors parsed from it, and whether its data is loading.
 */
public class HomeBannerInfo implements Serializable {
    public String oapi;
    public String pageId;
    public String coldVersionId;
    public String custRelevent;
    public List<BaseFloor> components;
    /** Set while this entry's floor data is being requested, so a second click asks no more. */
    public boolean loading;
    /** Tracking text for this page, filled by buildPageInfo. */
    public String pageInfo;

    /** Example: pageId "7" and coldVersionId "3" give "pageId=7#coldVersionId=3#custRelevent=null". */
    public final void buildPageInfo() {
        pageInfo = "pageId=" + pageId + "#coldVersionId=" + coldVersionId + "#custRelevent=" + custRelevent;
    }
}
