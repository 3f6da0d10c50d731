package com.zennelio.samajkalyanup.LivnessWork;

import androidx.appcompat.app.AppCompatActivity;

public class CameraNewSIRDActivity extends AppCompatActivity {
}
