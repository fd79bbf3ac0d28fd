/*
 * Exposes a LinearLayout held in a public, non-final field as this layout's ViewBinding root
 * through getRoot.
 */
package com.cynemex.ai38_1.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAdapterPptHistoryBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
