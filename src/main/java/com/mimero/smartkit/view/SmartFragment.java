/*
 * Runs a probe imaging screen. onCreateView registers a ProbeListener with DeviceManager, and that
 * listener drives the screen. Each sampled frame is wrapped in a MeasureSession, kept in the
 * static frames list (at most 100), and drawn by showFrame. Power and connection changes reset or
 * enable the controls through updateButtons. While the probe reports live mode, showFrame feeds
 * per-frame back-fat readings into backFatSamples and checkStability, and measureBackFat places
 * the thickness mark from a segmentation curve. Probe callbacks, uiHandler and release share the
 * static lock and the destroyed flag, so handlers arriving after onDestroyView are ignored.
 */
package com.mimero.smartkit.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mimero.smartkit.open.SmartCallback;
import com.mimero.smartkit.open.SmartSetting;
import com.mimero.smartkit.view.measure.MarkCollection;
import com.mimero.smartkit.view.measure.Measurement;
import com.mimero.smartkit.view.measure.ThicknessMeasure;
import com.mimero.smartkit.view.measure.USMarkView;
import com.mimero.smartkit.view.usview.BaseViewer;
import com.mimero.smartkit.view.usview.EnhanceViewer;
import com.mimero.smartkit.view.usview.GeneralViewer;
import com.mimero.smartkit.view.usview.UsViewProvider;
import com.mimero.smartuskit.CacheCleaner;
import com.mimero.smartuskit.ChannelHost;
import com.mimero.smartuskit.DeviceManager;
import com.mimero.smartuskit.EnhanceDevice;
import com.mimero.smartuskit.EnhancedProbeInfo;
import com.mimero.smartuskit.Frame2;
import com.mimero.smartuskit.FrameHolder;
import com.mimero.smartuskit.MeasureScale;
import com.mimero.smartuskit.PreferenceStore;
import com.mimero.smartuskit.Probe;
import com.mimero.smartuskit.ProbeConfig;
import com.mimero.smartuskit.ScanHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackFatAnalyzer;
import unnamed.BitmapScaler;
import unnamed.ExamManager;
import unnamed.ImageSaver;
import unnamed.ModelAssetLoader;
import unnamed.SegmentationModel;

/**
 * One instance serves as click listener for its own buttons and for every popup it inflates, and
 * as seek-bar listener for the eight TGC bars of the enhance panel.
 */
