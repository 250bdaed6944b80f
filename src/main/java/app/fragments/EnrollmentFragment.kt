/*
 * Lists the type-1 items that the hosting ShowActivity returns, in the header's ListView. w
 * inflates the layout, requires the header view and stores a FragmentBinding; G builds and fills
 * an ItemAdapter; x clears the binding, so G must run between the two. Unlike the other list
 * screens here, the expanded mode only filters by hasValue and neither copies items nor edits
 * their values.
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

class EnrollmentFragment : s_2()
{

    /**
     * Assigned in w and set back to null in x.
     */
    var binding: FragmentBinding? = null

    override fun w(inflater: LayoutInflater, container: ViewGroup?): View
    {
        val view = inflater.inflate(R.layout.fragment_matricula, container, false)
        // The layout must contain the header view.
        val headerView = l5.a_2.s(view, R.id.header)
        // If the lookup returns null, a NullPointerException naming the header resource stops
        // inflation.
        if (headerView == null)
        {
            val resourceName = view.resources.getResourceName(R.id.header)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val headerBinding = HeaderBinding.bind(headerView)
        // The root view must be a FrameLayout, or this throws ClassCastException.
        val root = view as FrameLayout
        this.binding = FragmentBinding(root, headerBinding)
        return root
    }

    override fun G(view: View)
    {

        // The cast throws ClassCastException unless g() returns a ShowActivity.
        val applicationContext: Context  = ((g() as ShowActivity).applicationContext)

        // Create an empty list of Items.
        val items: MutableList<ContentItem> = ArrayList()

        // Create the adapter for the list.
        val adapter = ItemAdapter(applicationContext, items)

        // Attach the adapter to the ListView.
        (binding!!.header.listView as ListView).adapter = adapter

        val activity = (g() as ShowActivity)
        // No initial value is needed, since both branches assign a new list.
        var items_list: MutableList<ContentItem>

        // Both branches keep the activity's own ContentItem objects, so their values are shown
        // unchanged; expanded drops those with hasValue false.
        if (!activity.expanded)
        {
            items_list = activity.getListView().filter {
                it.type == 1
            }.toMutableList()

        }
        else
        {
            items_list = activity.getListView().filter {
                it.type == 1
            }.filter {
                it.hasValue
            }.toMutableList()
        }

        // Sorting is skipped for 0 or 1 items, which are already in order.
        if (items_list.size > 1)
            items_list.sortWith(ContentComparator(5))

        // Blank rows are added after sorting so they sit at both ends: 4 items give 6 rows with
        // blanks at index 0 and 5, and an empty result still gives 2 rows.
        items_list.add(0, ContentItem("", "", 1, ""))
        items_list.add(items_list.size, ContentItem("", "", 1, ""))

        // Attach the things to the adapter.
        ((binding!!.header.listView as ListView).adapter as ItemAdapter).items = items_list
        ((binding!!.header.listView as ListView).adapter as ItemAdapter).notifyDataSetChanged()

    }

    // On view destroyed.
    override fun x()
    {
        I = true
        // Any later G call would throw on binding!!.
        binding = null
    }
}
