/*
 * Holds one distribution type as a string id and a display name. The two receive screens put the
 * name in their spinner and send the matching id as the report filter.
 */
package com.zennelio.samajkalyanup.Stock;

import java.io.Serializable;

public class StockGetDistributionTypeReportReport implements Serializable {

    private String DistributionDurationTypeId;

    private String DistributionDurationTypeName;

    public String getDistributionDurationTypeId() {
        return DistributionDurationTypeId;
    }

    public void setDistributionDurationTypeId(String distributionDurationTypeId) {
        DistributionDurationTypeId = distributionDurationTypeId;
    }

    public String getDistributionDurationTypeName() {
        return DistributionDurationTypeName;
    }

    public void setDistributionDurationTypeName(String distributionDurationTypeName) {
        DistributionDurationTypeName = distributionDurationTypeName;
    }

}
