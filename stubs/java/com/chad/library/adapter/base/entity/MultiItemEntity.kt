/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served): an item that says which layout shows it.
 */
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
