/*
 * Entry that adds an error code and message, both null until set.
 */
package com.dangdang.model;

public class DDBaseEntity extends Entry {
    private static final long serialVersionUID = 1L;
    
    public String errorCode;
    public String errorMsg;
}
