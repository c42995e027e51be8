/*
 * Reads text aloud for a TextReader screen. It adds a draggable floating handle and a bottom
 * control panel to the container, splits the page text into sentence segments, and speaks them one
 * at a time. When mode is 1 it speaks through a bound remote TtsService; otherwise it uses a local
 * engine of type x. The state field drives the flow: 0 is idle, 2 is set during engine setup, 3
 * means ready or paused, and 4 means speaking. a() steps segmentIndex forward and posts a load of
 * more text when the list runs out. The constructor starts reading at once, and destroy must be
 * called to unregister the receivers and phone listener and to remove the views.
 */
package com.fenneLin.activityComm;

import android.text.InputType;
import com.fenneLin.R;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.tts.ac;
import com.google.tts.ad;
import com.google.tts.x;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.util.Logger;
import com.quararex.tts.service.TtsConfig;
import com.quararex.tts.service.TtsService;
import com.quararex.tts.service.TtsTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class PageTurner
implements View.OnClickListener,
ac,
ad {
    /**
     * Set to true only by startReading, when no segment contains a CJK character before the first
     * engine start. a(int) reads it to try Locale.US after Locale.CHINA is rejected.
     */
    private boolean preferEnglish;
    private boolean serviceBound;
    /**
     * Registered by connectService for the service's broadcasts and unregistered by the mode-1
     * branch of stopPlayback.
     */
    private BroadcastReceiver playbackReceiver;
    private final String enginePackage;
    private final String engineClass;
    /**
     * Has a range of 0..200 that tracks ReaderSettings.speechRate. It stays disabled until a(int)
     * finds that checkEngine returned false.
     */
    private SeekBar speedBar;
    private SeekBar volumeBar;
    private LinearLayout settingsPanel;
    /**
     * Checked when ReaderSettings.followMode is not 1. showErrorDialog sets followMode to 1 and
     * unchecks it.
     */
    private CheckBox followCheckBox;
    private View controlPanel;
    /**
     * A ReaderHandler that receives the delayed messages 0, 1 and 2 scheduled by adjustSpeed.
     */
    private Handler handler;
    /**
     * Registered in the constructor at the highest priority and unregistered in destroy.
     */
    private HeadsetEjectReceiver headsetReceiver;
    private TelephonyManager telephonyManager;
    /**
     * Listens with flag 32 (PhoneStateListener.LISTEN_CALL_STATE). destroy detaches it by passing
     * 0 (LISTEN_NONE).
     */
    private CallStateListener callStateListener;
    /**
     * 0 means no speed ramp is in progress. 1 means the first press has been armed and later
     * presses change the rate. resetSpeedRamp sets it back to 0.
     */
    int speedRampState;
    /**
     * The host activity. It is the Context for the views, the receivers, the service binding and
     * the activity launches.
     */
    final TextReader reader;
    /**
     * 1 selects the remote TtsService path. Any other value selects the local engine. Most
     * playback methods branch on it.
     */
    int mode;
    /**
     * Null until assigned from outside these methods. The mode-1 branch of stopPlayback sets it
     * back to null.
     */
    TtsService remoteService;
    /**
     * Segment objects in text order, rebuilt from scratch by each call to addParagraphs.
     */
    List segments;
    int state;
    ImageView playButton;
    ServiceConnection ttsConnection;
    RelativeLayout container;
    /**
     * When positive, the next addSentences call starts scanning its line at this index and resets
     * it to 0.
     */
    int carryOver;
    /**
     * Index into segments of the current sentence. startReading resets it to 0 and a() advances
     * it.
     */
    int segmentIndex;
    TextView statusText;
    ImageView dragHandle;
    /**
     * Null until initEngine or recreateEngine creates it. The local branch of stopPlayback shuts
     * it down and sets it back to null.
     */
    x ttsEngine;

    /**
     * Builds both views, registers the headset receiver and the call-state listener, and finally
     * calls startReading. The views must exist before that call, because startReading changes
     * their icons and may call showErrorDialog.
     */
    public PageTurner(TextReader reader, RelativeLayout container, String text, int mode) {
        this.reader = reader;
        this.mode = -1;
        this.preferEnglish = false;
        this.segments = new ArrayList();
        this.carryOver = 0;
        this.segmentIndex = 0;
        this.state = 0;
        this.remoteService = null;
        this.serviceBound = false;
        this.enginePackage = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cb857b95ecf741b574f1d302dbb3e456623b350287a1e1eb8c6920a664a8ff7788f678ad8a6e42b6c09df7af972cfc3c5d1ec1bd7cad699d0da0583471e1e55212cec45ba3fb857d46991edb4b0406457f362d6572fc85e42e1cd5bdd4807421d6f6e4eb60621735019472e23260d0a33cfd2be5290fad369fb0d3fef2e96bf6c64d7460e039dc72c54b384ae656d55c050a120e5e1d30318cd0e76d51fa0c0954a77b16f51ed6a75d33fcbe50a00f98")));
        this.engineClass = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("be0be18a4ee7f248059c608e95d4512f2a4300c07d58d5501a589f2def8ed69cf03702cbc2a4acc5a405f4cfc960577cd9c6e6c87d2ede451f6db35d8a4a4f3436c11394c065fc8b1a315240ee9602348b352e256b2379ce5c3c9bda798e6eb8d4efd4a79058f9e5315f5ada158241f8930aa475bc67c362703251ac9702a39a54cffafcaf04dd0dc9b64529198a14bcdb2eee978e2bee80993957dc75a42dc8311be32641a5f82cc91963bbca73d0f6")));
        this.speedRampState = 0;
        this.handler = new ReaderHandler(this);
        this.ttsConnection = new TtsServiceConnection(this);
        this.playbackReceiver = new PlaybackStateReceiver(this);
        this.mode = mode;
        this.container = container;
        // The handle position is stored as "xRatio,yRatio" relative to the container.
        int commaIndex = ReaderSettings.handlePosition.indexOf(44);
        float xRatio = Float.parseFloat(ReaderSettings.handlePosition.substring(0, commaIndex));
        float yRatio = Float.parseFloat(ReaderSettings.handlePosition.substring(commaIndex + 1));
        this.dragHandle = new ImageView(reader);
        this.dragHandle.setImageResource(R.drawable.tts_float_play);
        RelativeLayout.LayoutParams handleParams = new RelativeLayout.LayoutParams(-2, -2);
        this.container.addView(this.dragHandle, handleParams);
        ViewGroup.LayoutParams layoutParams = this.dragHandle.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-2, -2);
        }
        // The handle is measured here so that its size is known for the clamping below. The width
        // spec is unspecified because the width is wrap-content. In the next line, 1073741824 is
        // MeasureSpec.EXACTLY, but it only applies when a fixed height is set.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int heightSpec = layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0);
        this.dragHandle.measure(widthSpec, heightSpec);
        int left;
        int top;
        // A negative ratio means no stored position, so the handle goes to the left edge, centred
        // vertically. Otherwise the ratios are scaled and clamped. For example, a 1000-wide
        // container, xRatio 0.95 and a 100-wide handle give left 950, which is clamped to 900.
        if (!(xRatio < 0.0f) && !(yRatio < 0.0f)) {
            left = (int)(this.container.getWidth() * xRatio);
            top = (int)(this.container.getHeight() * yRatio);
            if (this.dragHandle.getMeasuredWidth() + left > this.container.getWidth()) {
                left = this.container.getWidth() - this.dragHandle.getMeasuredWidth();
            }
            if (this.dragHandle.getMeasuredHeight() + top > this.container.getHeight()) {
                top = this.container.getHeight() - this.dragHandle.getMeasuredHeight();
            }
        } else {
            left = 0;
            top = (this.container.getHeight() - this.dragHandle.getMeasuredHeight()) / 2;
        }
        // The params have no alignment rules, so the margins place the handle relative to the
        // container's top-left corner.
        handleParams.setMargins(left, top, 0, 0);
        this.dragHandle.setOnClickListener((View.OnClickListener)this);
        this.dragHandle.setOnTouchListener(new DragTouchListener(this));
        this.controlPanel = reader.getLayoutInflater().inflate(R.layout.tts_controlpane, null);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(-1, -2);
        // 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so the panel spans the full width at the
        // bottom.
        panelParams.addRule(12);
        this.container.addView(this.controlPanel, (ViewGroup.LayoutParams)panelParams);
        TextView titleView = (TextView)this.controlPanel.findViewById(R.id.title_tv);
        if (this.mode == 1) {
            titleView.setText((CharSequence)AESUtils.decrypt(AESUtils.decrypt("f20b45c9b1d694e74ee430fce8178dce9eef219b39a451d4494dc83a8228910c83d64e4d89405722edd7126aa2697a47")));
        } else {
            titleView.setText((CharSequence)AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe14e5c24c61711fd9e44e39bc632017c0857f357c9dadef86fbbc1e954ea5048811c6439ddaccb6f802ff8cafa5b06d3a02cbc13570bff48fc59dca558861dbc82db7cfb91a304921d2cee65525098603c69936b658ace70bc26da2bf6a6859de5c4d87634800c8904debf46e84b861"))));
        }
        // Touches on the panel body go to the reader, which therefore must implement
        // View.OnTouchListener, or this cast fails.
        this.controlPanel.findViewById(R.id.ttspane_ll).setOnTouchListener((View.OnTouchListener)reader);
        this.settingsPanel = (LinearLayout)this.controlPanel.findViewById(R.id.submenu_rl);
        this.settingsPanel.setVisibility(View.GONE);
        this.playButton = (ImageView)this.controlPanel.findViewById(R.id.control_btn);
        this.playButton.setImageResource(R.drawable.tts_start);
        this.playButton.setOnClickListener((View.OnClickListener)this);
        this.statusText = (TextView)this.controlPanel.findViewById(R.id.curspeed_tv);
        this.statusText.setVisibility(View.GONE);
        this.followCheckBox = (CheckBox)this.controlPanel.findViewById(R.id.default_cb);
        this.followCheckBox.setChecked(ReaderSettings.followMode != 1);
        this.followCheckBox.setOnCheckedChangeListener(new ReadModeListener(this));
        ((ImageButton)this.controlPanel.findViewById(R.id.custom_btn)).setOnClickListener((View.OnClickListener)this);
        CheckBox limitCheckBox = (CheckBox)this.controlPanel.findViewById(R.id.idlequit_cb);
        // The checkbox is checked only when the limit is both enabled and non-zero.
        boolean limitChecked = ReaderSettings.limitEnabled && ReaderSettings.limitValue != 0;
        limitCheckBox.setChecked(limitChecked);
        limitCheckBox.setOnCheckedChangeListener(new FlagCheckListener(this));
        CheckBox optionCheckBox = (CheckBox)this.controlPanel.findViewById(R.id.autostop_cb);
        optionCheckBox.setChecked(ReaderSettings.secondaryOption);
        optionCheckBox.setOnCheckedChangeListener(new ToggleOptionListener(this));
        ((Button)this.controlPanel.findViewById(R.id.quit_btn)).setOnClickListener((View.OnClickListener)this);
        ((Button)this.controlPanel.findViewById(R.id.setting_btn)).setOnClickListener((View.OnClickListener)this);
        ((ImageView)this.controlPanel.findViewById(R.id.back_btn)).setOnClickListener((View.OnClickListener)this);
        ((ImageView)this.controlPanel.findViewById(R.id.next_btn)).setOnClickListener((View.OnClickListener)this);
        this.speedBar = (SeekBar)this.controlPanel.findViewById(R.id.rate_seekbar);
        // The bar spans 0..200 for rates 0.5..2.0, in steps of 0.0075 (SpeechRateSeekListener).
        this.speedBar.setMax(200);
        this.updateSpeedBar();
        // Remains disabled until a(int) enables it after a successful engine setup.
        this.speedBar.setEnabled(false);
        this.speedBar.setOnSeekBarChangeListener(new SpeechRateSeekListener(this));
        this.headsetReceiver = new HeadsetEjectReceiver();
        IntentFilter headsetFilter = new IntentFilter(AESUtils.decrypt("828c0b0a02c789330e73e726c8a8e7097222110e9afae6254c94ba7f5ed3b1ed206c352b8d1ffdfbfd3601eb8042981d"));
        // Integer.MAX_VALUE gives this receiver first place among ordered-broadcast receivers of
        // the same action.
        headsetFilter.setPriority(Integer.MAX_VALUE);
        this.reader.registerReceiver(this.headsetReceiver, headsetFilter);
        this.volumeBar = (SeekBar)this.controlPanel.findViewById(R.id.volume_seekbar);
        // Stream 3 is AudioManager.STREAM_MUSIC. The bar's range equals that stream's volume
        // steps.
        this.volumeBar.setMax(TextReader.getAudioManager(reader).getStreamMaxVolume(3));
        this.volumeBar.setProgress(TextReader.getAudioManager(reader).getStreamVolume(3));
        this.volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        if (ReaderSettings.nightMode) {
            this.controlPanel.findViewById(R.id.ttspane_ll).setBackgroundResource(R.drawable.menu_bg_night);
            this.settingsPanel.setBackgroundResource(R.drawable.menu_bg_night);
            this.controlPanel.findViewById(R.id.line).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(17, new boolean[0]));
        } else {
            this.controlPanel.findViewById(R.id.ttspane_ll).setBackgroundResource(R.drawable.menu_bg);
            this.settingsPanel.setBackgroundResource(R.drawable.menu_bg);
        }
        this.telephonyManager = (TelephonyManager)reader.getSystemService(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("09837fa500e7608999f452cc6bade0377ae83730377a08019af5853271b02a298e6eb9b9ac4782b987d10d87d9ff0845acb6c24a72fd34fa34361939eb39242bebbf2a99858e72b009088e282ef2559a9f0322fbb300bda90353a38224e2a7f584135c70180b7971c2bc31fceeb44f25"))));
        this.callStateListener = new CallStateListener(this);
        this.telephonyManager.listen(this.callStateListener, 32);
        // Reading starts immediately with the text passed in, so playback begins or an engine
        // setup begins as soon as the object is built.
        this.startReading(text);
    }

    /**
     * A static entry point so that helper classes can end a speed ramp. adjustSpeed then treats
     * the next press as a first press again.
     */
    static void resetSpeedRamp(PageTurner turner) {
        turner.speedRampState = 0;
    }

    /**
     * Shows a numeric dialog for the limit value. The field is preloaded with a fixed string when
     * limitValue is 0, and with the current value otherwise. NumberInputCallback receives the
     * field and the checkbox that opened the dialog. SpeedCancelListener gets the same checkbox
     * for when the dialog is cancelled.
     */
    static void showLimitDialog(PageTurner turner, CompoundButton button) {
        View view = LayoutInflater.from(turner.reader).inflate(R.layout.dialog_single_text, null);
        EditText input = (EditText)view.findViewById(R.id.edit_entry);
        // The decimal flag lets fractional values be typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setSelectAllOnFocus(true);
        if (ReaderSettings.limitValue == 0) {
            input.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("27070ce7f187236644f5beb328207f3f75d7ad09751cc1d1bcc299757827b02d10b1c9d7f3b80c061227a7e20642b46f96a3fd0830c55132769dfaac73354b948f630556e9fcb00356bc1bfda5b934efca6291467349df367d0fc57880ec8597bcfc2f3c74994238c67375b9524d712c"))));
        } else {
            input.setText("" + ReaderSettings.limitValue);
        }
        NumberInputCallback inputListener = new NumberInputCallback(turner, input, button);
        String title = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3f4501ffeba7d0e1b8ce50feae212cd1e92a003af21a897c523d2aeaff2188c37dd79f84d302a5dab83c575728171d681ec151190129098bf1df0a577c106654e043bd902603d5cd10e38f148811e15bf1ace63364275de795c3c262facf95c0646d13951a5db483daf5b8c91902134d81a5c4181ff794610e430b14415df6aeeff324a5eb378c8bd3adc9a4b90474aebbd44aaa34cdacc1b8dedd1e69f7d454d658577850f1231ba46350688246cd4a")));
        String[] buttons = new String[]{turner.reader.getString(R.string.tts_select_always), turner.reader.getString(R.string.tts_select_once)};
        CustomDialog dialog = DialogFactory.showViewDialog(turner.reader, 0, title, view, buttons, inputListener);
        dialog.create();
        dialog.setOnCancelListener(new SpeedCancelListener(turner, button));
        // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the page behind the dialog is
        // not dimmed.
        dialog.getWindow().clearFlags(2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Splits one line into sentences; leading blanks and quotes are skipped and
     * a sentence ends at a Chinese or ASCII terminator.
     */
    private void addSentences(String line, int offset) {
        // Worked example: the line "  AB。CD" at offset 10. The two blanks push start to 2, and the
        // terminator at index 4 yields "AB。" with start 12, end 14 and terminated set to true. The
        // tail "CD" yields start 15 and end 17 with terminated set to false. A terminated end is
        // the terminator's index, while a tail's end is one past its last character.
        int length = line.length();
        int index;
        // carryOver is consumed once, so only the first line after it is set skips its head.
        if (this.carryOver > 0) {
            index = this.carryOver;
            this.carryOver = 0;
        } else {
            index = 0;
        }
        int start = index;
        boolean atSentenceStart = true;
        for (; index < length; index++) {
            char ch = line.charAt(index);
            // Blanks (any char up to ' '), full-width spaces and quote marks are skipped only
            // while no sentence text has been seen yet. Inside a sentence they are kept.
            if (atSentenceStart && (ch == '\u3000' || ch == '\u201d' || ch <= ' ' || ch == '"')) {
                start++;
            } else if (ch != '\u3002' && ch != '\uff01' && ch != '\uff1f' && ch != '\uff1b'
                    && ch != '\u2026' && ch != '.') {
                atSentenceStart = false;
            } else {
                String sentence = line.substring(start, index + 1);
                // A piece of a single character, such as the second '。' in "AB。。", is dropped
                // rather than spoken.
                if (sentence.length() > 1) {
                    this.segments.add(new Segment(this, sentence, offset + start, offset + index, true));
                }
                start = index + 1;
                atSentenceStart = true;
            }
        }
        // Text after the last terminator becomes an unterminated segment. a() uses this flag to
        // decide whether to load more text before speaking it.
        if (start != index) {
            String sentence = line.substring(start, index);
            if (sentence.length() > 0) {
                this.segments.add(new Segment(this, sentence, offset + start, offset + index, false));
            }
        }
    }

    public static void noop() {
        // Intentionally empty.
    }

    /**
     * Splits the text on '\n' (10) and passes each line to addSentences. offset grows by the line
     * length only, not counting the newline, so for "ab\ncd" the line "cd" starts at offset 2.
     * Empty lines produce no segments.
     */
    private void addParagraphs(String text) {
        int newline;
        this.segments.clear();
        int offset = 0;
        while ((newline = text.indexOf(10)) != -1) {
            String line = text.substring(0, newline);
            this.addSentences(line, offset);
            text = text.substring(newline + 1);
            offset += newline;
        }
        if (text.length() > 0) {
            this.addSentences(text, offset);
        }
    }

    static ImageView getPlayButton(PageTurner turner) {
        return turner.playButton;
    }

    /**
     * true toggles the settings panel, with a scale-out animation when hiding and a scale-in
     * animation when showing. false hides it without animation. Visibility 0 is View.VISIBLE.
     */
    private void setPanelVisibleInternal(boolean show) {
        if (show) {
            if (this.settingsPanel.getVisibility() == 0) {
                this.settingsPanel.setVisibility(View.GONE);
                this.settingsPanel.startAnimation(AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.scale_out_fromup));
                return;
            }
            this.settingsPanel.setVisibility(View.VISIBLE);
            this.settingsPanel.startAnimation(AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.scale_in_frombottom));
            return;
        }
        this.settingsPanel.setVisibility(View.GONE);
    }

    static RelativeLayout getContainer(PageTurner turner) {
        return turner.container;
    }

    static TextView getStatusText(PageTurner turner) {
        return turner.statusText;
    }

    private void updateSpeedBar() {
        // Maps rate 0.5..2.0 onto 0..200 in steps of 0.0075. For example, rate 1.25 gives 100.
        this.speedBar.setProgress(Math.round((ReaderSettings.speechRate - 0.5f) / 0.0075f));
    }

    static x getTtsEngine(PageTurner turner) {
        return turner.ttsEngine;
    }

    /**
     * Tries up to three launches in order: an explicit component, then two Intent actions. Each
     * launch that throws is swallowed, and the method moves on to the next. It returns true as
     * soon as one startActivity call returns, and false only when all three throw.
     */
    final boolean launchTtsSettings() {
        boolean launched = false;
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ec3dba48ea374f22ae2c0c40a9ee386a1bfe88c37aefcfe19ebb7c9d227202bb44972f3055cfdcf47bad1dd1fb9dcb54018a542cbf80ae2d2c1c65a176ba12f51dc9d0f14100b46b275802303182b414bb16a92ea8b18713f7047dc23799b7ed74f65f20acefe93bacced2c4872e1dae"))), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("222e9ed1596ad352f3455c32e073bc2f5b568aee10b553b571bd5f5f4337a71d47a4db043208fd54419baf57ea1a43c39e67d7c7df8b4ecd298b9a13aa53db07c1c3e2d9d333ea156c196fedfdc600b1d6f15466c15f432c01efcce9db656b11ffef8d0d35bb37a1c7d6eb924dfa533d5effde968409ad3aa89c0f86eb0ce0c56996da2875900303ac986952228116b7d98d1fd15ae36410e5d6d5588df0ed93eb2c2a270e2aa4e1a1404f683b71ef6e259474b2ccc7452713b25fe6415546322f4141fff07aeecf182440bd6d0c912c201233e66be0df890abdf7765c495149b3808881ce0e9b0fdcb44f8fbe0de82d")))));
            this.reader.startActivity(intent);
            launched = true;
        }
        catch (Exception exception) {
        }
        if (!launched) {
            try {
                this.reader.startActivity(new Intent(AESUtils.decrypt("eca5aa9498280356fde7fc6d2cfc957ad2b159ec3b935de4b1ce5bc35e2554d44025c40748c8a18090b91593ab829c26")));
                launched = true;
            }
            catch (Exception exception) {
            }
        }
        if (!launched) {
            try {
                this.reader.startActivity(new Intent(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("da3eda959005d2eaa60a87fadc5415995d7e15c7ec88f0704b2ad5b4fdda97cccebfcae2883e9726940eb15868743f5b04d86b5a0137912ff573807829cedb153ed0ef0948c7faa7458e698ed8709a67c33dac503d7a75079624c4315b8d143f95de037ce23cc0cadd738c9f51f8ae52bdfd13cf1281f57deec166204a23d6d2d32367a52810e019d9040cdc501f39dda2d65e6a8a0f803d61722a7c308defe9a2af8b6c416e954844cad74c5c4a8cf596e4ba5476df59fde59e3c75da34ef428c06aace0dfdf2ab38ccf21ab0c6873a56d7347043a3db336712e4dc4f366f0d38d3fd66b30aa4a42f9fd66d0c769cef")))));
            }
            catch (Exception exception) {
                return false;
            }
            return true;
        }
        return launched;
    }

    /**
     * Resumes speaking the current segment. If speaking fails because there is no service or
     * engine, or the state is wrong, it connects or creates one instead. initEngine only builds
     * the engine, and a(int) starts speech when it receives status 0.
     */
    final void resumeOrPlay() {
        if (this.mode == 1) {
            if (!this.speakViaService()) {
                this.connectService();
            } else {
                this.playButton.setImageResource(R.drawable.tts_stop);
                this.dragHandle.setImageResource(R.drawable.tts_float_pause);
                Segment segment = (Segment)this.segments.get(this.segmentIndex);
                this.reader.updateScrollPosition(true, segment.start, segment.end);
            }
        } else if (!this.speakCurrentSegment()) {
            this.initEngine();
        } else {
            this.playButton.setImageResource(R.drawable.tts_stop);
            this.dragHandle.setImageResource(R.drawable.tts_float_pause);
            Segment segment = (Segment)this.segments.get(this.segmentIndex);
            this.reader.updateScrollPosition(true, segment.start, segment.end);
        }
    }

    /**
     * Speaks segments[segmentIndex] only if an engine exists and state is 3, 4 or 5. The parameter
     * map carries the fixed value "3" and the segment index as a string under two keys. Afterwards
     * state is 4. segmentIndex must be a valid index.
     */
    private boolean speakCurrentSegment() {
        if (this.ttsEngine == null) return false;
        if (this.state != 3) {
            if (this.state != 4) {
                if (this.state != 5) return false;
            }
        }
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(AESUtils.decrypt(AESUtils.decrypt("940a8b692a3d3ae16e707d0334871db1bd2a967e3d66c49b6a4cdd7a5feab8c85e6005d9dbd2a29dc07a1e9ecae27471")), String.valueOf(3));
        hashMap.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f2121367916193f87c27d84c292123d67442f1e0eac0f95f8252db07fed19083f506e71228f9f05a247d4ba2374626dfa88247069b98ad3efea404da993111a1a7a79bbc31af867a828b576f4f0499b3eb983405de74f04eaf5cd75929dbc2bdf194974372807b36fed2dd6d7f4a94d7"))), String.valueOf(this.segmentIndex));
        this.ttsEngine.speak(((Segment)this.segments.get(this.segmentIndex)).text, 1, hashMap);
        this.state = 4;
        return true;
    }

    static TextReader getReader(PageTurner turner) {
        return turner.reader;
    }

    /**
     * Sends the current segment as a TtsTask, with the segment index in the timestamp field, when
     * a service is held and state is 3, 4 or 5. A RemoteException is only printed: the state still
     * becomes 4 and the method returns true.
     */
    final boolean speakViaService() {
        if (this.remoteService != null && (this.state == 3 || this.state == 4 || this.state == 5)) {
            this.segments.size();
            TtsTask task = new TtsTask();
            task.voice = AESUtils.decrypt(AESUtils.decrypt("edcabeae8bc5c7a9aeb36a4fe0438fcff969dd597f28f532d98727b7be4894e99ffb267f914b2d5a8e6d6e14ded59bcab05432ab265895cf57141f73b8f2f3934c4ac74ec5833982f1bf7b8409de8036"));
            task.text = ((Segment)this.segments.get(this.segmentIndex)).text;
            task.timestamp = (long)this.segmentIndex;
            try {
                this.remoteService.submit(task);
            }
            catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
            this.state = 4;
            return true;
        }
        return false;
    }

    /**
     * Switches follow mode off, then shows a dialog that cannot be cancelled, so the user must
     * pick a button. The value from TextReader.resolveIndex chooses between two pairs of button
     * labels (below 10 or not) and is passed to DownloadCallback.
     */
    private void showErrorDialog() {
        String[] buttons;
        ReaderSettings.followMode = 1;
        this.followCheckBox.setChecked(false);
        int result = TextReader.resolveIndex(this.reader, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("be0be18a4ee7f248059c608e95d4512f2a4300c07d58d5501a589f2def8ed69cf03702cbc2a4acc5a405f4cfc960577cd9c6e6c87d2ede451f6db35d8a4a4f34b1619363d5cb68ecc7560930caa3e6ab9bb727a2f43ccc2c7a42c73c09c03b2dfcaf87aa01f35f357b767646112657383f9e7dc33414b4dee0e86a763dd4d8da8c1ef7dd8b4f5e825c86474ac03247026d2ba84adb8a02bf558c0eb1f5a8b50096414b45d88b2e076f2a5bd2344369af"))));
        Logger.log(AESUtils.decrypt("64f5e74d7cbb03067753a87a88e0f7c4") + result);
        String message = AESUtils.decrypt("889bf5f558950231f962bd4d613effc7d1b63a2833c3b0f0c27de402a6a61586a85a1311886fbf368edbd443fe263b0cae482bcb0e16677943f1e17fe39411d0f8cd4e2d7f4c18b91d973a5d069c9f7bb09eafed96b33f7d7ae7e4e11c4b8b63fd8a913a06d3c20993cb6c6418472464");
        if (result < 10) {
            buttons = new String[]{AESUtils.decrypt("492a7ff6d249af35de5cc445399c41b6"), AESUtils.decrypt(AESUtils.decrypt("e1ed5e7529d8ad94872127d408cb842ab9aeae93f5f62a4a51f4bab3719f951578ab9801285c679ccce5073140893db7"))};
        } else {
            buttons = new String[]{AESUtils.decrypt(AESUtils.decrypt("e6c8a33d5d9dda6900fb8558df02fe13909fd49e40aa78ea19f86572d1ef91b6666be4eba6dd4ed94c4c1491810d9dae")), AESUtils.decrypt("5da53992183b25370938a0a6f35004eb")};
        }
        DownloadCallback callback = new DownloadCallback(this, result);
        CustomDialog customDialog = DialogFactory.showTextDialog(this.reader, AESUtils.decrypt("d88750c6f4bac4892ae21a410a3cc51bdc1d195d6000c5594f5861604bed4dff"), message, buttons, callback, null);
        customDialog.create();
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Any exception from ttsEngine.b() counts as false. In a(int), false means the rate is applied
     * and the speed bar is enabled.
     */
    private boolean checkEngine() {
        boolean result = false;
        try {
            result = this.ttsEngine.b();
        }
        catch (Exception exception) {
        }
        return result;
    }

    /**
     * An existing engine is stopped and shut down through stopPlayback before the new one is
     * built. This is only reached on the local path, so stopPlayback takes its engine branch. If
     * the constructor throws, the method returns false and ttsEngine stays null.
     */
    private boolean initEngine() {
        if (this.ttsEngine != null) {
            this.stopPlayback();
        }
        try {
            this.ttsEngine = new x(this.reader, this);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Registers playbackReceiver for three actions on each call. If a service is already held, it
     * sets state 3 and speaks at once. Otherwise it only starts binding and returns the result of
     * bindService.
     */
    final boolean connectService() {
        IntentFilter intentFilter = new IntentFilter(AESUtils.decrypt("e47b88988ffdb5977909685aba2b38af1113d5474d42c6e2159b8ecd7e20fa94"));
        intentFilter.addAction(TtsConfig.ACTION_INFO);
        intentFilter.addAction(TtsConfig.ACTION_ERROR);
        this.reader.registerReceiver(this.playbackReceiver, intentFilter);
        if (this.remoteService != null) {
            this.state = 3;
            this.playButton.setImageResource(R.drawable.tts_stop);
            this.dragHandle.setImageResource(R.drawable.tts_float_pause);
            Segment segment = (Segment)this.segments.get(this.segmentIndex);
            this.reader.updateScrollPosition(true, segment.start, segment.end);
            this.speakViaService();
            return true;
        }
        boolean bound = false;
        try {
            Intent intent = new Intent(AESUtils.decrypt("5a69f6fa0944e087cb1b6ccf1452efd3afebe2ceb6dcc7ea6fbe085ca6e41883"));
            // A service intent must name its package since Android 5: the service app's, as the
            // settings button names it.
            intent.setPackage(AESUtils.decrypt("5a69f6fa0944e087cb1b6ccf1452efd3dc958e0897b4810e60396f5ae89b5e63"));
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not running.
            // An ActivityNotFoundException is swallowed, leaving the result false.
            bound = this.reader.bindService(intent, this.ttsConnection, 1);
        }
        catch (ActivityNotFoundException activityNotFoundException) {
        }
        return bound;
    }

    /**
     * Returns true when no service is held, when the stored flag is already set, or when getCount
     * returns 0. In the last case it stores the flag so later calls skip the remote query. A
     * result of -1 shows a long toast (1 is LENGTH_LONG), and a RemoteException maps to -2, so
     * both return false.
     */
    final boolean checkServiceStatus() {
        int status;
        if (this.remoteService != null) {
            if (!BookmarkStore.getBoolean(AESUtils.decrypt("52a3c1c5420e3d0ea609b022b5b99eb52cba516ff9557396f2ca929b73e1f774"), false)) {
                try {
                    status = this.remoteService.getCount();
                    Logger.log(AESUtils.decrypt("09db0f1324631290c3f0ef85af542364") + status);
                    if (status == 0) {
                        BookmarkStore.putBoolean(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("48a64456ee6b002553c368acfc0d288aaf925d89980751bfd2b659f8dc4f385c71021ccfa0e3746c18548ad8c58b7d0b38aafcfd3f6373e3c114276adeea61fc6417cd22d87e699c6afcce38e4ece94da8e59b9b85eb93831fa5a4e161dd072011b7c19b912b0c00aa36cb78c986a5c8a4e2f08282986f2a9534038b66707c6f0e9e47116269701ab340ed283090ffafb73c0bbecc11d02c3c4b521da6ec51c3166fcccff92b5911b24fb70afa2511ea"))), true);
                    } else if (status == -1) {
                        Toast.makeText(this.reader, AESUtils.decrypt(AESUtils.decrypt("ff7b8da20781467fc7eece9ec20ed0b0f47125e52a6bbe88a82768c429e6a1e21e9679b02338d5586f7892d48d071bffb8df6f87d921aadd5bb7f09bf43337541b8d4ce655011585eb3212bbce843a1313f4c61302bdfbc4c1b9d703efb61afd047ca3a7719f8f703bf997e8fd1488c4adbb9af83398ecdd007c5231c58de5053266dd87be53dfb7ccfc665418f9fd36da646d76968c4c8afb0faeef8a0118c72a449991b317ec8c0b4e704c34482518")), 1).show();
                    }
                }
                catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                    status = -2;
                }
            } else {
                status = 0;
            }
        } else {
            status = 0;
        }
        return status == 0;
    }

    @Override
    public final void a() {
        if (this.state == 4) {
            int size = this.segments.size();
            if (size > 0) {
                Segment segment;
                ++this.segmentIndex;
                if (this.segmentIndex < size - 1) {
                    segment = (Segment)this.segments.get(this.segmentIndex);
                    this.reader.updateScrollPosition(true, segment.start, segment.end);
                    this.speakCurrentSegment();
                    return;
                }
                if (this.segmentIndex == size - 1) {
                    segment = (Segment)this.segments.get(this.segmentIndex);
                    if (segment.terminated) {
                        this.reader.updateScrollPosition(true, segment.start, segment.end);
                        this.speakCurrentSegment();
                        return;
                    }
                    TextReader.getHandler(this.reader).post(new ChapterLoadTask(this, segment));
                    return;
                }
                if (this.segmentIndex == size) {
                    TextReader.getHandler(this.reader).post(new TextLoadTask(this));
                }
            }
        }
    }

    @Override
    public final void a(int status) {
        if (status == 0) {
            this.state = 2;
            int result = this.ttsEngine.setLanguage(Locale.CHINA);
            if (result == -1 || result == -2) {
                if (this.preferEnglish) {
                    result = this.ttsEngine.setLanguage(Locale.US);
                }
                if (result == -1 || result == -2) {
                    this.state = 0;
                    ToastCallback listener = new ToastCallback(this);
                    CustomDialog customDialog = DialogFactory.showTextDialog(this.reader, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("febf9feba49fccae3dc4eeae031f092e126d55e62ef12b83f3a960983a73022f25aee8cd4021d483ae490a1de2e0205189fec09715eb33dae244bd87a826b5af34f558f72b82de3ea9b46de815fae33bd5161cf7f3aa2c43427965a060ed9a906dbdc8b096b7277eb6f880d36f009693e4f56e6b25d355c2e71b808952714ae212c58e3dc5d13f243fa91a48b04488c75ea4222f0f5ce41cad8e45b56ca2aaeaf3b50dad6f39e372151a063fed31aec3"))), AESUtils.decrypt(AESUtils.decrypt("ee71b4a4ec3192dc8ffcc4fd92f22a14d1ee2aacf2b0f2d51c6414de1c61d80f6c09305f1b2ea92de5d7c2dbda571b57bf67e4e8524f1f7e4c0856a7f6e3738624415eecc755271b4d308cd2be6180224cc35609fe8081e38785f1f00ec6aece0dd6a0a2910161e854722462ded4dcfc75afc623961a541b29c494b1c4abf1f819fd7d4dfcda0f999b5db903cc3228aeeefaf49b728f103776c8739c3e2ff4be6f0e6c7b508ff7567a553a7cc9814df192a624839fb9b872099f2bf3d231dc2acd214c8383d7b6293cfce7200d8f1b81f4bd5c5e77a201ba651e90d93bab8449ea4c3f041a7fa4735d6903e5c74901e2532781b178e4bcbaed9931b72b8c305118ee846d4c77acd3d98e452c06b5cb16c00c2d71712e2a8dcf21e39e88fd4759a0ef50b249361c7ef74a0851a5db5bb3d4b3cd53c460f07739464da7a436c626f410b12ed82025defa03325f24e9f970fb58618b91140042989d81a06b0d548728185ff17cf0803b3940b818b3424260723df50682b710bb54f4b6ef486f29c33fbd8707601ae5bab28f81ccbfd55a75cbce32377ab182e87b8a9968831a63c6bb39af9e0ad307b6290db95f102f3fb0")), new String[]{AESUtils.decrypt("3c3e1319fd43c59c1006a8ea44c44818"), AESUtils.decrypt(AESUtils.decrypt("e1ed5e7529d8ad94872127d408cb842ab9aeae93f5f62a4a51f4bab3719f951578ab9801285c679ccce5073140893db7"))}, listener, null);
                    customDialog.create();
                    customDialog.setCancelable(false);
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                    return;
                }
            }
            this.state = 3;
            this.ttsEngine.a(this);
            // The speed bar is disabled when checkEngine returns true, and the rate is then left
            // unchanged.
            boolean bl = this.checkEngine();
            if (!bl) {
                this.ttsEngine.setSpeechRate(ReaderSettings.speechRate);
            }
            this.speedBar.setEnabled(!bl);
            this.playButton.setImageResource(R.drawable.tts_stop);
            this.dragHandle.setImageResource(R.drawable.tts_float_pause);
            Segment segment = (Segment)this.segments.get(this.segmentIndex);
            this.reader.updateScrollPosition(true, segment.start, segment.end);
            this.speakCurrentSegment();
            return;
        }
        this.state = 0;
        this.showErrorDialog();
    }

    /**
     * Starts over at segment 0 of the given text. If the text yields no segments, it keeps pulling
     * the next page with readPageText(true, 0) until one does. When that returns null, reading
     * ends with notifyEnd and a toast.
     */
    public final void startReading(String text) {
        this.segmentIndex = 0;
        this.addParagraphs(text);
        // The loop ends only through the return after a non-empty split, or the break when no more
        // text comes.
        while (true) {
            if (this.segments.size() > 0) {
                if (this.mode == 1) {
                    if (!this.speakViaService()) {
                        this.connectService();
                    } else {
                        this.dragHandle.setImageResource(R.drawable.tts_float_pause);
                        this.playButton.setImageResource(R.drawable.tts_stop);
                        Segment segment = (Segment)this.segments.get(this.segmentIndex);
                        this.reader.updateScrollPosition(true, segment.start, segment.end);
                    }
                } else {
                    // Before the first engine start, fall back to English when the text has no CJK characters.
                    languageCheck: {
                        if (this.ttsEngine == null && this.state == 0) {
                            if (this.segments.size() > 0) {
                                for (Segment segment : (List<Segment>)this.segments) {
                                    int length = segment.text != null ? segment.text.length() : 0;
                                    for (int i = 0; i < length; i++) {
                                        int codePoint = segment.text.codePointAt(i);
                                        // 19968..40869 is U+4E00..U+9FA5 (CJK unified ideographs),
                                        // and 65072..65440 is U+FE30..U+FFA0 (CJK compatibility
                                        // and full-width forms). The first match leaves the
                                        // labelled block, so preferEnglish stays false.
                                        if (codePoint >= 19968 && codePoint <= 40869
                                                || codePoint >= 65072 && codePoint <= 65440) {
                                            break languageCheck;
                                        }
                                    }
                                }
                            }
                            this.preferEnglish = true;
                        }
                    }
                    // With no engine yet, speakCurrentSegment returns false, so the engine is
                    // created. The error dialog appears only when creating it throws.
                    if (!this.speakCurrentSegment()) {
                        if (!this.initEngine()) {
                            this.showErrorDialog();
                        }
                    } else {
                        this.dragHandle.setImageResource(R.drawable.tts_float_pause);
                        this.playButton.setImageResource(R.drawable.tts_stop);
                        Segment segment = (Segment)this.segments.get(this.segmentIndex);
                        this.reader.updateScrollPosition(true, segment.start, segment.end);
                    }
                }
                return;
            }
            String nextText = this.reader.readPageText(true, 0);
            if (nextText == null) {
                break;
            }
            this.addParagraphs(nextText);
        }
        TextReader.notifyEnd(this.reader);
        Toast.makeText(this.reader, AESUtils.decrypt("ea1670845cfaee863317a8c8794a2078ef9eb2ac843364cd255273de11f35b28"), 0).show();
    }

    /**
     * Showing slides the whole control panel up. Hiding it also hides the settings subpanel,
     * without animation.
     */
    public final void setPanelVisible(boolean show) {
        this.controlPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            this.controlPanel.startAnimation(ThemeManager.getInstance().slideUp);
            return;
        }
        this.setPanelVisibleInternal(false);
    }

    public final int getMode() {
        return this.mode;
    }

    /**
     * Only the mode and the title change here. Any current service binding or engine is left as it
     * is.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        TextView textView = (TextView)this.controlPanel.findViewById(R.id.title_tv);
        if (this.mode == 1) {
            textView.setText((CharSequence)AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4ca602d8a203aeba4ce38d5280097e8e9fbf3a743e1737d9f59de9658603b83996c20464190c3bddc7cef25e9e2d50ac1d8cbe52f2d398029cb9dcfc0862a397a81423cbb344bdfbe5ccb473f3dc0ad7bb6458270d12236e9aa66611126608990f85be974986fdf8b99a0df740ae30b32431d855eeb0d7ad9192e0f233b747e95309f66d8ff805888ce800f92ed3120cb21e2fcf409446f3290076b58f418af79cf771edd2466aadd5071facbbc0fb69"))));
            return;
        }
        textView.setText((CharSequence)AESUtils.decrypt(AESUtils.decrypt("58e9b4092e8f72fe22a228b9a1343fd4f01a1f1da4d6f2b108e68ad4f81598a42bcda359483dffc0f7eb33fc0307263db0cf010e931e85814e8193d9c7f9fbdd3c1fa7a3fe8105cdb0e55e374160036a")));
    }

    /**
     * Acts only while state is 3 or 4, and does nothing when readPageText returns null.
     * pausePlayback(true) sets state 3 and clears the highlight, and state 3 lets startReading
     * speak the new text straight away.
     */
    public final void advanceReading(boolean forward) {
        if (this.state != 3) {
            if (this.state != 4) return;
        }
        String text = this.reader.readPageText(forward, 0);
        if (text == null) return;
        this.pausePlayback(true);
        this.startReading(text);
    }

    /**
     * Returns 3 when idle and not ramping. A first press arms the ramp, posts message 0 after 500
     * ms and returns 0. Later presses move the rate by 0.0075 and return 1, or return 2 at the 0.5
     * or 2.0 limit. Each of these reposts message 1 or 2 after 2 s and drops any earlier message.
     * Example: 1.0 becomes 1.0075, and the bar shows round(0.5075 / 0.0075) = 68.
     */
    public final int adjustSpeed(boolean faster) {
        if (this.speedRampState == 0 && !this.isSpeaking()) {
            return 3;
        }
        if (faster) {
            if (this.speedRampState == 0) {
                this.handler.sendEmptyMessageDelayed(0, 500L);
                this.speedRampState = 1;
                return 0;
            }
            if (ReaderSettings.speechRate < 2.0f) {
                ReaderSettings.speechRate += 0.0075f;
                if (this.ttsEngine != null) {
                    this.ttsEngine.setSpeechRate(ReaderSettings.speechRate);
                }
                this.updateSpeedBar();
                this.handler.removeCallbacksAndMessages(null);
                this.handler.sendEmptyMessageDelayed(1, 2000L);
                return 1;
            }
            this.handler.removeCallbacksAndMessages(null);
            this.handler.sendEmptyMessageDelayed(2, 2000L);
            return 2;
        }
        if (this.speedRampState == 0) {
            this.handler.sendEmptyMessageDelayed(0, 500L);
            this.speedRampState = 1;
            return 0;
        }
        if (ReaderSettings.speechRate > 0.5f) {
            ReaderSettings.speechRate -= 0.0075f;
            if (this.ttsEngine != null) {
                this.ttsEngine.setSpeechRate(ReaderSettings.speechRate);
            }
            this.updateSpeedBar();
            this.handler.removeCallbacksAndMessages(null);
            this.handler.sendEmptyMessageDelayed(1, 2000L);
            return 1;
        }
        this.handler.removeCallbacksAndMessages(null);
        this.handler.sendEmptyMessageDelayed(2, 2000L);
        return 2;
    }

    public final boolean isPanelVisible() {
        return this.controlPanel.getVisibility() == 0;
    }

    /**
     * Replaces the engine reference. Unlike initEngine, it does not call stopPlayback first.
     */
    public final void recreateEngine() {
        this.ttsEngine = new x(this.reader, this);
    }

    /**
     * Pauses only while speaking (state 4), setting state 3 before stopping. It returns true when
     * a pause happened, and togglePlayback uses that to decide whether to resume instead. In mode
     * 1, a RemoteException returns false with state already set to 3. With clearHighlight false,
     * the current sentence stays highlighted.
     */
    public final boolean pausePlayback(boolean clearHighlight) {
        if (this.mode == 1) {
            if (this.remoteService != null && this.state == 4) {
                this.state = 3;
                try {
                    this.remoteService.removeTask(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cb857b95ecf741b574f1d302dbb3e456623b350287a1e1eb8c6920a664a8ff7788f678ad8a6e42b6c09df7af972cfc3c5d1ec1bd7cad699d0da0583471e1e55212cec45ba3fb857d46991edb4b0406457f362d6572fc85e42e1cd5bdd4807421d6f6e4eb60621735019472e23260d0a33cfd2be5290fad369fb0d3fef2e96bf6c64d7460e039dc72c54b384ae656d55c050a120e5e1d30318cd0e76d51fa0c0954a77b16f51ed6a75d33fcbe50a00f98"))));
                    this.playButton.setImageResource(R.drawable.tts_start);
                    this.dragHandle.setImageResource(R.drawable.tts_float_play);
                    if (clearHighlight) {
                        this.reader.updateScrollPosition(false, 0, 0);
                    }
                }
                catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                    return false;
                }
                return true;
            }
            return false;
        }
        if (this.ttsEngine != null && this.state == 4) {
            this.state = 3;
            this.ttsEngine.stop();
            this.playButton.setImageResource(R.drawable.tts_start);
            this.dragHandle.setImageResource(R.drawable.tts_float_play);
            if (clearHighlight) {
                this.reader.updateScrollPosition(false, 0, 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Re-reads the STREAM_MUSIC volume so the bar matches changes made outside it.
     */
    public final void refreshVolume() {
        int volume = TextReader.getAudioManager(this.reader).getStreamVolume(3);
        this.volumeBar.setProgress(volume);
    }

    public final void togglePlayback() {
        if (!this.pausePlayback(false)) {
            this.resumeOrPlay();
        }
    }

    /**
     * Does nothing while idle, so only a session that is ready or speaking is toggled.
     */
    public final void togglePlaybackIfActive() {
        if (this.state != 3 && this.state != 4) {
            return;
        }
        this.togglePlayback();
    }

    public final boolean isSpeaking() {
        if (this.state != 4) return false;
        return true;
    }

    public final boolean isActive() {
        // State 6 also counts as active, along with 3 and 4.
        if (this.state != 4 && this.state != 3 && this.state != 6) return false;
        return true;
    }

    /**
     * Mode 1 removes the task, unregisters playbackReceiver, unbinds and clears remoteService.
     * This relies on connectService having registered the receiver, because Android's
     * unregisterReceiver throws for a receiver that is not registered. The local branch stops and
     * shuts the engine down and sets it to null, so the next start builds a new one. Both branches
     * reset the icons and the highlight.
     */
    public final void stopPlayback() {
        if (this.mode == 1) {
            if (this.remoteService == null) return;
            try {
                this.remoteService.removeTask(AESUtils.decrypt(AESUtils.decrypt("edcabeae8bc5c7a9aeb36a4fe0438fcff969dd597f28f532d98727b7be4894e99ffb267f914b2d5a8e6d6e14ded59bcab05432ab265895cf57141f73b8f2f3934c4ac74ec5833982f1bf7b8409de8036")));
            }
            catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
            this.reader.unregisterReceiver(this.playbackReceiver);
            this.reader.unbindService(this.ttsConnection);
            this.state = 0;
            this.remoteService = null;
            this.playButton.setImageResource(R.drawable.tts_start);
            this.dragHandle.setImageResource(R.drawable.tts_float_play);
            this.reader.updateScrollPosition(false, 0, 0);
            return;
        }
        if (this.ttsEngine == null) return;
        this.state = 0;
        this.ttsEngine.stop();
        this.ttsEngine.shutdown();
        this.ttsEngine = null;
        this.playButton.setImageResource(R.drawable.tts_start);
        this.dragHandle.setImageResource(R.drawable.tts_float_play);
        this.reader.updateScrollPosition(false, 0, 0);
    }

    /**
     * Undoes the constructor's registrations and views. A second call would unregister
     * headsetReceiver again, which Android rejects. Unless ReaderSettings.keepLimit is set, the
     * limit is switched off.
     */
    public final void destroy() {
        this.reader.unregisterReceiver(this.headsetReceiver);
        this.telephonyManager.listen(this.callStateListener, 0);
        this.stopPlayback();
        this.container.removeView(this.controlPanel);
        this.container.removeView(this.dragHandle);
        if (ReaderSettings.keepLimit) return;
        ReaderSettings.limitEnabled = false;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                this.advanceReading(false);
                return;
            }
            case R.id.next_btn: {
                this.advanceReading(true);
                return;
            }
            case R.id.custom_btn: {
                this.setPanelVisibleInternal(true);
                return;
            }
            case R.id.quit_btn: {
                TextReader.notifyEnd(this.reader);
                Toast.makeText(this.reader, AESUtils.decrypt("a8730cb085aac3a887c89b4deba491d4533af385ad20c98dbb9460ff2082504e"), 0).show();
                return;
            }
            case R.id.control_btn: {
                this.togglePlayback();
                return;
            }
            case R.id.setting_btn: {
                // In mode 1, an explicit activity of the service app is started. Otherwise
                // launchTtsSettings runs its fallbacks, and a toast is shown when all of them
                // failed.
                if (this.mode == 1) {
                    Intent intent = new Intent();
                    intent.setClassName(AESUtils.decrypt("5a69f6fa0944e087cb1b6ccf1452efd3dc958e0897b4810e60396f5ae89b5e63"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("079622e6556ce8445b86d2c578dedaa20da5b7696b36199583edb90afbe82c4fd9bd20e8978e32b67c34f95e5933a302b86ec0a0b6bcf59b773977b31f59551cceb103569170ce95469490322d0d4d62b2812f77c4c4aebb0ac6608000d91be3f4dfaf37f2bc3c1a0b6d09ea0a6e4ff99e25a6a246e18ad5298a5cc640fb0ebc95286010a604f59ca8b8b819f6887f8335850ffbf6117e7c84880ba941fe776ef0c3dd5757eea3bc8501d78f24470a80"))));
                    this.reader.startActivity(intent);
                    return;
                }
                if (!this.launchTtsSettings()) {
                    Toast.makeText(this.reader, AESUtils.decrypt("8c4fbf17a78a887b1e0fd7ae38791b31875285c32927b8b1b1c6e197590efd46"), 0).show();
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
