/*
 * Configuration holder of three private strings, read and written only through plain getters and
 * setters, built on DDBaseEntity. Each value stays null until its setter runs, and the setters
 * store whatever they get without checks, null included.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CaiPiaoConfigInfo extends DDBaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    private String lottery_html5;
    private String lottery_wozhongla;
    private String lottery_wozhongla_order_list;

    public String getLottery_html5() {
        return lottery_html5;
    }

    public void setLottery_html5(String lottery_html5) {
        this.lottery_html5 = lottery_html5;
    }

    public String getLottery_wozhongla() {
        return lottery_wozhongla;
    }

    public void setLottery_wozhongla(String lottery_wozhongla) {
        this.lottery_wozhongla = lottery_wozhongla;
    }

    public String getLottery_wozhongla_order_list() {
        return lottery_wozhongla_order_list;
    }

    public void setLottery_wozhongla_order_list(String lottery_wozhongla_order_list) {
        this.lottery_wozhongla_order_list = lottery_wozhongla_order_list;
    }

}
