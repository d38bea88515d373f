package com.dangdang.business.entity;

/**
 * Placeholder
 * <p>
 * 空类
 */
public class Placeholder {
}
