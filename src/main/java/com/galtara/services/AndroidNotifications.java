/*
 * Implements Notifications with the Android alarm service. Scheduling sets one alarm that
 * broadcasts to Receiver, which posts the reminder, and cancelling removes that alarm. Both calls
 * build the same PendingIntent, so they always refer to one alarm.
 */
package com.galtara.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets an alarm whose receiver posts the reminder; tapping it opens the launcher activity with
 * fromNotification=true.
 */
public class AndroidNotifications extends Notifications {

    /**
     * FLAG_UPDATE_CURRENT lets a new schedule replace the stored text; FLAG_IMMUTABLE is required
     * for pending intents on recent Android versions.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private final Context context;

    public AndroidNotifications(Context context) {
        // The application context outlives activities, so holding it keeps none alive.
        this.context = context.getApplicationContext();
    }

    private PendingIntent alarmIntent(String text) {
        Intent intent = new Intent(context, Receiver.class).putExtra("text", text);
        // Extras take no part in matching, so request code 0 and the same target give one
        // PendingIntent: a new schedule replaces the old alarm, and cancel with null text still
        // finds it.
        return PendingIntent.getBroadcast(context, 0, intent, FLAGS);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    protected void scheduleNotification(String text, long delaySeconds) {
        // RTC is wall-clock time and doesn't wake the device; a delay of 86400 s gives now plus
        // 86,400,000 ms.
        alarmManager().set(AlarmManager.RTC, System.currentTimeMillis() + delaySeconds * 1000, alarmIntent(text));
    }

    @Override
    protected void cancelNotification() {
        alarmManager().cancel(alarmIntent(null));
    }

    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating an existing channel again does no harm, so it is done on every reminder.
            manager.createNotificationChannel(new NotificationChannel(
                    "reminders", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    .putExtra("fromNotification", true);
            // Fixed id 1, so a newer reminder replaces one still showing.
            manager.notify(1, new Notification.Builder(context, "reminders")
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setContentText(intent.getStringExtra("text"))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, FLAGS))
                    .build());
        }
    }
}
