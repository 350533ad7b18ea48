/*
 * A single TextWatcher that reacts to edits in several kinds of widget, picking its behaviour from
 * an integer kind fixed at construction. The constructor pairs that kind with the object it acts
 * on, and each callback casts the object to the type its kind expects. afterTextChanged clears an
 * EditText's error or rebuilds a key preference from the typed text. onTextChanged refreshes
 * search view buttons, or turns a lone space typed into an empty field into stored quick-use text.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.Key;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.FragmentAiBinding;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.FunBarComponent;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.GptBarUi;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.SendView;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.ai.AiFragment;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.settings.KeyPreferenceUi;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared text watcher; the id picks which kind of target it serves.
 */
public final class SharedTextWatcher implements TextWatcher {
    /**
     * In the callbacks, 0 and 1 are search views, 3 a function bar, 4 an EditText and 5 an
     * AiFragment. Any value outside 0 to 5 is treated as a key preference by afterTextChanged and
     * ignored by onTextChanged.
     */
    public final int targetKind;
    /**
     * Must be the type that matches targetKind; a mismatch throws ClassCastException in the cast
     * for that id.
     */
    public final Object target;

    /**
     * Nothing here checks that target fits targetKind. A mismatch shows up only when the callback
     * for that kind runs its cast.
     */
    public SharedTextWatcher(int targetKind, Object target) {
        this.targetKind = targetKind;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Kinds 0, 1, 3 and 5 act only while the text changes, so they return here without
        // touching the target.
        switch (this.targetKind) {
            case 0:
            case 1:
            case 3:
                return;
            case 2:
                // The layout's own text watcher updates its label, counter and placeholder; none
                // of those updates is public.
                return;
            // Clearing the error on every edit removes the message as soon as the user changes the
            // text.
            case 4:
                ((EditText) target).setError(null);
                return;
            case 5:
                return;
            default:
                // A null Editable leaves the key as it is.
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        KeyPreferenceUi keyPreferenceUi = (KeyPreferenceUi) target;
                        Key.Companion companion = Key.Companion;
                        // Only the key symbol is taken from the parsed text and joined with the
                        // states already on the preference, so typing changes the symbol and keeps
                        // those states.
                        keyPreferenceUi.setKey(companion.create(companion.parse(text).getKeySym(), keyPreferenceUi.getKeyStates()));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.targetKind) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                // Setting the submit button as it is makes the view refresh its submit, voice and
                // close buttons and submit area for the current text.
                searchView.setSubmitButtonEnabled(searchView.isSubmitButtonEnabled());
                return;
            // The clear button shows only for non-empty text. For example, deleting the last
            // character gives length 0, which hides the button.
            case 1:
                ((com.google.android.material.search.SearchView) this.target).findViewById(com.google.android.material.R.id.search_view_clear_button).setVisibility(s.length() <= 0 ? View.GONE : View.VISIBLE);
                return;
            case 3: {
                Log.d("FunBarComponent", "doOnTextChanged---text:" + s + ", start:" + start + ", before:" + before + ", count:" + count);
                // The check needs the whole text to be exactly one space, with start 0 and count
                // 1. Typing a space after "hi" gives "hi ", so nothing is filled in.
                FunBarComponent funBarComponent = (FunBarComponent) this.target;
                // A single leading space typed into an empty field fills in the quick-use text
                if (funBarComponent.getGptBarUi().getQuickUseContent() != null && Intrinsics.areEqual(String.valueOf(s), " ") && start == 0 && count == 1) {
                    Log.d("FunBarComponent", "doOnTextChanged---" + (funBarComponent.getGptBarUi().getQuickUseContent() != null));
                    GptBarUi gptBarUi = funBarComponent.getGptBarUi();
                    String quickUseContent = gptBarUi.getQuickUseContent();
                    if (quickUseContent != null) {
                        EditText questionEditView = gptBarUi.getQuestionEditView();
                        // Setting the text replaces the typed space. The selection then moves to
                        // the text's length so typing continues after the inserted content.
                        questionEditView.setText(quickUseContent);
                        questionEditView.setSelection(questionEditView.getText().length());
                    }
                }
                return;
            }
            case 5: {
                Log.d("AiFragment", "doOnTextChanged---text:" + s + ", start:" + start + ", before:" + before + ", count:" + count);
                AiFragment aiFragment = (AiFragment) this.target;
                // A single leading space typed into an empty field fills in the quick-use text
                if (aiFragment.getQuickUseContent() != null && Intrinsics.areEqual(String.valueOf(s), " ") && start == 0 && count == 1) {
                    Log.d("AiFragment", "doOnTextChanged---" + (aiFragment.getQuickUseContent() != null));
                    String quickUseContent = aiFragment.getQuickUseContent();
                    if (quickUseContent != null) {
                        // The binding's send view can be null, so each of the three lookups below
                        // is checked on its own.
                        SendView sendView = ((FragmentAiBinding) aiFragment.getDataBinding()).sendView;
                        if (sendView != null) {
                            sendView.setEditText(quickUseContent);
                        }
                        SendView selectionView = ((FragmentAiBinding) aiFragment.getDataBinding()).sendView;
                        if (selectionView != null) {
                            // Length stays 0 when there is no send view or it returns no text,
                            // which puts the caret at the start.
                            int length = 0;
                            SendView textView = ((FragmentAiBinding) aiFragment.getDataBinding()).sendView;
                            if (textView != null) {
                                String editText = textView.getEditText();
                                if (editText != null) {
                                    length = editText.length();
                                }
                            }
                            selectionView.setSelection(length);
                        }
                    }
                }
                return;
            }
            // Kind 2, kind 4 and any value outside 0 to 5 ignore changes made while typing.
            default:
                return;
        }
    }
}
