/*
 * Lists the meals of one day from a list of DietItem. The first five positions get fixed meal
 * titles from breakfast to dinner, and every row shows the item name and a diet label that says
 * vegan or normal. setMailItems must be called before the list is laid out, because getItemCount
 * reads the list.
 */
package com.dalvania.buttocksWorkout01.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.DietItem;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import java.util.List;

public class MailAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Kept by reference, not copied; the caller's list decides the item count and each row's name.
     */
    private List<DietItem> mailItems;

    private SettingsStore prefs;

    /**
     * Fields start out null, so the constructor always creates the SettingsStore that bindMail
     * reads for the diet label.
     */
    public MailAdapter(Activity activity) {
        this.activity = activity;
        if (prefs == null) prefs = new SettingsStore(this.activity);
    }

    @Override
    public int getItemCount() {
        return mailItems.size();
    }

    public MailViewHolder createMailHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_result, parent, false);
        return new MailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MailViewHolder holder = (MailViewHolder) viewHolder;
        bindMail(holder, position);
    }

    public void bindMail(MailViewHolder holder, final int position) {
        // Positions 0 to 4 map to breakfast, second breakfast, lunch, afternoon snack and dinner;
        // any later position gets no title from this switch and keeps the text its view already
        // has.
        switch (position) {
            case 0: {
                holder.titleText.setText(R.string.txt_Breakfast);
                break;
            }
            case 1: {
                holder.titleText.setText(R.string.txt_Second_breakfast);
                break;
            }
            case 2: {
                holder.titleText.setText(R.string.txt_Lunch);
                break;
            }
            case 3: {
                holder.titleText.setText(R.string.txt_Afternoon_snack);
                break;
            }
            case 4: {
                holder.titleText.setText(R.string.txt_Dinner);
                break;
            }
        }

        holder.infoText.setText(mailItems.get(position).getDietItemName());
        // The label is read from SettingsStore on every bind, so it follows the current vegan
        // setting, but rows already shown change only when they are bound again.
        holder.dietTypeText.setText(prefs.isVegan()
                ? activity.getString(R.string.txt_vegan)
                : activity.getString(R.string.txt_normal));
    }

    /**
     * No refresh is triggered here, so a list set after the view is attached needs a notify call
     * from the caller.
     */
    public void setMailItems(List<DietItem> mailItems) {
        this.mailItems = mailItems;
        if (prefs == null) prefs = new SettingsStore(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createMailHolder(viewGroup, i);
    }

    /**
     * Typefaces are loaded from assets for every holder instance.
     */
    class MailViewHolder extends RecyclerView.ViewHolder {
        private Typeface countdownFont = Typeface.createFromAsset(activity.getAssets(), "fonts/countdown.ttf");
        private Typeface avenirFont    = Typeface.createFromAsset(activity.getAssets(), "fonts/AvenirLTStd-Roman.otf");
        Typeface titrFont = Typeface.createFromAsset(activity.getAssets(),"fonts/titr.ttf");

        private TextView titleText    = null;
        private TextView infoText     = null;
        private TextView dietTypeText = null;

        MailViewHolder(View v) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.txt_title_mail);
            infoText = (TextView) v.findViewById(R.id.txt_info_mail);
            dietTypeText = (TextView) v.findViewById(R.id.txt_diet_type);
            titleText.setTypeface(countdownFont, Typeface.BOLD);

            // Both branches end with the titr typeface at size 16, so the bold countdown typeface
            // set just above is replaced; the branches differ only in right or left alignment of
            // the three text views.
            if (WorkoutUtils.persianFont) {
                infoText.setGravity(Gravity.RIGHT);
                titleText.setGravity(Gravity.RIGHT);
                dietTypeText.setGravity(Gravity.RIGHT);
                titleText.setTypeface(titrFont);
                titleText.setTextSize(16);
            } else {
                infoText.setGravity(Gravity.LEFT);
                titleText.setGravity(Gravity.LEFT);
                dietTypeText.setGravity(Gravity.LEFT);
                titleText.setTypeface(titrFont);
                titleText.setTextSize(16);
            }
            infoText.setTypeface(avenirFont);
            dietTypeText.setTypeface(avenirFont);
        }
    }
}
