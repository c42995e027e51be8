package com.fenneLin.activityComm;

import android.content.Intent;

import com.fenneLin.config.AppConfig2;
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
      // Same as the update variant, but the info passed is the shared AppConfig2.updateInfo, read
      // when the button is clicked rather than when the listener is built.
      localIntent.putExtra(AESUtils.decrypt(AESUtils.decrypt("b015589ccd5705639b9a84a8591a6ce88786aafcc9717aa180bc78bde9ab410a8929bcc23fa76033b28ef15878730da2")), AppConfig2.updateInfo);
      this.tab.startActivity(localIntent);
    }
  }
}
