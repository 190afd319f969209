// Stands in for me.everything.android.ui.overscroll.OverScrollDecoratorHelper (no support-library build is served):
// no bounce; the views keep the platform's over-scroll glow at their ends.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;

    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    // The direction follows the RecyclerView's layout manager.
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
