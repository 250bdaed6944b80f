/*
 * Lists the type-4 items that the hosting ShowActivity returns, in the header's ListView. w
 * inflates the layout, checks that the header view exists and keeps a FragmentBinding; G then
 * fills an ItemAdapter; x clears the binding. G relies on the binding with !!, so it must run
 * between w and x. In expanded mode only items with a value appear, copied and with "\nX" removed
 * from their values.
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

class CharacteristicsFragment : s_2()
{

    /**
     * Set in w and cleared in x; null outside that span.
     */
    var binding: FragmentBinding? = null

    override fun w(inflater: LayoutInflater, container: ViewGroup?): View
    {
        val view = inflater.inflate(R.layout.fragment_caratteristicas, container, false)
        // The root is cast before the header check, so a non-FrameLayout root fails with
        // ClassCastException even when the header exists.
        val root = view as FrameLayout
        // The layout must contain the header view.
        val headerView = l5.a_2.s(view, R.id.header)
        // A null lookup ends inflation with a NullPointerException that names the missing header
        // resource.
        if (headerView == null)
        {
            val resourceName = view.resources.getResourceName(R.id.header)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val headerBinding = HeaderBinding.bind(headerView)
        this.binding = FragmentBinding(root, headerBinding)
        return root
    }

    override fun G(view: View)
    {

        // g() must return a ShowActivity here, or the cast throws ClassCastException.
        val applicationContext: Context  = ((g() as ShowActivity).applicationContext)

        // Create an empty list of Items.
        val items: MutableList<ContentItem> = ArrayList()

        // Create the adapter for the list.
        val adapter = ItemAdapter(applicationContext, items)

        // Attach the adapter to the ListView.
        (binding!!.header.listView as ListView).adapter = adapter

        val activity: ShowActivity = g() as ShowActivity
        // Stays empty for the expanded branch to fill with copies; the collapsed branch swaps in a
        // new list.
        var items_list: MutableList<ContentItem> = mutableListOf()

        // Collapsed shows all type-4 items as the activity's own objects with unchanged values;
        // expanded shows only those with hasValue true.
        if (!activity.expanded)
        {
            items_list = activity.getListView().filter {
                it.type == 4
            }.toMutableList()

        }
        else
        {
            val selected_items = activity.getListView().filter {
                it.type == 4
            }.filter {
                it.hasValue
            }.toMutableList()

            // Copy the selected items, then strip "\nX" from the copies' values.
            selected_items.forEach {
                // Fresh objects keep the replace below from changing the items the activity holds.
                val cpy = ContentItem(it.code, it.description, it.type, it.xmlName)
                cpy.position = it.position
                cpy.value = it.value
                cpy.visible = it.visible
                cpy.hasValue = it.hasValue
                items_list.add(cpy)
            }

            items_list.forEach {
                // Each occurrence is dropped, e.g. "A\nXB" becomes "AB"; other values stay the
                // same.
                it.value = it.value.replace("\nX", "")
            }

        }

        // Zero or one item needs no ordering, so the sort only runs for two or more.
        if (items_list.size > 1)
            items_list.sortWith(ContentComparator(3))

        // The blank type-4 rows go in after the sort so they stay at both ends; 2 items become 4
        // rows, and an empty result still gives 2 blank rows.
        items_list.add(0, ContentItem("", "", 4, ""))
        items_list.add(items_list.size, ContentItem("", "", 4, ""))

        // Attach the things to the adapter.
        ((binding!!.header.listView as ListView).adapter as ItemAdapter).items = items_list
        ((binding!!.header.listView as ListView).adapter as ItemAdapter).notifyDataSetChanged()

    }

    // On view destroyed.
    override fun x()
    {
        I = true
        // After this, binding!! in G would throw NullPointerException.
        binding = null
    }

}
