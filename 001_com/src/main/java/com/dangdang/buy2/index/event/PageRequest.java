/*
 * Page request for a tab. The two-argument form leaves size at 0 and reset true. The
 * three-argument form sets a size and sets reset to false.
 */
package com.dangdang.buy2.index.event;

import com.dangdang.buy2.index.component.TabInfo;

public class PageRequest {

    public int page;
    public int size;
    public TabInfo info;
    public boolean reset = true;
    
    public PageRequest(int p, TabInfo i) {
        page = p;
        info = i;
    }
    
    public PageRequest(int p, int s, TabInfo i) {
        reset = false;
        page = p;
        size = s;
        info = i;
    }
}
