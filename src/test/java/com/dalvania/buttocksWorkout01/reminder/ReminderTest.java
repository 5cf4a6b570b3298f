/*
 * Robolectric tests of the reminder flow, run against the app's own activity, prefs, scheduler and
 * receiver. The first test saves a time two minutes ahead in Activity_remember and checks four
 * results: ReminderPrefs holds it, one daily RTC_WAKEUP alarm points at AlarmReceiver, the
 * receiver is enabled, and firing it posts notification 100. It then reopens the screen, switches
 * the reminder off and saves, expecting the alarm cancelled and the receiver disabled. The second
 * test stores a time one minute in the past, clears alarms, then delivers BOOT_COMPLETED to the
 * receiver and expects the alarm re-armed for the next day. alarmAt and receiverState read the
 * shadow AlarmManager and PackageManager that both tests assert on.
 */
package com.dalvania.buttocksWorkout01.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Switch;
import android.widget.TimePicker;

import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.activity.Activity_remember;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

public class ReminderTest extends AppTestCase {

    /**
     * One minute in milliseconds (60 000), the unit for the time windows passed to alarmAt.
     */
    private static final long MINUTE = 60000;
    private Application app;
    /**
     * Shadow of the application's AlarmManager, taken in setUp, so getScheduledAlarms lists what
     * the code under test set during this test.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Returns the current time moved by m minutes, seconds kept; a negative m goes back, and
     * callers compare only its hour and minute.
     */
    private static Calendar inMinutes(int m) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, m);
        return c;
    }

    // the one pending alarm: daily, for the receiver, at h:m, within (now, now + within]
    private ShadowAlarmManager.ScheduledAlarm alarmAt(Calendar c, long within) {
        long now = System.currentTimeMillis();
        List<ShadowAlarmManager.ScheduledAlarm> all = alarms.getScheduledAlarms();
        // Fails when more than one alarm is pending, so scheduling the reminder twice shows up
        // here.
        assertEquals(1, all.size());
        ShadowAlarmManager.ScheduledAlarm a = all.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, a.type);
        assertEquals(AlarmManager.INTERVAL_DAY, a.interval);
        // With soon two minutes ahead and a 3-minute window, an alarm at its hour and minute falls
        // between about 1 and 2 minutes from now, whether or not seconds are dropped, so it
        // passes.
        assertTrue(a.triggerAtTime > now && a.triggerAtTime <= now + within);
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(a.triggerAtTime);
        // Only hour and minute are compared; whether the alarm is today or tomorrow is decided by
        // the window above.
        assertEquals(c.get(Calendar.HOUR_OF_DAY), t.get(Calendar.HOUR_OF_DAY));
        assertEquals(c.get(Calendar.MINUTE), t.get(Calendar.MINUTE));
        // The PendingIntent's saved intent shows which receiver and action the alarm will deliver
        // when it goes off.
        Intent i = shadowOf(a.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), i.getComponent().getClassName());
        assertEquals(WorkoutUtils.alarmAction, i.getAction());
        return a;
    }

    /**
     * Reads the runtime enabled setting of AlarmReceiver, one of PackageManager's
     * COMPONENT_ENABLED_STATE values.
     */
    private int receiverState() {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, AlarmReceiver.class));
    }

    @Test
    public void reminderIsSavedScheduledNotifiesAndSwitchesOff() {
        Calendar soon = inMinutes(2);
        Activity a = Robolectric.buildActivity(Activity_remember.class).setup().get();
        TimePicker picker = a.findViewById(R.id.time_picker);
        picker.setHour(soon.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(soon.get(Calendar.MINUTE));
        // The switch starts on, so this save turns the reminder on rather than off.
        assertTrue(((Switch) a.findViewById(R.id.switch_reminder)).isChecked());
        a.findViewById(R.id.btn_save).performClick();
        ReminderPrefs p = new ReminderPrefs(app);
        assertEquals(soon.get(Calendar.HOUR_OF_DAY), p.getHour());
        assertEquals(soon.get(Calendar.MINUTE), p.getMinute());
        assertTrue(p.getReminderStatus());
        assertTrue(a.isFinishing());
        ShadowAlarmManager.ScheduledAlarm alarm = alarmAt(soon, 3 * MINUTE);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState());

        // Calls the receiver directly with the alarm's own intent, as the alarm would deliver it.
        new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        assertEquals("Sport Alarm", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(n.contentIntent);

        // A fresh activity must load the saved time back from ReminderPrefs; only the minute is
        // checked.
        a = Robolectric.buildActivity(Activity_remember.class).setup().get();
        assertEquals(soon.get(Calendar.MINUTE), (int) ((TimePicker) a.findViewById(R.id.time_picker)).getMinute());
        // With the reminder on, this click flips the switch off, and the save that follows must
        // cancel the alarm.
        a.findViewById(R.id.switch_reminder).performClick();
        a.findViewById(R.id.btn_save).performClick();
        assertFalse(p.getReminderStatus());
        // An empty list shows the save cancelled the alarm instead of rescheduling it.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState());
    }

    @Test
    public void passedTimeIsTomorrowAndBootReArms() {
        // One minute ago, so today's slot for this hour and minute has already passed.
        Calendar past = inMinutes(-1);
        ReminderPrefs p = new ReminderPrefs(app);
        p.setHour(past.get(Calendar.HOUR_OF_DAY));
        p.setMinute(past.get(Calendar.MINUTE));
        // Clears alarms so the only one found afterwards comes from the boot intent.
        AlarmScheduler.cancelAlarm(app, AlarmReceiver.class);
        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // tomorrow, not a minute ago (26 h leaves room for a clock change)
        long left = alarmAt(past, 26 * 60 * MINUTE).triggerAtTime - System.currentTimeMillis();
        // A next-day alarm is normally about 23 h 59 m away; more than 22 h rules out a trigger
        // set for a minute ago.
        assertTrue(left > 22 * 60 * MINUTE);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState());
    }
}
