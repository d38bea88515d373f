/*
 * Person entry with avatar URL, nickname and a follow flag.
 */
package com.dangdang.discovery.model;

public class PersonItem {
    public boolean isAttention = false;
    public String personFaceUrl = "";
    public String personNickName = "";
}
