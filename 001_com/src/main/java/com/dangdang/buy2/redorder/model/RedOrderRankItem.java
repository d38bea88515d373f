package com.dangdang.buy2.redorder.model;

import java.util.ArrayList;
import java.util.List;

public class RedOrderRankItem extends RedOrderItem {
    public List<RankUser> users;

    /**
     * Initialised empty, so users is never null unless it is reassigned.
     */
    public RedOrderRankItem() {
        users = new ArrayList<>();
    }

    public static class RankUser {
        public int rank;
        public String name;
        public String amount;
        public String time;
        public String avatarUrl;
        /** 1 for the trailing "see more" row of six or more users. */
        public int type;

        public RankUser() {
            // rank starts at 0, the same value Java would give by default.
            rank = 0;
        }
    }
}
