/*
 * Plays a tutorial video streamed from a fixed remote path in a screen with no toolbar and no
 * presenter. All setup happens in initArguments: it binds the views, attaches playback controls,
 * sets the source, and waits for preparation before playing.
 */
package com.solmetix.watermark.camera.tutorials

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatImageView

import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.watermark.R

import com.blankj.utilcode.util.AdaptScreenUtils

/**
 * 水印使用教程
 */
class TutorialsVideoActivity : BaseActivity() {

    private lateinit var videoView: VideoView
    private lateinit var loadingProgressBar: ProgressBar

    /**
     * The file is streamed over the network, so a network connection is needed before the video
     * can prepare.
     */
    private val videoUrl = "https://static.example/installapp/app/iot_app/watermarkcoursevideonew.mp4"


    override fun getLayoutId(): Int {
        return R.layout.watermark_activity_tutorials_video;
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        videoView = findViewById(R.id.videoView)!!
        loadingProgressBar = findViewById(R.id.loading_progress_bar)!!

        videoView.setMediaController(MediaController(this))
        videoView.setVideoPath(videoUrl)
        // Playback starts only after the stream is prepared, and the loading spinner stays visible
        // until then.
        videoView.setOnPreparedListener {
            videoView.start()
            loadingProgressBar.visibility = View.GONE
        }

        // The cancel icon routes through onBackPressed, so it closes the screen the same way the
        // system back button does.
        findViewById<AppCompatImageView>(R.id.ivCancel)!!.setOnClickListener{
            onBackPressed()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun initView2() {

    }

    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getResources(): Resources {
        // Rescales density so that 360 layout units span the screen width, and every resource
        // lookup in this activity gets that scaling.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }
}
