package com.zennelio.samajkalyanup.RatiDevi;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

/**
 * New-student registration screen for the RatiDevi section. The app-bar refresh reloads master
 * data for personId, and back navigation returns to the RatiDevi dashboard.
 */
public class StudentNewRegistrationRatiDevi extends AppCompatActivity {

	/**
	 * Used as the Context for toasts, the connectivity check and the dashboard intent.
	 */
	private StudentNewRegistrationRatiDevi context;
	private CheckBox chRequireUser, chCreateLogin, chOtherInfo, chPermanent, chTrue;
	private Spinner sp_Class, sp_Section, sp_Stream, sp_year, sp_fordistrict, sp_forFtherOccupation, sp_forMotherOccupation,
			sp_forFatherEducation, sp_forMotherEducation, sp_forReligion, sp_forCatagory, sp_forSpecialCatagory,
			sp_forFatherSpecial, sp_forMotherSpecial, sp_fordistrictPermanent, sp_forSchoolSection;
	private RadioGroup rg_ling, rg_Guardian;
	private RadioButton rb_balak, rb_balika, rb_father, rb_mother, rb_other;
	private AppCompatButton btn_save;
	private ImageView image_in_std;
	private TextView tv_ToDate, tv_ToDateGuardian, tv_ToDateMother, tv_ToDateFather, tv_ChooseFile;
	private Spinner sp_forGuardianOccupation, sp_forGuardianEducation, sp_house, sp_forOtherRelation;
	private LinearLayout llMain, llStream, llMainForCheckboxForSubject,ll_forImageContainer,llForMotherSpecial,llForFatherSpecial;
	/**
	 * Passed to getMasterData whenever refresh is chosen.
	 */
	private String personId;
	private TextInputEditText ed_studentFisrtName, ed_student_lastName, ed_studentRollNo, ed_school, edRegistrationNumber,
			ed_FatherWorkAt, ed_FatherOfficeAddress, ed_studentaddress1, ed_studentaddress2, ed_studentZipCode,
			ed_FatherAlternateMobileNo, ed_MotherAlternateMobileNo, ed_MotherWorkAt, ed_MotherOfficeAddress,
			ed_GuardianMobileNo, ed_GuardianAlternateMobileNo, ed_GuardianWorkAt, ed_GuardianOfficeAddress, ed_GuardianMobileNumber,
			ed_studentEmail, ed_fatherName, ed_motherName, ed_fatherMobileNo, ed_MotherMobileNo, ed_GuardianName, ed_fatherPan,
			ed_motherPan, ed_GuardianPan, ed_studentaddress1Permanent, ed_studentaddress2Permanent, ed_studentZipCodePermanent,
			ed_PreviousSchoolName,ed_PreviousSchoolAddress;







