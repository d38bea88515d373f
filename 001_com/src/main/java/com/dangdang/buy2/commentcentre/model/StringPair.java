/*
 * Mutable ordered pair of strings with plain getters and setters; both sides start null and either
 * may be replaced on its own.
 */
package com.dangdang.buy2.commentcentre.model;

public final class StringPair {
    private String first;
    private String second;

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    public final void setFirst(String first) {
        this.first = first;
    }

    public final void setSecond(String second) {
        this.second = second;
    }
}
