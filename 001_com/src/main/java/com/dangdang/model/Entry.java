/*
 * Serializable base whose three strings default to empty rather than null; Gift extends it.
 */
package com.dangdang.model;

import java.io.Serializable;

public class Entry implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 这个目前主要是用户区分入口的页面
     */
    public String mViewName = "";
    /**
     * 区分入口类型
     */
    public String mFlag = "";

    public String mLog = "";
}
