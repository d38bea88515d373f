/*
 * Holds the plan's text for one floor of the detail list; setData copies planContent from the main
 * model, and isSpread starts false.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ReadDetailContentModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public boolean isSpread;

    public void setData(ReadDetailMainModel mainModel) {
        content = mainModel.planContent;
    }
}
