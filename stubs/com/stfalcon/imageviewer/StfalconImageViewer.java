/*
 * The images show one at a time in a plain ImageView inside a full-screen Dialog, where the real
 * viewer pages through them by swiping; here a tap loads the next item through the given loader.
 */
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

import com.stfalcon.imageviewer.loader.ImageLoader;

/**
 * Stand-in for StfalconImageViewer (not served by any registry here): a full-screen dialog showing the images one at a
 * time, from the start position; a tap shows the next one, back closes it.
 */
public class StfalconImageViewer<T> {
  private final Builder<T> builder;
  private Dialog dialog;
  private int position;

  private StfalconImageViewer(Builder<T> builder) {
    this.builder = builder;
    this.position = builder.startPosition;
  }

  public void show() {
    if (builder.images.isEmpty()) return;
    ImageView image = new ImageView(builder.context);
    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    position = Math.max(0, Math.min(position, builder.images.size() - 1));
    builder.imageLoader.loadImage(image, builder.images.get(position));
    image.setOnClickListener(v -> {
      position = (position + 1) % builder.images.size();
      builder.imageLoader.loadImage(image, builder.images.get(position));
    });
    dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
      if (!builder.hiddenStatusBar) window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    dialog.setCancelable(true);
    dialog.show();
  }

  public static class Builder<T> {
    private final Context context;
    private final List<T> images;
    private final ImageLoader<T> imageLoader;
    private int startPosition;
    private int backgroundColor = 0xFF000000;
    private boolean hiddenStatusBar = true;

    public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
      this.context = context;
      this.images = images == null ? Collections.emptyList() : images;
      this.imageLoader = imageLoader;
    }

    public Builder<T> withStartPosition(int position) {
      startPosition = position;
      return this;
    }

    public Builder<T> withBackgroundColor(int color) {
      backgroundColor = color;
      return this;
    }

    public Builder<T> withHiddenStatusBar(boolean hidden) {
      hiddenStatusBar = hidden;
      return this;
    }

    /** Zooming and swiping away are gestures of the real viewer; this stand-in has neither. */
    public Builder<T> allowZooming(boolean allow) {
      return this;
    }

    public Builder<T> allowSwipeToDismiss(boolean allow) {
      return this;
    }

    /** The real viewer animates from this view; this stand-in opens without the transition. */
    public Builder<T> withTransitionFrom(ImageView view) {
      return this;
    }

    public StfalconImageViewer<T> show() {
      StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
      viewer.show();
      return viewer;
    }
  }
}
