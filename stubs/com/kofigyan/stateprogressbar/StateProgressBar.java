/*
 * Stand-in for StateProgressBar (com.kofigyan.stateprogressbar), which no registry here serves (JitPack only): the
 * notifications list (notification.NotificationAdapter) shows a job's steps with it. A plain row of the step titles;
 * the current step and those before it are shown as reached ("✓ "), the rest as open.
 */
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class StateProgressBar extends LinearLayout {

  /** How many steps the bar has, and which one is current (one-based). */
  public enum StateNumber {
    ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

    private final int value;

    StateNumber(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  private final List<String> descriptions = new ArrayList<>();
  private int maxState = 5;
  private int currentState = 1;

  public StateProgressBar(Context context) {
    this(context, null);
  }

  public StateProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public void setStateDescriptionData(ArrayList<String> data) {
    descriptions.clear();
    descriptions.addAll(data);
    redraw();
  }

  public void setStateDescriptionData(String[] data) {
    setStateDescriptionData(new ArrayList<>(java.util.Arrays.asList(data)));
  }

  public void setMaxStateNumber(StateNumber number) {
    maxState = number.getValue();
    redraw();
  }

  public void setCurrentStateNumber(StateNumber number) {
    currentState = number.getValue();
    redraw();
  }

  private void redraw() {
    removeAllViews();
    for (int i = 0; i < Math.min(maxState, descriptions.size()); i++) {
      TextView step = new TextView(getContext());
      step.setText((i < currentState ? "✓ " : "") + descriptions.get(i));
      step.setPadding(0, 0, 16, 0);
      addView(step);
    }
  }
}
