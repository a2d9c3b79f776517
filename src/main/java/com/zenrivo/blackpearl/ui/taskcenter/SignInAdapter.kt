/*
 * Shows one cell per label in the sign-in list and marks the first signedDays cells as signed. The
 * constructor sets the starting values. updateData later replaces both the count and the labels,
 * then redraws every cell.
 */
package com.zenrivo.blackpearl.ui.taskcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zenrivo.blackpearl.databinding.ItemSignInBinding
import com.lovenovel.read.R

/**
 * signedDays is compared against zero-based positions. A count larger than the list simply marks
 * every cell.
 */
class SignInAdapter(private var signedDays: Int, mSignInList: List<String>) :
    RecyclerView.Adapter<SignInAdapter.ViewHolder>() {
    private var signInList: List<String> = mSignInList;

    override fun onBindViewHolder(viewHolder: SignInAdapter.ViewHolder, position: Int) {
        if (signInList.isNotEmpty()) {
            // For example, with signedDays = 3, cells 0, 1 and 2 get the signed background and the
            // state image drawn on top. From cell 3 onward, both views are hidden.
            if (signedDays > position) {
                viewHolder.binding.signLayout.visibility = View.VISIBLE
                viewHolder.binding.signLayout.setBackgroundResource(R.drawable.bg_sign)
                viewHolder.binding.stateImage.visibility = View.VISIBLE
                viewHolder.binding.stateImage.bringToFront()
            } else {
                // Recycled holders keep the visibility from their last binding, so unsigned cells
                // must hide these views explicitly.
                viewHolder.binding.signLayout.visibility = View.GONE
                viewHolder.binding.stateImage.visibility = View.GONE
            }
            viewHolder.binding.dayText.text = signInList[position]
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SignInAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val itemSignInBinding: ItemSignInBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_sign_in, viewGroup, false
        )

        return ViewHolder(itemSignInBinding)
    }

    fun updateData(signedDays: Int, signInList: List<String>) {
        this.signedDays = signedDays
        this.signInList = signInList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The row count follows the label list alone. An empty list shows no cells, whatever
        // signedDays is.
        return signInList.size
    }

    class ViewHolder(val binding: ItemSignInBinding) : RecyclerView.ViewHolder(binding.root)

}