	/**
	 * Binds every view field from the current layout, so it must run after the content view is
	 * set. Each cast must match the widget type in the layout, or it throws ClassCastException.
	 */
	private void findViewByIds() {
		llForMotherSpecial = (LinearLayout) findViewById(R.id.llForMotherSpecial);
		llForFatherSpecial = (LinearLayout) findViewById(R.id.llForFatherSpecial);
		sp_forFatherSpecial = (Spinner) findViewById(R.id.sp_forFatherSpecial);
		sp_forMotherSpecial = (Spinner) findViewById(R.id.sp_forMotherSpecial);
		ed_PreviousSchoolName = (TextInputEditText) findViewById(R.id.ed_PreviousSchoolName);
		ed_PreviousSchoolAddress = (TextInputEditText) findViewById(R.id.ed_PreviousSchoolAddress);
		chCreateLogin = (CheckBox) findViewById(R.id.chCreateLogin);
		chRequireUser = (CheckBox) findViewById(R.id.chRequireUser);
		image_in_std = (ImageView) findViewById(R.id.image_in_std);
		ed_fatherPan = (TextInputEditText) findViewById(R.id.ed_fatherPan);
		ed_FatherWorkAt = (TextInputEditText) findViewById(R.id.ed_FatherWorkAt);
		ed_FatherOfficeAddress = (TextInputEditText) findViewById(R.id.ed_FatherOfficeAddress);
		ed_MotherAlternateMobileNo = (TextInputEditText) findViewById(R.id.ed_MotherAlternateMobileNo);
		ed_motherPan = (TextInputEditText) findViewById(R.id.ed_motherPan);
		ed_MotherWorkAt = (TextInputEditText) findViewById(R.id.ed_MotherWorkAt);
		ed_MotherOfficeAddress = (TextInputEditText) findViewById(R.id.ed_MotherOfficeAddress);
		ed_GuardianMobileNo = (TextInputEditText) findViewById(R.id.ed_GuardianMobileNo);
		ed_GuardianAlternateMobileNo = (TextInputEditText) findViewById(R.id.ed_GuardianAlternateMobileNo);
		ed_GuardianPan = (TextInputEditText) findViewById(R.id.ed_GuardianPan);
		tv_ToDateGuardian = (TextView) findViewById(R.id.tv_ToDateGuardian);
		sp_forGuardianOccupation = (Spinner) findViewById(R.id.sp_forGuardianOccupation);
		sp_forGuardianEducation = (Spinner) findViewById(R.id.sp_forGuardianEducation);
		ed_GuardianWorkAt = (TextInputEditText) findViewById(R.id.ed_GuardianWorkAt);
		ed_GuardianOfficeAddress = (TextInputEditText) findViewById(R.id.ed_GuardianOfficeAddress);
		ed_GuardianName = (TextInputEditText) findViewById(R.id.ed_GuardianName);
		ed_studentZipCode = (TextInputEditText) findViewById(R.id.ed_studentZipCode);
		ed_studentaddress1 = (TextInputEditText) findViewById(R.id.ed_studentaddress1);
		ed_studentaddress2 = (TextInputEditText) findViewById(R.id.ed_studentaddress2);
		ed_studentZipCodePermanent = (TextInputEditText) findViewById(R.id.ed_studentZipCodePermanent);
		ed_studentaddress1Permanent = (TextInputEditText) findViewById(R.id.ed_studentaddress1Permanent);
		ed_studentaddress2Permanent = (TextInputEditText) findViewById(R.id.ed_studentaddress2Permanent);
		chPermanent = (CheckBox) findViewById(R.id.chPermanent);
		chOtherInfo = (CheckBox) findViewById(R.id.chOtherInfo);
		chTrue = (CheckBox) findViewById(R.id.chTrue);
		ll_forImageContainer = (LinearLayout) findViewById(R.id.ll_forImageContainer);
		tv_ChooseFile = (TextView) findViewById(R.id.tv_ChooseFile);
		rb_father = (RadioButton) findViewById(R.id.rb_father);
		rb_mother = (RadioButton) findViewById(R.id.rb_mother);
		rb_other = (RadioButton) findViewById(R.id.rb_other);
		llStream = (LinearLayout) findViewById(R.id.llStream);
		llMainForCheckboxForSubject = (LinearLayout) findViewById(R.id.llMainForCheckboxForSubject);
		sp_forSpecialCatagory = (Spinner) findViewById(R.id.sp_forSpecialCatagory);
		sp_forCatagory = (Spinner) findViewById(R.id.sp_forCatagory);
		sp_house = (Spinner) findViewById(R.id.sp_house);
		sp_Class = (Spinner) findViewById(R.id.sp_Class);
		ed_FatherAlternateMobileNo = (TextInputEditText) findViewById(R.id.ed_FatherAlternateMobileNo);
		sp_Section = (Spinner) findViewById(R.id.sp_Section);
		sp_Stream = (Spinner) findViewById(R.id.sp_Stream);
		ed_GuardianMobileNumber = (TextInputEditText) findViewById(R.id.ed_GuardianMobileNumber);
		sp_forOtherRelation = (Spinner) findViewById(R.id.sp_forOtherRelation);
		sp_forSchoolSection = (Spinner) findViewById(R.id.sp_forSchoolSection);
		tv_ToDate = (TextView) findViewById(R.id.tv_ToDate);
		tv_ToDateGuardian = (TextView) findViewById(R.id.tv_ToDateGuardian);
		tv_ToDateMother = (TextView) findViewById(R.id.tv_ToDateMother);
		tv_ToDateFather = (TextView) findViewById(R.id.tv_ToDateFather);
		ed_school = (TextInputEditText) findViewById(R.id.ed_school);
		ed_studentFisrtName = (TextInputEditText) findViewById(R.id.ed_studentFisrtName);
		ed_student_lastName = (TextInputEditText) findViewById(R.id.ed_student_lastName);
		edRegistrationNumber = (TextInputEditText) findViewById(R.id.edRegistrationNumber);
		ed_studentRollNo = (TextInputEditText) findViewById(R.id.ed_studentRollNo);
		ed_studentEmail = (TextInputEditText) findViewById(R.id.ed_studentEmail);
		rg_ling = (RadioGroup) findViewById(R.id.rg_ling);
		rg_Guardian = (RadioGroup) findViewById(R.id.rg_Guardian);
		llMain = (LinearLayout) findViewById(R.id.llMain);
		rb_balak = (RadioButton) findViewById(R.id.rb_balak);
		rb_balika = (RadioButton) findViewById(R.id.rb_balika);
		sp_forFtherOccupation = (Spinner) findViewById(R.id.sp_forFtherOccupation);
		sp_forMotherOccupation = (Spinner) findViewById(R.id.sp_forMotherOccupation);
		sp_forFatherEducation = (Spinner) findViewById(R.id.sp_forFatherEducation);
		sp_forMotherEducation = (Spinner) findViewById(R.id.sp_forMotherEducation);
		sp_fordistrictPermanent = (Spinner) findViewById(R.id.sp_fordistrictPermanent);
		ed_fatherName = (TextInputEditText) findViewById(R.id.ed_fatherName);
		ed_motherName = (TextInputEditText) findViewById(R.id.ed_motherName);
		ed_fatherMobileNo = (TextInputEditText) findViewById(R.id.ed_fatherMobileNo);
		ed_MotherMobileNo = (TextInputEditText) findViewById(R.id.ed_MotherMobileNo);
		sp_forReligion = (Spinner) findViewById(R.id.sp_forReligion);
		sp_fordistrict = (Spinner) findViewById(R.id.sp_fordistrict);
		btn_save = (AppCompatButton) findViewById(R.id.btn_save);
		sp_year = (Spinner) findViewById(R.id.sp_year);
	}

