/*
 * Exposes a RelativeLayout held in a public, non-final field as this layout's ViewBinding root
 * through getRoot.
 */
package com.cynemex.ai38_1.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSingleBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
