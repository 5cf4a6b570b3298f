package com.dalvania.buttocksWorkout01.modle;

public class Constants {

    /**
     * Joined in this order from three AppConfig parts; reordering them changes KEY.
     */
    public static final String KEY =AppConfig.mapsKeyPart+AppConfig.videoKeyPart+AppConfig.videoKeySuffix;
}
