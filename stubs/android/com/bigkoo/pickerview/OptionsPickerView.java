/*
 * Stand-in for the Android-PickerView library (not served by any registry here): a dialog with one,
 * two or three linked columns of options (each shown by its toString()); a tap picks an option and
 * refills the columns after it, and 确定 hands the picked positions to the listener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView {
    private final Builder builder;
    private List<?> level1;
    private List<? extends List<?>> level2;
    private List<? extends List<? extends List<?>>> level3;
    private final int[] picked = new int[3];
    private final LinearLayout[] columns = new LinearLayout[3];

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        level1 = options1;
        level2 = options2;
        level3 = options3;
    }

    /**
     * This stub shows options as tappable rows in scrolling columns with only a 确定 button, unlike
     * the library, which uses scrolling wheels and also offers a cancel button.
     */
    public void show() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView title = text(context, builder.title == null ? "" : builder.title);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        final TextView ok = text(context, "确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                builder.listener.onOptionsSelect(picked[0], picked[1], picked[2], ok);
            }
        });
        bar.addView(ok);
        content.addView(bar);
        LinearLayout row = new LinearLayout(context);
        int levels = level3 != null ? 3 : level2 != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            columns[i] = new LinearLayout(context);
            columns[i].setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(columns[i]);
            row.addView(scroll, new LinearLayout.LayoutParams(0, 600, 1));
        }
        content.addView(row);
        fill(0);
        dialog.setContentView(content);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /** Shows the options of the level for the picks before it, picks the first, and goes on. */
    private void fill(final int level) {
        if (level > 2 || columns[level] == null) {
            return;
        }
        List<?> options = level == 0 ? level1 : level == 1 ? level2.get(picked[0]) : level3.get(picked[0]).get(picked[1]);
        columns[level].removeAllViews();
        picked[level] = 0;
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            TextView option = text(builder.context, String.valueOf(options.get(i)));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picked[level] = position;
                    mark(level);
                    fill(level + 1);
                }
            });
            columns[level].addView(option);
        }
        mark(level);
        fill(level + 1);
    }

    private void mark(int level) {
        for (int i = 0; i < columns[level].getChildCount(); i++) {
            TextView option = (TextView) columns[level].getChildAt(i);
            option.setTextColor(i == picked[level] ? builder.centerColor : Color.GRAY);
            option.setBackgroundColor(i == picked[level] ? Color.rgb(0xE3, 0xF2, 0xFD) : Color.WHITE);
        }
    }

    private TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(builder.textSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int centerColor = Color.BLACK;
        private int textSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            // The colour is ignored in this stub, unlike the library, where it colours the divider
            // lines around the selected option.
            return this;
        }

        public Builder setTextColorCenter(int color) {
            centerColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
