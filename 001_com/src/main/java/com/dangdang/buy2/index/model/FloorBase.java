package com.dangdang.buy2.index.model;

/**
 * The base class for floor models.
 */
public abstract class FloorBase {
}
