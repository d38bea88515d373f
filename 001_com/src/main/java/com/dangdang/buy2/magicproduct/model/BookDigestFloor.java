/*
 * Data holder extending MagicModel with a list of BookDigestModel entries, a current index
 * starting at 0, and a link.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

public class BookDigestFloor extends MagicModel {
    public List<BookDigestModel> contentList;
    public int currentIndex;
    public String linkUrl;
}
