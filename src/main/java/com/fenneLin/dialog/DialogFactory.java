/*
 * Builds CustomDialog instances through DialogBuilder for text, custom view, choice and list
 * content. Each public method first turns its type into an id. styleFor maps that id to a theme
 * and layout resource, and the builder receives those together with the title, content, buttons
 * and listener. Text and list dialogs then store the caller's param in the dialog, and choice
 * dialogs store null.
 */
package com.fenneLin.dialog;

import com.fenneLin.R;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class DialogFactory {

    /**
     * Shifts the ids picked by the text, view and list builders; at 100 the text dialog and the
     * default view dialog get id 200, and the list dialog gets 300.
     */
    private static int offset = 100;

    /**
     * Ids 300 and 301 give the edit layout, 202 the no-button alert, and 500 and 501 the progress
     * theme and layout. Ids 400 to 402 give the list layout and 403 to 405 the no-button list
     * layout. Anything else, including 200 and 201, falls to the plain alert layout. Only the
     * progress case changes the theme.
     */
    private static DialogStyle styleFor(int id) {
        int theme, layout;

        switch (id) {
            case 300:
            case 301: {
                theme = R.style.easy_dialog_style1;//R.style.CustomDialogStyle;
                layout = R.layout.edit_dialog;
                break;
            }
            case 202: {
                theme = R.style.easy_dialog_style1;//R.style.CustomDialogStyle;
                layout = R.layout.alert_dialog_nobutton;//R.layout.custom_input_dialog;
                break;
            }
            case 500:
            case 501: {
                theme = R.style.easy_dialog_style_progress;//R.style.CustomOptionDialogStyle;
                layout = R.layout.progress_dialog;//R.layout.dialog_style_top;
                break;
            }
            case 400:
            case 401:
            case 402: {
                theme = R.style.easy_dialog_style1;//R.style.CustomDialogStyle;
                layout = R.layout.list_dialog;//R.layout.dialog_style5;
                break;
            }
            case 403:
            case 404:
            case 405: {
                theme = R.style.easy_dialog_style1;//R.style.CustomDialogStyle;
                layout = R.layout.list_dialog_nobutton;//R.layout.dialog_style6;
                break;
            }
            default: {
                layout = R.layout.alert_dialog;
                theme = R.style.easy_dialog_style1;//R.style.CustomDialogStyle;
                break;
            }
        }

        DialogStyle style = new DialogStyle();

        style.layoutRes = layout;
        style.themeRes = theme;

        return style;
    }

    public static CustomDialog showViewDialog(Context ctx, final int type, String title, View view, String[] buttons, OnDialogClickListener listener) {
        int id;

        // Only 200 to 202 pass through; any other type becomes 100 + offset. So type 202 yields
        // the no-button alert layout, while 200, 201 and unknown types yield the plain alert
        // layout.
        switch (type) {
            case 200:
            case 201:
            case 202: {
                id = type;
                break;
            }
            default: {
                id = 100 + offset;
                break;
            }
        }

        DialogStyle style = styleFor(id);

        CustomDialog dialog = new DialogBuilder(ctx)
                .setTheme(style.themeRes)
                .setMessageRes(style.layoutRes)
                .setDefaultIcon()
                .setTitle(title)
                .setView(view)
                .setItems(buttons)
                .setOnClickListener(listener)
                .create();

        return dialog;
    }

    public static CustomDialog showChoiceDialog(Context ctx, int type, String title, String[] items, boolean[] selection, OnDialogClickListener listener) {
        // Any type outside 400 to 405 is coerced to 400, so an unknown type gets the list layout
        // with buttons; the same type is also passed to setChoiceItems.
        switch (type) {
            case 400:
            case 401:
            case 402:
            case 403:
            case 404:
            case 405: {
                break;
            }
            default: {
                type = 400;
                break;
            }
        }

        DialogStyle style = styleFor(type);

        // The null passed to setItems is cast to String[] to select that overload.
        CustomDialog dialog = new DialogBuilder(ctx)
                .setTheme(style.themeRes)
                .setMessageRes(style.layoutRes)
                .setDefaultIcon()
                .setTitle(title)
                .setChoiceItems(items, type, selection)
                .setItems((String[]) null)
                .setOnClickListener(listener)
                .create();

        // A null from create() is returned unchanged, without setting data.
        if (dialog != null) {
            dialog.setData(null);
        }

        return dialog;
    }

    public static CustomDialog showTextDialog(Context ctx, String title, String message, String[] buttons, OnDialogClickListener listener, Object param) {
        int type = 100 + offset;

        DialogStyle style = styleFor(type);

        CustomDialog dialog = new DialogBuilder(ctx)
                .setTheme(style.themeRes)
                .setMessageRes(style.layoutRes)
                .setDefaultIcon()
                .setTitle(title)
                .setMessage(message)
                .setItems(buttons)
                .setOnClickListener(listener)
                .create();

        if (dialog != null) {
            dialog.setData(param);
        }

        return dialog;
    }

    public static CustomDialog showListDialog(final Context ctx, String title, List data, String[] buttons, final OnDialogClickListener listener, Object param) {
        // With offset 100 this id is 300, so list dialogs use the edit_dialog layout from
        // styleFor.
        int id = 200 + offset;

        DialogStyle style = styleFor(id);

        CustomDialog dialog = new DialogBuilder(ctx)
                .setTheme(style.themeRes)
                .setMessageRes(style.layoutRes)
                .setDefaultIcon()
                .setTitle(title)
                .setItemList(data)
                .setItems(buttons)
                .setOnClickListener(listener)
                .create();

        if (dialog != null) {
            dialog.setData(param);
        }

        return dialog;
    }

}
