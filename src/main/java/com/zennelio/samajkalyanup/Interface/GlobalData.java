/*
 * Holds one static string-to-string map shared across the whole process.
 */
package com.zennelio.samajkalyanup.Interface;

import java.util.HashMap;

public class GlobalData {

    public  static HashMap<String, String> ABSENTDATA = new HashMap<String, String>();

}
