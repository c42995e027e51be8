/*
 * Responds to a preference click by calling b_2's static b and then a with the activity, and
 * returns true so the click counts as handled.
 */
package com.fenneLin.activityComm;

import android.preference.Preference;

import com.umeng.fb.b_2;

final class FeedbackPreferenceListener implements Preference.OnPreferenceClickListener
{
  final AboutiBook activity;
  
  FeedbackPreferenceListener(AboutiBook paramAboutiBook){ this.activity = paramAboutiBook; }
  
  @Override
  public final boolean onPreferenceClick(Preference paramPreference)
  {
    b_2.b();
    b_2.a(this.activity);
    return true;
  }
}
