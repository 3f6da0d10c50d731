/*
 * Lets the user draw a boundary on a Google map, capture one geotagged photo and send both to a
 * server. onViewCreated reads the fragment arguments and locally stored records, then sets up the
 * map and a MapDrawingManager, and either redraws a stored boundary or shows the drawing controls.
 * The shape listener callbacks and onClick keep tv_size showing the running size of the selected
 * shape type. A photo returned by the camera activity goes through onActivityResult, which crops
 * it, stamps it with location text, saves it privately and adds it to objPhotoList. Saving runs
 * saveBoundryData, then SavingDataForPanchayatLocation, then threadPhotoUploading, which sends
 * each photo in 1 MiB requests and then posts the polygon record.
 */
package com.zennelio.prdgisdraw.GIS_DrawWork

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import cn.pedant.SweetAlert.SweetAlertDialog

import com.devs.mdmanager.MDMBuilder
import com.devs.mdmanager.MapDrawingManager
import com.devs.mdmanager.OnShapeDrawListener
import com.devs.mdmanager.OnShapeRemoveListener
import com.devs.mdmanager.ShapeType
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.zennelio.samajkalyanup.CameraX.CCameraActivity
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.log
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Entity.GISPolygon
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Entity.tbl_PolygonLatLogAndOrderIdDetails
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Entity.tbl_PolygonPhoto
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface
import com.zennelio.samajkalyanup.R
import com.zennelio.samajkalyanup.utility.AndroidUtils
import com.zennelio.samajkalyanup.utility.CustomToastUtils
import com.zennelio.samajkalyanup.utility.Imagehelpher
import com.zennelio.samajkalyanup.webApi.CallWebApi

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for the four shape icons and as the drawing manager's draw and remove
 * listener. The drawing library therefore calls back into onShapeCompleted and the remove hooks
 * below, and each of these refreshes tv_size.
 */
class FragMap : Fragment(), View.OnClickListener, OnShapeRemoveListener, OnShapeDrawListener {
    private var googleMap: GoogleMap? = null
    private var fileName: String? = ""
    private var actionMode: ActionMode? = null
    /**
     * Request code passed to startActivityForResult in CameraXWork; onActivityResult ignores any
     * result that does not carry this same code.
     */
    private val REQUEST_IMAGE_CAPTURE = 1001
    /**
     * Built only inside the getMapAsync callback, and only once a location permission is held.
     * Until then it is null, and every ?. call on it (clear, shape selection, remove mode, size
     * totals) silently does nothing.
     */
    private var mapDrawingManager: MapDrawingManager? = null
    private var curAccuracy = 0.0
    private lateinit var accuracy: String
    /**
     * Upper limit that the save button compares the first number in tv_size against; it starts at
     * 5000 and the same value is quoted in the warning toast.
     */
    private var polygonDsitance: Int = 5000
    /**
     * Photos captured on this screen, kept in the same order as the thumbnails in
     * ll_forImageContainer. The camera button refuses a new capture while this holds an entry.
     */
    private val objPhotoList = mutableListOf<tbl_PolygonPhoto>()
    /**
     * Boundary points sent with the save request; saveBoundryData rebuilds it from the drawing
     * manager's points each time it runs.
     */
    private val objCordinatesList = mutableListOf<tbl_PolygonLatLogAndOrderIdDetails>()
    var mapDistancemain: Double = 0.0

    companion object {
        private const val TAG = "FragMap"
    }

