/*
 * Member data for a shop page: a membership flag, the current level index, the list of levels with
 * each level's benefits, and upgrade text. Upgrade and benefit entries carry TextRange lists that
 * mark colored spans of their text.
 */
package com.dangdang.buy2.shop.model.member;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 当当会员
 *
 */
public class ShopMember {
    public int isMember;
    public int levelIndex;
    public String nickName;
    public String background;
    public Upgrade upgrade = new Upgrade();
    public ArrayList<MemberLevel> memberLevels = new ArrayList<>();
    public ArrayList<MemberBenefit> memberBenefits = new ArrayList<>();



    public static class Upgrade implements Serializable {
        public String title = "";
        public ArrayList<TextRange> textRanges = new ArrayList<>();


    }

    /**
     * Marks a span of text by start offset and length, both 0 by default, together with a color
     * string.
     */
    public static class TextRange implements Serializable {
        public int startLocation = 0;
        public int length = 0;
        public String color;
    }

    public static class MemberLevel {
        public String key;
        public String name;
        public ArrayList<MemberBenefit> memberBenefits = new ArrayList<>();
    }

    public static class MemberBenefit {
        public String title;
        public String desc;
        public String icon;
        public ArrayList<TextRange> textRanges = new ArrayList<>();
    }
}
