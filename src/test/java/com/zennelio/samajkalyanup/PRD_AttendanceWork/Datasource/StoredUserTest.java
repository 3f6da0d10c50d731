/*
 * Robolectric tests that write data through DataSources into the device's database and read it
 * back. One stores a User parsed from login JSON and fetches it again; the other parses a server
 * forecast array and inserts each entry. Both call open() on the shared DataSources before any
 * insert or query.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import static org.junit.Assert.assertEquals;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.DateTimeNormalization;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WeatherWork.Forecast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoredUserTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own DataSources
     * on the Robolectric application.
     */
    private final DataSources ds = new DataSources(RuntimeEnvironment.getApplication());

    /** What the Login service answers is stored, and the app's start reads it back. */
    @Test
    public void loggedInUserIsReadBackFromTheDevice() {
        // Numbers such as Post_Id go in as JSON numbers and ISVBDO as the string "1". The asserts
        // below check that each survives the insert and read with that type.
        User user = User.createObjectFromJson("{\"User_LoginName\":\"9876543210\",\"User_Password\":\"1234\",\"Person_Id\":55,"
                + "\"Post_Id\":10,\"Block_Id\":12,\"Panchayat_Id\":301,\"Designation_Id\":7,\"District_Name\":\"Agra\",\"ISVBDO\":\"1\"}");
        ds.open();
        ds.insertUserDetailsIntbl_SA05_UserDetails(user);
        User stored = ds.getSA05Details();
        assertEquals("9876543210", stored.getUser_LoginName());
        assertEquals("1234", stored.getUser_Password());
        assertEquals(10, stored.getPost_Id());
        assertEquals(301, stored.getPanchayat_Id());
        assertEquals("Agra", stored.getDistrict_Name());
        assertEquals("1", stored.getISVBDO());
    }

    /** Weather: the day's forecasts are kept once per date and shown month first. */
    @Test
    public void forecastsAreKeptOncePerDate() {
        ds.open();
        // Three entries, two of them both dated 2024-07-05, so a count of 2 shows that a repeated
        // date does not add a second row.
        for (Forecast f : Forecast.getListobjFromServerJson("[{\"forecast_date\":\"2024-07-05\",\"rainfall\":\"12\"},"
                + "{\"forecast_date\":\"2024-07-05\",\"rainfall\":\"12\"},{\"forecast_date\":\"2024-07-06\",\"rainfall\":\"3\"}]")) {
            ds.insert_tbl_Forecast(f);
        }
        assertEquals(2, ds.getList_tbl_Forecast().size());
        // The first listed row is the 2024-07-05 one. Converted from year-month-day it reads
        // 07/05/2024, month first.
        assertEquals("07/05/2024", DateTimeNormalization.changeDateFormatForMMDDYY(ds.getList_tbl_Forecast().get(0).getForecast_date()));
    }
}