public class SmartFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static ImageView imageView;

    /**
     * Written only through setProbeConnected, from ProbeListener.onConnectionChanged, and cleared
     * in onDestroyView; updateButtons enables the save button only while it is true.
     */
    private static boolean probeConnected;
    /**
     * Receives the liveMode argument of ProbeListener.onPowerChanged, so true follows the live
     * state. With it true, updateButtons enables the gain buttons and the enhance panel can open;
     * showFrame only collects back-fat samples then.
     */
    private static boolean frozen;
    private View rootView;
    /**
     * Cached from getActivity() in onCreateView; setKeepScreenOn and the Toast and popup code read
     * it, so it is null until the view is first created.
     */
    private Activity activity;

    public final int requestCode = 111;

    // DeviceManager
    private DeviceManager deviceManager;

    /**
     * showFrame takes the measure-then-segment path only while expectedMode equals currentMode;
     * both start at 1 and this class never writes either.
     */
    public static int expectedMode = 1;
    public static int currentMode = 1;

    // density
    public static float density;
    /**
     * density is pixels per dp and scaledDensity is pixels per millimetre, both from
     * applyDimension in onCreateView; popup sizes multiply dp counts by density, e.g. 300 dp on a
     * 2.0 screen gives 600 px.
     */
    public static float scaledDensity;

    /**
     * Child control fragments chosen in onCreateView by layoutMode; onDestroyView removes both and
     * clears these references.
     */
    public PortraitFragment liveFragment;
    public SmartLandscapeFragment replayFragment;

    /**
     * onCreateView shows the landscape replay fragment only when this equals 10002; any other
     * value, including this default, selects the portrait fragment.
     */
    public static int layoutMode = 10001;

    /**
     * Set by onConnectionChanged once a connected device with a probeId is found; its spec string
     * is shown in probeNameView.
     */
    public static ProbeConfig currentProbe;
    /**
     * Static view handles shared across instances. updateButtons null-checks only saveButton and
     * measureButton, so the gain, quiet and rotate handles and controlLayout must be non-null
     * whenever saveButton is.
     */
    public static ImageButton freezeButton;
    public static VerticalTextView probeNameView;
    public static LinearLayout imageContainer;
    public static ImageButton saveButton;
    public static USButton gainAddButton;
    public static USButton gainMinusButton;
    public static ImageButton settingButton;
    public static ImageButton rotateButton;
    public static ImageButton quietButton;
    public static ImageView bodyImage;
    public static TextView examLabel;
    public static LinearLayout backFatLayout;
    public static USButton upButton;
    public static USButton downButton;

    /**
     * Countdown for the quit-time save prompt; startCountdown and stopCountdown create and null
     * both fields together.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Text in the save prompt popup that shows the seconds left; it is looked up each time the
     * prompt is inflated.
     */
    private TextView saveNoticeCount;

    // image data
    public FrameLayout captureLayer;

    /**
     * Shared frame history. onSample appends and trims it to 100, uiHandler steps through it, and
     * resetFrames, release and onDestroyView clear it. Callers hold lock while changing it.
     */
    public static ArrayList<MeasureSession> frames = new ArrayList<>();
    /**
     * The session last passed to showFrame; onCreateView hands it to the child fragment so a
     * recreated view starts on the same frame.
     */
    private static MeasureSession currentFrame = null;

    /**
     * Overlay that holds the measurements. Its last item is the thickness mark moved by
     * measureBackFat and nudged by the up and down buttons.
     */
    public USMarkView markView;

    // background fat
    private static boolean backFatVisible = true;

    // enhance
    private LinearLayout focusButton;
    private TextView focusLabel;
    private LinearLayout dynamicButton;
    private TextView dynamicLabel;
    private LinearLayout harmonicButton;
    private TextView harmonicLabel;
    private LinearLayout enhanceButton;
    private TextView enhanceLabel;

    /**
     * saveEnabled gates the local file write in saveImage, after the callback has run;
     * rotateEnabled false makes updateButtons hide rotateButton.
     */
    private static boolean saveEnabled = false;
    private static boolean rotateEnabled = false;

    /**
     * Set in release and onDestroyView and cleared in onCreateView. Every ProbeListener callback,
     * the frame-step messages and saveImage return early while it is true.
     */
    private boolean destroyed;

    /**
     * When true, updateButtons dims and disables every control and the rotate button, overriding
     * the connection and live-state rules above it.
     */
    private boolean busy;

    /**
     * One static monitor shared by all instances and exposed through getLock. It guards frames,
     * frameIndex and destroyed across the probe callbacks, the handler and release.
     */
    private static final Object lock = new Object();
    private boolean timerRunning = false;
    /**
     * Seconds counted by the countdown task. The quit button resets it to 0 before startCountdown.
     */
    private int elapsedSeconds;

    public LinearLayout controlLayout;
    /**
     * The quit button shows the save prompt only when this is true, at least one frame exists and
     * nothing was saved locally yet.
     */
    private static boolean saveNoticeEnabled = false;

    // main view
    private static SmartCallback callback = null;
    /**
     * Viewer taken from UsViewProvider at construction; showFrame and resetFrames switch the shown
     * viewer through BaseViewer.switchViewer instead.
     */
    private BaseViewer usViewController = UsViewProvider.getInstance();

    public static int imageLock;

    // channel var
    private View settingView;
    private PopupWindow settingPopup;
    /**
     * Labels for the channel picker. They are rebuilt on each open of the settings popup, and
     * setting_select parses the number after "CHANNEL " back out of the chosen label.
     */
    private List<String> channelNames = new ArrayList<>();
    private EditText advancedInput;
    private NumberPickerView channelPicker;
    /**
     * Holds device.depth converted to a picker position while the settings popup is built; see the
     * wifilabel branch of onClick.
     */
    private int currentChannel;

    // examination controller
    private ExaminationAdapter examAdapter;
    /**
     * Backing list of examAdapter. It is refilled in place with clear and addAll, so the adapter
     * keeps the same list and only needs notifyDataSetChanged.
     */
    private List<String> examNames = new ArrayList<>();

    /**
     * Number of images written locally since onCreateView; the save prompt on quit is skipped once
     * it is above zero.
     */
    private int saveCount = 0;
    private View examView;
    private View enhanceView;
    private PopupWindow examPopup;
    private PopupWindow enhancePopup;

    // backfat list
    private List<Float> backFatSamples = new ArrayList<>();

    /**
     * Raw JSON patient string kept statically so that onCreateView can fill patientIdLabel even
     * when setPatientInfo ran before the view existed.
     */
    private static String patientInfo;
    private static TextView patientIdLabel;

    private int sessionCount = 0;

    /**
     * Extra view handed to every BaseViewer.switchViewer call so that each viewer shows the
     * patient label.
     */
    public static View patientView;

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the fragment. Codes 8193 and 8194 step one frame back or forward under lock;
     * 10005 comes from BackFatThread and only clears the keep-screen-on flag.
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 8193: // previous frame
                    synchronized (lock) {
                        if (destroyed) {
                            break;
                        }
                        // Only moves when an earlier frame exists, e.g. with 5 frames and
                        // frameIndex 2 the index becomes 1 and that session is shown with type 0,
                        // which skips the live mode used by onSample.
                        if (frameIndex > 0 && frames != null && frames.size() > 0) {
                            --frameIndex;
                            MeasureSession session = frames.get(frameIndex);
                            showFrame(SmartFragment.this, session, frameIndex, 0);
                        }
                    }
                    break;
                case 8194: // next frame
                    synchronized (lock) {
                        if (destroyed) {
                            break;
                        }
                        // At the newest frame, where frameIndex equals frames.size() - 1, the
                        // message does nothing.
                        if (frameIndex < frames.size() - 1 && frames != null && frames.size() > 0) {
                            ++frameIndex;
                            MeasureSession session = frames.get(frameIndex);
                            showFrame(SmartFragment.this, session, frameIndex, 0);
                        }
                    }
                    break;
                case 10005: // scanning timed out
                    if (!destroyed) {
                        setKeepScreenOn(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Decides whether the recent back-fat readings in backFatSamples are steady. With isFull
     * false, every sample must be at least 0.8. One low reading clears the whole list, and at
     * least frameLimit (15) samples are needed. On success it toggles the probe if isFrozen()
     * reports true and drops the oldest sample, so the next frame refills the window. With isFull
     * true it needs at least frameLimit samples whose max minus min is below 1.0. For example, 15
     * readings between 12.1 and 12.8 (spread 0.7) return true and leave the list as it is.
     */
    private boolean checkStability(boolean isFull) {
        if (!isFull) {
            boolean isStable = true;

            for (int i = 0; i < backFatSamples.size(); i++) {
                if (backFatSamples.get(i) < 0.8f) {
                    isStable = false;
                    break;
                }
            }

            if (!isStable) {
                backFatSamples.clear();
                return false;
            }

            if (backFatSamples.size() < frameLimit) {
                return false;
            }

            // DeviceManager.getInstance(null) relies on the instance created with the activity in
            // onCreateView; the probe is not null-checked here.
            ChannelHost probe = DeviceManager.getInstance(null).getProbe();

            if (probe.isFrozen()) {
                probe.toggleFreeze();
            }

            backFatSamples.remove(0);
            return true;
        }

        if (backFatSamples.size() > 1) {
            float max = backFatSamples.get(0);
            float min = max;

            for (int i = 1; i < backFatSamples.size(); i++) {
                float sample = backFatSamples.get(i);

                if (sample < min) {
                    min = sample;
                }

                if (sample > max) {
                    max = sample;
                }
            }

            // Both limits must hold: a spread of 0.9 with only 10 samples, or 16 samples spread
            // 1.2 apart, returns false.
            if (max - min < 1.0f && backFatSamples.size() >= frameLimit) {
                ChannelHost probe = DeviceManager.getInstance(null).getProbe();

                if (probe.isFrozen()) {
                    probe.toggleFreeze();
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Lets other classes synchronize on the same monitor that guards frames and frameIndex here.
     */
    public static Object getLock() {
        return lock;
    }

    public static SmartCallback getCallback() {
        return callback;
    }

    /**
     * Does nothing until imageContainer is set. Otherwise it rewinds frameIndex, empties the
     * history and shows the provider's default viewer again, all under lock so no probe callback
     * sees a half-cleared state.
     */
    public static void resetFrames() {
        synchronized (lock) {
            if (imageContainer == null) {
                return;
            }

            frameIndex = 0;
            frames.clear();
            BaseViewer.switchViewer(imageContainer, UsViewProvider.getInstance(), patientView);
        }
    }

    /**
     * Starts the five-second countdown of the save prompt. stopCountdown nulls countdownTimer, so
     * the loop runs at most once. It also nulls countdownTask, so a new task is built each time;
     * Java does not let one TimerTask be scheduled twice. The task runs on the Timer thread once a
     * second after a one-second delay and posts the label update to the UI thread. At tick 4 it
     * stops itself, and the label reads 5 minus the elapsed seconds, so it shows 4, 3, 2 and then
     * 1.
     */
    private void startCountdown() {
        while (countdownTimer != null) {
            stopCountdown();
        }

        countdownTimer = new Timer();

        if (countdownTask == null) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    ++elapsedSeconds;

                    if (saveNoticePopup != null && elapsedSeconds >= 4) {
                        if (saveNoticePopup != null && saveNoticePopup.isShowing()) {
                            getCallback();
                        }

                        stopCountdown();
                    }

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (saveNoticePopup != null) {
                                saveNoticeCount.setText(
                                        getResources().getString(SmartSetting.getId("string", "exit_after")) + " " + (5 - elapsedSeconds)
                                                + " " + getResources().getString(SmartSetting.getId("string", "seconds")));
                            }
                        }
                    });
                }
            };
        }

        if (countdownTimer != null && countdownTask != null) {
            // The first tick comes after 1000 ms, so the label keeps its layout text for the first
            // second.
            countdownTimer.schedule(countdownTask, 1000, 1000);
        }
    }

    public static boolean isFrozen() {
        return frozen;
    }

    /**
     * Starting replaces any running thread: the old one only sees running false at its next
     * one-second check. Stopping clears the field, so a later launch builds a fresh thread.
     */
    public final void toggleBackFatThread(boolean launch) {
        if (launch) {
            if (backFatThread != null) {
                backFatThread.running = false;
            }

            backFatThread = new BackFatThread();
            backFatThread.start();
        } else {
            if (backFatThread != null) {
                backFatThread.running = false;
                backFatThread = null;
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's size. It paints the view background
     * first, or plain white when there is none, and then the view. It returns null for a null view
     * or one with width 0, as before layout. Any Throwable is rethrown unchecked through rethrow.
     */
    private static Bitmap captureView(View view) {
        try {
            if (view != null && view.getWidth() > 0) {
                Bitmap bitmap = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Drawable background = view.getBackground();

                if (background != null) {
                    background.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }

                view.draw(canvas);

                return bitmap;
            }

            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T, which the caller infers as RuntimeException, lets checked exceptions pass
        // without a throws clause; the RuntimeException return type lets callers write throw
        // rethrow(x) so the compiler treats that branch as ended.
        throw (T) thrown;
    }

    /**
     * Returns at once when destroyed or when there are no frames. It captures captureLayer, then,
     * if a callback is set, sends it the current frame's bitmap, a per-pixel scale, the capture
     * and the back-fat value. It writes a JPEG named by the current millisecond time only when
     * saveEnabled is set. On API 28 and below without write permission it requests permission with
     * code 10015 and returns; onRequestPermissionsResult calls it again on grant.
     */
    private void saveImage() {
        if (destroyed) {
            return;
        }

        if (frames == null) {
            return;
        }

        if (frames.size() <= 0) {
            return;
        }

        Bitmap image = captureView(captureLayer);

        if (callback != null) {
            // -1 is sent when no active measurement is marked as needing refresh, so receivers can
            // tell "no reading" from a real thickness.
            float backFat = -1.0F;
            MarkCollection collection = markView.marks;

            if (collection != null && collection.needsRefresh) {
                backFat = ((ThicknessMeasure) collection.measures.findActive()).getThickness();
            }

            // These early returns also skip the local save below, so without a current frame image
            // nothing is written even when saveEnabled is true.
            if (FrameHolder.getCurrent() == null) return;

            if (FrameHolder.getCurrent().image == null) return;
            Bitmap bitmap = FrameHolder.getCurrent().image.getBitmap();
            // scale per pixel
            float scale =
                    FrameHolder.getCurrent().image.getScale() *
                            FrameHolder.getCurrent().image.getPixelRatio() /
                            FrameHolder.getCurrent().image.getWidth();

            // scale above is image scale times pixel ratio divided by image width, e.g. 40 × 1 /
            // 400 gives 0.1 units per pixel.
            Bundle bundle = new Bundle();
            bundle.putParcelable("image", bitmap);
            bundle.putFloat("scale", scale);
            bundle.putParcelable("backFat_image", image);
            bundle.putFloat("backFat", backFat);

            callback.onSaveImage(bundle);
        }

        if (!saveEnabled) {
            return;
        }

        // VERSION_CODES.P is API 28; from API 29 on the write goes ahead without this permission
        // check.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10015);
            return;
        }

        final String fileName = System.currentTimeMillis() + ".jpg";
        ImageSaver.save(activity, image, fileName);
        // Counting local saves suppresses the save prompt the quit button would otherwise show.
        ++saveCount;
        Toast toast = Toast.makeText(activity, getString(SmartSetting.getId("string", "image_complete")), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    /**
     * Marks the fragment destroyed under lock so that later probe callbacks and frame-step
     * messages are dropped; frames are cleared only if imageContainer has been set.
     */
    public final void release() {
        synchronized (lock) {
            destroyed = true;

            if (imageContainer != null) {
                frames.clear();
                SmartFragment.currentFrame = null;
            }
        }
    }

    /**
     * Recomputes enabled state and alpha, 1.0 active or 0.5 dimmed, of the controls from the
     * connection, live and busy flags. It returns early when destroyed, before saveButton exists,
     * or without a DeviceManager, and with no device it just dims through prepareToScan. The
     * blocks run in order and later ones override earlier ones: busy dims everything, and
     * backFatVisible alone sets controlLayout visibility. For example, connected, frozen true and
     * an auto-gain device leaves save, both gain buttons and controlLayout enabled and quiet
     * disabled.
     */
    public final void updateButtons() {
        if (destroyed) {
            return;
        }

        if (SmartFragment.saveButton == null) {
            return;
        }

        if (deviceManager == null) {
            return;
        }

        ProbeConfig dev = deviceManager.getDevice();

        if (dev == null) {
            if (SmartFragment.saveButton != null) {
                prepareToScan();
            }

            return;
        }

        if (probeConnected) {
            SmartFragment.saveButton.setAlpha(1.0F);
            SmartFragment.saveButton.setEnabled(true);
        } else {
            SmartFragment.saveButton.setAlpha(0.5F);
            SmartFragment.saveButton.setEnabled(false);
            controlLayout.setAlpha(0.5F);
            controlLayout.setEnabled(false);
        }

        // controlLayout is re-enabled here only for auto-gain devices, even if the
        // probe-disconnected branch above just disabled it.
        if (frozen) {
            SmartFragment.gainAddButton.setAlpha(1.0F);
            SmartFragment.gainAddButton.setEnabled(true);
            SmartFragment.gainMinusButton.setAlpha(1.0F);
            SmartFragment.gainMinusButton.setEnabled(true);
            SmartFragment.quietButton.setAlpha(0.5F);
            SmartFragment.quietButton.setEnabled(false);

            if (dev.isAutoGain()) {
                controlLayout.setAlpha(1.0F);
                controlLayout.setEnabled(true);
            }

            if (SmartFragment.measureButton != null) {
                SmartFragment.measureButton.setAlpha(0.5F);
                SmartFragment.measureButton.setEnabled(false);
            }
        } else {
            SmartFragment.gainAddButton.setAlpha(0.5F);
            SmartFragment.gainAddButton.setEnabled(false);
            SmartFragment.gainMinusButton.setAlpha(0.5F);
            SmartFragment.gainMinusButton.setEnabled(false);
            controlLayout.setAlpha(0.5F);
            controlLayout.setEnabled(false);

            // Outside live state the quiet and measure buttons depend on having at least one
            // captured frame to act on.
            if (SmartFragment.frames.size() > 0) {
                quietButton.setAlpha(1.0F);
                quietButton.setEnabled(true);

                if (SmartFragment.measureButton != null) {
                    SmartFragment.measureButton.setAlpha(1.0F);
                    SmartFragment.measureButton.setEnabled(true);
                }
            } else {
                quietButton.setAlpha(0.5F);
                quietButton.setEnabled(false);

                if (SmartFragment.measureButton != null) {
                    SmartFragment.measureButton.setAlpha(0.5F);
                    SmartFragment.measureButton.setEnabled(false);
                }
            }
        }

        // Maps the spec prefix to a type: "SF" gives 14, "SU" gives 12, anything else or a null
        // spec gives 13. Only 13 hides the measure button, e.g. spec "XY-1" hides it. Nothing
        // makes the button visible again here.
        if (measureButton != null && DeviceManager.getInstance(null).getDevice() != null) {
            final String spec = DeviceManager.getInstance(null).getDevice().spec;
            int type;

            if (spec != null) {
                if (spec.startsWith("SF")) {
                    type = 14;
                } else if (spec.startsWith("SU")) {
                    type = 12;
                } else {
                    type = 13;
                }
            } else {
                type = 13;
            }

            if (type == 13) {
                measureButton.setVisibility(View.GONE);
            }
        }

        if (!rotateEnabled) {
            rotateButton.setVisibility(View.GONE);
        }

        // Applied after all rules above so busy wins regardless of connection or live state;
        // rotateButton is only re-enabled in the else branch.
        if (busy) {
            SmartFragment.saveButton.setAlpha(0.5F);
            SmartFragment.saveButton.setEnabled(false);
            controlLayout.setAlpha(0.5F);
            controlLayout.setEnabled(false);
            SmartFragment.gainAddButton.setAlpha(0.5F);
            SmartFragment.gainAddButton.setEnabled(false);
            SmartFragment.gainMinusButton.setAlpha(0.5F);
            SmartFragment.gainMinusButton.setEnabled(false);
            controlLayout.setAlpha(0.5F);
            controlLayout.setEnabled(false);
            quietButton.setAlpha(0.5F);
            quietButton.setEnabled(false);

            if (measureButton != null) {
                SmartFragment.measureButton.setAlpha(0.5F);
                SmartFragment.measureButton.setEnabled(false);
            }

            SmartFragment.rotateButton.setEnabled(false);
        } else {
            SmartFragment.rotateButton.setEnabled(true);
        }

        if (!backFatVisible) {
            controlLayout.setVisibility(View.GONE);
        } else {
            controlLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dims and disables save, both gain buttons and quiet; controlLayout, measure and rotate keep
     * whatever state they had.
     */
    private void prepareToScan() {
        saveButton.setAlpha(0.5f);
        saveButton.setEnabled(false);
        gainAddButton.setAlpha(0.5f);
        gainAddButton.setEnabled(false);
        gainMinusButton.setAlpha(0.5f);
        gainMinusButton.setEnabled(false);
        quietButton.setAlpha(0.5f);
        quietButton.setEnabled(false);
    }

    /**
     * Cancels and forgets both timer and task. With both already null it does nothing, which lets
     * startCountdown call it in a loop.
     */
    public final void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Both setters return the value just stored so callers can chain on it.
     */
    public static boolean setProbeConnected(boolean probeStatus) {
        probeConnected = probeStatus;
        return probeConnected;
    }

    public static boolean setFrozen(boolean frozenStatus) {
        frozen = frozenStatus;
        return frozen;
    }

    /**
     * Segments the bitmap and moves the last thickness mark to the detected fat boundary. The
     * model sees the bitmap scaled to 128×128 and returns a region with left, right, width, a
     * per-column margin list and an optional mask. Margins are scaled to bitmap pixels, stretched
     * column by column, smoothed and placed as curve points. The y where a point's rounded x hits
     * the bitmap centre becomes BF_POSITION. It returns the mark's thickness after the move, or 0
     * when no curve or no mark exists.
     */
    private float measureBackFat(Bitmap bitmap, float measureResult, int frameCount) {
        int width = bitmap.getWidth();
        int windowSize = 5;

        SegmentationModel segment = SegmentationModel.getInstance(null);

        int containerWidth = imageContainer.getWidth();
        int containerHeight = imageContainer.getHeight();

        // Input size is the on-screen container size, while the pixels passed to detectRegion are
        // always 128×128.
        segment.maskEnabled = true;
        segment.inputWidth = containerWidth;
        segment.inputHeight = containerHeight;
        segment = SegmentationModel.getInstance(null);
        Bundle bundle = new Bundle();
        Bundle region = segment.detectRegion(BitmapScaler.pixels(BitmapScaler.scale(bitmap, 128, 128)));

        // small region
        int windowWidth = region.getInt("RGN_WIDTH");
        int regionLeft = region.getInt("RGN_LEFT");
        int regionRight = region.getInt("RGN_RIGHT");
        ArrayList<PointF> curve;
        boolean BFReady;
        float candidatePosition;

        // BF_READY needs a region at least 32 columns wide with RGN_LEFT below 56 and RGN_RIGHT
        // above 71. For example, left 10, right 90 and width 80 gives right - 63 = 27 > 8, so it
        // is ready.
        if (windowWidth >= 32 && 64 - regionLeft > 8) {
            regionRight -= 63;
            BFReady = regionRight > 8;
        } else {
            BFReady = false;
        }

        // A region of 4 columns or fewer yields no curve and BF_POSITION -1.
        if (windowWidth > 4) {
            curve = new ArrayList<>();

            // decompose mask
            ArrayList<Integer> interfaces = region.getIntegerArrayList("RGN_MARGIN");
            // scale maps model rows to bitmap rows and offsetX centres the square crop
            // horizontally, e.g. a 640×512 bitmap gives scale 4 and offsetX 64; margin value 9
            // becomes (9 + 1) × 4 = 40 px.
            float scale = bitmap.getHeight() * 1.0F / 128.0F;
            float offsetX = (bitmap.getWidth() - bitmap.getHeight()) / 2.0F;
            float[] linearInterfaces = new float[1024];

            // scale up curve
            for (int index = 0; index < interfaces.size(); ++index) {
                linearInterfaces[index] = (interfaces.get(index) + 1.0F) * scale;
            }

            // Both buffers hold 1024 entries, so interfaces.size() and scaledWidth must stay
            // within that. Nearest-neighbour stretch: 20 margins at scale 4 give scaledWidth 79,
            // each model column repeated about 4 times.
            float[] refined = new float[1024];
            int scaledWidth = (int) (interfaces.size() * scale) - 1;

            for (int index = 0; index < scaledWidth; ++index) {
                refined[index] = linearInterfaces[(int) (index / scale)];
            }

            // smooth curve
            float[] source = refined.clone();
            // Box filter over 2 × windowSize + 1 = 11 samples read from an unmodified copy;
            // indexes past either end are clamped to the first or last value so edges are not
            // pulled toward zero.
            for (int index = 0; index < scaledWidth; ++index) {
                float sum = 0;
                int sampleCount = 2 * windowSize + 1;

                for (int t = index - windowSize; t <= index + windowSize; ++t) {
                    int validIndex = Math.min(Math.max(t, 0), scaledWidth - 1);
                    sum += source[validIndex];
                }

                refined[index] = sum / sampleCount;
            }

            // Stays -1 if no curve point rounds exactly onto the centre column, e.g. centerX 320
            // for a 640-pixel-wide bitmap.
            candidatePosition = -1;
            int centerX = (int) (bitmap.getWidth() / 2f);

            for (int index = 0; index < scaledWidth; ++index) {
                float x = regionLeft * scale + offsetX + index;
                float y = refined[index];
                int transformedX = (int) (0.5F + x);

                if (transformedX == centerX) {
                    candidatePosition = y;
                }

                curve.add(new PointF(x, y));
            }
        } else {
            candidatePosition = -1;
            curve = null;
        }

        bundle.putBoolean("BF_READY", BFReady);
        bundle.putFloat("BF_POSITION", candidatePosition);

        if (curve != null) {
            bundle.putParcelableArrayList("BF_MARGIN", curve);
        }

        if (segment.maskEnabled) {
            bundle.putParcelable("BF_MASK", region.getParcelable("RGN_MASK"));
        }

        // backfat position
        bundle.getParcelable("BF_MASK");
        // The curve goes through a Bundle and is read back here; target is null exactly when curve
        // was null.
        ArrayList<PointF> target = bundle.getParcelableArrayList("BF_MARGIN");
        bundle.getBoolean("BF_READY");
        float autoBackFat;

        if (target != null) {
            // display backfat results
            float offset = (FrameHolder.getCurrent().image.getWidthPx() - width) / 2F;
            // Points are shifted by half the difference between the displayed image width and the
            // bitmap width so the curve lines up with the shown frame.
            float maxY = 0;

            for (PointF point : target) {
                point.x += offset;

                if (point.y > maxY) {
                    maxY = point.y;
                }
            }

            // Handle 0 of the last mark moves to BF_POSITION times the scale factor. When
            // BF_POSITION is -1 this gives the same -scaleFactor position as the no-curve branch
            // below.
            if (markView.marks.getLastItem() != null) {
                float targetPosition = bundle.getFloat("BF_POSITION");
                Measurement item = markView.marks.getLastItem();
                item.moveHandle(0, targetPosition * MeasureScale.getScaleFactor());
                markView.invalidate();
                autoBackFat = ((ThicknessMeasure) markView.marks.getLastItem()).getThickness();
            } else {
                autoBackFat = 0;
            }

            BaseViewer.getCurrent().imageView.setTrackData(target, measureResult, frameCount);
        } else {
            // Without a curve the viewer only shows the numeric reading; a positive reading also
            // moves the mark to the -1 position.
            BaseViewer.getCurrent().imageView.setTrackData(null, measureResult, frameCount);

            if (measureResult > 0) {
                markView.marks.getLastItem().moveHandle(0, MeasureScale.getScaleFactor() * -1);
                markView.invalidate();
            }

            autoBackFat = 0;
        }

        return autoBackFat;
    }

    /**
     * Takes effect the next time updateButtons runs, which shows or hides controlLayout from it.
     */
    public static void setBackFatVisible(boolean visible) {
        SmartFragment.backFatVisible = visible;
    }

    public static void setCallback(SmartCallback callbackListener) {
        callback = callbackListener;
    }

    /**
     * Does nothing before onCreateView has cached the activity or once its window is gone.
     */
    public final void setKeepScreenOn(boolean keep) {
        if (activity != null && activity.getWindow() != null) {
            if (keep) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Stores the JSON even when the label is not created yet; onCreateView applies it later with a
     * string resource prefix instead of the fixed prefix used here. Parse errors are printed and
     * otherwise ignored.
     */
    public static void setPatientInfo(String info) {
        patientInfo = info;

        if (patientIdLabel == null) {
            return;
        }

        try {
            JSONObject object = new JSONObject(info);

            if (!object.isNull("ID")) {
                patientIdLabel.setText("编号：" + object.getString("ID"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Makes session the current frame and shows it. The enhance or general viewer is picked from
     * the session settings, and type 1 is used for live frames from onSample and 0 for stepping.
     * The counter shows position + 1 of the total. Only in measurement mode 1, with a valid scale,
     * does it add a default thickness mark and run the automatic back-fat analysis.
     */
    public static void showFrame(SmartFragment fragment, MeasureSession session, int position, int type) {
        SmartFragment.currentFrame = session;
        // The scale config comes from the viewer current before switchViewer, that is the one that
        // showed the previous frame.
        MeasureScale scaleConfig = BaseViewer.getCurrent().getScaleConfig();

        if (session.settings.isEnhance()) {
            BaseViewer.switchViewer(imageContainer, EnhanceViewer.getEnhanceViewer(), patientView);
        } else {
            BaseViewer.switchViewer(imageContainer, GeneralViewer.getGeneralViewer(), patientView);
        }

        BaseViewer.getCurrent().setHandler(fragment.uiHandler);
        BaseViewer.getCurrent().showFrame(session.settings);
        BaseViewer.getCurrent().setMode(type);
        BaseViewer.getCurrent().setCount(position + 1, SmartFragment.frames.size());

        if (BaseViewer.getCurrent() != null && BaseViewer.getCurrent().imageView != null
                && scaleConfig != null && !(scaleConfig.scale <= 0.0F) && SmartSetting.getMode() == 1) {
            // Adds the default mark only when none is flagged for refresh. Its top point sits at
            // the mapped y of column sampleRate / 2 - 1 plus the internal bias, and its second
            // point 10 units lower in pixel terms. The same PointF is moved and passed to addPoint
            // twice.
            if (!fragment.markView.marks.needsRefresh) {
                final float factor = MeasureScale.getPixelScale();
                ThicknessMeasure measure = new ThicknessMeasure();
                measure.setScale(factor);

                PointF mapped = scaleConfig.map(new PointF(currentFrame.settings.config.geometry.sampleRate / 2.0F - 1, 0));
                PointF point = new PointF(0, mapped.y + SmartSetting.getInternalBias() / factor);
                measure.addPoint(point);
                point.x = 0;
                point.y += 10 / factor;
                measure.addPoint(point);

                fragment.markView.addItem(measure);
                fragment.markView.dragItem = null;
            }

            // With frozen true (live) and equal modes: measure, store the reading, display it, and
            // segment only once checkStability(false) passes. With frozen true and unequal modes:
            // segment each frame, store the result, and once the window holds frameLimit samples
            // check the spread and drop the oldest. Outside live state it only segments.
            if (SmartSetting.openAIMeasure()) {
                Bitmap bitmap = FrameHolder.getCurrent().image.getBitmap();

                if (frozen) {
                    if (currentMode == expectedMode) {
                        // measure, first
                        final float measureResult = BackFatAnalyzer.getInstance(null).measure(bitmap);
                        // A reading below 0.8 empties backFatSamples inside checkStability, so the
                        // count shown next restarts from 1.
                        fragment.backFatSamples.add(measureResult);
                        // display measure result
                        BaseViewer.getCurrent().imageView.setTrackData(null, measureResult, fragment.backFatSamples.size());

                        // if stable, segment
                        if (fragment.checkStability(false)) {
                            fragment.measureBackFat(bitmap, measureResult, fragment.backFatSamples.size());
                        }

                        return;
                    }

                    float autoBackFat = fragment.measureBackFat(bitmap, -1.0F, fragment.backFatSamples.size());
                    fragment.backFatSamples.add(autoBackFat);

                    // Dropping the oldest after the check keeps the window at frameLimit samples
                    // each time it is tested.
                    if (fragment.backFatSamples.size() >= frameLimit) {
                        fragment.checkStability(true);
                        fragment.backFatSamples.remove(0);
                    }

                    return;
                }

                fragment.measureBackFat(bitmap, -1.0F, fragment.backFatSamples.size());
            }
        }
    }

    public static void setSaveImageEnabled(boolean enabled) {
        saveEnabled = enabled;
    }

    /**
     * Shows a non-cancelable dialog 300 dp wide with the message for setup 1 or 2; other values
     * keep the layout's default text. setLayout is called after show() because the dialog window
     * sizes itself when shown. Only the "understood" button closes it.
     */
    public static void showWifiModeTips(SmartFragment fragment, int setup) {
        final View view = View.inflate(fragment.activity, SmartSetting.getId("layout", "set_wifi_mode_tips"), null);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);

        builder.setView(view);

        final AlertDialog dialog = builder.create();

        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setLayout((int) (300 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tips = view.findViewById(SmartSetting.getId("id", "set_wifi_mode_tips_tv"));

        if (setup == 1) {
            tips.setText(fragment.getResources().getString(SmartSetting.getId("string", "to_setting_connect_probe")));

        } else if (setup == 2) {
            tips.setText(fragment.getResources().getString(SmartSetting.getId("string", "to_wifi_p2p_connect_probe")));
        }

        view.findViewById(SmartSetting.getId("id", "set_wifi_mode_understood")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Lifecycle overrides that only call the base class; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // button callbacks
    @Override
    public void onClick(View v) {
        // Dispatches by comparing the id against resource ids resolved by name through
        // SmartSetting.getId on each click. The same method serves buttons in the main layout and
        // views inside the popups it creates.
        int id = v.getId();

        // control events: freeze, gain add, gain minus
        if (id == SmartSetting.getId("id", "button_freeze")) {
            // The freeze button toggles the probe through the singleton directly, while the gain
            // buttons use the cached deviceManager.
            if (DeviceManager.getInstance(null) == null) {
                return;
            }

            ChannelHost probe = DeviceManager.getInstance(null).getProbe();

            if (probe != null) {
                probe.toggleFreeze();
            }
        } else if (id == SmartSetting.getId("id", "button_gain_add")) {
            if (deviceManager != null) {
                ChannelHost probe = deviceManager.getProbe();

                if (probe != null) {
                    probe.increaseGain();
                }
            }
        } else if (id == SmartSetting.getId("id", "button_gain_minus")) {
            if (deviceManager != null) {
                ChannelHost probe = deviceManager.getProbe();

                if (probe != null) {
                    probe.decreaseGain();
                }
            }
        } else if (id == SmartSetting.getId("id", "button_quite")) {
            // In live state the probe is toggled first; then, if enabled and nothing was saved
            // yet, an 800 px focusable popup asks whether to save. Touching the popup dismisses it
            // and stops the countdown. Its yes and no buttons route back into this method.
            if (frozen) {
                ChannelHost probe = DeviceManager.getInstance(null).getProbe();

                if (probe != null) {
                    probe.toggleFreeze();
                }
            }

            // ask whether to save before quitting
            if (SmartFragment.saveNoticeEnabled && SmartFragment.frames.size() > 0 && saveCount <= 0) {
                saveNoticeView = View.inflate(activity, SmartSetting.getId("layout", "save_image_notice_pop"), null);
                saveNoticePopup = new PopupWindow(saveNoticeView, 800, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                saveNoticePopup.showAtLocation(imageContainer, Gravity.CENTER, 0, 0);
                saveNoticeView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (saveNoticePopup != null && saveNoticePopup.isShowing()) {
                            saveNoticePopup.dismiss();
                            saveNoticePopup = null;
                            SmartFragment.this.stopCountdown();
                        }

                        return false;
                    }
                });
                saveNoticeCount = saveNoticeView.findViewById(SmartSetting.getId("id", "save_image_notice_count"));
                saveNoticeView.findViewById(SmartSetting.getId("id", "save_image_notice_yes")).setOnClickListener(this);
                saveNoticeView.findViewById(SmartSetting.getId("id", "save_image_notice_no")).setOnClickListener(this);
                this.elapsedSeconds = 0;
                startCountdown();
            }

        } else if (id == SmartSetting.getId("id", "button_wifi")) {
            // Opens the system Wi-Fi settings through the public action string.
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            startActivity(intent);
        } else if (id == SmartSetting.getId("id", "button_save_image")) {
            saveImage();
        } else if (id == SmartSetting.getId("id", "button_rotate")) {
            // no action
        } else if (id == SmartSetting.getId("id", "save_image_notice_yes")) {
            // Yes saves first, so the capture still sees the current screen, and then closes the
            // prompt.
            saveImage();

            if (saveNoticePopup != null && saveNoticePopup.isShowing()) {
                saveNoticePopup.dismiss();
                saveNoticePopup = null;
            }
        } else if (id == SmartSetting.getId("id", "save_image_notice_no")) {
            saveNoticePopup.dismiss();
            saveNoticePopup = null;
        } else if (id == SmartSetting.getId("id", "button_measure")) {
            // Adds a manual thickness mark from 5 to 20 units scaled by the portrait pixel scale,
            // e.g. a scale of 0.1 puts the points at y 50 and 200; nothing is added unless the
            // viewer is interactive.
            if (BaseViewer.getCurrent().isInteractive()) {
                final ThicknessMeasure measure = new ThicknessMeasure();
                MeasureScale.select("GENERAL_VIEW_DSCOR_PHONE_PORTRAIT");
                final float scaleFactor = MeasureScale.getPixelScale();
                PointF point = new PointF(0, 5.0f / scaleFactor);
                measure.addPoint(point);

                point.x = 0;
                point.y = 20.0f / scaleFactor;
                measure.addPoint(point);

                markView.addItem(measure);
            }
        } else if (id == SmartSetting.getId("id", "measure_loin")) {
            // no action
        } else if (id == SmartSetting.getId("id", "measure_back")) {
            // no action
        } else if (id == SmartSetting.getId("id", "measure_area")) {
            // no action
        } else if (id == SmartSetting.getId("id", "enhance_layout")) {
            // enhance layout
            ProbeConfig device = DeviceManager.getInstance(null).getDevice();

            // The enhance panel opens only for an auto-gain device in live state. It is 200 dp
            // wide, as tall as the image container, and pinned top-right at the container's screen
            // y. The casts below to EnhancedProbeInfo and EnhanceDevice rely on auto-gain devices
            // and probes being of those types.
            if (null == device) {
                return;
            }

            if (!device.isAutoGain()) {
                return;
            }

            if (!SmartFragment.frozen) {
                return;
            }

            final int[] location = new int[2];
            imageContainer.getLocationOnScreen(location);
            enhanceView = getLayoutInflater().inflate(SmartSetting.getId("layout", "enhance_window"), null, false);
            enhancePopup = new PopupWindow(enhanceView, (int) (200 * density), imageContainer.getHeight(), true);

            // Below API 24 a touch listener dismisses the popup; on newer versions it relies on
            // the popup's own outside-touch handling as a focusable window.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                enhancePopup.showAtLocation(controlLayout, Gravity.RIGHT | Gravity.TOP, 0, location[1]);// this position sets the popup's y coordinate
                enhanceView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (enhancePopup != null && enhancePopup.isShowing()) {
                            enhancePopup.dismiss();
                            enhancePopup = null;
                            return false;
                        }
                        return false;
                    }
                });

            } else {
                enhancePopup.showAtLocation(controlLayout, Gravity.RIGHT | Gravity.TOP, 0, location[1]);// this position sets the popup's y coordinate
            }

            // adjust
            focusButton = enhanceView.findViewById(SmartSetting.getId("id", "enhance_fcous"));
            // The harmonic row is wired but hidden, so its label is filled and its click handler
            // exists without being reachable from this panel.
            focusButton.setOnClickListener(this);
            focusLabel = enhanceView.findViewById(SmartSetting.getId("id", "enhance_fcous_label"));
            dynamicButton = enhanceView.findViewById(SmartSetting.getId("id", "enhance_dynamic"));
            dynamicButton.setOnClickListener(this);
            dynamicLabel = enhanceView.findViewById(SmartSetting.getId("id", "enhance_dynamic_label"));
            harmonicButton = enhanceView.findViewById(SmartSetting.getId("id", "enhance_harmonic"));
            harmonicButton.setOnClickListener(this);
            harmonicButton.setVisibility(View.GONE);
            harmonicLabel = enhanceView.findViewById(SmartSetting.getId("id", "enhance_harmonic_label"));
            enhanceButton = enhanceView.findViewById(SmartSetting.getId("id", "enhance_enhance"));
            enhanceButton.setOnClickListener(this);
            enhanceLabel = enhanceView.findViewById(SmartSetting.getId("id", "enhance_enhance_label"));

            // update status
            if (device.isAutoGain()) {
                EnhancedProbeInfo info = (EnhancedProbeInfo) device;

                focusLabel.setText("" + info.getFocus());
                dynamicLabel.setText("" + info.getDynamityRange());

                if (info.isHarmonic()) {
                    harmonicLabel.setText("ON");
                } else {
                    harmonicLabel.setText("OFF");
                }

                enhanceLabel.setText("" + info.getEnhanceLevel());
            }

            // advanced
            SeekBar bar1 = enhanceView.findViewById(SmartSetting.getId("id", "enhance_seekbar1"));
            // Eight TGC bars, 0 to 255, map to TGC indexes 0 to 7 in onProgressChanged. The
            // listener is attached before the probe values are loaded, so loading them and the
            // reset to 127 also write back to the probe.
            bar1.setMax(255);
            bar1.setOnSeekBarChangeListener(this);
            SeekBar bar2 = enhanceView.findViewById(SmartSetting.getId("id", "enhance_seekbar2"));
            bar2.setMax(255);
            bar2.setOnSeekBarChangeListener(this);

            SeekBar bar3 = enhanceView.findViewById(SmartSetting.getId("id", "enhance_seekbar3"));
            bar3.setMax(255);
            bar3.setOnSeekBarChangeListener(this);

            SeekBar bar4 = enhanceView.findViewById(SmartSetting.getId("id", "enhance_seekbar4"));
            bar4.setMax(255);
            bar4.setOnSeekBarChangeListener(this);

            SeekBar bar5 = enhanceView.findViewById(SmartSetting.getId("id", "enhance_seekbar5"));
            bar5.setMax(255);
            bar5.setOnSeekBarChangeListener(this);

            SeekBar bar6 = enhanceView.findViewById(SmartSetting.getId("id", "enhance_seekbar6"));
            bar6.setMax(255);
            bar6.setOnSeekBarChangeListener(this);

            SeekBar bar7 = enhanceView.findViewById(SmartSetting.getId("id", "enhance_seekbar7"));
            bar7.setMax(255);
            bar7.setOnSeekBarChangeListener(this);

            SeekBar bar8 = enhanceView.findViewById(SmartSetting.getId("id", "enhance_seekbar8"));
            bar8.setMax(255);
            bar8.setOnSeekBarChangeListener(this);

            ChannelHost probe = DeviceManager.getInstance(null).getProbe();

            if (probe != null && probe.config.isAutoGain()) {
                EnhancedProbeInfo info = (EnhancedProbeInfo) probe.config;

                bar1.setProgress(info.getTgc(0));
                bar2.setProgress(info.getTgc(1));
                bar3.setProgress(info.getTgc(2));
                bar4.setProgress(info.getTgc(3));
                bar5.setProgress(info.getTgc(4));
                bar6.setProgress(info.getTgc(5));
                bar7.setProgress(info.getTgc(6));
                bar8.setProgress(info.getTgc(7));
            }

            Button resetButton = enhanceView.findViewById(SmartSetting.getId("id", "enhance_reset"));
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 127 is the middle of the 0–255 range; each change fires onProgressChanged,
                    // which pushes that level to the probe.
                    bar1.setProgress(127);
                    bar2.setProgress(127);
                    bar3.setProgress(127);
                    bar4.setProgress(127);
                    bar5.setProgress(127);
                    bar6.setProgress(127);
                    bar7.setProgress(127);
                    bar8.setProgress(127);
                }
            });
        } else if (id == SmartSetting.getId("id", "enhance_fcous")) {
            // Focus cycles 0, 1, 2, 3 and wraps: 3 becomes 4, which is over 3, so it becomes 0.
            // The label is read back from the probe after setting.
            ChannelHost channel = DeviceManager.getInstance(null).getProbe();

            if (channel != null && channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                int focus = probe.getFocus();
                ++focus;
                focus = focus > 3 ? 0 : focus;
                probe.setFocus(focus);
                focusLabel.setText("" + probe.getFocus());
            }
        } else if (id == SmartSetting.getId("id", "enhance_dynamic")) {
            // Dynamic range steps by 10 and wraps to 40 once past 110, e.g. 100 → 110 is kept and
            // 110 → 120 becomes 40.
            ChannelHost channel = DeviceManager.getInstance(null).getProbe();

            if (channel != null && channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                int dynamity = probe.getDynamityRange();
                dynamity += 10;
                dynamity = dynamity > 110 ? 40 : dynamity;
                probe.setDynamicRange(dynamity);
                dynamicLabel.setText("" + probe.getDynamityRange());
            }
        } else if (id == SmartSetting.getId("id", "enhance_harmonic")) {
            ChannelHost channel = DeviceManager.getInstance(null).getProbe();

            if (channel != null && channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;

                if (probe.isHarmonic()) {
                    probe.setHarmonic(false);
                    harmonicLabel.setText("OFF");
                } else {
                    probe.setHarmonic(true);
                    harmonicLabel.setText("ON");
                }
            }
        } else if (id == SmartSetting.getId("id", "enhance_enhance")) {
            // Enhance level cycles 0 to 4 the same way, 4 wrapping to 0.
            ChannelHost channel = DeviceManager.getInstance(null).getProbe();

            if (channel != null && channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                int enhance = probe.getEnhanceLevel();
                ++enhance;
                enhance = enhance > 4 ? 0 : enhance;
                probe.setEnhanceLevel(enhance);
                enhanceLabel.setText("" + probe.getEnhanceLevel());
            }
        } else if (id == SmartSetting.getId("id", "wifilabel")) {
            // setup
            ProbeConfig device = DeviceManager.getInstance(null).getDevice();
            // Builds the channel picker, and opens nothing when there is no device or in live
            // state. device.depth is treated as the current channel number and turned into a
            // picker position. A dual-capable probe with device-info revision 2 gets four lettered
            // channels and returns early. Otherwise the list holds optional 5G channels followed
            // by 2.4G channels 1 to 13.
            ChannelHost probe = DeviceManager.getInstance(null).getProbe();

            if (device == null) {
                return;
            }

            if (SmartFragment.frozen) {
                return;
            }

            // The close, bias and advanced buttons all route back into this onClick.
            settingView = View.inflate(activity, SmartSetting.getId("layout", "setting_view"), null);
            settingPopup = new PopupWindow(settingView, (int) (300 * density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            settingPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
            settingView.findViewById(SmartSetting.getId("id", "setting_close")).setOnClickListener(this);
            settingView.findViewById(SmartSetting.getId("id", "bais_add")).setOnClickListener(this);
            settingView.findViewById(SmartSetting.getId("id", "bais_lessen")).setOnClickListener(this);

            // advanced settings button
            settingView.findViewById(SmartSetting.getId("id", "setting_advanced")).setOnClickListener(this);

            settingView.findViewById(SmartSetting.getId("id", "setting_select")).setOnClickListener(this);
            channelPicker = settingView.findViewById(SmartSetting.getId("id", "wifi_wheelview"));

            currentChannel = device.depth;

            boolean is5gEnable = device.hasFixedFrameRate();

            channelNames.clear();
            ProbeConfig.DeviceInfo info = device.getDeviceInfo();

            if (probe.supportsDual() && info != null && info.revision == 2) {
                channelNames.add(new String("CHANNEL A"));
                channelNames.add(new String("CHANNEL B"));
                channelNames.add(new String("CHANNEL C"));
                channelNames.add(new String("CHANNEL D"));

                String[] data = channelNames.toArray(new String[channelNames.size()]);

                channelPicker.updateDisplayedValues(data);

                // Lettered channels map 13 to B, 1 to C and 6 to D; anything else leaves index 0,
                // so the picker stays on its default, A. setting_select reverses this mapping.
                if (currentChannel == 13) {
                    currentChannel = 1;
                } else if (currentChannel == 1) {
                    currentChannel = 2;
                } else if (currentChannel == 6) {
                    currentChannel = 3;
                } else {
                    currentChannel = 0;
                }

                if (currentChannel > 0) {
                    channelPicker.setValue(currentChannel);
                    channelPicker.setSelectedIndex(currentChannel);
                }

                return;
            } else {
                if (probe.supportsDual()) {
                    channelNames.add(new String("5G CHANNEL 36"));
                }
            }

            if (is5gEnable) {
                channelNames.add(new String("5G CHANNEL 40"));
                channelNames.add(new String("5G CHANNEL 44"));
                channelNames.add(new String("5G CHANNEL 48"));

                channelNames.add(new String("5G CHANNEL 149"));
                channelNames.add(new String("5G CHANNEL 153"));
                channelNames.add(new String("5G CHANNEL 157"));
                channelNames.add(new String("5G CHANNEL 161"));
                channelNames.add(new String("5G CHANNEL 165"));
            }

            // 2.4G channels 1 to 13 come last, after any 5G entries.
            for (int i = 1; i <= 13; ++i) {
                channelNames.add(new String("2.4G CHANNEL " + i));
            }

            // With 5G entries the channel number is found by label suffix and stored as a 1-based
            // position. For example, a dual probe with depth 149 finds "5G CHANNEL 149" at index 4
            // and stores 5. Without 5G entries currentChannel keeps the raw number and is used
            // directly as the 1-based position below.
            if (is5gEnable) {
                for (int i = 0; i < channelNames.size(); i++) {
                    if (channelNames.get(i).endsWith(" " + currentChannel)) {
                        currentChannel = i + 1;
                        break;
                    }
                }
            }

            String[] data = channelNames.toArray(new String[channelNames.size()]);

            channelPicker.updateDisplayedValues(data);

            // A value of 0 leaves the picker on its default; otherwise the 1-based position
            // becomes a 0-based picker value.
            if (currentChannel > 0) {
                channelPicker.setValue(currentChannel - 1);
                channelPicker.setSelectedIndex(currentChannel - 1);
            }
        } else if (id == SmartSetting.getId("id", "setting_close")) {
            if (settingPopup != null) {
                settingPopup.dismiss();
                settingPopup = null;
            }
        } else if (id == SmartSetting.getId("id", "setting_select")) {
            // Reads the shown label at the picker value minus its minimum and takes the text after
            // "CHANNEL ", which is 8 characters long. "2.4G CHANNEL 11" yields "11"; on revision 2
            // dual probes B, C and D map to 13, 1 and 6 and any other letter to 40. setChannel is
            // sent whenever the probe has a config, even when the toast says the channel is
            // already in use.
            String displayChannel = null;
            String[] currentChannels = channelPicker.getDisplayedValues();

            if (currentChannels != null) {
                displayChannel = currentChannels[channelPicker.getValue() - channelPicker.getMinValue()];
            }

            if (displayChannel != null) {
                // take the text after the "CHANNEL " prefix
                displayChannel = displayChannel.substring(displayChannel.indexOf("CHANNEL ") + 8);
                ProbeConfig device = DeviceManager.getInstance(null).getDevice();
                ChannelHost probe = DeviceManager.getInstance(null).getProbe();
                ProbeConfig.DeviceInfo info = device.getDeviceInfo();
                int channel;

                if (probe.supportsDual() && info != null && info.revision == 2) {
                    if (displayChannel.equals("B")) {
                        channel = 13;
                    } else if (displayChannel.equals("C")) {
                        channel = 1;
                    } else if (displayChannel.equals("D")) {
                        channel = 6;
                    } else {
                        channel = 40;
                    }
                } else {
                    channel = Integer.parseInt(displayChannel);
                }

                ChannelHost dev = deviceManager.getProbe();
                Toast toast = null;

                if (dev == null) {
                    toast = Toast.makeText(
                            activity,
                            activity.getResources().getString(SmartSetting.getId("string", "not_connected")), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    ProbeConfig config = dev.config;
                    if (config != null) {
                        if (config.depth == channel) {
                            toast = Toast.makeText(
                                    activity,
                                    activity.getResources().getString(SmartSetting.getId("string", "channel_using")), Toast.LENGTH_LONG);
                        } else {
                            toast = Toast.makeText(
                                    activity,
                                    activity.getResources().getString(SmartSetting.getId("string", "restart_probe")), Toast.LENGTH_LONG);
                        }
                    } else {
                        toast = Toast.makeText(
                                activity,
                                activity.getResources().getString(SmartSetting.getId("string", "not_connected")), Toast.LENGTH_LONG);
                    }

                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    if (config != null) {
                        dev.setChannel(channel);
                    }
                }
            }

            // Dismisses unconditionally; this branch is reached only from the settings popup's
            // select button.
            settingPopup.dismiss();
            settingPopup = null;
        } else if (id == SmartSetting.getId("id", "setting_advanced")) {
            // advanced settings
            if (settingPopup != null) {
                // Closes the channel popup first so only the advanced dialog stays on screen. It
                // opens only for a dual-capable probe outside live state.
                settingPopup.dismiss();
                settingPopup = null;
            }

            ProbeConfig device = deviceManager.getDevice();
            ChannelHost probe = deviceManager.getProbe();

            if (device == null) {
                return;
            }

            if (!probe.supportsDual()) {
                return;
            }

            if (frozen) {
                return;
            }

            ProbeConfig.DeviceInfo newinfo = device.getDeviceInfo();
            View settingsView = View.inflate(activity, SmartSetting.getId("layout", "advanced_settings_view"), null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setView(settingsView);

            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
            // Width is set after show() so the dialog window keeps 300 dp instead of its default
            // width.
            dialog.getWindow().setLayout((int) (300 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
            // close
            settingsView.findViewById(SmartSetting.getId("id", "advanced_setting_close")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            final LinearLayout inputLy = settingsView.findViewById(SmartSetting.getId("id", "input_ly"));
            final LinearLayout wifi_mode_ly = settingsView.findViewById(SmartSetting.getId("id", "wifi_mode_ly"));
            // entered serial number
            advancedInput = settingsView.findViewById(SmartSetting.getId("id", "advanced_setting_input"));
            // confirm
            settingsView.findViewById(SmartSetting.getId("id", "advanced_setting_sure")).setOnClickListener(new View.OnClickListener() {
                // Compares the typed serial with device.label case-insensitively; a match swaps
                // the input row for the Wi-Fi mode choices.
                @Override
                public void onClick(View v) {
                    String advancedInputText = advancedInput.getText().toString().toLowerCase();

                    if (device.label.toLowerCase().equals(advancedInputText)) {
                        inputLy.setVisibility(View.GONE);
                        wifi_mode_ly.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(activity, getResources().getString(SmartSetting.getId("string", "sn_error")), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // cancel
            settingsView.findViewById(SmartSetting.getId("id", "advanced_setting_cancel")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // wifi mode
            RadioGroup wifiGroup = settingsView.findViewById(SmartSetting.getId("id", "wifi_group"));
            RadioButton wifiRadioButton = settingsView.findViewById(SmartSetting.getId("id", "radio_wifi"));
            RadioButton p2pRadioButton = settingsView.findViewById(SmartSetting.getId("id", "radio_p2p"));

            // The radio matching the current revision is checked before the change listener is
            // attached, so preselecting does not queue a mode change. Revision 1 selects Wi-Fi and
            // any other revision selects P2P.
            if (newinfo != null) {
                if (newinfo.revision == 1) {
                    wifiRadioButton.setChecked(true);
                } else {
                    p2pRadioButton.setChecked(true);
                }
            }

            wifiGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Probe probe = (Probe) DeviceManager.getInstance(null).getProbe();
                    if (probe == null) {
                        return;
                    }

                    // Mode 1 or 2 is queued on the probe, the matching tip dialog is shown, and
                    // the advanced dialog closes.
                    if (checkedId == SmartSetting.getId("id", "radio_wifi")) {
                        // wifi mode
                        probe.queueMode(1);
                        showWifiModeTips(SmartFragment.this, 1);
                    } else if (checkedId == SmartSetting.getId("id", "radio_p2p")) {
                        // p2p mode
                        probe.queueMode(2);
                        showWifiModeTips(SmartFragment.this, 2);
                    }

                    dialog.dismiss();
                }
            });
        } else if (id == SmartSetting.getId("id", "tx_exam")) {
            // show examination popup below the exam label
            examView = View.inflate(activity, SmartSetting.getId("layout", "examination_pop"), null);
            // Popup height is 40 dp per exam capped at 250 dp, e.g. 8 exams at density 2 give 640
            // px, cut to 500 px. It appears just below the exam label.
            int location[] = new int[2];
            examLabel.getLocationInWindow(location);
            int examWidth = (int) (100 * density);
            int examHeight = (int) (density * examNames.size() * 40);
            if (examHeight > (250 * density)) {
                examHeight = (int) (density * 250);
            }
            examPopup = new PopupWindow(examView, examWidth, examHeight, true);
            examPopup.showAtLocation(examLabel, Gravity.NO_GRAVITY, location[0], location[1] + examLabel.getHeight());
            examView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (examPopup != null && examPopup.isShowing()) {
                        examPopup.dismiss();
                        examPopup = null;
                    }

                    return false;
                }
            });
            ListView listView = examView.findViewById(SmartSetting.getId("id", "examinations_lv"));
            listView.setAdapter(examAdapter);
            // Choosing an exam records it in ExamManager, loads its config into the probe and
            // shows the string resource named after the exam, so each exam name must also be a
            // string resource name.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    ChannelHost probe = deviceManager.getProbe();
                    ProbeConfig device = deviceManager.getDevice();
                    String exam = examNames.get(position);
                    ExamManager.getInstance(null).select(device.probeId, exam);
                    probe.setExamConfig(ExamManager.getInstance(null).loadExam(device.probeId, exam));
                    int nameId = getResources().getIdentifier(exam, "string", activity.getPackageName());
                    String name = getResources().getString(nameId);
                    // set text
                    examLabel.setText(name);
                    examPopup.dismiss();
                    examPopup = null;
                }
            });
        } else if (id == SmartSetting.getId("id", "measure_btn_up")) {
            // Up and down nudge the last mark one step and redraw; both do nothing when there is
            // no mark.
            if (markView.marks.getLastItem() != null) {
                markView.marks.getLastItem().nudgeUp();
                markView.invalidate();
            }
        } else if (id == SmartSetting.getId("id", "measure_btn_down")) {
            if (markView.marks.getLastItem() != null) {
                markView.marks.getLastItem().nudgeDown();
                markView.invalidate();
            }
        }
    }

    /**
     * Each bar writes its TGC index 0 to 7 on auto-gain probes. fromUser is not checked, so
     * programmatic setProgress calls also reach the probe.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();

        if (id == SmartSetting.getId("id", "enhance_seekbar1")) {
            ChannelHost channel = deviceManager.getProbe();

            if (channel == null) {
                return;
            }

            if (channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                probe.setTgc(progress, 0);
            }
        } else if (id == SmartSetting.getId("id", "enhance_seekbar2")) {
            ChannelHost channel = deviceManager.getProbe();

            if (channel == null) {
                return;
            }

            if (channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                probe.setTgc(progress, 1);
            }
        } else if (id == SmartSetting.getId("id", "enhance_seekbar3")) {
            ChannelHost channel = deviceManager.getProbe();

            if (channel == null) {
                return;
            }

            if (channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                probe.setTgc(progress, 2);
            }
        } else if (id == SmartSetting.getId("id", "enhance_seekbar4")) {
            ChannelHost channel = deviceManager.getProbe();

            if (channel == null) {
                return;
            }

            if (channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                probe.setTgc(progress, 3);
            }
        } else if (id == SmartSetting.getId("id", "enhance_seekbar5")) {
            ChannelHost channel = deviceManager.getProbe();

            if (channel == null) {
                return;
            }

            if (channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                probe.setTgc(progress, 4);
            }
        } else if (id == SmartSetting.getId("id", "enhance_seekbar6")) {
            ChannelHost channel = deviceManager.getProbe();

            if (channel == null) {
                return;
            }

            if (channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                probe.setTgc(progress, 5);
            }
        } else if (id == SmartSetting.getId("id", "enhance_seekbar7")) {
            ChannelHost channel = deviceManager.getProbe();

            if (channel == null) {
                return;
            }

            if (channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                probe.setTgc(progress, 6);
            }
        } else if (id == SmartSetting.getId("id", "enhance_seekbar8")) {
            ChannelHost channel = deviceManager.getProbe();

            if (channel == null) {
                return;
            }

            if (channel.config.isAutoGain()) {
                EnhanceDevice probe = (EnhanceDevice) channel;
                probe.setTgc(progress, 7);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The save prompt popup and its view. Dismissing code nulls the popup field so the countdown
     * task stops updating the label.
     */
    private PopupWindow saveNoticePopup;
    private View saveNoticeView;

    /**
     * Only the first grant result is checked; code 10015 comes from saveImage, which runs again
     * once permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 10015) {
                saveImage();
            }
        }
    }

    /**
     * Receives DeviceManager events. Each method takes the shared lock and returns when the
     * fragment is destroyed, before calling the base handler, so late events after onDestroyView
     * leave no trace.
     */
    public final class ProbeListener extends ScanHandler {
        /**
         * Stores liveMode into frozen. Entering live mode keeps the screen on, clears the history,
         * starts the timeout thread, resets the marks and hides the overlays; leaving it stops the
         * thread and shows the overlays when back-fat is enabled and frames exist. The callback is
         * told in both cases, even without a viewer.
         */
        @Override
        public final void onPowerChanged(boolean liveMode) {
            synchronized (getLock()) {
                if (destroyed) {
                    return;
                }

                super.onPowerChanged(liveMode);
                setFrozen(liveMode);

                if (BaseViewer.getCurrent() != null && activity != null) {
                    synchronized (SmartFragment.class) {
                        if (liveMode) {
                            SmartFragment.this.setKeepScreenOn(true);
                            BaseViewer.getCurrent().setMode(1);
                            frames.clear();
                            SmartFragment.this.toggleBackFatThread(true);

                            USMarkView viewController = SmartFragment.this.markView;
                            MarkCollection collection = viewController.marks;

                            if (collection != null) {
                                collection.reset();
                                viewController.invalidate();
                                // needsRefresh is cleared after the reset so that the next
                                // showFrame adds a fresh default mark.
                                collection.needsRefresh = false;
                            }

                            SmartFragment.this.markView.setVisibility(View.INVISIBLE);
                            SmartFragment.backFatLayout.setVisibility(View.INVISIBLE);

                            // Starting a live run discards earlier back-fat readings so the
                            // stability window refills from new frames.
                            backFatSamples.clear();
                        } else {
                            BaseViewer.getCurrent().setMode(0);
                            SmartFragment.this.toggleBackFatThread(false);

                            if (SmartSetting.enableBackFat() && frames.size() > 0) {
                                SmartFragment.this.markView.setVisibility(View.VISIBLE);
                                SmartFragment.backFatLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        SmartFragment.this.updateButtons();
                    }
                }

                if (SmartFragment.getCallback() != null) {
                    SmartFragment.getCallback().onProbeLive(liveMode);
                }
            }
        }

        /**
         * On connect it needs a device, a probe and a probeId, and returns early otherwise, which
         * also skips updateButtons. It then shows the spec, reloads the exam list and selects the
         * exam at index SmartSetting.getMode(), so the list must be longer than that index. Stored
         * settings are then applied. On disconnect it clears the name and reports empty spec and
         * label.
         */
        @Override
        public final void onConnectionChanged(boolean connected) {
            synchronized (getLock()) {
                if (destroyed) {
                    return;
                }

                super.onConnectionChanged(connected);
                setProbeConnected(connected);

                if (connected) {
                    ProbeConfig device = deviceManager.getDevice();
                    ChannelHost probe = deviceManager.getProbe();

                    if (device == null) {
                        return;
                    }

                    if (probe == null) {
                        return;
                    }

                    if (device.probeId == null) {
                        return;
                    }

                    // display probe name
                    currentProbe = device;

                    if (probeNameView != null) {
                        probeNameView.setText(currentProbe.spec);
                    }

                    String current = ExamManager.getInstance(null).getCurrentExam(device.probeId);
                    List<String> names = ExamManager.getInstance(null).getExamList(device.probeId);

                    if (names != null && current != null) {
                        examNames.clear();
                        examNames.addAll(names);
                        if (examAdapter != null) {
                            examAdapter.notifyDataSetChanged();
                        }
                        ChannelHost probe2 = DeviceManager.getInstance(null).getProbe();
                        final String next = names.get(SmartSetting.getMode());
                        ExamManager.getInstance(null).select(device.probeId, next);
                        probe2.setExamConfig(ExamManager.getInstance(null).loadExam(device.probeId, next));

                        // Each stored setting applies only within its range: depth from 0, gain
                        // above 0, harmonic 0 off and 1 on with other values leaving it, enhance
                        // level from 0, dynamic range above 0.
                        if (SmartSetting.currentDepth >= 0) {
                            probe.setDepth(SmartSetting.currentDepth);
                        }

                        if (SmartSetting.currentGain > 0) {
                            probe.setGain(SmartSetting.currentGain);
                        }

                        if (device.isAutoGain()) {
                            EnhanceDevice ehProbe = ((EnhanceDevice) probe);

                            if (SmartSetting.harmonic == 0) {
                                ehProbe.setHarmonic(false);
                            } else if (SmartSetting.harmonic == 1) {
                                ehProbe.setHarmonic(true);
                            }

                            if (SmartSetting.enhLevel >= 0) {
                                ehProbe.setEnhanceLevel(SmartSetting.enhLevel);
                            }

                            if (SmartSetting.dr > 0) {
                                ehProbe.setDynamicRange(SmartSetting.dr);
                            }
                        }
                    }

                    if (SmartFragment.getCallback() != null) {
                        SmartFragment.getCallback().onProbeConnected(connected, device.spec, device.label.toLowerCase());
                    }
                } else {
                    if (probeNameView != null) {
                        probeNameView.setText("");
                    }

                    if (SmartFragment.getCallback() != null) {
                        SmartFragment.getCallback().onProbeConnected(connected, "", "");
                    }
                }

                SmartFragment.this.updateButtons();
            }
        }

        /**
         * Wraps each frame in a MeasureSession, appends it and drops the oldest past 100, so the
         * 101st frame removes index 0 and leaves frameIndex at 99. It then shows the newest frame
         * as a live frame.
         */
        @Override
        public final void onSample(Frame2 frame) {
            synchronized (getLock()) {
                if (destroyed) {
                    return;
                }

                super.onSample(frame);
                MeasureSession session = new MeasureSession(frame);
                SmartFragment.frames.add(session);

                if (frames.size() > 100) {
                    frames.remove(0);
                }

                frameIndex = SmartFragment.frames.size() - 1;

                SmartFragment.showFrame(SmartFragment.this, session, frameIndex, 1);
            }
        }
    }

    /**
     * frameIndex is shared static state changed by onSample and uiHandler under lock; frameLimit
     * is the back-fat window size checkStability and showFrame test against.
     */
    private ProbeListener probeCallback;
    public static int frameIndex = 0;
    public static int frameLimit = 15;

    public BackFatThread backFatThread = null;

    // stops the scan after 900 seconds unless cancelled
    public final class BackFatThread extends Thread {
        /**
         * Volatile so that a write from toggleBackFatThread on another thread is seen by the loop
         * below.
         */
        public volatile boolean running = true;

        @Override
        public final void run() {
            int counting = 0;

            // Sleeps in one-second steps up to 900 times, so a stop request takes effect within
            // about a second.
            while (running && counting < 900) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ++counting;
            }

            // Message 10005 is sent only if nobody stopped the thread during the full 900 seconds.
            if (running) {
                Message message = new Message();
                message.what = 10005;
                uiHandler.sendMessage(message);
            }
        }
    }

    /**
     * Builds the view and starts scanning. destroyed is cleared under lock before the listener is
     * registered so early callbacks are not dropped. The child fragment is chosen by layoutMode,
     * the exam adapter is created once, and a background thread prepares the analysis models.
     * onDestroyView undoes the registration and scanning.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();

        // density converts dp to px for popup sizes; scaledDensity is pixels per millimetre.
        density = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        scaledDensity = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());

        this.rootView = inflater.inflate(SmartSetting.getId("layout", "fragment_smart"), container, false);

        // Registers MeasureCallback so outside code can set the back-fat mark and visibility
        // through SmartSetting.
        SmartSetting.setToSmartInterface(new MeasureCallback());
        ProbeConfig.setListener(new ExamManager.ExamListener());
        ExamManager examManager = ExamManager.getInstance(activity);

        // Forces exam type 1 and stores it under US_EXAM_TYPE, writing only when the value
        // changes.
        if (examManager.examType != 1) {
            examManager.examType = 1;
            PreferenceStore.getInstance(null).putInt("US_EXAM_TYPE", 1);
        }

        // The listener is kept across view recreations so removeHandler in onDestroyView detaches
        // the same object that was added.
        if (probeCallback == null) {
            probeCallback = new ProbeListener();
        }

        CacheCleaner.clearStaleCache(activity);

        synchronized (lock) {
            destroyed = false;
        }

        // The DeviceManager singleton is created with the activity here; later code fetches it
        // with getInstance(null).
        deviceManager = DeviceManager.getInstance(activity);
        deviceManager.addHandler(probeCallback);

        String[] models = new String[]{"EX-32"};
        String[] certificates = new String[]{""};
        deviceManager.setModelLists(models, certificates);
        deviceManager.setScanning(true);

        DeviceManager.enableEnhance();
        setKeepScreenOn(false);

        saveCountLabel = rootView.findViewById(SmartSetting.getId("id", "save_video_count"));
        saveProgress = rootView.findViewById(SmartSetting.getId("id", "save_video_progressbar"));
        // patientView is inflated without a parent; BaseViewer.switchViewer places it in the
        // active viewer.
        patientView = getLayoutInflater().inflate(SmartSetting.getId("layout", "patient_view"), null);
        patientIdLabel = patientView.findViewById(SmartSetting.getId("id", "patient_id_label"));

        if (patientInfo != null) {
            try {
                JSONObject object = new JSONObject(patientInfo);

                if (!object.isNull("ID")) {
                    patientIdLabel.setText(getResources().getString(SmartSetting.getId("string", "id")) + object.getString("ID"));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // add control fragment
        if (layoutMode == 10002) {
            // An already added fragment is shown and the other hidden; otherwise it replaces the
            // contents of fragment_layout. The static source is set before commit so the child
            // starts on the current frame.
            if (replayFragment == null) {
                replayFragment = new SmartLandscapeFragment();
            }

            SmartLandscapeFragment.setSource(currentFrame);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            if (replayFragment.isAdded()) {
                transaction.hide(liveFragment);
                transaction.show(replayFragment);
            } else {
                transaction.replace(SmartSetting.getId("id", "fragment_layout"), replayFragment);
            }

            transaction.commit();
        } else {
            if (liveFragment == null) {
                liveFragment = new PortraitFragment();
            }

            PortraitFragment.setSession(currentFrame);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            if (liveFragment.isAdded()) {
                transaction.hide(replayFragment);
                transaction.show(liveFragment);
            } else {
                transaction.replace(SmartSetting.getId("id", "fragment_layout"), liveFragment);
            }

            transaction.commit();
        }

        if (frames == null) {
            frames = new ArrayList<>();
        }

        // The adapter is created only once per instance; examNames is filled now if a device is
        // already known, and onConnectionChanged refills it later.
        if (examAdapter == null) {
            examAdapter = new ExaminationAdapter(activity, examNames);

            // update adapter state
            ProbeConfig device = DeviceManager.getInstance(null).getDevice();

            if (device != null) {
                String currentExam = ExamManager.getInstance(null).getCurrentExam(device.probeId);
                List<String> examList = ExamManager.getInstance(null).getExamList(device.probeId);

                if ((examList != null) && (currentExam != null)) {
                    examNames.clear();
                    examNames.addAll(examList);
                    examAdapter.notifyDataSetChanged();
                }
            }
        }

        // initialize the instance
        GeneralViewer.getGeneralViewer().attachActivity(activity);
        // Both viewer singletons get the activity before any frame is shown through them.
        EnhanceViewer.getEnhanceViewer().attachActivity(activity);

        saveCount = 0;

        // Model files are copied and the segmentation and analyzer singletons are created with the
        // activity off the UI thread; showFrame and measureBackFat later fetch them with
        // getInstance(null).
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ModelAssetLoader.copyAssets(getActivity());
                ModelAssetLoader.copyModels(getActivity());
                SegmentationModel.getInstance(getActivity());
                BackFatAnalyzer.getInstance(getActivity());
            }
        }).start();

        return this.rootView;
    }

    /**
     * Tears down under lock. It marks destroyed first so callbacks stop, detaches and stops the
     * device manager, stops the timeout thread and removes both child fragments.
     * commitAllowingStateLoss is used because this can run after state is saved. Finally it clears
     * frames, flags and the viewer provider.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        synchronized (lock) {
            destroyed = true;

            if (deviceManager != null) {
                deviceManager.removeHandler(probeCallback);
                deviceManager.stop();
            }

            toggleBackFatThread(false);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            if (replayFragment != null) {
                transaction.remove(replayFragment);
                replayFragment = null;
            }

            if (liveFragment != null) {
                transaction.remove(liveFragment);
                liveFragment = null;
            }

            transaction.commitAllowingStateLoss();

            stopCountdown();
            setKeepScreenOn(false);
            frames.clear();
            SmartFragment.currentFrame = null;
            setProbeConnected(false);
            setFrozen(false);
            UsViewProvider.getInstance().reset();
        }
    }

    public TextView saveCountLabel;
    public ProgressBar saveProgress;

    /**
     * measure interface
     */
    public final class MeasureCallback implements SmartInterface {
        @Override
        public final synchronized void release() {
            if (destroyed) {
                return;
            }

            SmartFragment.this.release();
        }

        /**
         * When shown outside live state in mode 1 with an interactive viewer and no mark pending
         * refresh, it adds the default mark first. Its top is at the mapped y of column sampleRate
         * / 2 - 1, or column 64 without a device, e.g. a sampleRate of 256 gives column 127.
         */
        @Override
        public final synchronized void setVisibilityBackFat(boolean visible) {
            if (destroyed) {
                return;
            }

            if (markView == null) return;

            if (visible) {
                if (!SmartFragment.isFrozen() && SmartSetting.getMode() == 1 && BaseViewer.getCurrent() != null
                        && BaseViewer.getCurrent().isInteractive() && !markView.marks.needsRefresh) {
                    final ThicknessMeasure measure = new ThicknessMeasure();
                    MeasureScale scalar = BaseViewer.getCurrent().getScaleConfig();
                    final ProbeConfig config = DeviceManager.getInstance(null).getDevice();
                    final float limit = (config != null) ? (config.geometry.sampleRate / 2F - 1f) : (64F);

                    PointF mapped = scalar.map(new PointF(limit, 0));
                    final float factor = MeasureScale.getPixelScale();
                    PointF point = new PointF(0, mapped.y + SmartSetting.getInternalBias() / factor);
                    measure.addPoint(point);
                    point.x = 0;
                    point.y += 10 / factor;
                    measure.addPoint(point);

                    markView.addItem(measure);
                    markView.dragItem = null;
                }

                markView.setVisibility(View.VISIBLE);
            } else {
                markView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Moves the active mark to autoBackFat, or creates one when none is active. The move
         * divides by image width over pixel ratio, e.g. width 400 and ratio 2 give 200, so a value
         * of 20 becomes 0.1.
         */
        @Override
        public final synchronized void setBackFat(float autoBackFat) {
            if (destroyed) {
                return;
            }

            USMarkView viewController = markView;

            if (viewController != null) {
                if (viewController.marks.measures.findActive() != null) {
                    final float ratio = FrameHolder.getCurrent().image.getPixelRatio();
                    final float delta = FrameHolder.getCurrent().image.getWidth() / ratio;

                    markView.marks.measures.findActive().moveHandle(0, autoBackFat / delta);
                    markView.invalidate();
                    return;
                }

                ThicknessMeasure measure = new ThicknessMeasure();

                final MeasureScale scalar = BaseViewer.getCurrent().getScaleConfig();
                final ProbeConfig config = DeviceManager.getInstance(null).getDevice();
                final float limit = (config != null) ? (config.geometry.sampleRate / 2F - 1f) : (64F);

                PointF mapped = scalar.map(new PointF(limit, 0));

                final float factor = MeasureScale.getPixelScale();
                // A new mark's second point is autoBackFat over image scale times pixel height,
                // e.g. scale 0.05 and height 800 give 40, so 10 becomes y 0.25.
                final float height = FrameHolder.getCurrent().image.getScale() * FrameHolder.getCurrent().image.getHeightPx();

                PointF point = new PointF(0, mapped.y + SmartSetting.getInternalBias() / factor);
                measure.addPoint(point);

                point.x = 0;
                point.y = autoBackFat / height;
                measure.addPoint(point);

                // The scale is set after both points are added, unlike showFrame, which sets it
                // before.
                measure.setScale(factor);
                markView.addItem(measure);
                markView.dragItem = null;
            }
        }
    }

    // button callbacks
    public static ImageButton measureButton;
}
