package app.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import g.i_2
import g.o_2

import incm.com.leitor.dua.R

import java.util.ArrayList

import l4.TutorialItem

import o1.a_2

import pl.droidsonroids.gif.GifImageView

class TutorialPagerAdapter(context: i_2, private val tutorials: ArrayList<TutorialItem>) : a_2() {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun c(): Int {
        return tutorials.size
    }

    override fun f(view: View, `object`: Any): Boolean {
        // Each page is keyed by its own view, as returned below, so a view matches only the object
        // it was returned as.
        return view == `object`
    }

    override fun e(pager: ViewPager, position: Int): Any {
        // Not attached on inflate because the page is added to the pager explicitly a few lines
        // below.
        val view: View = inflater.inflate(R.layout.tutorial_item, pager, false)
        o_2.l()

        // Initiate Views
        val tutorialText: TextView = view.findViewById<View>(R.id.tutorialText) as TextView
        val tutorialGif: GifImageView = view.findViewById<View>(R.id.tutorialGif) as GifImageView

        // Set data and image
        tutorialText.text = tutorials[position].text
        // Drawables are created once per item, so revisiting a position reuses the same
        // GifDrawable instance.
        tutorialGif.setImageDrawable(tutorials[position].gif)

        // Add views to ViewPager
        pager.addView(view)

        // Return View
        return view
    }

    override fun a(container: ViewPager, `object`: Any) {
    }

}
