/*
 * Callback that receives the chosen activityListDayMyProgram instance.
 */
package com.dalvania.buttocksWorkout01.swipe;

import com.dalvania.buttocksWorkout01.activity.activityListDayMyProgram;

public interface ProgramListener {
    void onProgramSelected(activityListDayMyProgram selected);
}
