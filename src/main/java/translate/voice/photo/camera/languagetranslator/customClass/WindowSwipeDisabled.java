/*
 * A ViewPager whose touch handlers both return false, so it never intercepts or consumes touches
 * and dragging never turns its pages.
 */
package translate.voice.photo.camera.languagetranslator.customClass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class WindowSwipeDisabled extends ViewPager {
    public WindowSwipeDisabled(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
