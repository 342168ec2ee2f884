package com.xwray.groupie;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Groupie (com.xwray.groupie, not served by any registry here): the app only creates the adapter and hands
 * it to a list; it holds no groups, so the list shows nothing.
 */
public class GroupAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    throw new IllegalStateException("GroupAdapter holds no items");
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
  }

  @Override
  public int getItemCount() {
    return 0;
  }
}
