/*
 * Keeps typed references to a form's root, label, plain input, inner container, submit button and
 * masked code input, so callers reach them without findViewById; getRoot hands back the root
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vicmikhailau.maskededittext.MaskedEditText;

/**
 * Holds references to a form layout with a plain EditText and a MaskedEditText code field; the
 * final fields are fixed at construction.
 */
public final class MaskedFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button submitButton;

  /**
   * MaskedEditText comes from the maskededittext library, which formats typed text against an
   * input mask.
   */
  @NonNull
  public final MaskedEditText codeInput;

  /**
   * Callers must pass views in this exact order; several parameters share a type, so a swap still
   * compiles.
   */
  public MaskedFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView optionalTitle,
      @NonNull TextView labelView, @NonNull EditText inputField,
      @NonNull ConstraintLayout container, @NonNull TextView optionalStatus,
      @NonNull Button submitButton, @NonNull MaskedEditText codeInput) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.inputField = inputField;
    this.container = container;
    this.submitButton = submitButton;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
