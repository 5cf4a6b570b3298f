/*
 * Carries one exercise between screens as a Parcelable. The parcel constructor reads fields back
 * in the order writeToParcel writes them: six ints, three strings, then the image path list.
 * CREATOR builds instances from a parcel.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Exercise implements Parcelable {

	public int id, actionId, day, time, frameCount, exerciseCount;
	public String name, info, film;
	/**
	 * Initialised at declaration because the parcel constructor fills this existing list in place
	 * rather than assigning a new one.
	 */
	public ArrayList<String> imagePaths = new ArrayList<>();

	public Exercise() {
	}

	protected Exercise(Parcel in) {
		id = in.readInt();
		actionId = in.readInt();
		day = in.readInt();
		time = in.readInt();
		frameCount = in.readInt();
		exerciseCount = in.readInt();
		name = in.readString();
		info = in.readString();
		film = in.readString();
		// readStringList appends into the given list, so it has to exist before this line runs.
		in.readStringList(imagePaths);
	}

	public int getExerciseCount() {
		return exerciseCount;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(actionId);
		dest.writeInt(day);
		dest.writeInt(time);
		dest.writeInt(frameCount);
		dest.writeInt(exerciseCount);
		dest.writeString(name);
		dest.writeString(info);
		dest.writeString(film);
		dest.writeStringList(imagePaths);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
		@Override
		public Exercise createFromParcel(Parcel in) {
			return new Exercise(in);
		}

		@Override
		public Exercise[] newArray(int size) {
			return new Exercise[size];
		}
	};
}
