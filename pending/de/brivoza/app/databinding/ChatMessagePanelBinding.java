/*
 * Binds a chat message input panel to a ChatViewModel. The text field is two-way bound to the
 * model's messageText, the send button's image is picked from a drawable list by the model's
 * inputMode, and the panel gets the model's touch listener. The model, its inputMode and its
 * messageText are observed in slots 0, 1 and 2; their changes, like the two setters, set bits in
 * mDirtyFlags that executeBindings consumes. Typing flows back into the model through
 * messageTextInputAttrChanged, and a send click calls the model with the root view's context.
 */
package de.brivoza.app.databinding;

import de.brivoza.app.generated.callback.OnClickListener;
import android.view.View;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the send button's click wrapper routes back here with
 * source id 1.
 */
public class ChatMessagePanelBinding extends androidx.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; mapBindings fills slots 0 to 2 with the panel, the input and the
     * send button.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final de.brivoza.app.util.view.NoPasteEditText messageTextInput;
    public final android.widget.LinearLayout messagePanel;
    private final android.widget.ImageView sendButton;
    private final android.view.View.OnClickListener sendCallback;
    // variables
    private List<Integer> mInputModeDrawables;
    private de.brivoza.app.ui.chat.ChatViewModel mModel;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageTextInputAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the input's text changes and writes the current text into model.messageText.
        // It does nothing if the model or its field is null. That write marks messageText dirty,
        // and the rebind that follows sets the same text back, which
        // TextViewBindingAdapter.setText skips when the contents are unchanged.
        @Override
        public void onChange() {
            // Inverse of model.getMessageText()
            //         is model.getMessageText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageTextInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getMessageText() != null
            boolean modelMessageTextJavaLangObjectNull = false;
            // model.getMessageText()
            androidx.databinding.ObservableField<java.lang.String> modelMessageText = null;
            // model
            de.brivoza.app.ui.chat.ChatViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMessageText = model.getMessageText();
                modelMessageTextJavaLangObjectNull = (modelMessageText) != (null);

                if (modelMessageTextJavaLangObjectNull) {

                    modelMessageText.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1;
    public ChatMessagePanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed slots: model, model.inputMode and model.messageText.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.messageTextInput = (de.brivoza.app.util.view.NoPasteEditText) bindings[1];
        this.messageTextInput.setTag(null);
        this.messagePanel = (android.widget.LinearLayout) bindings[0];
        this.messagePanel.setTag(null);
        this.sendButton = (android.widget.ImageView) bindings[2];
        this.sendButton.setTag(null);
        setRootTag(root);
        // listeners
        sendCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit that every mask includes. It is also the only bit
                // that attaches the click listener and the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns true; an unknown id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch (variableId)         {
            case 27 :
                setInputModeDrawables((List<Integer>) variable);
                return true;
            case 37 :
                setModel((de.brivoza.app.ui.chat.ChatViewModel) variable);
                return true;
        }
        return variableSet;
    }

    public void setInputModeDrawables(List<Integer> InputModeDrawables) {
        this.mInputModeDrawables = InputModeDrawables;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public List<Integer> getInputModeDrawables() {
        return mInputModeDrawables;
    }
    public void setModel(de.brivoza.app.ui.chat.ChatViewModel Model) {
        // Registering slot 0 makes this binding listen to the new model and stop listening to the
        // one it replaces. Later changes from the model arrive in onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public de.brivoza.app.ui.chat.ChatViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for model, 1 for inputMode and
        // 2 for messageText.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((de.brivoza.app.ui.chat.ChatViewModel) object, fieldId);
            case 1 :
                return onChangeModelInputMode((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelMessageText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(de.brivoza.app.ui.chat.ChatViewModel Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole object, marks the model dirty. Any other
            // property id returns false and triggers no rebind.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelInputMode(androidx.databinding.ObservableInt ModelInputMode, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelMessageText(androidx.databinding.ObservableField<java.lang.String> ModelMessageText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer inputModeDrawablesModelInputMode = null;
        java.util.List<java.lang.Integer> inputModeDrawables = mInputModeDrawables;
        int modelInputModeGet = 0;
        androidx.databinding.ObservableField<java.lang.String> modelMessageText = null;
        de.brivoza.app.ui.chat.ChatViewModel model = mModel;
        int cPInputModeDrawablesModelInputMode = 0;
        android.view.View.OnTouchListener modelTouchListener = null;
        androidx.databinding.ObservableInt modelInputMode = null;
        java.lang.String modelMessageTextGet0 = null;

        // 0x1f is any bit from 0x1 to 0x10, so any dirty input enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    if (model != null) {
                        // read model.touchListener
                        modelTouchListener = model.getTouchListener();
                    }
            }
            // 0x1b means the button image depends on the model, inputMode, the drawable list or a
            // full rebind. For example, a list [A, B] with inputMode 1 picks B.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (model != null) {
                        // read model.inputMode
                        modelInputMode = model.getInputMode();
                    }
                    // Registering even a null inputMode drops the listener on a previous model's
                    // field, so only the current field triggers rebinds.
                    updateRegistration(1, modelInputMode);


                    if (modelInputMode != null) {
                        // read model.inputMode.get()
                        modelInputModeGet = modelInputMode.get();
                    }


                    if (inputModeDrawables != null) {
                        // read inputModeDrawables[model.inputMode.get()]
                        inputModeDrawablesModelInputMode = getFromList(inputModeDrawables, modelInputModeGet);
                    }
                    // read safeUnbox(inputModeDrawables[model.inputMode.get()])
                    cPInputModeDrawablesModelInputMode = androidx.databinding.DynamicUtil.safeUnbox(inputModeDrawablesModelInputMode);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.messageText
                        modelMessageText = model.getMessageText();
                    }
                    // Re-points slot 2 at the current messageText field, so edits made through the
                    // model reach the input.
                    updateRegistration(2, modelMessageText);


                    if (modelMessageText != null) {
                        // read model.messageText.get()
                        modelMessageTextGet0 = modelMessageText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            this.sendButton.setOnClickListener(sendCallback);
            // The watcher has no before, on or after callbacks, only the inverse listener, so
            // every edit is pushed to the model. It is installed once, on the full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageTextInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageTextInputAttrChanged);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            de.brivoza.app.databinding.bindingadapter.ImageBindingAdapterKt.setImageResource(this.sendButton, cPInputModeDrawablesModelInputMode);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The touch listener may be null when there is no model, and is passed to the panel as
            // is.
            de.brivoza.app.databinding.bindingadapter.ViewBindingAdapterKt.onTouch(this.messagePanel, modelTouchListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Writes the model's text into the input; together with the watcher this forms the
            // two-way loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextInput, modelMessageTextGet0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.brivoza.app.ui.chat.ChatViewModel model = mModel;


        // With no model set, a send click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            // The context comes from the root view, so the model gets the context the panel was
            // inflated with.
            model.sendMessageClicked(getRoot().getContext());
        }
    }
    public static de.brivoza.app.databinding.ChatMessagePanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ChatMessagePanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<de.brivoza.app.databinding.ChatMessagePanelBinding>inflate(inflater, de.brivoza.app.R.layout.chat_message_panel, root, attachToRoot, bindingComponent);
    }
    public static de.brivoza.app.databinding.ChatMessagePanelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ChatMessagePanelBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the view and supply layout params,
        // then binds the result.
        return bind(inflater.inflate(de.brivoza.app.R.layout.chat_message_panel, null, false), bindingComponent);
    }
    public static de.brivoza.app.databinding.ChatMessagePanelBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static de.brivoza.app.databinding.ChatMessagePanelBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Checks through the root tag that the view came from chat_message_panel; any other view
        // throws a RuntimeException naming the tag it found.
        if (!"layout/chat_message_panel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new de.brivoza.app.databinding.ChatMessagePanelBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.inputMode
        flag 2 (0x4L): model.messageText
        flag 3 (0x8L): inputModeDrawables
        flag 4 (0x10L): null
    flag mapping end*/
}
