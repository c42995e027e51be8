/*
 * Shows the reader's layout settings as a centred panel of nine rows, each showing a current
 * ReaderSettings value, and opens per-setting adjustment dialogs. onCreate fills valueViews and
 * routes every row click to one ReaderToastClickListener. showAdjustDialog builds a dialog whose
 * minus/plus buttons and seek bars carry Object[] tags, which the shared toolClickListener and
 * seekListener receive. adjustValue passes a change to the TextReader activity found on the
 * ActivityStack, then reads ReaderSettings back to refresh the row label and slider. Type codes
 * 0–5 match row indices, while 102 and 103 select the top and bottom margins inside the type 2
 * dialog.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.util.AppHelper;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/** 阅读界面工具栏气泡设置 */ 
public class ReaderLayoutToast extends BaseActivity
{
	/**
	 * Row containers; the digit in each name matches its index in valueViews and, for the
	 * adjustable rows, the type code.
	 */
	RelativeLayout itemLayout0,itemLayout1,itemLayout2,itemLayout3,itemLayout4,itemLayout5,itemLayout6,itemLayout7,itemLayout8;  
	private View.OnClickListener clickListener;
	/**
	 * Holds the type of the most recent showAdjustDialog call.
	 */
	int toastType;
    /**
     * Read from the launching intent in onCreate, and false when the extra is absent.
     */
    private boolean extraFlag;
	/**
	 * One value label per row, indexed by row number; the array is only filled in onCreate, so
	 * adjustValue must not run before it.
	 */
	TextView[] valueViews=new TextView[9];

