// Stand-in for BottomBar: a row of icon-and-title tabs read from an XML resource.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab colours are fixed constants here, whereas the library can also take active and inactive tab
 * colours from the bar's attributes.
 */
public class BottomBar extends LinearLayout {
    private static final int COLOR = 0xFF757575;
    private static final int SELECTED_COLOR = 0xFFFF5722;
    private final List<Integer> tabIds = new ArrayList<>();
    private final List<LinearLayout> tabs = new ArrayList<>();
    private int current;
    private OnTabSelectListener listener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int attr = getResources().getIdentifier("bb_tabXmlResource", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int xml = a.getResourceId(0, 0);
        a.recycle();
        if (xml != 0) readTabs(xml);
        showSelection();
    }

    private void readTabs(int xml) {
        XmlResourceParser parser = getResources().getXml(xml);
        try {
            for (int e = parser.getEventType(); e != XmlResourceParser.END_DOCUMENT; e = parser.next()) {
                // Only each tab's id, icon and title are read here; the library's tab XML also
                // accepts per-tab colour and badge attributes.
                if (e == XmlResourceParser.START_TAG && "tab".equals(parser.getName()))
                    addTab(parser.getAttributeResourceValue(null, "id", 0),
                            parser.getAttributeResourceValue(null, "icon", 0),
                            parser.getAttributeResourceValue(null, "title", 0));
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        } finally {
            parser.close();
        }
    }

    private void addTab(int id, int icon, int title) {
        final int position = tabs.size();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        if (icon != 0) image.setImageResource(icon);
        tab.addView(image);
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        if (title != 0) text.setText(title);
        tab.addView(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabAtPosition(position);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tabIds.add(id);
        tabs.add(tab);
    }

    private void showSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            int color = i == current ? SELECTED_COLOR : COLOR;
            ((ImageView) tabs.get(i).getChildAt(0)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((TextView) tabs.get(i).getChildAt(1)).setTextColor(color);
        }
    }

    public void setDefaultTabPosition(int position) {
        selectTabAtPosition(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && !tabIds.isEmpty())
            listener.onTabSelected(tabIds.get(current));
    }

    public void selectTabAtPosition(int position) {
        selectTabAtPosition(position, false);
    }

    public void selectTabAtPosition(int position, boolean animate) {
        if (position == current) return;
        current = position;
        showSelection();
        if (animate) {
            View tab = tabs.get(position);
            tab.setScaleX(0.8f);
            tab.setScaleY(0.8f);
            tab.animate().scaleX(1).scaleY(1).setDuration(150).start();
        }
        if (listener != null) listener.onTabSelected(tabIds.get(position));
    }

    public int getCurrentTabPosition() {
        return current;
    }
}
