package com.flyco.dialog.widget.base;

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

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.utils.StatusBarUtils;

/**
 * 对话框
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    /**
     * Base dialog with fluent setters that return T. Subclasses build the content in onCreateView()
     * and set it up in setUiBeforeShow() on every attach.
     */
    protected Context mContext;
    // root layout filling the dialog window
    protected LinearLayout mLlTop;
    // layout holding the content view
    protected LinearLayout mLlControlHeight;
    // content view created by the subclass
    protected View mOnCreateView;
    // log tag
    protected String mTag;
    protected DisplayMetrics mDisplayMetrics;
    // screen height minus the status bar
    protected float mMaxHeight;

    // dismiss when the area outside the content is clicked
    protected boolean mCancel;

    // width as a share of the screen width, 0 = wrap content
    protected float mWidthScale = 1;
    // height as a share of the available height, 0 = wrap content
    protected float mHeightScale;
    // show animation
    private BaseAnimatorSet mShowAnim;
    // dismiss animation
    private BaseAnimatorSet mDismissAnim;
    // true while the show animation runs
    private boolean mIsShowAnim;
    // true while the dismiss animation runs
    private boolean mIsDismissAnim;
    // dismiss on its own after the delay mAutoDismissDelay
    private boolean mAutoDismiss;
    private long mAutoDismissDelay = 1500;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // wrap the root layout instead of filling the screen
    private boolean mIsPopupStyle;

    public BaseDialog(Context context) {
        super(context);
        // This runs in the constructor because requestWindowFeature must come before
        // setContentView in onCreate.
        setDialogTheme();
        this.mContext = context;
        this.mTag = getClass().getSimpleName();

        // Goes through the override so that mCancel follows the outside-touch setting.
        setCanceledOnTouchOutside(true);

        Log.d(mTag, "constructor");
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the content visible over the dimmed screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void delayDismiss() {
        // Auto-dismiss happens only when mAutoDismiss is set and the delay is positive. The delay defaults to
        // 1500 ms.
        if (mAutoDismiss && mAutoDismissDelay > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, mAutoDismissDelay);
        }
    }

    public abstract View onCreateView();

    public void onViewCreated(View contentView) {
    }

    public abstract void setUiBeforeShow();

    public T showAnim(BaseAnimatorSet showAnimator) {
        this.mShowAnim = showAnimator;
        return (T) this;
    }

    /**
     * Closes without the dismiss animation. It runs as the animation's last step.
     */
    public void superDismiss() {
        super.dismiss();
    }

    /**
     * With a dismiss animation, the dialog closes when the animation ends or is cancelled.
     * Meanwhile mIsDismissAnim blocks touches and back.
     */
    @Override
    public void dismiss() {
        Log.d(mTag, "dismiss");
        if (mDismissAnim != null) {
            mDismissAnim.listener(new BaseAnimatorSet.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    BaseDialog.this.mIsDismissAnim = true;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    BaseDialog.this.mIsDismissAnim = false;
                    BaseDialog.this.superDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    BaseDialog.this.mIsDismissAnim = false;
                    BaseDialog.this.superDismiss();
                }
            }).playOn(mLlControlHeight);
        } else {
            superDismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are swallowed while either animation runs, and for the whole life of an
        // auto-dismissing dialog.
        return mIsDismissAnim || mIsShowAnim || mAutoDismiss ? true : super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(mTag, "onAttachedToWindow");
        // setUiBeforeShow() runs first, so any mWidthScale or mHeightScale it sets affects the sizing below.
        setUiBeforeShow();

        // A share of 0 wraps content. Example: with mHeightScale = 0.5 and mMaxHeight = 1800, the height is 900 px.
        int w = this.mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (mDisplayMetrics.widthPixels * this.mWidthScale);
        int h;
        if (mHeightScale == 0) {
            h = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (mHeightScale == 1) {
            h = (int) mMaxHeight;
        } else {
            h = (int) (mMaxHeight * mHeightScale);
        }

        mLlControlHeight.setLayoutParams(new LinearLayout.LayoutParams(w, h));

        if (mShowAnim != null) {
            mShowAnim.listener(new BaseAnimatorSet.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    BaseDialog.this.mIsShowAnim = true;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                // The auto-dismiss timer starts only when the show animation ends normally. A
                // cancelled animation starts no timer.
                @Override
                public void onAnimationEnd(Animator animation) {
                    BaseDialog.this.mIsShowAnim = false;
                    BaseDialog.this.delayDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    BaseDialog.this.mIsShowAnim = false;
                }
            }).playOn(mLlControlHeight);
        } else {
            BaseAnimatorSet.reset(mLlControlHeight);
            // Without a show animation, the timer starts at once.
            delayDismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during either animation and while auto-dismiss is on.
        if (!mIsDismissAnim && !mIsShowAnim && !mAutoDismiss)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(mTag, "onCreate");

        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        // mDisplayMetrics and mMaxHeight are set here; the sizing in onAttachedToWindow reads both.
        mMaxHeight = mDisplayMetrics.heightPixels - StatusBarUtils.getHeight(mContext);

        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(Gravity.CENTER);

        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        mOnCreateView = onCreateView();
        mLlControlHeight.addView(mOnCreateView);
        mLlTop.addView(mLlControlHeight);

        onViewCreated(mOnCreateView);

        // Unless mIsPopupStyle is set, the root covers the full width and height mMaxHeight, so
        // taps outside the content land on mLlTop.
        if (mIsPopupStyle)
            setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        else
            setContentView(mLlTop, new ViewGroup.LayoutParams(mDisplayMetrics.widthPixels, (int) mMaxHeight));

        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancel)
                    dismiss();
            }
        });

        // Clickable content keeps its own taps from reaching the dismiss listener on mLlTop.
        mOnCreateView.setClickable(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(mTag, "onDetachedFromWindow");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(mTag, "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(mTag, "onStop");
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.mCancel = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        Log.d(mTag, "show");
        super.show();
    }

    /**
     * The width as a share of screen width; 0 wraps content.
     */
    public T widthScale(float widthRatio) {
        this.mWidthScale = widthRatio;
        return (T) this;
    }

}
