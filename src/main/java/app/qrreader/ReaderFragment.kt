/*
 * Builds and drives a camera reading screen on top of s_2, and also listens to the device light
 * sensor. w inflates the layout and wraps it in a MainBinding. G wires the top bar, dialog, sensor
 * manager, camera instance and timer. C checks the camera permission and then either calls
 * startReading or launches the permission request. B, F and z all lead into stopReading, the
 * counterpart of startReading, and showPopup also halts the camera and timer before showing its
 * dialog. Many fields are lateinit or nullable and set in w or G, so those must run before C,
 * showPopup or any binding!! access.
 */
package app.qrreader

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import databinding.FragHeaderBinding

import com.google.android.gms.internal.vision.o1_2
import com.google.android.gms.internal.vision.o2_2
import com.velveren.leitordua.EntryPoint.Main.MainActivity
import com.velveren.uniqode.library.duapp.Adapter

import databinding.MainBinding

import incm.com.leitor.dua.R

import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

import androidx.core.view.ViewCompat

import y0.s_2

/**
 * Implements SensorEventListener itself, so startReading registers the fragment directly and
 * stopReading's single unregisterListener(this) call removes it from every sensor.
 */
class ReaderFragment : s_2(), SensorEventListener {

    @JvmField
    var binding: MainBinding? = null
    @JvmField
    var exposureStep = 0
    @JvmField
    var frameCount = 0
    @JvmField
    var camera: s4.c_2? = null
    /**
     * Taken from the hosting MainActivity in w and started in C; being lateinit, C fails if w has
     * not run first.
     */
    lateinit var adapter: Adapter
    @JvmField
    var flashEnabled: Boolean = false
    @JvmField
    var isReading: Boolean = false
    /**
     * Created empty in G and emptied again on each C call.
     */
    lateinit var listOldXmlField: ArrayList<Any>
    /**
     * Created in G and reused by each showPopup call; stopReading checks isInitialized because it
     * may run before G.
     */
    lateinit var dialog: Dialog
    var sensorManager: SensorManager? = null
    /**
     * Latest value from onSensorChanged, which is lux for a TYPE_LIGHT sensor; stays 0 until the
     * first event arrives.
     */
    @JvmField
    var currentLux: Float = 0f
    /**
     * Started in G, restarted by startReading and cancelled by showPopup and stopReading.
     */
    @JvmField
    var timer: WarningTimer? = null
    /**
     * Passed to camera.a in C, right after startReading.
     */
    @JvmField
    val zoomStep: Float = .1f
    /**
     * Its callback is replaced by a new MainFragmentCallbacks on each w call.
     */
    @JvmField
    val scanResult = callback.ResultHolder()
    /**
     * True from construction and after a startReading that gets past the camera call; showPopup
     * and stopReading set it false.
     */
    @JvmField
    var isCameraActive: Boolean = true

    /**
     * Pairs the RequestPermission contract with a MainFragmentCallbacks bound to this fragment; C
     * launches it with the camera permission when that is not yet granted.
     */
    val permissionLauncher = J(ActivityResultContracts.RequestPermission(), MainFragmentCallbacks(this))

    override fun v(bundle: Bundle?) {
        super.v(bundle)

        // With this fragment as lifecycle owner, the dispatcher only calls ListenerHolder while
        // the fragment is started and drops it when the fragment is destroyed.
        K().onBackPressedDispatcher.addCallback(
            this,
            ListenerHolder(this)
        )
    }


