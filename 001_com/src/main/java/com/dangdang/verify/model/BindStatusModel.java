/*
 * Plain holder for a status string and its message, both public and unset by default.
 */
package com.dangdang.verify.model;

public class BindStatusModel {

    public String msg;
    public String status;
}
