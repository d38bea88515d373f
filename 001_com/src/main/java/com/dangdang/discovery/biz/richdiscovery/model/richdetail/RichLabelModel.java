/*
 * One article label; setLabelData in the content model displays its labelName.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

public class RichLabelModel {
    // 文章标签
    public String labelName;
    // 文章标签ID
    public String labelId;
}
