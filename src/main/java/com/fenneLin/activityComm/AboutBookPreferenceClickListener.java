/*
 * Builds an Intent and starts it from the owning activity when the preference is clicked. The
 * Intent's action comes from AESUtils.decrypt, and its data URI is a decrypted prefix followed by
 * the activity's package name. If no activity can handle the Intent, the ActivityNotFoundException
 * is caught and a short Toast with decrypted text is shown instead.
 */
package com.fenneLin.activityComm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class AboutBookPreferenceClickListener implements Preference.OnPreferenceClickListener
{
	final AboutiBook aboutBook;
	AboutBookPreferenceClickListener(AboutiBook aboutBook) 
	{
		this.aboutBook=aboutBook;
	}
	@Override
	public final boolean onPreferenceClick(Preference preference)
	{
		AboutiBook This = aboutBook;
		try
		{
			// The action string comes from three nested decrypt calls, each working on the output
			// of the one inside it.
			Intent intent = new Intent(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa773821d4985ff7082cd643cb4668e5420d437ffdd7cb0ad17d81744d356240db8f770def3301a98911a7904604df1590910f5d6315953cfa139a941a6ece2b57f42235fe1a500bb04883486bdb771c7565848ed6c12337298de518581737166a012fa9af34d671f236b5d90f9821a16a212ed"))));
			intent.setData(Uri.parse(AESUtils.decrypt("912412805fc44f08ac9b93253dda11b53f5ae2615002f2cb7c59541b653fdf91")+aboutBook.getPackageName())); 
			This.startActivity(intent); 
		}
		catch (ActivityNotFoundException activitynotfoundexception) 
		{ 
			Toast.makeText(This, AESUtils.decrypt(AESUtils.decrypt("773c73bce421f813c40a3706cc63a752f001d026cd93f65b44bc3050d76ffefcad18c98dcf7fdb671175c29e8fbcd2c08d30b6f04723ee94b98cf9493b86b7c17f37bf108ab77c987aa55bce1ad194011d4518baf475239d8732d42fb636ddb7a0f92c4a848a160a72c6171db41bd7b6b6bac9350c5bbdd51aba1d1dfd0d6ab96c17e9e41251009f7523ad448791cce35022fbbaffa0f5d674dc536dcd465809cf4479feff4fa642b70fa3050617f5de492a7b35c3b6ffd19d03467ebf55861a4f46f29d90842adacf323c06c581d5e78ff99c322d176abeecf71da48d69604eab527d9a5a755e32285348c6f7296e5a")), Toast.LENGTH_SHORT).show(); 
		} 
		// The click is reported as consumed on both paths, whether an activity started or only the
		// Toast appeared.
		return true;
	}
}
