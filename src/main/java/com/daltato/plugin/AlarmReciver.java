/*
 * Posts a vibrating, auto-cancelling notification whenever this broadcast arrives, picking one of
 * three messages in Russian or English by the device language. Tapping it launches a fixed app
 * package.
 */
package com.daltato.plugin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;
import java.util.Random;

public class AlarmReciver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage("com.zostudios.lopo");
		PendingIntent p = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		
		Notification n = new Notification(R.drawable.ic_launcher, "LOPO", System.currentTimeMillis());
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		CharSequence from = "LOPO";
		
		String[] s = new String[3]; 
		
		String lang = Locale.getDefault().getDisplayLanguage();
				
		// getDisplayLanguage names the language in the default locale itself, so only a Russian
		// locale yields this word.
		if(lang.equalsIgnoreCase("русский")){
			s[0] = "Заводи мотор!";	
			s[1] = "Дорога не ждёт!";	
			s[2] = "Пристегнись - мы поедем быстро!";
		}
		else{
			s[0] =  "It's RRRRRRRACE TIME!"; 
			s[1] =  "BRING IT ON!"; 
			s[2] =  "Nose High, Foot Down";
		}
		
        Random r = new Random();
        // nextInt(3) returns 0, 1 or 2, so each message is equally likely.
        CharSequence message = s[r.nextInt(s.length)];
		
		
		n.setLatestEventInfo(context, from, message, p);
		n.vibrate = new long[] {100, 250, 100, 500};
		// The fixed id 1000 makes each new notification replace the last instead of stacking.
		nm.notify(1000, n);
	}

}
