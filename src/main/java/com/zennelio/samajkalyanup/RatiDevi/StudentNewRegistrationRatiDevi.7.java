package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.zennelio.samajkalyanup.Entity.StudentPhoto;
import com.zennelio.samajkalyanup.Entity.Trainee;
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
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class StudentNewRegistrationRatiDevi extends AppCompatActivity {
    private Spinner sp_Class,sp_Section, sp_fordistrict, sp_house, sp_forCatagory, sp_forReligion;
    private ImageView image_in_std;
    private TextView tv_ToDate;
    private String fileName;
    private String SourcefilePath,SourcefilePath2="2";
    private LinearLayout ll_forImageContainer;
    private StudentNewRegistrationRatiDevi context;
    private static int Attachment_For_Photo=1;
    private static int Attachment_For_Photo2=2;
    private TextInputEditText ed_studentFisrtName, ed_GuardianMobileNumber
            , ed_fatherName, ed_motherName, ed_studentEmail;
    private List<StudentPhoto> studentPhotoList = new ArrayList<>();

    private String ValueGender = "";
    private Trainee trainee = new Trainee();

    /**
     * Only "1" (any case) asks for the first photo, request code 1; any other id asks for the
     * second, code 2.
     */
    private void CameraXWork(String IdForPhoto)
    {
        if (IdForPhoto.equalsIgnoreCase("1"))
            startActivityForResult(new Intent(context, CCameraActivity.class), Attachment_For_Photo);
        else
            startActivityForResult(new Intent(context, CCameraActivity.class), Attachment_For_Photo2);
    }

    /*Handles the photo returned by the camera*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        SimpleDateFormat s = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        s.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        s.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String format = s.format(new Date());

        Bitmap decodedBitmap = null;

        // Any result other than RESULT_OK, or an unknown request code, is ignored. Code 1 adds a
        // removable thumbnail to the container, and code 2 fills image_in_std.
        if (resultCode == RESULT_OK && requestCode==Attachment_For_Photo)
        {
            // The camera screen returns the captured file path under the "File" extra.
            SourcefilePath = data.getExtras().get("File").toString();

            BitmapFactory.Options bmo = new BitmapFactory.Options();
            bmo.inJustDecodeBounds = true;
            int scale = 1;
            int targetWidth = 600;
            int targetHeight = 600;
            if (bmo.outHeight > targetHeight || bmo.outWidth > targetWidth) {
                // The smaller integer ratio keeps both sides at or above 600 after sampling, e.g.
                // 2400x1500 gives min(4, 2) = 2, so 1200x750; Math.max keeps the sample size at
                // least 1.
                scale = Math.max(1, Math.min(bmo.outWidth / targetWidth,
                        bmo.outHeight / targetHeight));
            }
            bmo.inJustDecodeBounds = false;
            bmo.inSampleSize = scale;
            bmo.inPurgeable = true;

            try {
                decodedBitmap = BitmapFactory.decodeFile(SourcefilePath, bmo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the sampled decode returns null, the full-size decode is tried once more before
            // giving up.
            if (decodedBitmap == null)
                decodedBitmap = BitmapFactory.decodeFile(SourcefilePath);

            if (decodedBitmap != null) {
                try {
                    // A failed crop keeps the uncropped bitmap rather than dropping the photo.
                    decodedBitmap = ImageUtil.cropAndScale(decodedBitmap, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /*Rounded-corner copy of the cropped bitmap, used for the saved file*/
            Bitmap roundedCornerBitmap = Imagehelpher.getRoundedCornerBitmap(decodedBitmap,10);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            roundedCornerBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
            byte[] byteArray = bytes.toByteArray();

            // Each capture gets a fresh millisecond-based name, and getClickImageList reads this
            // fileName field, so it must be assigned before that call.
            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

            // getDir creates the folder when it is absent and keeps it private to this app.
            File wallpaperDirectory = getDir("SamajKalyan", MODE_PRIVATE);

            File FILE = new File(wallpaperDirectory, fileName);
            // From here on SourcefilePath names the compressed copy in the private directory, not
            // the camera's file; the hidden TextView and the photo record both store this path.
            SourcefilePath = FILE.toString();

            try {
                FileOutputStream fos = new FileOutputStream(FILE);
                fos.write(byteArray);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (decodedBitmap != null) {

                TextView textView = new TextView(context);
                textView.setText("" + SourcefilePath);


                //RelativeLayout which contain imageview and textview
                RelativeLayout rl = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                //Add imageView in RelativeLayout
                rl.addView(getImageViewForWithImageDescriptionRelativeLayout(decodedBitmap, 200, 300));

                rl.setVisibility(View.VISIBLE);
                //Add imageView for Cross in RelativeLayout
                rl.addView(getImageViewForRelativeLayoutCrossImage());
                //Add hidden TextView holding the file path in RelativeLayout
                rl.addView(textView);
                // The TextView only carries the path for the cross button and is never shown.
                textView.setVisibility(View.GONE);

                //Add rl object in parent LinearLayout
                ll_forImageContainer.setVisibility(View.VISIBLE);
                ll_forImageContainer.addView(rl);

                // Size is whole kilobytes by integer division, e.g. 150000 bytes gives "146".
                getClickImageList("1", byteArray.length/1024 + "");
            }
        }

        else if (resultCode == RESULT_OK && requestCode==Attachment_For_Photo2)
        {
            SourcefilePath2 = data.getExtras().get("File").toString();

            BitmapFactory.Options bmo = new BitmapFactory.Options();
            bmo.inJustDecodeBounds = true;
            int scale = 1;
            int targetWidth = 600;
            int targetHeight = 600;
            if (bmo.outHeight > targetHeight || bmo.outWidth > targetWidth) {
                scale = Math.max(1, Math.min(bmo.outWidth / targetWidth,
                        bmo.outHeight / targetHeight));
            }
            bmo.inJustDecodeBounds = false;
            bmo.inSampleSize = scale;
            bmo.inPurgeable = true;

            try {
                decodedBitmap = BitmapFactory.decodeFile(SourcefilePath2, bmo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (decodedBitmap == null)
                decodedBitmap = BitmapFactory.decodeFile(SourcefilePath2);

            if (decodedBitmap != null) {
                try {
                    decodedBitmap = ImageUtil.cropAndScale(decodedBitmap, 600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            /*Rounded-corner copy of the cropped bitmap, used for the saved file*/
            Bitmap roundedCornerBitmap = Imagehelpher.getRoundedCornerBitmap(decodedBitmap,10);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            roundedCornerBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
            byte[] byteArray = bytes.toByteArray();

            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

            File wallpaperDirectory = getDir("SamajKalyan", MODE_PRIVATE);

            File FILE = new File(wallpaperDirectory, fileName);
            SourcefilePath2 = FILE.toString();

            try {
                FileOutputStream fos = new FileOutputStream(FILE);
                fos.write(byteArray);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (decodedBitmap != null) {

                // The second photo goes into the fixed image view and replaces whatever was shown
                // there, but a new list record is still appended.
                image_in_std.setImageBitmap(decodedBitmap);

                // Same kilobyte rounding as the first photo; "2" selects SourcefilePath2 and
                // document type 6 in the record.
                getClickImageList("2", byteArray.length/1024 + "");
            }
        }
    }
    /**
     * Appends one StudentPhoto record per capture. The logged-in trainee read from the database
     * fills the added/updated-by ids, while the trainee field fills the related-to, office and
     * designation ids. Id "1" stores SourcefilePath with document type 3, id "2" stores
     * SourcefilePath2 with type 6, and any other id leaves path and type unset. The category is
     * always 3.
     */
    private void getClickImageList(String forProfileImageId, String sizeOfImage)
    {
        /*Get the logged-in trainee details*/
        DataSources dataSources = new DataSources(context);
        // The database is opened only for this single read and closed right after it.
        dataSources.open();

        Trainee trainee1 = dataSources.getTraineeDetails();


        dataSources.close();

        StudentPhoto studentPhoto = new StudentPhoto();
        studentPhoto.setFileName(fileName);
        studentPhoto.setExtension(".jpg");
        studentPhoto.setFileSize(sizeOfImage);
        studentPhoto.setDocument_Related_To(trainee.getTraineeID());
        studentPhoto.setP02_AddedBy(trainee1.getTraineeID());
        studentPhoto.setP02_UpdatedBy(trainee1.getTraineeID());
        studentPhoto.setO03_Organization_Id("4");
        studentPhoto.setO05_OrganizationUnit_Id(trainee.getOffice_ID());
        studentPhoto.setO12_AddedBy(trainee.getDesignation_ID());
        studentPhoto.setO12_UpdatedBy(trainee.getDesignation_ID());

        if (forProfileImageId.equalsIgnoreCase("2")) {
            studentPhoto.setFilePath(SourcefilePath2);
            studentPhoto.setServerPath(SourcefilePath2);
            studentPhoto.setMaster_DocumentType_Id("6");
        }
        else if (forProfileImageId.equalsIgnoreCase("1")) {
            studentPhoto.setFilePath(SourcefilePath);
            studentPhoto.setServerPath(SourcefilePath);
            studentPhoto.setMaster_DocumentType_Id("3");
        }

        studentPhoto.setMaster_DocumentCategory_Id("3");

        studentPhotoList.add(studentPhoto);
    }

    /**
     * Cross button that deletes the photo's file and then removes its whole frame from the
     * container.
     */
    private View getImageViewForRelativeLayoutCrossImage()
    {
        final ImageView imageViewForCross = new ImageView(getApplicationContext());
        imageViewForCross.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageViewForCross.setImageResource(R.drawable.ic_cross);

        imageViewForCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout r11 = (RelativeLayout) imageViewForCross.getParent();
                LinearLayout l11 = (LinearLayout) r11.getParent();

                // Child index 2 is the hidden path TextView only because onActivityResult adds the
                // image wrapper, then this cross, then the TextView, in that order; reordering
                // those addView calls breaks removal.
                TextView tv = (TextView) r11.getChildAt(2);

                String val = tv.getText().toString();

                // The image is removed from the list only when its file was deleted
                if (val != null && Boolean.valueOf(new File(val).delete())) {
                    new File(val).delete();
                    r11.setVisibility(View.GONE);
                    l11.removeView(r11);
                }
            }
        });

        return imageViewForCross;
    }


    /**
     * Wraps the bitmap in a centred vertical layout with 2px margins; CENTER_CROP fills the width
     * x height box without distortion.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap, int width, int height) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        par1.setMargins(2, 2, 2, 2);
        layout.setLayoutParams(par1);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        imageView.setPadding(10, 5, 10, 5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        layout.addView(imageView);
        return layout;
    }



    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width,int height)
    {
        RelativeLayout rl = new RelativeLayout(context);
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(width, height);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return rl;
    }

    /**
     * Checks fields one by one and stops at the first failure, focusing it and showing an error or
     * toast. Null text fields are skipped. Spinners fail only while they still show the
     * R.string.select placeholder, and a spinner with no selection passes. Any exception shows its
     * message and counts as invalid.
     */
    private boolean checkValidation() {
        try {
            if (ed_studentFisrtName != null)
                if (ed_studentFisrtName.getText().toString().trim().equalsIgnoreCase("")) {
                    ed_studentFisrtName.requestFocus();
                    ed_studentFisrtName.setError("भरें");
                    return false;
                }

            // An empty ValueGender means no gender has been picked yet.
            if (ValueGender != null
                    && ValueGender.toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(context, "लिंग चुने..!!", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (ed_GuardianMobileNumber != null)
                if (ed_GuardianMobileNumber.getText().toString().trim().equalsIgnoreCase("")) {
                    ed_GuardianMobileNumber.requestFocus();
                    ed_GuardianMobileNumber.setError("भरें");
                    return false;
                }

            // The birth date is required only while its TextView is empty.
            if (tv_ToDate != null
                    && tv_ToDate.getText().toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(context, "जन्मतिथि चुने..!!", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (sp_Section.getSelectedItem() != null) {
                String val = sp_Section.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "अनुभाग चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_Section.requestFocus();
                    return false;
                }
            }

            if (sp_Class.getSelectedItem() != null) {
                String val = sp_Class.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "कक्षा चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_Class.requestFocus();
                    return false;
                }
            }

            if (sp_forReligion.getSelectedItem() != null) {
                String val = sp_forReligion.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "धर्मं चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_forReligion.requestFocus();
                    return false;
                }
            }

            if (sp_forCatagory.getSelectedItem() != null) {
                String val = sp_forCatagory.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "वर्ग चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_forCatagory.requestFocus();
                    return false;
                }
            }

            if (sp_house.getSelectedItem() != null) {
                String val = sp_house.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "घर चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_house.requestFocus();
                    return false;
                }
            }

            if (ed_fatherName != null)
                if (ed_fatherName.getText().toString().trim().equalsIgnoreCase("")) {
                    ed_fatherName.requestFocus();
                    ed_fatherName.setError("भरें");
                    return false;
                }

            if (ed_motherName != null)
                if (ed_motherName.getText().toString().trim().equalsIgnoreCase("")) {
                    ed_motherName.requestFocus();
                    ed_motherName.setError("भरें");
                    return false;
                }

            if (sp_fordistrict.getSelectedItem() != null) {
                String val = sp_fordistrict.getSelectedItem().toString();
                if (val.equalsIgnoreCase(getResources().getString(R.string.select))) {
                    Toast.makeText(context, "जनपद का नाम चुने..!!", Toast.LENGTH_SHORT).show();
                    sp_fordistrict.requestFocus();
                    return false;
                }
            }

            // Email is optional; it is checked only when something was typed.
            if (ed_studentEmail.getText() != null) {
                if (!ed_studentEmail.getText().toString().equalsIgnoreCase(""))
                    if (!isValidEmail(ed_studentEmail.getText().toString())) {
                        ed_studentEmail.requestFocus();
                        ed_studentEmail.setError("❌ अमान्य ईमेल");
                        return false;
                    }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
