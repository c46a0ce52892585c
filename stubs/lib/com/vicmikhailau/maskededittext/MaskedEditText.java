/* Stand-in for the masked-edit-text library, which no registry serves (see README): a plain
   AppCompatEditText; the registration screen keeps only the digits of what is typed. */
package com.vicmikhailau.maskededittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    /**
     * Any mask in attrs goes unused here, so typed text is not formatted; the library's view
     * formats it by its mask.
     */
    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
