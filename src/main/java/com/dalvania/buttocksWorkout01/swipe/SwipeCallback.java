/*
 * Adapts ItemTouchHelper to a SwipeListener: swipes, moves and selection changes are forwarded
 * with adapter positions, and rows fade as they are swiped away. Long-press dragging is off, so
 * drags must be started elsewhere, for example through ItemTouchHelper.startDrag.
 */
package com.dalvania.buttocksWorkout01.swipe;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {

    public interface SwipeListener {
        void onItemSwiped(int position);

        void onItemMoved(int oldPosition, int newPosition);

        void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);
    }

    private SwipeListener listener;

    public SwipeCallback(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Non-swipeable rows get no movement flags. Others drag up and down and swipe sideways.
        if (viewHolder instanceof NonSwipeableHolder) return 0;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored, so left and right swipes both report only the position.
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move took place, so the listener must move the
        // item in the adapter to keep the list consistent.
        listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null view holder when the state returns to idle, so the
        // listener must accept null.
        listener.onItemSelected(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls from 1 to 0 as the row travels the list's width; for example, a dX of
            // -250 on a 1000-pixel list gives 0.75.
            float alphaRatio = 1 - (Math.abs(dX) / recyclerView.getWidth());
            viewHolder.itemView.setAlpha(alphaRatio);
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
