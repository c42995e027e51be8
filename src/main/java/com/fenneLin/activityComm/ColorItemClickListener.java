/*
 * Applies a tapped colour swatch to the reading screen beneath the picker. It reads the swatch's
 * map from swatchList and copies its colour into foregroundColor. When the swatch's flag is set,
 * it also copies an int into backgroundColor; when the flag is clear, it reads a string instead.
 * It passes these values to TextReader.setBackgroundImage and then makes the text-colour radio the
 * checked mode, so the picker shows the new foreground.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.view.View;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ColorItemClickListener
    implements ItemClickListener
{

    final ColorPicker colorPicker;

    // Intentionally does nothing.
    public static void checkpoint()
    {
    }

    ColorItemClickListener(ColorPicker colorpicker)
    {
        colorPicker = colorpicker;
        checkpoint();
    }

    @Override
    public final void onItemClick(MyAdapterView myadapterview, View view, int i)
    {
        checkpoint();
        ActivityStack.getInstance();
        checkpoint();
        // The previous activity on ActivityStack must be a TextReader; any other type fails here
        // with ClassCastException.
        TextReader reader = (TextReader)ActivityStack.getPreviousActivity();
        checkpoint();
        Map map = (Map)colorPicker.swatchList.get(i);
        checkpoint();
        // Each swatch map needs non-null colour and flag entries, because unboxing a missing entry
        // throws NullPointerException.
        int color = ((Integer)map.get(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"))).intValue();
        checkpoint();
        boolean flag = ((Boolean)map.get(AESUtils.decrypt("938d6e639fa7369789be1aaf6dce35c9"))).booleanValue();
        // On the branch not taken, j stays 0 or s stays null, and setBackgroundImage receives that
        // default.
        int j = 0;
        String s = null;
        if(flag)
        {
            checkpoint();
            checkpoint();
            j = ((Integer)map.get(AESUtils.decrypt("709e4f0dd5faa6cbca9dd9b59a708821"))).intValue();
            checkpoint();
            colorPicker.backgroundColor = j;
            checkpoint();
            colorPicker.skipDuplicate = true;
        } else
        {
            checkpoint();
            checkpoint();
            s = map.get(AESUtils.decrypt(AESUtils.decrypt("d12b947bcdecfe4ee02a1ac35d8312d83a6579e1db10b665e39d97d708f1fb230f765707c95adb301970897e6f7c16ae"))).toString();
            checkpoint();
            colorPicker.skipDuplicate = false;
        }
        colorPicker.foregroundColor = color;
        reader.setBackgroundImage(flag, color, j, s);
        checkpoint();
        // RadioGroup.check does not notify listeners when the id is already checked, so the else
        // branch refreshes the colour display and indicator directly.
        if(colorPicker.modeGroup.getCheckedRadioButtonId() != R.id.textcolor_radio)
            colorPicker.modeGroup.check(R.id.textcolor_radio);
        else
        {
            checkpoint();
            colorPicker.showColor(colorPicker.foregroundColor);
            colorPicker.colorView.setIndicatorColor(colorPicker.foregroundColor);
        }
    }
}
