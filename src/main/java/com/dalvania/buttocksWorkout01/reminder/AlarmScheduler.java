/*
 * Turns a saved hour and minute into a daily repeating broadcast and posts the reminder
 * notification. scheduleAlarm first calls cancelAlarm, then enables the receiver component and
 * registers the alarm. cancelAlarm disables the same component and cancels the matching
 * PendingIntent. The two methods find the same alarm because both build the broadcast with request
 * code 100, the alarmAction action and the same target class.
 */
package com.dalvania.buttocksWorkout01.reminder;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import java.util.Calendar;

@SuppressLint("Registered")
public class AlarmScheduler extends AppCompatActivity {

    /**
     * Disabling the receiver component stops it from getting any broadcast, including the boot
     * broadcast, so a cancelled reminder does not come back after a restart.
     */
    public static void cancelAlarm(Context context, Class<?> clas) {

        ComponentName receiver = new ComponentName(context, clas);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent();
        intent.setClass(context, clas);
        intent.setAction(WorkoutUtils.alarmAction);
        // This PendingIntent matches the scheduled one only if the request code, action and class
        // are equal to those in scheduleAlarm; otherwise am.cancel would miss the alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context,
                100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
        // Cancelling the PendingIntent itself also invalidates it, so the next getBroadcast call
        // builds a new one.
        sender.cancel();

    }

    /**
     * Worked example: at 18:30 with hour 17 and min 0, the target is today at 17:00:00, which is
     * before now, so one day is added and the first alarm fires tomorrow at 17:00. A target equal
     * to the current time is not before it and stays today.
     */
    public static void scheduleAlarm(Context context, Class<?> clas, int hour, int min) {
        // Set the alarm here.
        Calendar currentTime = Calendar.getInstance();
        Calendar targetTime = Calendar.getInstance();

        targetTime.set(Calendar.HOUR_OF_DAY, hour);
        targetTime.set(Calendar.MINUTE, min);
        targetTime.set(Calendar.SECOND, 0);
        // cancelAlarm disables the receiver, so it must run before the enable step below, or the
        // newly scheduled alarm would have no enabled receiver.
        cancelAlarm(context, clas);
        if (targetTime.before(currentTime))
            targetTime.add(Calendar.DATE, 1);

        ComponentName receiver = new ComponentName(context, clas);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent();
        intent.setAction(WorkoutUtils.alarmAction);
        intent.setClass(context, clas);
        PendingIntent sender = PendingIntent.getBroadcast(context,
                100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // RTC_WAKEUP follows wall-clock time and wakes the device; the inexact form lets the
        // system shift each daily delivery to batch it with other alarms.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                targetTime.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                sender);

    }

    /**
     * A tap opens clas with FLAG_ACTIVITY_CLEAR_TOP. TaskStackBuilder places its declared parent
     * activities under it, so Back goes through them. The fixed notification id 100 makes each new
     * reminder replace the previous one.
     */
    public static void showNotification(Context context, Class<?> clas, String title, String message) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, clas);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(clas);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification n;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // Only the Lollipop-and-later branch sets the channel id, color and full-size icons. The
        // channel id must equal the one created below, or the notification will not show on
        // Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String CHANNEL_ID = "my_channel_01";
            n = mBuilder.setContentTitle(title).setContentText(message).setAutoCancel(true).setSound(alarmSound)
                    .setSmallIcon(R.drawable.woman_white)
                    .setLargeIcon(BitmapFactory.decodeResource(App.getAppContext().getResources(), R.drawable.icon_main30))
                    .setColor(32768).setChannelId(CHANNEL_ID)
                    .setContentIntent(pendingIntent)
                    .build();

        } else {
            n = mBuilder.setContentTitle(title).setContentText(message).setAutoCancel(true).setSound(alarmSound).setSmallIcon(R.drawable.woman_white_small)
                    .setLargeIcon(BitmapFactory.decodeResource(App.getAppContext().getResources(), R.drawable.woman_white_small))
                    .setContentIntent(pendingIntent)
                    .build();
        }

        NotificationManager notificationManager
                = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // From Android O, a notification is shown only if its channel exists. Creating a channel
        // with an id that already exists does not add a second channel, so calling this on each
        // reminder is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_01";
            String name = "BigButt";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(mChannel);
            notificationManager.notify(100, n);
        }else {
            notificationManager.notify(100, n);
        }

    }

}
