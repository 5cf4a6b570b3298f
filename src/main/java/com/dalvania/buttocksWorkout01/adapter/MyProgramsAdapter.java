/*
 * Edits one saved program day: rows can be reordered by dragging, removed by swipe or by a remove
 * button, and have their repetition count changed, with each change written to ProgramDatabase.
 * Three lists run side by side: items follows the on-screen order, animations moves with it, and
 * originalItems keeps the loaded order so that its ids name the database rows by position. After a
 * drag ends, onItemSelected copies each row's exercise and count into the row id at the same
 * position. Tapping a row opens a tutorial dialog whose ticker cycles through that exercise's
 * images until the dialog closes.
 */
package com.dalvania.buttocksWorkout01.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.activity.activitymenuMyProgram_AddEdit;
import com.dalvania.buttocksWorkout01.database.ProgramDatabase;
import com.dalvania.buttocksWorkout01.dialog.AddDayNameDialog;
import com.dalvania.buttocksWorkout01.dialog.TutorialDialog;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.FrameAnimationHolder;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.dalvania.buttocksWorkout01.swipe.SnackbarHelper;
import com.dalvania.buttocksWorkout01.swipe.SwipeCallback;

import java.util.ArrayList;

/**
 * Draw a list of items with images
 */
public class MyProgramsAdapter extends RecyclerView.Adapter implements SwipeCallback.SwipeListener {

	/**
	 * Kept in the same order as items, because onItemMoved and confirmDelete move and remove
	 * entries here at the same index.
	 */
	ArrayList<AnimationDrawable> animations = new ArrayList<>();
	private Activity activity = null;
	private ArrayList<Exercise> items;
	/**
	 * This list is never reordered, only shortened by deletes, so originalItems.get(i).id is the
	 * database row that position i writes to.
	 */
	private ArrayList<Exercise> originalItems;
	private int rowSize;
	private ItemTouchHelper touchHelper;
	/**
	 * onItemMoved sets this, and the idle drag state writes the new order only while it is true.
	 */
	private boolean orderChanged = false;
	private Handler handler;
	private int frameIndex = 0;
	private int frameCount = 0;
	private Runnable ticker;
	private int frameSize;
	private TutorialDialog dialog;
	private ProgramDatabase db;
	/**
	 * Being static, this is shared by all instances; refreshDialog restarts the ticker from it.
	 */
	private static int selectedIndex = 0;
	/**
	 * A scratch value shared by the plus, minus and text-watcher handlers.
	 */
	private int reps;

	public MyProgramsAdapter(Activity ctxt, ArrayList<Exercise> items) {
		this.activity = ctxt;
		this.items = new ArrayList<>();
		this.originalItems = new ArrayList<>();
		this.items.clear();
		this.originalItems.clear();
		this.items.addAll(items);
		this.originalItems.addAll(items);
		
		notifyDataSetChanged();
		loadAnimations();
		// The row and image size come from the usable screen width, which is read once here.
		rowSize = WorkoutUtils.getScreenWidthMinusMargin(ctxt);
		// A usable width of 1000 gives 1000 / 5 + 90 = 290.
		rowSize = rowSize / 5 + 90;
		
	}

	private void resizeViews(MyProgramsViewHolder holder) {
		holder.dayLayout.getLayoutParams().height = rowSize;
		holder.imageView.getLayoutParams().height = rowSize;
		holder.imageView.getLayoutParams().width = rowSize;
	}

	private void bindItem(final MyProgramsViewHolder holder, Exercise item, int position) {
		// An exercise with no images sends the host screen back to loading exercises instead of
		// drawing the row; for the cast in openAddEdit to work, the activity must be an
		// activitymenuMyProgram_AddEdit.
		if (item.imagePaths.size() == 0) {
			openAddEdit();
		} else {
			resizeViews(holder);
			holder.nameView.setText("" + item.name);
			holder.repsEdit.setText("" + item.time);

			startAnimation(holder, position);
		}
	}

	private void startAnimation(final MyProgramsViewHolder holder, final int position) {
		holder.imageView.setImageDrawable(animations.get(position));
		// Starting is posted so that it runs after the drawable is on the view.
		holder.imageView.post(new Runnable() {
			@Override
			public void run() {
				AnimationDrawable frameAnimation = animations.get(position);
				frameAnimation.start();
			}
		});
	}

