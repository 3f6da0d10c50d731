package com.zennelio.samajkalyanup.RatiDevi;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.GetSubject;
import com.zennelio.samajkalyanup.Entity.lstSubject;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentNewRegistrationRatiDevi extends AppCompatActivity {

    private List<lstSubject> subjectList;
    private StudentNewRegistrationRatiDevi context;
    /**
     * These maps are keyed by spinner label text, so each key must match the text shown in its
     * spinner exactly.
     */
    private HashMap<String, String> Class = new HashMap<>();
    private HashMap<String, String> Section = new HashMap<>();
    private HashMap<String, String> Stream = new HashMap<>();
    private HashMap<String, String> OrgUnitSection = new HashMap<>();
    private Spinner sp_Stream,sp_Class, sp_Section, sp_forSchoolSection;
    private DataSources dataSource;
    private void getSubjectData() {
        //--------------------- Show a progress Dialog Start ----------------------------------------
        final SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The dialog cannot be cancelled, so it stays up until one of the callback branches
        // dismisses it.
        pd.setCancelable(false);
        pd.show();
        //--------------------- Show a progress Dialog End ----------------------------------------

        dataSource.open();
        // The office id comes from the locally stored trainee record, and the database is closed
        // right after reading it.
        String OfficeId = dataSource.getTraineeDetails().getOffice_ID();
        dataSource.close();
        // Each map turns the label shown in its spinner into the value sent to the server. Stream
        // sends "0" when that spinner is absent or its first entry is selected.
        Call<GetSubject> getSubjectModelCall = ApiClassRatiDevi.getClient().create(RetrofitInterface.class).GetSubject(OfficeId, OrgUnitSection.get(sp_forSchoolSection.getSelectedItem().toString()), Section.get(sp_Section.getSelectedItem().toString()), Class.get(sp_Class.getSelectedItem().toString()), (sp_Stream != null && sp_Stream.getSelectedItemPosition() != 0) ? Stream.get(sp_Stream.getSelectedItem().toString()):"0");
        getSubjectModelCall.enqueue(new Callback<GetSubject>() {
            @Override
            public void onResponse(Call<GetSubject> call, Response<GetSubject> response) {
                // Only a 200 response with a body counts as success; any other code is shown to
                // the user.
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    GetSubject config = response.body();
                    // The field is overwritten even when the list is null or empty.
                    subjectList = config.getLstSubject();
                    // Subject views are built only when at least one subject came back.
                    if (config.getLstSubject() != null && config.getLstSubject().size() > 0) {
                        createDynamicViewForSubject(config.getLstSubject());
                    } else {
                        //--------------------- Hide a progress Dialog Start --------------------------------
                        if (pd != null && pd.isShowing())
                            pd.dismiss();
                        //--------------------- Hide a progress Dialog End --------------------------------
                    }
                } else {
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetSubject> call, Throwable t) {
                // This runs when no usable response arrived, so there is no status code to show.
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });
    }
}
