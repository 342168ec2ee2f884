package com.xwray.groupie.viewbinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for Groupie's view-binding holder (com.xwray.groupie, not served by any registry here): a row holding its
 * binding.
 */
public class GroupieViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
  public final T binding;

  public GroupieViewHolder(@NonNull T binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
