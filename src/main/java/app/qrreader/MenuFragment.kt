/*
 * Builds a menu screen that wires its three buttons to MainNavClickListener with kinds 0, 1 and 2
 * and gives their labels a bold second word. On the first run it also opens a tutorial dialog and
 * records that in shared preferences, so later runs skip it. The dialog pages four GIF-and-text
 * items through a ViewPager with a dots indicator. The view binding is created in w and cleared in
 * x, so binding may only be read between those two calls.
 */
package app.qrreader

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.viewpager.widget.ViewPager

import app.tutorial.TutorialPagerAdapter

import databinding.MenuFragmentBinding

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

import androidx.appcompat.app.AppCompatDelegate

import incm.com.leitor.dua.R

import app.tutorial.TutorialItem

import pl.droidsonroids.gif.GifDrawable

import y0.s_2

class MenuFragment : s_2() {
    private var _binding: MenuFragmentBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Assigned in G; reading it before G has run throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: SharedPreferences
    override fun G(view: View) {
        // This sets the default night mode for the whole app, not only this screen, and it runs
        // each time G runs.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding.readPaperButton.setOnClickListener(MainNavClickListener(this, 0))
        binding.readCardButton.setOnClickListener(MainNavClickListener(this, 1))
        binding.tutorialBtn.setOnClickListener(MainNavClickListener(this, 2))

        val context = g()
        // If g() yields null, the safe call gives null and !! throws NullPointerException.
        sharedPref = context?.getSharedPreferences(
            "shared_prefs", Context.MODE_PRIVATE)!!
        // A missing key reads as true, so a fresh install shows the popup before the flag is
        // written as false. commit writes synchronously, unlike apply.
        if(sharedPref.getBoolean("isFirstOpen",true)){
            showTutorialPopup()
            with(sharedPref.edit()) {
                putBoolean("isFirstOpen",false)
                commit()
            }
        }
        // fromHtml turns the b tag into a bold span, so only the second word is bold.
        binding.readCardButton.text = Html.fromHtml("Ler <b>Cartão</b>")
        binding.readPaperButton.text = Html.fromHtml("Ler <b>Papel</b>")
    }

    /** The menu's third action (MainNavClickListener kind 2): the tutorial popup. */
    fun onExtraOptionClick() = showTutorialPopup()

    /**
     * Called from G on first open and from onExtraOptionClick; each call builds a new Dialog.
     */
    private fun showTutorialPopup() {
        val context = L()
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.tutorial_popup)
        // A transparent window background replaces the dialog's default one, so only the layout's
        // own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Each GifDrawable is decoded from its resource every time the popup opens.
        val tutorialItems = arrayListOf(
            TutorialItem(
                "O DUA mudou de formato." +
                        "O novo Cartão DUA contém no verso um código UniQode® no formato de um telemóvel," +
                        "que pode ser lido pela DUApp.",
                GifDrawable(l(), R.drawable.gif1)
            ),
            TutorialItem(
                "O DUA em suporte papel continua válido." +
                        "No verso contém um QR Code que também pode ser lido pela DUApp.",
                GifDrawable(l(), R.drawable.tutorial_1_triptico)
            ),
            TutorialItem(
                "Para ler o UniQode® ou o QR Code, aponte a câmara para o código. " +
                        "Evite brilhos, sombras e reflexos." +
                        "Se estiver num local pouco iluminado, active o flash no leitor.",
                GifDrawable(l(), R.drawable.tutorial_3_flash)
            ),
            TutorialItem(
                "A DUApp irá ler o UniQode® ou o QR Code e exibir as informações do " +
                        "documento com as respetivas legendas e organizadas tematicamente.",
                GifDrawable(l(), R.drawable.gif3)
            )
        )

        // A missing id or a view of another type makes this cast throw.
        val viewPager = dialog.findViewById<View>(R.id.viewPagerMain) as ViewPager
        val dotsIndicator = dialog.findViewById<View>(R.id.dotsIndicator) as SpringDotsIndicator
        // The adapter is set before setViewPager, because the indicator reads its page count from
        // the pager's adapter.
        viewPager.adapter = TutorialPagerAdapter(K(), tutorialItems)
        dotsIndicator.setViewPager(viewPager)
        val closeButton = dialog.findViewById<View>(R.id.closeHelpPopup) as Button
        closeButton.text = "Sair"
        closeButton.setOnClickListener{dialog.dismiss()}
    }
    /**
     * attachToRoot is false because the returned root is handed back to the caller rather than
     * added to container here.
     */
    override fun w(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflate the layout for this fragment using the View Binding object's inflate function.
        _binding = MenuFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun x() {
        super.x()
        // Null out when destroying the view.
        _binding = null
    }
}
