/*
 * Declares an empty class whose one method, main, takes a single String and does nothing.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

public class SendEmail {

    public static void main(String args) {}
}
