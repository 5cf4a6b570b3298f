/*
 * Stores the reminder settings in the private "RemindMePref" preferences file: an on/off flag,
 * which defaults to on, and an hour and minute, which default to 17:00. Each setter commits at
 * once and in sync, so AlarmReceiver can read the values back after a reboot.
 */
package com.dalvania.buttocksWorkout01.reminder;

import android.content.Context;
import android.content.SharedPreferences;

public class ReminderPrefs {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    public ReminderPrefs(Context context){
        pref = context.getSharedPreferences("RemindMePref", Context.MODE_PRIVATE);
        editor = pref.edit();

    }

    public void setHour(int hour){
        editor.putInt("hour", hour);
        editor.commit();
    }

    public void setReminderStatus(boolean status){
        editor.putBoolean("reminderStatus", status);
        editor.commit();
    }
    public boolean getReminderStatus(){
        return pref.getBoolean("reminderStatus", true);
    }

    public int getHour(){
        return pref.getInt("hour", 17);
    }

    public void setMinute(int minute){
        editor.putInt("min", minute);
        editor.commit();
    }

    public int getMinute(){
        return pref.getInt("min", 0);
    }

}
