/*
 * Runs floating overlay windows from a lifecycle-aware service: a full text window that can be
 * dragged and resized, a mini bar that auto-scrolls its text, and a bottom settings panel for text
 * size and scroll speed. SuspendData events observed on LiveDataBus in onCreate drive all of it:
 * each event either swaps the shown window for the full or mini one with the event's model, or
 * removes the windows. Both windows store their views in the same scrollView and textView fields,
 * so the settings panel and the scroll handler act on whichever window was shown last. The size
 * fields hold pixels only after onCreate has converted them from dp.
 */
package tai.mengzhu.circle.suspend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleService
import androidx.recyclerview.widget.RecyclerView

import com.nongjiale.ty.R

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import tai.mengzhu.circle.entity.SuspendData
import tai.mengzhu.circle.entity.TaibenModel

@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
class SuspendWindow : LifecycleService() {

    private lateinit var windowManager: WindowManager
    private var suspendView: View? = null
    private var settingView: View? = null
    private var minView: View? = null
    private var minPanel: View? = null
    private var closeIcon: ImageView? = null
    private var settingIcon: ImageView? = null
    private var minPlayIcon: ImageView? = null
    private var scrollView: ScrollView? = null
    private var textView: TextView? = null
    /**
     * True while the mini view's auto-scroll loop should keep going; the handler checks it on
     * every tick, so clearing it ends the loop at the next tick.
     */
    private var scrolling = false
    /**
     * Initial top-left of the full window in px. Dragging moves only that window's layout params,
     * so each new full window opens here again; the mini view uses only startY.
     */
    private var startX: Int = QMUIDisplayHelper.dpToPx(16)
    private var startY: Int = QMUIDisplayHelper.dpToPx(70)
    /**
     * minWidth, minHeight, settingHeight, width and height start in dp and become px once in
     * onCreate, e.g. 260dp at density 3 becomes 780px.
     */
    private var minWidth = 260
    private var minHeight = 240
    private var settingHeight = 330
    /**
     * In sp and shared by both windows; the size bar maps progress p to p + 7, so the default 17
     * is progress 10.
     */
    private var textSize = 17f
    private var textColor = Color.WHITE
    /**
     * Milliseconds between one-pixel scroll steps, read anew on each tick so a speed change
     * applies at once.
     */
    private var scrollDelay = 45L
    /**
     * Content shown by both windows, replaced by every event whose showType is not typeNone.
     */
    private var model = TaibenModel()
    private var width = 260
    private var height = 240

