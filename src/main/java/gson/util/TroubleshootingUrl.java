package gson.util;

/**
 * 构建指向{@code Troubleshooting.md}以内容为导向的 URL.
 */
public class TroubleshootingUrl {
  /**
   * Builds a troubleshooting-document link by appending the given anchor unchanged.
   */
  public static String urlFor(String subHeader) {
    return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + subHeader;
  }
}
