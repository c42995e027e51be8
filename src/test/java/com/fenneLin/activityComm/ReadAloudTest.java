package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.fenneLin.R;

import com.fenneLin.config.ReaderSettings;
import com.quararex.tts.service.TtsPlaybackService;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/** Read aloud from an open TXT book, through the local engine and through the speech service. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {
    private static final String[] SENTENCES = {"The first sentence.", "The second sentence.", "The third one."};
    private TextReader reader;

    @Before
    public void openBook() throws Exception {
        open(String.join("\n", SENTENCES));
    }

    private void open(String text) throws Exception {
        File book = File.createTempFile("book", ".txt");
        Files.write(book.toPath(), text.getBytes("UTF-8"));
        reader = TextReaderTest.open(book);
        // The call-state service is asked for under its hidden name, as the activity asks for it.
        ShadowContextImpl context = Shadow.extract(reader.getBaseContext());
        context.setSystemService(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("09837fa500e7608999f452cc6bade0377ae83730377a08019af5853271b02a298e6eb9b9ac4782b987d10d87d9ff0845acb6c24a72fd34fa34361939eb39242bebbf2a99858e72b009088e282ef2559a9f0322fbb300bda90353a38224e2a7f584135c70180b7971c2bc31fceeb44f25"))),
                reader.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    }

    /** The reader's menu entry "Read aloud" (position 7), the engine chosen before being that mode. */
    private void readAloud(int mode) {
        ReaderSettings.ttsMode = mode;
        new ReaderMenuItemListener(reader).onItemClick(null, null, 7, 7);
    }

    @Test
    public void theLocalEngineSpeaksTheFirstSentenceThenTheNextWhenItIsDone() {
        // No engine chosen yet: the reader asks which one, and the phone's engine is picked.
        readAloud(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tts_app_standard).performClick();
        assertEquals(2, ReaderSettings.ttsMode);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Arrays.asList(SENTENCES[0]), shadowOf(engine).getSpokenTextList());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(SENTENCES), shadowOf(engine).getSpokenTextList());
        // Past the last page reading aloud is over and its panel closes.
        assertNull(reader.pageTurner);
    }

    @Test
    public void theServiceSpeaksTheFirstSentenceThenTheNextWhenItReportsTheEnd() {
        TtsPlaybackService service = Robolectric.buildService(TtsPlaybackService.class).create().get();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Intent bind = new Intent(AESUtils.decrypt("5a69f6fa0944e087cb1b6ccf1452efd3afebe2ceb6dcc7ea6fbe085ca6e41883"));
        bind.setPackage(AESUtils.decrypt("5a69f6fa0944e087cb1b6ccf1452efd3dc958e0897b4810e60396f5ae89b5e63"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(reader, TtsPlaybackService.class), service.onBind(bind));

        readAloud(1);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList(SENTENCES[0]), shadowOf(engine).getSpokenTextList());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(SENTENCES), shadowOf(engine).getSpokenTextList());
    }

    @Test
    public void aCallPausesReadingAndItGoesOnWhenTheCallIsOver() {
        readAloud(2);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        TelephonyManager phone = (TelephonyManager) reader.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(shadowOf(engine).isStopped());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(Arrays.asList(SENTENCES[0], SENTENCES[0]), shadowOf(engine).getSpokenTextList());
    }

    @Test
    public void readingAloudStopsAtItsTimeLimit() {
        ReaderSettings.limitEnabled = true;
        ReaderSettings.limitValue = 2;
        readAloud(2);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        reader.onTimer();
        assertNotNull(reader.pageTurner);
        reader.onTimer();
        assertNull(reader.pageTurner);
    }

    @Test
    public void pullingTheHeadsetOutStopsReadingAloud() {
        readAloud(2);
        reader.sendBroadcast(new Intent(AESUtils.decrypt("828c0b0a02c789330e73e726c8a8e7097222110e9afae6254c94ba7f5ed3b1ed206c352b8d1ffdfbfd3601eb8042981d")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(reader.pageTurner);
    }

    @Test
    public void aMediaButtonTurnsThePageOfTheOpenBook() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 300; i++)
            text.append("Line ").append(i).append(".\n");
        open(text.toString());
        String first = reader.pageView.getPageText();
        KeyEvent key = new KeyEvent(0, 1500, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
        reader.sendBroadcast(new Intent(AESUtils.decrypt(AESUtils.decrypt("ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa773820012b7e26d9785c8743b1ffd91ce0b731293eb725464420cf397983b8fdb8e5ba7c276199a89ffb8b57b0b2e7696b827467235c261e8ab704653abde57535834168536e986ed3f27e613cf48bb2c011e60734fae508e3273340fdb073bee0135014b85f9aea3f37a28cb04cee9b3f91f5062b85a998b6881a6c727b2c3db2bf0f750826f76f6df5468b6aa7156a7bb4707e31f06de50f7ace5055390f81a30eb6ac4a1bd0ff8cfc49a768b6c251f26df")))
                .putExtra(AESUtils.decrypt(AESUtils.decrypt("94d3e5fdc72b31d570d78e795e878608828430c40d29f2895a3498476c75a48387fff7e636ffb68d177dd42e9e574202a9f5859d3ad6bd189aaa3eb1edc1d5f648983b75aead1c350c9a310f91b0bf4e")), key));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(first, reader.pageView.getPageText());
    }

    @Test
    public void theSpeechRateBarAndTheStoredRateShareOneScale() {
        ReaderSettings.speechRate = 1.25f;
        readAloud(2);
        SeekBar bar = (SeekBar) reader.findViewById(R.id.rate_seekbar);
        assertEquals(100, bar.getProgress());

        bar.setProgress(200);
        new SpeechRateSeekListener(reader.pageTurner).onStopTrackingTouch(bar);
        assertEquals(2.0f, ReaderSettings.speechRate, 0.001f);
    }

    /** Opens a book of that many sentences, one a line; they are given back. */
    private java.util.List<String> openSentences(int count) throws Exception {
        StringBuilder text = new StringBuilder();
        java.util.List<String> sentences = new java.util.ArrayList<>();
        for (int i = 0; i < count; i++) {
            sentences.add("Sentence " + i + ".");
            text.append(sentences.get(i)).append("\n");
        }
        open(text.toString());
        return sentences;
    }

    /** Reads the book aloud with the follow box unticked, till its end; what was spoken. */
    private java.util.List<String> readWithoutFollowing() {
        readAloud(2);
        ((android.widget.CheckBox) reader.findViewById(R.id.default_cb)).setChecked(false);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        for (int i = 0; i < 10000 && reader.pageTurner != null; i++)
            shadowOf(Looper.getMainLooper()).runOneTask();
        ReaderSettings.followMode = 2;
        return shadowOf(engine).getSpokenTextList();
    }

    @Test
    public void withFollowUntickedTheReadingGoesOnAndThePageStays() throws Exception {
        java.util.List<String> sentences = openSentences(120);
        String page = reader.pageView.getPageText();
        // Each sentence once, in order: none is cut in two where a piece of the text read on ends.
        assertEquals(sentences, readWithoutFollowing());
        assertEquals(page, reader.pageView.getPageText());
    }

    /** A book of more chunks than the reader holds: the text read on comes in under the page, and the reading ends at the end of the book. */
    @Test
    public void withFollowUntickedABookOfManyChunksIsReadThroughOnce() throws Exception {
        assertEquals(openSentences(2000), readWithoutFollowing());
        assertNull(reader.pageTurner);
    }

    @Test
    public void aSentenceOnALongLineIsMarkedWhileItIsRead() throws Exception {
        // A line of more than 127 characters (as character spacing -10 gives on a phone).
        open("A short first sentence. " + "And a long one after it, ".repeat(12) + "to the end.\nLast line.");
        readAloud(2);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String marked = reader.pageView.getSelectedText();
        assertTrue(marked, marked.startsWith("A short first sentence"));
    }
}
