/*
 * Wraps a class and creates a new instance of it through its no-argument constructor on each call
 * to a().
 */
package com.davemorrissey.labs.subscaleview.a;

import androidx.annotation.NonNull;

public final class a_2<T> implements b_2<T> {

    private Class<? extends T> clazz;

    public a_2(@NonNull Class<? extends T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public final T a() throws IllegalAccessException, InstantiationException {
        return clazz.newInstance();
    }
}
