// Stands in for jp.wasabeef.recyclerview.animators.SlideInRightAnimator (no build for recyclerview 28 is served):
// the support library's default add/remove/move animations.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class SlideInRightAnimator extends DefaultItemAnimator {
}
