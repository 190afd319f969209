// Stands in for com.lantouzi.wheelview.WheelView (not served by any registry): a NumberPicker over string items.
package com.lantouzi.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    private List<String> mItems = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Picking only: no keyboard editing of the shown value.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> items) {
        mItems = new ArrayList<>(items);
        // Clear the old labels first: NumberPicker checks them against the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(mItems.size() - 1);
        setDisplayedValues(mItems.toArray(new String[mItems.size()]));
        setWrapSelectorWheel(false);
        setValue(0);
    }

    public List<String> getItems() {
        return mItems;
    }

    public int getSelectedPosition() {
        return getValue();
    }
}
