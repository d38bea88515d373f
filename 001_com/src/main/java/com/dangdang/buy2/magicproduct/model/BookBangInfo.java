/*
 * Plain data holder for a ranking entry's text, link, path and rank, with a list of ColorPosition
 * spans.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

public class BookBangInfo {
    public List<ColorPosition> colorPositions;
    public String linkUrl;
    public String pathName;
    public String rank;
    public String word;
    public String wordNew;

    public static class ColorPosition {
        public int length;
        public int start;

        /**
         * The first argument becomes start and length is stored as given, with no range check.
         */
        public ColorPosition(int i, int length) {
            this.start = i;
            this.length = length;
        }
    }
}
