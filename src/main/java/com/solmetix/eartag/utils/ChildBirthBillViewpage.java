/*
 * A ViewPager whose swiping can be turned off with setScrollble; paging by swipe is on by default.
 */
package com.solmetix.eartag.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChildBirthBillViewpage extends ViewPager {

    public boolean scrollable=true;

    public ChildBirthBillViewpage(Context context) {
        super(context);
    }

    public ChildBirthBillViewpage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * set can scroll
     */
    public void setScrollble(boolean isCan) {
        this.scrollable = isCan;
    }
    @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
      // Returning false leaves touches to the child views instead of letting the pager take them
      // over for a swipe.
      if (scrollable) {
          return super.onInterceptTouchEvent(ev);
      } else {
          return false;
      }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
      if (scrollable) {
          return super.onTouchEvent(ev);
      } else {
          // Consumes the touch without passing it to ViewPager, so no drag or page change happens.
          return true;
      }
  }

}
