/*
 * Builds the reminder from the alarm intent's extras: title, subtitle, content, and an optional
 * asset image as the large icon. The notification id is the schedule id's hash, the same key
 * Facade uses for the PendingIntent, so a repeating reminder replaces its earlier notification
 * instead of stacking.
 */
package com.h.a.z.u;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Posts a notification that Facade scheduled when its alarm goes off, the game running or not. */
public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel that already exists leaves it unchanged, so this can run on every
		// alarm; channels need API 26 or later.
		manager.createNotificationChannel(new NotificationChannel("schedule", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
		Notification.Builder builder = new Notification.Builder(context, "schedule").setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("title")).setSubText(intent.getStringExtra("subtitle")).setContentText(intent.getStringExtra("content"));
		String image = intent.getStringExtra("image");
		if (image != null) {
			// An image that cannot be opened is only logged, and the notification goes out without
			// it.
			try (InputStream in = context.getAssets().open(image)) {
				builder.setLargeIcon(BitmapFactory.decodeStream(in));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Keyed by the hash of the id extra that Facade puts in the intent.
		manager.notify(intent.getStringExtra("id").hashCode(), builder.build());
	}
}
