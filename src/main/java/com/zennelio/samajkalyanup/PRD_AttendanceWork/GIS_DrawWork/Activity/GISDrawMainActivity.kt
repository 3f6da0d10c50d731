/*
 * Hosts the FragMap drawing screen for one panchayat. onCreate reads the panchayat and role extras
 * from the launching intent, copies them into the fragment's arguments and adds the fragment. The
 * three role fields set there are read again only when the user leaves, by handleBackPressLogic,
 * which picks the dashboard to return to. The system back key and the ActionBar up button both
 * reach that logic through the back dispatcher callback registered at the end of onCreate. A
 * granted location permission rebuilds the whole screen.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.zennelio.prdgisdraw.GIS_DrawWork.FragMap
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity
import com.zennelio.samajkalyanup.R
import com.zennelio.samajkalyanup.VBDO.GPSelectedByVDOActivity
import com.zennelio.samajkalyanup.VBDO.VBDODashboardActivity

class GISDrawMainActivity : AppCompatActivity() {
    /**
     * Role tag from the "VBDO" extra; the values "BDO" and "VDO" take priority over ForWhat when
     * choosing where back leads.
     */
    lateinit var VBDO:String
    /**
     * Level from the "ForWhat" extra, checked against "GP", "Block", "District" and "State"; any
     * other value falls back to the block dashboard.
     */
    lateinit var ForWhat:String
    /**
     * Only the exact value "GPSachiv" sends a GP-level user back to the Sachiv dashboard instead
     * of the block-level GP list.
     */
    lateinit var GPSachiv:String

    companion object {
        private const val TAG = "GISDrawMainActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gisdraw_main)
        try {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) // on Android 14+ keep content clear of the ActionBar and the bottom system bar
            {
                val tv = TypedValue()
                if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
                {
                    val attrs = intArrayOf(android.R.attr.actionBarSize)
                    // The ActionBar height is resolved in pixels, with -1 returned if the style
                    // has no dimension for it; padding is applied only when the theme defines the
                    // attribute at all.
                    val a = obtainStyledAttributes(tv.resourceId, attrs)
                    val actionBarHeight = a.getDimensionPixelSize(0, -1)
                    a.recycle()
                    findViewById<RelativeLayout>(R.id.rootLayout).setPadding(
                        0,
                        actionBarHeight,
                        0,
                        0
                    ) // padding for ActionBar
                }

                val rootLayout = findViewById<View>(R.id.rootLayout)
                // Moves the bottom system-bar inset into bottom padding while keeping the top
                // padding set above, then consumes the insets so children do not pad for them
                // again.
                rootLayout.setOnApplyWindowInsetsListener { v: View, insets ->
                    val bottomInset =
                        insets.systemWindowInsetBottom // padding handling for transparent system bar at bottom
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomInset)
                    insets.consumeSystemWindowInsets()
                }
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

        // show ActionBar with back button and activity title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)

        val mPanchyatID = intent.getStringExtra("mPanchyatId")
        val mPanchyatName = intent.getStringExtra("mPanchyatName")
        val mForDrawMap = intent.getStringExtra("ForDrawMap")
        // An absent extra becomes the text "null" rather than a null value, so these lateinit
        // fields are always set, and such a value matches no branch in handleBackPressLogic.
        VBDO = (intent.getStringExtra("VBDO") as String?).toString()
        ForWhat = (intent.getStringExtra("ForWhat") as String?).toString()
        GPSachiv = (intent.getStringExtra("GPSachiv") as String?).toString()
        supportActionBar!!.title = "GIS Mapping : $mPanchyatName"
        val frag = FragMap()
        val bundle =  Bundle()
        bundle.putString("mPanchyatId", mPanchyatID)
        bundle.putString("mPanchyatName", mPanchyatName)
        bundle.putString("ForDrawMap", mForDrawMap)
        bundle.putString("ForWhat", ForWhat)
        bundle.putString("GPSachiv", GPSachiv)
        bundle.putString("VBDO", VBDO)
        frag.arguments = bundle
        // After recreate or a configuration change the fragment manager restores the earlier
        // FragMap, so a new one is added only on a fresh start to avoid two copies in the
        // container.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, frag, "FragMap")
            .commit()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressLogic()
            }
        })
    }
    /**
     * Checks VBDO first, then ForWhat; for example, VBDO "VDO" with ForWhat "State" leads to
     * GPSelectedByVDOActivity. Each branch sets CLEAR_TOP, so an existing copy of the target in
     * the task comes forward with the screens above it removed, and then finish drops this screen.
     */
    private fun handleBackPressLogic() {
        // go back to the dashboard matching the user's level
        if ("BDO" == VBDO) {
            val intent = Intent(this, VBDODashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else if ("VDO" == VBDO) {
            val intent = Intent(this, GPSelectedByVDOActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else if (ForWhat == "GP") {
            if (GPSachiv == "GPSachiv") {
                val intent =
                    Intent(this, SachivCommonDashboardActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            } else {
                val intent =
                    Intent(this, GPSelectedByBlockLevelActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        } else if (ForWhat == "Block") {
            val intent = Intent(
                this,
                BlockGPDashboardPageActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else if (ForWhat == "District") {
            val intent = Intent(
                this,
                DistrictDashboardPageActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else if (ForWhat == "State") {
            val intent = Intent(
                this,
                StateDashboardPageActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            // An unknown or "null" ForWhat lands on the block dashboard, the same target as
            // "Block".
            val intent = Intent(
                this,
                BlockGPDashboardPageActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // FragMap asks for location with code 101 and skips its drawing tools until it is granted,
        // so the screen is built again once it is.
        if (requestCode == 101 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate()
        }
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.activity_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_remove)
        {
            // Returns true, marking this click as handled here.
            return true
        }
        else if (id == android.R.id.home) {
            // Goes through the back dispatcher, so the up arrow runs the same handleBackPressLogic
            // routing as the system back key.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
