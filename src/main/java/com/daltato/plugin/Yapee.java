/*
 * Lets the Unity side schedule the broadcast that AlarmReciver turns into a notification, and
 * clear posted notifications, both through the context captured at construction.
 */
package com.daltato.plugin;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import java.util.GregorianCalendar;

public class Yapee {

	private Context context=UnityPlayer.currentActivity.getBaseContext();
	
	Yapee(){		  
	}
	
	
	// Starts a repeating alarm that first fires x milliseconds from now
	public void Shedule(int x){
		long time = new GregorianCalendar().getTimeInMillis()+x;
		Intent intentAlarm = new Intent(context, AlarmReciver.class);
		// The same intent and request code 0 give an equal PendingIntent, so a new call replaces
		// the earlier alarm.
		PendingIntent sender=PendingIntent.getBroadcast(context,0,intentAlarm,0);
		AlarmManager alarmManager=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);  
		// 864000000 ms is ten days.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, 864000000, sender);  
	}
	
	public void ClearNotification(){
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
	}
	
}
