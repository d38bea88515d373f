/*
 * Serializable question id and name pair.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class Problem implements Serializable {
    public String question_id;
    public String question_name;
}
