/*
 * Promotion record built on Entry, holding identity, timing, wording, highlighted words and a gift
 * list, all starting non-null.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class PromInfo extends Entry {

    public String promotion_id = "";
    public String promotion_type = "";
    public String promotion_name = "";
    public String promotion_tag = "";
    public String end_time = "";
    /**
     * Starts true, unlike is_strike, which starts false.
     */
    public boolean promotion_expire = true;
    public String word = "";
    public List<String> reds = new ArrayList<String>();
    public List<Gift> giftList = new ArrayList<Gift>();
    public String limit_buy_num = "";
    public String min_buy_n = "";
    public boolean is_strike = false;
}
