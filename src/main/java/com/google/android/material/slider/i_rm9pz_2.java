/*
 * Rebuilds a BaseSlider.SliderState from a Parcel by reading the range start, range end, value
 * list, step size and focus flag, in that fixed order. The order must match the order in which the
 * fields were written.
 */
package com.google.android.material.slider;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class i_rm9pz_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BaseSlider.SliderState sliderState = new BaseSlider.SliderState(parcel);
        sliderState.valueFrom = parcel.readFloat();
        sliderState.valueTo = parcel.readFloat();
        ArrayList arrayList = new ArrayList();
        sliderState.values = arrayList;
        parcel.readList(arrayList, Float.class.getClassLoader());
        sliderState.stepSize = parcel.readFloat();
        // The focus flag is stored as a boolean array, and only element 0 is used. An empty array
        // would throw here.
        sliderState.hasFocus = parcel.createBooleanArray()[0];
        return sliderState;
    }

    @Override
    public final Object[] newArray(int i) {
        // Sized array for Parcelable array creation; its elements start out null.
        return new BaseSlider.SliderState[i];
    }
}
