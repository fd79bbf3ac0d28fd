/*
 * Binds a bar layout rooted in a LinearLayout. The static bind method is the entry point: it
 * confirms that the close image and both text children exist before it builds the binding. getRoot
 * then returns the root that was stored.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chengjian.laopoppt.R;

public final class IncludeBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludeBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClickFinish,
      @NonNull TextView linClearInvisible, @NonNull TextView mTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. When a child is missing, the break leaves id holding
    // that view's id, so the error below names the view that was missing.
    missingId: {
      id = R.id.imgClickFinish;
      ImageView imgClickFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgClickFinish == null) {
        break missingId;
      }

      id = R.id.linClearInvisible;
      TextView linClearInvisible = ViewBindings.findChildViewById(rootView, id);
      if (linClearInvisible == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new IncludeBarBinding((LinearLayout) rootView, imgClickFinish, linClearInvisible,
          mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
