/*
 * Checks the generated find-password binding under Robolectric. After the main looper idles, the
 * bound idNum reaches the EditText and enables the verify button. Rebinding equal text leaves the
 * caret where it was. Clearing the EditText writes the empty string back into idNum at once and
 * disables verify again.
 */
package com.fenretix.sdk.wepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.fenretix.sdk.wepay.databinding.ActivityFindPasswordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data binding runtime as the SDK's find-password screen drives it: two-way text and the bound button. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void boundFieldAndButtonFollowEachOther() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.WepayTheme);
        ActivityFindPasswordBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_find_password);
        ObservableField<String> idNum = new ObservableField<>("");
        binding.setIdNum(idNum);
        // Pending bindings run on the main looper; idling it applies them before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.verify.isEnabled());
        assertSame(binding.sms, activity.findViewById(R.id.sms));

        idNum.set("110101199003077777");
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = firstEditText(binding.getRoot());
        assertEquals("110101199003077777", field.getText().toString());
        assertTrue(binding.verify.isEnabled());

        // With the caret at 3, rebinding the same text must not call setText, which would move it.
        // executePendingBindings applies the rebinding synchronously.
        field.setSelection(3);
        idNum.set("110101199003077777");
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals("unchanged text is not set again", 3, field.getSelectionStart());

        field.setText("");
        // This is checked before idling: the two-way listener copies the text into idNum right
        // away.
        assertEquals("", idNum.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.verify.isEnabled());
    }

    /**
     * Searches the view tree depth-first and returns null when no EditText exists.
     */
    static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
