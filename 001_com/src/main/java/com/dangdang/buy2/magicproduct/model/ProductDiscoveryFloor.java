/*
 * Discovery floor holding a list of MagicDiscovery entries, each with title, link, image, tag text
 * and color, tracking info, a position and a last-entry flag.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProductDiscoveryFloor extends MagicModel {

    public List<MagicDiscovery> discoveries;

    public static class MagicDiscovery {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String linkUrl;
        public String imgUrl;
        public String tag;
        public String tagColor;
        public boolean isLast;
        public String pointInfo;
        public int pos;

        /**
         * Fluent setter for isLast that returns this and shares the field's name.
         */
        public MagicDiscovery isLast(boolean last) {
            isLast = last;
            return this;
        }
    }

}
