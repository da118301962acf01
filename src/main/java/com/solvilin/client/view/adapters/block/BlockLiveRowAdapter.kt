/*
 * Binds session rows in a RecyclerView and chooses each row's image, width, time range and status
 * widgets from the session's digitalSessionType: "Live", "Upcoming" or "WithinOneHour". Taps go to
 * BlockJoinLiveListener. Tapping the image opens the session detail, except for a joinable live
 * session. Tapping the join button joins when there is a join URL. One adapter-wide CountDownTimer
 * counts down to the start of the first "WithinOneHour" row bound while no timer is running.
 * countDownTimer, timerStarted and timerBinding tie that timer to the binding it writes to, until
 * the timer is cancelled or finishes.
 */
package com.solvilin.client.view.adapters.block

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.BlockLiveRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.calculateTimeDifference
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.tomorrowDate
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.callbacks.BlockJoinLiveListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * liveSessionCount sets the width of every row, and homeInfo's active packages decide whether a
 * live row's lock icon is hidden.
 */
class BlockLiveRowAdapter(private val mContext: FragmentActivity,
                          private var blockJoinLiveListener: BlockJoinLiveListener,
                          private var homeInfo: HomeInfo?,
                          private val liveSessionCount: Int) : ListAdapter<SessionInfo, BlockLiveRowAdapter.BlockLiveRowViewHolder>(BlockLiveRowDiffCallBack()) {
    /**
     * Holds the single running timer so stopTimer can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the countdown, overwritten on every tick.
     */
    private var timeInMilliSeconds: Long = 0
    // Only one countdown runs at a time across all rows
    private var timerStarted: Boolean = false
    /**
     * Binding the running timer writes to, compared by identity in onViewRecycled so that only its
     * own holder cancels it.
     */
    private var timerBinding: BlockLiveRowBinding? = null

    /**
     * Both checks use full equality, so a session whose fields change counts as a different item,
     * and DiffUtil removes and inserts it instead of updating it in place.
     */
    private class BlockLiveRowDiffCallBack : DiffUtil.ItemCallback<SessionInfo>() {
        override fun areItemsTheSame(oldItem: SessionInfo, newItem: SessionInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SessionInfo, newItem: SessionInfo): Boolean {
            return oldItem == newItem
        }
    }

    inner class BlockLiveRowViewHolder(internal val blockLiveRowBinding: BlockLiveRowBinding) : RecyclerView.ViewHolder(blockLiveRowBinding.root) {
        /**
         * Saved once from the inflated layout so the "Live" branch can restore the label after an
         * "Upcoming" bind on this recycled holder replaced it with a date in grey.
         */
        private val liveNowText = blockLiveRowBinding.lblLiveNow.text
        private val liveNowColors = blockLiveRowBinding.lblLiveNow.textColors
        fun bind(sessionInfo: SessionInfo) {
            // The image fills the parent's width and its height is the screen width minus 40. For
            // example, a width of 1080 gives an image 1040 tall.
            var screenWidth = MethodHelper.getScreenWidth() - 40
            val constraintLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, screenWidth)
            blockLiveRowBinding.imgSession.layoutParams = constraintLayoutParams
            blockLiveRowBinding.imgSession.scaleType = ImageView.ScaleType.CENTER_CROP
            if (sessionInfo.sessionImage.isEmpty()) {
                Glide.with(mContext)
                        .load(R.drawable.no_img)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(blockLiveRowBinding.imgSession)
            } else {
                Glide.with(mContext)
                        .load(sessionInfo.sessionImage)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(blockLiveRowBinding.imgSession)
            }

            // When liveSessionCount is 0, mainLayout keeps its existing params. With one session
            // the row matches the parent's width. With more, the width is the screen width divided
            // by 1.08, so 1080 gives 1000.
            if (liveSessionCount > 0) {
                var relativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                screenWidth = (MethodHelper.getScreenWidth() / 1.08).toInt()
                if (liveSessionCount > 1) {
                    relativeLayoutParams = RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
                }
                relativeLayoutParams.setMargins(0, 0, 0, 0)
                blockLiveRowBinding.mainLayout.layoutParams = relativeLayoutParams
            }

            blockLiveRowBinding.imgLock.setCircleContainedDrawable(ColorUtils.setAlphaComponent(mContext.getColorCompat(R.color.blockBgColor1), 60))
            blockLiveRowBinding.sessionName.text = sessionInfo.sessionName

            // Both times are converted from TimeFormat1 to TimeFormat4 and lowercased before being
            // joined with a dash.
            var digitalStartTime = convertTime(sessionInfo.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat4.value).lowercase(Locale.ROOT)
            var digitalEndTime = convertTime(sessionInfo.digitalEndTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat4.value).lowercase(Locale.ROOT)
            blockLiveRowBinding.sessionTime.text = "$digitalStartTime — $digitalEndTime"
            blockLiveRowBinding.sessionTime.visibility = View.VISIBLE

            //"Live","Upcoming","WithinOneHour"
            when (sessionInfo.digitalSessionType) {
                "Live" -> {
                    // A live row shows a green dot, the join button and the restored "live now"
                    // label.
                    blockLiveRowBinding.vwStaticDot.visibility = View.VISIBLE
                    blockLiveRowBinding.vwStaticDot.setCircleContainedDrawable(mContext.getColorCompat(R.color.green))
                    blockLiveRowBinding.lblNotifiedTime.visibility = View.GONE
                    blockLiveRowBinding.btnJoinLive.visibility = View.VISIBLE
                    blockLiveRowBinding.btnJoinLive.setRectangleOutlinedDrawable(2, mContext.getColorCompat(R.color.green), ColorUtils.setAlphaComponent(Color.BLACK, 153), 75f)
                    blockLiveRowBinding.lblLiveNow.visibility = View.VISIBLE
                    blockLiveRowBinding.lblLiveNow.text = liveNowText
                    blockLiveRowBinding.lblLiveNow.setTextColor(liveNowColors)
                    var paymentRequired = sessionInfo.paymentRequired
                    var creditsRequired = sessionInfo.creditsRequired
                    var sessionType = sessionInfo.sessionType
                    // The lock is hidden only if the session needs payment, costs more than 0
                    // credits, has a type, and some active package's sessionType contains that
                    // type with creditsRemaining at least creditsRequired. For example, needing 2
                    // credits against a package with 3 left hides it. Otherwise this branch leaves
                    // imgLock as it was.
                    if (paymentRequired && creditsRequired > 0 && sessionType.isNotEmpty()) {
                        var activePackagesList = homeInfo?.activePackages ?: ArrayList()
                        if (activePackagesList.isNotEmpty()) {
                            val filteredData = activePackagesList.filter {
                                (it.sessionType.contains(sessionType) && it.creditsRemaining >= creditsRequired)
                            }
                            if (filteredData.isNotEmpty()) {
                                blockLiveRowBinding.imgLock.visibility = View.GONE
                            }
                        }
                    }
                }
                "Upcoming" -> {
                    // An upcoming row hides the dot, button, lock and blankView, and reuses
                    // lblLiveNow to show the start day in grey.
                    blockLiveRowBinding.vwStaticDot.visibility = View.GONE
                    blockLiveRowBinding.lblNotifiedTime.visibility = View.GONE
                    blockLiveRowBinding.blankView.visibility = View.GONE
                    blockLiveRowBinding.btnJoinLive.visibility = View.GONE
                    blockLiveRowBinding.imgLock.visibility = View.GONE
                    blockLiveRowBinding.lblLiveNow.visibility = View.VISIBLE
                    // Dates are compared as strings: today gives labelToday, tomorrow gives
                    // labelTomorrow, and any other date is converted from DateFormat2 to
                    // DateFormat26.
                    var startsIn = when {
                        sessionInfo.digitalSessionDate == currentDate() -> mContext.resources.getString(R.string.labelToday)
                        sessionInfo.digitalSessionDate == tomorrowDate() -> mContext.resources.getString(R.string.labelTomorrow)
                        else -> convertDate(sessionInfo.digitalSessionDate, DateFormat.DateFormat2.value, DateFormat.DateFormat26.value)
                    }
                    // The non-null assertion throws if convertDate returned null.
                    blockLiveRowBinding.lblLiveNow.text = startsIn!!
                    blockLiveRowBinding.lblLiveNow.setTextColor(mContext.getColorCompat(R.color.blockMidGrey2))
                }
                "WithinOneHour" -> {
                    blockLiveRowBinding.lblNotifiedTime.visibility = View.VISIBLE
                    blockLiveRowBinding.btnJoinLive.visibility = View.GONE
                    blockLiveRowBinding.lblLiveNow.visibility = View.GONE
                    blockLiveRowBinding.vwStaticDot.visibility = View.VISIBLE
                    blockLiveRowBinding.vwStaticDot.setCircleContainedDrawable(mContext.getColorCompat(R.color.yellow))
                    blockLiveRowBinding.imgLock.visibility = View.GONE
                    // LinearLayout params with zero margins require sessionTime's parent to be a
                    // LinearLayout.
                    val relativeLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    relativeLayoutParams.setMargins(0, 0, 0, 0)
                    blockLiveRowBinding.sessionTime.layoutParams = relativeLayoutParams

                    // Seconds from now until the session's start, parsed from the date and start
                    // time with DateFormat13. Only the first row to reach here with no timer
                    // running and a positive difference gets a countdown. Other rows in this state
                    // show lblNotifiedTime with its text unchanged.
                    var diffInSec = "${sessionInfo.digitalSessionDate} ${sessionInfo.digitalStartTime}".calculateTimeDifference(true, false, DateFormat.DateFormat13.value).toInt()
                    if (!timerStarted && diffInSec > 0) {
                        startTimer(blockLiveRowBinding, diffInSec)
                        timerStarted = true
                    }
                }
                else -> {}
            }
            // The image opens the detail unless the session passes the same joinable test as
            // joinLiveSession. For a joinable live session, a tap on the image does nothing.
            blockLiveRowBinding.imgLayout.setOnSingleClickListener {
                if (!(sessionInfo.digitalSessionType == "Live" && blockLiveRowBinding.imgLock.visibility == View.GONE && sessionInfo.zoomJoinURL.isNotEmpty())) {
                    blockJoinLiveListener.gotoSessionDetail(sessionInfo)
                }
            }
            // The join button does nothing when zoomJoinURL is empty.
            blockLiveRowBinding.btnJoinLive.setOnSingleClickListener {
                if (sessionInfo.zoomJoinURL.isNotEmpty()) {
                    blockJoinLiveListener.onJoinLiveClick(sessionInfo)
                }
            }
        }
    }

    /**
     * Ticks every 1000 ms, so the label refreshes once a second until the start time.
     */
    private fun startTimer(blockLiveRowBinding: BlockLiveRowBinding, secondsInProgress: Int) {
        // The countdown is held in countDownTimer and keeps updating the binding it was started
        // with; it is cancelled when that view holder is recycled or the adapter leaves its
        // RecyclerView.
        this.timeInMilliSeconds = TimeUnit.SECONDS.toMillis(secondsInProgress.toLong())
        timerBinding = blockLiveRowBinding
        countDownTimer = object : CountDownTimer(timeInMilliSeconds, 1000) {
            // Asks the listener to refresh, then clears timerStarted so a later bind can start a
            // new countdown. The row switches to a green dot and a waiting message, with the time,
            // button and label hidden. timerBinding is not cleared here.
            override fun onFinish() {
                blockJoinLiveListener.autoRefresh()
                timerStarted = false
                blockLiveRowBinding.vwStaticDot.setCircleContainedDrawable(mContext.getColorCompat(R.color.green))
                blockLiveRowBinding.lblNotifiedTime.visibility = View.VISIBLE
                blockLiveRowBinding.lblNotifiedTime.text = mContext.resources.getString(R.string.labelStartingLiveSessionPleaseWait)
                blockLiveRowBinding.btnJoinLive.visibility = View.GONE
                blockLiveRowBinding.lblLiveNow.visibility = View.GONE
                blockLiveRowBinding.sessionTime.visibility = View.GONE
            }

            // Each tick stores the remaining time and redraws the label on the binding the timer
            // started with, even if that binding now shows a different row.
            override fun onTick(millisUntilFinished: Long) {
                timeInMilliSeconds = millisUntilFinished
                updateTime(blockLiveRowBinding, timeInMilliSeconds)
            }
        }.start()
    }

    /**
     * Shows minutes within the hour and seconds within the minute, with hours dropped. For
     * example, 3,725,000 ms is 62 minutes minus 60, giving 2, and 3725 seconds minus 3720, giving
     * 5, so the label reads "02:05".
     */
    private fun updateTime(blockLiveRowBinding: BlockLiveRowBinding, timeInMilliSeconds: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeInMilliSeconds))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds))
        val time = String.format("%02d:%02d", minutes, seconds)
        blockLiveRowBinding.lblNotifiedTime.text = "${mContext.resources.getString(R.string.labelStartsIn)} $time"
    }

    /**
     * Joins only a live session whose lock bind already hid and which has a join URL, the same
     * test the image tap uses to skip the detail screen.
     */
    fun joinLiveSession(sessionInfo: SessionInfo, blockLiveRowBinding: BlockLiveRowBinding) {
        if (sessionInfo.digitalSessionType == "Live" && blockLiveRowBinding.imgLock.visibility == View.GONE && sessionInfo.zoomJoinURL.isNotEmpty()) {
            blockJoinLiveListener.onJoinLiveClick(sessionInfo)
        }
    }

    /**
     * Other holders being recycled leave the countdown running. Only recycling the holder the
     * timer writes to cancels it.
     */
    override fun onViewRecycled(holder: BlockLiveRowViewHolder) {
        super.onViewRecycled(holder)
        if (holder.blockLiveRowBinding === timerBinding) stopTimer()
    }

    /**
     * Detaching cancels the countdown no matter which row owns it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        stopTimer()
    }

    /**
     * Resetting timerStarted and timerBinding lets the next "WithinOneHour" bind start a fresh
     * timer.
     */
    private fun stopTimer() {
        countDownTimer?.cancel()
        timerStarted = false
        timerBinding = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockLiveRowViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val itemBinding = BlockLiveRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockLiveRowViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BlockLiveRowViewHolder, position: Int) {
        val sessionInfo = getItem(position)
        // getItem is typed non-null, so the assertion only throws if the list holds a null entry.
        holder.bind(sessionInfo!!)
    }
}
