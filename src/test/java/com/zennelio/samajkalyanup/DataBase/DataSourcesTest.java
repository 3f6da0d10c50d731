/*
 * Exercises DataSources against the app's local database under Robolectric. The tests store a
 * trainee and read it back, look up attendance by person, day and type, and overwrite the
 * trainee's ATS-school flag.
 */
package com.zennelio.samajkalyanup.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.Entity.Trainee;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataSourcesTest {
    private DataSources dataSources;

    /**
     * Each test starts with an opened DataSources, and no test here closes it.
     */
    @Before
    public void open() {
        dataSources = new DataSources(RuntimeEnvironment.getApplication());
        dataSources.open();
    }

    @Test
    public void storesTheSignedInTraineeAndReadsItBack() {
        Trainee trainee = new Trainee();
        trainee.setTaineeName("Asha Devi");
        trainee.setPNO("P-7");
        trainee.setIsATSSchool("1");
        dataSources.insertTraineePersonDetails(trainee);

        Trainee stored = dataSources.getTraineeDetails();
        // The name comes back in capitals ("Asha Devi" is read as "ASHA DEVI"), while PNO is kept
        // as written.
        assertEquals("ASHA DEVI", stored.getTaineeName());
        assertEquals("P-7", stored.getPNO());
        assertEquals("1", dataSources.getIsATSSchool());

        // The delete returns the number of rows removed, 1 for the single trainee. With no trainee
        // row left, the flag lookup then gives null.
        assertEquals(1, dataSources.delete_tbl_TraineeDetails());
        assertNull(dataSources.getIsATSSchool());
    }

    @Test
    public void attendanceCountsAsMarkedOnlyForItsPersonDayAndType() {
        tbl_Attendance attendance = new tbl_Attendance();
        attendance.setAttendance_PersonID("P1");
        attendance.setLocal("05-01-2025");
        attendance.setAttendance_AttendanceType("IN");
        dataSources.insertSweeperAttendanceDetails(attendance);

        // A match needs the same person, day and type. The same person and day with "OUT" counts
        // 0.
        assertEquals(1, dataSources.checkStudentPresentPresentToday("P1", "05-01-2025", "IN"));
        assertEquals(0, dataSources.checkStudentPresentPresentToday("P1", "05-01-2025", "OUT"));
        // The other two lookups read the same attendance row: a different day (06-01) or a
        // different person (P2) gives 0.
        assertEquals(0, dataSources.TraineeStudentAlreadypresent("P1", "06-01-2025", "IN"));
        assertEquals(0, dataSources.TrainerAlreadypresent("P2", "05-01-2025", "IN"));
        assertEquals("P1", dataSources.getListOf_tbl_Attendance().get(0).getAttendance_PersonID());
    }

    @Test
    public void schoolFlagFromMasterDataIsStoredOnTheSignedInTrainee() {
        Trainee trainee = new Trainee();
        trainee.setTaineeName("Asha Devi");
        trainee.setIsATSSchool("1");
        dataSources.insertTraineePersonDetails(trainee);

        // The flag on the stored trainee is overwritten, so "1" now reads back as "0".
        dataSources.updateIsATSSchool("0");
        assertEquals("0", dataSources.getIsATSSchool());
    }
}
