/*
 * Builds a bottom sheet dialog in code. The Builder collects item texts and listeners in two
 * parallel lists. show() creates the dialog and stacks one centered text row per item in a
 * vertical LinearLayout, with the negative row last. It then docks the window at the bottom at
 * full width and displays it. Listeners receive the chooser and decide whether to dismiss it,
 * because a tap does not close the dialog on its own.
 */
package com.zalsatro.bangbangche.dialog.photodialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.bangbangche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice sheet at the bottom of the screen: one row an item, then the negative item apart.
 */
public class AlertChooser extends Dialog {

    public interface OnItemClickListener {
        void OnItemClick(AlertChooser chooser);
    }

    /**
     * Private, so instances come only from Builder.show. The no-title feature is requested here,
     * before show calls setContentView, as Android requires.
     */
    private AlertChooser(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        /**
         * texts and listeners are parallel lists that addItem keeps the same length; index i of
         * one belongs to index i of the other.
         */
        private final List<String> texts = new ArrayList<>();
        private final List<OnItemClickListener> listeners = new ArrayList<>();
        /**
         * Null until setNegativeItem is called. While it is null, show adds no negative row.
         */
        private String negativeText;
        private OnItemClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(String text, OnItemClickListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        /**
         * A second call replaces the earlier negative item, so the sheet has at most one.
         */
        public Builder setNegativeItem(String text, OnItemClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds and shows a new dialog, so calling it twice gives two sheets.
         */
        public AlertChooser show() {
            AlertChooser chooser = new AlertChooser(context);
            LinearLayout sheet = new LinearLayout(context);
            sheet.setOrientation(LinearLayout.VERTICAL);
            // The app_bg color shows through the margins between the white rows and separates them
            // visually.
            sheet.setBackgroundColor(context.getResources().getColor(R.color.app_bg));
            for (int i = 0; i < texts.size(); i++) {
                sheet.addView(row(chooser, texts.get(i), listeners.get(i), 1));
            }
            if (negativeText != null) {
                // A gap of 8 dp, against 1 dp for the items, sets the negative row apart.
                sheet.addView(row(chooser, negativeText, negativeListener, 8));
            }
            chooser.setContentView(sheet);
            Window window = chooser.getWindow();
            // Bottom gravity with full width and wrapped height gives the sheet its shape at the
            // screen's lower edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AlertChooserAnimation);
            chooser.show();
            return chooser;
        }

        private TextView row(final AlertChooser chooser, String text, final OnItemClickListener listener, int gapDp) {
            // density converts dp to pixels. At a density of 3.0, the 14 dp padding becomes 42 px
            // and the 8 dp gap becomes 24 px.
            float density = context.getResources().getDisplayMetrics().density;
            TextView row = new TextView(context);
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            // With a single argument, setTextSize takes scaled-pixel (sp) units.
            row.setTextSize(16);
            row.setTextColor(context.getResources().getColor(R.color.text_black));
            row.setBackgroundColor(context.getResources().getColor(R.color.white));
            row.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin sits above each row, so even the first item has a 1 dp strip of
            // background above it.
            params.topMargin = (int) (gapDp * density);
            row.setLayoutParams(params);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the row do nothing on tap, and the dialog stays open.
                    if (listener != null) {
                        listener.OnItemClick(chooser);
                    }
                }
            });
            return row;
        }
    }
}
