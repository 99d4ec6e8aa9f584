/*
 * Supplies a LayoutInflater factory that replaces any inflated tag carrying a "bind" attribute
 * with a reflectively created "$$Replace" class. Whether that view is forced gone depends on the
 * context's RawConfig. A listener is registered so visibility is recomputed whenever a slot
 * changes. Tags without the attribute, or whose replacement class cannot be built, return null
 * from the factory. LayoutInflater then creates the ordinary view itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.OnSlotChangedListener;
import com.alibaba.dingtalk.dingtalkframework.api.view.VirtualView;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.widget.view.ReplaceView;

import java.lang.reflect.Constructor;
import java.util.HashSet;

public class ReplaceViewInflater extends BaseViewInflater {
    /**
     * These hold short tag names that layouts write without a package, so the matching framework
     * package can be prefixed.
     */
    public static final HashSet<String> viewNames = new HashSet<>();
    public static final HashSet<String> widgetNames = new HashSet<>();

    static {
        // android.view.$
        viewNames.add("View");

        // android.widget.$
        widgetNames.add("AbsoluteLayout");
        widgetNames.add("ActionMenuView");
        widgetNames.add("AdapterViewFlipper");
        widgetNames.add("AnalogClock");
        widgetNames.add("AutoCompleteTextView");
        widgetNames.add("Button");
        widgetNames.add("CalendarView");
        widgetNames.add("CheckBox");
        widgetNames.add("CheckedTextView");
        widgetNames.add("Chronometer");
        widgetNames.add("DatePicker");
        widgetNames.add("DialerFilter");
        widgetNames.add("DigitalClock");
        widgetNames.add("EditText");
        widgetNames.add("ExpandableListView");
        widgetNames.add("FrameLayout");
        widgetNames.add("Gallery");
        widgetNames.add("GridLayout");
        widgetNames.add("GridView");
        widgetNames.add("HorizontalScrollView");
        widgetNames.add("ImageButton");
        widgetNames.add("ImageSwitcher");
        widgetNames.add("ImageView");
        widgetNames.add("LinearLayout");
        widgetNames.add("ListView");
        widgetNames.add("MediaController");
        widgetNames.add("MultiAutoCompleteTextView");
        widgetNames.add("NumberPicker");
        widgetNames.add("ProgressBar");
        widgetNames.add("QuickContactBadge");
        widgetNames.add("RadioButton");
        widgetNames.add("RadioGroup");
        widgetNames.add("RatingBar");
        widgetNames.add("RelativeLayout");
        widgetNames.add("ScrollView");
        widgetNames.add("SearchView");
        widgetNames.add("SeekBar");
        widgetNames.add("SlidingDrawer");
        widgetNames.add("Space");
        widgetNames.add("Spinner");
        widgetNames.add("StackView");
        widgetNames.add("Switch");
        widgetNames.add("TabHost");
        widgetNames.add("TableLayout");
        widgetNames.add("TableRow");
        widgetNames.add("TabWidget");
        widgetNames.add("TextClock");
        widgetNames.add("TextSwitcher");
        widgetNames.add("TextView");
        widgetNames.add("TimePicker");
        widgetNames.add("ToggleButton");
        widgetNames.add("Toolbar");
        widgetNames.add("TwoLineListItem");
        widgetNames.add("VideoView");
        widgetNames.add("ViewAnimator");
        widgetNames.add("ViewFlipper");
        widgetNames.add("ViewSwitcher");
        widgetNames.add("ZoomButton");
        widgetNames.add("ZoomControls");
    }

    /**
     * 反射创建ReplaceView
     */
    public final View createReplaceView(String name, Context context, AttributeSet attrs) {
        String realClassName;
        // For example, "Button" maps to "android.widget.Button$$Replace", and "com.example.Foo"
        // maps to "com.example.Foo$$Replace". Unlisted short names get no package.
        if (viewNames.contains(name)) {
            // android.view.$
            realClassName = "android.view." + name + "$$Replace";
        } else if (widgetNames.contains(name)) {
            // android.widget.$
            realClassName = "android.widget." + name + "$$Replace";
        } else {
            // $
            realClassName = name + "$$Replace";
        }
        // Any failure, such as a missing class, no matching constructor, a throwing constructor or
        // a failed cast, yields null so inflation falls back to the normal view.
        try {
            Class<?> targetViewClass = Class.forName(realClassName);
            // getConstructor finds only a public (Context, AttributeSet) constructor, the same
            // pair the inflater passes.
            Constructor<?> constructor = targetViewClass.getConstructor(Context.class, AttributeSet.class);
            return (View) constructor.newInstance(context, attrs);
        } catch (Throwable tr) {
            return null;
        }
    }

    /**
     * 判断绑定的 replace view 是否可见
     */
    public final boolean isBindingVisible(Context context, String bind) {
        // Each missing piece (empty bind, a context that is not a RawConfigHolder, or no config)
        // counts as not visible.
        if (TextUtils.isEmpty(bind)) {
            return false;
        }

        if (!(context instanceof RawConfigHolder)) {
            return false;
        }

        RawConfig rawConfig = ((RawConfigHolder) context).getRawConfig();
        if (rawConfig == null) {
            return false;
        }

        // The bind value is looked up under the "view" section for this context's key and expected
        // as a VirtualView.
        Object dataObject = ConfigResolver.resolve(rawConfig,
                bind,
                ConfigResolver.getContextKey(context),
                "view",
                VirtualView.class,
                false
        );

        if (dataObject != null) {
            VirtualView virtualView = (VirtualView) dataObject;
            Boolean visible = virtualView.visible();
            // A null visible flag counts as hidden.
            return BoolUtils.unbox(visible, false);
        }
        return false;
    }

    @Override
    public LayoutInflater.Factory2 createFactory() {
        return new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // The parent is ignored, and both factory entry points take the same path.
                return onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(String name, final Context context, AttributeSet attrs) {
                // Returning null here leaves creation to LayoutInflater's default behaviour.
                if (TextUtils.isEmpty(name) || context == null || attrs == null) {
                    return null;
                }

                // Only tags with a bind attribute in this namespace are replaced. All others are
                // left to the default inflater.
                final String bindValue = attrs.getAttributeValue("http://android.dingtalk.com/", "bind");
                if (TextUtils.isEmpty(bindValue)) {
                    return null;
                }
                View view = createReplaceView(name, context, attrs);
                // A created view that is not a ReplaceView is returned as is, with no visibility
                // handling or listener.
                if (view instanceof ReplaceView) {
                    ((ReplaceView) view).setForceGone(!isBindingVisible(context, bindValue));
                    // The listener captures the context and bind value, so each slot change
                    // re-resolves visibility against the context's current RawConfig.
                    final OnSlotChangedListener onSlotChangedListener = new OnSlotChangedListener() {
                        @Override
                        public void onSlotChanged() {
                            ((ReplaceView) view).setForceGone(!isBindingVisible(context, bindValue));
                        }
                    };
                    // The bind value and listener are stored as keyed tags on the view so they
                    // stay reachable from the view itself.
                    view.setTag(1073741822, bindValue);
                    view.setTag(1073741823, onSlotChangedListener);
                    // The registry instance holds the listener from here on, and nothing in this
                    // factory removes it.
                    SlotListenerRegistry.getInstance().addListener(onSlotChangedListener);
                }
                return view;
            }
        };
    }
}
