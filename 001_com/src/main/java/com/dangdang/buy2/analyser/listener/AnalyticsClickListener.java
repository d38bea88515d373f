package com.dangdang.buy2.analyser.listener;

import com.dangdang.buy2.analyser.ListenerHolder;

/**
 * The name most click listeners extend; the work is ListenerHolder.DefaultViewListener's.
 */
public class AnalyticsClickListener extends ListenerHolder.DefaultViewListener {
}
