/*
 * Stacks text vertically by rewriting it in setText. When vertical is on, it drops spaces and
 * punctuation, turns hyphens into vertical bars, puts each remaining character on its own line and
 * keeps at most nine. Otherwise the text passes through unchanged.
 */
package com.fenneLin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @brief 垂直文本显示
 * 
 */
public class VerticalTextView extends TextView {
	private boolean vertical = true;

	public VerticalTextView(Context context) {
		super(context);

	}

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置文本竖向显示
	 */
	public final void setVertical(boolean vertical) {
		// Changing the flag affects only later setText calls; text already shown is not
		// reformatted.
		this.vertical = vertical;
	}
	
	public final boolean getVertical(){
		return vertical;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null text is ignored, so the previously displayed text stays.
		if(text == null)
			return;
		if (vertical) {
			final int length = text.length();
			// Capacity is doubled because every kept character is followed by a newline.
			final StringBuilder sb = new StringBuilder(length*2);
			int articalLength = 0;   //已输出的字符数
			for (int i = 0; i < length; i++) {
				trace();
				char temp = text.charAt(i);
				// The hyphen test must come first, because '-' also lies in the '!' to '/' skip
				// range and would otherwise be dropped.
				if (temp == '-') {
					temp = '|';
				} else if (temp == ' ' || temp == '　' 
						|| (temp >= '\uff00' && temp <= '\uffef')                  //跳过全角及半角形式字符
						|| (temp >= '、' && temp <= '〿')                  //跳过中日韩符号区的标点符号
					    || (temp >= '‐' && temp <= '…')
						|| (temp >= '!' && temp <= '/')
						|| (temp >= ':' && temp <= '?')
						|| (temp >= '[' && temp <= '`')
						|| (temp >= '{' && temp <= 'ÿ')) {   
					continue;
				}
				sb.append(temp);
				sb.append('\n');
				articalLength ++;
				if(articalLength >= 9)   //最多显示9个字符
					break;
			}
			super.setText(sb.toString(), type);
		} else
			super.setText(text, type);
	}

	public static void trace() {
	}

}
