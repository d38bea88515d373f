/*
 * Serializable holder for a recommend word and an int position, read and set through getters and
 * setters.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RecommendWordModel implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect; // 热修复变量
    private String recommendWord;
    /**
     * Defaults to 0 until setPos is called.
     */
    private int pos;

    public String getRecommendWord() {
        return recommendWord;
    }

    public int getPos() {
        return pos;
    }

    public void setRecommendWord(String recommendWord) {
        this.recommendWord = recommendWord;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
