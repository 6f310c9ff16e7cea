/*
 * Holds a list of image URLs and works out a grid shape from its size. It forwards clicks and long
 * clicks from child views to listeners set from outside.
 */
package de.brivoza.app.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.listeners.GridPositionListener;

import java.util.ArrayList;
import java.util.List;

public class ImageGridView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

  public final List<String> imageUrls = new ArrayList<>();
  public ImageClickListener imageClickListener;
  public View.OnLongClickListener longImageClickListener;

  public ImageGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public interface ImageClickListener {
  }

  /**
   * Casts the listener to GridPositionListener, so any other ImageClickListener implementation
   * throws ClassCastException here. The grid's stored position and the clicked view's id are
   * passed on.
   */
  @Override public void onClick(final View v) {
    if (imageClickListener == null) return;

    int id = v.getId();
    GridPositionListener listener = (GridPositionListener) imageClickListener;
    listener.listener.onItemSelected(listener.position, id);
  }

  /**
   * Always returns true, which consumes the long click even when no listener is set.
   */
  @Override public boolean onLongClick(final View v) {
    if (longImageClickListener != null) longImageClickListener.onLongClick(v);

    return true;
  }

  public void setLongImageClickListener(final View.OnLongClickListener listener) {
    longImageClickListener = listener;
  }

  public void setImageClickListener(ImageClickListener listener) {
    imageClickListener = listener;
  }

  /**
   * For example, 0 or 1 images give 1 column, 2 to 4 images give 2, and 5 or more give 3.
   */
  public int getColumnCount() {
    int images = imageUrls.size();
    if (images <= 1) return 1;
    else if (images <= 4) return 2;
    else return 3;
  }

  public int getRowCount() {
    // For example, 5 images use 3 columns, giving ceil(5/3.0) = 2 rows. An empty list gives 0
    // rows.
    return (int) Math.ceil(imageUrls.size() / (float) getColumnCount());
  }
}
