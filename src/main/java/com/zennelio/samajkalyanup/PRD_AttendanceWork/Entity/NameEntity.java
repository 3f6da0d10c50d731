package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

/**
 * Element type of a list that the VBDO camera screen keeps but never reads.
 */
public class NameEntity {
}
