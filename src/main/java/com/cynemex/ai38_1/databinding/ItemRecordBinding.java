/*
 * Exposes a CardView held in a public, non-final field as this layout's ViewBinding root through
 * getRoot.
 */
package com.cynemex.ai38_1.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
