/*
 * Backs a ListView with ContentItem rows from the items list, which callers can replace. getView
 * reuses a recycled row when one is given and keeps that row's three text views in its tag.
 */
package app.showpage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import incm.com.leitor.dua.R
import model.ContentItem

/** Rows of a document tab: each field's code, description and value. */
class ItemAdapter(private val context: Context, var items: MutableList<ContentItem>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): ContentItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        // The lookups run only the first time a row is built, and their results are stored in its
        // tag. Later binds of the same row read them back.
        val views = row.tag as? PageViews ?: PageViews().also {
            it.titleView = row.findViewById(R.id.itemCode)
            it.subtitleView = row.findViewById(R.id.itemDescription)
            it.pageView = row.findViewById(R.id.itemValue)
            row.tag = it
        }
        val item = items[position]
        views.titleView.text = item.code
        views.subtitleView.text = item.description
        views.pageView.text = item.value
        return row
    }
}
