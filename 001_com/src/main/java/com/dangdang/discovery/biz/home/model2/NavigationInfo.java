/*
 * Serializable holder for a name, a link and a word colour, all strings that stay null until set.
 */
package com.dangdang.discovery.biz.home.model2;

import java.io.Serializable;

public class NavigationInfo implements Serializable {

    public String name;

    public String linUrl;

    public String wordColor;

}