    /**
     * Inflates fragment_leitor and checks seven children; only the camera view, flash image, focus
     * view and header go into MainBinding, while the other three are only checked for presence.
     */
    override fun w(inflater: LayoutInflater, group: ViewGroup?): View {
        adapter = (g() as MainActivity).adapter
        isReading = false
        scanResult.callback = MainFragmentCallbacks(this)

        val view = inflater.inflate(R.layout.fragment_leitor, group, false)
        // Each required child is looked up in turn; the first one missing is reported
        var missingId = R.id.camera_view
        // Example: if focusView is absent, missingId was last set to R.id.focusView, the nested
        // ifs fall through, and the exception names focusView's resource.
        val cameraView = l5.a_2.s(view, R.id.camera_view) as CameraView?
        if (cameraView != null) {
            missingId = R.id.flashImg
            val flashImg = l5.a_2.s(view, R.id.flashImg) as ImageView?
            if (flashImg != null) {
                missingId = R.id.focusView
                val focusView = l5.a_2.s(view, R.id.focusView) as FocusView?
                if (focusView != null) {
                    missingId = R.id.frag_header
                    val fragHeaderView: View? = l5.a_2.s(view, R.id.frag_header)
                    if (fragHeaderView != null) {
                        val fragHeader = FragHeaderBinding.bind(fragHeaderView)
                        missingId = R.id.imageView6
                        if (l5.a_2.s(view, R.id.imageView6) as ImageView? != null) {
                            missingId = R.id.leitorFragment
                            if (l5.a_2.s(view, R.id.leitorFragment) as ConstraintLayout? != null) {
                                missingId = R.id.textView6
                                if (l5.a_2.s(view, R.id.textView6) as TextView? != null) {
                                    // The inflated root is cast to ConstraintLayout, so a layout
                                    // with a different root type throws ClassCastException here.
                                    binding = MainBinding(view as ConstraintLayout, cameraView, flashImg, focusView, fragHeader)
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form, so the message carries the full
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    /**
     * Needs binding from w.
     */
    override fun G(view: View) {

        val mainActivity = (g() as MainActivity)
        binding!!.topBar.title.setText(m(R.string.title_reader))

        // A third, separate MainFragmentCallbacks instance, besides the ones held by scanResult
        // and permissionLauncher.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.topBar.root, MainFragmentCallbacks(this))
        // Same listener class as the flash button, but constructed with 0 instead of 1.
        binding!!.topBar.backButton.setOnClickListener(FlashClickListener(this, 0))

        dialog = android.app.Dialog(L())

        // May be null; startReading and stopReading check for that before using it.
        sensorManager = L().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)


        // Get a fresh instance of Fotoapparat
        try {
            // The camera gets the application context, both views, and a configuration that
            // includes FrameAnalyzer(0, this), so frame handling can reach this fragment's state.
            camera = s4.c_2(
                g()!!.applicationContext,
                binding!!.cameraView,
                binding!!.focusView,
                g5.f_2(
                    3,
                    v4.b_2.b
                ),

                x4.a_2(
                    null,
                    g5.f_2(
                        2,
                        arrayOf(
                            g5.f_2(
                                3,
                                i5.e_2.d
                            ),
                            g5.f_2(
                                3,
                                i5.e_2.c
                            )
                            ,
                            g5.f_2(
                                3,
                                i5.e_2.b
                            )
                        )
                    ),
                    g5.f_2(
                        3,
                        100
                    ),
                    null,
                    FrameAnalyzer(0,this),
                    c2.h.V(),
                    g5.f_2(
                        2,
                        arrayOf(
                            g5.f_2(3, i5.a_2.c),
                            g5.f_2(3, i5.a_2.b),
                            g5.f_2(3, i5.a_2.d),
                            g5.f_2(3, i5.a_2.e)
                        )
                    )

                    ,
                    null,

                    ConfigSelector(2),
                    ConfigSelector(3),
                    137
                    ),


                ConfigSelector(4)
            )
        }catch(e : Exception){
            // If construction throws, camera keeps its previous value, which is null on the first
            // run, and the error path runs instead of a rethrow.
            showCameraError()
        }


        // Flash icon starts in the off state
        binding!!.flashButton.setImageResource(R.drawable.ic_flash_off)
        // The ?. skips this when no camera has ever been built.
        this.camera?.d(x4.c_2.i(x4.c_2(null,null),ConfigSelector(5),null,1022)
        )

        binding!!.flashButton.setOnClickListener(FlashClickListener(this, 1))
        val barcodeOptions = o1_2()
        barcodeOptions.f = 0
        o2_2(g(), barcodeOptions)
        listOldXmlField = arrayListOf()
        // Each G call creates and starts a new timer; startReading later cancels and restarts it.
        timer = WarningTimer(0,this)
        timer?.start()

    }


    fun showCameraError(){
        // Returns without effect unless p() is true.
        if(!p()){return}
        // runOnUiThread runs the error runnable at once when already on the main thread, and posts
        // it otherwise, so callers on other threads may use this.
        K().runOnUiThread(
            CameraErrorRunnable(
            6,
            this
        )
        )
    }


    /**
     * Halts the camera and timer, then shows simple_popup in the shared dialog with a fixed
     * heading, an optional subtitle and a body; dialog must already exist from G.
     */
    fun showPopup(title: String, subtitle: String, reload: Boolean) {

        try {
            // Wrapped so that a null camera or a throwing c() does not stop the popup from
            // showing.
            camera!!.c()
        }catch (e : Exception){

        }
        timer?.cancel()
        isCameraActive = false
        // setContentView inflates simple_popup again on every call, so the subtitle visibility set
        // below does not carry over to the next popup.
        dialog.setContentView(R.layout.simple_popup)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()


        val closePopupBtn = dialog.findViewById(R.id.closeHelpPopup) as Button
        val particularTitle = dialog.findViewById(R.id.dialogTitle) as TextView
        val particularSubtitle = dialog.findViewById(R.id.dialog_subtitle) as TextView
        val particularBody = dialog.findViewById(R.id.dialog_body) as TextView

        particularTitle.text = "Leitura UniQode"
        // With an empty title, the subtitle view keeps whatever visibility the layout gives it.
        if(title.isNotEmpty()){
            particularSubtitle.visibility = View.VISIBLE
            particularSubtitle.text = title
        }
        particularBody.text = subtitle
        closePopupBtn.text = "OK"
        // reload is handed to RetryClickListener along with this fragment.
        closePopupBtn.setOnClickListener(
            RetryClickListener(this, reload,0)
        )
    }


    /**
     * Registers the light listener, calls camera.b and, only if that succeeds, restarts the timer
     * and marks the camera active.
     */
    fun startReading() {
        if (  sensorManager != null) {
            sensorManager?.registerListener(this, sensorManager!!.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL)
        }
        try {
            // On failure, the error is shown and the method returns before the timer restarts,
            // leaving isCameraActive unchanged.
            camera?.b()
        }catch (e : Exception){
            showCameraError()
            return
        }
        // The timer started in G is cancelled first, so only one tick chain runs.
        timer?.cancel()
        timer?.start()
        isCameraActive = true
    }

    fun stopReading() {
        // Guard needed because stopReading can be reached through B, F or z before G has created
        // the dialog.
        if(::dialog.isInitialized){
            dialog.dismiss()
        }
        if ( sensorManager != null) {
            sensorManager?.unregisterListener(this)
        }
        timer?.cancel()
        isCameraActive = false
        try {
            // The empty catch absorbs both a null camera and a throwing c(), so teardown never
            // throws from here.
            camera!!.c()
        }catch (e : Exception){

        }
    }



    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Only light events update currentLux, and values[0] holds the single illuminance reading.
        if(event!!.sensor.type == Sensor.TYPE_LIGHT){

            currentLux = event.values[0]
            Log.e("LightMeter", "currentLux = $currentLux")


        }
    }



    override fun C() {
        super.C()
        // adapter and listOldXmlField are lateinit, so w and G must both have run before this.
        adapter.start()
        listOldXmlField.clear()
        val context = g()
        if (context != null) {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startReading()
                    // Zoom is applied only in the granted branch, after startReading.
                    camera?.a(zoomStep)
                } else {
                    // In this branch neither startReading nor the zoom call runs here.
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }

    }

    override fun B() {
        super.B()
        // Same body as F: clears isReading, then tears down through stopReading.
        isReading = false
        stopReading()
    }

    override fun F() {
        super.F()
        isReading = false
        stopReading()
    }
    override fun x() {
        super.x()

        // No view stays referenced after this; any later binding!! would throw.
        binding = null
    }

    override fun z() {
        super.z()
        // Tears down like B and F, but leaves isReading as it is.
        stopReading()
    }

}
