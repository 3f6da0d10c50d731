package com.zennelio.samajkalyanup.PRD_AttendanceWork;

/**
 * Date text for the PRD screens.
 */
public class DateTimeNormalization {
    /**
     * A server date "yyyy-MM-dd" (a time after a space or 'T' is dropped) becomes "MM/dd/yyyy",
     * with month and day padded to two digits. Any other text is returned unchanged.
     */
    public static String changeDateFormatForMMDDYY(String inputDate) {
        String[] parts = inputDate.split("[ T]")[0].split("-");
        if (parts.length != 3) {
            return inputDate;
        }
        String month = parts[1].length() == 1 ? "0" + parts[1] : parts[1];
        String day = parts[2].length() == 1 ? "0" + parts[2] : parts[2];
        return month + "/" + day + "/" + parts[0];
    }
}
