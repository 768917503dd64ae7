/*
 * Turns a millisecond count into "mm:ss", or into "hh:mm:ss" once it reaches an hour. For example,
 * 65000 gives "01:05" and 3725000 gives "01:02:05".
 */
package unnamed;

public class TimeFormatter
{
  public static String formatDuration(int millis)
  {
    int hours = millis / (1000 * 60 * 60);
    int minutes = (millis - (1000 * 60 * 60 * hours)) / (1000 * 60);
    int seconds = (millis
            - (1000 * 60 * 60 * hours) - (1000 * 60 * minutes))/1000;

    if (hours > 0) {
      return String.format("%02d:%02d:%02d",hours, minutes, seconds);
    } else {
      return String.format("%02d:%02d", minutes, seconds);
    }
  }
}
