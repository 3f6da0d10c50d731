/*
 * Declares one static main(String) method whose body is empty.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

public class SendEmail {

    public static void main(String args){

    }
}
