package com.flyco.dialog.b.a;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 对话框
 */
public abstract class a_2<T extends a_2<T>> extends Dialog {
    /**
     * Base dialog with fluent setters that return T. Subclasses build the content in a() and set
     * it up in b() on every attach.
     */
    protected Context e_3;
    // root layout filling the dialog window
    protected LinearLayout j;
    // layout holding the content view
    protected LinearLayout k;
    // content view created by the subclass
    protected View l;
    // log tag
    protected String d;
    protected DisplayMetrics f;
    // screen height minus the status bar
    protected float m;

    // dismiss when the area outside the content is clicked
    protected boolean g;

    // width as a share of the screen width, 0 = wrap content
    protected float h = 1;
    // height as a share of the available height, 0 = wrap content
    protected float i;
    // show animation
    private com.flyco.a.a_2 a;
    // dismiss animation
    private com.flyco.a.a_2 b_3;
    // true while the show animation runs
    private boolean c_3;
    // true while the dismiss animation runs
    private boolean n;
    // dismiss on its own after the delay q
    private boolean p;
    private long q = 1500;
    private Handler r = new Handler(Looper.getMainLooper());
    // wrap the root layout instead of filling the screen
    private boolean o;

    public a_2(Context context) {
        super(context);
        // This runs in the constructor because requestWindowFeature must come before
        // setContentView in onCreate.
        d();
        this.e_3 = context;
        this.d = getClass().getSimpleName();

        // Goes through the override so that g follows the outside-touch setting.
        setCanceledOnTouchOutside(true);

        Log.d(d, "constructor");
    }

    private void d() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the content visible over the dimmed screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void e() {
        // Auto-dismiss happens only when p is set and the delay is positive. The delay defaults to
        // 1500 ms.
        if (p && q > 0) {
            r.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, q);
        }
    }

    public abstract View a();

    public void a(View contentView) {
    }

    public abstract void b();

    public T a(com.flyco.a.a_2 showAnimator) {
        this.a = showAnimator;
        return (T) this;
    }

    /**
     * Closes without the dismiss animation. It runs as the animation's last step.
     */
    public void c() {
        super.dismiss();
    }

    /**
     * With a dismiss animation, the dialog closes when the animation ends or is cancelled.
     * Meanwhile n blocks touches and back.
     */
    @Override
    public void dismiss() {
        Log.d(d, "dismiss");
        if (b_3 != null) {
            b_3.a(new com.flyco.a.a_2.a_3() {
                @Override
                public void a(Animator animation) {
                    a_2.this.n = true;
                }

                @Override
                public void b(Animator animator) {
                }

                @Override
                public void c(Animator animation) {
                    a_2.this.n = false;
                    a_2.this.c();
                }

                @Override
                public void d(Animator animator) {
                    a_2.this.n = false;
                    a_2.this.c();
                }
            }).d(k);
        } else {
            c();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are swallowed while either animation runs, and for the whole life of an
        // auto-dismissing dialog.
        return n || c_3 || p ? true : super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(d, "onAttachedToWindow");
        // b() runs first, so any h or i it sets affects the sizing below.
        b();

        // A share of 0 wraps content. Example: with i = 0.5 and m = 1800, the height is 900 px.
        int w = this.h == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (f.widthPixels * this.h);
        int h;
        if (i == 0) {
            h = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (i == 1) {
            h = (int) m;
        } else {
            h = (int) (m * i);
        }

        k.setLayoutParams(new LinearLayout.LayoutParams(w, h));

        if (a != null) {
            a.a(new com.flyco.a.a_2.a_3() {
                @Override
                public void a(Animator animation) {
                    a_2.this.c_3 = true;
                }

                @Override
                public void b(Animator animator) {
                }

                // The auto-dismiss timer starts only when the show animation ends normally. A
                // cancelled animation starts no timer.
                @Override
                public void c(Animator animation) {
                    a_2.this.c_3 = false;
                    a_2.this.e();
                }

                @Override
                public void d(Animator animator) {
                    a_2.this.c_3 = false;
                }
            }).d(k);
        } else {
            com.flyco.a.a_2.c(k);
            // Without a show animation, the timer starts at once.
            e();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during either animation and while auto-dismiss is on.
        if (!n && !c_3 && !p)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(d, "onCreate");

        f = e_3.getResources().getDisplayMetrics();
        // f and m are set here; the sizing in onAttachedToWindow reads both.
        m = f.heightPixels - com.flyco.dialog.a.a_2.a(e_3);

        j = new LinearLayout(e_3);
        j.setGravity(Gravity.CENTER);

        k = new LinearLayout(e_3);
        k.setOrientation(LinearLayout.VERTICAL);
        l = a();
        k.addView(l);
        j.addView(k);

        a(l);

        // Unless o is set, the root covers the full width and height m, so taps outside the
        // content land on j.
        if (o)
            setContentView(j, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        else
            setContentView(j, new ViewGroup.LayoutParams(f.widthPixels, (int) m));

        j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (g)
                    dismiss();
            }
        });

        // Clickable content keeps its own taps from reaching the dismiss listener on j.
        l.setClickable(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(d, "onDetachedFromWindow");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(d, "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(d, "onStop");
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.g = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        Log.d(d, "show");
        super.show();
    }

    /**
     * The width as a share of screen width; 0 wraps content.
     */
    public T a(float widthRatio) {
        this.h = widthRatio;
        return (T) this;
    }

}
