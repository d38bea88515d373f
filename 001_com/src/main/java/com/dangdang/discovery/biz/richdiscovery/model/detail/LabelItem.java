/*
 * One label: its display text and a url; RichDetail.buildLabels reads only the text.
 */
package com.dangdang.discovery.biz.richdiscovery.model.detail;

public class LabelItem {
    public String text;
    public String url;
}
