/*
 * Edits the daily reminder. onCreate fills a 24-hour time picker and an on/off switch from
 * ReminderPrefs. Saving writes all three values back, then either schedules the alarm at that time
 * through AlarmScheduler or cancels it, and closes the screen.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Switch;
import android.widget.TimePicker;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.dalvania.buttocksWorkout01.reminder.AlarmReceiver;
import com.dalvania.buttocksWorkout01.reminder.AlarmScheduler;
import com.dalvania.buttocksWorkout01.reminder.ReminderPrefs;

/**
 * Sets the daily reminder time and turns it on or off; saving re-arms or cancels the alarm.
 */
public class Activity_remember extends AppCompatActivity implements View.OnClickListener {

    private SettingsStore prefs;
    private ReminderPrefs reminderPrefs;
    private TimePicker timePicker;
    private Switch reminderSwitch;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the settings store is created here from the
        // incoming context; the check keeps one instance.
        if (prefs == null) prefs = new SettingsStore(newBase);
        super.attachBaseContext(WorkoutUtils.wrapBaseContext(newBase, prefs));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember);
        reminderPrefs = new ReminderPrefs(this);
        timePicker = findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(reminderPrefs.getHour());
        timePicker.setCurrentMinute(reminderPrefs.getMinute());
        reminderSwitch = findViewById(R.id.switch_reminder);
        reminderSwitch.setChecked(reminderPrefs.getReminderStatus());
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Read once and used for both storing and scheduling, so the armed alarm matches the saved
        // time.
        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();
        reminderPrefs.setHour(hour);
        reminderPrefs.setMinute(minute);
        reminderPrefs.setReminderStatus(reminderSwitch.isChecked());
        // getCurrentHour gives 0 to 23; a picker at 7:30 pm saves and schedules hour 19, minute
        // 30.
        if (reminderSwitch.isChecked()) AlarmScheduler.scheduleAlarm(this, AlarmReceiver.class, hour, minute);
        else AlarmScheduler.cancelAlarm(this, AlarmReceiver.class);
        // The screen closes right after saving, whichever branch ran.
        finish();
    }
}
