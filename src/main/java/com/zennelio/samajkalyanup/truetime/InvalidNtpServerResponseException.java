/*
 * An IOException for a rejected NTP server response that keeps which property failed, with its
 * actual and required values.
 */
package com.zennelio.samajkalyanup.truetime;

import java.io.IOException;
import java.util.Locale;

public class InvalidNtpServerResponseException extends IOException {

    public final String property;
    public final float actualValue;
    public final float expectedValue;

    InvalidNtpServerResponseException(String message) {
        super(message);

        // "na" and zero values mark a failure that is not tied to one measured property.
        this.property = "na";
        this.expectedValue = 0;
        this.actualValue = 0;
    }

    InvalidNtpServerResponseException(String message, String property, float actualValue, float requiredValue) {
        // message is a format string that receives property, actualValue and requiredValue in that
        // order, formatted in the default locale.
        super(String.format(Locale.getDefault(), message, property, actualValue, requiredValue));

        this.property = property;
        this.actualValue = actualValue;
        this.expectedValue = requiredValue;
    }
}
