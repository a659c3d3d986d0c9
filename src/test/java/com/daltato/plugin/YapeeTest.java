package com.daltato.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

// Plays Unity's part: hands the plug-in the game's activity, creates Yapee and calls it.
@RunWith(RobolectricTestRunner.class)
public class YapeeTest {
	private Activity activity;
	private Yapee yapee;

	@Before
	public void startAsUnity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		yapee = new Yapee();
	}

	@Test
	public void shedulesRepeatingReminder() {
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		yapee.Shedule(60000);
		long before = System.currentTimeMillis();
		yapee.Shedule(5000);
		long after = System.currentTimeMillis();

		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertTrue(alarm.getTriggerAtMs() >= before + 5000 && alarm.getTriggerAtMs() <= after + 5000);
		assertEquals(864000000, alarm.getIntervalMs());
	}
}
