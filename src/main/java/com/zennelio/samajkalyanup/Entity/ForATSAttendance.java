/*
 * An empty serializable type with only a no-argument constructor and no state.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class ForATSAttendance implements Serializable {

    public ForATSAttendance() {

    }
}
