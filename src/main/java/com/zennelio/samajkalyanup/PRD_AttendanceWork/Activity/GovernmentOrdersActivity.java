package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

/**
 * Government orders (notices) opened from the splash screen and the dashboard: the notification
 * screen with its PDF, Text and Video tabs.
 */
public class GovernmentOrdersActivity extends NotificationsActivity {
}
