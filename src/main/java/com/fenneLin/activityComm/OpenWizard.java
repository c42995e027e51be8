package com.fenneLin.activityComm;

import android.content.Intent;

import com.fenneLin.config.ServerSettings;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class OpenWizard extends SimpleDialogClickListener
{
  final BottomTab tab;

  OpenWizard(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    if (paramInt == 0)
    {
      Intent localIntent = new Intent(this.tab, Wizard.class);
      // Same as the update variant, but the info passed is the shared ServerSettings.updateInfo, read
      // when the button is clicked rather than when the listener is built.
      localIntent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83bd6b9899cf20b9c55f688ab9b324d89d666831f6e5f2e5afc30a4c0e60598223498733194e3da2a467914a026c918195ae0d20fc84c76519055f1d34a0f877b4ce2e102a2a8bccdcadf037631d8fc685c7d742e8991a33d3f9e13a5dd217991d83c3ca01f0aa1ee62da6d80542a917"))), ServerSettings.updateInfo);
      this.tab.startActivity(localIntent);
    }
  }
}
