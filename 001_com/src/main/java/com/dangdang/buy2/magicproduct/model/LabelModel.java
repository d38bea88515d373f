/*
 * Floor holding a label's text, sub text and extra text, plus a highlighted flag that starts
 * false.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public class LabelModel extends BaseFloorModel
{

    public static ChangeQuickRedirect changeQuickRedirect;
    public String extra;
    public boolean highlighted;
    public String subText;
    public String text;

    public LabelModel()
    {
        highlighted = false;
    }
}
