// Stand-in for FlycoAnimation: an enter or exit between the view's rest state and a start state.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class Tween extends BaseAnimatorSet {
    private static final String[] PROPERTIES = {"alpha", "translationX", "translationY", "scaleX", "scaleY", "rotation", "rotationX", "rotationY"};
    protected float dx;
    protected float dy;
    protected float scale = 1;
    protected float rotation;
    protected float rotationX;
    protected float rotationY;
    protected boolean exit;
    protected TimeInterpolator ease = new DecelerateInterpolator();

    /**
     * Each stub effect is one move between a start state and rest; FlycoAnimation's own effects,
     * such as Flash, run several keyframes instead.
     */
    @Override
    protected void fill(AnimatorSet set, View view) {
        DisplayMetrics m = view.getResources().getDisplayMetrics();
        float[] start = {0, dx * m.widthPixels, dy * m.heightPixels, scale, scale, rotation, rotationX, rotationY};
        float[] rest = {1, 0, 0, 1, 1, 0, 0, 0};
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < PROPERTIES.length; i++)
            if (start[i] != rest[i])
                animators.add(ObjectAnimator.ofFloat(view, PROPERTIES[i], exit ? rest[i] : start[i], exit ? start[i] : rest[i]));
        set.playTogether(animators);
        set.setInterpolator(ease);
    }
}
