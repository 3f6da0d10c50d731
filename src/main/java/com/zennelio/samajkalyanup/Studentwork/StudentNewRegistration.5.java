package com.zennelio.samajkalyanup.Studentwork;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.CameraX.ImageUtil;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.GuardianData;
import com.zennelio.samajkalyanup.Entity.StudentPhoto;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstSubject;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.Imagehelpher;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Registration form for a new student: guardian and subject pickers, two camera photos saved as
 * JPEG copies, and field validation before submit.
 */
public class StudentNewRegistration extends AppCompatActivity {
    /**
     * Request codes for the two camera launches; onActivityResult tells the two photos apart by
     * these values.
     */
    private static int Attachment_For_Photo=1;
    private static int Attachment_For_Photo2=2;

    private StudentNewRegistration context;
    private String SourcefilePath;
    private String SourcefilePath2="2";
    private LinearLayout ll_forImageContainer;
    private ImageView image_in_std;
    private String fileName;
    private String ValueGender="";
    private LinearLayout llMainForCheckboxForSubject;
    private Trainee trainee=new Trainee();
    private HashMap<String,String> MotherSpecial=new HashMap<>();
    private HashMap<String,String> FatherSpecial=new HashMap<>();
    private LinearLayout llForFatherSpecial;
    private LinearLayout llForMotherSpecial;
    private Spinner sp_forMotherSpecial;
    private Spinner sp_forFatherSpecial;
    private TextInputEditText ed_GuardianMobileNumber;
    private TextInputEditText ed_fatherName;
    private TextInputEditText ed_motherName;
    private TextInputEditText ed_studentEmail;
    private TextInputEditText ed_studentFisrtName;
    private Spinner sp_Class;
    private Spinner sp_Section;
    private Spinner sp_forCatagory;
    private Spinner sp_forReligion;
    private Spinner sp_fordistrict;
    private Spinner sp_house;
    private TextView tv_ToDate;

    private List<GuardianData> lstMother;
    private List<GuardianData> lstFather;
    private String arrFatherGuardian[];
    private String arrMotherGuardian[];
    private List<StudentPhoto> studentPhotoList=new ArrayList<>();

