/*
 * Holds the parsed text-captcha response: a map from String to Integer plus the captcha URL and
 * key, which start as empty strings. cleanText swaps in a new empty HashMap rather than clearing
 * the old one, and text stays null until it is set or cleaned.
 */
package com.dangdang.verify.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述: 文本验证获取接口js字段解析实体
 */

public class TextVerifyGetModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Map<String, Integer> text;
    public String captcha_url = "";
    public String captcha_key = "";

    public void cleanText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        text = new HashMap<>();
    }
}
