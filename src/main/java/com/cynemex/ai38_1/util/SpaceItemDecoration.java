/*
 * Gives every item a bottom gap of spacing pixels and a left gap of firstSpacing pixels, or of
 * spacing when firstSpacing is -1. Both fields start at 0, so firstSpacing must be set to -1 for
 * spacing to apply on the left.
 */
package com.cynemex.ai38_1.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  public int spacing;
  public int firstSpacing;
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    if(firstSpacing!=-1){
      outRect.left = firstSpacing;
    }else {
      outRect.left = spacing;
    }
    outRect.bottom = spacing;
  }
}
