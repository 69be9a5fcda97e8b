package io.talvilia.client.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The field for the 4-digit app passcode: digits only, hidden as typed.
 */
public class PasswordInputView extends EditText {
    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Number keypad, with the digits masked as they are entered.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input past four characters is dropped, pasted text included.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }
}
