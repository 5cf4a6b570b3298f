/*
 * Drives ProgramDatabase directly on a plain Application. Rows are WorkoutSession entries carrying
 * an action, a day, a repeat count and a rest-day flag, read back as Exercise objects by day, by
 * action and day, or grouped per day. The tests cover an empty store, reads after inserts, and
 * updates and deletes that must match both the row id and its day. Robolectric gives each test
 * fresh app storage, so every test starts from an empty database.
 */
package com.dalvania.buttocksWorkout01.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.WorkoutSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgramDatabaseTest {

    private final ProgramDatabase db = new ProgramDatabase(RuntimeEnvironment.getApplication());

    /**
     * Inserts one session as a one-element list with a motion count of 0, and returns the result
     * of insertEntry.
     */
    private boolean add(int action, int day, int reps, String rest) {
        WorkoutSession s = new WorkoutSession();
        s.setActionId(action);
        s.setDay(day);
        s.setCountMotion(0);
        s.setRepeatCount(reps);
        s.setRestDay(rest);
        return db.insertEntry(new ArrayList<>(Arrays.asList(s)));
    }

    @Test
    public void emptyDatabase() {
        assertEquals(0, db.getDays().size());
        // getMaxDay returns a boxed value, hence the cast, and gives 0 when the store is empty.
        assertEquals(0, (int) db.getMaxDay());
        assertEquals(0, db.getRestDays().size());
        assertEquals(0, db.getEntriesForDay(1).size());
        assertEquals(0, db.getEntryIds(3, 1).size());
        assertEquals(0, db.countEntriesForDay(1));
        // Deletes and updates aimed at missing rows return false.
        assertFalse(db.deleteDay(1));
        assertFalse(db.deleteEntry(1, 1));
        assertFalse(db.updateEntry(1, 1, 3, 10, 10));
        assertFalse(db.updateRepeatCount(1, 1, 10));
    }

    @Test
    public void insertedEntriesAreReadByDay() {
        assertTrue(add(3, 1, 10, "false"));
        assertTrue(add(7, 1, 20, "false"));
        assertTrue(add(3, 1, 12, "false"));
        assertTrue(add(4, 5, 10, "true"));
        assertTrue(add(9, 2, 10, "false"));

        // Entries for a day keep their insertion order. The repeat count is read back into the
        // time field, which is 20 for action 7.
        ArrayList<Exercise> day1 = db.getEntriesForDay(1);
        assertEquals(3, day1.size());
        assertEquals(7, day1.get(1).actionId);
        assertEquals(20, day1.get(1).time);
        assertEquals(1, day1.get(1).day);
        // getEntryIds takes the action first and the day second, and returns the matching ids in
        // order. Action 3 on day 2 matches nothing.
        assertEquals(Arrays.asList(day1.get(0).id, day1.get(2).id), db.getEntryIds(3, 1));
        assertEquals(0, db.getEntryIds(3, 2).size());
        assertEquals(0, db.getEntriesForDay(3).size());
        assertEquals(3, db.countEntriesForDay(1));
        assertEquals(1, db.countEntriesForDay(5));

        ArrayList<Exercise> days = db.getDays();
        // getDays returns one entry per distinct day; the first is day 1, with its three
        // exercises.
        assertEquals(3, days.size());
        assertEquals(1, days.get(0).day);
        assertEquals(3, days.get(0).exerciseCount);
        assertEquals(5, (int) db.getMaxDay());
        // The rest flags come one per day in first-insert order, days 1, 5 and 2. Sorted by day,
        // they would read false, false, true.
        assertEquals(Arrays.asList("false", "true", "false"), db.getRestDays());
    }

    @Test
    public void updatesAndDeletesHitOnlyTheirRowOrDay() {
        add(3, 1, 10, "false");
        add(7, 1, 10, "false");
        add(4, 2, 10, "false");
        int first = db.getEntriesForDay(1).get(0).id;
        int second = db.getEntriesForDay(1).get(1).id;

        // updateRepeatCount needs the row's own day. With the wrong day it changes nothing and
        // returns false, and the second row keeps its 10.
        assertFalse(db.updateRepeatCount(first, 2, 15));
        assertTrue(db.updateRepeatCount(first, 1, 15));
        assertEquals(15, db.getEntriesForDay(1).get(0).time);
        assertEquals(10, db.getEntriesForDay(1).get(1).time);

        // updateEntry rewrites the action to 7 and the count to 30, so day 1 now has two rows with
        // action 7.
        assertTrue(db.updateEntry(first, 1, 7, 30, 30));
        assertEquals(7, db.getEntriesForDay(1).get(0).actionId);
        assertEquals(30, db.getEntriesForDay(1).get(0).time);
        assertEquals(2, db.getEntryIds(7, 1).size());

        assertFalse(db.deleteEntry(second, 2));
        assertTrue(db.deleteEntry(second, 1));
        assertEquals(1, db.countEntriesForDay(1));
        // deleteDay removes only day 1, which leaves day 2 as the maximum.
        assertTrue(db.deleteDay(1));
        assertEquals(0, db.countEntriesForDay(1));
        assertEquals(1, db.countEntriesForDay(2));
        assertEquals(2, (int) db.getMaxDay());
    }
}
