/*
 * Serializable holder for a title, subtitle, link and a list of tag strings.
 */
package com.dangdang.discovery.biz.richdiscovery.model.detail;

import java.io.Serializable;
import java.util.List;

public class RichDetailTags implements Serializable {
    public String title;
    public String subtitle;
    public String link;
    public List<String> tags;
}
