/*
 * Shows a workout program as a grid of day cards, one per entry of a progress list, grouped into
 * weeks of seven. Every fourth day shows a coffee image, and a day stored as 100% done shows a
 * tick; other days show a donut. setProgressData and setScreenSize must be called before the list
 * is laid out, because getItemCount and holder sizing read their values. A click saves the
 * position in SettingsStore, repaints the highlight, and opens either the rest screen or the
 * exercise screen for that day and program.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.activity.Activity_RestDay;
import com.dalvania.buttocksWorkout01.activity.Activity_menu_Exercise;
import com.dalvania.buttocksWorkout01.modle.RestProgressDialog;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils.ProgramLevel;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.List;

public class DayAdapter extends RecyclerView.Adapter {

    /**
     * Holds the view last inflated by createDayHolder and is replaced on every creation.
     */
    private View                  currentView = null;

    /**
     * Holds the holder last built by createDayHolder; binding uses the holder passed in, not this
     * field.
     */
    private DayViewHolder holder;
    private Activity activity;
    private Intent   intent;
    private int      screenWidth;
    private int      screenHeight;
    /**
     * Zero-based index of the highlighted card, read from SettingsStore at construction and
     * updated on each click, so the highlight survives the activity being recreated.
     */
    private int      currentPosition;

    // Program progress & type
    private ProgramLevel program;
    /**
     * Per-day completion values indexed by position; its size is the item count, and each value
     * fills the donut of an unfinished day.
     */
    private List<Float>  progressList;
    private SettingsStore prefs;

    public DayAdapter(Activity activity) {
        this.activity = activity;
        prefs = new SettingsStore(activity);
        currentPosition = prefs.getSelectedPosition();

    }

    /**
     * Sizes are fractions of the screen, so a 1080x1920 screen gives a 216x384 donut and coffee
     * image and a main layout 1920/4+40 = 520 px tall.
     */
    private void applyItemSize(DayViewHolder holder) {

        holder.donutProgress.getLayoutParams().height = (screenHeight / 5);
        holder.donutProgress.getLayoutParams().width = (screenWidth / 5);

        holder.coffeeImage.getLayoutParams().height = (screenHeight / 5);
        holder.coffeeImage.getLayoutParams().width = (screenWidth / 5);

        holder.mainItemsLayout.getLayoutParams().height = (screenHeight / 4 + 40);
    }

    /**
     * Positions are 0-based and days are 1-based, so position 3 is day 4. A day listed in
     * WorkoutUtils.restDays opens the rest screen and returns without checking stored
     * progress.
     */
    private void openDay(int position) {
        final int day = position + 1;
        for (int restDay : WorkoutUtils.restDays) {
            if (restDay == day) {
                intent = new Intent(activity, Activity_RestDay.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
        }
        // A finished day is reset only after the user confirms
        if (prefs.getProgress(day, program.toString()) == 100) {
            RestProgressDialog dialog = new RestProgressDialog(activity, new RestProgressDialog.ConfirmListener() {
                @Override
                public void onConfirm(boolean isConfirmed) {
                    if (isConfirmed) {
                        // Progress and step are both cleared for this day and program so the
                        // exercise screen starts the day over; declining the dialog leaves
                        // everything as it was.
                        prefs.setProgress(day, program.toString(), 0);
                        prefs.setStep(day, program.toString(), 0);
                        openExercise(day);
                    }
                }
            });
            dialog.show();
        } else openExercise(day);
    }

    /**
     * The extras carry the 1-based day and the program's toString name, the same pair used as the
     * SettingsStore key for this day.
     */
    private void openExercise(int day) {
        intent = new Intent(activity, Activity_menu_Exercise.class);
        intent.putExtra("day", day);
        intent.putExtra("type", program.toString());
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return progressList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public DayViewHolder createDayHolder(ViewGroup viewGroup, int i) {
        if (WorkoutUtils.persianFont) {
            currentView = LayoutInflater.from(activity).inflate(R.layout.item_days_main_right, viewGroup, false);
        } else {
            currentView = LayoutInflater.from(activity).inflate(R.layout.item_days_main, viewGroup, false);
        }
        holder = new DayViewHolder(currentView);
        applyItemSize(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        DayViewHolder holder = (DayViewHolder) viewHolder;
        bindDay(holder, position);
    }

    public void bindDay(DayViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only the card whose position matches the saved selection gets the blue background; all
        // others are reset to white, which matters when a holder is bound again.
        holder.cardView.setCardBackgroundColor(currentPosition == position
                ? ContextCompat.getColor(activity, R.color.blueVeryslow)
                : ContextCompat.getColor(activity, R.color.white));

        int day = position + 1;
        // The first card of each week carries the header, so position 7 shows the Week_top string
        // followed by 2.
        if (position % 7 == 0) {
            int weekNumber = (position / 7) + 1;
            holder.weekText.setVisibility(View.VISIBLE);
            holder.weekText.setText(activity.getString(R.string.Week_top) + weekNumber);
            holder.weekText.setTextSize(18);
        } else {
            // Other positions hide the whole week container, not just its text.
            holder.weekLayout.setVisibility(View.GONE);
        }

        holder.dayNumberText.setText("" + day);
        // Coffee days are 4, 8, 12, and so on, so position 3 (day 4) shows the coffee image and
        // hides the donut, whatever its progress.
        if (position != 0 && day % 4 == 0) {
            holder.coffeeImage.setVisibility(View.VISIBLE);
            holder.coffeeImage.setImageResource(R.drawable.coffee);
            holder.donutProgress.setVisibility(View.INVISIBLE);
        } else {
            holder.coffeeImage.setVisibility(View.INVISIBLE);
            holder.donutProgress.setVisibility(View.VISIBLE);
            // Stored progress decides whether the day is finished, while the donut draws its value
            // from progressList; 100 in storage shows the tick in place of the donut.
            int progress = prefs.getProgress(day, program.toString());
            if (progress == 100) {
                holder.donutProgress.setVisibility(View.INVISIBLE);
                holder.coffeeImage.setVisibility(View.VISIBLE);
                holder.coffeeImage.setImageResource(R.drawable.pic_tik);
            } else {
                holder.donutProgress.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                holder.donutProgress.setUnfinishedStrokeColor(ContextCompat.getColor(activity, R.color.blueslow));
                holder.donutProgress.setFinishedStrokeWidth(12);
                holder.donutProgress.setUnfinishedStrokeWidth(2);
                holder.donutProgress.setProgress(progressList.get(position).intValue());
                holder.donutProgress.setMax(100);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is saved before notifyDataSetChanged so the rebind of every card
                // moves the highlight at once, and then the day is opened.
                prefs.setSelectedPosition(position);
                currentPosition = position;
                notifyDataSetChanged();
                openDay(position);
            }
        });
    }

    public void setProgressData(List<Float> progressList, ProgramLevel program) {
        // The values are copied into a new list, so later changes to the caller's list do not
        // change the item count; nothing here notifies the list, so the caller must refresh it if
        // data changes after display.
        this.progressList = new ArrayList<>();
        this.progressList.addAll(progressList);
        this.program = program;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder receives the position as i and
        // a holder is reused only for the same position.
        return position;
    }

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createDayHolder(viewGroup, i);
    }

    /**
     * Read only when holders are created; until it is called both sizes are 0, so applyItemSize
     * sizes the views to 0 and the main layout to 40 px.
     */
    public void setScreenSize(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typefaces are loaded from assets for every holder instance; only those set in the
         * constructor below reach the views.
         */
        private Typeface countdownFont = Typeface.createFromAsset(activity.getAssets(), "fonts/countdown.ttf");
        private Typeface eraseFont     = Typeface.createFromAsset(activity.getAssets(), "fonts/eraselg.ttf");
        private Typeface stencilFont   = Typeface.createFromAsset(activity.getAssets(), "fonts/stencil.ttf");
        private Typeface titrFont      = Typeface.createFromAsset(activity.getAssets(), "fonts/titr.ttf");
        private Typeface openSansFont  = Typeface.createFromAsset(activity.getAssets(), "fonts/OpenSans-Light.ttf");

        private Typeface titrFontAlt   = Typeface.createFromAsset(activity.getAssets(), "fonts/titr.ttf");
        private DonutProgress   donutProgress   = null;
        private TextView        dayNumberText   = null;
        private ImageView       coffeeImage     = null;
        private TextView        titleText       = null;
        private LinearLayout    mainItemsLayout;
        private LinearLayout    bottomLayout;
        private LinearLayout weekLayout;
        private TextView     weekText;

        private CardView cardView;

        DayViewHolder(View v) {
            super(v);
            weekLayout = (LinearLayout) v.findViewById(R.id.lin_week);
            weekText = (TextView) v.findViewById(R.id.txt_week);
            donutProgress = (DonutProgress) v.findViewById(R.id.donut_progress);
            coffeeImage = (ImageView) v.findViewById(R.id.cofee);
            dayNumberText = (TextView) v.findViewById(R.id.txt_NumberDays);
            titleText = (TextView) v.findViewById(R.id.txt_day_rowmain_title);
            mainItemsLayout = (LinearLayout) v.findViewById(R.id.lin_main_items);
            bottomLayout = (LinearLayout) v.findViewById(R.id.lin_main_botton);
            cardView = (CardView) v.findViewById(R.id.MainCardView);

            dayNumberText.setTypeface(countdownFont);

            titleText.setTypeface(stencilFont);
            titleText.setTextSize(16);
            // Persian mode swaps both text views to the titr typeface, and the size stays at 16.
            if (WorkoutUtils.persianFont) {
                dayNumberText.setTypeface(titrFont);
                titleText.setTypeface(titrFontAlt);
                titleText.setTextSize(16);
            }
        }
    }
}
