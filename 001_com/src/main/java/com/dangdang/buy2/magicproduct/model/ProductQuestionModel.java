/*
 * Floor model holding a title, subtitle, tip and footer, plus questions that each have an answer,
 * author and time.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.ArrayList;

public final class ProductQuestionModel extends BaseFloorModel {

    public String title;
    public String subtitle;
    public String tip;
    public String footer;

    public ArrayList<QuestionItem> questions;

    /**
     * The list is created empty, so callers can add to it without a null check.
     */
    public ProductQuestionModel() {
        questions = new ArrayList<>();
    }

    public static final class QuestionItem {
        public String question;
        public String answer;
        public String author;
        public String time;
    }
}
