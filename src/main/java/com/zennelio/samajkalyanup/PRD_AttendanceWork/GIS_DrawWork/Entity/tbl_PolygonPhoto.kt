/*
 * Records one photo's location id, file details, capture info and sender as strings; only the
 * local and server file paths can be reassigned after construction.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Entity

data class tbl_PolygonPhoto(
    val PG_LocationId: String,
    val PG_FileName: String,
    var  PG_FilePath: String,
    var PG_ServerFilePath: String,
    val PG_FileSize: String,
    val PG_FileExtension: String,
    val PG_PhotoClickedBy: String,
    val PG_PhotoClickedOn: String,
    val SenderPost_Id: String

    )
