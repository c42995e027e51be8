/*
 * Holds a dialog's settings: title, message, icon, form fields, list items, buttons, custom view,
 * layout and size. apply() inflates the chosen layout into the Window and binds those settings to
 * its views. Most setters only store a value, so they must run before apply(); the title, message
 * and icon setters also update views that apply() has already looked up. setItems fills buttonMap
 * with label/Message pairs, and addButtons turns them into Buttons whose clicks go through
 * ButtonClickListener to a DialogHandler built for the owning CustomDialog. Results come back
 * through setResult and getResult, which falls back to the texts typed into the form fields.
 */
package com.fenneLin.dialog;

import android.util.TypedValue;
import com.fenneLin.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.util.AppHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DialogController {
    /**
     * These resource ids are chosen in apply() from ReaderSettings.nightMode and the layout, and
     * are then read while the views are styled.
     */
    private int backgroundRes;
    private int titleColorRes;
    private int buttonBackgroundRes;
    private int buttonTextColorRes;
    private Drawable iconDrawable;
    private ImageView iconView;
    private int iconRes;
    private CharSequence title;
    private CharSequence message;
    private TextView titleView;
    private TextView messageView;
    private View customView;
    private int layoutRes;
    private ListAdapter listAdapter;
    private List items;
    /**
     * Labels for the list, read by the list adapters and by ItemClickListener, which indexes them
     * by the clicked position.
     */
    String[] itemNames;
    OnDialogClickListener itemCallback;
    private int listMode;
    ListView listView;
    /**
     * Checked flags that run parallel to itemNames: ItemClickListener flips entries and
     * MultiChoiceAdapter reads them.
     */
    boolean[] checkedItems;
    /**
     * When true, each button click also posts message -1 to handler after the button's own Message
     * is sent.
     */
    boolean cancelable;
    /**
     * One instance serves every button; each button carries its own Message in its tag.
     */
    View.OnClickListener buttonClickListener = new ButtonClickListener(this);
    private Object result;
    /**
     * Maps a button index to Object[]{label, Message}; setItems fills it and addButtons reads it
     * in ascending key order.
     */
    private SparseArray buttonMap;
    private Context context;
    int theme;
    /**
     * 17 is Gravity.CENTER; apply() copies this value into the window attributes.
     */
    private int gravity = 17;
    DialogHandler handler;
    private int width;
    private int height;
    private Window window;

    public DialogController(Context context, CustomDialog customdialog, Window window1) {
        // -2 is WRAP_CONTENT for both dimensions, passed to Window.setLayout in apply().
        width = -2;
        height = -2;
        this.context = context;
        window = window1;
        // Button Messages are obtained from this handler, so they are delivered to it and to the
        // dialog it wraps.
        handler = new DialogHandler(customdialog);
        buttonMap = new SparseArray();
        iconRes = -1;
        // Default layout, which setLayoutRes can replace only before apply() runs.
        layoutRes = R.layout.alert_dialog;
        cancelable = false;
        gravity = 17;
    }

    /**
     * Rebuilds the buttonPanel from buttonMap, one Button per entry, and hides the panel when
     * there are no entries or it has no views.
     */
    private void addButtons() {
        LinearLayout linearlayout = (LinearLayout)window.findViewById(R.id.buttonPanel);
        if(buttonMap.size() > 0 && linearlayout != null) {
            int i = buttonMap.size();
            // Each button gets an equal share of the width; with 3 entries each weight is 1/3,
            // about 0.333.
            float f = 1.0F / (float)i;
            linearlayout.removeAllViews();
            int j = 0;
            while(j < i)  {
                // each entry holds the label and the Message sent on click
                String s = (String)((Object[])buttonMap.get(buttonMap.keyAt(j)))[0];
                Object[] obj = (Object[])buttonMap.get(buttonMap.keyAt(j));
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -1);
                layoutparams.weight = f;
                layoutparams.gravity = 16;
                int k;
                Button button;
                // The first button sits flush left; each later button gets a 5dp gap from its
                // neighbour.
                if(j == 0)
                    k = 0;
                else
                    k = AppHelper.dpToPx(context, 5F);
                layoutparams.leftMargin = k;
                button = new Button(context);
                button.setText(s);
                button.setSingleLine(true);
                button.setTextColor(context.getResources().getColor(buttonTextColorRes));
                button.setOnClickListener(buttonClickListener);
                // The tag may be null when setItems had no listener; the click then only runs the
                // cancelable step.
                button.setTag(obj[1]);
                button.setBackgroundResource(buttonBackgroundRes);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.button_text_size));
                button.setLayoutParams(layoutparams);
                linearlayout.addView(button);
                j++;
            }
            linearlayout.setVisibility(View.VISIBLE);
        } else
        if(linearlayout != null)
            linearlayout.setVisibility(View.GONE);
    }

    public static void noOp() {
    }

    public final void apply() {
        RelativeLayout relativelayout;
        ArrayAdapter multichoiceadapter;
        AdapterView.OnItemClickListener onitemclicklistener;
        ViewGroup viewgroup;
        LinearLayout linearlayout;
        boolean flag;
        boolean flag1;
        boolean flag2;
        LinearLayout linearlayout1;
        LinearLayout.LayoutParams layoutparams;
        EditText edittext;
        // Feature 1 is FEATURE_NO_TITLE; requestFeature has to come before setContentView, or the
        // window throws.
        window.requestFeature(1);
        window.setContentView(layoutRes);
        window.setLayout(width, height);
        WindowManager.LayoutParams layoutparams1 = window.getAttributes();
        layoutparams1.gravity = gravity;
        // 80 is Gravity.BOTTOM; a bottom-anchored dialog is lifted 93dp above the edge.
        if(gravity == 80)
            layoutparams1.y = AppHelper.dpToPx(context, 93F);
        // Layouts that match no case keep the current backgroundRes, which is 0 unless it was set
        // earlier.
        if(ReaderSettings.nightMode)
            switch(layoutRes) {
            case R.layout.alert_dialog:
            case R.layout.edit_dialog:
            case R.layout.list_dialog:
            case R.layout.progress_dialog:
                backgroundRes = R.drawable.alert_dialog_bg_night;
                break;

            case R.layout.alert_dialog_nobutton:
            case R.layout.list_dialog_nobutton:
                backgroundRes = R.drawable.alert_dialog_nobutton_bg_night;
                break;
            }
        else
            switch(layoutRes) {
            default:
                break;

            case R.layout.alert_dialog:
            case R.layout.edit_dialog:
            case R.layout.list_dialog:
            case R.layout.progress_dialog:
                backgroundRes = R.drawable.alert_dialog_bg;
                break;

            case R.layout.alert_dialog_nobutton:
            case R.layout.list_dialog_nobutton:
                backgroundRes = R.drawable.alert_dialog_nobutton_bg;
                break;
            }
        // These assignments replace any icon resource set with setIconRes before apply().
        if(ReaderSettings.nightMode) {
            iconRes = R.drawable.easydialog_icon_night;
            titleColorRes = R.color.common_title;
            buttonBackgroundRes = R.drawable.easydialog_btn_nightmodle_selector;
            buttonTextColorRes = R.color.dialog_btn_text_color;
        } else {
            iconRes = R.drawable.easydialog_icon;
            titleColorRes = R.color.common_title;
            buttonBackgroundRes = R.drawable.easydialog_btn_selector;
            buttonTextColorRes = R.color.dialog_btn_text_color;
        }
        // The root layout and title view are used without a null check, so every layout passed to
        // setLayoutRes has to contain them.
        relativelayout = (RelativeLayout)window.findViewById(R.id.rootLayout);
        relativelayout.setBackgroundResource(backgroundRes);
        titleView = (TextView)window.findViewById(R.id.titleTextView);
        titleView.setTextColor(context.getResources().getColor(titleColorRes));
        iconView = (ImageView)window.findViewById(R.id.iconImageView);
        // flag records whether a title is shown and flag1 whether an icon is; together they decide
        // if the header stays visible.
        if(title != null) {
            titleView.setText(title);
            flag = true;
        } else
        if(titleView != null) {
            titleView.setVisibility(View.GONE);
            flag = false;
        } else
        {
            flag = false;
        }
        // iconRes was just set from a drawable resource, so this branch is taken ahead of
        // iconDrawable.
        if(iconRes > 0) {
            iconView.setImageResource(iconRes);
            flag1 = true;
        } else
        if(iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
            flag1 = true;
        } else
        {
            if(iconView != null)
                iconView.setVisibility(View.GONE);
            flag1 = false;
        }
        if(!flag1 && !flag) {
            flag2 = false;
        } else {
            flag2 = true;
        }
        // hide the header when it has neither title nor icon
        if(!flag2) {
            View view = window.findViewById(R.id.topPanel);
            if(view != null)
                view.setVisibility(View.GONE);
        }
        // Form fields: each EditEntry gets an optional label and a single-line EditText, stacked
        // in the contentPanel.
        if(items != null && items.size() > 0) {
            linearlayout1 = (LinearLayout)window.findViewById(R.id.contentPanel);
            if(items.size() > 0) {
                int i1 = items.size();
                linearlayout1.removeAllViews();
                for(int j1 = 0; j1 < i1; j1++) {
                    EditEntry editentry1 = (EditEntry)items.get(j1);
                    layoutparams = new LinearLayout.LayoutParams(-2, -2);
                    layoutparams.gravity = 1;
                    // The value is shown as a text line above the input only when the entry's
                    // selected flag is set.
                    if(editentry1.selected) {
                        TextView textview = new TextView(context);
                        textview.setText(editentry1.value);
                        textview.setLayoutParams(layoutparams);
                        linearlayout1.addView(textview);
                    }
                    layoutparams.width = -1;
                    layoutparams.height = context.getResources().getDimensionPixelSize(R.dimen.edittext_height);
                    layoutparams.leftMargin = AppHelper.dpToPx(context, 5F);
                    layoutparams.rightMargin = AppHelper.dpToPx(context, 5F);
                    edittext = new EditText(context);
                    edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.widget_text_height));
                    edittext.setSingleLine(true);
                    if(!TextUtils.isEmpty(editentry1.hint))
                        edittext.setHint(editentry1.hint);
                    edittext.setLayoutParams(layoutparams);
                    // getResult reads the typed text through this reference, so the map it builds
                    // is only available after apply().
                    editentry1.editText = edittext;
                    linearlayout1.addView(edittext);
                }

                linearlayout1.setVisibility(View.VISIBLE);
            } else {
                linearlayout1.setVisibility(View.GONE);
            }
        }
        // The list is set up when there are item names or an adapter; a ListView that was already
        // found is reused.
        if(itemNames != null && itemNames.length > 0 || listAdapter != null) {
            if(listView == null)
                listView = (ListView)window.findViewById(R.id.listView);
            if(listView != null) {
                listView.setSelector(R.drawable.poplist_selector);
                multichoiceadapter = null;
                onitemclicklistener = null;
                // Modes 402 and 404 use multiple choice, 401 and 403 single choice, and 400 and
                // 405 no choice. A supplied listAdapter replaces the built-in adapter and click
                // listener.
                if(402 != listMode && 404 != listMode) {
                    if(401 == listMode || 403 == listMode) {
                        listView.setChoiceMode(1);
                        if(listAdapter != null) {
                            listView.setAdapter(listAdapter);
                        } else {
                            multichoiceadapter = new CheckedItemAdapter(this, context, itemNames);
                            onitemclicklistener = new ItemCheckListener(this);
                            listView.setAdapter(multichoiceadapter);
                            listView.setOnItemClickListener(onitemclicklistener);
                        }
                    } else
                    if(400 == listMode || 405 == listMode) {
                        listView.setChoiceMode(0);
                        if(listAdapter != null) {
                            listView.setAdapter(listAdapter);
                        } else {
                            multichoiceadapter = new ArrayAdapter(context, android.R.layout.select_dialog_item, android.R.id.text1, itemNames);
                            onitemclicklistener = new PlainListClickListener(this);
                            listView.setAdapter(multichoiceadapter);
                            listView.setOnItemClickListener(onitemclicklistener);
                        }
                    } else {
                        // Any other mode sets a null adapter and listener, which clears both on
                        // the ListView.
                        listView.setAdapter(multichoiceadapter);
                        listView.setOnItemClickListener(onitemclicklistener);
                    }
                } else {
                    listView.setChoiceMode(2);
                    if(listAdapter != null) {
                        listView.setAdapter(listAdapter);
                    } else {
                        multichoiceadapter = new MultiChoiceAdapter(this, context, itemNames);
                        onitemclicklistener = new ItemClickListener(this);
                        listView.setAdapter(multichoiceadapter);
                        listView.setOnItemClickListener(onitemclicklistener);
                    }
                }
            }
        }
        if(message != null) {
            messageView = (TextView)window.findViewById(R.id.messageTextView);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        // A View can have only one parent, and addView throws otherwise, so the view is detached
        // first. It then replaces everything in contentPanel, including form fields built above.
        if(customView != null) {
            viewgroup = (ViewGroup)customView.getParent();
            if(viewgroup != null)
                viewgroup.removeView(customView);
            linearlayout = (LinearLayout)window.findViewById(R.id.contentPanel);
            linearlayout.removeAllViews();
            linearlayout.addView(customView, new LinearLayout.LayoutParams(-1, -1));
        }
        // Buttons are built last, after the layout and its buttonPanel are in place.
        addButtons();
    }

    public final void setIconRes(int i) {
        // The default icon id is ignored here. A positive id is shown at once, 0 hides the icon
        // view, and a negative id is only stored.
        if(R.drawable.easydialog_icon != i) {
            iconRes = i;
            if(iconView != null)
                if(i > 0)
                    iconView.setImageResource(iconRes);
                else
                if(i == 0) {
                    noOp();
                    iconView.setVisibility(View.GONE);
                }
        }
    }

    public final void setIcon(Drawable drawable) {
        iconDrawable = drawable;
        if(iconView != null && iconDrawable != null)
            iconView.setImageDrawable(drawable);
    }

    /**
     * Only stored; apply() puts the view into the content panel.
     */
    public final void setCustomView(View view) {
        customView = view;
    }

    public final void setAdapter(ListAdapter listadapter) {
        listAdapter = listadapter;
    }

    public final void setTitle(CharSequence charsequence) {
        title = charsequence;
        if(titleView != null) {
            noOp();
            titleView.setText(charsequence);
        }
    }

    public final void sendResult(Object obj) {
        noOp();
        handler.setValue(obj);
    }

    public final void setFormFields(List list) {
        items = list;
    }

    public final void setCancelable(boolean flag) {
        cancelable = flag;
    }

    /**
     * Each label becomes a button entry keyed by its index. The Message's what is that index and
     * its obj is the listener; with a null listener the Message is null. For example,
     * {"OK","Cancel"} gives keys 0 and 1. A later call overwrites matching keys but leaves higher
     * keys from an earlier, longer call.
     */
    public final void setItems(String as[], OnDialogClickListener ondialogclicklistener) {
        itemCallback = ondialogclicklistener;
        if(as != null) {
            for(int i = 0; i < as.length;) {
                Object aobj[] = new Object[2];
                Message message = null;
                if(ondialogclicklistener != null)
                    message = handler.obtainMessage(i, ondialogclicklistener);
                aobj[0] = as[i];
                aobj[1] = message;
                buttonMap.put(i, aobj);
                i++;
            }

        }
    }

    /**
     * The flags array is stored, not copied, so ItemClickListener's toggles write into the
     * caller's array.
     */
    public final void setChoiceItems(String as[], boolean aflag[], int i) {
        itemNames = as;
        listMode = i;
        checkedItems = aflag;
    }

    /**
     * An explicit result set by setResult takes priority. Otherwise, when form fields exist, it
     * returns a label-to-text map, and null when there are none.
     */
    public final Object getResult() {
        if(result != null)
            return result;
        if(items != null) {
            HashMap hashmap = new HashMap();
            for(Iterator iterator = items.iterator(); iterator.hasNext();) {
                noOp();
                EditEntry editentry = (EditEntry)iterator.next();
                // If two entries share a label, the later entry's text replaces the earlier one in
                // the map.
                hashmap.put(editentry.label, editentry.editText.getText().toString());
            }

            return hashmap;
        } else {
            return null;
        }
    }

    public final void setLayoutRes(int i) {
        layoutRes = i;
    }

    /**
     * messageView is looked up only in apply(), so before that this call just stores the text.
     */
    public final void setMessage(CharSequence charsequence) {
        message = charsequence;
        if(messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(charsequence);
        }
    }

    public final void setResult(Object obj) {
        result = obj;
    }

    public final void setListMode(int i) {
        listMode = i;
    }
}
