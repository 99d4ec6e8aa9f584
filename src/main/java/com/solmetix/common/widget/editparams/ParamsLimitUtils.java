/*
 * Runs the same validation as the edit field on a plain string, with a ParamsLimit passed on each
 * call, through one shared instance that holds no state. isInputCorrect rejects empty text and
 * malformed numeric forms, then hands off to autoCheckParams for the range or pattern test.
 * Failures show a short toast but move no focus.
 */
package com.solmetix.common.widget.editparams;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.DigitParser;

public class ParamsLimitUtils {
    private static ParamsLimitUtils instance;

    private ParamsLimitUtils() {
    }

    /**
     * Creates the instance on first call; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static ParamsLimitUtils getInstance() {
        if (instance == null) {
            synchronized (ParamsLimitUtils.class) {
                if (instance == null) {
                    instance = new ParamsLimitUtils();
                }
            }
        }
        return instance;
    }

    private boolean autoCheckParams(String string, ParamsLimit paramsLimit) {
        if (!TextUtils.isEmpty(string) && paramsLimit != null) {
            float value = DigitParser.parse(string);
            float min = paramsLimit.getMin();
            float max = paramsLimit.getMax();
            String type = paramsLimit.getLimitType();
            // "bigger" tests only min and "smaller" only max, while null or "between" tests both.
            // For example, with min 1, max 5 and value 0.5, the value fails "between" and "bigger"
            // but passes "smaller".
            if (type != null && !"between".equals(type)) {
                if ("bigger".equals(type)) {
                    if (!(value >= min)) {
                        ToastUtils.showShort(paramsLimit.getTip());
                        return false;
                    }
                } else if ("smaller".equals(type)) {
                    if (!(value <= max)) {
                        ToastUtils.showShort(paramsLimit.getTip());
                        return false;
                    }
                } else if ("regular".equals(type)) {
                    // String.matches requires the pattern to match the whole string, not a part of
                    // it.
                    if (!string.matches(paramsLimit.getRegular())) {
                        ToastUtils.showShort(paramsLimit.getTip());
                        return false;
                    }
                }
            } else {
                if (!(value >= min && value <= max)) {
                    ToastUtils.showShort(paramsLimit.getTip());
                    return false;
                }
            }
        } else if (TextUtils.isEmpty(string)) {
            return false;
        }
        return true;
    }

    /**
     * 判断输入的文本是否合法
     */
    public boolean isInputCorrect(String string, ParamsLimit paramsLimit) {
        if (TextUtils.isEmpty(string) && paramsLimit != null) {
            ToastUtils.showShort(paramsLimit.getTip());
            return false;
        }
        if (TextUtils.isEmpty(string) && paramsLimit == null) {
            ToastUtils.showShort("请输入参数");
            return false;
        }
        if (!TextUtils.isEmpty(string) && paramsLimit != null) {
            // TextUtils.isEmpty covers both a null and a "" type; a null type is range-checked
            // later, while "" matches no branch there and passes.
            if (TextUtils.isEmpty(paramsLimit.getLimitType()) || paramsLimit.getLimitType().equals("between") || paramsLimit.getLimitType().equals("bigger") || paramsLimit.getLimitType().equals("smaller")) {
                if (string.startsWith(".") || string.startsWith("-.") || string.equals("-") || string.equals("+")) {
                    ToastUtils.showShort("请输入合法参数");
                    return false;
                }
            }
        }
        // Reached only with non-empty text; a null limit then yields true.
        return autoCheckParams(string, paramsLimit);
    }

}
