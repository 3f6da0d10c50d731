/*
 * Sorts polygon detail rows by ascending orderId; compareValues ranks a null row or a null orderId
 * before any non-null id.
 */
package com.zennelio.prdgisdraw.GIS_DrawWork

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails

import kotlin.comparisons.compareValues

class OrderIdComparator : java.util.Comparator<tbl_PolygonLatLogAndOrderIdDetails> {
    override fun compare(o1: tbl_PolygonLatLogAndOrderIdDetails?, o2: tbl_PolygonLatLogAndOrderIdDetails?): Int {
        return compareValues(o1?.orderId, o2?.orderId)
    }

}
