/*
 * Binds the registration screen's views and wires them to an AuthViewModel built by the injected
 * factory. The submit button stores the typed server URL in the repository and rebuilds its data
 * source, but only when the text passes isValidInput. It then launches profile verification with
 * the digits of the entered code. Three observers react to the view model: errorEvent shows a
 * toast, isEnabled shows or hides a label and container, and validEvent navigates to pickup
 * points. Every listener reads the shared binding field, which releaseViews clears.
 */
package com.gartebex.cartographer.ui.registration;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.gartebex.cartographer.googlehybrid.local.R;
import com.vicmikhailau.maskededittext.MaskedEditText;

import app.databinding.MaskedFormBinding;
import app.prefs.Repository;
import app.ui.auth.AuthViewModel;
import app.client.core.ui.auth.VerifyProfileBlock;
import app.ui.InjectableFragment;
import app.ui.SingleEvent;
import app.client.core.util.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class RegistrationFragment extends InjectableFragment {

    /**
     * Set only after every required view is found in onViewCreated, and cleared in releaseViews.
     * The listeners re-read it on each call and null-check it, so they tolerate its release.
     */
    public MaskedFormBinding binding;

    public RegistrationFragment() {
        super(R.layout.fragment_registration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A null view skips all of this and fails the Kotlin parameter check at the end of the
        // method.
        if (view != null) {
            super.onViewCreated(view, bundle);
            // Each required view is looked up in turn; the first missing one is reported by its id.
            int missingId = R.id.fragmentRegistrationUrlCodeTextView;
            TextView urlCodeTextView = (TextView) view.findViewById(R.id.fragmentRegistrationUrlCodeTextView);
            if (urlCodeTextView != null) {
                missingId = R.id.fragmentRegistrationUrlTitleTextView;
                TextView urlTitleTextView = (TextView) view.findViewById(R.id.fragmentRegistrationUrlTitleTextView);
                if (urlTitleTextView != null) {
                    missingId = R.id.server_url;
                    EditText serverUrlEditText = (EditText) view.findViewById(R.id.server_url);
                    if (serverUrlEditText != null) {
                        missingId = R.id.serverUrlContainer;
                        ConstraintLayout serverUrlContainer = (ConstraintLayout) view.findViewById(R.id.serverUrlContainer);
                        if (serverUrlContainer != null) {
                            missingId = R.id.textView;
                            TextView titleTextView = (TextView) view.findViewById(R.id.textView);
                            if (titleTextView != null) {
                                missingId = R.id.to_server;
                                Button toServerButton = (Button) view.findViewById(R.id.to_server);
                                if (toServerButton != null) {
                                    missingId = R.id.twelve_code;
                                    MaskedEditText twelveCodeEditText = (MaskedEditText) view.findViewById(R.id.twelve_code);
                                    if (twelveCodeEditText != null) {
                                        // The root view itself is cast to ConstraintLayout, so the
                                        // inflated layout's root must be one.
                                        this.binding = new MaskedFormBinding((ConstraintLayout) view, urlCodeTextView, urlTitleTextView, serverUrlEditText, serverUrlContainer, titleTextView, toServerButton, twelveCodeEditText);
                                        // The view model is scoped to this fragment and built by
                                        // the factory that InjectableFragment supplies.
                                        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(AuthViewModel.class);
                                        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, …ionViewModel::class.java)");
                                        final AuthViewModel authViewModel = (AuthViewModel) viewModel;
                                        MaskedFormBinding maskedFormBinding = this.binding;
                                        Button button;
                                        // If the binding or its submit button is null, no click
                                        // listener is set, but the observers below are still
                                        // registered.
                                        if (!(maskedFormBinding == null || (button = maskedFormBinding.submitButton) == null)) {
                                            button.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public final void onClick(View clicked) {
                                                    Editable editable;
                                                    EditText editText;
                                                    MaskedFormBinding bindingShow = RegistrationFragment.this.binding;
                                                    if (bindingShow == null || (editText = bindingShow.inputField) == null) {
                                                        editable = null;
                                                    } else {
                                                        editable = editText.getText();
                                                    }

                                                    // String.valueOf on a null Editable yields the four
                                                    // characters "null", which then goes through
                                                    // isValidInput like typed text.
                                                    String urlText = String.valueOf(editable);
                                                    AuthViewModel currentViewModel = authViewModel;
                                                    if (currentViewModel == null) {
                                                        throw null;
                                                    } else if (urlText.length() != 0 && CoroutineUtils.isValidInput(urlText)) {
                                                        Repository repository = currentViewModel.repository;


                                                        String url = "https://" + urlText;
                                                        repository.storage.setClientUrl(url);
                                                        repository.dataSource = repository.sourceProvider.createApi();
                                                    }

                                                    MaskedFormBinding codeBinding = RegistrationFragment.this.binding;
                                                    AppCompatEditText codeInput;
                                                    Editable codeEditable;
                                                    if (codeBinding != null && (codeInput = codeBinding.codeInput) != null) {
                                                        codeEditable = codeInput.getText();
                                                    } else {
                                                        codeEditable = null;
                                                    }
                                                    // If the binding was released, codeEditable is null
                                                    // and code becomes "null", which the digit filter
                                                    // turns into an empty string.
                                                    String code = String.valueOf(codeEditable);
                                                    // Keep only the digits of the entered code.
                                                    Pattern pattern = Pattern.compile("\\D");
                                                    Intrinsics.checkExpressionValueIsNotNull(pattern, "Pattern.compile(pattern)");
                                                    // For example, "12-34 56" becomes "123456".
                                                    String digits = pattern.matcher(code).replaceAll("");
                                                    Intrinsics.checkExpressionValueIsNotNull(digits, "nativePattern.matcher(in…).replaceAll(replacement)");
                                                    AuthViewModel launchViewModel = authViewModel;
                                                    if (launchViewModel == null) {
                                                        throw null;
                                                    }
                                                    // Verification runs as a coroutine in the view
                                                    // model's scope with its errorHandler, so it is
                                                    // cancelled when the view model is cleared, not when
                                                    // the view goes away. The digits are handed to
                                                    // VerifyProfileBlock.
                                                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(launchViewModel), launchViewModel.errorHandler, null,
                                                            new VerifyProfileBlock(launchViewModel, digits), 2, null);
                                                }
                                            });
                                        }
                                        // Each error event's content is consumed and, when
                                        // present, used as a string resource id for a long toast;
                                        // empty events show nothing.
                                        authViewModel.errorEvent.observe(getViewLifecycleOwner(), new Observer() {
                                            @Override
                                            public void onChanged(Object obj) {
                                                Integer num = (Integer) ((SingleEvent) obj).consumeContent();
                                                if (num != null) {
                                                    int intValue = num.intValue();
                                                    Toast.makeText(RegistrationFragment.this.getContext(), intValue, Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                        // isEnabled toggles the label and container taken from the
                                        // binding: true shows both, and false hides both with
                                        // hide(view, true).
                                        authViewModel.isEnabled.observe(getViewLifecycleOwner(), new Observer() {
                                            @Override
                                            public void onChanged(Object obj) {
                                                TextView textView;
                                                ConstraintLayout constraintLayout;
                                                Boolean isInputEnabled = (Boolean) obj;
                                                // A null value fails this check and throws instead
                                                // of being treated as false.
                                                Intrinsics.checkExpressionValueIsNotNull(isInputEnabled, "isInputEnabled");
                                                if (isInputEnabled) {
                                                    MaskedFormBinding bindingShow = RegistrationFragment.this.binding;
                                                    if (!(bindingShow == null || (textView = bindingShow.labelView) == null)) {
                                                        CoroutineUtils.show(textView);
                                                    }
                                                    MaskedFormBinding bindingShow2 = RegistrationFragment.this.binding;
                                                    if (!(bindingShow2 == null || (constraintLayout = bindingShow2.container) == null)) {
                                                        CoroutineUtils.show(constraintLayout);
                                                        return;
                                                    }
                                                    return;
                                                }
                                                MaskedFormBinding bindingHide = RegistrationFragment.this.binding;
                                                if (!(bindingHide == null || (textView = bindingHide.labelView) == null)) {
                                                    CoroutineUtils.hide(textView, true);
                                                }
                                                MaskedFormBinding bindingHide2 = RegistrationFragment.this.binding;
                                                if (bindingHide2 != null && (constraintLayout = bindingHide2.container) != null) {
                                                    CoroutineUtils.hide(constraintLayout, true);
                                                }
                                            }
                                        });
                                        // Navigation after a valid result is delegated to
                                        // NavigateOnBooleanObserver, which finds its controller
                                        // from this fragment's root view.
                                        authViewModel.validEvent.observe(getViewLifecycleOwner(), new NavigateOnBooleanObserver<>(view));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null. missingId is updated just before each lookup,
            // so it names the first missing view: if server_url is absent, the message reports the
            // resource name of server_url.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Intrinsics.checkParameterIsNotNull(view, "view");
        throw null;
    }

    @Override
    public void releaseViews() {
        // Dropping the binding sends every listener above down its null path; the click handler,
        // for instance, then reads "null" for both inputs.
        this.binding = null;
    }
}
