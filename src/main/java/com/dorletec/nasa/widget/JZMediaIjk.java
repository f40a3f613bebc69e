/*
 * Adapts an IjkMediaPlayer to Jzvd's JZMediaInterface. prepare() starts a fresh HandlerThread and
 * a main-looper handler. Player creation and the start, pause, seek and volume commands are posted
 * to that media thread, so they run one at a time in the order they were posted. Every player
 * callback is posted again through the main handler before it reaches jzvd. SAVED_SURFACE is
 * shared state: the first SurfaceTexture to become available is stored and starts prepare(), and
 * later texture views are handed that same texture. release() passes the old thread and player to
 * a final posted task, so teardown runs after any commands already queued.
 */
package com.dorletec.nasa.widget;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Jzvd's media interface on ijkplayer: the player lives on its own thread, and every event is
 * handed back to the Jzvd on the main thread.
 */
public class JZMediaIjk extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Assigned on the media thread inside prepare's posted task, and set to null by release.
     * getCurrentPosition, getDuration and setVolume check it for null; the other methods assume a
     * player exists.
     */
    private IjkMediaPlayer ijkMediaPlayer;

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // A repeated prepare first hands the previous player and thread to their own teardown
        // task. Release only acts when a handler, a thread and a player all exist.
        release();
        // Each prepare gets its own thread. mMediaHandler queues player calls on it in post order,
        // and handler targets the main looper so the callbacks reach jzvd there.
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler(Looper.getMainLooper());
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ijkMediaPlayer = new IjkMediaPlayer();
                    // The looping flag comes from the data source, so the player restarts by
                    // itself at the end when looping is set.
                    ijkMediaPlayer.setLooping(jzvd.jzDataSource.looping);
                    // This object receives all seven player events, and each handler below posts
                    // the event on to the main thread.
                    ijkMediaPlayer.setOnPreparedListener(JZMediaIjk.this);
                    ijkMediaPlayer.setOnCompletionListener(JZMediaIjk.this);
                    ijkMediaPlayer.setOnBufferingUpdateListener(JZMediaIjk.this);
                    ijkMediaPlayer.setOnSeekCompleteListener(JZMediaIjk.this);
                    ijkMediaPlayer.setOnErrorListener(JZMediaIjk.this);
                    ijkMediaPlayer.setOnInfoListener(JZMediaIjk.this);
                    ijkMediaPlayer.setOnVideoSizeChangedListener(JZMediaIjk.this);
                    ijkMediaPlayer.setScreenOnWhilePlaying(true);
                    // The current URL is turned into a string and parsed into a Uri, and
                    // headerMap's headers are passed along with the request.
                    ijkMediaPlayer.setDataSource(jzvd.getContext(),
                            Uri.parse(jzvd.jzDataSource.getCurrentUrl().toString()),
                            jzvd.jzDataSource.headerMap);
                    // prepareAsync returns at once and onPrepared arrives later. The surface set
                    // next wraps SAVED_SURFACE, which onSurfaceTextureAvailable stored before it
                    // called prepare.
                    ijkMediaPlayer.prepareAsync();
                    ijkMediaPlayer.setSurface(new Surface(SAVED_SURFACE));
                } catch (Exception e) {
                    // Any setup exception is printed and swallowed here, so jzvd gets no onError
                    // for it.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void start() {
        // Posting keeps start behind prepare's task and behind any earlier command on the same
        // thread.
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                ijkMediaPlayer.start();
            }
        });
    }

    @Override
    public void pause() {
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                ijkMediaPlayer.pause();
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(final long time) {
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ijkMediaPlayer.seekTo(time);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void release() {
        if (mMediaHandler != null && mMediaHandlerThread != null && ijkMediaPlayer != null) {
            // The current thread and player are captured in locals, so the posted task tears down
            // exactly these even if a later prepare replaces the fields first.
            final HandlerThread tmpHandlerThread = mMediaHandlerThread;
            final IjkMediaPlayer tmpMediaPlayer = ijkMediaPlayer;
            // Clearing the saved texture makes the next onSurfaceTextureAvailable store its own
            // texture and prepare again.
            SAVED_SURFACE = null;
            mMediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    tmpMediaPlayer.setSurface(null);
                    tmpMediaPlayer.release();
                    // The thread is quit only after the player is released, and later posts to the
                    // old handler do not run.
                    tmpHandlerThread.quit();
                }
            });
            // The field is cleared right away on the caller's thread, so from now on
            // getCurrentPosition and getDuration return 0 and another release does nothing.
            ijkMediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        // Before the first prepare there is no handler, so the volume is ignored.
        if (mMediaHandler == null) {
            return;
        }
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                // The player is checked inside the task because release may null it between
                // posting and running.
                if (ijkMediaPlayer != null) {
                    ijkMediaPlayer.setVolume(leftVolume, rightVolume);
                }
            }
        });
    }

    @Override
    public void setSpeed(float speed) {
        ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Player callbacks arrive off the main thread; posting through handler makes jzvd's view
        // work run on the main looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onAutoCompletion();
            }
        });
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onSeekComplete();
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onError(what, extra);
            }
        });
        // Returning true reports the error as handled by this listener.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onInfo(what, extra);
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, final int width, final int height,
                                   int sarNum, int sarDen) {
        // sarNum and sarDen are dropped; jzvd only gets the width and height.
        handler.post(new Runnable() {
            @Override
            public void run() {
                jzvd.onVideoSizeChanged(width, height);
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first surface is kept, so a player moved to full screen goes on drawing into it.
        if (SAVED_SURFACE == null) {
            // First texture: it is kept as the player's target and playback preparation starts.
            SAVED_SURFACE = surface;
            prepare();
        } else {
            // A later texture view, for example after switching screens, is given the saved
            // texture, so the running player keeps drawing without being prepared again.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells the view not to release the texture when it goes away, which keeps
        // SAVED_SURFACE usable for the next view.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
