/*
 * Second-level reason: title, requirement flags, and return or exchange tips with visibility
 * flags, all false or empty at first.
 */
package com.dangdang.model;

public class RXReverseReasonLevelTwo {

    public String title = "";
    public boolean reasonMemoRequired = false;
    public boolean uploadImgRequired = false;
    public String returnTip = "";
    public String exchangeTip = "";
    public boolean returnShow = false;
    public boolean exchangeShow = false;
}
