/*
 * Describes how one text is shown: content, hint, tag, coloured spans, gravity, line limits, text
 * colour and ellipsis.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.main.MagicColors;

import java.util.List;

public class TextStyleModel
{

    public List<Highlight.Span> colorRanges;
    public TextUtils.TruncateAt ellipsize;
    public int gravity;
    public String hint;
    public int lineCount;
    public int maxLines;
    public String tag;
    public String text;
    public int textColor;
    public ImageInfo styleHolder;

    /**
     * The defaults give one line, gravity 0, the shared black text colour and an ellipsis at the
     * end.
     */
    public TextStyleModel()
    {
        gravity = 0;
        maxLines = 1;
        textColor = MagicColors.colorTextBlack;
        ellipsize = TextUtils.TruncateAt.END;
    }
}
