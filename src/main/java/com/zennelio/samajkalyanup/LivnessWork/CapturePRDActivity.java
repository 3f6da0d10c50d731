package com.zennelio.samajkalyanup.LivnessWork;

import androidx.appcompat.app.AppCompatActivity;

public class CapturePRDActivity extends AppCompatActivity {
}
