package com.zennelio.samajkalyanup.PRD_AttendanceWork.ConsolidatedPanchayat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Aadhaar centre form opens question by question and keeps a draft per panchayat. */
@RunWith(RobolectricTestRunner.class)
public class ConsolidatedPanchayatTest {

    @Test
    public void answersAreKeptAsDraftAndRestored() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        ds.insertUserDetailsIntbl_SA05_UserDetails(User.createObjectFromJson("{\"User_LoginName\":\"9876543210\",\"Panchayat_Id\":301,\"District_Name\":\"Agra\"}"));
        ConsolidatedPanchayat form = Robolectric.buildActivity(ConsolidatedPanchayat.class).setup().get();
        assertEquals("Agra", ((EditText) form.findViewById(R.id.ed_district)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.block_8).getVisibility());

        ((EditText) form.findViewById(R.id.ed_panchayat_email)).setText("gp301@example.org");
        assertEquals(View.VISIBLE, form.findViewById(R.id.block_8).getVisibility());
        ((RadioGroup) form.findViewById(R.id.rg_8)).check(R.id.rb8_yes);
        assertEquals("1", ds.loadConsolidatedPanchayatDraft("301").getAsString("RegistrationOnLMSDone_YesNo"));

        ConsolidatedPanchayat reopened = Robolectric.buildActivity(ConsolidatedPanchayat.class).setup().get();
        assertEquals("gp301@example.org", ((EditText) reopened.findViewById(R.id.ed_panchayat_email)).getText().toString());
        assertEquals(R.id.rb8_yes, ((RadioGroup) reopened.findViewById(R.id.rg_8)).getCheckedRadioButtonId());
    }
}
