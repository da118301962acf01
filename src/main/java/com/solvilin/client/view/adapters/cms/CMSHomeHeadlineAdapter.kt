/*
 * Feeds a ViewPager with one slide per HeadlineInfo, each showing an image, a title, a subtitle
 * and an optional call-to-action button. instantiateItem inflates and fills a slide, adds it to
 * the container and returns the view itself as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes the view again. A button tap either launches or installs a
 * fixed external app, or hands the link to DeepLinkManager, and the adapter saves no state of its
 * own.
 */
package com.solvilin.client.view.adapters.cms

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solvilin.client.R
import com.solvilin.client.data.response.HeadlineInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * context is an Activity because Glide loads into it and the button handlers start activities from
 * it.
 */
class CMSHomeHeadlineAdapter(private val context: Activity, private val newHeadlineArrayList: List<HeadlineInfo>) : PagerAdapter() {
    private val inflater: LayoutInflater
    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Each page is keyed by its own root view, so identity is enough to match a view to its
        // page.
        return view === o
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // Inflated without attaching to the container, so the slide can be added explicitly at
        // index 0 below.
        val myImageLayout: View = inflater.inflate(R.layout.layout_newheadline_row, view, false)
        var selectedNewHeadline = newHeadlineArrayList[position]
        val myImage = myImageLayout.findViewById<View>(R.id.image) as ImageView
        val title = myImageLayout.findViewById<View>(R.id.titleTextView) as TextView
        val subTitle = myImageLayout.findViewById<View>(R.id.subTitleTextView) as TextView
        val btnGetStarted = myImageLayout.findViewById<View>(R.id.btnGetStarted) as Button
        // The image block replays R.anim.layout_animation every time a slide is created, including
        // when a destroyed slide is built again.
        val forgotPsdLinearLayoutCompatInfo = myImageLayout.findViewById<View>(R.id.imageLayout) as LinearLayout
        forgotPsdLinearLayoutCompatInfo.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.layout_animation
            )
        )
        btnGetStarted.text = selectedNewHeadline.buttonText
        // The button is hidden only when both the text and the link are empty; text without a link
        // shows a button that has no click handler.
        if (selectedNewHeadline.buttonText.isEmpty() && selectedNewHeadline.buttonLink.isEmpty()) {
            btnGetStarted.visibility = View.GONE
        } else {
            btnGetStarted.visibility = View.VISIBLE
        }

        // An empty image URL falls back to the bundled no_img drawable, and remote images are
        // requested at 600 by 250 px. Both paths use ColorHelper.primaryColor as the placeholder,
        // and Color.parseColor throws if that is not a valid colour string.
        if(selectedNewHeadline.image.isEmpty()){
            Glide.with(context)
                    .load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(myImage)
        } else {
            Glide.with(context)
                    .load(selectedNewHeadline.image)
                    .apply(RequestOptions().override(600, 250))
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(myImage)
        }

        title.text = selectedNewHeadline.title
        title.setTextColor(ContextCompat.getColor(context, R.color.white))

        subTitle.text = selectedNewHeadline.subTitle
        subTitle.setTextColor(ContextCompat.getColor(context, R.color.white))

        setContainedButton(context, btnGetStarted)

        if (selectedNewHeadline.buttonLink.isNotEmpty()) {
            btnGetStarted.setOnSingleClickListener {
                // A link containing this marker opens a fixed external app if it is installed;
                // getLaunchIntentForPackage can return null, and then the tap does nothing.
                if (selectedNewHeadline.buttonLink.contains("spivihome")) {
                    val appName = "com.spivitech.Spivi.Home"
                    if (MethodHelper.appInstalledOrNot(context, appName)) {
                        val intent = context.packageManager.getLaunchIntentForPackage(appName)
                        if (intent != null) {
                            context.startActivity(intent)
                        }
                    } else {
                        LogEx.d("", "App is not installed om your phone")
                        // The market: URI needs a store app to handle it; when none does, the
                        // ActivityNotFoundException sends the user to the Play Store web page
                        // instead.
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.spivitech.Spivi.Home")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://play.google.com/store/apps/details?id=com.spivitech.Spivi.Home"
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // Any other link is passed to DeepLinkManager together with the headline
                    // title.
                    DeepLinkManager.handleContentfulDeepLink(
                        context,
                        selectedNewHeadline.buttonLink,
                        selectedNewHeadline.title
                    )
                }

            }

        }

        // The container must hold the view before it is returned, because destroyItem later
        // removes that same object.
        view.addView(myImageLayout, 0)

        return myImageLayout
    }

    /**
     * The object is the root view returned by instantiateItem, so the cast always holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return newHeadlineArrayList.size
    }

    /**
     * An empty restoreState and a null saveState mean the adapter keeps nothing across saves;
     * slides are rebuilt from newHeadlineArrayList.
     */
    override fun restoreState(arg0: Parcelable?, arg1: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Runs during construction, so inflater is set before any instantiateItem call.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
