/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.dangdang.discovery.model;

public class CancelRecord {
}