    // Scrolls the content one pixel per tick until the end is reached, then restores the controls
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                this.let {
                    // Scrolls before testing, so every tick moves one pixel, the last one
                    // included.
                    scrollView?.scrollBy(0, 1)
                    val scrollViewMeasuredHeight = scrollView?.getChildAt(0)?.measuredHeight ?: 0
                    val scrollViewHeight = (scrollView?.scrollY ?: 0) + (scrollView?.height ?: 0)
                    // Continues only while the content height exceeds the viewport bottom: with
                    // 1000px of content in a 200px viewport, scrollY 799 gives 999 and continues,
                    // while scrollY 800 gives 1000 and stops.
                    if (scrolling && scrollViewMeasuredHeight > scrollViewHeight) {
                        postDelayed({
                            scheduleScroll()
                        }, scrollDelay)
                    } else {
                        // Stop path, reached at the end of the content or after scrolling was
                        // cleared by the play button or hideMinView; restores the hidden controls,
                        // the play icon and the top position.
                        scrolling = false
                        minPanel?.isVisible = true
                        closeIcon?.isVisible = true
                        settingIcon?.isVisible = true
                        minPlayIcon?.setImageResource(R.mipmap.ic_suspend_min_play)
                        scrollView?.scrollTo(0, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Sends an immediate tick; after that the loop keeps itself going through postDelayed.
        fun scheduleScroll() {
            sendEmptyMessage(0)
        }
    }

    private fun hideSuspendView() {
        // Checks the view, its window token (set only while the view is attached) and the manager
        // through LiveDataBus.isNull; the field is cleared only when the view is actually removed.
        if (!LiveDataBus.isNull(suspendView) && !LiveDataBus.isNull(suspendView?.windowToken) && !LiveDataBus.isNull(windowManager)) {
            windowManager.removeView(suspendView)
            suspendView = null
        }
    }

    private fun hideMinView() {
        // Cleared first so that a pending scroll tick takes the stop path instead of rescheduling.
        scrolling = false
        if (!LiveDataBus.isNull(minView) && !LiveDataBus.isNull(minView?.windowToken) && !LiveDataBus.isNull(windowManager)) {
            windowManager.removeView(minView)
            minView = null
        }
    }

    private fun hideSettingView() {
        if (!LiveDataBus.isNull(settingView) && !LiveDataBus.isNull(settingView?.windowToken) && !LiveDataBus.isNull(windowManager)) {
            windowManager.removeView(settingView)
            settingView = null
        }
    }

    /**
     * Uses the overlay window type on API 26 and later and the phone type before that. Not
     * focusable plus not touch-modal lets touches outside the window reach the windows beneath it
     * and keeps key focus away from the overlay.
     */
    private fun overlayParams() = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        format = PixelFormat.RGBA_8888
        flags = FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCH_MODAL
    }

    private fun showSuspendView() {
        // Fetched again on each show, so the lateinit field is set before the first addView.
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = overlayParams().apply {
            // Uses the size saved by the last resize, so a reopened full window keeps it.
            width = this@SuspendWindow.width
            height = this@SuspendWindow.height
            gravity = Gravity.START or Gravity.TOP
            x = startX
            y = startY
        }
        suspendView = LayoutInflater.from(this).inflate(R.layout.inscription_suspend, null)
        bindSuspendListeners(layoutParams)

        scrollView = suspendView?.findViewById(R.id.sl_suspend)
        textView = suspendView?.findViewById(R.id.tv_content)
        textView?.textSize = textSize
        textView?.setTextColor(textColor)
        // Appends after a newline instead of replacing, so the content follows whatever text the
        // layout already holds.
        textView?.append("\n")
        textView?.append(model.content)
        windowManager.addView(suspendView, layoutParams)
    }


    private fun showMinView() {
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = overlayParams().apply {
            // Full screen width at the top, startY below the top edge; any x offset is ignored.
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP
            y = startY
        }
        minView = LayoutInflater.from(this).inflate(R.layout.inscription_suspend_min, null)
        minPanel = minView?.findViewById(R.id.tv_min_panel)
        closeIcon = minView?.findViewById(R.id.iv_close)
        settingIcon = minView?.findViewById(R.id.iv_setting)
        minPlayIcon = minView?.findViewById(R.id.iv_min_play)
        scrollView = minView?.findViewById(R.id.sl_suspend)
        textView = minView?.findViewById(R.id.tv_content)
        textView?.textSize = textSize
        textView?.setTextColor(textColor)
        // Replaces the text, unlike the full window, which appends it.
        textView?.text = model.content
        minPanel?.setOnClickListener {
            // Goes through the bus instead of calling showSuspendView, so the observer removes
            // this mini view before it adds the full one.
            LiveDataBus.getSuspendData().postValue(SuspendData(SuspendData.typeBig, model))
        }
        closeIcon?.setOnClickListener {
            LiveDataBus.getSuspendData().postValue(SuspendData())
        }
        settingIcon?.setOnClickListener {
            showSettingView()
        }
        // Play hides the controls and starts the scroll loop; play while scrolling ends the loop.
        minPlayIcon?.setOnClickListener {
            if (scrolling) {
                scrolling = false
            } else {
                scrolling = true
                minPanel?.isVisible = false
                closeIcon?.isVisible = false
                settingIcon?.isVisible = false
                handler.scheduleScroll()
            }
        }
        windowManager.addView(minView, layoutParams)
    }

    private fun showSettingView() {
        // One panel at a time: a tap while it shows adds none.
        if (settingView != null) return
        // The panel sits full width at the bottom with the converted settingHeight, on top of
        // whichever window opened it.
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = overlayParams().apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = settingHeight
            gravity = Gravity.BOTTOM
        }
        settingView = LayoutInflater.from(this).inflate(R.layout.inscription_suspend_setting, null)
        bindSettingListeners()
        windowManager.addView(settingView, layoutParams)
    }


