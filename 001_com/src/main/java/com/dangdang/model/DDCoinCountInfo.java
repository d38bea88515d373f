/*
 * Entry holding four order counts as strings, each starting empty.
 */
package com.dangdang.model;

public class DDCoinCountInfo extends Entry {
    public String order_win_count = "";
    public String order_doing_count = "";
    public String order_do_count = "";
    public String order_done_count = "";
}
