/*
 * Stores a workout program in one SQLite table, MyPrograms, with one row per exercise entry, keyed
 * by an autoincrement id and grouped by dayNumber. The constructor opens or creates the database
 * and table, and every other method works through the shared db handle, so they depend on that
 * step having succeeded. Read methods walk query cursors into Exercise objects, id lists or
 * strings. Write methods use ContentValues or a where clause and report whether at least one row
 * was affected. Day summaries come from the distinct dayNumber values, and getDays calls
 * countEntriesForDay once for each day.
 */
package com.dalvania.buttocksWorkout01.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.WorkoutSession;

import java.util.ArrayList;
import java.util.Collections;

public class ProgramDatabase {

	// SQLite database.
	private SQLiteDatabase db;

	// Constructor.
	public ProgramDatabase(Context context) {
		// Try to create a connection and a database
		try {
			// Open connection and create new database
			// called 'MYDB' if it does not exist
			db = context.openOrCreateDatabase("MYDB", Context.MODE_PRIVATE, null);

			// Create the table of program entries
			// if it does not exist
			db.execSQL("CREATE TABLE IF NOT EXISTS "
                    + "MyPrograms (id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " idMotion INTEGER, "
                    +"restDay VARCHAR,"
                    +"dayNumber INTEGER,"
                    +"numberReapetMotion INTEGER,"
                    +"countMotion INTEGER"
					+ ");");
			// If it fails, set database object to null
		} catch (Exception e) {
			db = null;
		}
	}

    /**
     * Builds one Exercise per distinct dayNumber, filling only day and exerciseCount. Each day
     * runs its own counting query, so a program with 30 days issues 31 queries. This method has no
     * catch, so an SQLException reaches the caller.
     */
    public ArrayList<Exercise> getDays(){

        ArrayList<Exercise> list;
            list = new ArrayList<Exercise>();

            Cursor cursor = db.rawQuery(
                    "select DISTINCT dayNumber from MyPrograms", null);

            // On an empty table moveToFirst returns false, the loop is skipped and an empty list
            // is returned.
            if (cursor.moveToFirst()) {
                do {

                    Exercise newItem = new Exercise();
                    newItem.day = cursor.getInt(cursor.getColumnIndex("dayNumber"));
                    newItem.exerciseCount = countEntriesForDay(newItem.day);
                    list.add(newItem);
                    Log.d("kkkkkkkk",newItem.day+"  ----->");
                } while (cursor.moveToNext());

        }
        cursor.close();

        return  list;

    }

