package com.cydatro.lib_common.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydatro.lib_common.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment transition animator that slides new fragments in from the right and popped fragments
 * out the other way. It is parcelable, so the animation set can be saved and restored.
 */
public class MyAnimator extends FragmentAnimator implements Parcelable {
    /**
     * The four resource fields set here override whatever the super constructor assigned.
     */
    public MyAnimator() {
       super();
        enter=R.anim.slide_right_in;
        exit=R.anim.slide_right_out;
        popEnter=R.anim.slide_left_in;
        popExit=R.anim.slide_left_out;
    }

    /**
     * Restores the fields written by writeToParcel, which only delegates to the super class.
     */
    protected MyAnimator(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR so that instances can be rebuilt from a Parcel as
     * MyAnimator rather than the base type.
     */
    public static final Creator<MyAnimator> CREATOR = new Creator<MyAnimator>() {
        @Override
        public MyAnimator createFromParcel(Parcel in) {
            return new MyAnimator(in);
        }

        @Override
        public MyAnimator[] newArray(int size) {
            return new MyAnimator[size];
        }
    };
}