	private void loadAnimations() {
		for (int i = 0; i < items.size(); i++) {
			// Fetches the full animation list again for every item; actionId is 1-based against
			// that list.
			FrameAnimationHolder e = WorkoutUtils.getExerciseAnimations(activity).get(items.get(i).actionId - 1);
			animations.add(e.getAnimation());
		}
	}

	private void showDialog(int index) {
		if (dialog == null) {
			dialog = new TutorialDialog(activity);
		}
		// A second tap while the dialog is open neither restarts the ticker nor changes
		// selectedIndex.
		if (!dialog.isShowing()) {
			dialog.show();
			startTicker(index);
			selectedIndex = index;
		}

		// Closing the dialog drops the ticker's queued callbacks.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				stopTicker();
			}
		});
	}

	private void openAddEdit() {
		activitymenuMyProgram_AddEdit activity = (activitymenuMyProgram_AddEdit) this.activity;
		activity.loadExercises();
	}

	private void confirmDelete(final int item) {
		AddDayNameDialog d = new AddDayNameDialog(activity, new AddDayNameDialog.AddDayCallback() {
			@Override
			public void onResult(boolean result) {
				if (result) {
					orderChanged = false;
					if (db == null) {
						db = new ProgramDatabase(activity);
					}
					// Every item is taken to share the first item's day; the list must not
					// be empty here.
					int tmpId = items.get(0).day;
					boolean b = false;
					// The delete is keyed by the row id at this position and by the day, and the
					// lists are shortened whether or not it succeeded.
					b = db.deleteEntry(originalItems.get(item).id, tmpId);
					View view = activity.findViewById(android.R.id.content);
					if (b) {
						new SnackbarHelper(activity, view, "Successful Delete From List", false);
					} else {
						new SnackbarHelper(activity, view, "Failed Delete From List", false);
					}

					items.remove(item);
					originalItems.remove(item);
					animations.remove(item);
					notifyItemRemoved(item);
					// Deleting the last row closes the screen.
					if (items.size() == 0) {
						activity.finish();
					}
				}
			}

			@Override
			public void onCancelled() {
				// Brings back a row that was swiped away.
				notifyItemChanged(item);
			}
		});
		d.show();
	}

	private void startTicker(int index) {
		// Both counters reset on each start; the first run moves frameIndex to 1 before drawing,
		// so three images show in the order 1, 2, 0, 1 and so on.
		frameIndex = 0;
		frameCount = 0;
		final Exercise exercise = getItem(index);
		dialog.dayProgram = exercise;

		dialog.titleLabel.setText(exercise.name);
		dialog.contentLabel.setText(exercise.info);
		frameCount = exercise.imagePaths.size();
		// Tutorial images are scaled to a third of the row size, which is 290 / 3 = 96 pixels for
		// the width traced above.
		frameSize = rowSize / 3;
		handler = new Handler();
		ticker = new Runnable() {
			@Override
			public void run() {
				try {
					if (WorkoutUtils.isTimedAction(exercise.actionId)) {
						// The next tick is queued before this tick's work, so a failure below does
						// not stop the cycle; only the dialog check after it does.
						handler.postDelayed(this, 250);
						frameIndex++;
						if (frameIndex == frameCount)
							frameIndex = 0;
					} else {
						handler.postDelayed(this, 1400);
						frameIndex++;
						if (frameIndex == frameCount)
							frameIndex = 0;
					}
					// With no images, frameCount is 0, so the modulo throws and the empty catch
					// ignores it.
					String frame = exercise.imagePaths.get(frameIndex % frameCount);
					if (frame != null) {
						Bitmap frameBitmap = WorkoutUtils.loadScaledBitmap(activity, frame, frameSize, frameSize);
						dialog.tutorImage.setImageBitmap(frameBitmap);
					}
				} catch (Exception e) {

				}
				// This is checked on every tick, as a second stop besides the dismiss listener.
				if (!dialog.isShowing()) {
					stopTicker();
				}
			}
		};
		// A delay of 0 runs the first tick on the next pass of this thread's message queue.
		handler.postDelayed(ticker, 0);
	}

	@Override
	public int getItemCount() {
		return (items != null) ? items.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public MyProgramsViewHolder inflateViewHolder(ViewGroup parent, int resRow) {
		View v;
		if (WorkoutUtils.persianFont)
			v = LayoutInflater.from(activity).inflate(R.layout.items_menu_list_right_myprograms, parent, false);
		else
			v = LayoutInflater.from(activity).inflate(R.layout.items_menu_list_myprograms, parent, false);

		return new MyProgramsViewHolder(v);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindRow((MyProgramsViewHolder) holder, position);
	}

	public void setTouchHelper(ItemTouchHelper itemTouchHelper) {
		this.touchHelper = itemTouchHelper;
	}

	@SuppressLint("ClickableViewAccessibility")
	public void bindRow(final MyProgramsViewHolder holder, final int position) {
		if (getItem(position) != null) {
			// A rebound holder drops the watcher of its earlier bind, so each row has one.
			if (holder.repsWatcher != null)
				holder.repsEdit.removeTextChangedListener(holder.repsWatcher);
			MyProgramsAdapter.this.bindItem(holder, getItem(position), position);
			holder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning true consumes every touch on the handle; only the press starts a
					// drag, and it clears orderChanged so that a fresh drag begins with no pending
					// write.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						orderChanged = false;
						touchHelper.startDrag(holder);
					}
					return true;
				}
			});

			holder.removeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderChanged = false;
					// getAdapterPosition is read at click time, so it reflects any moves and
					// removals since the bind.
					confirmDelete(holder.getAdapterPosition());
				}
			});

			holder.mainLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int index = holder.getAdapterPosition();
					showDialog(index);
				}
			});

			holder.plusView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty field is first set to "1", which itself fires the watcher and
					// stores 1.
					if (holder.repsEdit.getText().length() < 1) {
						holder.repsEdit.setText("1");
					}
					reps = Integer.parseInt(holder.repsEdit.getText().toString());
					// Plus stops once the value passes 400: 400 becomes 401, which the watcher
					// clamps back to 400.
					if (reps < 401) {
						reps++;
						holder.repsEdit.setText("" + reps);
					}
				}
			});

			holder.minusView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (holder.repsEdit.getText().length() < 1) {
						holder.repsEdit.setText("1");
					}
					reps = Integer.parseInt(holder.repsEdit.getText().toString());
					// Minus stops at 0.
					if (reps > 0) {
						reps--;
						holder.repsEdit.setText("" + reps);
					}
				}
			});

			// The watcher is attached after bindItem has set the count, so binding never writes to
			// the database; only later edits do.
			holder.repsWatcher = new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence barCode, int start, int before, int count) {

					if (holder.repsEdit.getText().length() > 0) {
						int index = holder.getAdapterPosition();
						reps = Integer.parseInt(holder.repsEdit.getText().toString());
						// For 401, reps is 401 and setText("400") runs this watcher again, which
						// sets the shared reps to 400 and stores it, so the outer call also stores
						// 400.
						if (reps > 400) {
							holder.repsEdit.setText("400");
							Toast.makeText(activity, "Maximum number 400", Toast.LENGTH_SHORT).show();
						}
						if (db == null) {
							db = new ProgramDatabase(activity);
						}
						// The id comes from originalItems and the day from items at the same
						// position, and then the in-memory count is updated to match.
						db.updateRepeatCount(originalItems.get(index).id, items.get(index).day, reps);
						items.get(index).time = reps;
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			};
			holder.repsEdit.addTextChangedListener(holder.repsWatcher);

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	class MyProgramsViewHolder extends RecyclerView.ViewHolder {
		private ImageView imageView;
		private Typeface typeface;
		private TextView nameView = null;
		private LinearLayout dayLayout = null;
		private EditText repsEdit;
		private TextWatcher repsWatcher;
		private ImageView removeView;
		private ImageView plusView;
		private ImageView minusView;
		private ImageView dragHandle;
		private LinearLayout mainLayout = null;

		MyProgramsViewHolder(View rowView) {
			super(rowView);
			imageView = (ImageView) rowView.findViewById(R.id.img_items);
			nameView = (TextView) rowView.findViewById(R.id.txt_name_row);
			removeView = (ImageView) rowView.findViewById(R.id.img_remove);
			removeView.setVisibility(View.VISIBLE);
			dayLayout = (LinearLayout) rowView.findViewById(R.id.liner_day_item);
			mainLayout = (LinearLayout) rowView.findViewById(R.id.lin_main);
			repsEdit = (EditText) rowView.findViewById(R.id.edt_reaped);
			repsEdit.setTextSize(16);
			plusView = (ImageView) rowView.findViewById(R.id.img_reaped_pluse);
			minusView = (ImageView) rowView.findViewById(R.id.img_reaped_miness);

			typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/countdown.ttf");
			Typeface typeface2 = Typeface.createFromAsset(activity.getAssets(), "fonts/titr.ttf");

			dragHandle = (ImageView) rowView.findViewById(R.id.img_pluse);
			dragHandle.setImageResource(R.drawable.ic_action_reorder);
			if (WorkoutUtils.persianFont) {
				nameView.setTypeface(typeface2, Typeface.BOLD);
				nameView.setGravity(Gravity.RIGHT);
				nameView.setTextSize(14);

				repsEdit.setTypeface(typeface2, Typeface.BOLD);
			} else {
				nameView.setTypeface(typeface, Typeface.NORMAL);
				nameView.setTextSize(14);

				repsEdit.setTypeface(typeface, Typeface.BOLD);
			}
		}
	}

	public void refreshDialog() {
		try {
			if (dialog != null) {
				if (dialog.isShowing()) {
					// Restarts the ticker for the last selected exercise only while the dialog is
					// showing and tutorialVideoOpened is set; any failure is ignored.
					if (WorkoutUtils.tutorialVideoOpened) {
						stopTicker();
						startTicker(selectedIndex);
					}
				}
			}
		} catch (Exception e) {

		}
	}

	public void stopTicker() {
		// A null token removes every pending callback and message on this handler, so any queued
		// tick is dropped.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	public Exercise getItem(int position) {
		return items.get(position);
	}

	@Override
	public void onItemSwiped(int position) {
		confirmDelete(position);
	}

	@Override
	public void onItemMoved(int sourcePosition, int targetPosition) {
		// Logs each position's row id and action before and after the move.
		for (int i = 0; i < items.size(); i++) {
			Log.d("kkkkkkkkONE", originalItems.get(i).id + "     " + items.get(i).actionId);
		}

		Exercise source = items.get(sourcePosition);
		AnimationDrawable animationDrawable = animations.get(sourcePosition);
		// items and animations move together so that the animation index stays in step with the
		// row; originalItems stays in place, which lets the idle write map the new content onto
		// the old row ids.
		items.remove(sourcePosition);
		items.add(targetPosition, source);
		animations.remove(sourcePosition);
		animations.add(targetPosition, animationDrawable);
		notifyItemMoved(sourcePosition, targetPosition);
		orderChanged = true;
		for (int i = 0; i < items.size(); i++) {
			Log.d("kkkkkkkkTWO", originalItems.get(i).id + "     " + items.get(i).actionId);
		}
	}

	@Override
	public void onItemSelected(RecyclerView.ViewHolder itemViewHolder, int actionState) {

		switch (actionState) {
		case ItemTouchHelper.ACTION_STATE_IDLE:
			// write the reordered list back into the original row ids
			if (orderChanged) {
				boolean b = false;
				// All rows are written under the first item's day.
				int tmpId = items.get(0).day;
				if (db == null) {
					db = new ProgramDatabase(activity);
				}
				View view = activity.findViewById(android.R.id.content);
				for (int i = 0; i < items.size(); i++) {
					b = db.updateEntry(originalItems.get(i).id, tmpId, items.get(i).actionId, items.get(i).time, items.get(i).time);
				}
				// b holds only the last update's result, so the snackbar reports on the final row
				// alone.
				if (b) {
					new SnackbarHelper(activity, view, "Successful Update List", false);
				} else {
					new SnackbarHelper(activity, view, "Failed Update List", false);
				}
				// orderChanged stays true here, so a later idle state writes again unless a drag
				// press, a delete or state 4 clears it first.
				orderChanged = true;
			}
			break;

		// Action state 4 clears the pending flag, so the idle state writes nothing.
		case 4:
			orderChanged = false;
			break;
		}

	}
}
