/*
 * One method, getOther, returning a string that implementers build from their own fields.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

/**
 * PackageName : com.dangdang.discovery.biz.richdiscovery.model.newbook
 */
public interface INewBookLog {
    String getOther();
}
