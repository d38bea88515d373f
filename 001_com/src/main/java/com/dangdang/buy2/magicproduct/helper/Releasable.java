/*
 * Single-method contract for objects that stop their animations and drop their references on
 * request.
 */
package com.dangdang.buy2.magicproduct.helper;

public interface Releasable
{
    void release();
}
