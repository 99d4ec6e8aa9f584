/*
 * Bundles a rich-text target holder with the text, link, at, layout and image callbacks so they
 * travel together as one object. All six are set once in the constructor and kept in public final
 * fields. Each getter first offers the call to an installed IpChange and otherwise returns its
 * field.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.widgets.richtext.IAtCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.IImageCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.ILayoutCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.ILinkCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.ITextCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * D is the type held by the target ValueHolder; only the constructor and getTarget carry it, while
 * the target field is declared without it.
 */
public final class RichTextCallbacks<D> {
    /**
     * Null unless a change is installed; every getter checks it before reading its field.
     */
    private static transient IpChange $ipChange;

    @NonNull
    public final ITextCallback textCallback;
    @NonNull
    public final ILinkCallback linkCallback;
    public final IImageCallback imageCallback;
    @NonNull
    public final IAtCallback atCallback;
    @NonNull
    public final ILayoutCallback layoutCallback;
    @NonNull
    public final ValueHolder target;

    /**
     * The parameter order differs from the field order: image comes last, after layout.
     */
    public RichTextCallbacks(@NonNull ValueHolder<D> target, @NonNull ITextCallback textCallback,
                             @NonNull ILinkCallback linkCallback, @NonNull IAtCallback atCallback,
                             @NonNull ILayoutCallback layoutCallback, @NonNull IImageCallback imageCallback) {
        this.target = target;
        this.textCallback = textCallback;
        this.linkCallback = linkCallback;
        this.atCallback = atCallback;
        this.layoutCallback = layoutCallback;
        this.imageCallback = imageCallback;
    }

    @NonNull
    public IAtCallback getAtCallback() {
        IpChange change = $ipChange;
        // If AndroidInstantRuntime.support accepts this change for the key, the call is forwarded
        // with this instance as its only argument, and the returned object is cast and used in
        // place of the field.
        if (AndroidInstantRuntime.support(change, "1648137468")) {
            return (IAtCallback) change.ipc$dispatch("1648137468", new Object[]{this});
        }
        return atCallback;
    }

    @NonNull
    public ValueHolder<D> getTarget() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-960499704")) {
            return (ValueHolder) change.ipc$dispatch("-960499704", new Object[]{this});
        }
        return target;
    }

    public IImageCallback getImageCallback() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1843554526")) {
            return (IImageCallback) change.ipc$dispatch("-1843554526", new Object[]{this});
        }
        return imageCallback;
    }

    @NonNull
    public ILayoutCallback getLayoutCallback() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1427182642")) {
            return (ILayoutCallback) change.ipc$dispatch("-1427182642", new Object[]{this});
        }
        return layoutCallback;
    }

    @NonNull
    public ILinkCallback getLinkCallback() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1929150894")) {
            return (ILinkCallback) change.ipc$dispatch("1929150894", new Object[]{this});
        }
        return linkCallback;
    }

    @NonNull
    public ITextCallback getTextCallback() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1609919176")) {
            return (ITextCallback) change.ipc$dispatch("1609919176", new Object[]{this});
        }
        return textCallback;
    }
}
