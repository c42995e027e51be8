/*
 * Dialog button handler that, for button index 0, starts the Wizard activity from the tab, passing
 * the update info given at construction as an Intent extra.
 */
package com.fenneLin.activityComm;

import android.content.Intent;

import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.http.ServerApiUtil;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class OpenWizardWithUpdate extends SimpleDialogClickListener
{
  final BottomTab tab;
  /**
   * Fixed at construction, unlike a value read at click time.
   */
  private final ServerApiUtil.UpdateInfo updateInfo;

  OpenWizardWithUpdate(BottomTab paramBottomTab, ServerApiUtil.UpdateInfo paramUpdateInfo)
  {
    this.tab = paramBottomTab;
    this.updateInfo = paramUpdateInfo;
  }

  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    if (paramInt == 0)
    {
      Intent localIntent = new Intent(this.tab, Wizard.class);
      // The extra key is a string decrypted three times through AESUtils.decrypt on each click.
      localIntent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83bd6b9899cf20b9c55f688ab9b324d89d666831f6e5f2e5afc30a4c0e60598223498733194e3da2a467914a026c918195ae0d20fc84c76519055f1d34a0f877b4ce2e102a2a8bccdcadf037631d8fc685c7d742e8991a33d3f9e13a5dd217991d83c3ca01f0aa1ee62da6d80542a917"))), this.updateInfo);
      this.tab.startActivity(localIntent);
    }
  }
}
