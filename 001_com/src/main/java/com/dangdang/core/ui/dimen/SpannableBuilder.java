/*
 * Builds styled text by appending strings to a SpannableStringBuilder while a stack records where
 * each open span began. startSpan pushes the current length with the span. endSpan pops the most
 * recent entry and attaches its span from that start to the current end, so spans nest like
 * brackets. The many alias methods all funnel into append, startSpan or endSpan. build closes any
 * spans still open and returns the builder itself.
 */
package com.dangdang.core.ui.dimen;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayDeque;
import java.util.Deque;

public class SpannableBuilder {
    private static final class SpanMark {

        final int start;
        final Object span;

        public SpanMark(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }

    public static ChangeQuickRedirect patchRedirect;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Open spans, innermost last; endSpan always closes the most recently opened one.
     */
    private final Deque<SpanMark> spanStack = new ArrayDeque<>();

    public final SpannableBuilder append(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 24825, new Class[]{String.class}, SpannableBuilder.class);
        if (result.isSupported) {
            return (SpannableBuilder) result.result;
        }
        this.builder.append(text);
        return this;
    }

    public final SpannableBuilder startSpan(Object span) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{span}, this, patchRedirect, false, 24829, new Class[]{Object.class}, SpannableBuilder.class);
        if (result.isSupported) {
            return (SpannableBuilder) result.result;
        }
        // Records the current length as the start, so the span covers only text appended after
        // this call.
        this.spanStack.addLast(new SpanMark(this.builder.length(), span));
        return this;
    }

    public final SpannableBuilder endSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24830, new Class[0], SpannableBuilder.class);
        if (result.isSupported) {
            return (SpannableBuilder) result.result;
        }
        // removeLast throws NoSuchElementException when no span is open, so each endSpan needs an
        // earlier startSpan.
        SpanMark mark = this.spanStack.removeLast();
        // For example, startSpan at length 3, then append "ab", then endSpan covers 3 to 5.
        // INCLUSIVE_EXCLUSIVE lets text later inserted at the start join the span, but not text
        // inserted at the end.
        this.builder.setSpan(mark.span, mark.start, this.builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public final SpannableBuilder append(CharSequence text) {
        // Unlike the String overload, this one has no patch check; a call with a String argument
        // picks the String version.
        this.builder.append(text);
        return this;
    }

    public final SpannableBuilder appendText(String text) {
        return append(text);
    }

    public final SpannableBuilder appendSpace() {
        return append(" ");
    }

    /** A tag on its own: the span covers one space, so only the tag is drawn. */
    public final SpannableBuilder appendTag(Object span) {
        return startSpan(span).append(" ").endSpan();
    }

    /** The names below open a span (such as a TagSpan) or close the last one opened. */
    public final SpannableBuilder setDrawable(Object span) {
        return startSpan(span);
    }

    public final SpannableBuilder setImage(Object span) {
        return startSpan(span);
    }

    public final SpannableBuilder setSpan(Object span) {
        return startSpan(span);
    }

    public final SpannableBuilder setTagDrawable(Object span) {
        return startSpan(span);
    }

    public final SpannableBuilder tag(Object span) {
        return startSpan(span);
    }

    public final SpannableBuilder applyDrawable() {
        return endSpan();
    }

    public final SpannableBuilder applyImageSpan() {
        return endSpan();
    }

    public final SpannableBuilder applySpan() {
        return endSpan();
    }

    public final SpannableBuilder applyTag() {
        return endSpan();
    }

    public final SpannableBuilder endTag() {
        return endSpan();
    }

    public final CharSequence build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24831, new Class[0], CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Leftover spans are closed innermost first, each ending at the final length.
        while (!this.spanStack.isEmpty()) {
            endSpan();
        }
        // Returns the live builder, not a copy, so later appends through this object change the
        // returned text.
        return this.builder;
    }
}
