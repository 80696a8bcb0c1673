package com.kochava.base;

import android.util.Log;

/**
 * STAND-IN for Kochava's tracker, which no registry serves: sendEvent writes the event to the log.
 */
public class Tracker {

	public static void sendEvent(Event event) {
		Log.i("Tracker", event.name + " " + event.custom);
	}

	public static class Event {
		private String name;
		private final StringBuilder custom = new StringBuilder();

		public Event(String name) {
			this.name = name;
		}

		public Event addCustom(String key, String value) {
			custom.append(key).append('=').append(value).append(' ');
			return this;
		}

		public Event setName(String name) {
			this.name = name;
			return this;
		}
	}
}
