/*
 * Reformats date strings that may carry a trailing time, accepting either day/month/year with
 * slashes or year-month-day with dashes. changeDateFormat produces dd/MM/yyyy and
 * changeDateFormatNew produces yyyy-MM-dd. Both pad a one-digit day or month with a zero, leave
 * the year as given, and never check that the numbers form a real date.
 */
package com.zennelio.samajkalyanup.utility;

public class DateTimeNormalization {
    public static String changeDateFormat(String inputDate) {
        String day = "";
        String month = "";
        String year = "";
        String finalDate = inputDate;
        // A null input throws here, before the try block can catch anything.
        boolean containsSlash = inputDate.contains("/");

        try {
            if (containsSlash) {
                // Anything after the first space, such as a time, is dropped: "5/3/2021 10:30"
                // yields "05/03/2021".
                String newDate = inputDate.split(" ")[0];

                day = newDate.split("/")[0];
                month = newDate.split("/")[1];
                year = newDate.split("/")[2];

                if (month.length() == 1) {
                    month = "0" + month;
                }
                if (day.length() == 1) {
                    day = "0" + day;
                }
                finalDate = "";
                finalDate = finalDate.concat(day).concat("/").concat(month).concat("/").concat(year);
            } else {
                // Without a slash the input is read as year-month-day, so "2021-3-5" also becomes
                // "05/03/2021".
                String newDate = inputDate.split(" ")[0];

                month = newDate.split("-")[1];
                day = newDate.split("-")[2];
                year = newDate.split("-")[0];

                if (month.length() == 1) {
                    month = "0" + month;
                }
                if (day.length() == 1) {
                    day = "0" + day;
                }
                finalDate = "";
                finalDate = finalDate.concat(day).concat("/").concat(month).concat("/").concat(year);
            }
        } catch (Exception e) {
            // malformed date: the input is returned unchanged
        }
        return finalDate;
    }

    public static String changeDateFormatNew(String inputDate) {
        String day = "";
        String month = "";
        String year = "";
        String finalDate = "";

        // Null or blank input returns an empty string instead of throwing.
        if ((inputDate == null) || (inputDate.trim().isEmpty())) {
            return "";
        }

        try {
            String datePart = inputDate.split(" ")[0];

            if (datePart.contains("/")) {
                String[] components = datePart.split("/");
                day = components[0];
                month = components[1];
                year = components[2];

                day = day.length() == 1 ? "0" + day : day;
                month = month.length() == 1 ? "0" + month : month;

            } else if (datePart.contains("-")) {
                String[] components = datePart.split("-");
                year = components[0];
                month = components[1];
                day = components[2];

                month = month.length() == 1 ? "0" + month : month;
                day = day.length() == 1 ? "0" + day : day;
            }

            // If the date part has neither a slash nor a dash, all three parts stay empty and the
            // result is "--". For "5/3/2021" the result is "2021-03-05".
            finalDate = year + "-" + month + "-" + day;

        } catch (Exception e) {
            e.printStackTrace();
            // Too few parts, as in "2021-03", end up here, and the original input is returned with
            // any time part still in it.
            return inputDate;
        }

        return finalDate;
    }

}
