/*
 * Builds a "MasterData" SQLite database by hand with a ProfileNew table holding two profiles from
 * different schools. It then checks that DataSourcesAssets.getProfile for school "501" returns
 * only that school's profile. The file is written and closed before DataSourcesAssets opens it.
 */
package com.zennelio.samajkalyanup.DataBase;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataSourcesAssetsTest {
    @Test
    public void profilesWithoutEmbeddingAreThoseOfTheAskedSchool() {
        Context c = RuntimeEnvironment.getApplication();
        // The databases folder is created first, because SQLite cannot create a database file in a
        // directory that does not exist.
        c.getDatabasePath("MasterData").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(c.getDatabasePath("MasterData"), null);
        db.execSQL("create table ProfileNew (Profile_PersonID text, CommoniID text, Profile_FilePath text, TPP_EmbeedingBytes text, School_Code text)");
        // Both rows hold '0' in TPP_EmbeedingBytes, so only School_Code separates them: asking for
        // "501" should keep P1 and drop P2.
        db.execSQL("insert into ProfileNew values ('P1', '1', 'a.jpg', '0', '501'), ('P2', '2', 'b.jpg', '0', '502')");
        // Closed so that DataSourcesAssets opens the finished file rather than sharing this
        // handle.
        db.close();
        DataSourcesAssets assets = new DataSourcesAssets(c);
        assets.openDataBase();
        List<tbl_ProfilePhoto> profiles = assets.getProfile("501");
        assets.closeDataBase();
        assertEquals(1, profiles.size());
        assertEquals("P1", profiles.get(0).getProfile_PersonID());
    }
}
