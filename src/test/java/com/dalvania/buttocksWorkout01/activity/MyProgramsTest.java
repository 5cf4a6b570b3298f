/*
 * Covers the user's own programs: listing days, adding a day through the editor and its exercise
 * picker, changing reps, reordering, and deleting by button or swipe. setUp makes AsyncTask work
 * run at once on the calling thread, so database loads finish within each click; the last test
 * swaps in a queue to see what happens before loads end. Each check compares what the RecyclerView
 * shows with what ProgramDatabase or WorkoutUtils.loadExercises read back. laidOut gives a list a
 * fixed size so its rows exist as children, and editorWithTwoExercises builds the common start:
 * day 1 holding the first two picker exercises.
 */
package com.dalvania.buttocksWorkout01.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.database.ProgramDatabase;
import com.dalvania.buttocksWorkout01.adapter.MyProgramsAdapter;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.WorkoutSession;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.dalvania.buttocksWorkout01.swipe.SwipeCallback;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyProgramsTest extends AppTestCase {

    @Before
    public void setUp() {
        // Background tasks run inline on the submitting thread, so their results are ready once
        // the posting call returns, and only main-looper posts still need idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Without a measure and layout pass the list has no child views; a height of 4000 px leaves
     * room for every row used here, so getChildAt(n) is position n.
     */
    private static RecyclerView laidOut(View parent) {
        RecyclerView rv = parent.findViewById(R.id.my_recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /**
     * Only a down event is sent; the picker and drag steps rely on it being enough for the icon to
     * act.
     */
    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static void pickTwoExercises() {
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView motions = laidOut(picker.getWindow().getDecorView());
        // The first two picker rows are chosen, then the add button saves them to the day being
        // edited.
        touch(motions.getChildAt(0).findViewById(R.id.img_pluse));
        touch(motions.getChildAt(1).findViewById(R.id.img_pluse));
        picker.findViewById(R.id.txt_btnAddDialog).performClick();
        idle();
    }

    private static activitymenuMyProgram_AddEdit editorWithTwoExercises() {
        // Day 1 of the MyPrograms type; the picker dialog appears once the looper has run.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activitymenuMyProgram_AddEdit.class)
                .putExtra("gettypeSteps", "MyPrograms").putExtra("myDay", 1);
        activitymenuMyProgram_AddEdit editor = Robolectric.buildActivity(activitymenuMyProgram_AddEdit.class, intent).setup().get();
        idle();
        pickTwoExercises();
        return editor;
    }

    private static void dragFirstBelowSecond(RecyclerView rv) {
        // A down on the first row's icon, the callback's move from position 0 to 1, and an up on
        // the list together form the drag whose new order the tests read back from storage.
        touch(rv.getChildAt(0).findViewById(R.id.img_pluse));
        new SwipeCallback((MyProgramsAdapter) rv.getAdapter()).onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void addDayThenDeleteIt() {
        // The plus button on the main screen opens the day list, which starts empty.
        Activity main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        idle();
        main.findViewById(R.id.img_fab_plus).performClick();
        idle();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(activityListDayMyProgram.class.getName(), toList.getComponent().getClassName());
        ActivityController<activityListDayMyProgram> lc = Robolectric.buildActivity(activityListDayMyProgram.class, toList).setup();
        activityListDayMyProgram list = lc.get();
        idle();
        assertEquals(0, laidOut(list.getWindow().getDecorView()).getAdapter().getItemCount());

        // With no days, the list's add button asks the editor for day 1.
        list.findViewById(R.id.img_fab).performClick();
        Intent toEditor = shadowOf(list).getNextStartedActivity();
        assertEquals("MyPrograms", toEditor.getStringExtra("gettypeSteps"));
        assertEquals(1, toEditor.getIntExtra("myDay", 0));
        // The list is stopped while the editor runs, so the later restart and resume make it
        // reload.
        lc.pause().stop();
        ActivityController<activitymenuMyProgram_AddEdit> ec = Robolectric.buildActivity(activitymenuMyProgram_AddEdit.class, toEditor).setup();
        idle();
        pickTwoExercises();
        ProgramDatabase db = new ProgramDatabase(RuntimeEnvironment.getApplication());
        // Picking two exercises writes two rows for day 1 straight away, with no separate save
        // step.
        assertEquals(2, db.countEntriesForDay(1));
        assertEquals(2, laidOut(ec.get().getWindow().getDecorView()).getAdapter().getItemCount());
        ec.pause().stop().destroy();

        // Back on the list, day 1 shows as one entry labelled "1".
        lc.restart().resume();
        idle();
        RecyclerView days = laidOut(list.getWindow().getDecorView());
        assertEquals(1, days.getAdapter().getItemCount());
        assertEquals("1", ((TextView) days.getChildAt(0).findViewById(R.id.txt_NumberDays)).getText().toString());

        // Delete mode shows each row's delete icon; a row click then asks, and confirming empties
        // both the list and the database.
        list.findViewById(R.id.img_fabDelete).performClick();
        days = laidOut(list.getWindow().getDecorView());
        View delete = days.getChildAt(0).findViewById(R.id.img_deleteDay);
        assertEquals(View.VISIBLE, delete.getVisibility());
        days.getChildAt(0).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btnSaveDialog).performClick();
        idle();
        assertEquals(0, days.getAdapter().getItemCount());
        assertEquals(0, db.getDays().size());
    }

    @Test
    public void editorWritesRepsAndOrder() {
        activitymenuMyProgram_AddEdit editor = editorWithTwoExercises();
        ArrayList<Exercise> saved = WorkoutUtils.loadExercises(editor, 1, WorkoutUtils.ProgramLevel.MyPrograms);
        // The original action ids and reps are kept to follow the two exercises through the swap;
        // new picks start at 10 reps.
        int a0 = saved.get(0).actionId, r0 = saved.get(0).time, a1 = saved.get(1).actionId, r1 = saved.get(1).time;
        assertEquals(10, r0);

        RecyclerView rv = laidOut(editor.getWindow().getDecorView());
        assertEquals("" + r0, ((TextView) rv.getChildAt(0).findViewById(R.id.edt_reaped)).getText().toString());
        assertEquals(WorkoutUtils.loadExerciseList(editor).get(0).name, ((TextView) rv.getChildAt(0).findViewById(R.id.txt_name_row)).getText().toString());
        // Plus on row 0 and minus on row 1 are written to the database at once, giving 11 and r1 -
        // 1.
        rv.getChildAt(0).findViewById(R.id.img_reaped_pluse).performClick();
        rv.getChildAt(1).findViewById(R.id.img_reaped_miness).performClick();
        ProgramDatabase db = new ProgramDatabase(editor);
        assertEquals(r0 + 1, db.getEntriesForDay(1).get(0).time);
        assertEquals(r1 - 1, db.getEntriesForDay(1).get(1).time);

        // After the drag the exercises trade places and each keeps its own reps; the first saved
        // name is the second exercise of the catalogue list.
        dragFirstBelowSecond(rv);
        saved = WorkoutUtils.loadExercises(editor, 1, WorkoutUtils.ProgramLevel.MyPrograms);
        assertEquals(a1, saved.get(0).actionId);
        assertEquals(r1 - 1, saved.get(0).time);
        assertEquals(a0, saved.get(1).actionId);
        assertEquals(r0 + 1, saved.get(1).time);
        assertEquals(WorkoutUtils.loadExerciseList(editor).get(1).name, saved.get(0).name);

        TextView reps = laidOut(editor.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edt_reaped);
        // Typed reps above the limit are shown and stored as 400.
        reps.setText("500");
        assertEquals("400", reps.getText().toString());
        assertEquals(400, db.getEntriesForDay(1).get(0).time);
        // a row bound again keeps one reps watcher
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        // mListeners is TextView's private list of text watchers, read by reflection.
        rv.getAdapter().onBindViewHolder(row, 0);
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(row.itemView.findViewById(R.id.edt_reaped), "mListeners")).size());
    }

    @Test
    public void deleteAfterReorderKeepsTheShownRows() {
        activitymenuMyProgram_AddEdit editor = editorWithTwoExercises();
        RecyclerView rv = laidOut(editor.getWindow().getDecorView());
        dragFirstBelowSecond(rv);

        // Deleting by position after a reorder must remove the row shown there, so the remaining
        // shown row and the single saved row have the same action id.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_remove).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btnSaveDialog).performClick();
        idle();
        MyProgramsAdapter shown = (MyProgramsAdapter) rv.getAdapter();
        ArrayList<Exercise> saved = WorkoutUtils.loadExercises(editor, 1, WorkoutUtils.ProgramLevel.MyPrograms);
        assertEquals(1, shown.getItemCount());
        assertEquals(1, saved.size());
        assertEquals(shown.getItem(0).actionId, saved.get(0).actionId);
    }

    @Test
    public void swipingARowSidewaysAsksAndDeletesIt() {
        activitymenuMyProgram_AddEdit editor = editorWithTwoExercises();
        RecyclerView rv = laidOut(editor.getWindow().getDecorView());
        int kept = ((MyProgramsAdapter) rv.getAdapter()).getItem(1).actionId;
        // The gesture starts at mid-height of row 0 at x 110 and moves right in 40 px steps to
        // 470, nine moves, before the up at 500 ms.
        float y = rv.getChildAt(0).getTop() + rv.getChildAt(0).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 110, y, 0));
        for (int x = 150; x <= 470; x += 40) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 470, y, 0));
        // the row's slide-out animation needs running frames
        ShadowChoreographer.setPaused(false);
        idle();
        ShadowChoreographer.setPaused(true);
        // The confirm dialog appears after the slide-out; confirming leaves only the second row,
        // whose action id was noted before the swipe.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btnSaveDialog).performClick();
        idle();
        ArrayList<Exercise> saved = WorkoutUtils.loadExercises(editor, 1, WorkoutUtils.ProgramLevel.MyPrograms);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(1, saved.size());
        assertEquals(kept, saved.get(0).actionId);
    }

    @Test
    public void tapsBeforeTheBackgroundLoadsEnd() {
        // One exercise for day 1 is written straight to the database before any screen opens.
        WorkoutSession day = new WorkoutSession();
        day.setActionId(3);
        day.setDay(1);
        day.setRepeatCount(10);
        day.setRestDay("false");
        ProgramDatabase db = new ProgramDatabase(RuntimeEnvironment.getApplication());
        db.insertEntry(new ArrayList<>(Arrays.asList(day)));
        List<Runnable> waiting = new ArrayList<>();
        // From here background tasks are only queued and never run, so every tap below happens
        // before the screens' loads complete.
        ShadowPausedAsyncTask.overrideExecutor(waiting::add);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityListDayMyProgram.class).putExtra("gettypeSteps", "MyPrograms");
        activityListDayMyProgram list = Robolectric.buildActivity(activityListDayMyProgram.class, intent).setup().get();
        // Deleting the day still empties both the list and the database, although the list's load
        // never ran.
        list.findViewById(R.id.img_fabDelete).performClick();
        RecyclerView days = laidOut(list.getWindow().getDecorView());
        days.getChildAt(0).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btnSaveDialog).performClick();
        assertEquals(0, days.getAdapter().getItemCount());
        assertEquals(0, db.getDays().size());

        intent = new Intent(RuntimeEnvironment.getApplication(), activitymenuMyProgram_AddEdit.class).putExtra("gettypeSteps", "MyPrograms").putExtra("myDay", 1);
        activitymenuMyProgram_AddEdit editor = Robolectric.buildActivity(activitymenuMyProgram_AddEdit.class, intent).setup().get();
        // Pressing add in the picker before its exercise list has loaded finishes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btnAddDialog).performClick();
        assertTrue(editor.isFinishing());
    }
}
