/*
 * Each row shows an exercise name, its frame animation and a plus/minus image. A press down on an
 * unselected row inserts one WorkoutSession, reads back the entry ids for that action and day, and
 * stores the last id both on the row's Exercise and in the shared selected list. A press down on a
 * selected row deletes the entry by that id and the editing day, then drops the id. Every toggle
 * reads WorkoutUtils.editingDay, which the constructor sets.
 */
package com.dalvania.buttocksWorkout01.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.database.ProgramDatabase;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.FrameAnimationHolder;
import com.dalvania.buttocksWorkout01.modle.WorkoutSession;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists exercises for one day, each with a plus/minus toggle. Adding stores a WorkoutSession row
 * in ProgramDatabase under the day in WorkoutUtils.editingDay. Selection state lives in the shared
 * static WorkoutUtils.selectedExerciseIds, not in this adapter.
 */
public class MotionListAdapter extends RecyclerView.Adapter<MotionListAdapter.MotionViewHolder> {
    private Activity activity = null;
    private ArrayList<Exercise> motions;
    /**
     * Set from the insert result after an add and to "any ids left" after a remove, so it is not
     * recomputed on bind.
     */
    public boolean hasSelection = false;
    /**
     * Indexed by adapter position, so it needs at least as many entries as motions.
     */
    private ArrayList<FrameAnimationHolder> animations;
    private int itemSize;

    public MotionListAdapter(Activity activity, ArrayList<Exercise> motions,int day) {
        this.activity = activity;

        // Copies references only, so the Exercise objects are shared with the caller and the id
        // written on add is visible there too.
        this.motions = new ArrayList<>();
        this.motions.addAll(motions);

        // Example: a usable width of 1000 px gives 1000 / 5 + 100 = 300 px for the row height and
        // the square image.
        itemSize = WorkoutUtils.getScreenWidthMinusMargin(activity);
        itemSize = itemSize / 5;
        itemSize = itemSize + 100;
        animations = WorkoutUtils.getExerciseAnimations(activity);
        // Overwrites a static, so the latest adapter built decides which day every toggle writes
        // to.
        WorkoutUtils.editingDay = day;

    }

    private void resizeViews(MotionViewHolder holder) {

        holder.dayContainer.getLayoutParams().height = itemSize;

        holder.image.getLayoutParams().height = itemSize;
        holder.image.getLayoutParams().width = itemSize;

    }

    /**
     * Sizing runs on every bind rather than once per holder, which is harmless because the values
     * do not change.
     */
    private void bindItem(MotionViewHolder holder, Exercise motion, int index) {
        resizeViews(holder);

        holder.nameText.setText(motion.name);

        startAnimation(holder, index);
    }

    private void updateToggle(MotionViewHolder holder, boolean select) {
        if (select) {
            holder.selectImage.setVisibility(View.VISIBLE);
            holder.plusImage.setImageResource(R.drawable.button_mines);
        } else {
            holder.selectImage.setVisibility(View.GONE);
            holder.plusImage.setImageResource(R.drawable.button_plus);
        }
    }

    /**
     * The drawable is set right away, but start is posted so it runs on a later pass of the UI
     * thread after the view holds the drawable.
     */
    private void startAnimation(MotionViewHolder holder, final int index) {
        holder.image.setImageDrawable(animations.get(index).getAnimation());

        holder.image.post(new Runnable() {
            @Override
            public void run() {
                animations.get(index).getAnimation().start();
            }
        });
    }

    private Exercise getMotion(int index) {
        return this.motions.get(index);
    }

