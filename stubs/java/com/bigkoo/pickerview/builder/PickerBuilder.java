// Stand-in for Android-PickerView's shared builder setters, which no registry serves: the title bar texts,
// sizes and colours and the dismiss behaviour, kept in PickerOptions for the picker to use.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    protected final PickerOptions options = new PickerOptions();

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setSubmitText(String text) {
        options.submitText = text;
        return self();
    }

    public B setCancelText(String text) {
        options.cancelText = text;
        return self();
    }

    public B setTitleText(String text) {
        options.titleText = text;
        return self();
    }

    /** Text size (sp) of the submit and cancel buttons. */
    public B setSubCalSize(int size) {
        options.subCalSize = size;
        return self();
    }

    public B setTitleSize(int size) {
        options.titleSize = size;
        return self();
    }

    public B setTitleColor(int color) {
        options.titleColor = color;
        return self();
    }

    public B setSubmitColor(int color) {
        options.submitColor = color;
        return self();
    }

    public B setCancelColor(int color) {
        options.cancelColor = color;
        return self();
    }

    public B setTitleBgColor(int color) {
        options.titleBgColor = color;
        return self();
    }

    public B setBgColor(int color) {
        options.bgColor = color;
        return self();
    }

    public B setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return self();
    }

    /** true: centred dialog; false: a panel at the bottom of the screen. */
    public B isDialog(boolean dialog) {
        options.isDialog = dialog;
        return self();
    }
}
