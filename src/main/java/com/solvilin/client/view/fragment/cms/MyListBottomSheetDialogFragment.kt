/*
 * Shows one saved "my list" item (an article, recipe or video) in a bottom sheet with its cover,
 * title, completion state and actions to mark it complete or remove it. The caller builds the
 * fragment with newInstanceForMyList, which packs the item, the click listener, the completed flag
 * and an optional playback progress into arguments. onCreate reads these into fields before
 * onCreateView uses them. onCreateView picks one of three view setters by content type. Each
 * setter wires the two action rows to report a status string to the listener and then dismiss.
 * onViewCreated keeps the sheet fully expanded, not hideable and not cancelable.
 */
package com.solvilin.client.view.fragment.cms

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.network.ContentInfo
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.ContentAddedInfo
import com.solvilin.client.data.response.ContentProgressInfo
import com.solvilin.client.databinding.FragmentMylistBottomSheetDialogBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.view.activity.cms.ContentTypeUpdateContent
import com.solvilin.client.view.callbacks.MyListRecyclerClick
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * Bottom sheet for a single list item; all of its state comes from arguments set by
 * newInstanceForMyList, so creating it any other way leaves contentAddedInfoObj unset.
 */
class MyListBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only in onCreate; if arguments are null it stays uninitialized, and the first read in
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var contentAddedInfoObj: ContentAddedInfo
    /**
     * Receives the item together with a status string for each action; when it is null the actions
     * only dismiss the sheet.
     */
    private var recyclerListener: MyListRecyclerClick? = null
    /**
     * True when the caller found this item among completed content; it decides checkbox,
     * mark-complete row and (for videos) progress bar state.
     */
    private var isCompletedMatchedItem: Boolean = false
    /**
     * Playback progress, used only for videos that are not completed and only when its contentID
     * matches the item's.
     */
    private var contentProgressObj: ContentProgressInfo? = null

    companion object {

        const val TAG = "MyListBottomSheetDialogFragment"

        /**
         * Packs every input under a fixed key that onCreate reads back; the keys must stay
         * identical in both places.
         */
        fun newInstanceForMyList(
            contentAddedInfo: ContentAddedInfo,
            recyclerListener: MyListRecyclerClick,
            isCompletedMatchedItem: Boolean,
            contentProgressInfo: ContentProgressInfo?
        ): MyListBottomSheetDialogFragment {
            val fragment = MyListBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("contentAddedInfo", contentAddedInfo)
            // The listener travels through putSerializable, so the MyListRecyclerClick type has to
            // be Serializable for this call to compile.
            bundle.putSerializable("selectedListener", recyclerListener)
            bundle.putSerializable("contentCompletedInfo", isCompletedMatchedItem)
            // A null progress is stored as null and read back as null by the nullable cast in
            // onCreate.
            bundle.putSerializable("contentProgressInfo", contentProgressInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Non-null cast: a missing or differently typed entry throws here rather than later in
            // view code.
            contentAddedInfoObj = it.getSerializable("contentAddedInfo") as ContentAddedInfo
            recyclerListener = it.getSerializable("selectedListener") as MyListRecyclerClick
            isCompletedMatchedItem = it.getSerializable("contentCompletedInfo") as Boolean
            // The nullable cast lets a null stored by newInstanceForMyList come back as null
            // instead of throwing.
            contentProgressObj = it.getSerializable("contentProgressInfo") as ContentProgressInfo?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hosting activity, passed down for color lookups, Glide and string resources used in
        // click handlers.
        val context = activity as Activity
        val binding = FragmentMylistBottomSheetDialogBinding.inflate(layoutInflater, container, false)
        // ColorHelper colors are strings parsed with Color.parseColor, which throws
        // IllegalArgumentException if the string is not a valid color.
        binding.tvCancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        LogEx.d("", "ContentInfo=333=" + contentAddedInfoObj.contentInfo)
        // No else branch: an unknown contentType configures none of the type-specific views and
        // attaches no listeners to the mark-complete and remove rows, so only Cancel works.
        when (contentAddedInfoObj.contentType) {
            ContentTypeUpdateContent.Article.value -> {
                setArticleView(binding, contentAddedInfoObj, context)
            }
            ContentTypeUpdateContent.Recipe.value -> {
                setRecipeView(binding, contentAddedInfoObj, context)
            }
            ContentTypeUpdateContent.Video.value -> {
                setVideoView(binding, contentAddedInfoObj, context)
            }
        }

        // TextUtils.isEmpty is true for null as well as "", so a missing name hides the title row
        // entirely.
        if (TextUtils.isEmpty(contentAddedInfoObj.contentName)) {
            binding.articleTitle.visibility = View.GONE
        } else {
            binding.articleTitle.visibility = View.VISIBLE
            binding.articleTitle.text = contentAddedInfoObj.contentName
        }

        // Prefix image URLs that lack the https scheme
        var contentImageUrl = ""
        contentImageUrl = if (contentAddedInfoObj.contentImageUrl.contains("https:"))
            contentAddedInfoObj.contentImageUrl
        else
            "https" + ":" + contentAddedInfoObj.contentImageUrl
        val articleCover = binding.articleCover
        showImage(articleCover, contentImageUrl, context)

        val tvCancel = binding.tvCancel
        // Cancel closes the sheet without notifying the listener.
        tvCancel.setOnSingleClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * Collects instructor names in list order, one entry per instructor, so the result's size
     * always equals the input size; setVideoView formats them with toString.
     */
    private fun setInstructorName(instructor: ArrayList<ArticleInstructorInfo>): ArrayList<Any> {
        val imageResource: ArrayList<Any> = ArrayList()
        for (item in instructor) {
            imageResource.add(item.instructorName)
        }
        return imageResource
    }

    /**
     * Applies the same "https:" prefix rule as the cover URL to each instructor profile image,
     * keeping one entry per instructor in order.
     */
    private fun setImageResources(instructor: ArrayList<ArticleInstructorInfo>): ArrayList<Any> {
        val imageResource: ArrayList<Any> = ArrayList()
        for (item in instructor) {
            if (item.profileImage.contains("https:"))
                imageResource.add(item.profileImage)
            else
                imageResource.add("https" + ":" + item.profileImage)
        }
        return imageResource
    }

    /**
     * An empty URL loads a solid primary-color drawable instead of a network image; both branches
     * use the same placeholder and round the corners with RoundedCorners(20), a radius in pixels.
     */
    private fun showImage(articleCover: ImageView, image: String, context: Activity) {
        if (image.isEmpty()) {
            Glide.with(context)
                .load(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCover)
        } else {
            Glide.with(context)
                .load(image)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCover)
        }
    }

    /**
     * Articles never show duration or progress; only the checkbox and mark-complete row depend on
     * isCompletedMatchedItem.
     */
    @SuppressLint("SetTextI18n")
    private fun setArticleView(
        binding: FragmentMylistBottomSheetDialogBinding,
        contentAddedInfoObj: ContentAddedInfo,
        context: Activity
    ) {
        binding.articleDurationLayout.visibility = View.GONE
        // The checkbox is display-only; its checked state comes from isCompletedMatchedItem, not
        // from user taps.
        binding.checkboxBtn.isClickable = false
        binding.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
        binding.checkboxBtn.setColorTick(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )

        // Completed items show a ticked checkbox and hide the mark-complete row. Otherwise the
        // checkbox is INVISIBLE, not GONE, so it keeps its space and the row layout does not
        // shift.
        if (isCompletedMatchedItem) {
            binding.checkboxBtn.visibility = View.VISIBLE
            binding.checkboxBtn.isChecked = true
            binding.markAsCompleteLayout.visibility = View.GONE
            binding.simpleProgressBar.visibility = View.GONE
        } else {
            binding.checkboxBtn.visibility = View.INVISIBLE
            binding.markAsCompleteLayout.visibility = View.VISIBLE
            binding.simpleProgressBar.visibility = View.GONE
        }

        val markAsCompleteLayout = binding.markAsCompleteLayout
        // The listener tells the actions apart by the resource string passed as status, so these
        // strings must match what the listener compares against. dismiss runs whether or not a
        // listener exists.
        markAsCompleteLayout.setOnSingleClickListener {
            if (recyclerListener != null) {
                val completeStatus =
                    context.resources.getString(R.string.labelMarkCompleteClickStatus)
                recyclerListener!!.myListRecyclerClick(contentAddedInfoObj, completeStatus)
            }
            dismiss()
        }
        val removeFromListLayout = binding.removeFromListLayout
        // Same pattern as mark-complete but with the remove status string.
        removeFromListLayout.setOnSingleClickListener {
            if (recyclerListener != null) {
                val removeListStatus = context.resources.getString(R.string.labelRemoveListClickStatus)
                recyclerListener!!.myListRecyclerClick(contentAddedInfoObj, removeListStatus)
            }
            dismiss()
        }
    }

    /**
     * Same completion and action logic as articles, plus a type badge tinted with the secondary
     * color.
     */
    @SuppressLint("SetTextI18n")
    private fun setRecipeView(
        binding: FragmentMylistBottomSheetDialogBinding,
        contentAddedInfoObj: ContentAddedInfo,
        context: Activity
    ) {
        binding.articleDurationLayout.visibility = View.GONE
        binding.articleTypeLayout.visibility = View.VISIBLE
        // mutate gives this view its own drawable state, so changing alpha and color does not
        // alter other views sharing the same background resource. The cast throws
        // ClassCastException if the layout background is not a GradientDrawable.
        val shape = (binding.articleTypeLayout.background as GradientDrawable).mutate() as GradientDrawable
        // 0.10 × 255 = 25.5, truncated to 25, about 10% opacity. GradientDrawable keeps this alpha
        // separate from the fill color set next.
        shape.alpha = (0.10 * 255).toInt()
        shape.setColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.articleTypeName.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        // Index 0 is the left compound drawable, so the layout must define one or setTint is
        // called on null.
        binding.articleTypeName.compoundDrawables[0].setTint(Color.parseColor(ColorHelper.secondaryColor))
        binding.checkboxBtn.isClickable = false
        binding.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
        binding.checkboxBtn.setColorTick(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )

        if (isCompletedMatchedItem) {
            binding.checkboxBtn.visibility = View.VISIBLE
            binding.checkboxBtn.isChecked = true
            binding.markAsCompleteLayout.visibility = View.GONE
            binding.simpleProgressBar.visibility = View.GONE
        } else {
            binding.checkboxBtn.visibility = View.INVISIBLE
            binding.markAsCompleteLayout.visibility = View.VISIBLE
            binding.simpleProgressBar.visibility = View.GONE
        }

        val markAsCompleteLayout = binding.markAsCompleteLayout
        markAsCompleteLayout.setOnSingleClickListener {
            if (recyclerListener != null) {
                val completeStatus =
                    context.resources.getString(R.string.labelMarkCompleteClickStatus)
                recyclerListener!!.myListRecyclerClick(contentAddedInfoObj, completeStatus)
            }
            dismiss()
        }

        val removeFromListLayout = binding.removeFromListLayout
        removeFromListLayout.setOnSingleClickListener {
            if (recyclerListener != null) {
                val removeListStatus = context.resources.getString(R.string.labelRemoveListClickStatus)
                recyclerListener!!.myListRecyclerClick(contentAddedInfoObj, removeListStatus)
            }
            dismiss()
        }
    }

    /**
     * Video setup runs in three stages: parse contentInfo JSON for duration and instructors, set
     * completion state (re-parsing JSON to detect vimeo URLs), then attach the action listeners.
     */
    @SuppressLint("SetTextI18n")
    private fun setVideoView(
        binding: FragmentMylistBottomSheetDialogBinding,
        contentAddedInfoObj: ContentAddedInfo,
        context: Activity
    ) {

        if (!contentAddedInfoObj.contentInfo.isNullOrEmpty()) {
            val typeToken1 = object : TypeToken<ContentInfo>() {}.type
            // Gson throws JsonSyntaxException on malformed JSON, which would abort onCreateView.
            val contentInfo = Gson().fromJson<ContentInfo>(contentAddedInfoObj.contentInfo, typeToken1)
            if (!contentInfo.videoUrl.isNullOrEmpty()) {
                // Any URL containing "vimeo" hides the mark-complete row; the branches below
                // repeat this check so later visibility changes do not show it again.
                if (contentInfo.videoUrl.contains("vimeo")) {
                    binding.markAsCompleteLayout.visibility = View.GONE
                }
            }
            // A value that converts to 0 hides the duration row; otherwise, for example, a
            // duration of 12 shows "12 min".
            if (contentInfo.duration.toInt() == 0) {
                binding.articleDurationLayout.visibility = View.GONE
            } else {
                binding.articleDurationLayout.visibility = View.VISIBLE
                binding.articleTimeDuration.text = "${contentInfo.duration.toInt()} min"
            }

            if (!contentInfo.instructor.isNullOrEmpty()) {
                val getInstructorName = setInstructorName(contentInfo.instructor)
                if (getInstructorName.size != 0) {
                    binding.multipleUsersLayout.visibility = View.GONE
                    // Worked examples: names [A, B, C, D] give "A, B and 2 more"; [A, B] gives "A
                    // and B"; [A] gives "A". The size check above means an empty list never gets
                    // here.
                    when {
                        getInstructorName.size > 2 -> {
                            binding.tvInstructorName.text =
                                getInstructorName[0].toString() + ", " + getInstructorName[1].toString() + " and " + (getInstructorName.size - 2) + " more"
                        }
                        getInstructorName.size == 2 -> {
                            binding.tvInstructorName.text =
                                getInstructorName[0].toString() + " and " + getInstructorName[1].toString()
                        }
                        getInstructorName.size == 1 -> {
                            binding.tvInstructorName.text = getInstructorName[0].toString()
                        }
                    }
                } else {
                    binding.multipleUsersLayout.visibility = View.GONE
                }

                // Feeds one avatar URL per instructor into the stacked image view;
                // setMaxVisibleImage(2) and the negative gap make two overlapping avatars,
                // matching the two names spelled out in the text.
                binding.stackImageView.setImageLists(setImageResources(contentInfo.instructor))
                binding.stackImageView.setMaxVisibleImage(2)
                binding.stackImageView.setImageGap(-10)
                binding.stackImageView.setImageDimen(20)
                binding.stackImageView.setImageBorderWidth(1)
                binding.stackImageView.setImageBorderColor(R.color.white)
                binding.stackImageView.setImageLoaderVisibility(false)
                binding.stackImageView.setImageLoaderDimen(16)
                binding.stackImageView.setImageLoaderColor(R.color.white)
                binding.stackImageView.setImagePHVisibility(true)
                binding.stackImageView.setImagePHDimen(24)
                binding.stackImageView.setImagePlaceHolder(R.drawable.policiesdrawable)
                binding.stackImageView.setImageBackgroundColor(R.color.grey12)
                binding.stackImageView.setCountDimen(20)
                binding.stackImageView.setCountBorderColor(R.color.white)
                binding.stackImageView.setCountViewPosition(2)
                binding.stackImageView.setCountBorderWidth(1)
                binding.stackImageView.setCountBgColor(R.color.grey40)
                binding.stackImageView.setCountTextSize(12)
                binding.stackImageView.setCountTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.stackImageView.setCountTextFont(R.font.averta_regular)
                binding.stackImageView.setCountImageDimen(12)
                binding.stackImageView.setCountImageInsteadOfText(false)
                binding.stackImageView.setOverlapType(4)
            }
        }

        // Checkbox styling is applied to every video regardless of whether contentInfo was
        // present.
        binding.checkboxBtn.isClickable = false
        binding.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
        binding.checkboxBtn.setColorTick(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )

        // Completed videos show a full bar: max 100 and progress 100 always fill it, ignoring
        // contentProgressObj.
        if (isCompletedMatchedItem) {
            binding.checkboxBtn.visibility = View.VISIBLE
            binding.checkboxBtn.isChecked = true
            binding.markAsCompleteLayout.visibility = View.GONE
            binding.simpleProgressBar.visibility = View.VISIBLE
            binding.simpleProgressBar.max = 100
            binding.simpleProgressBar.progress = 100
            binding.simpleProgressBar.progressTintList =
                ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
            binding.simpleProgressBar.indeterminateTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            // A completed vimeo video also hides and unchecks the checkbox, leaving only the full
            // progress bar as the completion indicator.
            if (!contentAddedInfoObj.contentInfo.isNullOrEmpty()) {
                val typeToken2 = object : TypeToken<ContentInfo>() {}.type
                val contentInfo2 = Gson().fromJson<ContentInfo>(contentAddedInfoObj.contentInfo, typeToken2)
                if (!contentInfo2.videoUrl.isNullOrEmpty()) {
                    if (contentInfo2.videoUrl.contains("vimeo")) {
                        binding.markAsCompleteLayout.visibility = View.GONE
                        binding.checkboxBtn.visibility = View.GONE
                        binding.checkboxBtn.isChecked = false
                    }
                }
            }
        } else {
            // Not completed: the bar starts hidden and appears only if matching progress is found
            // below.
            binding.checkboxBtn.visibility = View.INVISIBLE
            binding.simpleProgressBar.visibility = View.GONE

            // A non-empty contentInfo whose videoUrl is empty matches neither branch, so the
            // mark-complete row keeps its layout visibility.
            if (!contentAddedInfoObj.contentInfo.isNullOrEmpty()) {
                val typeToken3 = object : TypeToken<ContentInfo>() {}.type
                val contentInfo3 = Gson().fromJson<ContentInfo>(contentAddedInfoObj.contentInfo, typeToken3)
                if (!contentInfo3.videoUrl.isNullOrEmpty()) {
                    if (contentInfo3.videoUrl.contains("vimeo")) {
                        binding.markAsCompleteLayout.visibility = View.GONE
                    } else {
                        binding.markAsCompleteLayout.visibility = View.VISIBLE
                    }
                }
            } else {
                // Without contentInfo there is no URL to test, so the row is always shown.
                binding.markAsCompleteLayout.visibility = View.VISIBLE
            }

            if (contentProgressObj != null) {
                // Progress for a different item is ignored, leaving the bar GONE.
                if (contentProgressObj!!.contentID == contentAddedInfoObj.contentID) {
                    binding.simpleProgressBar.progressTintList =
                        ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
                    binding.simpleProgressBar.indeterminateTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.progressBarIndeterminateColor
                        )
                    )
                    // Both values must be positive. For example, videoLength 300 and seekTime 120
                    // give max 300 and progress 120, a bar 40% filled. Zero for either value hides
                    // the bar.
                    if (contentProgressObj!!.videoLength > 0 && contentProgressObj!!.seekTime > 0) {
                        binding.simpleProgressBar.visibility = View.VISIBLE
                        binding.simpleProgressBar.max = contentProgressObj!!.videoLength
                        binding.simpleProgressBar.progress = contentProgressObj!!.seekTime
                    } else {
                        binding.simpleProgressBar.visibility = View.GONE
                    }
                }
            }
        }

        val markAsCompleteLayout = binding.markAsCompleteLayout
        // Listeners are attached after all visibility changes; a hidden row simply cannot be
        // tapped.
        markAsCompleteLayout.setOnSingleClickListener {
            if (recyclerListener != null) {
                val completeStatus =
                    context.resources.getString(R.string.labelMarkCompleteClickStatus)
                recyclerListener!!.myListRecyclerClick(contentAddedInfoObj, completeStatus)
            }
            dismiss()
        }

        val removeFromListLayout = binding.removeFromListLayout
        removeFromListLayout.setOnSingleClickListener {
            if (recyclerListener != null) {
                val removeListStatus = context.resources.getString(R.string.labelRemoveListClickStatus)
                recyclerListener!!.myListRecyclerClick(contentAddedInfoObj, removeListStatus)
            }
            dismiss()
        }
    }

    /**
     * The dialog settings go in a show listener because the bottom sheet container and its
     * behavior are looked up only once the dialog is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // Back press and outside taps no longer dismiss the sheet, so Cancel and the two
            // action rows are the only ways to close it.
            bottomSheetDialog.setCancelable(false)
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (parentLayout != null) {
                val bottomSheetBehaviour = BottomSheetBehavior.from(parentLayout)
                // Dragging down cannot hide the sheet, consistent with setCancelable(false).
                bottomSheetBehaviour.isHideable = false
                // Setting the peek height to the sheet's current height makes the collapsed state
                // show all of the content, so it opens fully visible.
                bottomSheetDialog.behavior.peekHeight = parentLayout.height
                // Requests a new layout pass so the changed peek height takes effect right away.
                parentLayout.parent.parent.requestLayout()
            }
        }
        // Set here, before the dialog is shown, so the custom enter and exit animations apply to
        // this window.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

}
