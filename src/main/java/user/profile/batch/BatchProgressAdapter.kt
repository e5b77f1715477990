/*
 * Shows batch progress entries in a RecyclerView, each row with a label and, if the adapter is
 * selectable, a checkbox. The adapter keeps its own list and hands its current callback to each
 * row at bind time, so set the callback before rows bind.
 */
package user.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.brown.joade.R
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel

class BatchProgressAdapter(val isSelectable: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    private var callback: Callback? = null


    val items: ArrayList<BatchProgressModel> = ArrayList(0)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies into the held list instead of keeping the caller's list, so later edits to the
     * argument don't show until called again; an empty list clears all rows.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val inflatedView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_user_profile_batch_item, parent, false
        )
        return BatchProgressViewHolder(inflatedView, isSelectable)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onActionClicked(position: Int, label: String, type: Int, info: String?)
        fun onSelectionChanged(isSelected: Boolean, id: String)
    }
}

class BatchProgressViewHolder(view: View, isSelectable: Boolean) : RecyclerView.ViewHolder(view) {
    private val checkBox = view.findViewById<CheckBox>(R.id.checkBox)!!.apply {
        visibility = if (isSelectable) View.VISIBLE else View.GONE
    }
    private val label = view.findViewById<TextView>(R.id.label)!!

    fun bind(item: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        label.text = item.label
        // bindingAdapterPosition is read at click time, so it follows moves since binding, but it
        // can be -1 (NO_POSITION) while a row is being removed.
        label.setOnClickListener { callback?.onActionClicked(bindingAdapterPosition, item.label, item.type, item.info) }
        checkBox.isChecked = item.isSelected
        checkBox.setOnClickListener {
            // The checkbox has already toggled before this listener runs, so its new state is
            // stored in the model and survives rebinding on scroll.
            item.isSelected = checkBox.isChecked
            callback?.onSelectionChanged(item.isSelected, item.id)
        }
    }
}
