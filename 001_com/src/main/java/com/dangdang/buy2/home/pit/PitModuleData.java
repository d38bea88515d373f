/*
 * Plain holder for the four parsed parts of one pit module.
 */
package com.dangdang.buy2.home.pit;

import java.util.List;

public class PitModuleData {
    public HomeTitleInfo detail;
    public PitHomeModel homeInfo;
    public List<HomeBannerInfo> entries;
    public PitFloor subInfo;
}
