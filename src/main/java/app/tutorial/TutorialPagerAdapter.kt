/*
 * Supplies the pages of a ViewPager from a list of TutorialItems, with one page per item. Each
 * page is inflated from tutorial_item and filled with the item's text and GIF. The page is then
 * added to the pager and returned as its own key.
 */
package app.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import androidx.viewpager.widget.PagerAdapter
import androidx.appcompat.app.AppCompatDelegate

import incm.com.leitor.dua.R

import java.util.ArrayList

import android.view.ViewGroup

import pl.droidsonroids.gif.GifImageView

class TutorialPagerAdapter(context: Context, private val tutorials: ArrayList<TutorialItem>) : PagerAdapter() {

    /**
     * The inflater is fetched once from the given context and reused for every page.
     */
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return tutorials.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so an equality check matches a
        // view to its key.
        return view == `object`
    }

    override fun instantiateItem(pager: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added explicitly with addView below.
        val view: View = inflater.inflate(R.layout.tutorial_item, pager, false)
        // Sets the app-wide default night mode on every page creation.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Initiate Views
        val tutorialText: TextView = view.findViewById<View>(R.id.tutorialText) as TextView
        val tutorialGif: GifImageView = view.findViewById<View>(R.id.tutorialGif) as GifImageView

        // Set data and image
        tutorialText.text = tutorials[position].text
        tutorialGif.setImageDrawable(tutorials[position].gif)

        // Add views to ViewPager
        pager.addView(view)

        // Return View
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

}
