package app.heartbeat;

import androidx.annotation.NonNull;

public interface HeartbeatChecker {

  /**
   * Determines which heartbeat scopes should be sent.
   *
   * @param heartBeatTag the heartbeat tag.
   */
  @NonNull
  HeartbeatScope getStatus(@NonNull String heartBeatTag);

  /**
   * The values act as bit flags: COMBINED (3) is SDK (1) | GLOBAL (2), and NONE (0) has neither
   * bit set.
   */
  enum HeartbeatScope {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int value;

    HeartbeatScope(int value) {
      this.value = value;
    }

    public int getValue() {
      return this.value;
    }
  }
}
