/*
 * Handles the submit tap on the send-feedback screen. Text from contentInput is first checked by
 * com.umeng.common.b.b_2.c and against a 140-character limit, and each failing case shows a short
 * toast and sends nothing. Otherwise the category and subtype spinner positions are stored in
 * shared preferences and, when payloadHolder is set, the launcher's pending extras and settings
 * are stored as JSON too; RequestBuilder then builds the record held in jsonRecord. A built record
 * is saved through FeedbackStore and queued as a ReportTask on SendFeedback's executor, after
 * which the screen hands over to FeedbackConversations and finishes.
 */
package com.umeng.fb.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.umeng.common.ReflectionHelper;
import com.umeng.fb.FeedbackConfig;
import com.umeng.fb.payload.FeedbackLauncher;
import com.umeng.fb.payload.FeedbackStore;
import com.umeng.fb.core.PayloadHolder;
import com.umeng.fb.payload.RequestBuilder;
import com.umeng.fb.sync.ReportTask;

import java.util.Map;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class SubmitClickListener implements View.OnClickListener {
   final SendFeedback activity;

   private SubmitClickListener(SendFeedback activity) {
      this.activity = activity;
   }

   /**
    * The byte argument is ignored; it only separates this package-level constructor from the
    * private one it delegates to.
    */
   SubmitClickListener(SendFeedback activity, byte unused) {
      this(activity);
      noOp();
      noOp();
   }

   /**
    * Has an empty body, so each noOp() call in this class has no effect and can be skipped when
    * tracing the logic.
    */
   public static void noOp() {
   }

   @Override
   public final void onClick(View view) {
      // Kept as -1 so that an absent subtype spinner records position -1, the same value
      // getSelectedItemPosition gives when nothing is selected.
      byte defaultPosition = -1;
      noOp();
      SendFeedback feedback = this.activity;
      String content;
      noOp();
      // A missing content field yields null text, which is then passed to the check below.
      if(feedback.contentInput != null) {
         content = this.activity.contentInput.getText().toString();
      } else {
         content = null;
      }

      noOp();
      // When b_2.c returns true the click ends with a toast, and the spinners, preferences and
      // storage are left untouched.
      if(com.umeng.common.b.b_2.c(content)) {
         noOp();
         feedback = this.activity;
         SendFeedback source = this.activity;
         noOp();
         noOp();
         // getInstance is called with the activity before the static field lookup, and its return
         // value is not kept. The int read by readIntFieldOfClassSix is used as a string resource
         // id, and duration 0 is Toast.LENGTH_SHORT.
         ReflectionHelper.getInstance(this.activity);
         int messageId = ReflectionHelper.readIntFieldOfClassSix(AESUtils.decrypt(AESUtils.decrypt("3dd50fb08d927a096f746d9f257c080679d8590def964327a51a683ca1ebb7525c4d69c8013ef2a830a418c9bf9add739ef3751c25865c351c053a2e1aa0d91cd2a013d1720fabe75df0e315c951e53f")));
         noOp();
         noOp();
         Toast.makeText(feedback, source.getString(messageId), 0).show();
      } else if(content.length() > 140) {
         noOp();
         noOp();
         feedback = this.activity;
         SendFeedback source = this.activity;
         noOp();
         noOp();
         SendFeedback owner = this.activity;
         noOp();
         ReflectionHelper.getInstance(owner);
         String resourceName = AESUtils.decrypt("92ec7c4b4ce7ff0fe2f01d51a73ec93ccfa53bbb07960d5cee6b850aba015689");
         noOp();
         noOp();
         int messageId = ReflectionHelper.readIntFieldOfClassSix(resourceName);
         noOp();
         noOp();
         Toast toast = Toast.makeText(feedback, source.getString(messageId), 0);
         noOp();
         noOp();
         toast.show();
      } else {
         int categoryPosition;
         // Without a category spinner, the stored and sent category position is -1.
         if(this.activity.categorySpinner != null) {
            Spinner spinner = this.activity.categorySpinner;
            noOp();
            noOp();
            categoryPosition = spinner.getSelectedItemPosition();
         } else {
            categoryPosition = -1;
         }

         noOp();
         int subtypePosition = defaultPosition;
         if(this.activity.subtypeSpinner != null) {
            noOp();
            feedback = this.activity;
            noOp();
            noOp();
            subtypePosition = feedback.subtypeSpinner.getSelectedItemPosition();
         }

         noOp();
         // Extras and settings are gathered only when a payloadHolder is present. The else branch
         // stores just the two positions and builds the payload with null extras and settings.
         if(this.activity.payloadHolder != null) {
            noOp();
            noOp();
            feedback = this.activity;
            noOp();
            PayloadHolder holder = feedback.payloadHolder;
            SendFeedback sender = this.activity;
            noOp();
            noOp();
            feedback = this.activity;
            Map pending = FeedbackLauncher.pendingExtras;
            noOp();
            noOp();
            // The activity takes the launcher's static maps by reference at click time, so later
            // changes to those maps show through extras and settings.
            feedback.extras = pending;
            noOp();
            feedback = this.activity;
            pending = FeedbackLauncher.pendingSettings;
            noOp();
            feedback.settings = pending;
            noOp();
            JSONObject extrasWrapper = new JSONObject();
            noOp();
            JSONObject settingsWrapper = new JSONObject();
            noOp();
            noOp();
            feedback = this.activity;
            noOp();
            JSONObject extrasJson;
            // A null map leaves its JSON null, which keeps it out of the wrapper below and is
            // passed to buildFeedbackPayload as null.
            if(feedback.extras != null) {
               noOp();
               feedback = this.activity;
               noOp();
               noOp();
               extrasJson = SendFeedback.toJson(feedback.extras);
            } else {
               extrasJson = null;
            }

            feedback = this.activity;
            noOp();
            JSONObject settingsJson;
            if(feedback.settings != null) {
               settingsJson = SendFeedback.toJson(this.activity.settings);
            } else {
               settingsJson = null;
            }

            // Any exception from put is swallowed and leaves that wrapper empty, so its preference
            // write below is skipped instead of the submit being aborted.
            try {
               if(extrasJson != null) {
                  String extrasKey = AESUtils.decrypt("acff4e4e46b8af6167f9caebce93946a10cf347d8a924bf67f01c4a31befc3c5");
                  noOp();
                  extrasWrapper.put(extrasKey, extrasJson);
               }
               if(settingsJson != null) {
                  noOp();
                  noOp();
                  String settingsKey = AESUtils.decrypt("a6ecff4782b9c8ea821ae0acff7a1fc7b96558eba0dc6e6c2faafe1831abceaaf86362900e1ffda0d433c1e0439fd9e21cb632875fbb9cc1eb9c628f5812687232b401889b8e044835a79bbdaabbdc67");
                  noOp();
                  noOp();
                  settingsWrapper.put(AESUtils.decrypt(settingsKey), settingsJson);
               }
            } catch (Exception ignored) {
            }

            noOp();
            noOp();
            feedback = this.activity;
            noOp();
            noOp();
            String prefsName = AESUtils.decrypt("a9c387f593e688268ac5bd6d1c75195aaa64e0d40b46d6b717eeef802b8943ed238ef68004620b7ddbb69e4ad7632c2d");
            noOp();
            noOp();
            prefsName = AESUtils.decrypt(prefsName);
            noOp();
            // Mode 0 is Context.MODE_PRIVATE. Both positions are written on each submit that
            // passes validation, -1 included.
            SharedPreferences prefs = feedback.getSharedPreferences(prefsName, 0);
            noOp();
            SharedPreferences.Editor editor = prefs.edit();
            String key = AESUtils.decrypt("c5b4b2a7b36381913960cee44a6c702a");
            noOp();
            editor.putInt(key, categoryPosition);
            noOp();
            key = AESUtils.decrypt("8fac7c362e6c08212543c418ceb648f3029454afe583abfb651a2b6efe9aecf94a05759d27ba33e0b7901cb6bf479dd10c65f1c6792d62f42263733b8f97c4b6239f753b5e3947edc981b41471f2e1840eb3385f166d8b63d5876b7a061b38e0e90aec407abcffb0802312394c5db595");
            noOp();
            key = AESUtils.decrypt(key);
            noOp();
            editor.putInt(AESUtils.decrypt(key), subtypePosition);
            noOp();
            // Wrappers are written only when non-empty, so a value stored earlier under that key
            // stays in place when a submit carries no extras.
            if(extrasWrapper.length() > 0) {
               String extrasPrefKey = AESUtils.decrypt("a8a56b9ccaf5b3489d3fd0124641fd97f93b6279aae4db4e4317745e9fcf5fcde5dddecc1004cd777cfcf2c8aaf7583d20d8e497393e6c8df532f4b1224619190f8f605e6757db7181e3b39c5359002b25976aa5185c61e5941a1ce0fa1132bfc815bba1bd0f79630d3b8758f4dd92feb7ed711b0af9c36fa73b0b9f423b4b7f9d8e7d3fe60a14b0c68fb0439e027cfc8f391cf29c721876c7a033b1d8d4fad64f2227fa694456a3b6cf65861536df8c");
               noOp();
               extrasPrefKey = AESUtils.decrypt(extrasPrefKey);
               noOp();
               noOp();
               extrasPrefKey = AESUtils.decrypt(extrasPrefKey);
               noOp();
               noOp();
               editor.putString(extrasPrefKey, extrasWrapper.toString());
            }

            noOp();
            if(settingsWrapper.length() > 0) {
               noOp();
               key = AESUtils.decrypt("139633706216a284dbb350c1300297841b24c7d42186c0965918f254f627c2faa82c4073383f2b7d053568eb56c52d98b51a77536726538f1cd9a1ffd4e52e95963e39e69764385dcf1d62ae8d687320f8b27f818ce229842e0c7474ae9cd5315c3bcce6bbb7564710fd5d6cb5f33b8f");
               noOp();
               key = AESUtils.decrypt(key);
               noOp();
               key = AESUtils.decrypt(key);
               noOp();
               String settingsText = settingsWrapper.toString();
               noOp();
               editor.putString(key, settingsText);
            }

            // commit() writes synchronously before the payload is built, so the positions persist
            // even if building fails and the method returns early.
            editor.commit();

            try {
               feedback = this.activity;
               noOp();
               SendFeedback context = this.activity;
               noOp();
               // On success jsonRecord is replaced by the new payload, and the shared code after
               // the if/else relies on it.
               JSONObject payload = RequestBuilder.buildFeedbackPayload(context, content, categoryPosition, subtypePosition, extrasJson, settingsJson);
               noOp();
               feedback.jsonRecord = payload;
            } catch (Exception e) {
               if(FeedbackConfig.verboseLogging) {
                  e.printStackTrace();
               }

               feedback = this.activity;
               SendFeedback source = this.activity;
               noOp();
               noOp();
               JSONObject record = source.jsonRecord;
               noOp();
               FeedbackStore.saveRecord(feedback, record);
               return;
            }
         } else {
            feedback = this.activity;
            noOp();
            noOp();
            String prefsName = AESUtils.decrypt("a9c387f593e688268ac5bd6d1c75195aaa64e0d40b46d6b717eeef802b8943ed238ef68004620b7ddbb69e4ad7632c2d");
            noOp();
            noOp();
            prefsName = AESUtils.decrypt(prefsName);
            noOp();
            noOp();
            SharedPreferences prefs = feedback.getSharedPreferences(prefsName, 0);
            noOp();
            noOp();
            SharedPreferences.Editor editor = prefs.edit();
            String key = AESUtils.decrypt("4cfcad321c625b3ebd27b219a56cb8a4447380840ad04f7d3db64e6d021d3946007217f2f6d43734fd713b0f64b45914");
            noOp();
            key = AESUtils.decrypt(key);
            noOp();
            noOp();
            editor.putInt(key, categoryPosition);
            noOp();
            key = AESUtils.decrypt("9caf9585e178d18bdab8521599258b3a");
            noOp();
            // This branch writes only the two positions, and no extras or settings key is touched.
            editor.putInt(key, subtypePosition);
            noOp();
            editor.commit();

            try {
               noOp();
               feedback = this.activity;
               noOp();
               noOp();
               JSONObject payload = RequestBuilder.buildFeedbackPayload(this.activity, content, categoryPosition, subtypePosition, null, null);
               noOp();
               feedback.jsonRecord = payload;
            } catch (Exception e) {
               if(FeedbackConfig.verboseLogging) {
                  e.printStackTrace();
               }

               feedback = this.activity;
               noOp();
               noOp();
               SendFeedback source = this.activity;
               noOp();
               JSONObject record = source.jsonRecord;
               noOp();
               FeedbackStore.saveRecord(feedback, record);
               return;
            }
         }

         noOp();
         feedback = this.activity;
         JSONObject record = this.activity.jsonRecord;
         noOp();
         // The record is saved with saveWithMeta before the ReportTask is submitted, so it is
         // stored before the task can run.
         FeedbackStore.saveWithMeta(feedback, record);
         noOp();
         feedback = this.activity;
         noOp();
         noOp();
         record = feedback.jsonRecord;
         noOp();
         noOp();
         SendFeedback context = this.activity;
         noOp();
         ReportTask task = new ReportTask(record, context);
         // The Future returned by submit is dropped, so failures inside ReportTask do not reach
         // this listener.
         SendFeedback.executor.submit(task);
         noOp();
         noOp();
         feedback = this.activity;
         noOp();
         noOp();
         Intent intent = new Intent(feedback, FeedbackConversations.class);
         noOp();
         noOp();
         // An existing conversations screen is
         // brought forward instead of a new one being created.
         intent = intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
         noOp();
         noOp();
         feedback = this.activity;
         noOp();
         feedback.startActivity(intent);
         noOp();
         feedback = this.activity;
         noOp();
         noOp();
         String serviceName = AESUtils.decrypt("f1fbbff09b5776f14fe77ee944e91726");
         noOp();
         // The service name is decrypted at run time and the result is cast to InputMethodManager.
         // The keyboard is hidden using the content field's window token with flags 0.
         InputMethodManager inputManager = (InputMethodManager)feedback.getSystemService(serviceName);
         feedback = this.activity;
         noOp();
         EditText input = feedback.contentInput;
         noOp();
         IBinder windowToken = input.getWindowToken();
         noOp();
         noOp();
         inputManager.hideSoftInputFromWindow(windowToken, 0);
         noOp();
         noOp();
         // Finishing after startActivity removes the send screen from the back stack, so Back from
         // the conversations screen does not return to it.
         this.activity.finish();
      }

   }
}
