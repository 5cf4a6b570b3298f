/*
 * Shows workout days as cards, one per row, each with a day number, a progress ring or an icon,
 * and a week header every seventh row. For MyPrograms the rows come from the motions and dayFlags
 * lists. For other levels there are always 30 rows, numbered position + 1, and every day number
 * divisible by 4 is a rest day. A tap stores the tapped position in SettingsStore and redraws the
 * list. handleDayClick then either asks to delete the day (editMode), opens the rest-day screen,
 * or opens the exercise screen, resetting a finished day first if the user agrees. Ring values
 * come from setProgress, and completion comes from SettingsStore's stored progress for each day
 * number and level.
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
import com.dalvania.buttocksWorkout01.activity.activityListDayMyProgram;
import com.dalvania.buttocksWorkout01.database.ProgramDatabase;
import com.dalvania.buttocksWorkout01.dialog.AddDayNameDialog;
import com.dalvania.buttocksWorkout01.dialog.RestProgressDialog;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.dalvania.buttocksWorkout01.swipe.ProgramListener;
import com.dalvania.buttocksWorkout01.swipe.SnackbarHelper;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.List;

public class DayListAdapter extends RecyclerView.Adapter<DayListAdapter.DayViewHolder> {
    private Activity activity;
    private WorkoutUtils.ProgramLevel listType;
    /**
     * Read only while binding and on tap, so a change shows on screen only after refresh() or
     * another rebind.
     */
    public boolean editMode = false;
    /**
     * Adapter position that gets the highlight colour and whose list entries a confirmed delete
     * removes; it is read from SettingsStore here and written back on every tap.
     */
    private int selectedDay;
    private SettingsStore programStore;
    /**
     * Both hold the same value, 380 dp converted to pixels plus 20 px; resizeViews divides them to
     * size each row.
     */
    private int cellHeight, cellWidth;
    private ArrayList<Exercise> motions;
    private ProgramListener callback;
    private Intent intent;
    /**
     * One string per MyPrograms row, index-aligned with motions; the value "true" marks a rest day
     * and shows the coffee icon.
     */
    private ArrayList<String> dayFlags = null;
    /**
     * Scratch value overwritten by each getDayNumber call.
     */
    private int dayNumber;
    /**
     * Stays null until setProgress is called; indexed by adapter position, and a null entry is
     * shown as 0.
     */
    private List<Float> progressValues;
    private ProgramDatabase database;

    public DayListAdapter(Activity activity, WorkoutUtils.ProgramLevel type,
                          ArrayList<Exercise> motions, ArrayList<String> dayFlags, ProgramListener callback) {
        super();

        this.activity = activity;
        this.programStore = new SettingsStore(this.activity);
        this.selectedDay = programStore.getSelectedPosition();
        this.listType = type;
        this.motions = motions;
        this.dayFlags = dayFlags;

        // Must run after activity is assigned, because dpToPx needs it.
        this.computeSizes();

        this.callback = callback;

        // Created here; confirmDeleteDay recreates it if it has become null.
        database = new ProgramDatabase(this.activity);
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        /**
         * Loaded from assets for every holder through the outer activity, so holders can only be
         * built after the constructor has set activity.
         */
        private Typeface countdownFont = Typeface.createFromAsset(activity.getAssets(), "fonts/countdown.ttf");
        private Typeface titleFont = Typeface.createFromAsset(activity.getAssets(), "fonts/titr.ttf");
        private Typeface bodyFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Akrobat-Bold.otf");


        private DonutProgress progressRing = null;
        private ImageView coffeeIcon = null;
        private TextView titleText = null;
        private TextView dayNumberText = null;
        private LinearLayout itemLayout;
        private ImageView deleteImage;
        private LinearLayout weekLayout;
        private TextView weekText;
        private CardView cardView;


        DayViewHolder(View itemView) {
            super(itemView);

            progressRing = (DonutProgress) itemView.findViewById(R.id.donut_progress);
            coffeeIcon = (ImageView) itemView.findViewById(R.id.cofee);
            titleText = (TextView) itemView.findViewById(R.id.txt_day_rowmain_title);
            dayNumberText = (TextView) itemView.findViewById(R.id.txt_NumberDays);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.lin_main_items);
            deleteImage = (ImageView) itemView.findViewById(R.id.img_deleteDay);
            weekLayout = (LinearLayout) itemView.findViewById(R.id.lin_week);
            weekText = (TextView) itemView.findViewById(R.id.txt_week);
            // The week label uses the Persian title font or Akrobat Bold, while the title and day
            // number below use the Persian font or the countdown font.
            if (WorkoutUtils.persianFont)
                weekText.setTypeface(titleFont);
            else
                weekText.setTypeface(bodyFont);

            Typeface f;
            if (WorkoutUtils.persianFont)
                f=titleFont;
            else
                f=countdownFont;
            titleText.setTypeface(f);
            dayNumberText.setTypeface(f);
            cardView = (CardView) itemView.findViewById(R.id.MainCardView);
            // Without a unit argument the size is taken as 20 sp.
            titleText.setTextSize(20);
        }
    }

    /**
     * i is the adapter position and day is the shown day number. Edit mode is checked first so a
     * delete prompt wins over opening. The rest rule matches the coffee test in bindDay for
     * non-MyPrograms lists; for example, position 7 gives day 8, and 8 % 4 == 0 starts
     * Activity_RestDay. MyPrograms days flagged in dayFlags still open the exercise screen.
     */
    private void handleDayClick(final int i, final int day, View v,DayViewHolder holder) {
        if (editMode) {
            confirmDeleteDay(day,v,holder);
        } else if (!listType.equals(WorkoutUtils.ProgramLevel.MyPrograms) && i != 0 && day % 4 == 0) {
            intent = new Intent(activity, Activity_RestDay.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            // A stored progress of 100 means the day is finished. Only on "yes" are progress and
            // step reset to 0 before opening, so the day starts from its first step.
            if (programStore.getProgress(day, listType.toString()) == 100) {

                new RestProgressDialog(activity, new RestProgressDialog.RestCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        if (yes) {
                            clearDay(day);
                            openDay(day);
                        }
                    }
                }).show();
            } else {
                openDay(day);
            }
        }
    }

    /**
     * Deletes by day number in the database but removes list entries at selectedDay, which onClick
     * sets to the tapped position just before calling here. On cancel the activity is cast to
     * activityListDayMyProgram, so this needs that activity as host or the cast throws.
     */
    private void confirmDeleteDay(final int day,  View v,DayViewHolder holder) {

        new AddDayNameDialog(activity, new AddDayNameDialog.AddDayCallback() {
            @Override
            public void onCancelled() {
                callback.onProgramSelected((activityListDayMyProgram) activity);
            }

            @Override
            public void onResult(boolean yes) {
                if (yes) {
                    if (database == null) {
                        database = new ProgramDatabase(activity);
                    }

                    boolean result = database.deleteDay(day);
                    View rootView = activity.findViewById(android.R.id.content);
                    if (result){

                        // The three lists are trimmed at the same index so dayFlags, motions and
                        // progressValues stay aligned with adapter positions.
                        dayFlags.remove(selectedDay);
                        motions.remove(selectedDay);
                        if (progressValues != null) progressValues.remove(selectedDay);

                        // Resets the stored progress and step kept under the deleted day number.
                        clearDay(day);
                        // Removal is followed by a range change so rows after the gap rebind and
                        // their click listeners capture their new positions.
                        notifyItemRemoved(selectedDay);
                        notifyItemRangeChanged(selectedDay, getItemCount());
                        new SnackbarHelper(activity,rootView," Successful - Delete Day = > "+day,false);
                    }
                    else
                        new SnackbarHelper(activity,rootView," Fail - Delete Day = > "+day,false);
                }
            }
        }).show();


    }

    /**
     * Example: if 380 dp is 1140 px, each cell size is 1160, the ring and icon become 232 px
     * square, and the row layout becomes 1160 / 4 + 40 = 330 px high.
     */
    private void resizeViews(DayViewHolder holder) {


        holder.progressRing.getLayoutParams().height = this.cellHeight / 5;
        holder.progressRing.getLayoutParams().width = this.cellWidth / 5;

        holder.coffeeIcon.getLayoutParams().height = this.cellHeight/5;
        holder.coffeeIcon.getLayoutParams().width = this.cellWidth/5;

        holder.itemLayout.getLayoutParams().height = this.cellHeight / 4 + 40;
    }

    /**
     * Hides the ring but keeps its space, because INVISIBLE still takes part in layout.
     */
    private void showCoffee(DayViewHolder holder) {

        holder.coffeeIcon.setVisibility(View.VISIBLE);
        holder.coffeeIcon.setImageResource(R.drawable.coffee);
        holder.progressRing.setVisibility(View.INVISIBLE);
    }

    private void computeSizes() {

        int w = WorkoutUtils.dpToPx(activity, 380);
        this.cellHeight = w + 20;
        this.cellWidth = w + 20;


    }

    /**
     * MyPrograms rows take the day stored on their Exercise, so numbers may skip after deletes;
     * other lists number rows from 1.
     */
    private int getDayNumber(int i) {

        if (listType.equals(WorkoutUtils.ProgramLevel.MyPrograms))
            dayNumber = motions.get(i).day;
        else {
            dayNumber = i + 1;
        }
        return dayNumber;
    }

    private void openDay(int day) {

        intent = new Intent(activity, Activity_menu_Exercise.class);
        intent.putExtra("day", day);
        intent.putExtra("type", listType.toString());

        activity.startActivity(intent);
    }

    /**
     * Progress and step are both stored under the day number and the level name, so the same day
     * number at another level is left untouched.
     */
    private void clearDay(int day) {

        programStore.setProgress(day, listType.toString(), 0);
        programStore.setStep(day, listType.toString(), 0);
    }

    @Override
    public int getItemCount() {
        // For non-MyPrograms lists the count is fixed at 30, so any list set through setProgress
        // needs at least 30 entries or binding throws.
        if (listType.equals(WorkoutUtils.ProgramLevel.MyPrograms))
            return motions.size();
        else {
            return 30;
        }
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        // Because every position has its own type, a holder built for one position is only reused
        // for that same position, so a new holder is built for each row.
        return position;                            //Here i am simply returning the value of position as the view type.
    }

    @SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public DayViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        //get the inflater and inflate the XML layout for each item
        View view;
        // The right-hand layout is used with the Persian font and the left-hand one otherwise;
        // both must contain every id the holder looks up.
        if (WorkoutUtils.persianFont)
            view = LayoutInflater.from(activity).inflate(R.layout.item_days_main_right, parent, false);
        else
            view = LayoutInflater.from(activity).inflate(R.layout.item_days_main_left, parent, false);
        DayViewHolder dayViewHolder = new DayViewHolder(view);
        resizeViews(dayViewHolder);

        return dayViewHolder;


    }

    @Override @SuppressLint("SetTextI18n")
    public void onBindViewHolder(DayViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindDay(holder,position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @SuppressLint("SetTextI18n")
    public void bindDay(final DayViewHolder holder,final  @SuppressLint("RecyclerView") int position) {

        // Only the row whose position equals selectedDay gets the light blue background; every
        // other row is reset to white because holders are rebound.
        holder.cardView.setCardBackgroundColor( selectedDay == position? ContextCompat.getColor(activity,R.color.blueVeryslow) : ContextCompat.getColor(activity,R.color.white));
        final int day = getDayNumber(position);

        if (listType.equals(WorkoutUtils.ProgramLevel.MyPrograms))
        {
            holder.dayNumberText.setText("" + day);
        }
        else
        {
            holder.dayNumberText.setText("" + day);
        }

        // Non-MyPrograms lists use the day-number rule, while MyPrograms lists use the dayFlags
        // entry; for example, a MyPrograms row whose flag is "true" gets the coffee icon whatever
        // its day number.
        if ((!listType.equals(WorkoutUtils.ProgramLevel.MyPrograms) && position != 0
                && day % 4 == 0) || ( listType.equals(WorkoutUtils.ProgramLevel.MyPrograms) && dayFlags.get(position).equals("true")) ) {


            if (listType.equals(WorkoutUtils.ProgramLevel.MyPrograms)) {
                if (dayFlags.get(position).equals("true")) {
                    showCoffee(holder);
                }
            } else
                showCoffee(holder);
        } else {
            holder.coffeeIcon.setVisibility(View.INVISIBLE);
            holder.progressRing.setVisibility(View.VISIBLE);


            // A finished day swaps the ring for a tick image in the same ImageView that shows the
            // coffee icon.
            if (programStore.getProgress(day, listType.toString()) == 100) {
                holder.progressRing.setVisibility(View.INVISIBLE);
                holder.coffeeIcon.setVisibility(View.VISIBLE);
                holder.coffeeIcon.setImageResource(R.drawable.pic_tik);
            } else {
                holder.progressRing.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                holder.progressRing.setUnfinishedStrokeColor(ContextCompat.getColor(activity, R.color.blueslow));
                holder.progressRing.setFinishedStrokeWidth(12);
                holder.progressRing.setUnfinishedStrokeWidth(2);


                // If setProgress was never called, the ring keeps whatever progress it had before.
                if (progressValues!= null) {
                    holder.progressRing.setProgress(progressValues.get(position) != null ? progressValues.get(position).intValue() : 0);
                }

                holder.progressRing.setMax(100);
           }
        }

        // A week header appears at positions 0, 7, 14, 21, 28 and so on. position / 7 + 1 gives
        // weeks 1, 2, 3, ...
        if (position % 7 == 0){

            int  num = (position / 7)+1;
            holder.weekText.setVisibility(View.VISIBLE);
            holder.weekText.setText(activity.getString(R.string.Week_top)+num);
        }
        else {
            holder.weekLayout.setVisibility(View.GONE);
        }
        // The listener captures this bind's position, so it relies on the rebinds that follow
        // removals to stay correct.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is saved and redrawn before handleDayClick, so the delete flow reads
                // the updated selectedDay.
                programStore.setSelectedPosition(position);
                DayListAdapter.this.selectedDay = position;
                DayListAdapter.this.notifyDataSetChanged();
                handleDayClick(position, getDayNumber(position), v,holder);
            }
        });

        if (editMode) {
            holder.deleteImage.setVisibility(View.VISIBLE);
        }
        else {
            holder.deleteImage.setVisibility(View.GONE);
        }
    }

    public void refresh(){
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return  buildViewHolder(parent,viewType);
    }


    /**
     * Copies the values into a new list and does not notify, so call refresh() to show them.
     */
    public void setProgress(List<Float> progressValues) {
        this.progressValues = new ArrayList<>();
        this.progressValues.addAll(progressValues);
    }


}