    /**
     * These argument fields are filled in onCreateView and again in onViewCreated. A missing
     * argument becomes the four-letter text "null", because toString on a null String? returns
     * that text rather than throwing.
     */
    lateinit var mPanchyatId: String
    lateinit var mPanchyatName: String
    lateinit var VBDO: String
    lateinit var ForWhat: String
    lateinit var GPSachiv: String
    /**
     * Root view inflated in onCreateView. findViewByIds resolves every lateinit view against it,
     * so it must be assigned before that call.
     */
    private lateinit var parentView: View
    /**
     * Stored user record loaded in onViewCreated; its person, post, district, block and
     * designation ids go into the photo and polygon records built for saving.
     */
    private lateinit var Sa05details: User
    private lateinit var eyeBlinkHandDetection: EyeBlinkHandDetection
    private lateinit var iv_polygon: ImageView
    private lateinit var iv_polyline: ImageView
    private lateinit var iv_circle: ImageView
    private lateinit var iv_pin: ImageView
    private lateinit var tv_size: TextView
    private lateinit var btn_clear: AppCompatButton
    private lateinit var btnSavePolyline: AppCompatButton
    /**
     * Compared with the literal "ForDrawMap" in the map callback to choose between redrawing a
     * stored boundary and showing llView for fresh drawing.
     */
    lateinit var ForDrawMap: String
    private lateinit var llView: LinearLayout
    private lateinit var iv_camera: ImageView
    private lateinit var ll_forImageContainer: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_frag_map, container, false)
        mPanchyatId = arguments?.getString("mPanchyatId").toString()
        mPanchyatName = arguments?.getString("mPanchyatName").toString()
        ForDrawMap = arguments?.getString("ForDrawMap").toString()
        ForWhat = arguments?.getString("ForWhat").toString()
        GPSachiv = arguments?.getString("GPSachiv").toString()
        VBDO = arguments?.getString("VBDO").toString()
        Log.d(TAG, "Panchayat ID: $mPanchyatId, Name: $mPanchyatName")
        // Views are resolved here so that they exist before onViewCreated attaches listeners and
        // before onClick tints them.
        findViewByIds()
        return parentView
    }

    private fun findViewByIds() {
        // Find views by their IDs
        iv_camera = parentView.findViewById(R.id.iv_camera)
        ll_forImageContainer = parentView.findViewById(R.id.ll_forImageContainer)
        iv_polygon = parentView.findViewById(R.id.iv_polygon)
        iv_polyline = parentView.findViewById(R.id.iv_polyline)
        iv_circle = parentView.findViewById(R.id.iv_circle)
        iv_pin = parentView.findViewById(R.id.iv_pin)
        tv_size = parentView.findViewById(R.id.tv_size)
        btn_clear = parentView.findViewById(R.id.btn_clear)
        btnSavePolyline = parentView.findViewById(R.id.btn_SavePolyLine)
        llView = parentView.findViewById(R.id.llViewNew)
    }

    /**
     * Wires the screen once the layout exists. It reads the arguments, loads local records and
     * attaches listeners, then asks for the map asynchronously. Everything that needs the map,
     * including the drawing manager and any redraw of a stored boundary, happens only inside the
     * getMapAsync callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPanchyatId = arguments?.getString("mPanchyatId").toString()
        ForWhat = arguments?.getString("ForWhat").toString()
        GPSachiv = arguments?.getString("GPSachiv").toString()
        VBDO = arguments?.getString("VBDO").toString()
        // Initialize data sources and load necessary information
        val sources = DataSources(context)
        // All three local reads happen in one open DataSources session, which is closed right
        // after them.
        sources.open()
        eyeBlinkHandDetection = sources.get_tbl_EyeBlinkAndandDetection()
        Sa05details = sources.getSA05Details()
        // ForWhat chooses which stored coordinate list is read. The result is used only later, in
        // the map callback, when ForDrawMap asks for a stored boundary to be redrawn.
        val allPolygonDistrict_ImageDetails =if (ForWhat=="GP") sources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetails()
                                            else if(ForWhat=="Block") sources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock()
                                            else if(ForWhat=="District") sources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict()
                                            else if(ForWhat=="State") sources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict()
                                            else sources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetails()
        sources.close()
        if (eyeBlinkHandDetection.polygonDistance != null) {
            if (eyeBlinkHandDetection.polygonDistance.toString().equals("")) {
                polygonDsitance = 5000
            }
        } else {
            polygonDsitance = 5000
        }
        // Set up click listeners
        setHasOptionsMenu(true)

        // All four shape icons share onClick, which highlights the tapped icon and switches the
        // drawing manager's shape type.
        iv_polygon.setOnClickListener(this)
        iv_polyline.setOnClickListener(this)
        iv_circle.setOnClickListener(this)
        iv_pin.setOnClickListener(this)

        // Clearing removes every drawn shape through the drawing manager and blanks tv_size. A
        // blank tv_size parses as 0.0, so it no longer blocks the save button's size check.
        btn_clear.setOnClickListener {
            mapDrawingManager?.clearMap()
            tv_size.text = ""
        }

        // Camera functionality
        iv_camera.setOnClickListener {
            // Only one photo is allowed per boundary. Once objPhotoList has an entry, the camera
            // stays blocked until the thumbnail's cross icon removes that entry.
            if (objPhotoList.size >= 1) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.cant_click_photo_mnew) + "",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                CameraXWork()
            }
        }

        // Save polyline functionality
        btnSavePolyline.setOnClickListener { view ->
            if ((tv_size.text.toString().split(" ")[0].toDoubleOrNull() ?: 0.0) <= polygonDsitance) {
                // Reached only when the first word of tv_size parses to at most polygonDsitance.
                // For example, "4200.00 sq. feet" gives 4200 and passes, "6200.00 sq. feet" gives
                // 6200 and falls to the warning toast, and empty or non-numeric text counts as 0.0
                // and passes. tv_size reflects whichever shape type was selected last. Saving then
                // also requires the mobile data check in AndroidUtils.
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    saveBoundryData()
                } else {
                    CustomToastUtils.customToastWithImageView(
                        context,
                        R.drawable.ic_internet_connection_not_found,
                        resources.getString(R.string.no_internet_connectivity)
                    )
                }
            } else {
                // The message embeds polygonDsitance, so the limit shown to the user is the same
                // number the check used.
                Toast.makeText(
                    requireContext(),
                    "आपके मैप की बॉउंड्री का एरिया " + polygonDsitance + " square ft से ज्यादा है, कृपया अपने पंचायत भवन के आस-पास की ही बॉउंड्री बनायें।",
                    Toast.LENGTH_SHORT
                ).show()

            }
        }

        // The map fragment is nested in this fragment's layout, so it is found through
        // childFragmentManager. The cast throws if R.id.map_frag holds a fragment of any other
        // type.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment
        mapFragment.getMapAsync { googleMap ->
            this.googleMap = googleMap
            // Map UI: hybrid tiles with compass, zoom buttons and the my-location button, and the
            // map toolbar turned off.
            googleMap?.uiSettings?.isMapToolbarEnabled = false
            googleMap?.uiSettings?.isMyLocationButtonEnabled = true
            googleMap?.uiSettings?.isZoomControlsEnabled = true
            googleMap?.uiSettings?.isCompassEnabled = true
            googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID

            // Check if the location permission is granted
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request location permission
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101
                )
                // Setup continues if either fine or coarse location is granted; only fine location
                // is requested here, with request code 101. Returning here also skips the location
                // fix and the MDMBuilder step below. In this view, mapDrawingManager therefore
                // stays null, and the shape tools, clear button and size totals do nothing.
                return@getMapAsync
            }

            // Enable location tracking on the map
            googleMap.isMyLocationEnabled = true

            // Move the camera to the user's last known location
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(requireActivity())
            // lastLocation can deliver null when the device has no cached fix; the listener
            // handles both cases. currentLat and currentLon set here are what drawTextOnBitmap
            // stamps on photos, so a photo taken before this listener runs is stamped 0.0, 0.0.
            fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    // accuracy is assigned only here, and saveBoundryData reads it. Without a
                    // location fix an empty accuracy is sent.
                    curAccuracy = location.accuracy.toDouble()
                    accuracy = location.accuracy.toString()
                    currentLat = location.latitude
                    currentLon = location.longitude
                    val userLatLng = LatLng(location.latitude, location.longitude)
                    // Move the camera to the user's location
                    val cameraPosition = CameraUpdateFactory.newLatLngZoom(
                        userLatLng, 21f
                    )
                    // Zoom 21 frames a small area around the fix, and a red default marker is
                    // added at that position.
                    googleMap.animateCamera(cameraPosition)

                    // Add a marker for the user's location
                    googleMap.addMarker(
                        MarkerOptions()
                            .position(userLatLng)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    )
                } else {
                    // Default position if location is null
                    val lucknowLatLng = LatLng(26.8467, 80.9462)
                    // Without a fix, the camera jumps without animation to the fixed lucknowLatLng
                    // point at the much wider zoom 7. accuracy stays uninitialised in this case.
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lucknowLatLng, 7f))
                }
            }

            // The drawing manager is built only while the fragment is attached to an activity. It
            // is bound to this map and registers this fragment for both the draw and the remove
            // callbacks.
            activity?.baseContext?.let {
                mapDrawingManager =
                    MDMBuilder(it)
                        .withMap(googleMap)
                        .build()
                mapDrawingManager?.setRemoveListener(this)
                mapDrawingManager?.setDrawListener(this)
                // Calling onClick directly makes polygon the starting shape type and highlights
                // its icon, exactly as a tap would.
                onClick(iv_polygon)
                if (ForDrawMap.equals("ForDrawMap") && allPolygonDistrict_ImageDetails != null) {
                    // Redraw mode hides llView; in every other case, including a null stored list,
                    // the else branch makes it visible.
                    llView.visibility=GONE
                    // Stored points are ordered by orderId, then converted; a point whose latitude
                    // or longitude is null or not a number is dropped. For example, orderIds 1 to
                    // 4 with point 3 holding "abc" leave three usable points.
                    val latLngList =allPolygonDistrict_ImageDetails.sortedBy { it.orderId }.mapNotNull { coordinate ->
                        try {
                            // Check if lat/lng are valid before converting
                            val lat = coordinate.photo_Lattitude?.toDoubleOrNull()
                            val lng = coordinate.photo_Longitude?.toDoubleOrNull()
                            if (lat != null && lng != null) {
                                LatLng(lat, lng)
                            } else {
                                null // Skip invalid coordinates
                            }
                        } catch (e: Exception) {
                            Log.e("PolygonDraw", "Invalid lat/lng: ${coordinate.photo_Lattitude}, ${coordinate.photo_Longitude}")
                            null // Skip invalid coordinates
                        }
                    }

                    // Check if we have enough points to draw a polygon (minimum 3)
                    if (latLngList.size >= 3) {
                        // A polygon needs at least three points. Its id is the current time in
                        // milliseconds, and the shape type is set to POLYGON before
                        // drawPolygonConvexHull is called. With fewer than three valid points
                        // nothing is drawn and only a log line is written.
                        val polygonId = System.currentTimeMillis().toString()
                        mapDrawingManager?.setShapeType(ShapeType.POLYGON)
                        val drawSuccess = mapDrawingManager?.drawPolygonConvexHull(
                            polygonId,
                            -1,
                            latLngList
                        )

                        // drawSuccess is null when the manager is null and false when the draw
                        // fails; only false is logged.
                        if (drawSuccess == false) {
                            Log.e("PolygonDraw", "Failed to draw polygon - not enough points")
                        }
                    } else {
                        Log.e("PolygonDraw", "Not enough coordinates to draw a polygon")
                    }
                } else {
                    llView.visibility=VISIBLE
                }
            }
        }
    }

    /**
     * Opens the in-app camera activity; its result comes back to onActivityResult under
     * REQUEST_IMAGE_CAPTURE.
     */
    private fun CameraXWork() {
        val intent = Intent(context, CCameraActivity::class.java)
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
    }

    /**
     * Last known position from the location listener. Both stay null until a fix arrives, and
     * drawTextOnBitmap then stamps 0.0.
     */
    private var currentLat: Double? = null
    private var currentLon: Double? = null

    /**
     * Path of the image being processed. It first holds the camera's file, read from the result
     * extra "File", and is then overwritten with the processed copy in private storage.
     */
    private var SourcefilePath: String = ""
    /**
     * Turns a camera result into one photo record. The method decodes the image at reduced size,
     * crops it square, stamps location text and rounds the corners. It then writes a JPEG to
     * private storage, adds a thumbnail with a remove cross to ll_forImageContainer, and appends
     * the record to objPhotoList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            // The result must carry extras. A missing "File" entry becomes the text "null", which
            // no decode can open, so no thumbnail or record is added.
            SourcefilePath = extras!!["File"].toString()

            val options: BitmapFactory.Options
            options = BitmapFactory.Options()
            // Set inJustDecodeBounds to true to get the image dimensions without loading the image
            options.inJustDecodeBounds = true
            // A bounds-only decode reads just the dimensions into outWidth and outHeight, without
            // allocating pixels.
            BitmapFactory.decodeFile(SourcefilePath, options)

            // Calculate the scale factor
            val width = options.outWidth
            val height = options.outHeight
            // The sample factor keeps the shorter side near 600 px. A 4000 x 3000 photo gives
            // min(6, 5) = 5. A 500 x 400 photo gives min(0, 0) = 0, which is raised to 1, so it is
            // decoded full size.
            val scaleFactor = Math.max(1, Math.min(width / 600, height / 600))

            // Set inJustDecodeBounds to false to actually load the image
            options.inJustDecodeBounds = false
            // The sampled decode keeps memory low. If it still returns null, the next step retries
            // without options at full size.
            options.inSampleSize = scaleFactor
            options.inPurgeable = true

            // Load the scaled bitmap
            var source = BitmapFactory.decodeFile(SourcefilePath, options)
            // Check if the bitmap was loaded successfully
            if (source == null) {
                // Try to load the unscaled image if the scaled version fails

                source = BitmapFactory.decodeFile(SourcefilePath)

            }
            // When both decodes return null, the capture is dropped without a record or thumbnail.
            if (source != null) {
                // Crop and scale the bitmap
                val scaledBitmap = cropAndScale(source, 600)

                // Draw text on the scaled bitmap
                val bitmapWithText = drawTextOnBitmap(scaledBitmap)

                // Apply rounded corner to the bitmap
                val finalBitmap =
                    Imagehelpher.getRoundedCornerBitmap(bitmapWithText, 10)

                // Compress the bitmap to get size in bytes
                val baos = ByteArrayOutputStream()
                // JPEG at quality 85. bytes is both what gets written to disk and what the KB
                // figure is computed from, so the recorded size matches the saved file.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos)
                val bytes = baos.toByteArray()

                // Save the final bitmap to internal storage
                fileName = "IMG_${System.currentTimeMillis()}.jpg"
                // getDir with MODE_PRIVATE opens or creates the app-private directory "PRD_UP".
                // The millisecond timestamp in fileName keeps captures from overwriting each
                // other.
                val directory = requireActivity().getDir("PRD_UP", Context.MODE_PRIVATE)
                val file = File(directory, fileName)
                // From here on, SourcefilePath names the processed file; that file is the one
                // recorded, uploaded and deleted by the cross icon.
                SourcefilePath = file.absolutePath
                try {
                    FileOutputStream(file).use { fos ->
                        fos.write(bytes)
                        fos.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // The hidden TextView carries the file path inside the thumbnail wrapper so
                // removeImage can find the file from the cross icon. It is added third, after the
                // image and the cross, which puts it at child index 2.
                val textView = TextView(context)
                textView.text = "$SourcefilePath"

                // Thumbnail box in pixels, passed to the ImageView's layout params.
                val targetWidth = 180
                val targetHeight = 280

                // One RelativeLayout per photo holds the image, the cross and the path text. The
                // thumbnail shows bitmapWithText, the stamped image before its corners were
                // rounded.
                val relativeLayoutForInertingIntoLinearLayout =
                    getRelativeLayoutForInertingIntoLinearLayout(targetWidth, targetHeight)
                relativeLayoutForInertingIntoLinearLayout.addView(
                    getImageViewForWithImageDescriptionRelativeLayout(
                        bitmapWithText,
                        targetWidth,
                        targetHeight
                    )
                )
                relativeLayoutForInertingIntoLinearLayout.visibility = VISIBLE
                relativeLayoutForInertingIntoLinearLayout.addView(getImageViewForRelativeLayoutCrossImage())
                relativeLayoutForInertingIntoLinearLayout.addView(textView)
                textView.visibility = GONE
                // Adding the wrapper makes ll_forImageContainer visible. The wrapper's position in
                // the container matches the index the record gets in objPhotoList a few lines
                // below.
                ll_forImageContainer.visibility = VISIBLE
                ll_forImageContainer.addView(relativeLayoutForInertingIntoLinearLayout)

                // The size uses integer division: 45,000 bytes is recorded as "43 KB", and
                // anything under 1024 bytes as "0 KB".
                getClickImageList(
                    (bytes.size / 1024).toString() + " KB",
                    SourcefilePath,
                    fileName!!
                )
            }
        }
    }

    /**
     * Builds one tbl_PolygonPhoto for the saved file, stamped with the user's person and post ids
     * and a 24-hour timestamp. It appends the record to objPhotoList and returns that same list,
     * not a copy.
     */
    private fun getClickImageList(
        fileSizeInKB: String,
        mSourcefilePath: String,
        mfileName: String
    ): List<tbl_PolygonPhoto> {
        val objects = tbl_PolygonPhoto(
            "",
            mfileName,
            mSourcefilePath,
            mSourcefilePath,
            fileSizeInKB,
            ".jpg",
            Sa05details.person_Id.toString(),
            getCurrentDateTimeString(),
            Sa05details.post_Id.toString()
        )
        objPhotoList.add(objects)
        return objPhotoList
    }

    /**
     * Tapping the cross runs removeImage with the icon itself, whose parent is the thumbnail
     * wrapper.
     */
    private fun getImageViewForRelativeLayoutCrossImage(): View {
        val cross = ImageView(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            setImageResource(R.drawable.ic_cross)
        }
        cross.setOnClickListener { view -> removeImage(view) }
        return cross
    }

    /**
     * Walks from the cross icon up to its wrapper, reads the path from child index 2 and deletes
     * that file. Only a successful delete removes the list entry and the thumbnail. If the delete
     * fails, both stay in place and a toast reports it; an empty path does nothing.
     */
    private fun removeImage(view: View) {
        val relativeLayout = view.parent as RelativeLayout
        val linearLayout = relativeLayout.parent as LinearLayout
        val textView = relativeLayout.getChildAt(2) as TextView
        val imagePath = textView.text.toString()

        if (imagePath.isNotEmpty()) {
            val file = File(imagePath)
            if (file.delete()) {
                handleImageRemoval(file)
            } else {
                Toast.makeText(requireContext(), "Failed to delete the file.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun handleImageRemoval(file: File) {
        val fileName = file.name
        // Matches the deleted file's bare name against PG_FileName, ignoring case.
        val index = objPhotoList.indexOfFirst { it.PG_FileName.equals(fileName, ignoreCase = true) }

        if (index != -1) {
            objPhotoList.removeAt(index)
            // The same index is removed from ll_forImageContainer, which relies on thumbnails and
            // records being appended together in onActivityResult. Hiding the container afterwards
            // fits the one-photo limit.
            ll_forImageContainer.removeViewAt(index)
            ll_forImageContainer.visibility = GONE
            Toast.makeText(requireContext(), "Removed successfully..", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), "Image not found in list", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns an empty wrapper. The empty click listener makes it clickable, so taps on the
     * wrapper outside its children are consumed there.
     */
    private fun getRelativeLayoutForInertingIntoLinearLayout(
        imageWidth: Int,
        imageHeight: Int
    ): RelativeLayout {
        val relativeLayout = RelativeLayout(context)
        val params = RelativeLayout.LayoutParams(imageWidth, imageHeight)
        relativeLayout.setOnClickListener { }
        return relativeLayout
    }

    /**
     * Returns null for a null bitmap. Otherwise it wraps the thumbnail ImageView in a vertical,
     * centered LinearLayout with 2 px margins. Tapping the wrapper opens a full-screen dialog
     * without a title that shows the same bitmap in the zoomable PhotoView from
     * custom_dialog_image_view_prd.
     */
    private fun getImageViewForWithImageDescriptionRelativeLayout(
        image: Bitmap?,
        imageWidth: Int,
        imageHeight: Int
    ): View? {
        if (image == null) return null

        val inner = LinearLayout(requireContext()).apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(2, 2, 2, 2)
            layoutParams = params
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        val imageView = ImageView(requireContext()).apply {
            // CENTER_CROP fills the padded box. Because the box is taller than wide, the square
            // image's left and right edges are trimmed.
            layoutParams = RelativeLayout.LayoutParams(imageWidth, imageHeight)
            setPadding(10, 5, 10, 5)
            scaleType = ImageView.ScaleType.CENTER_CROP
            adjustViewBounds = true
            setImageBitmap(image)
        }
        inner.addView(imageView)
        // Each tap builds a new Dialog; nothing keeps a reference to it after show.
        inner.setOnClickListener { view ->
            val dialog = Dialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window!!
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.setContentView(R.layout.custom_dialog_image_view_prd)
            val imageView1 = dialog.findViewById<PhotoView>(R.id.id_image_view)
            imageView1.setImageBitmap(image)
            dialog.show()
        }

        return inner
    }

    /**
     * Stamps latitude, longitude, capture time and a reverse-geocoded address onto a copy of the
     * bitmap, in red 20 px text with a black shadow, near the bottom-left corner.
     */
    private fun drawTextOnBitmap(bitmap: Bitmap): Bitmap {
        // Create a mutable copy of the bitmap
        val bitmapWithText = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmapWithText)
        val paint = Paint().apply {
            color = Color.RED
            textSize = 20f
            isAntiAlias = true
            setShadowLayer(1f, 0f, 1f, Color.BLACK)
        }

        // Prepare the text to be drawn
        val latitude: Double? = currentLat ?: 0.0
        val longitude: Double? = currentLon ?: 0.0
        // This stamp uses 12-hour time with AM/PM, unlike the 24-hour record time from
        // getCurrentDateTimeString.
        val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault())
        val currentDateandTime: String = dateTimeFormat.format(Date())
        val locationString: String = try {
            val gcd = Geocoder(requireContext(), Locale.getDefault())
            // Reverse geocoding asks for at most one address. An empty result or an IOException
            // both produce "Address not found".
            val addressList = gcd.getFromLocation(latitude!!, longitude!!, 1)
            if (addressList?.isNotEmpty() == true) {
                val address: Address = addressList.get(0)
                val sb = StringBuilder()
                // Ensure you access the locality to build the address string
                if (address.getSubLocality() != null) {
                    sb.append(address.getSubLocality()).append(", ")
                }
                if (address.getLocality() != null) {
                    sb.append(address.getLocality()).append(", ")
                }
                if (address.getAdminArea() != null) {
                    sb.append(address.getAdminArea()).append(", ")
                }
                if (address.getCountryName() != null) {
                    sb.append(address.getCountryName())
                }
                sb.toString()
            } else {
                "Address not found" // Fallback when no address is found
            }
        } catch (e: IOException) {
            e.printStackTrace()
            "Address not found" // Fallback on error
        }
        // Four lines, separated by newlines and drawn one per row below; the empty-tail trim after
        // the split keeps a trailing newline from producing a blank row.
        val text =
            "Lat: $latitude\nLon: $longitude\n$currentDateandTime\n$locationString"

        // Draw the text
        var yPosition = bitmapWithText.height - 100
        // Drawing text on canvas
        val lines = text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // Rows start 100 px above the bottom edge, at x = 20. Each next row moves down by the
        // font's ascent-to-descent height plus 5 px, so on a 600 px image the first baseline is at
        // y = 500.
        for (line in lines) {
            canvas.drawText(line, 20f, yPosition.toFloat(), paint)
            yPosition = (yPosition + (paint.descent() - paint.ascent() + 5)).toInt()
        }
        return bitmapWithText
    }

    /**
     * Crops the central square of side min(width, height), then resizes it to scale x scale. For
     * example, 4000 x 3000 gives a 3000 side at x = (4000 - 3000) / 2 = 500, y = 0. A 3000 x 4000
     * image gives x = 0, y = 500.
     */
    fun cropAndScale(source: Bitmap, scale: Int): Bitmap {
        val factor = if (source.height <= source.width) source.height else source.width
        val longer = if (source.height >= source.width) source.height else source.width
        val x = if (source.height >= source.width) 0 else (longer - factor) / 2
        val y = if (source.height <= source.width) 0 else (longer - factor) / 2
        // createScaledBitmap with filter false resizes without bilinear filtering.
        val result = Bitmap.createBitmap(source, x, y, factor, factor)
        return Bitmap.createScaledBitmap(result, scale, scale, false)
    }

    /**
     * 24-hour time in the default locale, used as the photo record's timestamp.
     */
    private fun getCurrentDateTimeString(): String {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * Checks, in order, that a photo exists, that a boundary is drawn and that a panchayat id is
     * set, and shows a long toast and stops at the first check that fails. It then copies the
     * drawn points, builds one GISPolygon, logs it and passes it to
     * SavingDataForPanchayatLocation.
     */
    private fun saveBoundryData() {
        if (objPhotoList.isEmpty()) {
            Toast.makeText(
                requireContext(),
                "कृपया कम से कम एक फोटो लें..",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // A null drawing manager and an empty point list both stop the save here. The entries
        // carry orderId, latitude, longitude and title, as the copy loop below reads them.
        if (mapDrawingManager?.objPolygonList.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(),
                "कृपया मैप पर बॉउंड्री बनायें..",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (mPanchyatId == null || objPhotoList.isEmpty()) {
            Toast.makeText(
                requireContext(),
                "लोकेशन और फोटो डाटा नहीं मिला इसलिए आपका डाटा सुरक्षित नहीं होगा, कृपया मैप पर बॉउंड्री बनायें और फोटो कैप्चर करें..",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (mapDrawingManager?.objPolygonList != null && mapDrawingManager!!.objPolygonList.isNotEmpty()) {
            // Coordinates are copied afresh from the drawing manager on every save.
            objCordinatesList.clear()
            if(objCordinatesList.isEmpty()) {
                // Copy the drawn polygon points into the coordinate list
                for (i in 0 until mapDrawingManager!!.objPolygonList.size) {
                    val obj = mapDrawingManager!!.objPolygonList.get(i)
                    val objCord = tbl_PolygonLatLogAndOrderIdDetails(
                        obj.orderId,
                        obj.photo_Lattitude,
                        obj.photo_Longitude,
                        obj.title,
                        ""
                    )
                    objCordinatesList.add(objCord)
                }
            }
        }
        // GISPolygon takes positional arguments, so their order here decides which field each
        // value lands in. toMutableList gives the request a new list, but the photo objects in it
        // are the same ones as in objPhotoList, and threadPhotoUploading later rewrites their
        // paths.
        val objPolygonData = GISPolygon(
            ForWhat,
            "",
            Sa05details.district_Id,
            Sa05details.block_Id.toString(),
            mPanchyatId!!,
            Sa05details.person_Id.toString(),
            Sa05details.designation_Id.toString(),
            if (::accuracy.isInitialized) accuracy else "",
            "",
            Sa05details.post_Id.toString(),
            objCordinatesList,
            objPhotoList.toMutableList()
        )
        // The complete request body is logged as JSON under the tag GISPolygon_JSON before any
        // network call.
        Log.d("GISPolygon_JSON", Gson().toJson(objPolygonData))
        SavingDataForPanchayatLocation(objPolygonData)
    }

    /**
     * Sets CallWebApi's two base URLs, then asks the server for an upload path with
     * doGetImagePathFromServer. Only a 200 reply with a non-null, non-empty body starts
     * threadPhotoUploading with that path. Any other reply shows a toast and saves nothing.
     */
    private fun SavingDataForPanchayatLocation(panchayatLocation: GISPolygon) {
        CallWebApi.urlForFile = CallWebApi.server("https://portal.example/")
        CallWebApi.url = CallWebApi.server("https://portal.example/api/")
        val anInterface = ApiClass.getClient().create(
            RetrofitInterface::class.java
        )
        val call = anInterface.doGetImagePathFromServer()
        call.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                if (response.code() == 200 && response.body() != null) {
                    val pathInString = response.body()
                    // The body is typed Any?, so it is compared with "" here and cast to String
                    // when passed on.
                    if (pathInString != null && pathInString != "") {
                        val sources = DataSources(context)
                        sources.open()
                        // saveBoundryData refuses to save without a photo, so objPhoto holds at
                        // least one entry whenever this runs from there.
                        if (panchayatLocation.objPhoto.size > 0) {
                            threadPhotoUploading(
                                context!!, panchayatLocation, pathInString as String,
                                ForWhat, GPSachiv, VBDO
                            ).execute()
                        }
                        sources.close()
                    }
                } else {
                    // A non-200 code or a null body ends the save with only this toast; no photo
                    // or polygon is sent.
                    Toast.makeText(context, "File Upload URL No Found", Toast.LENGTH_SHORT).show()
                }
            }

            // A network failure shows a warning dialog titled with the exception's message; the
            // user dismisses it with the OK button, and nothing is saved.
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                val err = t.message
                val pd = SweetAlertDialog(context)
                pd.changeAlertType(SweetAlertDialog.WARNING_TYPE)
                pd.setTitle("" + t.message)
                pd.setCanceledOnTouchOutside(false)
                pd.setConfirmButton(
                    resources.getString(R.string.ok)
                ) { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() }
                pd.show()
            }
        })
    }

    /**
     * Resets all four shape icons to semi_white and tints the tapped one colorAccent. It then sets
     * the matching shape type and shows that type's total in tv_size. The cast requires the view
     * to be an ImageView, which holds for the four icons wired in onViewCreated.
     */
    override fun onClick(view: View) {

    // Reset all icons
    iv_polygon.setColorFilter(resources.getColor(R.color.semi_white))
    iv_polyline.setColorFilter(resources.getColor(R.color.semi_white))
    iv_circle.setColorFilter(resources.getColor(R.color.semi_white))
    iv_pin.setColorFilter(resources.getColor(R.color.semi_white))

        // Highlight the selected icon
        val selected = view as ImageView
        selected.setColorFilter(resources.getColor(R.color.colorAccent))
        when (selected.id) {
            R.id.iv_polygon -> {
                mapDrawingManager?.setShapeType(ShapeType.POLYGON)
                updateShapeSizeTotal(ShapeType.POLYGON)
            }
            R.id.iv_polyline -> {
                mapDrawingManager?.setShapeType(ShapeType.POLYLINE)
                updateShapeSizeTotal(ShapeType.POLYLINE)
            }
            R.id.iv_circle -> {
                mapDrawingManager?.setShapeType(ShapeType.CIRCLE)
                updateShapeSizeTotal(ShapeType.CIRCLE)
            }
            R.id.iv_pin -> {
                mapDrawingManager?.setShapeType(ShapeType.POINT)
                updateShapeSizeTotal(ShapeType.POINT)
            }
        }


    }

    /**
     * After any shape is finished, the total for that shape type is recomputed, so tv_size and the
     * save button's size check include the new shape.
     */
    override fun onShapeCompleted(shapeType: ShapeType, shapeId: String) {
        activity?.let { it.log("onShapeCompleted") }
        updateShapeSizeTotal(shapeType)
    }
    /**
     * Starts an activity action mode titled "Remove Shape". Closing that action mode calls
     * cancelRemoveMode, so leaving the action bar also takes the drawing manager out of remove
     * mode.
     */
    override fun onShapeRemoveModeEnabled(removeModeEnable: Boolean) {
        activity?.let { it.log("remove mode enabled $removeModeEnable") }
        activity?.let {
            it.startActionMode(object : ActionMode.Callback {
                override fun onCreateActionMode(
                    mode: ActionMode,
                    menu: Menu
                ): Boolean {
                    actionMode = mode
                    actionMode?.title = "Remove Shape"
                    actionMode?.subtitle = "Click on cross to remove any shape"
                    return true
                }

                override fun onPrepareActionMode(
                    mode: ActionMode,
                    menu: Menu
                ): Boolean {
                    // Returning false tells the framework the action mode's menu needs no update.
                    return false
                }

                override fun onActionItemClicked(
                    mode: ActionMode,
                    item: MenuItem
                ): Boolean {
                    return true
                }

                override fun onDestroyActionMode(mode: ActionMode) {
                    mapDrawingManager?.cancelRemoveMode()
                }
            })
        }

    }

    /**
     * Removes the shape at shapeIndex through the drawing manager, then refreshes the total for
     * its type, so tv_size no longer counts it.
     */
    override fun onShapeRemoveBefore(shapeType: ShapeType, shapeIndex: Int, shapeCount: Int) {
        mapDrawingManager?.removeShape(shapeType, shapeIndex)
        updateShapeSizeTotal(shapeType)
    }

    override fun onShapeRemoveAfter(deleted: Boolean) {
        activity?.let { it.log("shape deleted $deleted") }
    }

    override fun onAllShapeRemove() {
        activity?.let { it.log("onAllShapeRemove") }
    }

    override fun onShapeUpdated(shapeType: ShapeType, shapeId: String) {

    }

    /**
     * The remove menu item, available because onViewCreated calls setHasOptionsMenu, switches the
     * drawing manager into remove mode.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_remove -> mapDrawingManager?.enableRemoveMode()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sums the first word of every shape title of the given type and writes the formatted total to
     * tv_size. Titles "1200.5 sq. feet" and "300 sq. feet" give "1500.50 sq. feet". Every title
     * must start with a number followed by a space, because toFloat throws otherwise. A null list
     * leaves tv_size unchanged.
     */
    fun updateShapeSizeTotal(shapeType: ShapeType) {
        var totalSize = 0f
        when (shapeType) {
            ShapeType.POLYGON -> {
                mapDrawingManager?.polygonList?.let { polygonList ->
                    for ((_, data) in polygonList) {
                        // The map keys are ignored; only each shape's title text is read.
                        val title = data.title.toString()
                        val size = title.split(" ")
                        totalSize += size[0].toFloat()
                    }
                    val formatted = String.format("%.2f sq. feet", totalSize)
                    tv_size.text = formatted
                }
            }
            ShapeType.POLYLINE -> {
                mapDrawingManager?.polylineList?.let { polylineList ->
                    for ((_, data) in polylineList) {
                        val title = data.title.toString()
                        val size = title.split(" ")
                        totalSize += size[0].toFloat()
                    }
                    val formatted = String.format("%.2f feet", totalSize)
                    tv_size.text = formatted
                }
            }

            ShapeType.CIRCLE -> {
                mapDrawingManager?.circleList?.let { circleList ->
                    for ((_, data) in circleList) {
                        val title = data.title.toString()
                        val size = title.split(" ")
                        totalSize += size[0].toFloat()
                    }
                    val formatted = String.format("%.2f sq. feet", totalSize)
                    tv_size.text = formatted
                }
            }
            // Points have no size, so the marker count is shown instead; three markers give "3
            // units".
            ShapeType.POINT -> {
                mapDrawingManager?.markerList?.let { markerList ->
                    totalSize = markerList.size.toFloat()
                    val formatted = String.format("%d units", totalSize.toInt())
                    tv_size.text = formatted
                }
            }
        }
    }

    /**
     * Runs the photo upload and then the record save. onPreExecute shows a blocking progress
     * dialog on the UI thread, doInBackground uploads every photo off the UI thread, and
     * onPostExecute posts the polygon record. As a nested class it holds no fragment reference,
     * and everything it needs comes through the constructor.
     */
    class threadPhotoUploading(
        var context: Context,
        var panchayatLocation: GISPolygon,
        var pathInString: String,
        var ForWhat: String,
        var GPSachiv: String,
        var VBDO: String
    ) : AsyncTask<Void?, Void?, Boolean?>() {
        /**
         * Outcome of the most recent upload. doInBackground overwrites it for each photo, so the
         * returned value reflects the last photo only.
         */
        var isFileTransFerred = false
        var progressDialog: SweetAlertDialog? = null
        override fun onPreExecute() {
            progressDialog = SweetAlertDialog(context)
            progressDialog!!.changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
            progressDialog!!.setTitle(
                "" + context.resources.getString(R.string.please_wait)
            )
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
        }

        /**
         * Uploads photos in list order to pathInString, with FileFor "GP_Boundary" and offset 0.
         * For each photo that succeeds, PG_FilePath and PG_ServerFilePath are both rewritten to
         * the server location: the base URL, then PG_PhotoClickedBy, a slash and PG_FileName.
         * Photos that fail keep their local paths.
         */
        override fun doInBackground(vararg voids: Void?): Boolean {
            for (i in 0 until panchayatLocation.objPhoto.size) {
                isFileTransFerred = sendFileResumable(
                    pathInString,
                    panchayatLocation.objPhoto[i].PG_FileName.trim(),
                    0,
                    panchayatLocation.objPhoto[i].PG_PhotoClickedBy,
                    "GP_Boundary",
                    panchayatLocation.objPhoto[i].PG_FilePath.trim())
                if (isFileTransFerred) {

                   var path1Url =CallWebApi.server("https://files.example/Upload/GP_Boundary/")


                    val filePath =
                        path1Url + panchayatLocation.objPhoto[i].PG_PhotoClickedBy + "/" + panchayatLocation.objPhoto[i].PG_FileName
                    val sources = DataSources(context)
                    sources.open()
                    panchayatLocation.objPhoto[i].PG_FilePath = filePath
                    panchayatLocation.objPhoto[i].PG_ServerFilePath = filePath
                    Log.i("Debug", "File Transferred Succesfully")
                    sources.close()
                }
            }
            return isFileTransFerred
        }

        private fun sendFileResumable(
            uploadUri: String,
            fileName: String,
            uploadOffset: Long,
            userName: String,
            fileFor: String,
            finalFilterPath: String
        ): Boolean {
            var totalLength: Long = 0
            var inputStream: InputStream? = null
            try {
                // Names containing ".pdf" are read through the content resolver as a Uri; any
                // other name, including these JPEGs, is opened as a plain file path.
                inputStream = if (fileName.contains(".pdf", ignoreCase = true)) {
                    context.contentResolver
                        .openInputStream(Uri.parse(finalFilterPath))
                } else {
                    FileInputStream(finalFilterPath)
                }
                if (inputStream == null) {
                    return false
                }
                // totalLength comes from available(), which for a local file stream is the
                // remaining byte count. With no remainder request, success is judged by comparing
                // bytesSentTotal with it.
                totalLength = inputStream.available().toLong()
            } catch (e: IOException) {
                return false
            }
            var length: Int
            if (inputStream != null) {
                try {
                    // Skips bytes already on the server. doInBackground always passes 0, so every
                    // upload starts from the beginning.
                    inputStream.skip(uploadOffset)
                } catch (e: IOException) {
                    return false
                }
            }
            if (inputStream != null) {
                length = try {
                    inputStream.available()
                } catch (e: IOException) {
                    return false
                }
                val available = length.toLong()
                val MAX_PACKET_SIZE = 1024 * 1024
                // The file is split into full 1,048,576-byte requests plus one remainder. For
                // example, 2,621,440 bytes gives size 2 and last 524,288, and a 300,000-byte photo
                // gives size 0 and one request of 300,000 bytes.
                val size = (available / MAX_PACKET_SIZE).toInt()
                val last = (available - size * MAX_PACKET_SIZE).toInt()
                var read: Int
                var bytesSentInRequest: Long
                var bytesSentTotal: Long
                var c: HttpURLConnection? = null
                var bos: BufferedOutputStream
                var buf: ByteArray
                var sent: Long
                try {
                    bytesSentTotal = uploadOffset
                    bytesSentInRequest = 0
                    var a = 0
                    // Each full chunk goes in its own POST, whose headers carry the user name,
                    // file name, purpose and chunk length.
                    while (a < size) {
                        c = URL(uploadUri).openConnection() as HttpURLConnection
                        c.requestMethod = "POST"
                        c.setRequestProperty(
                            "Content-Type",
                            "multipart/form-data"
                        )
                        c.setRequestProperty("UserName", userName)
                        c.setRequestProperty("FileName", fileName)
                        c.setRequestProperty("FileFor", fileFor)
                        c.setRequestProperty(
                            "Available",
                            MAX_PACKET_SIZE.toString()
                        )
                        // Resume is "false" only for the first request of an upload that starts at
                        // offset 0, so the server can tell a new file from a continuation.
                        c.setRequestProperty(
                            "Resume",
                            if (a > 0 || uploadOffset > 0) "true" else "false"
                        )
                        c.doOutput = true
                        c.connect()
                        bos = BufferedOutputStream(c.outputStream)
                        buf = ByteArray(MAX_PACKET_SIZE)
                        // The read length shrinks by what this request has already carried, so a
                        // request never exceeds MAX_PACKET_SIZE. Reaching exactly that size
                        // flushes, resets the counter and ends the request.
                        while (inputStream.read(buf, 0, MAX_PACKET_SIZE - bytesSentInRequest.toInt()).also { read = it } != -1) {
                            bytesSentInRequest += read.toLong()
                            bytesSentTotal += read.toLong()
                            bos.write(buf, 0, read)
                            if (bytesSentInRequest == MAX_PACKET_SIZE.toLong()) {
                                bos.flush()
                                bytesSentInRequest = 0
                                break
                            }
                        }
                        bos.close()
                        val code = c.responseCode
                        // Any non-200 reply stops the whole upload and returns false; later chunks
                        // and photos' retries are not attempted for this file.
                        if (code != 200) {
                            c.disconnect()
                            try {
                                inputStream.close()
                            } catch (e: IOException) {
                            }
                            return false
                        }
                        c.disconnect()
                        a++
                    }
                    // The remainder goes in one final request, with Available set to last and
                    // Resume set to "true" whenever full chunks came before it.
                    if (last > 0) {
                        c = URL(uploadUri).openConnection() as HttpURLConnection
                        c.requestMethod = "POST"
                        c.setRequestProperty(
                            "Content-Type",
                            "multipart/form-data"
                        )
                        c.setRequestProperty("UserName", userName)
                        c.setRequestProperty("FileName", fileName)
                        c.setRequestProperty("FileFor", fileFor)
                        c.setRequestProperty("Available", last.toString())
                        c.setRequestProperty(
                            "Resume", if (size != 0) "true" else "false"
                        )
                        // Fixed-length streaming makes HttpURLConnection send exactly last bytes
                        // as Content-Length and stream the body instead of buffering it.
                        c.setFixedLengthStreamingMode(last)
                        c.doOutput = true
                        c.connect()
                        bos = BufferedOutputStream(c.outputStream)
                        buf = ByteArray(last)
                        sent = 0
                        while (inputStream.read(buf).also { read = it } != -1) {
                            sent += read.toLong()
                            bos.write(buf, 0, read)
                            // Stops as soon as last bytes have been written, even if the stream
                            // has more.
                            if (sent == last.toLong()) {
                                bos.flush()
                                break
                            }
                        }
                        bos.close()
                        val code = c.responseCode
                        if (code != 200) {
                            // On rejection, the server's "Exception" response header is logged
                            // before returning false.
                            val ex = c.getHeaderField("Exception")
                            Log.i("DEBUG", "Exception while uploading file: $ex")
                            c.disconnect()
                            try {
                                inputStream.close()
                            } catch (e: IOException) {
                            }
                            return false
                        }
                        c.disconnect()
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                        }
                        return true
                    }
                    // Reached only when last is 0, so the length is a whole number of chunks,
                    // including an empty file. For example, a 1,048,576-byte file is sent as one
                    // full request, and 1,048,576 == totalLength returns true.
                    if (bytesSentTotal == totalLength) {
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                        }
                        return true
                    }
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                    }
                    return false
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    c?.disconnect()
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                    }
                    return false
                } finally {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                    }
                }
            }
            return false
        }

        /**
         * The upload result only decides whether the success toast appears. The polygon record is
         * posted either way, carrying whatever paths doInBackground left in the photo records.
         */
        override fun onPostExecute(isFileTransFerred: Boolean?) {
            super.onPostExecute(isFileTransFerred)
            if (isFileTransFerred!!) {
                progressDialog?.dismissWithAnimation()
                Toast.makeText(
                    context,
                    "Photo Uploading Successfully..",
                    Toast.LENGTH_SHORT
                ).show()
                SavingAllDataOfPanchayatLocation(panchayatLocation)
            } else {
                progressDialog?.dismissWithAnimation()
                SavingAllDataOfPanchayatLocation(panchayatLocation)
            }
        }

        /**
         * Logs the record as JSON, shows a blocking progress dialog, resets the base URLs and
         * posts the record through savingToGPLocationDetails. A non-null body turns the dialog
         * into a success message whose OK finishes the hosting activity. A null body or a network
         * failure shows an error, and the activity stays open.
         */
        private fun SavingAllDataOfPanchayatLocation(panchayatLocation: GISPolygon) {
            Log.d(
                "GISPolygon_JSON_Saving",
                Gson().toJson(panchayatLocation)
            )
            val pd = SweetAlertDialog(context)
            pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
            pd.setTitle("" + context.getString(R.string.please_wait))
            pd.setCancelable(false)
            pd.setCanceledOnTouchOutside(false)
            pd.show()
            CallWebApi.urlForFile = CallWebApi.server("https://portal.example/")
            CallWebApi.url = CallWebApi.server("https://portal.example/api/")
            val anInterface = ApiClass.getClient().create(
                RetrofitInterface::class.java
            )
            // The record goes as the second argument, with an empty string passed first.
            val call = anInterface.savingToGPLocationDetails(
                "",
                panchayatLocation
            )
            call.enqueue(object : Callback<GISPolygon> {
                override fun onResponse(call: Call<GISPolygon>, response: Response<GISPolygon>) {
                    if (response.body() != null) {
                        pd.dismissWithAnimation()
                        pd.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
                        pd.titleText = "Data saved successfully.."
                        pd.confirmText = "OK"
                        // Finishing requires context to be an Activity, because it is cast before
                        // finish is called.
                        pd.setConfirmClickListener { sweetAlertDialog ->
                            sweetAlertDialog.dismiss()
                                (context as Activity).finish()
                        }
                        pd.show()
                    } else {
                        pd.dismissWithAnimation()
                        pd.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                        pd.titleText = "" + context.getString(R.string.something_went_wrongnew)
                        pd.confirmText = "OK"
                        pd.show()
                    }
                }

                override fun onFailure(call: Call<GISPolygon>, t: Throwable) {
                    pd.dismissWithAnimation()
                    pd.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                    pd.titleText = "" + context.resources.getString(R.string.error_uploading_data)
                    pd.confirmText = "OK"
                    pd.show()
                }
            })
        }

    }

    /**
     * Fetches stored coordinates for a panchayat and person. The callback receives the list when a
     * 200 reply holds at least one entry, and null when the list is empty or the request fails. A
     * non-200 code or a null body shows an error dialog without calling the callback. After a
     * network failure, the dialog's OK finishes the activity.
     */
    private fun getPolyGonCordinatesData(panchayatId: String, mPersonId: String, callback: (List<com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails>?) -> Unit) {
        val pd = SweetAlertDialog(context)
        pd.titleText = getString(R.string.please_wait)
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
        pd.setCancelable(false)
        pd.setCanceledOnTouchOutside(false)
        pd.show()
        CallWebApi.urlForFile = CallWebApi.server("https://portal.example/")
        CallWebApi.url = CallWebApi.server("https://portal.example/api/")
        val anInterface = ApiClass.getClient().create(RetrofitInterface::class.java)
        val call = anInterface.getPolyGonCordinatesDataKotlin(panchayatId, mPersonId)
        call.enqueue(object : Callback<MutableList<com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails>> {
            override fun onResponse(call: Call<MutableList<com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails>>, response: Response<MutableList<com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails>>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Return the coordinates when the list has any
                        if (response.body()!!.size > 0) {
                            // The callback runs on the main thread before the progress dialog is
                            // dismissed, so it sees the dialog still showing.
                            callback(response.body()!!)  // Return the polygon coordinates
                        } else {
                            callback(null)
                        }
                        pd.dismissWithAnimation()
                    } else {
                        pd.dismissWithAnimation()
                        pd.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                        pd.titleText = "" + resources.getString(R.string.something_went_wrong)
                        pd.confirmText = "OK"
                        pd.show()
                    }
                } else {
                    pd.dismissWithAnimation()
                    pd.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                    pd.titleText = "" + resources.getString(R.string.something_went_wrong)
                    pd.confirmText = "OK"
                    pd.show()
                }
            }

            override fun onFailure(call: Call<MutableList<com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails>>, t: Throwable) {
                val err = t.message
                pd.dismissWithAnimation()
                pd.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                pd.titleText = "" + getString(R.string.update_data_empty)
                pd.confirmText = "OK"
                pd.setConfirmClickListener {
                    pd.dismissWithAnimation()
                    activity?.finish()
                }
                pd.show()
                callback(null)
            }
        })
    }

}
