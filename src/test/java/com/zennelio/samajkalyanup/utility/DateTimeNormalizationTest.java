/*
 * Checks that changeDateFormat turns both d/M/yyyy and yyyy-M-d timestamps into zero-padded
 * dd/MM/yyyy, and that changeDateFormatNew gives yyyy-MM-dd.
 */
package com.zennelio.samajkalyanup.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateTimeNormalizationTest {
    @Test
    public void bothServerDateFormsBecomePaddedDayMonthYear() {
        assertEquals("05/01/2025", DateTimeNormalization.changeDateFormat("5/1/2025 10:30:00"));
        assertEquals("05/01/2025", DateTimeNormalization.changeDateFormat("2025-1-5 10:30:00"));
        assertEquals("2025-03-05", DateTimeNormalization.changeDateFormatNew("5/3/2025 09:00"));
    }
}