	// Returns the entries of the given day, or null if the query fails.
	public ArrayList<Exercise> getEntriesForDay(int day) {
        ArrayList<Exercise> list;
		try {

			list = new ArrayList<Exercise>();

			Cursor cursor = db.rawQuery(
                    "SELECT * FROM MyPrograms WHERE dayNumber = " + day + " ",
					null);

			if (cursor.moveToFirst()) {
				do {

					Exercise newItem = new Exercise();
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
					int idMotion = cursor.getInt(cursor
                            .getColumnIndex("idMotion"));
                    int dayNumber = cursor.getInt(cursor
                            .getColumnIndex("dayNumber"));
                    int repeatCount = cursor.getInt(cursor
                            .getColumnIndex("numberReapetMotion"));

                    newItem.id = id;

					newItem.actionId = idMotion;
                    newItem.day = dayNumber;
                    // time holds the numberReapetMotion value, while countMotion and restDay are
                    // not copied into the Exercise here.
                    newItem.time = repeatCount;


					// Add new item to list
					list.add(newItem);
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (SQLException e) {
			Log.e("Exception on query", e.toString());
			return null;
		}

		return list;
	}

    /**
     * Returns one restDay string for each distinct (dayNumber, restDay) pair, in whatever order
     * SQLite yields. If rows of one day hold different restDay values, that day adds more than one
     * string. An SQLException is caught, and whatever was collected up to that point is returned.
     */
    public ArrayList<String> getRestDays() {
        ArrayList<String> list ;

        list = new ArrayList<String>();
        try {

            Cursor cursor = db.rawQuery(
                    "select DISTINCT dayNumber , restDay from MyPrograms", null);

            if (cursor.moveToFirst()) {
                do {

                    String restDay = cursor.getString(cursor
                            .getColumnIndex("restDay"));

                    // Add new item to list
                    list.add(restDay);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
        }

        return list;
    }

    /**
     * Collects the ids of all rows that match both the day and the motion id, so the same motion
     * entered twice on one day gives two ids. Returns null on SQLException.
     */
    public ArrayList<Integer> getEntryIds(int actionId, int day) {
        ArrayList<Integer> list;
        try {

            list = new ArrayList<Integer>();

            Cursor cursor = db.rawQuery(
                    "SELECT * FROM MyPrograms WHERE dayNumber = " + day + " AND idMotion = " + actionId + " ",
                    null);

            if (cursor.moveToFirst()) {
                do {


                    list.add(cursor.getInt(cursor
                            .getColumnIndex("id")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            Log.e("Exception on query", e.toString());
            return null;
        }

        return list;
    }


    /**
     * Returns the highest dayNumber, or 0 when the table holds no rows.
     */
    public Integer getMaxDay() {
        ArrayList<Integer> list;

            list = new ArrayList<Integer>();

            Cursor cursor = db.rawQuery(
                    "select DISTINCT dayNumber from MyPrograms", null);

            if (cursor.moveToFirst()) {
                do {


                    list.add(cursor.getInt(cursor.getColumnIndex("dayNumber")));

                } while (cursor.moveToNext());



        }
        cursor.close();
        // Collections.max throws on an empty list, hence the explicit zero. For example, rows for
        // days 1, 3 and 2 give 3.
        if(list.size()==0) {
            return 0;
        }else {
            return Collections.max(list);

        }
    }
	// Deletes an item from the database.  Returns true if deletion is
	// successful and false if not.
	public boolean deleteEntry(int entryId, int day) {
		// Delete the selected item from the database
		if (db.delete("MyPrograms", "id = " + entryId + " AND dayNumber = " + day, null) > 0) {

			return true;
		}

		return false;
	}


    /**
     * Removes every row of the day and returns false for a day that has no rows. The other days
     * keep their numbers, so after deleting day 2 of days 1 to 3, getMaxDay still returns 3.
     */
    public boolean deleteDay(int day) {
        // Delete all items of the selected day from the database
        if (db.delete("MyPrograms", "dayNumber = " + day, null) > 0) {

            return true;
        }

        return false;
    }

	// updates a data entry
	public boolean updateEntry(int entryId, int day, int actionId, int countMotion, int repeatCount) {
        // dayNumber is unchanged.
        ContentValues initialValues = new ContentValues();

		// Only the motion, count and repeat columns are written, and restDay is left as stored.
		// Rows are matched on both id and day, so an id paired with the wrong day updates nothing
		// and returns false.
		initialValues.put("idMotion", actionId);
        initialValues.put("countMotion", countMotion);
        initialValues.put("numberReapetMotion", repeatCount);

		return db.update("MyPrograms", initialValues, "id = "
				+ entryId + " AND dayNumber = " + day , null) > 0;

	}


    /**
     * Uses the same id-and-day match as updateEntry but writes only numberReapetMotion.
     */
    public boolean updateRepeatCount(int entryId, int day, int repeatCount) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("numberReapetMotion", repeatCount);

        return db.update("MyPrograms", initialValues, "id = "
                + entryId + " AND dayNumber = " + day , null) > 0;

    }
	// Insert the first item of the list as a new data entry
	public boolean insertEntry(
                               ArrayList<WorkoutSession> exerciseForDayItems) {

		// Create ContentValues object
		ContentValues initialValues = new ContentValues();

		// Add data to the object
        initialValues.put("idMotion", exerciseForDayItems.get(0).getActionId());
        // Only element 0 is stored, and an empty list throws IndexOutOfBoundsException.
        initialValues.put("dayNumber", exerciseForDayItems.get(0).getDay());
        initialValues.put("countMotion", exerciseForDayItems.get(0).getCountMotion());
        initialValues.put("numberReapetMotion", exerciseForDayItems.get(0).getRepeatCount());
        initialValues.put("restDay", exerciseForDayItems.get(0).getRestDay());

		// insert returns the new rowid or -1 on failure, and AUTOINCREMENT ids start at 1, so a
		// value above 0 means a row was added.
		return db.insert("MyPrograms", null, initialValues) > 0;
	}

    /**
     * Counts the day's rows through the cursor's getCount. It returns 0 for a day with no rows and
     * also when the query throws SQLException.
     */
    public int countEntriesForDay(int day) {

        int countRow=0;
        try {
            Cursor cursor = db.rawQuery(
                "select * from MyPrograms WHERE dayNumber = " + day + " "
                , null);
            countRow = cursor.getCount();
            cursor.close();
        } catch (SQLException e) {
        }

        return countRow;
    }
}
