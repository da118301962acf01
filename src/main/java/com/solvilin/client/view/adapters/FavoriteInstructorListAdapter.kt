/*
 * Shows favourite instructors as rows, each with a star that reflects isFavourite, the name with
 * its first letter capitalised, and either a photo loaded with Glide or a coloured circle with a
 * short name when the profile value contains "no_image". onCreateViewHolder inflates a row
 * binding, and onBindViewHolder takes the entry at the given position and passes it to
 * ChildViewHolder.bind, which sets the views. The activity supplies drawables, colours and the
 * scope for Glide requests.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorListInfo
import com.solvilin.client.databinding.GrooFavoriteInstructorListRowBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.callbacks.FavoriteInstructorListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList
import java.util.Locale

/**
 * Glide.with(mContext) ties image loads to this activity's lifecycle, so requests stop when the
 * activity is destroyed.
 */
class FavoriteInstructorListAdapter(
    private val mContext: Activity,
    private var favoriteInstructorListener: FavoriteInstructorListener,
    private var favoriteInstructorList: ArrayList<InstructorListInfo>,
    private var favoriteInstructorActivity: ActivityResultLauncher<Intent>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = GrooFavoriteInstructorListRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return favoriteInstructorList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ChildViewHolder.
        val favoriteInstructor = favoriteInstructorList[position]
        (holder as ChildViewHolder).bind(favoriteInstructor)
    }

    inner class ChildViewHolder(private val favoriteInstructorBinding: GrooFavoriteInstructorListRowBinding) :
        RecyclerView.ViewHolder(favoriteInstructorBinding.root) {

        fun bind(
            itemName: InstructorListInfo
        ) {
            // The star is set on both branches, so a recycled row never keeps the previous
            // instructor's star.
            val isFavourite = itemName.isFavourite
            if (isFavourite) {
                /*Filled Star image*/
                favoriteInstructorBinding.favoriteStarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.fillstar
                    )
                )
            } else {
                /*Empty Star image*/
                favoriteInstructorBinding.favoriteStarImage.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_greyemptystar)
                )
            }

            // Locale.ROOT keeps capitalisation free of locale rules such as Turkish dotted i, so
            // "ab" becomes "Ab" on every device; an empty name is shown unchanged.
            favoriteInstructorBinding.favoriteInstructorName.text =
                if (itemName.instructorName.isNotEmpty()) {
                    itemName.instructorName.replaceFirstChar {
                        it.uppercase(Locale.ROOT)
                    }
                } else itemName.instructorName

            // When instructorProfile is empty, no image view or visibility is touched, so the row
            // keeps whatever the holder showed last.
            if (itemName.instructorProfile.isNotEmpty()) {
                // This is a substring test, so any profile value containing "no_image" anywhere
                // counts as having no photo.
                if (itemName.instructorProfile.contains("no_image")) {
                    if (itemName.instructorName.isNotEmpty()) {
                        // The photo view is hidden and the circle layout shown so that only the
                        // initials circle is visible for this row.
                        favoriteInstructorBinding.favoriteInstructorImage.visibility =
                            View.GONE
                        favoriteInstructorBinding.oneInstCircleLayout.visibility =
                            View.VISIBLE

                        favoriteInstructorBinding.oneInstCircleLayout.run {
                            setCircleContainedDrawable(
                                backgroundColor = mContext.getColorCompat(
                                    R.color.sessionInstructorGroo
                                ),
                            )
                        }
                        // The circle's text comes from MethodHelper.getSortName applied to the
                        // full instructor name.
                        favoriteInstructorBinding.instructorShortName.text =
                            MethodHelper.getSortName(itemName.instructorName)
                    } else {
                        // With no name to draw initials from, the placeholder image is set on the
                        // photo view; visibilities are left as they are.
                        favoriteInstructorBinding.favoriteInstructorImage.setImageResource(R.drawable.ic_no_image_groo)
                    }
                } else {
                    // Glide loads the URL into the image view; the circle layout is hidden and
                    // the image view shown, so a row first bound with initials shows the photo.
                    favoriteInstructorBinding.favoriteInstructorImage.visibility =
                        View.VISIBLE
                    favoriteInstructorBinding.oneInstCircleLayout.visibility =
                        View.GONE
                    Glide.with(mContext).load(itemName.instructorProfile)
                        .into(favoriteInstructorBinding.favoriteInstructorImage)
                }
            }

            favoriteInstructorBinding.favImageLayout.setOnSingleClickListener {
            }

            favoriteInstructorBinding.favoriteInstructorName.setOnSingleClickListener {
            }

            favoriteInstructorBinding.favoriteStarImage.setOnSingleClickListener {
            }
        }
    }

    companion object {
        const val TAG = "GrooInstructorListAdapter"
    }
}
