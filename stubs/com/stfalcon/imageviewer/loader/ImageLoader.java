package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Stand-in for StfalconImageViewer (not served by any registry here): puts one image into a view. */
public interface ImageLoader<T> {
  void loadImage(ImageView imageView, T image);
}
