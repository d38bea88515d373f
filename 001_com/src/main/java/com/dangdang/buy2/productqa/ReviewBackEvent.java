package com.dangdang.buy2.productqa;

/** Posted when the user leaves an answer's replies page by its back button. */
public final class ReviewBackEvent {
}
