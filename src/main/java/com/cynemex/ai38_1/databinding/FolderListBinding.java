/*
 * Exposes a MaxHeightLayout held in a public, non-final field as this layout's ViewBinding root
 * through getRoot.
 */
package com.cynemex.ai38_1.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynemex.ai38_1.util.pickvideo.MaxHeightLayout;

public final class FolderListBinding implements ViewBinding {
  @NonNull
  public MaxHeightLayout rootView;

  @Override
  @NonNull
  public MaxHeightLayout getRoot() {
    return rootView;
  }
}
