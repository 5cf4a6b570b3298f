/*
 * Reads and writes the app's user settings and workout progress in one private SharedPreferences
 * file. Each setter puts its value through the single editor made in the constructor and then
 * calls commit and apply. Each getter reads prefs with a fixed default that is used when the key
 * is missing. Step, calorie and progress keys are built from a prefix plus day and program type.
 * The weight/height list is stored as text through ObjectSerializer.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;

public class SettingsStore {
    private SharedPreferences prefs;

    /**
     * Created once in the constructor and reused by every setter, instead of calling prefs.edit()
     * for each write.
     */
    private SharedPreferences.Editor editor;

   /**
    * The lint suppression covers the edit() call below, whose editor is committed later by the
    * setters rather than here.
    */
   @SuppressLint("CommitPrefEdits")
   public SettingsStore(Context ctx) {
        // Instances opened with this same name and MODE_PRIVATE read and write the same stored
        // values, so separate SettingsStore objects see each other's committed writes.
        prefs = ctx.getSharedPreferences("sportbuttoksdragonflys", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The list is stored as an ObjectSerializer letter string under one key and replaces any
     * earlier list.
     */
    public void setPositionWeightHeight(ArrayList posWeightHeight) {
        try {
            editor.putString("PositionWeightHeight",
                    ObjectSerializer.serialize(posWeightHeight));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even when serialization threw; on an IOException nothing was put, so the stored
        // list stays as it was.
        editor.commit();
        editor.apply();
    }

    /**
     * A missing key falls back to a serialized empty list and gives an empty ArrayList. If
     * decoding throws, the empty list made first is returned. A stored empty string, as written
     * for a null list, decodes to null, and null is returned.
     */
    public ArrayList getPositionWeightHeight() {
        ArrayList posWeightHeight = new ArrayList();

        try {

            posWeightHeight = (ArrayList) ObjectSerializer.deserialize(prefs
                    .getString("PositionWeightHeight", ObjectSerializer
                            .serialize(new ArrayList())));
        } catch (ClassNotFoundException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return posWeightHeight;
    }

    public void setBmi(float valBmi) {
        editor.putFloat("BmiOverBigButt", valBmi);
        editor.commit();
        editor.apply();
    }

    public boolean isLangSetting() {
        return (prefs.getBoolean("lang_Setting", false));
    }

    public void setLangSetting(boolean valLangSet) {
        editor.putBoolean("lang_Setting", valLangSet);
        editor.commit();
        editor.apply();
    }

    public boolean isClickLang() {
        return (prefs.getBoolean("click_lang", false));
    }

    public void setClickLang(boolean valLangSet) {
        editor.putBoolean("click_lang", valLangSet);
        editor.commit();
        editor.apply();
    }

    /**
     * Reads 0 when no BMI was ever stored.
     */
    public float getBmi() {
        return prefs.getFloat("BmiOverBigButt", 0);
    }

    public void setGender(String valueGender) {
        editor.putString("MenOrWomens", valueGender);
        editor.commit();
        editor.apply();
    }

    public String getGender() {
        // Defaults to WorkoutUtils.Gender.girl.toString(), so callers that compare against that
        // string see girl when nothing was set.
        return (prefs.getString("MenOrWomens", WorkoutUtils.Gender.girl.toString()));
    }

    public void setHeight(float valueHeight) {
        editor.putFloat("HeightOverBigButtNew", valueHeight);
        editor.commit();
        editor.apply();
    }

    /**
     * Height defaults to 180.0 and weight to 80 until they are set; height is stored as a float
     * and weight as an int.
     */
    public float getHeight() {
        return (prefs.getFloat("HeightOverBigButtNew", 180.0f));
    }

    public void setWeight(int weight) {
        editor.putInt("WeightOverBigButtNew", weight);
        editor.commit();
        editor.apply();
    }

    public int getWeight() {
        return (prefs.getInt("WeightOverBigButtNew", 80));
    }

    public void setBmiResult(String valueBmiResult) {
        editor.putString("resultBmi", valueBmiResult);
        editor.commit();
        editor.apply();
    }

    public String getBmiResult() {
        return (prefs.getString("resultBmi", "..."));
    }

    public void setMotionCounter(int valueMotionCounter) {
        editor.putInt("CounterMotionOverBigButt", valueMotionCounter);
        editor.commit();
        editor.apply();
    }

    /**
     * The motion counter reads 0 until it is first set.
     */
    public int getMotionCounter() {
        return (prefs.getInt("CounterMotionOverBigButt", 0));
    }

    public void setWeightChange(String weightChange) {
        editor.putString("MinessOverBigButt", weightChange);
        editor.commit();
        editor.apply();
    }

    /**
     * The weight change and the time counter are stored as text, and both default to the string
     * "0", not a number.
     */
    public String getWeightChange() {
        return (prefs.getString("MinessOverBigButt", "0"));
    }

    public void setTimeCounter(String timeCounterLabel) {
        editor.putString("CounterTimeOverBigButt", timeCounterLabel);
        editor.commit();
        editor.apply();
    }

    public String getTimeCounter() {
        return (prefs.getString("CounterTimeOverBigButt", "0"));
    }

    public void setVegan(boolean valVegan) {
        editor.putBoolean("VeganOverBigButt", valVegan);
        editor.commit();
        editor.apply();
    }

    /**
     * The unset vegan, beep, vocal and tutor flags all read as true, not false.
     */
    public boolean isVegan() {
        return (prefs.getBoolean("VeganOverBigButt", true));
    }

    public void setBeepEnabled(boolean valBeep) {
        editor.putBoolean("MuteBeepOverBigButt", valBeep);
        editor.commit();
        editor.apply();
    }

    public boolean isBeepEnabled() {
        return (prefs.getBoolean("MuteBeepOverBigButt", true));
    }

    public void setVocalEnabled(boolean valVocal) {
        editor.putBoolean("MuteVocalOverBigButt", valVocal);
        editor.commit();
        editor.apply();
    }

    public boolean isVocalEnabled() {
        return (prefs.getBoolean("MuteVocalOverBigButt", true));
    }

    public void setLanguage(String lang) {
        editor.putString("LANG_BigButtNewdragonflys", lang);
        editor.commit();
        editor.apply();
    }

    /**
     * Language defaults to "en" and its index to 0; the two are stored under separate keys, and
     * nothing here keeps them in step.
     */
    public String getLanguage() {
        return (prefs.getString("LANG_BigButtNewdragonflys", "en"));
    }

    public void setLanguageIndex(int index) {
        editor.putInt("indexLang_BigButtNew", index);
        editor.commit();
        editor.apply();
    }

    public int getLanguageIndex() {
        return (prefs.getInt("indexLang_BigButtNew", 0));
    }

    public void setSelectedPosition(int positionSelect) {
        editor.putInt("position_select", positionSelect);
        editor.commit();
        editor.apply();
    }

    /**
     * -1 marks that no position was saved; getRegime uses the same default.
     */
    public int getSelectedPosition() {
        return (prefs.getInt("position_select", -1));
    }

    public void setRegime(int regim) {
        editor.putInt("position_selectregim", regim);
        editor.commit();
        editor.apply();
    }

    public int getRegime() {
        return (prefs.getInt("position_selectregim", -1));
    }

    public void setTutorShown(boolean flag) {
        editor.putBoolean("tutorShow", flag);
        editor.commit();
        editor.apply();
    }

    public boolean isTutorShown() {
        return (prefs.getBoolean("tutorShow", true));
    }

    /**
     * The key joins prefix, day and program type, so setStep(2, "BEGINNER", 5) stores 5 under
     * "stepOverBigButt2BEGINNER". Calories and progress keys are built the same way.
     */
    public void setStep(int day, String programType, int step) {
        editor.putInt("stepOverBigButt" + day + programType, step);
        editor.commit();
        editor.apply();
    }

    /**
     * An unset step for a day and program type reads as 0; the type string is appended as it is,
     * so "beginner" and "BEGINNER" are separate keys.
     */
    public int getStep(int day, String programType) {
        return (prefs.getInt("stepOverBigButt" + day + programType,
                0));

    }

    /**
     * Calories are stored as text from Double.toString, so 12.5 is read back as "12.5", while an
     * unset day and type reads as "0.00".
     */
    public void setCalories(double calories, int day, String programType) {
        editor.putString("caloresOverBigButt" + day
                + programType, Double.toString(calories));
        editor.commit();
        editor.apply();
    }

    public String getCalories(int day, String programType) {
        return (prefs.getString("caloresOverBigButt"
                + day + programType, "0.00"));
    }

    public void setProgress(int day, String programType, int progressVal) {
        editor.putInt("progressAll_BigButt" + day + programType,
                progressVal);
        editor.commit();
        editor.apply();
    }

    public int getProgress(int day, String programType) {
        return (prefs.getInt("progressAll_BigButt" + day
                + programType, 0));
    }

    /**
     * Keyed by program type only, with no day.
     */
    public void setProgressTop(String programType, float progressTop) {
        editor.putFloat("ProgressAllTopOverBigButt" + programType, progressTop);
        editor.commit();
        editor.apply();

    }

    public float getProgressTop(String programType) {

        return (prefs.getFloat("ProgressAllTopOverBigButt" + programType, 0));
    }

    public void setScrollPosition(int scrollPos) {
        editor.putInt("position_selectPageViewTop", scrollPos);
        editor.commit();
        editor.apply();
    }

    public int getScrollPosition() {
        return (prefs.getInt("position_selectPageViewTop", 0));
    }

    /**
     * The unset ads-video, language-setting and click-language flags read as false, unlike the
     * flags that default to true.
     */
    public boolean isAdsVideoOpened() {
        return (prefs.getBoolean("openAdsVideoBigButt", false));
    }

    public void setAdsVideoOpened(boolean valAdsOpen) {
        editor.putBoolean("openAdsVideoBigButt", valAdsOpen);
        editor.commit();
        editor.apply();
    }
}
