// Stand-in for the statistics agent SDK (com.dangdang.analytics.agent), which no registry serves: its calls record and send nothing.
package com.dangdang.analytics.agent;

import android.content.Context;

public final class StatisticsAgent {
	/** Whether events are to be sent: the reader plug-in turns it off in debug builds. */
	public static boolean enabled = true;

	private StatisticsAgent() {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
