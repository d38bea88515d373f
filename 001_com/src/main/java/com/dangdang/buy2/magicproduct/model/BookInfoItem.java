/*
 * Describes one row of book info: a normal row (viewType 0) or a score title row (1), with an
 * optional score, link and highlighted spans.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.player.MagicColors;

import java.util.List;

public class BookInfoItem {
    public static final int ITEM_NORMAL_INFO_TYPE = 0;
    public static final int ITEM_SCORE_TITLE_TYPE = 1;
    public MagicScore bookScore;
    public List<BookBangInfo.ColorPosition> colorPosition;
    public String descStr;
    public int eventId;
    public String eventStr;
    public String linkUrl;
    public String title;
    /**
     * Defaults make a normal row whose description is one line, cut with an ellipsis at the end
     * and drawn in MagicColors.colorGray35.
     */
    public TextUtils.TruncateAt descEllipsize = TextUtils.TruncateAt.END;
    public int descLine = 1;
    public int descColor = MagicColors.colorGray35;
    public int viewType = 0;
}
