/*
 * Builds a labelled form row whose label, value, hint, required marker, divider and display mode
 * come from XML attributes. The constructor only stores those values. onFinishInflate then
 * inflates the data-bound layout into this view and applies them, so dataBinding stays null until
 * that point. A caller can pass an initUI callback to adjust the binding: setUI runs it at once
 * and keeps it, and onAttachedToWindow runs it again on every attach. The companion's binding
 * adapters let layout expressions update the inner EditText, right TextView and divider by view
 * id.
 */
package com.solmetix.common.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.solmetix.common.R
import com.solmetix.common.databinding.CommonLayoutItemViewBinding

class CommonItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until onFinishInflate inflates the layout, and setUI dereferences it with !!, so it is
     * usable only after inflation finishes.
     */
    var dataBinding: CommonLayoutItemViewBinding? = null

    /**
     * Starts as a no-op, so an attach before any setUI call changes nothing.
     */
    var initUI: (bind: CommonLayoutItemViewBinding) -> Unit = {}

    /**
     * 左侧文本
     */
    private var leftText: String? = null

    /**
     * 输入文本最大输入个数
     */
    private var inputSize: Int = 100

    /**
     * 显示样式 0：右侧文本不带图标，1：右侧文本带图标，2：输入框
     */
    private var mode: Int = MODE_TEXT

    /**
     * 是否必须，默认必须
     */
    private var mustRequest: Boolean = true

    /**
     * 右侧文本
     */
    private var rightText: String? = null

    /**
     * 输入框提示文本
     */
    private var inputHitText: String? = null

    /**
     * 间隔线
     */
    private var showLine: Boolean = true

    init {
        // When an attribute is missing from XML, the same defaults as the field initialisers
        // apply: text mode, 100 characters, required marker shown and divider shown.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView)
        mode = array.getInt(R.styleable.CommonItemView_common_showTextStyle, MODE_TEXT)
        inputSize = array.getInt(R.styleable.CommonItemView_common_inputSize, 100)
        leftText = array.getString(R.styleable.CommonItemView_common_leftText)
        mustRequest = array.getBoolean(R.styleable.CommonItemView_common_mustRequet, true)
        rightText = array.getString(R.styleable.CommonItemView_common_rightText)
        inputHitText = array.getString(R.styleable.CommonItemView_common_inputHitText)
        showLine = array.getBoolean(R.styleable.CommonItemView_common_showLine, true)
        // The TypedArray is returned to the pool here and must not be read afterwards.
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-applies the stored customisation on every attach, for example when a detached row is
        // attached again.
        dataBinding?.let {
            initUI(it)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With this as root and attachToRoot true, the inflated layout is added as a child of this
        // LinearLayout, after any children declared in XML.
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.common_layout_item_view, this, true
        )
        dataBinding?.let {
            it.tvMust.visibility = if (mustRequest) View.VISIBLE else View.GONE
            it.lineView.visibility = if (showLine) View.VISIBLE else View.GONE
            leftText?.let { text -> it.tvLeft?.text = text }
            rightText?.let { text -> it.tvRight?.text = text }
            // The hint goes to both the EditText and the right TextView, so whichever one the mode
            // leaves visible shows it.
            inputHitText?.let { text ->
                it.etInput?.hint = text
                it.tvRight?.hint = text
            }

            // A mode outside 0 to 2 matches no branch, and both views keep the visibility the
            // layout gives them.
            when (mode) {
                MODE_TEXT -> {
                    // Clearing the compound drawables removes any icon the layout puts on tvRight.
                    // MODE_ENTER keeps them, and that is the only difference between the two
                    // modes.
                    it.tvRight.setCompoundDrawables(null, null, null, null)
                    it.etInput.visibility = View.GONE
                }
                MODE_ENTER -> {
                    it.etInput.visibility = View.GONE
                }
                MODE_INPUT -> {
                    it.tvRight.visibility = View.GONE
                    it.etInput.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setUI(initUI: (bind: CommonLayoutItemViewBinding) -> Unit) {
        // Applies the callback immediately, then stores it for later attaches. The binding must
        // already exist, which holds once onFinishInflate has run.
        initUI.invoke(dataBinding!!)
        this.initUI = initUI
    }

    companion object {
        const val MODE_TEXT = 0
        const val MODE_ENTER = 1
        const val MODE_INPUT = 2

        @BindingAdapter("editTextDecimalDigits")
        @JvmStatic
        fun setEditTextDecimalDigits(view: CommonItemView, digits: Int) {
            // Limits input to numbers and replaces the whole filter array, so any filter already
            // on the EditText is dropped.
            view.findViewById<EditText>(R.id.et_input).inputType = InputType.TYPE_CLASS_NUMBER
            view.findViewById<EditText>(R.id.et_input).filters =
                arrayOf(NumberDecimalFilter().setDigits(digits))
        }


        @BindingAdapter("showRightHitText")
        @JvmStatic
        fun showRightHitText(view: CommonItemView, hit: String?) {
            // A null hint leaves the current hint unchanged instead of clearing it, and the text
            // adapters below skip null in the same way.
            hit?.let {
                view.findViewById<EditText>(R.id.et_input).hint = hit
            }
        }

        @BindingAdapter("showRightText")
        @JvmStatic
        fun showText(view: CommonItemView, text: String?) {
            text?.let {
                // Writes into the EditText used by MODE_INPUT, while showRightTextView below
                // targets tv_right instead.
                view.findViewById<EditText>(R.id.et_input).setText(it)
            }
        }

        @BindingAdapter("showRightTextView")
        @JvmStatic
        fun showTextView(view: CommonItemView, text: String?) {
            text?.let {
                view.findViewById<TextView>(R.id.tv_right).text = it
            }
        }

        @BindingAdapter("showRightTextViewNoIcon")
        @JvmStatic
        fun showTextViewNoIcon(view: CommonItemView, text: String?) {
            text?.let {
                view.findViewById<TextView>(R.id.tv_right).text = it
                // Also clears tv_right's compound drawables, which gives the MODE_TEXT look from a
                // binding expression.
                view.findViewById<TextView>(R.id.tv_right)
                    .setCompoundDrawables(null, null, null, null)
            }
        }

        @BindingAdapter("showLine")
        @JvmStatic
        fun isShowLine(view: CommonItemView, isShow: Boolean) {
            view.findViewById<View>(R.id.line_view).visibility =
                if (isShow) View.VISIBLE else View.GONE
        }
    }
}