    /**
     * Linear scan of the shared list; id == oneId unboxes the Integer, so values are compared
     * rather than references.
     */
    private Boolean isSelected(int id) {
        for (Integer oneId : WorkoutUtils.selectedExerciseIds) {
            if (id == oneId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes matching entries from the shared static list, so every adapter reading it sees the
     * change.
     */
    private void removeSelected(int id) {

        for (int i =0; i<WorkoutUtils.selectedExerciseIds.size(); i++) {
            if (id == WorkoutUtils.selectedExerciseIds.get(i)) {
                WorkoutUtils.selectedExerciseIds.remove(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (motions != null) ? motions.size() : 0;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    public MotionViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        //get the inflater and inflate the XML layout for each item
        View view;
        if (WorkoutUtils.persianFont)
         view = LayoutInflater.from(activity).inflate(R.layout.items_menu_list_right_myprograms, parent, false);
        else
            view = LayoutInflater.from(activity).inflate(R.layout.items_menu_list_myprograms, parent, false);

        return new MotionViewHolder(view);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(MotionViewHolder holder, int position) {
        bindMotion(holder,position);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindMotion(final MotionViewHolder holder,final int position) {

        if (getMotion(position) != null) {
            final Exercise motion = getMotion(position);

            bindItem(holder, motion, position);

            holder.plusImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int action = event.getActionMasked();

                    // Only the press-down acts; returning false leaves the event to the view's own
                    // handling.
                    if (action == MotionEvent.ACTION_DOWN) {

                        // A new ProgramDatabase is made on every press.
                        ProgramDatabase database = new ProgramDatabase(activity);
                        Boolean selected = isSelected(motion.id);

                        if (selected) {

                            // Rows are keyed by exercise id plus the current day editingDay.
                            database.deleteEntry(motion.id,   WorkoutUtils.editingDay);
                            removeSelected(motion.id);
                            Toast.makeText(activity, "Successful Remove Motion", Toast.LENGTH_SHORT).show();
                            updateToggle(holder, false);
                            hasSelection = WorkoutUtils.selectedExerciseIds.size() != 0;
                        } else {

                            ArrayList<WorkoutSession> sessions = new ArrayList<>();

                            // Timed actions get a repeat count of 20, all others 10.
                            WorkoutSession session = new WorkoutSession();
                            session.setActionId(motion.actionId);
                            session.setDay(WorkoutUtils.editingDay);
                            session.setCountMotion(motion.time);
                            session.setRestDay("false");
                            if (WorkoutUtils.isTimedAction(motion.actionId)) {
                                session.setRepeatCount(20);
                            } else {
                                session.setRepeatCount(10);
                            }
                            sessions.add(session);



                            // Whatever insertEntry returns becomes hasSelection.
                            hasSelection = database.insertEntry(sessions);
                            sessions.clear();

                            // Takes the last id returned for this action and day as the id of the
                            // new row; for example, [12, 19] gives 19. That id is then used by
                            // isSelected and by deleteEntry on the next press.
                            ArrayList<Integer> entryIds = database.getEntryIds(motion.actionId, WorkoutUtils.editingDay);
                            Collections.max(entryIds);
                            motions.get(position).id =  entryIds.get(entryIds.size()-1);
                            // Rebinds all rows so each toggle re-reads the shared selection.
                            notifyDataSetChanged();


                            sessions.add(session);
                            WorkoutUtils.selectedExerciseIds.add(motion.id);
                            Toast.makeText(activity, "Successful ADD Motion", Toast.LENGTH_SHORT).show();
                            updateToggle(holder, true);

                            Log.d("ggggggg",motion.id+"    "+motion.actionId+"     "+ motion.day);
                        }
                    }
                    return false;
                }


            });

            // Sets the initial toggle from the shared list, because holders are reused and may
            // show another row's state.
            boolean selected = isSelected(motion.id);
            updateToggle(holder, selected);
        }

    }

    @Override
    public MotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    class MotionViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText = null;
        private LinearLayout dayContainer = null;
        private ImageView image;
        private ImageView plusImage;
        private ImageView selectImage;
        private RelativeLayout timeLayout;
        private Typeface countdownFont;

        /**
         * The time area is always hidden in this list. Persian mode uses the bold title font
         * aligned right at 13 sp; otherwise the countdown font at 12 sp.
         */
        MotionViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img_items);
            nameText = (TextView) itemView.findViewById(R.id.txt_name_row);
            dayContainer = (LinearLayout) itemView.findViewById(R.id.liner_day_item);
            timeLayout = (RelativeLayout) itemView.findViewById(R.id.rel_timePluse);
            timeLayout.setVisibility(View.GONE);
            countdownFont = Typeface.createFromAsset(activity.getAssets(), "fonts/countdown.ttf");
            Typeface titleFont = Typeface.createFromAsset(activity.getAssets(), "fonts/titr.ttf");
            plusImage = (ImageView) itemView.findViewById(R.id.img_pluse);
            selectImage = (ImageView) itemView.findViewById(R.id.img_select);

            if (WorkoutUtils.persianFont) {
                nameText.setTypeface(titleFont, Typeface.BOLD);
                nameText.setGravity(Gravity.RIGHT);
                nameText.setTextSize(13);
            } else {
                nameText.setTypeface(countdownFont, Typeface.NORMAL);
                nameText.setTextSize(12);
            }
        }
    }


}
