/*
 * Holds one value, set by the constructor and read through getValue.
 */
package com.dangdang.constants;

public class ValueHolder<T> {
	private T value;

	ValueHolder() {}

	public ValueHolder(T value) {
		this.value = value;
	}

	public final T getValue() {
		return this.value;
	}
}
