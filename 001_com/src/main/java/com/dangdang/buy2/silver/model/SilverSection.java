/*
 * Serializable section of silver tiers and task products; for Java serialization to succeed, the
 * list elements must be serializable too.
 */
package com.dangdang.buy2.silver.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class SilverSection implements Serializable {
    public static ChangeQuickRedirect redirect;
    public String title;
    public String link;
    public String taskId;
    public List<SilverTier> items;
    public List<SilverTaskListModel.SilverTaskProduct> rules;
}
