/*
 * Runs the plug-in under Robolectric the way Unity would: it sets the game's activity, creates
 * Yapee, schedules a reminder, fires the alarm by hand and checks the notification that results,
 * then clears it. Each test gets a fresh activity and a fresh Yapee from startAsUnity.
 */
package com.daltato.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

// Plays Unity's part: hands the plug-in the game's activity, creates Yapee and calls it.
@RunWith(RobolectricTestRunner.class)
public class YapeeTest {
	private Activity activity;
	private Yapee yapee;

	@Before
	public void startAsUnity() {
		// The activity is set before Yapee is created, so the plug-in has the game's activity
		// whenever it is called.
		UnityPlayer.currentActivity = activity = Robolectric.buildActivity(Activity.class).setup().get();
		yapee = new Yapee();
	}

	private ScheduledAlarm alarm() {
		return shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
	}

	private Notification remind(ScheduledAlarm alarm) throws Exception {
		// Sending the alarm's PendingIntent only queues delivery. Idling the main looper runs it,
		// so the notification exists before it is looked up by id 1000.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1000);
	}

	@Test
	public void shedulesRemindsAndClears() throws Exception {
		long now = System.currentTimeMillis();
		yapee.Shedule(5000);
		yapee.Shedule(60000);
		ScheduledAlarm alarm = alarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The 1000 ms tolerance covers time passing after now is read. Matching now + 60000 shows
		// that the second call replaced the 5000 ms alarm.
		assertEquals(now + 60000, alarm.getTriggerAtMs(), 1000);
		// 864000000 ms is a repeat interval of ten days.
		assertEquals(864000000, alarm.getIntervalMs());

		Notification n = remind(alarm);
		assertEquals("LOPO", n.extras.getString(Notification.EXTRA_TITLE));
		// The text is chosen from several lines, so any one of the three passes.
		assertTrue(Arrays.asList("It's RRRRRRRACE TIME!", "BRING IT ON!", "Nose High, Foot Down").contains(n.extras.getString(Notification.EXTRA_TEXT)));
		assertEquals(R.drawable.ic_launcher, n.icon);
		assertArrayEquals(new long[] {100, 250, 100, 500}, n.vibrate);
		yapee.ClearNotification();
		assertNull(shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1000));
	}

	@Test
	@Config(qualifiers = "ru")
	public void remindsInRussian() throws Exception {
		yapee.Shedule(0);
		Notification n = remind(alarm());
		// The "ru" qualifier switches resources to Russian, and a delay of 0 still schedules an
		// alarm.
		assertTrue(Arrays.asList("Заводи мотор!", "Дорога не ждёт!", "Пристегнись - мы поедем быстро!").contains(n.extras.getString(Notification.EXTRA_TEXT)));
	}
}
