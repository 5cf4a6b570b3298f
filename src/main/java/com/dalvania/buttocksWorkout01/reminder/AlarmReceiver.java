/*
 * Handles two kinds of broadcast: after a boot it registers the daily alarm again from the saved
 * hour and minute, and for any other non-null action, such as the alarm itself, it posts the
 * reminder notification that opens Activity_Main.
 */
package com.dalvania.buttocksWorkout01.reminder;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvania.buttocksWorkout01.activity.Activity_Main;

public class AlarmReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && context != null) {
            if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                ReminderPrefs rp = new ReminderPrefs(context);
                // AlarmManager drops its alarms when the device reboots, so the stored time must
                // be scheduled again here.
                AlarmScheduler.scheduleAlarm(context, AlarmReceiver.class, rp.getHour(), rp.getMinute());
            } else {
                AlarmScheduler.showNotification(context, Activity_Main.class, "Sport Alarm", "Time Sport 💪💪🔥🔥🔥🔥");
            }

        }

    }

}
