package antistatic.spinnerwheel;

/**
 * Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel, not served by any registry here): told
 * when the wheel's current item changes.
 */
public interface OnWheelChangedListener {
  void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
