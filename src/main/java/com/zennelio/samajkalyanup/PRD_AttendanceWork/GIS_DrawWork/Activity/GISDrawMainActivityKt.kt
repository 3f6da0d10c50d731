/*
 * Logs text at info level under the activity's tag, prefixed with "== ".
 */
@file:JvmName("GISDrawMainActivityKt")

package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity

import android.content.Context
import android.util.Log

internal fun Context.log(text: CharSequence) { Log.i("GISDrawMainActivity", "== $text") }
