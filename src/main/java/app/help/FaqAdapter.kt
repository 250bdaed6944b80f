/*
 * Feeds a RecyclerView from a fixed list of FaqItem. onCreateViewHolder inflates faq_item and
 * keeps its two text views in Holder, and onBindViewHolder copies a row's question and answer into
 * them.
 */
package app.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import incm.com.leitor.dua.R

/** The help page's question lists: each row shows its question and its answer. */
class FaqAdapter(private val items: ArrayList<FaqItem>) : RecyclerView.Adapter<FaqAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.faqQuestion)
        val answer: TextView = view.findViewById(R.id.faqAnswer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.faq_item, parent, false))

    /**
     * Both texts are set on each bind, because a recycled holder still shows the row it last held.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.question.text = items[position].question
        holder.answer.text = items[position].answer
    }

    override fun getItemCount() = items.size
}