    /**
     * Fills the father spinner from lstFather, with the "select" entry at index 0 mapped to id
     * "0", so entry i+1 shows lstFather item i. A null or empty list leaves the spinner and its
     * container as they were. The map is keyed by name, so two fathers with the same name keep
     * only the last id.
     */
    private void setFatherList() {
        if (lstFather!= null && lstFather.size() > 0) {
            if(FatherSpecial!= null && FatherSpecial.size()>0){
                FatherSpecial.clear();
            }else {
                FatherSpecial = new HashMap<>();
            }
            arrFatherGuardian = new String[lstFather.size() + 1];
            arrFatherGuardian[0] = getResources().getString(R.string.select);
            FatherSpecial.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstFather.size(); i++) {
                arrFatherGuardian[i + 1] = lstFather.get(i).getPerson_FatherName();
                FatherSpecial.put(lstFather.get(i).getPerson_FatherName(),lstFather.get(i).getFather_Person_Id());

            }
            ArrayAdapter<String> languagearrayAdapterType = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherGuardian);
            sp_forFatherSpecial.setAdapter(languagearrayAdapterType);
            llForFatherSpecial.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Same as setFatherList for mothers: "select" at index 0 maps to "0", and duplicate names keep
     * only the last id.
     */
    private void setMotherList() {
        if (lstMother!= null && lstMother.size() > 0) {
            if(MotherSpecial!= null && MotherSpecial.size()>0){
                MotherSpecial.clear();
            }else {
                MotherSpecial = new HashMap<>();
            }
            arrMotherGuardian = new String[lstMother.size() + 1];
            arrMotherGuardian[0] = getResources().getString(R.string.select);
            MotherSpecial.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstMother.size(); i++) {
                arrMotherGuardian[i + 1] = lstMother.get(i).getPerson_MotherName();
                MotherSpecial.put(lstMother.get(i).getPerson_MotherName(),lstMother.get(i).getMother_Person_Id());
            }
            ArrayAdapter<String> languagearrayAdapterType = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrMotherGuardian);
            sp_forMotherSpecial.setAdapter(languagearrayAdapterType);
            llForMotherSpecial.setVisibility(View.VISIBLE);

        }
    }

    /*Special for Subject List*/
    private void createDynamicViewForSubject(List<lstSubject> lstSubject) {
        LinearLayout innerllMainForCheckboxForSubject=new LinearLayout(context);
        LinearLayout.LayoutParams innerllMainForCheckboxForSubjectlayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        innerllMainForCheckboxForSubject.setLayoutParams(innerllMainForCheckboxForSubjectlayoutParams);
        innerllMainForCheckboxForSubject.setOrientation(LinearLayout.VERTICAL);
        llMainForCheckboxForSubject.addView(innerllMainForCheckboxForSubject); // Adding the inner layout to the main layout
        for(int i=0;i<lstSubject.size();i++) {
            createCheckbox(innerllMainForCheckboxForSubject,lstSubject.get(i),i);  //  Creating Checkbox For Subject
        }
        llMainForCheckboxForSubject.setVisibility(View.VISIBLE);
    }

    /**
     * Each checkbox carries its subject id as its tag. "True" in any letter case marks a
     * compulsory subject, which is checked and disabled so it cannot be cleared. Null or any other
     * value starts unchecked.
     */
    private void createCheckbox(LinearLayout innerllMainForCheckboxForSubject,lstSubject lstCheckListDatum,int j) {
        CheckBox checkBox=new CheckBox(context);
        LinearLayout.LayoutParams checkBoxlayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        checkBox.setLayoutParams(checkBoxlayoutParams);
        checkBox.setTag(lstCheckListDatum.getSubject_Id());

        if(lstCheckListDatum.getIsCompulsory()!=null && lstCheckListDatum.getIsCompulsory().equalsIgnoreCase("True")){
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        }else {

            checkBox.setChecked(false);
        }
        checkBox.setText(lstCheckListDatum.getSubject_Name());
        innerllMainForCheckboxForSubject.addView(checkBox);
    }

    /*CameraxWork*/

    private void CameraXWork(String tag) {
        if(tag.equalsIgnoreCase("1")){
            Intent intent1 = new Intent(context, CCameraActivity.class);
            startActivityForResult(intent1,Attachment_For_Photo);
        }else {
            Intent intent1 = new Intent(context, CCameraActivity.class);
            startActivityForResult(intent1,Attachment_For_Photo2);
        }




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        df.format(new Date());
        Bitmap bmp=null;
        if (resultCode ==RESULT_OK && requestCode == Attachment_For_Photo) {

            // Expects the camera activity to return a "File" extra on success; without it this
            // line throws.
            SourcefilePath=data.getExtras().get("File").toString();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            int width = options.outWidth;
            int height = options.outHeight;
            // The sample size aims at about 600 px. For example, 3000 x 2400 gives min(5, 4) = 4.
            // If either side is under 600, the result is 1.
            int sampleSize = Math.max(1, Math.min(width / 600, height / 600));
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;

            try {
                bmp = BitmapFactory.decodeFile(SourcefilePath, options);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the sampled decode returns null, it tries a full-size decode of the same file.
            if (bmp == null) {
                bmp = BitmapFactory.decodeFile(SourcefilePath);
            }

            if (bmp != null) {
                // If cropping fails, the uncropped bitmap is kept.
                try {
                    bmp = ImageUtil.cropAndScale(bmp, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The rounded copy is used only for the saved JPEG (quality 85). The thumbnail shows
            // the unrounded bmp.
            Bitmap bmp1 = Imagehelpher.getRoundedCornerBitmap(bmp, 10);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp1.compress(Bitmap.CompressFormat.JPEG, 85, stream);
             byte[] byteArray = stream.toByteArray();

            // fileName is a shared field that getClickImageList reads, so it must be set before
            // that call.
            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            File mypath;
            File direct = getDir("SamajKalyan", Context.MODE_PRIVATE);
            mypath = new File(direct, fileName);
            // From here the path points to the compressed copy in the app-private "SamajKalyan"
            // directory, not the camera's file. The thumbnail and the photo record use this path.
            SourcefilePath = mypath.toString();

            FileOutputStream fos;
            try {

                fos = new FileOutputStream(mypath);
                fos.write(byteArray);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bmp != null) {
                TextView textView=new TextView(context);
                textView.setText(""+SourcefilePath);
                // The order of child views matters: image at index 0, cross at 1, hidden path
                // TextView at 2. The cross handler reads child 2.
                RelativeLayout relativeLayout_for_uploading_images_inner=getRelativeLayoutForInertingIntoLinearLayout(200,300);
                relativeLayout_for_uploading_images_inner.addView(getImageViewForWithImageDescriptionRelativeLayout(bmp,200,300));
                relativeLayout_for_uploading_images_inner.setVisibility(View.VISIBLE);
                relativeLayout_for_uploading_images_inner.addView(getImageViewForRelativeLayoutCrossImage());
                relativeLayout_for_uploading_images_inner.addView(textView);
                textView.setVisibility(View.GONE);
                ll_forImageContainer.setVisibility(View.VISIBLE);
                ll_forImageContainer.addView(relativeLayout_for_uploading_images_inner);
                // Size is in whole KB. For example, 150000 bytes / 1024 = 146.
                getClickImageList("1",""+byteArray.length/1024);
            }
        } else if (resultCode ==RESULT_OK && requestCode ==Attachment_For_Photo2) {
            // Second photo: same decode, crop and save steps as the first. The result replaces
            // image_in_std instead of adding a thumbnail.
            SourcefilePath2=data.getExtras().get("File").toString();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            int width = options.outWidth;
            int height = options.outHeight;
            int sampleSize = Math.max(1, Math.min(width / 600, height / 600));
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;

            try {
                bmp = BitmapFactory.decodeFile(SourcefilePath2, options);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bmp == null) {
                bmp = BitmapFactory.decodeFile(SourcefilePath2);
            }

            if (bmp != null) {
                try {
                    bmp = ImageUtil.cropAndScale(bmp, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Bitmap bmp1 = Imagehelpher.getRoundedCornerBitmap(bmp, 10);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp1.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            byte[] byteArray = stream.toByteArray();

            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            File mypath;
            File direct = getDir("SamajKalyan", Context.MODE_PRIVATE);
            mypath = new File(direct, fileName);
            SourcefilePath2 = mypath.toString();
            FileOutputStream fos;
            try {

                fos = new FileOutputStream(mypath);
                fos.write(byteArray);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bmp != null) {
                image_in_std.setImageBitmap(bmp);
                getClickImageList("2",""+byteArray.length/1024);
            }
        }
    }

    /**
     * Appends one StudentPhoto per call and never replaces earlier entries. The related-to id and
     * office come from the form's trainee. Added/updated-by come from the trainee details stored
     * in the database. Tag "2" uses document type "6", tag "1" uses "3". Any other tag leaves the
     * paths and type unset.
     */
    private void getClickImageList(String ImageTag, String Size) {
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        Trainee trainee1= dataSources.getTraineeDetails();
        dataSources.close();
        StudentPhoto studentPhoto = new StudentPhoto();
        studentPhoto.setFileName(fileName);
        studentPhoto.setExtension(".jpg");
        studentPhoto.setFileSize(Size);
        studentPhoto.setDocument_Related_To(trainee.getTraineeID());
        studentPhoto.setP02_AddedBy(trainee1.getTraineeID());
        studentPhoto.setP02_UpdatedBy(trainee1.getTraineeID());
        studentPhoto.setO03_Organization_Id("4");
        studentPhoto.setO05_OrganizationUnit_Id(trainee.getOffice_ID());
        studentPhoto.setO12_AddedBy(trainee.getDesignation_ID());
        studentPhoto.setO12_UpdatedBy(trainee.getDesignation_ID());
        if (ImageTag.equalsIgnoreCase("2")) {
            studentPhoto.setFilePath(SourcefilePath2);
            studentPhoto.setServerPath(SourcefilePath2);
            studentPhoto.setMaster_DocumentType_Id("6");

        } else if (ImageTag.equalsIgnoreCase("1")) {
            studentPhoto.setFilePath(SourcefilePath);
            studentPhoto.setServerPath(SourcefilePath);
            studentPhoto.setMaster_DocumentType_Id("3");
        }
        studentPhoto.setMaster_DocumentCategory_Id("3");
        studentPhotoList.add(studentPhoto);


    }

    private View getImageViewForRelativeLayoutCrossImage() {
        ImageView imageViewForCross=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageViewForCross.setLayoutParams(layoutParams1);
        imageViewForCross.setImageResource(R.drawable.ic_cross);
        imageViewForCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The hidden TextView at index 2 holds the saved file path
                RelativeLayout relativeLayout = (RelativeLayout)imageViewForCross.getParent();
                LinearLayout linearLayout= (LinearLayout) relativeLayout.getParent();
                TextView textView= (TextView) relativeLayout.getChildAt(2);
                String filePath=textView.getText().toString();
                // The thumbnail is removed only when the file delete succeeds. If the delete
                // fails, the thumbnail stays on screen.
                if(filePath!=null){
                    File file=new File(filePath);
                    Boolean isDeleted=file.delete();
                    if(isDeleted) {
                        File delete_the_file = new File(filePath);
                        delete_the_file.delete();
                        relativeLayout.setVisibility(View.GONE);
                        linearLayout.removeView(relativeLayout);
                    }

                }


            }
        });
        return imageViewForCross;
    }

    /**
     * Width and height are raw pixels. Callers pass 200 x 300.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap,int widht,int height) {
        LinearLayout relative_layout_for_image_name_id=new LinearLayout(context);
        LinearLayout.LayoutParams layoutParamsForrelativeLayout = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsForrelativeLayout.setMargins(2,2,2,2);
        relative_layout_for_image_name_id.setLayoutParams(layoutParamsForrelativeLayout);
        relative_layout_for_image_name_id.setOrientation(LinearLayout.VERTICAL);
        relative_layout_for_image_name_id.setGravity(Gravity.CENTER);
        ImageView imageView=new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widht, height);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(10, 5, 10, 5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        relative_layout_for_image_name_id.addView(imageView);
        return relative_layout_for_image_name_id;
    }

    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width, int heigth) {

        RelativeLayout relative_layout_for_uploading_images_inner=new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,heigth);
        // Setting a listener makes the container clickable, so a tap on it is handled here and
        // does nothing.
        relative_layout_for_uploading_images_inner.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
            }
        });
        return relative_layout_for_uploading_images_inner;
    }


    /**
     * Checks run in this order and stop at the first failure, so only one error shows at a time. A
     * null field is skipped. A spinner with no selection passes. Only the "select" entry counts as
     * unchosen. Any exception shows its message and fails the check.
     */
    private boolean checkValidation() {
        try{
     if(ed_studentFisrtName!=null && ed_studentFisrtName.getText().toString().trim().equalsIgnoreCase("")){
         ed_studentFisrtName.requestFocus();
         ed_studentFisrtName.setError("भरें");

               return false;
           }
     // An empty ValueGender means no gender has been chosen.
     if(ValueGender!=null && ValueGender.toString().trim().equalsIgnoreCase("")){
         Toast.makeText(context, "लिंग चुने..!!", Toast.LENGTH_SHORT).show();
         return false;
             }
     if(ed_GuardianMobileNumber!=null && ed_GuardianMobileNumber.getText().toString().trim().equalsIgnoreCase("")){
         ed_GuardianMobileNumber.requestFocus();
         ed_GuardianMobileNumber.setError("भरें");
         return false;
     }
     if(tv_ToDate!=null && tv_ToDate.getText().toString().trim().equalsIgnoreCase("")){
         Toast.makeText(context, "जन्मतिथि चुने..!!", Toast.LENGTH_SHORT).show();
         return false;
     }

           if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "अनुभाग चुने..!!", Toast.LENGTH_SHORT).show();
               sp_Section.requestFocus();
               return false;
           }
           if (sp_Class.getSelectedItem() != null && sp_Class.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "कक्षा चुने..!!", Toast.LENGTH_SHORT).show();
               sp_Class.requestFocus();
               return false;
           }
           if (sp_forReligion.getSelectedItem() != null && sp_forReligion.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "धर्मं चुने..!!", Toast.LENGTH_SHORT).show();
               sp_forReligion.requestFocus();
               return false;
           }
           if (sp_forCatagory.getSelectedItem() != null && sp_forCatagory.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "वर्ग चुने..!!", Toast.LENGTH_SHORT).show();
               sp_forCatagory.requestFocus();
               return false;
           }
           if (sp_house.getSelectedItem() != null && sp_house.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
               Toast.makeText(context, "घर चुने..!!", Toast.LENGTH_SHORT).show();
               sp_house.requestFocus();
               return false;
           }
     if(ed_fatherName!=null && ed_fatherName.getText().toString().trim().equalsIgnoreCase("")){
         ed_fatherName.requestFocus();
         ed_fatherName.setError("भरें");
         return false;
     }
     if(ed_motherName!=null && ed_motherName.getText().toString().trim().equalsIgnoreCase("")){
         ed_motherName.requestFocus();
         ed_motherName.setError("भरें");
         return false;
     }
     if (sp_fordistrict.getSelectedItem() != null && sp_fordistrict.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select))) {
         Toast.makeText(context, "जनपद का नाम चुने..!!", Toast.LENGTH_SHORT).show();
         sp_fordistrict.requestFocus();
         return false;
     }
     // Email is optional and is checked only when something has been typed.
     if (ed_studentEmail.getText() != null && !ed_studentEmail.getText().toString().equalsIgnoreCase("") ) {
         if(!isValidEmail(ed_studentEmail.getText().toString())) {
             ed_studentEmail.requestFocus();
             ed_studentEmail.setError("❌ अमान्य ईमेल");
             return false;
         }
     }
               return true;
       } catch(Exception e){
           Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
           return false;
       }
           }

}
