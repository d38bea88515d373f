/*
 * Footer data that adds title, subtitle, tag and url to AgileFooterData.
 */
package com.dangdang.buy2.agilemydang.model;

public class ModuleInfo extends AgileFooterData {
    public String title;
    public String subtitle, tag, url;
}
