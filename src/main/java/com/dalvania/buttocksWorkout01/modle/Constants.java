package com.dalvania.buttocksWorkout01.modle;

public class Constants {

    /**
     * Joined in this order from three WorkoutUtils parts; reordering them changes KEY.
     */
    public static final String KEY =WorkoutUtils.mapsKeyPart+WorkoutUtils.videoKeyPart+WorkoutUtils.videoKeySuffix;
}
