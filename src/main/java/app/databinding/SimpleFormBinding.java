/*
 * Gives typed access to a simple name-entry form: the root layout, the cancel and submit buttons
 * and the name EditText, with getRoot returning the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText nameInput;

  /**
   * The two Button parameters share a type, so swapping cancel and submit would compile and
   * silently exchange the two fields.
   */
  public SimpleFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull Button submitButton, @NonNull EditText nameInput,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
