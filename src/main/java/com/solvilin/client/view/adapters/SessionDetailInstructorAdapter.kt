/*
 * Lists the instructors of a session, each as a shortened name plus either a loaded photo or a
 * coloured circle with initials. bind turns the free-text instructorName into a display form and
 * picks the picture branch from the profile URL. getSortName builds the initials from the same
 * parsed name parts, so the title and the initials always agree.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.databinding.SessionDetailsInstructorRowBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList
import java.util.Locale

class SessionDetailInstructorAdapter(
    private val mContext: Activity,
    private var instructorsList: ArrayList<InstructorInfo>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "sessionDetailsInstructorsAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChildViewHolder(
            SessionDetailsInstructorRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }


    override fun getItemCount(): Int {
        return instructorsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = instructorsList[position]
        (holder as ChildViewHolder).bind(listItem)
    }

    // Initials built from the first letters of the first and last name, either of which may be empty
    private fun getSortName(instFirstname: String, instLastname: String): String {
        val instFirstNameX = instFirstname.take(1).uppercase(Locale.ROOT)
        val instLastNameLast = instLastname.take(1).uppercase(Locale.ROOT)
        return instFirstNameX + instLastNameLast
    }

    inner class ChildViewHolder(private val instructorRowBinding: SessionDetailsInstructorRowBinding) :
        RecyclerView.ViewHolder(instructorRowBinding.root) {
        fun bind(itemName: InstructorInfo) {
            var instructorName = ""
            var instructorFirstName = ""
            var instructorLastName = ""
            var fullName = itemName.instructorName.trim()
            // A blank name leaves instructorName empty, so the title is cleared and, on the
            // placeholder branch, the initials are empty too.
            if (fullName.isNotEmpty()) {
                // The trimmed name is split on single spaces, so runs of spaces leave empty
                // tokens; if the second token is empty the third is used as the last name. E.g.
                // "Ann  Lee" splits to ["Ann","","Lee"] and gives the last name "Lee". Any further
                // tokens are ignored.
                val fullNameSplit = fullName.split(" ")
                if (fullNameSplit.size == 1) {
                    instructorFirstName = fullNameSplit[0]
                } else if (fullNameSplit.size > 1) {
                    instructorFirstName = fullNameSplit[0]
                    instructorLastName =
                        if (fullNameSplit[1].isNotEmpty()) fullNameSplit[1] else fullNameSplit[2]
                }

                instructorName = instructorFirstName
                // First names over six characters are cut to six plus a dot, and the last name
                // shows only its upper-cased initial: "Alexandra Smith" becomes "Alexan. S." and
                // "Ann Lee" becomes "Ann L.".
                if (instructorFirstName.length > 6) {
                    instructorFirstName = instructorFirstName.substring(0, 6) + "."
                    instructorName = instructorFirstName
                }

                if (instructorLastName.isNotEmpty()) {
                    var instSubName = instructorLastName.first().toString()
                    instSubName = instSubName.uppercase(Locale.ROOT)
                    instructorName = "$instructorFirstName $instSubName."

                }

            }


            instructorRowBinding.instructorTitle.text = instructorName


            // A profile path that contains the placeholder image path means there is no photo, so
            // the circle with initials is shown instead.
            if (itemName.instructorProfile.contains("/image/no_image.jpg")) {
                instructorRowBinding.circleLayout.visibility = View.VISIBLE
                instructorRowBinding.circleLayout.setCircleContainedDrawable(mContext.getColorCompat(R.color.sessionInstructorGroo))
                instructorRowBinding.instructorImage.visibility = View.GONE
                // This passes the possibly truncated first name, but its first letter is
                // unchanged, so "Alexandra Smith" still gives "AS".
                val sortName = getSortName(instructorFirstName, instructorLastName)

                instructorRowBinding.instructorShortName.text = sortName

            } else {
                // INVISIBLE rather than GONE keeps the circle's space in the row. Both views have
                // their visibility set in each branch because holders are recycled.
                instructorRowBinding.circleLayout.visibility = View.INVISIBLE
                instructorRowBinding.instructorImage.visibility = View.VISIBLE
                // Glide shows the no_img drawable until the photo loads, and the load is tied to
                // the activity's lifecycle.
                Glide.with(mContext).load(itemName.instructorProfile)
                    .placeholder(R.drawable.no_img).into(instructorRowBinding.instructorImage)

            }


            instructorRowBinding.instructorRow.setOnSingleClickListener {
            }
        }

    }
}
