// Stand-in for the options picker library (not served here): a dialog with a list of first
// options beside the second options of the one chosen; "确定" reports the two positions.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Here the choices are two tap lists in a bottom dialog, not the scrolling wheels of the Bigkoo
 * library. Tapping a first option rebuilds the second list at its first entry. "确定" closes the
 * dialog and then reports both positions, with options3 always 0.
 */
public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int textSize = 18;
        private int dividerColor = 0xFFDDDDDD;
        private int option1;
        private int option2;
        private int bgColor = 0xFFFFFFFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int titleColor = 0xFF000000;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int textColorCenter = 0xFF2A2A2A;
        private boolean centerLabel = true;
        private String label1 = "";
        private String label2 = "";
        private int backgroundColor = 0x66000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /** Whether the labels show only beside the chosen item (true) or after every item. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /**
         * label3 is dropped here, because only two lists exist; the library shows it beside a
         * third wheel.
         */
        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            return this;
        }

        /** The colour that dims the screen behind the picker. */
        public Builder setBackgroundId(int color) {
            backgroundColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final Dialog dialog;
    private final ListView list1;
    private final ListView list2;
    private List<?> options1 = new ArrayList<>();
    private List<? extends List<?>> options2 = new ArrayList<>();
    private int selected1;
    private int selected2;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button(context, "取消", builder.cancelColor);
        TextView title = button(context, builder.title, builder.titleColor);
        TextView submit = button(context, "确定", builder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout lists = new LinearLayout(context);
        list1 = list(context);
        list2 = list(context);
        lists.addView(list1, new LinearLayout.LayoutParams(0, 600, 1));
        lists.addView(list2, new LinearLayout.LayoutParams(0, 600, 1));
        root.addView(lists);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Only the alpha byte of the colour sets the dimming here, so 0x66000000 dims by
            // 102/255 = 0.4; the library paints the whole colour as its overlay.
            dialog.getWindow().setDimAmount((builder.backgroundColor >>> 24) / 255f);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OptionsPickerView.this.builder.listener.onOptionsSelect(selected1, selected2, 0, v);
            }
        });
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position, 0);
            }
        });
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(selected1, position);
            }
        });
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 24, 30, 24);
        return view;
    }

    private ListView list(Context context) {
        ListView view = new ListView(context);
        view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        view.setDivider(new ColorDrawable(builder.dividerColor));
        view.setDividerHeight(1);
        return view;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        this.options1 = options1;
        this.options2 = options2;
        select(builder.option1, builder.option2);
    }

    private void select(int option1, int option2) {
        selected1 = option1 < options1.size() ? option1 : 0;
        List<?> seconds = selected1 < options2.size() ? options2.get(selected1) : new ArrayList<>();
        selected2 = option2 < seconds.size() ? option2 : 0;
        fill(list1, options1, selected1, builder.label1);
        fill(list2, seconds, selected2, builder.label2);
    }

    private void fill(ListView list, List<?> options, final int selected, final String label) {
        List<String> texts = new ArrayList<>();
        for (Object option : options) {
            texts.add(option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option));
        }
        list.setAdapter(new ArrayAdapter<String>(builder.context, android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                boolean chosen = position == selected;
                view.setTextSize(builder.textSize);
                view.setTextColor(chosen ? builder.textColorCenter : 0xFFA8A8A8);
                if (chosen || !builder.centerLabel) {
                    view.append(label);
                }
                return view;
            }
        });
        list.setItemChecked(selected, true);
    }

    public void show() {
        dialog.show();
    }
}
