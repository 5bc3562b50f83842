package com.jp.crtecteam.optimizemaster.process;

/**
 * Formatter class for time
 */
public class TimeFormatter {

    /**
     * Formats a duration
     *
     * @param scale    Scale for formatting
     * @param value    Value to format
     * @param ratio    Multiplication ratio
     * @param showdays 1 for "h:m", -1 for " h hr  m min"; anything else gives an empty string
     * @return Formatted duration
     */
    public static String formatDuration(float scale, int value, float ratio,
                                        int showdays) {
        // Total minutes, rounded. For example, value 90, ratio 1.5 and scale 1 give 135, shown as
        // "2:15" or " 2 hr  15 min".
        int total = Math.round(value * ratio * scale);
        int h = total / 60;
        String minutes = String.valueOf(total % 60);
        String hours = String.valueOf(h);
        StringBuffer buffer = new StringBuffer();

        if (showdays == 1) {
            buffer.append(hours).append(":").append(minutes);
        } else if (showdays == -1) {
            buffer.append(" ").append(hours).append(" ").append("hr").append("  ")
                    .append(minutes).append(" ").append("min");
        }
        return buffer.toString();
    }
}
