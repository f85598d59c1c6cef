/*
 * Regroups the card number field after every edit. The watcher strips everything but digits and
 * puts a space before each group of four after the first. It rewrites the text only when the
 * result differs. The formatting flag stops the watcher from reacting to its own rewrite.
 */
package com.brirotor.sdk.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A card number field that shows the digits in groups of four, e.g. "4111 1111 1111 1111".
 */
public class DivisionEditText extends EditText {
    /**
     * True only while the watcher replaces the text itself.
     */
    private boolean formatting;

    public DivisionEditText(Context context) {
        super(context);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.replace fires this watcher again, so without this check it would format its
                // own output.
                if (formatting) {
                    return;
                }
                // Pasted dashes or letters are removed here, along with the old spaces.
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before indexes 4, 8, 12 and so on. Sixteen digits give "4111
                    // 1111 1111 1111", and five give "4111 1".
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Already grouped text is left alone, so the callback does not replace the text on
                // every change.
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }
}
