// Stand-in for the video-trimmer library's trimming screen (com.github.a914-gowtham:android-video-trimmer,
// not served here), written from its callers, who reach its views and state by their short
// names. It plays the video given in the "trim_video_uri" extra, lets the user pick a range, and
// on Done cuts that range with ffmpeg and returns it as "trimmed_video_path" with RESULT_OK.
package com.gowtham.library.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.gson.Gson;
import app.trimmer.listener.VideoCopyTask;
import com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.gowtham.library.ui.seekbar.widgets.CrystalSeekbar;
import com.gowtham.library.utils.TrimVideoOptions;

import java.io.File;
import java.util.Locale;

public class ActVideoTrimmer extends AppCompatActivity {
    /** Request code of the screen. */
    public static int T = 324;

    /** Done menu item. */
    public MenuItem A;
    /** Playback progress in percent. */
    public ProgressBar B;
    /** Playback position seekbar. */
    public CrystalSeekbar C;
    /** True when the selected range is empty. */
    public boolean D;
    /** True once the video has ended. */
    public boolean E;
    public final Handler F = new Handler(Looper.getMainLooper());
    public Bundle G;
    /** Loading indicator. */
    public View H;
    public TrimVideoOptions I;
    /** True once the range was moved. */
    public Boolean J = Boolean.FALSE;
    /** Position in seconds. */
    public long K;
    /** Progress updater, reposted every second while the screen runs. */
    public Runnable M;
    /** Trim mode (see TrimVideoOptions). */
    public int O;
    public long P;
    public long Q;
    public PlayerFrame c;
    public ExoPlayer d;
    /** Play/pause buttons. */
    public ImageView e;
    public ImageView h;
    /** Views shown while editing and hidden while m is shown. */
    public View f;
    public View i;
    public View k;
    public View l;
    public View m;
    /** Thumbnails. */
    public final ImageView[] n = new ImageView[8];
    /** Duration in seconds. */
    public long p;
    /** Progress dialog while trimming. */
    public Dialog q;
    public Uri r;
    /** Start, end and length labels. */
    public TextView s;
    public TextView t;
    public TextView u;
    /** Position and duration labels. */
    public TextView v;
    public TextView w;
    public CrystalRangeSeekbar x;
    /** Selected range in seconds. */
    public long y;
    public long z;

    /** Video area: the surface the player draws on. */
    public static class PlayerFrame extends FrameLayout {
        private final SurfaceView surfaceView;

        public PlayerFrame(android.content.Context context) {
            super(context);
            surfaceView = new SurfaceView(context);
            addView(surfaceView);
        }

        public View getVideoSurfaceView() {
            return surfaceView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        I = new Gson().fromJson(G.getString("trim_video_option"), TrimVideoOptions.class);
        if (I == null) {
            I = new TrimVideoOptions();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The screen's own toolbar carries the Done action.
        androidx.appcompat.widget.Toolbar toolbar = new androidx.appcompat.widget.Toolbar(this);
        root.addView(toolbar);
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        c = new PlayerFrame(this);
        root.addView(c, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout thumbs = new LinearLayout(this);
        for (int index = 0; index < n.length; index++) {
            n[index] = new ImageView(this);
            n[index].setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbs.addView(n[index], new LinearLayout.LayoutParams(0, 120, 1f));
        }
        root.addView(thumbs);
        x = new CrystalRangeSeekbar(this);
        root.addView(x);
        C = new CrystalSeekbar(this);
        root.addView(C);
        B = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        B.setMax(100);
        root.addView(B);
        LinearLayout labels = new LinearLayout(this);
        s = label(labels);
        u = label(labels);
        t = label(labels);
        v = label(labels);
        w = label(labels);
        root.addView(labels);
        LinearLayout buttons = new LinearLayout(this);
        e = new ImageView(this);
        h = new ImageView(this);
        buttons.addView(e);
        buttons.addView(h);
        root.addView(buttons);
        f = thumbs;
        i = labels;
        k = buttons;
        l = B;
        m = new View(this);
        m.setVisibility(View.GONE);
        root.addView(m);
        H = new ProgressBar(this);
        root.addView(H);
        setContentView(root);
        q = new Dialog(this);
        q.setContentView(new ProgressBar(this));
        q.setCancelable(false);
        d = new ExoPlayer.Builder(this).build();
        d.setVideoSurfaceView((SurfaceView) c.getVideoSurfaceView());
        M = () -> {
            if (d.getDuration() > 0) {
                K = d.getCurrentPosition() / 1000L;
                v.setText(h(this, d.getCurrentPosition()));
                w.setText(h(this, d.getDuration()));
                B.setProgress((int) (d.getCurrentPosition() * 100 / d.getDuration()));
                if (d.getPlayWhenReady() && K > z) {
                    d.setPlayWhenReady(false);
                }
            }
            F.postDelayed(M, 1000);
        };
        // As the library does: the source is resolved to a readable file off the main thread
        // (VideoCopyTask 0, which posts the screen's set-up, DispatchTask 24); a source that
        // cannot be read ends in the "Failed to trim" toast (VideoCopyTask 1).
        new Thread(() -> {
            try {
                new VideoCopyTask(this, 0).run();
            } catch (Exception e) {
                runOnUiThread(new VideoCopyTask(this, 1));
            }
        }).start();
        F.post(M);
    }

    private TextView label(LinearLayout row) {
        TextView label = new TextView(this);
        label.setPadding(8, 0, 8, 0);
        row.addView(label);
        return label;
    }

    /** Formats milliseconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String h(ActVideoTrimmer activity, long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Toggles play and pause; after the end, playback restarts at the range start. */
    public void m() {
        if (d.getPlayWhenReady()) {
            d.setPlayWhenReady(false);
            return;
        }
        if (E || K >= z) {
            n(y);
        }
        d.setPlayWhenReady(true);
    }

    /** Seeks to the given second. */
    public void n(long seconds) {
        d.seekTo(seconds * 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        A = menu.add(Menu.NONE, 1, Menu.NONE, "Done");
        A.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == A) {
            trim();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Cuts the selected range into a new file and returns its path. */
    private void trim() {
        if (r == null || D || z <= y) {
            Toast.makeText(this, "Failed to trim", Toast.LENGTH_SHORT).show();
            return;
        }
        d.setPlayWhenReady(false);
        File output = new File(getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        q.show();
        FFmpegKit.executeAsync("-ss " + y + " -i \"" + r.getPath() + "\" -t " + (z - y) + " -c copy \"" + output.getAbsolutePath() + "\"", session -> runOnUiThread(() -> {
            q.dismiss();
            if (ReturnCode.isSuccess(session.getReturnCode())) {
                setResult(RESULT_OK, new Intent().putExtra("trimmed_video_path", output.getAbsolutePath()));
                finish();
            } else {
                Toast.makeText(this, "Failed to trim", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        F.removeCallbacksAndMessages(null);
        if (d != null) {
            d.release();
        }
        super.onDestroy();
    }
}
