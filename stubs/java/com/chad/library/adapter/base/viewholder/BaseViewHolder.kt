/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served): a row's holder that finds and sets its views by id.
 */
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Unlike the library, this looks the view up on every call, with no cache and no missing-id
     * check.
     */
    fun <T : View> getView(id: Int): T = itemView.findViewById(id)

    fun setText(id: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(id).text = value
        return this
    }

    fun setTextColor(id: Int, color: Int): BaseViewHolder {
        getView<TextView>(id).setTextColor(color)
        return this
    }

    fun setBackgroundResource(id: Int, resId: Int): BaseViewHolder {
        getView<View>(id).setBackgroundResource(resId)
        return this
    }

    fun setGone(id: Int, gone: Boolean): BaseViewHolder {
        getView<View>(id).visibility = if (gone) View.GONE else View.VISIBLE
        return this
    }
}
