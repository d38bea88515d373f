/*
 * Child profile paired with a list of questions.
 */
package com.dangdang.discovery.model;

import java.util.List;

public class Recommend {
    public Child child;
    public List<Problem> questionList;
}
