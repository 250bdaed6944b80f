/*
 * Lists the type-2 items that the hosting ShowActivity returns, in the header's ListView. w
 * inflates the layout, checks for the header view and keeps a FragmentBinding; G then fills an
 * ItemAdapter; x drops the binding. G needs the binding through !!, so it works only after w and
 * before x. When the activity is expanded, only items with a value are shown, as copies with "\nX"
 * removed from their values.
 */
package app.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import com.velveren.leitordua.ShowPage.Main.ShowActivity
import model.ContentComparator
import databinding.FragmentBinding
import databinding.HeaderBinding
import incm.com.leitor.dua.R
import model.ContentItem
import app.showpage.ItemAdapter
import y0.s_2

class OwnerFragment : s_2()
{

    /**
     * Holds the bindings made in w; null before w and after x.
     */
    var binding: FragmentBinding? = null

    override fun w(inflater: LayoutInflater, container: ViewGroup?): View
    {
        val view = inflater.inflate(R.layout.fragment_titular, container, false)
        // The layout must contain the header view.
        val headerView = l5.a_2.s(view, R.id.header)
        // A null lookup aborts inflation with a NullPointerException that names the header
        // resource.
        if (headerView == null)
        {
            val resourceName = view.resources.getResourceName(R.id.header)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val headerBinding = HeaderBinding.bind(headerView)
        // The layout root must be a FrameLayout, or the cast throws ClassCastException.
        val root = view as FrameLayout
        this.binding = FragmentBinding(root, headerBinding)
        return root
    }

    override fun G(view: View)
    {

        // g() has to return a ShowActivity, or this cast throws ClassCastException.
        val applicationContext: Context  = ((g() as ShowActivity).applicationContext)

        // Create an empty list of Items.
        val items: MutableList<ContentItem> = ArrayList()

        // Create the adapter for the list.
        val adapter = ItemAdapter(applicationContext, items)

        // Attach the adapter to the ListView.
        (binding!!.header.listView as ListView).adapter = adapter

        val activity = (g() as ShowActivity)
        // Kept empty for the expanded branch to append copies; the collapsed branch replaces it.
        var items_list: MutableList<ContentItem> = mutableListOf()

        // Collapsed lists every type-2 item as the activity's own objects with their values
        // untouched; expanded lists only those with hasValue set.
        if (!activity.expanded)
        {
            items_list = activity.getListView().filter {
                it.type == 2
            }.toMutableList()

        }
        else
        {
            val selected_items = activity.getListView().filter {
                it.type == 2
            }.filter {
                it.hasValue
            }.toMutableList()

            // Copy the selected items, then strip "\nX" from the copies' values.
            selected_items.forEach {
                // Copies are made so the replace below leaves the activity's items unchanged.
                val cpy = ContentItem(it.code, it.description, it.type, it.xmlName)
                cpy.position = it.position
                cpy.value = it.value
                cpy.visible = it.visible
                cpy.hasValue = it.hasValue
                items_list.add(cpy)
            }

            items_list.forEach {
                // Every occurrence is removed, e.g. "X1\nX" becomes "X1"; values without it stay
                // the same.
                it.value = it.value.replace("\nX", "")
            }

        }

        // Sorting is skipped for 0 or 1 items.
        if (items_list.size > 1)
            items_list.sortWith(ContentComparator(6))

        // The blank rows are inserted after the sort so they stay first and last; 1 item gives 3
        // rows with the item at index 1, and no match gives 2 blank rows.
        items_list.add(0, ContentItem("", "", 2, ""))
        items_list.add(items_list.size, ContentItem("", "", 2, ""))

        // Attach the things to the adapter.
        ((binding!!.header.listView as ListView).adapter as ItemAdapter).items = items_list
        ((binding!!.header.listView as ListView).adapter as ItemAdapter).notifyDataSetChanged()

    }

    // On view destroyed.
    override fun x()
    {
        I = true
        // After this, G would throw NullPointerException at binding!!.
        binding = null
    }
}
