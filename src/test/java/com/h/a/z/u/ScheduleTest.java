/*
 * Tests timed callbacks and scheduled notifications. Callback schedules run on the main looper, so
 * the test advances it by fixed amounts and checks the order of runs. Notifications are set as
 * alarms, which the test fires itself through ShadowAlarmManager before reading the posted
 * notifications.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	private static void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void schedulesRunOnTimeRepeatOnceOrStopWhenCancelled() {
		Game.start();
		List<String> runs = new ArrayList<String>();
		Facade4Unity.scheduleDelay("a", 1000, 500, runs::add);
		Facade4Unity.scheduleDelay("b", 1000, runs::add);
		Facade4Unity.scheduleAt("c", System.currentTimeMillis() + 1200, 0, runs::add);
		idleFor(1600);
		// Within 1600 ms the expected order is b, a, b, c, a: b and a twice each and c once.
		assertEquals("[b, a, b, c, a]", runs.toString());
		assertTrue(Facade4Unity.cancelSchedule("a"));
		// Cancelling answers true only for a live schedule: a a second time, and c after its
		// single run, both give false.
		assertFalse(Facade4Unity.cancelSchedule("a"));
		assertFalse(Facade4Unity.cancelSchedule("c"));
		idleFor(1000);
		// In the next 1000 ms the cancelled a stays silent and b runs once more.
		assertEquals("[b, a, b, c, a, b]", runs.toString());
		Facade4Unity.clearAllSchedule();
		// After clearAllSchedule five seconds pass with no runs, so the total stays at six.
		idleFor(5000);
		assertEquals(6, runs.size());
	}

	@Test
	public void notificationsPostWhenDueRepeatAndStopWhenCancelled() {
		Game.start();
		Context context = Facade.context();
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		Facade4Unity.scheduleNotifDelay("daily", 1000, 60000, "Come back", "Daily", "Your reward waits", "bin/Data/splash.png");
		Facade4Unity.scheduleNotifDelay("once", 2000, "Energy", "Full", "Play now");
		// The daily alarm repeats every 60000 ms, while the five-argument once call gets interval
		// 0.
		assertEquals(60000, alarms.getScheduledAlarms().get(0).getIntervalMs());
		assertEquals(0, alarms.getScheduledAlarms().get(1).getIntervalMs());
		// Firing every alarm and draining the looper must post both notifications.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			alarms.fireAlarm(alarm);
		}
		Game.idle();
		assertEquals(2, shadowOf(notifications).size());
		// Each notification is posted under the hash code of its schedule id.
		Notification daily = shadowOf(notifications).getNotification("daily".hashCode());
		assertEquals("Your reward waits", shadowOf(daily).getContentText());
		// The second text, Daily, becomes the sub-text, and the image path supplies the large
		// icon.
		assertEquals("Daily", daily.extras.getString(Notification.EXTRA_SUB_TEXT));
		assertTrue(daily.getLargeIcon() != null);
		assertTrue(Facade4Unity.cancelSchedule("daily"));
		assertFalse(Facade4Unity.cancelSchedule("unknown"));
		Facade4Unity.clearAllSchedule();
		// clearAllSchedule must leave no alarm behind, the once alarm included.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}
}
