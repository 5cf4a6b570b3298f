/*
 * Static helpers for the BMI chart. They convert between metric and imperial units, map a height
 * and weight to an integer slider position and back to a one-decimal BMI string, name the BMI
 * band, and report how far a weight lies outside the normal range. calculateBmiPosition and
 * formatBmi share one scale: BMI = 14 + position / 20.
 */
package com.dalvania.buttocksWorkout01.bmi_chart;

import android.content.Context;

import com.dalvania.buttocksWorkout01.R;

import java.util.Locale;

public class BmiUtils {

    /**
     * Height is whole cm or inches and weight is whole kg or lb, and both are converted to metric
     * first. Example: 170 cm and 65 kg give 65 / 2.89 = 22.49; minus 14 is 8.49, and times 20 this
     * rounds to 170.
     */
    public static int calculateBmiPosition(int height, int weight, boolean isMetricHeight, boolean isMetricWeight) {
        float heightInCm = (isMetricHeight) ? height : inchesToCm(height);
        float weightInKg = (isMetricWeight) ? weight : lbToKg(weight);
        return Math.round((weightInKg / (heightInCm * heightInCm / 10000f) - 14f) * 20f);
    }

    public static float toDisplayWeight(float weight, boolean isMetricWeight) {
        return (isMetricWeight) ? weight : weight * 2.20462f;
    }

    public static float inchesToCm(int inches) {
        return inches * 2.54f;
    }

    public static float lbToKg(int lb) {
        return lb * 0.453592f;
    }

    public static float toCentimeters(int height, boolean isMetricHeight) {
        return (isMetricHeight) ? height : height * 2.54f;
    }

    public static String formatBmi(int rawBmi) {

        // Inverse of calculateBmiPosition, so 170 gives 14 + 8.5 = "22.5". The fixed English
        // locale keeps a dot as the decimal separator.
        return String.format(new Locale("En"), "%.1f", 14 + (rawBmi / 20.0));
    }

    public static String getBmiCategory(double bmi, Context context) {

        String bmiCategory = "";

        // The bands are below 16.5, 16.5 to 18.5, 18.5 to 25, 25 to 30, 30 to 35, 35 to 40
        // inclusive, and above 40. Each band's lower bound belongs to that band.
        if (bmi < 16.5) {
            bmiCategory = context.getString(R.string.HRZ_Severely_tiny);
        } else if (bmi >= 16.5 && bmi < 18.5) {
            bmiCategory = context.getString(R.string.HRZ_Underweight);
        } else if (bmi >= 18.5 && bmi < 25) {
            bmiCategory = context.getString(R.string.HRZ_normalzone);
        } else if (bmi >= 25 && bmi < 30) {
            bmiCategory = context.getString(R.string.HRZ_Overweight);

        } else if (bmi >= 30 && bmi < 35) {
            bmiCategory = context.getString(R.string.HRZ_SeverelyOverweightclsI);
        } else if (bmi >= 35 && bmi <= 40) {
            bmiCategory = context.getString(R.string.HRZ_SeverelyOverweightclsII);
        } else if (bmi > 40) {
            bmiCategory = context.getString(R.string.HRZ_SeverelyOverweightclsIII);
        } else if (bmi == 0) {
            bmiCategory = context.getString(R.string.HRZ_SeverelyOverweightclsIII);
        }

        return bmiCategory;
    }

    public static String getUnitLabel(boolean isMetricUnits) {
        return (isMetricUnits) ? "kg" : "lb";
    }

    /**
     * weight is in the unit chosen by isMetricWeight, and the normal bounds (BMI 18.5 and 25) are
     * converted into that same unit before comparing. Example: at 170 cm and 50 kg the lower bound
     * is 18.5 × 2.89 = 53.47 kg, so the result is "-3.5 kg". Inside the range the result is empty.
     */
    public static String getBmiDifference(int height, int weight, boolean isMetricHeight, boolean isMetricWeight) {
        float heightInCm = BmiUtils.toCentimeters(height, isMetricHeight);
        float heightInMSquared = heightInCm * heightInCm / 10000f;

        float minNormalWeight = BmiUtils.toDisplayWeight(18.5f * heightInMSquared, isMetricWeight);
        float maxNormalWeight = BmiUtils.toDisplayWeight(heightInMSquared * 25f, isMetricWeight);

        if (weight >= minNormalWeight && weight < maxNormalWeight)
            return "";
        else if (weight < minNormalWeight) {
            return "-" + String.format("%.1f", minNormalWeight - weight) + " " + BmiUtils.getUnitLabel(isMetricWeight);
        } else {
            return "+" + String.format("%.1f", weight - maxNormalWeight) + " " + BmiUtils.getUnitLabel(isMetricWeight);
        }

    }

    public static int roundDisplayWeight(float weight, boolean isMetricWeight) {
        return (isMetricWeight) ? Math.round(weight) : Math.round(weight * 2.20462f);
    }

    public static int toDisplayHeight(float height, boolean isMetricHeight) {
        return (isMetricHeight) ? Math.round(height) : Math.round(height * 0.393701f);
    }

    public static final Integer[] chartColors = new Integer[]{R.color.darkred, R.color.place_red, R.color.travel_orange, R.color.fitness_yellow, R.color.walk_green, R.color.sleep_blue, R.color.darkblue};
}
