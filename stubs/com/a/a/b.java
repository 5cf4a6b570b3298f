// Stand-in for TapTargetView: the description of one tap target.
package com.a.a;

import android.view.View;

public class b {
    final View view;
    final String title;
    final String description;
    int outerColor;
    float outerAlpha = 0.9f;
    int titleColor;
    int titleSize = 20;
    int descriptionColor;
    int descriptionSize = 16;
    int targetColor;
    int ringColor;
    int dimColor;
    boolean shadow;
    boolean cancelable;
    boolean drawTarget;
    int targetRadius = 44;

    private b(View view, String title, String description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static b a(View view, String title, String description) {
        return new b(view, title, description);
    }

    public b a(int outerColorRes) {
        outerColor = outerColorRes;
        return this;
    }

    public b a(float alpha) {
        outerAlpha = alpha;
        return this;
    }

    public b b(int titleColorRes) {
        titleColor = titleColorRes;
        return this;
    }

    public b f(int sp) {
        titleSize = sp;
        return this;
    }

    public b d(int descriptionColorRes) {
        descriptionColor = descriptionColorRes;
        return this;
    }

    public b g(int sp) {
        descriptionSize = sp;
        return this;
    }

    public b e(int targetColorRes) {
        targetColor = targetColorRes;
        return this;
    }

    public b c(int ringColorRes) {
        ringColor = ringColorRes;
        return this;
    }

    public b h(int dimColorRes) {
        dimColor = dimColorRes;
        return this;
    }

    public b b(boolean drawShadow) {
        shadow = drawShadow;
        return this;
    }

    public b c(boolean cancelOnOutsideTap) {
        cancelable = cancelOnOutsideTap;
        return this;
    }

    public b a(boolean drawTargetView) {
        drawTarget = drawTargetView;
        return this;
    }

    public b i(int dp) {
        targetRadius = dp;
        return this;
    }
}
