/*
 * Empty base type that the floor data models in this package extend.
 */
package com.dangdang.buy2.agilemydang.model;

public class BaseRequest {}
