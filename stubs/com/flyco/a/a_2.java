// Stand-in for FlycoAnimation: an animator set played on one view.
package com.flyco.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class a_2 {
    protected long duration = 500;
    private a_3 listener;

    protected abstract void fill(AnimatorSet set, View view);

    public a_2 a(a_3 listener) {
        this.listener = listener;
        return this;
    }

    public void d(View view) {
        c(view);
        AnimatorSet set = new AnimatorSet();
        fill(set, view);
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.a(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    listener.b(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.c(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.d(animation);
                }
            });
        }
        set.start();
    }

    public static void c(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationX(0);
        view.setRotationY(0);
    }

    public interface a_3 {
        void a(Animator animation);

        void b(Animator animation);

        void c(Animator animation);

        void d(Animator animation);
    }
}