    private fun bindSuspendListeners(layoutParams: WindowManager.LayoutParams) {
        // Last raw touch point, kept by the closure across events so that each MOVE adds only the
        // delta since the previous event.
        var l = 0
        var t = 0
        // Drag the window by the position handle
        suspendView?.findViewById<ImageView>(R.id.iv_position)?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    l = event.rawX.toInt()
                    t = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val newX = event.rawX.toInt()
                    val newY = event.rawY.toInt()
                    val dx = newX - l
                    val dy = newY - t
                    l = newX
                    t = newY
                    layoutParams.x += dx
                    layoutParams.y += dy
                    windowManager.updateViewLayout(suspendView, layoutParams)
                }
            }
            // Returning true consumes ACTION_DOWN, which is needed for the following MOVE events
            // to reach this listener.
            true
        }
        suspendView?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            LiveDataBus.getSuspendData().postValue(SuspendData())
        }
        suspendView?.findViewById<ImageView>(R.id.iv_setting)?.setOnClickListener {
            showSettingView()
        }
        suspendView?.findViewById<ImageView>(R.id.iv_min)?.setOnClickListener {
            LiveDataBus.getSuspendData().postValue(SuspendData(SuspendData.typeMin, model))
        }
        // The floats keep sub-pixel positions between events, but each delta is truncated to Int
        // when added, e.g. 12.6px widens 780px to 792px.
        var r = 0f
        var b = 0f

        // Resize the window by the scale handle, kept between the minimum size and the screen bounds
        suspendView?.findViewById<ImageView>(R.id.iv_scale)?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    r = event.rawX
                    b = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val newX = event.rawX
                    val newY = event.rawY
                    val dx = newX - r
                    val dy = newY - b
                    r = newX
                    b = newY

                    var newWidth = layoutParams.width + dx.toInt()
                    var newHeight = layoutParams.height + dy.toInt()

                    // Leaves a 32dp margin on the right; the height limit also subtracts the status bar height, so
                    // the window bottom stays 32dp above that bound.
                    val maxWidth = QMUIDisplayHelper.getScreenWidth(this) - layoutParams.x - QMUIDisplayHelper.dpToPx(32)
                    val maxHeight = QMUIDisplayHelper.getScreenHeight(this) - QMUIDisplayHelper.getStatusBarHeight(this) - layoutParams.y - QMUIDisplayHelper.dpToPx(32)
                    // The maximum is applied first and the minimum second, so when the window sits
                    // too close to an edge the minimum wins and the size never drops below it.
                    if (newWidth > maxWidth) newWidth = maxWidth
                    // Example at density 3: screen 1080px, x 300px, margin 96px gives maxWidth
                    // 684, which is below minWidth 780, so the width stays 780.
                    if (newWidth < minWidth) newWidth = minWidth
                    if (newHeight > maxHeight) newHeight = maxHeight
                    if (newHeight < minHeight) newHeight = minHeight

                    layoutParams.width = newWidth
                    layoutParams.height = newHeight
                    // Saved to the service fields so the next full window opens at this size.
                    this@SuspendWindow.width = newWidth
                    this@SuspendWindow.height = newHeight
                    windowManager.updateViewLayout(suspendView, layoutParams)
                }
            }
            true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs once per service instance; converting again would scale the values twice.
        minWidth = QMUIDisplayHelper.dpToPx(minWidth)
        minHeight = QMUIDisplayHelper.dpToPx(minHeight)
        settingHeight = QMUIDisplayHelper.dpToPx(settingHeight)
        width = QMUIDisplayHelper.dpToPx(width)
        height = QMUIDisplayHelper.dpToPx(height)
        LiveDataBus.getSuspendData().observe(this) {
            // A non-zero showType replaces what is shown: typeMin with the mini view (the settings
            // panel closes too), any other with the full window; zero tears down all three views.
            if (it.showType != SuspendData.typeNone) {
                model = it.data
                // Both windows are removed before either is added, so at most one of them is on
                // screen, while the settings panel stays open through a switch to the full window.
                hideMinView()
                hideSuspendView()
                if (it.showType == SuspendData.typeMin) {
                    hideSettingView()
                    showMinView()
                } else {
                    showSuspendView()
                }
            } else {
                hideSuspendView()
                hideMinView()
                hideSettingView()
            }
        }
    }

    private fun bindSettingListeners() {
        settingView?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            hideSettingView()
        }
        val clText = settingView?.findViewById<View>(R.id.cl_text)
        val rv = settingView?.findViewById<RecyclerView>(R.id.recycler_taiben)
        // rb_setting1 shows the text settings group and rb_setting2 the list; any other id changes
        // nothing.
        settingView?.findViewById<RadioGroup>(R.id.rg_setting)?.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_setting1 -> {
                    clText?.isVisible = true
                    rv?.isVisible = false
                }
                R.id.rb_setting2 -> {
                    clText?.isVisible = false
                    rv?.isVisible = true
                }
            }
        }

        val sbSize = settingView?.findViewById<SeekBar>(R.id.sb_size)
        val tvSize = settingView?.findViewById<TextView>(R.id.tv_size_v)
        sbSize?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                textSize = progress + 7f
                tvSize?.text = "${progress + 7}"
                // Applied to textView, which points at whichever window was shown last.
                textView?.textSize = textSize
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Set after the listener is attached so the listener can fill tvSize; progress is the
        // saved size minus 7, so reopening the panel restores the size.
        sbSize?.progress = (textSize - 7).toInt()

        val sbSpeed = settingView?.findViewById<SeekBar>(R.id.sb_speed)
        val tvSpeed = settingView?.findViewById<TextView>(R.id.tv_speed_v)
        sbSpeed?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress p gives 55 - 5(p + 1) ms: p 0 gives 50ms, p 4 gives 30ms, and each step
                // shortens the delay by 5ms; the label shows p + 1.
                scrollDelay = 55 - 5 * (progress + 1L)
                tvSpeed?.text = "${progress + 1}"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
