/*
 * Shows a fixed list of 30 day cards for a meal plan, one per day, and highlights the card saved
 * as the current regime in SettingsStore. A click saves that position, repaints every card so only
 * the new one is highlighted, and opens the meal screen with the 1-based day number. setScreenSize
 * must be called before the first layout, because item sizes are fixed when each holder is
 * created.
 */
package com.dalvania.buttocksWorkout01.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.activity.Activity_ShowMailFood;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

public class FoodAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private int screenHeight;
    private int screenWidth;
    /**
     * Zero-based index of the highlighted card, loaded from SettingsStore's regime value and
     * updated on each click.
     */
    private int currentPosition;

    private SettingsStore prefs;
    /**
     * Holds the holder last built by createFoodHolder; bindItem works on the holder passed in.
     */
    private FoodViewHolder      holder;

    public FoodAdapter(Activity activity) {
        this.activity = activity;
        prefs = new SettingsStore(activity);
        currentPosition = prefs.getRegime();
    }


    /**
     * Sizes scale with the screen, so a height of 1920 gives a 640 px image, a 980 px main layout
     * (1920/2+20) and a top padding of 274 px (1920/7 rounded down).
     */
    private void applyItemSize(FoodViewHolder holder) {

        holder.foodImage.getLayoutParams().height = (screenHeight / 3);
        holder.foodImage.getLayoutParams().width = (screenWidth / 3);
        holder.mainItemsLayout.getLayoutParams().height = (screenHeight / 2 + 20);
        holder.bottomLayout.setPadding(0, screenHeight/7, 0, 0);
    }

    /**
     * Positions are 0-based and days 1-based, so position 0 opens day 1.
     */
    private void openMailFood(int position) {

        Intent intent = new Intent(activity, Activity_ShowMailFood.class);
        intent.putExtra("day", position + 1);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 30 and does not depend on any data.
        return 30;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public FoodViewHolder createFoodHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_food_mail_main, viewGroup, false);
        holder = new FoodViewHolder(view);
        applyItemSize(holder);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        FoodViewHolder holder = (FoodViewHolder) viewHolder;
        bindItem(holder, position);
    }

    public void bindItem(FoodViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only the saved position gets the blue background; every other card is set back to white
        // so a rebound holder loses an old highlight.
        holder.cardView.setCardBackgroundColor(currentPosition == position
                ? ContextCompat.getColor(activity, R.color.blueVeryslow)
                : ContextCompat.getColor(activity, R.color.white));
        int dayNumber = position + 1;
        holder.dayNumberText.setText("" + dayNumber);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The regime is saved before notifyDataSetChanged, so every card rebinds against
                // the new selection before the meal screen opens.
                prefs.setRegime(position);
                currentPosition = position;
                notifyDataSetChanged();
                openMailFood(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same position.
        return position;
    }

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createFoodHolder(viewGroup, i);
    }

    /**
     * Read only inside applyItemSize at holder creation; before this call both sizes are 0 and the
     * image is sized to 0.
     */
    public void setScreenSize(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typefaces are loaded from assets for each holder instance; only those set in the
         * constructor below reach the views.
         */
        private Typeface countdownFont = Typeface.createFromAsset(activity.getAssets(), "fonts/countdown.ttf");
        private Typeface eraseFont     = Typeface.createFromAsset(activity.getAssets(), "fonts/eraselg.ttf");
        private Typeface stencilFont   = Typeface.createFromAsset(activity.getAssets(), "fonts/stencil.ttf");
        private Typeface titrFont      = Typeface.createFromAsset(activity.getAssets(), "fonts/titr.ttf");
        private Typeface openSansFont  = Typeface.createFromAsset(activity.getAssets(), "fonts/OpenSans-Light.ttf");

        private Typeface titrFontAlt   = Typeface.createFromAsset(activity.getAssets(), "fonts/titr.ttf");
        private TextView   dayNumberText   = null;
        private TextView        infoText        = null;
        private ImageView       foodImage       = null;
        private TextView        titleText       = null;
        private LinearLayout        mainItemsLayout;
        private LinearLayout        bottomLayout;

        private CardView cardView;

        FoodViewHolder(View v) {
            super(v);
            foodImage = (ImageView) v.findViewById(R.id.img_food);
            dayNumberText = (TextView) v.findViewById(R.id.txt_day_NumberMail);
            infoText = (TextView) v.findViewById(R.id.info_bottom_main_mail);
            titleText = (TextView) v.findViewById(R.id.txt_day_rowmain_title);
            mainItemsLayout = (LinearLayout) v.findViewById(R.id.lin_main_items);
            bottomLayout = (LinearLayout) v.findViewById(R.id.lin_main_botton);
            cardView = (CardView) v.findViewById(R.id.MainCardView);

            dayNumberText.setTypeface(countdownFont);
            infoText.setTypeface(eraseFont);
            titleText.setTypeface(stencilFont);
            titleText.setTextSize(16);
            // Persian mode replaces all three typefaces and right-aligns the info text; otherwise
            // the info text keeps its layout gravity.
            if (WorkoutUtils.persianFont) {
                dayNumberText.setTypeface(titrFont);
                infoText.setTypeface(openSansFont);
                titleText.setTypeface(titrFontAlt);
                infoText.setGravity(Gravity.RIGHT);
                titleText.setTextSize(16);
            }
        }
    }
}
