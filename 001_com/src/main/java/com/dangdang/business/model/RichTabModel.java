/*
 * Holds the id and display name of one rich-media tab.
 */
package com.dangdang.business.model;

/**
 * 图文tab
 */

public class RichTabModel {

    public String tabId;
    public String tabName;
}
