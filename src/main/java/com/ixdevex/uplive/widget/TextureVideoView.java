/*
 * Plays a video file on this TextureView's surface, looping, and can scale the video to fill the
 * view. Playback needs both a path and an available surface. setVideoPath opens the file at once
 * if the surface exists; otherwise onSurfaceTextureAvailable opens it later. The player prepares
 * asynchronously, so start only records the wish to play until onPrepared starts it, if that wish
 * still holds. release clears prepared and frees the player; it runs on stop, before each open,
 * when open fails and when the surface is destroyed.
 */
package com.ixdevex.uplive.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import unnamed.ErrorLogger;

/**
 * Plays a looping video file in a TextureView, once its surface is ready.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer player;
    private String path;
    private int videoWidth;
    private int videoHeight;
    private ScaleType scaleType;
    /**
     * playing is what the caller last asked for, and prepared is whether the current player has
     * finished preparing; start and pause call the player only when prepared is set.
     */
    private boolean playing;
    private boolean prepared;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoWidth(int width) {
        videoWidth = width;
    }

    public void setVideoHeight(int height) {
        videoHeight = height;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    public void setVideoPath(String path) {
        this.path = path;
        if (isAvailable()) {
            open(getSurfaceTexture());
        }
    }

    public void start() {
        playing = true;
        if (prepared) {
            player.start();
        }
    }

    public void resume() {
        start();
    }

    public void pause() {
        playing = false;
        if (prepared) {
            player.pause();
        }
    }

    public void stop() {
        playing = false;
        release();
    }

    private void open(SurfaceTexture texture) {
        // Any earlier player is freed first, so a new path or a new surface never leaves two
        // players running.
        release();
        if (path == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setSurface(new Surface(texture));
            player.setLooping(true);
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    if (playing) {
                        mp.start();
                    }
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            ErrorLogger.log(e);
            release();
        }
    }

    private void release() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scaleType == ScaleType.CENTER_CROP && videoWidth > 0 && videoHeight > 0 && w > 0 && h > 0) {
            // Example with a 1080x1920 view and a 1920x1080 video: scale = max(0.5625, 1.778) =
            // 1.778. The view stretches the video to its own size, so the matrix scales x by
            // 1920*1.778/1080 ≈ 3.16 and y by 1080*1.778/1920 = 1.0 about the centre. The height
            // fits and the sides are cut off.
            float scale = Math.max((float) w / videoWidth, (float) h / videoHeight);
            Matrix matrix = new Matrix();
            matrix.setScale(videoWidth * scale / w, videoHeight * scale / h, w / 2f, h / 2f);
            setTransform(matrix);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        open(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        release();
        // Returning true lets the TextureView release the SurfaceTexture itself once this callback
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
