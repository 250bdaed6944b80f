/*
 * Runs a camera screen that scans QR codes and turns the fields found into one delimited string. w
 * inflates the layout and fills _binding, G then builds the header, dialog, light sensor, camera
 * (with a FrameAnalyzer for preview frames), detector and WarningTimer, and C resets the per-scan
 * state before starting or requesting camera access. startScanning and stopScanning share the
 * scanning flag, the timer and the light-sensor registration with the lifecycle hooks and
 * showPopup. Callers fill xmlFieldMap and then call buildCode, which reads it into listOldXmlField
 * and appends to resultText. C needs w and G to have run first, since adapter and listOldXmlField
 * are lateinit.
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

import com.google.android.gms.internal.vision.o1_2
import com.google.android.gms.internal.vision.o2_2
import com.velveren.leitordua.EntryPoint.Main.MainActivity
import com.velveren.uniqode.library.duapp.Adapter

import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

import callback.ResultHolder
import databinding.MainBinding
import databinding.FragHeaderBinding
import incm.com.leitor.dua.R
import y0.s_2

import androidx.core.view.ViewCompat

class QrReaderFragment : s_2(), SensorEventListener {
    @JvmField
    var _binding: MainBinding? = null
    /**
     * Assigned in w from the host activity and started in C, so C throws
     * UninitializedPropertyAccessException if w has not run.
     */
    lateinit var adapter: Adapter // construido pela MainActivity

    @JvmField
    var camera: s4.c_2? = null
    @JvmField
    var flashEnabled : Boolean = false

    @JvmField
    var isActive = false

    @JvmField
    var codeBuilt = false

    @JvmField
    var detector : a4.d_2? = null

    /**
     * Created in G and cleared in C; buildCode appends to it and needs exactly 19 entries, so it
     * must be empty when buildCode starts.
     */
    lateinit var listOldXmlField: ArrayList<String>

    /**
     * Created in G; stopScanning checks isInitialized because it can run before G.
     */
    lateinit var dialog: Dialog
    var sensorManager: SensorManager? = null
    @JvmField
    var lux: Float = 0f
    @JvmField
    var timer: WarningTimer? = null

    @JvmField
    val zoomStep = 0.1f
    @JvmField
    val xmlFieldMap = LinkedHashMap<String, String>()

    /**
     * The result is handled by ScanCallbacks; C launches it only when CAMERA permission is not yet
     * granted.
     */
    val permissionLauncher = J(ActivityResultContracts.RequestPermission(), ScanCallbacks(this))

    @JvmField
    val scanResult = ResultHolder()

    @JvmField
    var scanning = true
    /**
     * buildCode only appends to this string, so C resets it to avoid gluing a new result onto an
     * old one.
     */
    var resultText : String = ""

    /**
     * Marks the fragment inactive and releases the dialog, sensor listener, timer and camera
     * through stopScanning.
     */
    override fun B() {
        super.B()
        isActive = false
        stopScanning()
    }

    /**
     * Resets the scan state before any permission check, so the reset happens even when the
     * context is null and nothing is started.
     */
    override fun C() {
        super.C()
        adapter.start()

        // Re-initializes ALL possible scanned values list

        resultText = ""
        // Without this, a second buildCode would find 38 entries and throw.
        listOldXmlField.clear()

        scanning = true

        val permission: String = Manifest.permission.CAMERA

        // With no context neither scanning nor the permission request starts.
        val context = g()?.applicationContext
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED){
                startScanning()
                camera?.a(
                    zoomStep
                ) // Sets zoom to the default zoom level
            } else permissionLauncher.launch(permission)
        }

    }

    /**
     * Does the same teardown as B.
     */
    override fun F() {
        super.F()
        isActive = false
        stopScanning()

    }

    /**
     * Uses binding, so it must run after w has set _binding.
     */
    override fun G(view: View) {
        // The hosting activity must be a MainActivity
        g() as MainActivity

        (binding.topBar.title as TextView).text = m(R.string.title_show)

        // ScanCallbacks receives the window insets applied to the top bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar.root as ConstraintLayout, ScanCallbacks(this))

        (binding.topBar.backButton as ImageView).setOnClickListener(
            TorchClickListener(this,1)
        )

        // Initiates a dialog window
        dialog = Dialog(L())

        // LUX sensor
        sensorManager = L().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)

        // Setup Camera
        try {
            // Any exception while building the camera goes to showCameraError and leaves camera
            // null.
            camera = s4.c_2(
                K().applicationContext,
                binding.cameraView, // Passes the camera view defined in the fragment
                binding.focusView, // Passes the focus view
                g5.f_2(3, v4.b_2.b),
                // Sets the listeners/configurations
                x4.a_2(
                    focusMode = g5.f_2(2, arrayOf<Function1<*, *>>(
                        g5.f_2(3, i5.e_2.d),
                        g5.f_2(3, i5.e_2.c),
                        g5.f_2(3, i5.e_2.b)
                    )),
                    jpegQuality = g5.f_2(3, 100),
                    frameProcessor = FrameAnalyzer(2, this),
                    previewFpsRange = c2.h.V(),
                    antiBandingMode = g5.f_2(2, arrayOf<Function1<*, *>>(
                        g5.f_2(3, i5.a_2.c),
                        g5.f_2(3, i5.a_2.b),
                        g5.f_2(3, i5.a_2.d),
                        g5.f_2(3, i5.a_2.e)
                    )),
                    pictureResolution = ConfigSelector(8),
                    previewResolution = ConfigSelector(9)
                ),
                ConfigSelector(10)
            )
        } catch (e: Exception) {
            showCameraError()
        }


        // Sets the image for the flash
        binding.flashButton.setImageResource(R.drawable.ic_flash_off)

        // Updates the camera configuration
        camera?.d(x4.c_2.i(x4.c_2(null, null), ConfigSelector(11), null, 1022))

        // This uses the same listener class as the back button, and only the second argument
        // differs.
        binding.flashButton.setOnClickListener(
            TorchClickListener(this,0)
        )

        val options = o1_2()
        options.f = 0
        // The local name shadows the property, so the assignment below needs this.detector.
        val detector = o2_2(g(), options)

        this.detector = a4.d_2(27, detector)

        // Initiates the list of scanned field values
        listOldXmlField = ArrayList()

        timer = WarningTimer(1,this)
        timer?.start()
    }

    companion object{
        /**
         * Each getValue throws NoSuchElementException for a missing key, so a map without any of
         * the 19 keys never reaches the size check.
         */
        @JvmStatic
        fun buildCode(innerInstance : QrReaderFragment) : String{
            //Grava cada campo identificado nas posições certas. Qualquer erro lança uma exceção.

            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("A"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("C21"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("C22"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("C23"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("C31"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("C32"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("C33"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("D1"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("D2"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("E"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("F1"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("J"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("J1"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("J2"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("J3"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("Num"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("P1"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("P3"))
            innerInstance.listOldXmlField.add(innerInstance.xmlFieldMap.getValue("R"))

            // This check passes only if listOldXmlField was empty on entry, and otherwise the bare
            // Exception below is thrown.
            if(innerInstance.listOldXmlField.size==19){

                var count : Int = 0

                // Adds the header, this is, the field A and its <#> separator

                innerInstance.resultText += "A<#>"

                // Has 19 ascending positions, one per collected value, so count walks
                // listOldXmlField in order. For example, i=0 writes the "A" value, i=9 writes
                // "C21" and i=10 writes "C22".
                val specialIndexes = arrayListOf(0, 9, 10, 13, 17, 18, 21, 44, 45, 49, 50, 56, 57, 58, 59, 64, 67, 69, 72)

                // Adds the values to each field. If its empty, adds the separator

                for (i in 0 until 88){
                    //Se o indice atual estiver entre os índices especiais então grava o conteudo da var listOldXmlField
                    // avança pra o proximo campo e grava o separador ao final
                    if (specialIndexes.contains(i)) {
                        // At i=9, count is 1, so the "C21" value is written before its separator.
                        innerInstance.resultText += "" + innerInstance.listOldXmlField[count]
                        innerInstance.resultText += "Þ"
                        count++
                    } else {
                        // Positions that are not special become empty fields; if every value were
                        // empty, the result would be "A<#>" followed by 88 Þ characters.
                        innerInstance.resultText += "Þ"
                    }
                }


                // resultText keeps this string after it is returned, until C resets it.
                innerInstance.codeBuilt = true
                return innerInstance.resultText

            }else{
                throw( Exception())
            }
        }

    }

    /**
     * Does nothing when p() returns false, and otherwise posts CameraErrorRunnable to K()'s UI
     * thread.
     */
    fun showCameraError() {
        if (!p()) return

        K().runOnUiThread(CameraErrorRunnable(7, this))
    }

    /**
     * Pauses scanning before showing the dialog, ignoring any exception from the camera call, so
     * the timer is cancelled even if that call fails.
     */
    fun showPopup(dialogTitle : String, dialogBody : String, goBack : Boolean){
        try{
            camera?.c() // Closes the camera
        }catch (e: Exception){

        }

        timer?.cancel()

        scanning = false

        dialog.setContentView(R.layout.simple_popup)

        // This makes the background transparent
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        //Shows the popup window
        dialog.show()
        // setContentView inflates the layout again on each call, so these views are new each time
        // and carry no text from an earlier popup.
        val cancel : Button = dialog.findViewById<View>(
            R.id.closeHelpPopup
        ) as Button

        val title : TextView = dialog.findViewById<View>(
            R.id.dialogTitle
        ) as TextView

        val subtitle : TextView = dialog.findViewById<View>(
            R.id.dialog_subtitle
        ) as TextView

        val body : TextView = dialog.findViewById<View>(
            R.id.dialog_body
        ) as TextView



        title.text = "Leitura QR Code"

        // When dialogTitle is empty, the subtitle keeps the visibility set in the layout.
        if(dialogTitle.isNotEmpty()){
            subtitle.visibility = View.VISIBLE
            subtitle.text = dialogTitle
        }

        body.text = dialogBody

        cancel.text = "OK"

        // The goBack flag passes straight to RetryClickListener.
        cancel.setOnClickListener (
            RetryClickListener(this,goBack,1)
        )

    }

    /**
     * If the camera call throws, it returns after registering the sensor listener but before
     * restarting the timer or setting scanning, and the listener stays registered until
     * stopScanning.
     */
    fun startScanning(){
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT),
            SensorManager.SENSOR_DELAY_NORMAL)

        try {
            camera?.b()

        }catch (e: Exception){
            showCameraError()
            return
        }

        // The timer started in G is cancelled first, so only one tick chain runs.
        timer?.cancel()
        timer?.start()
        scanning = true
    }

    /**
     * Safe to call repeatedly, since each step either checks state or swallows the camera
     * exception.
     */
    fun stopScanning(){
        if(this::dialog.isInitialized){
            dialog.dismiss()
        }

        sensorManager?.unregisterListener(this)
        timer?.cancel()
        scanning =  false
        try{
            camera?.c() // Closes the camera
        }catch (e: Exception){

        }
    }


    /**
     * Required by SensorEventListener and left empty on purpose.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * A null event throws here because of the !! assertion; each light reading replaces lux and is
     * logged at error level.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event!!.sensor.type == Sensor.TYPE_LIGHT) {
            lux = event.values[0]
            Log.e("LightMeter", "currentLux = $lux")
        }
    }

    /**
     * Each required child is looked up in turn, and id tracks the current one, so the exception
     * names the first missing view; for example, a missing focusView leaves id at R.id.focusView.
     */
    override fun w(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        adapter = ( g() as MainActivity ).adapter
        isActive = false
        scanResult.callback = ScanCallbacks(this)
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_leitor_qr, container, false)

        // Binds the required child views; a missing one is reported by its ID
        var id = R.id.camera_view_qr
        val cameraViewQr = l5.a_2.s(view, R.id.camera_view_qr) as CameraView?
        if (cameraViewQr != null) {
            id = R.id.flashImg_qr
            val flashImgQr = l5.a_2.s(view, R.id.flashImg_qr) as ImageView?
            if (flashImgQr != null) {
                id = R.id.focusView
                val focusView = l5.a_2.s(view, R.id.focusView) as FocusView?
                if (focusView != null) {
                    id = R.id.frag_header
                    val fragHeaderView = l5.a_2.s(view, R.id.frag_header)
                    if (fragHeaderView != null) {
                        val fragHeader = FragHeaderBinding.bind(fragHeaderView)
                        id = R.id.imageView6
                        // imageView6 and textView6 are only checked for presence and are not kept
                        // in the binding.
                        if ((l5.a_2.s(view, R.id.imageView6) as ImageView?) != null) {
                            val root = view as ConstraintLayout
                            id = R.id.textView6
                            if ((l5.a_2.s(view, R.id.textView6) as TextView?) != null) {
                                _binding = MainBinding(root, cameraViewQr, flashImgQr, focusView, fragHeader)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * After this, the binding getter throws until w runs again.
     */
    override fun x() {
        super.x()
        _binding = null
    }

    /**
     * Stops scanning here as well, in case B or F did not run first.
     */
    override fun z() {
        super.z()
        stopScanning()
    }

    /**
     * Throws NullPointerException before w or after x.
     */
    private val binding get() = _binding!!
}