	/** 弹出单项调整对话框；type 2 时含三个滑条 */
	void showAdjustDialog(int type)
	{
		toastType=type;
		Dialog dialog=new Dialog(this, R.style.customdlg_nobg_style);
		dialog.setCanceledOnTouchOutside(true);
		if(toastType==2)
			dialog.setContentView(R.layout.pagemargin_layout);
		else
			dialog.setContentView(R.layout.read_popup_layout);
		Window window=dialog.getWindow();
		WindowManager.LayoutParams lp=window.getAttributes();
		// Width in pixels is the activity window's decor width minus 24, so it is read from the
		// current layout.
		lp.width=getWindow().getDecorView().getWidth()-24;
		// Types 0, 1, 3 and 5 share the single-slider popup; type 2 uses the three-slider margin
		// layout; any other type is shown with the popup layout but no size or listeners set.
		switch(toastType)
		{
		case 0:
		case 1:
		case 3:
		case 5:
		{
			// 140 dp is converted to pixels for the current screen density.
			lp.height=AppHelper.dpToPx(this, 140.0f);
			lp.gravity=Gravity.CENTER;
			window.setAttributes(lp);
			// The number goes into name_tv and the title into value_tv.
			TextView valueView=(TextView)dialog.findViewById(R.id.name_tv);
			TextView titleView=(TextView)dialog.findViewById(R.id.value_tv);
			ImageView minusView=(ImageView)dialog.findViewById(R.id.prev_btn);
			ImageView plusView=(ImageView)dialog.findViewById(R.id.next_btn);
			SeekBar seekBar=(SeekBar)dialog.findViewById(R.id.seekbar_entry);
			if(toastType==0)
			{
				// Progress is fontSize minus 8, so the range 0..72 covers font sizes 8..80; for
				// example size 16 gives progress 8.
				seekBar.setMax(72);
				seekBar.setProgress(ReaderSettings.fontSize-8);
				valueView.setText(String.valueOf(ReaderSettings.fontSize));
				titleView.setText(AESUtils.decrypt(AESUtils.decrypt("777e586dc6ce35bad1a7b57a29356c3b9ef76c00f88df4a8733672af49b50665352217cabab3c2eded75614536bee162")));
			}
			else if(toastType==1)
			{
				// Progress is lineSpacing minus 2, covering spacings 2..40.
				seekBar.setMax(38);
				seekBar.setProgress(ReaderSettings.lineSpacing-2);
				valueView.setText(String.valueOf(ReaderSettings.lineSpacing));
				titleView.setText(AESUtils.decrypt(AESUtils.decrypt("37c1b4b107e42ce6e43c67119a21862c2a05fc9cf8fcaf441ca964513b4afcbc16b8682327744388aa4af6cb9d2a37dc")));
			}
			else if(toastType==5)
			{
				// Progress is textScale minus 50, covering scales 50..200; the label gets a
				// decrypted suffix after the number.
				seekBar.setMax(150);
				seekBar.setProgress(ReaderSettings.textScale-50);
				valueView.setText(String.valueOf(ReaderSettings.textScale)+AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("211edb5ee47df4b5df49d06bccf36936c1914bf4b605c14ef9b6ee99e35f6b2093df88ea3045b5d488e5644f44e723a47c977a4fb5898d3dab0aec7cda679439b2d8d03a5d8062ff97c30a0265a821ba2e20fcd1fe64c051f3eb2baadbb80ed36bcebdd359bf818a3c111762ee46f375"))));
				titleView.setText(AESUtils.decrypt(AESUtils.decrypt("9f834e07f0458f9d34679180389044336a0999c0aabde741b6af46da3dc659dd33b299c1b4ad0f4f2062242250a6377f")));
			}
			else if(toastType==3)
			{
				// Progress is letterSpacing plus 6, covering -6..30; a spacing of -6 sits at
				// progress 0.
				seekBar.setMax(36);
				seekBar.setProgress(ReaderSettings.letterSpacing+6);
				valueView.setText(String.valueOf(ReaderSettings.letterSpacing));
				titleView.setText(AESUtils.decrypt(AESUtils.decrypt("ff81363f60fc1e5caf2c1109acdab3fbfee0f78ed98fef70269ea4bab022ddffb393482ff3a6d3234d55c77580880529")));
			}
			// Tag layout is {slider, sentinel, type}; the sentinel is the only element that
			// differs between minus and plus, so it is what tells the two buttons apart in the
			// shared listener.
			minusView.setTag(new Object[]{seekBar, Integer.MIN_VALUE, toastType});
			minusView.setOnClickListener(toolClickListener);
			plusView.setTag(new Object[]{seekBar, Integer.MAX_VALUE, toastType});
			plusView.setOnClickListener(toolClickListener);
			// Slider tag is {label, type}, letting the shared seekListener know which label and
			// setting it drives.
			seekBar.setTag(new Object[]{valueView, toastType});
			seekBar.setOnSeekBarChangeListener(seekListener);
			break;
		}
		case 2:
		{
			// Taller dialog to hold three slider rows.
			lp.height=AppHelper.dpToPx(this, 294.0f);
			lp.gravity=Gravity.CENTER;
			window.setAttributes(lp);
			TextView valueView1=(TextView)dialog.findViewById(R.id.name_tv1);
			TextView valueView2=(TextView)dialog.findViewById(R.id.name_tv2);
			TextView valueView3=(TextView)dialog.findViewById(R.id.name_tv3);
			valueView1.setText(String.valueOf(ReaderSettings.horizontalMargin));
			valueView2.setText(String.valueOf(ReaderSettings.topMargin));
			valueView3.setText(String.valueOf(ReaderSettings.bottomMargin));
			SeekBar seekBar1=(SeekBar)dialog.findViewById(R.id.seekbar_entry1);
			seekBar1.setMax(100);
			// Margins map one to one onto progress, so each margin ranges 0..100.
			seekBar1.setProgress(ReaderSettings.horizontalMargin+0);
			seekBar1.setTag(new Object[]{valueView1, 2});
			seekBar1.setOnSeekBarChangeListener(seekListener);
			SeekBar seekBar2=(SeekBar)dialog.findViewById(R.id.seekbar_entry2);
			seekBar2.setMax(100);
			seekBar2.setProgress(ReaderSettings.topMargin+0);
			// Type 2 already means the horizontal margin, so 102 and 103 mark top and bottom; they
			// have no slot in valueViews.
			seekBar2.setTag(new Object[]{valueView2, 102});
			seekBar2.setOnSeekBarChangeListener(seekListener);
			SeekBar seekBar3=(SeekBar)dialog.findViewById(R.id.seekbar_entry3);
			seekBar3.setMax(100);
			seekBar3.setProgress(ReaderSettings.bottomMargin+0);
			seekBar3.setTag(new Object[]{valueView3, 103});
			seekBar3.setOnSeekBarChangeListener(seekListener);
			ImageView minusView1=(ImageView)dialog.findViewById(R.id.prev_btn1);
			minusView1.setTag(new Object[]{seekBar1, Integer.MIN_VALUE, 2});
			minusView1.setOnClickListener(toolClickListener);
			ImageView plusView1=(ImageView)dialog.findViewById(R.id.next_btn1);
			plusView1.setTag(new Object[]{seekBar1, Integer.MAX_VALUE, 2});
			plusView1.setOnClickListener(toolClickListener);
			ImageView minusView2=(ImageView)dialog.findViewById(R.id.prev_btn2);
			minusView2.setTag(new Object[]{seekBar2, Integer.MIN_VALUE, 102});
			minusView2.setOnClickListener(toolClickListener);
			ImageView plusView2=(ImageView)dialog.findViewById(R.id.next_btn2);
			plusView2.setTag(new Object[]{seekBar2, Integer.MAX_VALUE, 102});
			plusView2.setOnClickListener(toolClickListener);
			ImageView minusView3=(ImageView)dialog.findViewById(R.id.prev_btn3);
			minusView3.setTag(new Object[]{seekBar3, Integer.MIN_VALUE, 103});
			minusView3.setOnClickListener(toolClickListener);
			ImageView plusView3=(ImageView)dialog.findViewById(R.id.next_btn3);
			plusView3.setTag(new Object[]{seekBar3, Integer.MAX_VALUE, 103});
			plusView3.setOnClickListener(toolClickListener);
			break;
		}
		default:
			break;
		}
		// Shown only after size and listeners are set, so the first frame already has them.
		dialog.show();
	}

	/** 通知阅读页调整设置，并刷新显示值与滑条 */
	void adjustValue(int type, int value, SeekBar seekBar)
	{
		ActivityStack.getInstance();
		// A TextReader must be on the activity stack, because every handled case calls reader
		// without a null check.
		TextReader reader=(TextReader)ActivityStack.findActivity(TextReader.class);
		// Each case reads ReaderSettings after adjustSetting, so the label and slider show the
		// state left by that call.
		switch(type)
		{
		case 0:
			reader.adjustSetting(0, value);
			valueViews[0].setText(String.valueOf(ReaderSettings.fontSize));
			// seekBar may be null, in which case only the row label is refreshed; the offsets
			// match those in showAdjustDialog so slider and setting stay in step.
			if(seekBar!=null) seekBar.setProgress(ReaderSettings.fontSize-8);
			break;
		case 1:
			reader.adjustSetting(1, value);
			valueViews[1].setText(String.valueOf(ReaderSettings.lineSpacing));
			if(seekBar!=null) seekBar.setProgress(ReaderSettings.lineSpacing-2);
			break;
		case 2:
			reader.adjustSetting(2, value);
			valueViews[2].setText(String.valueOf(ReaderSettings.horizontalMargin));
			if(seekBar!=null) seekBar.setProgress(ReaderSettings.horizontalMargin+0);
			break;
		case 3:
			reader.adjustSetting(3, value);
			valueViews[3].setText(String.valueOf(ReaderSettings.letterSpacing));
			if(seekBar!=null) seekBar.setProgress(ReaderSettings.letterSpacing+6);
			break;
		case 5:
			reader.adjustSetting(5, value);
			valueViews[5].setText(String.valueOf(ReaderSettings.textScale)+AESUtils.decrypt("988ed5b57259b2d7f606a3143b1343e2"));
			if(seekBar!=null) seekBar.setProgress(ReaderSettings.textScale-50);
			break;
		// Top and bottom margins have no row label, so only their slider is refreshed.
		case 102:
			reader.adjustSetting(102, value);
			if(seekBar!=null) seekBar.setProgress(ReaderSettings.topMargin+0);
			break;
		case 103:
			reader.adjustSetting(103, value);
			if(seekBar!=null) seekBar.setProgress(ReaderSettings.bottomMargin+0);
			break;
		// Unknown types do nothing here, though the reader lookup has already run.
		default:
			break;
		}
	}

	@Override
	public final void refreshData()
    {
		// Swaps only the panel frame drawable between the night and day versions.
		if(ReaderSettings.nightMode)//夜间
    	{ 
			findViewById(R.id.readersettings_back_edge).setBackgroundResource(R.drawable.window_frame_2_night);
		}
    	else//非夜间 
    	{
    		findViewById(R.id.readersettings_back_edge).setBackgroundResource(R.drawable.window_frame_2);
		}
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	// Window features must be requested before any content is set, hence before
    	// setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_functoast);
        Window window = this.getWindow(); 
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        Intent intent = getIntent();
        // The extra's key is decrypted at run time.
        extraFlag = intent.getBooleanExtra(AESUtils.decrypt("a9ca3a5271e38d0d56a6d50b30c184f828227f85d2096ef97515143a822fd03f"), false);
        // Runs after setContentView so the frame view exists to receive its background.
        refreshData();
        // One listener instance serves all nine rows.
        clickListener = new ReaderToastClickListener(this);
	    itemLayout0=(RelativeLayout)findViewById(R.id.readersettings_toast_layout0);
	    itemLayout0.setOnClickListener(clickListener);
	    itemLayout1=(RelativeLayout)findViewById(R.id.readersettings_toast_layout1);
	    itemLayout1.setOnClickListener(clickListener);
	    itemLayout2=(RelativeLayout)findViewById(R.id.readersettings_toast_layout2);
	    itemLayout2.setOnClickListener(clickListener);
	    itemLayout3=(RelativeLayout)findViewById(R.id.readersettings_toast_layout3);
	    itemLayout3.setOnClickListener(clickListener);
	    itemLayout4=(RelativeLayout)findViewById(R.id.readersettings_toast_layout4);
	    itemLayout4.setOnClickListener(clickListener);
	    itemLayout5=(RelativeLayout)findViewById(R.id.readersettings_toast_layout5);
	    itemLayout5.setOnClickListener(clickListener);
	    itemLayout6=(RelativeLayout)findViewById(R.id.readersettings_toast_layout6);
	    itemLayout6.setOnClickListener(clickListener);
	    itemLayout7=(RelativeLayout)findViewById(R.id.readersettings_toast_layout7);
	    itemLayout7.setOnClickListener(clickListener);
	    itemLayout8=(RelativeLayout)findViewById(R.id.readersettings_toast_layout8);
	    itemLayout8.setOnClickListener(clickListener);
	    valueViews[0]=(TextView)findViewById(R.id.readersettings_toast_value0);
	    valueViews[0].setText(String.valueOf(ReaderSettings.fontSize));
	    valueViews[1]=(TextView)findViewById(R.id.readersettings_toast_value1);
	    valueViews[1].setText(String.valueOf(ReaderSettings.lineSpacing));
	    valueViews[2]=(TextView)findViewById(R.id.readersettings_toast_value2);
	    valueViews[2].setText(String.valueOf(ReaderSettings.horizontalMargin));
	    valueViews[3]=(TextView)findViewById(R.id.readersettings_toast_value3);
	    valueViews[3].setText(String.valueOf(ReaderSettings.letterSpacing));
	    valueViews[4]=(TextView)findViewById(R.id.readersettings_toast_value4);
		// rollType 1 to 4 each pick their own label; any other value falls back to the same
		// literal used as the false text of rows 7 and 8.
		String t23 = ReaderSettings.rollType==1?
				   AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a83ab5537fd3f7b98c82f568c357b687ba1a6a89d3d4342d1f3df723936dfcfafcf55d03a475ce00d1c9b37d9b7166a748272489b1df722526046f31ccb04bb11216aec66c00f3d89e91fee537c63efaf797452441bfc2916bbe9755206e848bc04151edf65917f8d0e99f9b54407886"))):
				   ReaderSettings.rollType==2?AESUtils.decrypt(AESUtils.decrypt("6310dacfa245b1e0dfc3910e48c999f9a4d0f7e529eea7f2b974c8ec1f153968808bf396aa4d0de8163e8f63e6209230")):
					   ReaderSettings.rollType==3?AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f15b0107eaf93ecdd3c13b0a51ca390656b130cc2ef8d6e2c83ba6597b220363d1b41e1aab9747575b2e5e517b86e36f7834c65cbd6c18673aa43fba11bfeb71e1e8bf102720b2aa3fc06a67b63adead186f28545aaafdf6749d73330ce075211d6a2fcaf3876717a9fb67ae50eaf48e"))):
						   ReaderSettings.rollType==4?AESUtils.decrypt(AESUtils.decrypt("58c2d65eb655f602bf14335d6925e93ed991308840eb1461b88ecea836563315dd9b20db61c0d85661f48e63b0ecb706")):AESUtils.decrypt("5e817ea678fcccbbd904f197e7dc7b8a");
	    valueViews[4].setText(t23);
	    valueViews[5]=(TextView)findViewById(R.id.readersettings_toast_value5);
	    // Same suffix literal as adjustValue case 5, so the row reads the same after an
	    // adjustment.
	    valueViews[5].setText(String.valueOf(ReaderSettings.textScale)+AESUtils.decrypt("988ed5b57259b2d7f606a3143b1343e2"));
	    valueViews[6]=(TextView)findViewById(R.id.readersettings_toast_value6);
	    // Row 6 shows one of two labels depending on isVertical.
	    valueViews[6].setText(ReaderSettings.isVertical?AESUtils.decrypt("1d047b36d96669e3511bce345dc4a3cb"):AESUtils.decrypt(AESUtils.decrypt("c02217dbc16f5f426fc0812b37b57074d29b73c3b652b01f4e6309e562e7dcb759434373c74a38dc88a9fbb58b3e31e4")));
	    valueViews[7]=(TextView)findViewById(R.id.readersettings_toast_value7);
	    valueViews[7].setText(ReaderSettings.indentFirstLine?AESUtils.decrypt(AESUtils.decrypt("045eba30dbfccde7f024a3d13ddee26388a4e619fef0c16e12a496481604bfb8aa45d48b150b3aaabaaef56d2a456458")):AESUtils.decrypt("5e817ea678fcccbbd904f197e7dc7b8a"));
	    valueViews[8]=(TextView)findViewById(R.id.readersettings_toast_value8);
	    valueViews[8].setText(ReaderSettings.completeEditUp?AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("41b073e21175d31a33d3d6bc56f9e231777245116e9873713c6f0ed6f4e931942b44606034d37ce9ebe9daa25e58e647a644b6d28ebaf71ee624994a0987e55bfdefe26275cdf32c933adaafcb445b678a34c4459b5d5b853f99e15dc9e2abaf50a8d8e9f1905da70a09811bc398867f"))):AESUtils.decrypt("5e817ea678fcccbbd904f197e7dc7b8a"));
    }
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only a finger lift is checked: if it lands outside the window's drawing rectangle the
		// panel closes; every event returns true, so all are consumed here.
		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			Rect rect=new Rect();
			getWindow().getDecorView().getDrawingRect(rect);
			if(rect.contains((int)event.getX(), (int)event.getY())==false)
			    ReaderLayoutToast.this.finish();
		}
		return true;
	}  
	/**
	 * Field initializers run before onCreate, so both listeners exist by the time showAdjustDialog
	 * attaches them to buttons and sliders.
	 */
	View.OnClickListener toolClickListener=new ReaderToastTagClickListener(this); 
	SeekBar.OnSeekBarChangeListener seekListener=new ToastSeekBarChangeListener(this);
}
