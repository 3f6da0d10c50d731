/*
 * Parses an HH:mm:ss time of day and reports whether more than x whole hours separate it from now.
 * toHours truncates, so 2h59m with x=2 gives false, and an input later than now gives a negative
 * duration and also false.
 */
package com.zennelio.samajkalyanup;

import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class TimeUtils {
    public static boolean isDifferenceGreaterThanXHours(String timeStr, int x) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
        LocalTime inputTime = LocalTime.parse(timeStr, formatter);
        LocalTime currentTime = LocalTime.now();
        Duration duration = Duration.between(inputTime, currentTime);
        long diffHours = duration.toHours();

        return diffHours > x;
    }
}
