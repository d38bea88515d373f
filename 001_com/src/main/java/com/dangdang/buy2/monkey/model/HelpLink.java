package com.dangdang.buy2.monkey.model;

import android.os.Bundle;

/**
 * The monkey's tip on a page: its message, the link it opens with that link's extras, the page
 * and footprint it belongs to, and the event id it is logged under.
 */
public class HelpLink {
    private int pageId;
    private String msg;
    private String link;
    private String footPrint;
    private int eventId;
    private Bundle bundle;

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFootPrint() {
        return footPrint;
    }

    public void setFootPrint(String footPrint) {
        this.footPrint = footPrint;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
