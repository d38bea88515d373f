/*
 * Serializable child profile: age, birthday, constellation and sex.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class Child implements Serializable {
    public int age;
    public String birthday;
    public String constellation;
    public String sex;
}
