/*
 * A StaggeredGridLayoutManager that sizes its RecyclerView to its content unless both measure
 * specs are exact. It measures items one at a time through the recycler and packs their heights
 * into columns the way a staggered grid does. The content height is the tallest column when
 * vertical, or first-item height times span count when horizontal. measureChild writes into the
 * shared childSize array, which onMeasure then reads as the size of the item just measured. A
 * static switch turns off the reflective insets flag after its first failure.
 */
package com.cynemex.ai38_1.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager
{
  /**
   * Size of the most recently measured item, as [width, height].
   */
  public final int[] childSize = new int[2];
  /**
   * Fallback main-axis size that seeds childSize before any item is measured.
   */
  public int defaultSize = 100;

  /**
   * Item heights by adapter position. They are filled only in vertical orientation, and the array
   * is rebuilt on every non-exact measure pass.
   */
  public int[] itemSizes;
  /**
   * Starts false. While it is true, onMeasure skips measuring and reuses the last childSize for
   * every position.
   */
  public boolean layoutDone;
  /**
   * Reflective handle to RecyclerView.LayoutParams.mInsetsDirty, looked up once and shared by all
   * instances.
   */
  public static Field insetsDirtyField;
  /**
   * Cleared for good after the first lookup or write failure, so later calls stop trying.
   */
  public static boolean reflectionAllowed = true;

  /**
   * Scratch rect that receives decoration insets in measureChild.
   */
  public final Rect tempRect = new Rect();
  public int spanCount = 0;

  public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  // 通过反射标记 mInsetsDirty，使子项的装饰偏移重新计算
  public static void markInsetsDirty(RecyclerView.LayoutParams params)
  {
    if (!reflectionAllowed) {
      return;
    }
    try
    {
      if (insetsDirtyField == null)
      {
        insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
        insetsDirtyField.setAccessible(true);
      }
      insetsDirtyField.set(params, true);
    }
    catch (NoSuchFieldException|IllegalAccessException e)
    {
      disableReflection();
    }
  }

  public static int unspecifiedMeasureSpec()
  {
    // A spec with no limit, so an item takes its natural size along the scrolling axis.
    return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
  }

  public static void disableReflection()
  {
    reflectionAllowed = false;
  }

  /**
   * Seeds childSize only while both entries are 0. The arguments are plain sizes from onMeasure
   * despite their names.
   */
  public final void setInitialSizes(int widthSpec, int heightSpec, boolean isVertical) {

    //垂直方向宽度取测量宽度，高度取默认值
    if (childSize[0] == 0 && childSize[1] == 0) {
      if (isVertical) {
        childSize[0] = widthSpec;
        childSize[1] = defaultSize;
      } else {
        childSize[0] = defaultSize;
        childSize[1] = heightSpec;
      }
    }
  }

  public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredSize)
  {
    View view;
    try
    {
      view = recycler.getViewForPosition(position);
    }
    catch (IndexOutOfBoundsException e)
    {
      // If the recycler cannot supply the position, measuredSize keeps the previous item's values.
      return;
    }
    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams)view.getLayoutParams();
    // Marking the insets dirty before calculateItemDecorationsForChild makes the decorations be
    // queried again for this freshly bound view.
    markInsetsDirty(p);
    calculateItemDecorationsForChild(view, tempRect);
    int childWidthSpec = getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin + getRightDecorationWidth(view) + getLeftDecorationWidth(view), p.width, canScrollHorizontally());
    int childHeightSpec = getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin + getTopDecorationHeight(view) + getBottomDecorationHeight(view), p.height, canScrollVertically());
    view.measure(childWidthSpec, childHeightSpec);
    // The size written back includes decorations and margins, e.g. a 200-pixel view with 8-pixel
    // margins on each side reports 216.
    measuredSize[0] = (getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin);
    measuredSize[1] = (getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin);
    // Marked dirty again so the next real layout recomputes insets instead of reusing the ones
    // taken here.
    markInsetsDirty(p);
    recycler.recycleView(view);
  }

  public final void handleMissingItem(int position)
  {

  }

  @Override
  public void setOrientation(int orientation)
  {
    // The null check is needed because the StaggeredGridLayoutManager constructor calls
    // setOrientation before this class's field initializers run. Clearing childSize lets the next
    // measure seed it for the new axis.
    if ((childSize != null) && (getOrientation() != orientation))
    {
      childSize[0] = 0;
      childSize[1] = 0;
    }
    super.setOrientation(orientation);
  }

  @Override
  public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec)
  {
    int widthMode = View.MeasureSpec.getMode(widthSpec);
    int heightMode = View.MeasureSpec.getMode(heightSpec);
    int widthSize = View.MeasureSpec.getSize(widthSpec);
    int heightSize = View.MeasureSpec.getSize(heightSpec);
    // True whenever the parent gives a limit (AT_MOST or EXACTLY); the content size is capped at
    // that limit further down.
    boolean wrapWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
    boolean wrapHeight = heightMode != View.MeasureSpec.UNSPECIFIED;
    boolean widthExact = widthMode == View.MeasureSpec.EXACTLY;
    boolean heightExact = heightMode == View.MeasureSpec.EXACTLY;
    int unspecified = unspecifiedMeasureSpec();
    // With both dimensions exact the size is already fixed, so the standard measurement is used.
    if (widthExact && heightExact)
    {
      super.onMeasure(recycler, state, widthSpec, heightSpec);
      return;
    }
    boolean isVertical = getOrientation() == RecyclerView.VERTICAL;

    setInitialSizes(widthSize, heightSize, isVertical);

    // Empties the recycler's scrap and cache so getViewForPosition binds views afresh for
    // measuring.
    recycler.clear();
    int stateItemCount = state.getItemCount();
    int adapterCount = getItemCount();
    itemSizes = new int[adapterCount];
    int usedMain = 0;
    int measuredSpan = 0;
    for (int pos = 0; pos < adapterCount; pos++)
    {
      if (isVertical)
      {
        if (!layoutDone)
        {
          if (pos < stateItemCount) {
            measureChild(recycler, pos, widthSize, unspecified, this.childSize);
          } else
            handleMissingItem(pos);
        }
        //itemHeight
        this.itemSizes[pos] = this.childSize[1];
        // In vertical orientation the content width comes from the first item alone.
        if (pos == 0) {
          //childWidth
          measuredSpan = this.childSize[0];
        }
        if ((wrapHeight) && (usedMain >= heightSize))
        {
          break;
        }
      } else
      {
        if (!layoutDone) {
          if (pos < stateItemCount) {
            measureChild(recycler, pos, unspecified, heightSize, this.childSize);
          } else {
            handleMissingItem(pos);
          }
        }
        // In horizontal orientation, widths are summed over every measured item, and the loop
        // stops once the sum reaches the available width.
        measuredSpan += this.childSize[0];
        if (pos == 0) {
          usedMain = this.childSize[1];
        }
        if ((wrapWidth) && (measuredSpan >= widthSize))
        {
          break;
        }
      }
    }
    // 前 spanCount 个条目依次放入各列，其余放入当前最短的列
    this.spanCount = getSpanCount();
    // Example with two spans and heights 100, 50, 80, 30. Items 0 and 1 start the columns at 100
    // and 50. Item 2 goes to column 1, making 130. Item 3 goes to column 0, ending at [130, 130].
    // Ties keep the lowest index because only a strictly smaller height replaces the current
    // minimum.
    int[] spanSizes = new int[this.spanCount];
    for (int i = 0; i < adapterCount; i++)
    {
      int mod = this.spanCount;
      int modNum = i % mod;
      if (i < mod) {
        spanSizes[(i % this.spanCount)] += this.itemSizes[i];
      } else if (modNum < mod)
        {
          int minLen = spanSizes[0];
          int shortest = 0;
          for (int j = 0; j < this.spanCount; j++) {
            if (minLen > spanSizes[j]) {
              minLen = spanSizes[j];
              shortest = j;
            }
          }
         spanSizes[shortest] += this.itemSizes[i];
        }
    }
    // 按列高度降序排序，第一个即为最高列
    for (int k = 0; k < this.spanCount; k++) {
      // After this descending sort only spanSizes[0], the tallest column, is read.
      for (int m = 0; m < this.spanCount - k - 1; m++) {
        if (spanSizes[m] < spanSizes[(m + 1)]) {
          int temp = spanSizes[m];
          spanSizes[m] = spanSizes[(m + 1)];
          spanSizes[(m + 1)] = temp;
        }
      }
    }
    // 横向时 spanCount 行上下排列，高度为行数乘首个条目的高度
    int maxSpanSize = isVertical ? spanSizes[0] : usedMain * this.spanCount;

    if (!widthExact)
    {
      // Content width plus horizontal padding, capped by an AT_MOST limit. For example, content
      // 300 and padding 20 under a 250 limit give 250.
      int measuredWidth = measuredSpan + (getPaddingLeft() + getPaddingRight());
      if (wrapWidth) {
        widthSize = Math.min(measuredWidth, widthSize);
      } else {
        widthSize = measuredWidth;
      }
    }
    if (!heightExact)
    {
      // Same rule for height. Vertical columns [130, 130] with 10 pixels of top and bottom padding
      // and no limit give 150.
      int measuredHeight = maxSpanSize + (getPaddingTop() + getPaddingBottom());
      if (wrapHeight) {
        heightSize = Math.min(measuredHeight, heightSize);
      } else {
        heightSize = measuredHeight;
      }
    }
    setMeasuredDimension(widthSize, heightSize);
  }

}
