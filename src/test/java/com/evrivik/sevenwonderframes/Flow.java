package com.evrivik.sevenwonderframes;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Follows the app as a user does: each screen is built from the intent that the last one started. */
final class Flow {
	/**
	 * Each call takes one intent off the queue of from and fails if that intent names another
	 * screen.
	 */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = started(from);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent started(Activity from) {
		// The returned intent is removed from the queue; null means nothing is left.
		return shadowOf(from).getNextStartedActivity();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	static void assertOpens(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}
}