	// Pads day and month to two digits; "d/m/y ..." stays d/m/y, "y-m-d ..." stays y-m-d
	private String changeDateFormatnew(String date) {
		String monthDay;
		String month;
		String day;
		// The format is chosen only by whether a "/" appears anywhere in the input. Any other
		// input is read as "-"-separated year-month-day. A null input throws here, outside the
		// try.
		boolean hasSlash = date.contains("/");
		try {
			if (hasSlash) {
				// Only the text before the first space is used, so a time part is dropped. For
				// example, "5/3/2021 10:00" becomes "05/03/2021".
				monthDay = date.split(" ")[0];
				day = monthDay.split("/")[0];
				month = monthDay.split("/")[1];
				String year = monthDay.split("/")[2];

				// Only one-character parts are padded. Empty or longer parts pass through as they
				// are.
				if (month.length() == 1) {
					month = "0" + month;
				}
				if (day.length() == 1) {
					day = "0" + day;
				}

				// The date is overwritten only after all three parts were read. If a split yields
				// fewer than three parts, the exception is swallowed and the input comes back
				// unchanged.
				date = "";
				date = date.concat(day).concat("/").concat(month).concat("/").concat(year);
			} else {
				// For example, "2021-3-5 00:00:00" becomes "2021-03-05". Parts beyond the third
				// are ignored in both branches.
				monthDay = date.split(" ")[0];
				month = monthDay.split("-")[1];
				day = monthDay.split("-")[2];
				String year = monthDay.split("-")[0];

				if (month.length() == 1) {
					month = "0" + month;
				}
				if (day.length() == 1) {
					day = "0" + day;
				}

				date = "";
				date = date.concat(year).concat("-").concat(month).concat("-").concat(day).trim();
			}
		} catch (Exception e) {
		}
		return date;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.refreshnewstudent,menu);
		// Menu.findItem returns null if the inflated menu has no refreshStudent item, which would
		// throw on the next line.
		MenuItem menuItem = menu.findItem(R.id.refreshStudent);
		// Keeps refresh visible in the app bar instead of moving it to the overflow menu.
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Returning true is what makes the inflated menu appear.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home does not return early. After onBackPressed it still falls through to the refresh
		// check and to super.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		if (item.getItemId() == R.id.refreshStudent) {
			// Master data for personId is reloaded only when a mobile data connection is reported.
			// Otherwise only a toast is shown.
			if (AndroidUtils.checkYourMobileDataConnection(context)) {
				getMasterData(personId);
			} else {
				Toast.makeText(context, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT)
						.show();
			}

		}
		// The superclass result is returned for every item, including the ones handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, the dashboard is started as a new activity. Both back
		// presses and the home item therefore land on DashboardRatideviActivity, not on whatever
		// was below this screen.
		super.onBackPressed();
		Intent intent = new Intent(context, DashboardRatideviActivity.class);
		startActivity(intent);
		finish();
	}

}
