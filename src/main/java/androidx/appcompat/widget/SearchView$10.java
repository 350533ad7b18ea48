package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.Key;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.FragmentAiBinding;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.FunBarComponent;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.GptBarUi;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.SendView;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.ai.AiFragment;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.settings.KeyPreferenceUi;

import kotlin.reflect.KProperty;
import kotlin.text.UStringsKt;

/**
 * Shared text watcher; the id picks which kind of target it serves.
 */
public final class SearchView$10 implements TextWatcher {
    /**
     * Selects the behavior in both callbacks. 0 and 1 serve the two search views, 2 a
     * TextInputLayout, 3 FunBarComponent, 4 an EditText, 5 AiFragment, and any other value a
     * KeyPreferenceUi.
     */
    public final int $r8$classId;
    /**
     * Must be the type that matches $r8$classId; a mismatch throws ClassCastException in the cast
     * for that id.
     */
    public final Object this$0;

    public SearchView$10(int i, Object obj) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Object obj = this.this$0;
        switch (this.$r8$classId) {
            case 0:
            case 1:
            case 3:
                return;
            case 2:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                // The label animates except while saved state is being restored, so restored
                // fields don't replay the float animation.
                textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
                if (textInputLayout.counterEnabled) {
                    textInputLayout.updateCounter(editable);
                }
                if (textInputLayout.placeholderEnabled) {
                    textInputLayout.updatePlaceholderText(editable);
                    return;
                }
                return;
            case 4:
                ((EditText) obj).setError(null);
                return;
            case 5:
                return;
            default:
                if (editable != null) {
                    String obj2 = editable.toString();
                    if (obj2 != null) {
                        KeyPreferenceUi keyPreferenceUi = (KeyPreferenceUi) obj;
                        Key.Companion companion = Key.Companion;
                        // Only the key symbol comes from the typed text; the current key states
                        // are kept, so editing the text never resets them.
                        keyPreferenceUi.setKey(companion.create_8nf3pKw(companion.parse(obj2).getKeySym_DR6LmPc(), KeyPreferenceUi._access$getKeyStates_9XH9nHc(keyPreferenceUi)));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.$r8$classId) {
            case 0:
                SearchView searchView = (SearchView) this.this$0;
                // Stores the current text as the user query before testing it; null or empty text
                // counts as no query.
                boolean z = !TextUtils.isEmpty(searchView.mUserQuery = searchView.mSearchSrcTextView.getText());
                searchView.updateSubmitButton(z);
                // The voice button replaces the go button only when voice is enabled, the view is
                // expanded and the query is empty; otherwise it is hidden.
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && !z) {
                    searchView.mGoButton.setVisibility(8);
                    searchView.mVoiceButton.setVisibility(0);
                } else {
                    searchView.mVoiceButton.setVisibility(8);
                }
                // Runs after the submit and voice buttons are updated, since the close button and
                // submit area follow their state.
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                charSequence.toString();
                searchView.getClass();
                return;
            case 1:
                ((com.google.android.material.search.SearchView) this.this$0).clearButton.setVisibility(charSequence.length() <= 0 ? 8 : 0);
                return;
            case 3: {
                Log.d("FunBarComponent", "doOnTextChanged---text:" + charSequence + ", start:" + i + ", before:" + i2 + ", count:" + i3);
                FunBarComponent funBarComponent = (FunBarComponent) this.this$0;
                KProperty[] kPropertyArr = FunBarComponent.$$delegatedProperties;
                // A single leading space typed into an empty field fills in the quick-use text
                if (funBarComponent.getGptBarUi().quickUseContent != null && UStringsKt.areEqual(String.valueOf(charSequence), " ") && i == 0 && i3 == 1) {
                    Log.d("FunBarComponent", "doOnTextChanged---" + (funBarComponent.getGptBarUi().quickUseContent != null));
                    GptBarUi gptBarUi = funBarComponent.getGptBarUi();
                    String quickUseContent = gptBarUi.quickUseContent;
                    if (quickUseContent != null) {
                        EditText questionEditView = gptBarUi.questionEditView;
                        questionEditView.setText(quickUseContent);
                        // Places the cursor after the filled-in text.
                        questionEditView.setSelection(questionEditView.getText().length());
                    }
                }
                return;
            }
            case 5: {
                Log.d("AiFragment", "doOnTextChanged---text:" + charSequence + ", start:" + i + ", before:" + i2 + ", count:" + i3);
                AiFragment aiFragment = (AiFragment) this.this$0;
                // A single leading space typed into an empty field fills in the quick-use text
                if (aiFragment.quickUseContent != null && UStringsKt.areEqual(String.valueOf(charSequence), " ") && i == 0 && i3 == 1) {
                    Log.d("AiFragment", "doOnTextChanged---" + (aiFragment.quickUseContent != null));
                    String quickUseContent = aiFragment.quickUseContent;
                    if (quickUseContent != null) {
                        SendView sendView = ((FragmentAiBinding) aiFragment.getDataBinding()).sendView;
                        if (sendView != null) {
                            sendView.setEditText(quickUseContent);
                        }
                        SendView selectionView = ((FragmentAiBinding) aiFragment.getDataBinding()).sendView;
                        if (selectionView != null) {
                            // Stays 0 when the send view or its text is missing, putting the
                            // cursor at the start.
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
            default:
                return;
        }
    }
}
