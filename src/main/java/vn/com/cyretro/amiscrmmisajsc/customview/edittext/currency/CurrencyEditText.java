/*
 * Reformats typed text into a grouped number while the view has focus. Focus turns isCurrency on
 * and off. On each edit the text watcher checks the decimal-digit limit and the separator
 * positions. A rejected edit is replaced by mPreviousText; an accepted edit is rewritten through
 * format and each NumericValueWatcher gets the parsed value. The separator characters come from
 * reload, which prefers the application's global separator settings and otherwise uses the
 * locale's DecimalFormatSymbols. setTextInternal detaches the watcher, so text set by the code
 * does not run back through the watcher.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.GlobalSeparator;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class CurrencyEditText extends AppCompatEditText {
    /**
     * Set only by reload, which must run again after locale changes. The watcher, format and
     * getNumericValue all read these separators.
     */
    private char DECIMAL_SEPARATOR;
    private String LEADING_ZERO_FILTER_REGEX;
    private char GROUPING_SEPARATOR;
    private boolean isCurrency;
    private String mNumberFilterRegex;
    private String unit = "đ";
    public Locale locale = new Locale("vn", "VN");
    /**
     * Maximum digits allowed after the decimal separator. decimalDigitLimitReached rejects the
     * edit once the fractional part reaches decimalDigits + 1 characters.
     */
    public int decimalDigits = 2;
    private boolean isPercent = false;
    private int maxLength = 100;
    private String mDefaultText = null;
    /**
     * Last accepted text. It is restored when an edit is rejected and updated by
     * handleNumericValueChanged and handleNumericValueCleared.
     */
    private String mPreviousText = "";
    private List<NumericValueWatcher> mNumericListeners = new ArrayList<>();

    public interface NumericValueWatcher {
        void onChanged(double value);

        void onCleared();
    }

    public CurrencyEditText(Context context,
                            AttributeSet attrs) {
        super(context, attrs);

        reload();

        addTextChangedListener(mTextWatcher);

        // Formatting always puts the caret at the end, so a click moves it there too and typing
        // stays at the end of the number.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelection(getText().length());
            }
        });
        // The watcher formats only while isCurrency is true, so input is reformatted only while
        // the view is focused.
        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setCurrency(false);
                } else {
                    setCurrency(true);
                }
            }
        });
        setImeOptions(EditorInfo.IME_ACTION_DONE);


    }

    /**
     * Recursive count of occurrences, searching backwards from the last one. For example, "1,2,3"
     * with "," gives 2.
     */
    private int countMatches(String text,
                             String search) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        int last = text.lastIndexOf(search);
        if (last < 0) {
            return 0;
        }

        return countMatches(text.substring(0, last), search) + 1;
    }

    /**
     * Only a fractional part of exactly decimalDigits + 1 characters trips the check, which
     * catches one typed digit at a time. With decimalDigits 2, "1.234" splits into "1" and "234",
     * and length 3 returns true.
     */
    private boolean decimalDigitLimitReached(String originalText) {
        if (originalText.contains(DECIMAL_SEPARATOR + "")) {
            if (DECIMAL_SEPARATOR == '.') {
                String[] splitedText = originalText.split("\\.");
                if (splitedText.length > 1 && splitedText[splitedText.length - 1].length() == decimalDigits + 1) {
                    return true;
                }
            } else {
                // String.split takes a regex, so '.' needs the escaped branch above, while a
                // separator such as ',' is literal as a pattern.
                String[] splitedText = originalText.split(DECIMAL_SEPARATOR + "");
                if (splitedText.length > 1 && splitedText[splitedText.length - 1].length() == decimalDigits + 1) {
                    return true;
                }
            }
        }

        return false;
    }

    private void handleNumericValueChanged() {
        mPreviousText = getText().toString();
        for (NumericValueWatcher listener : mNumericListeners) {
            listener.onChanged(getNumericValue());
        }
    }

    private void handleNumericValueCleared() {
        mPreviousText = "";
        for (NumericValueWatcher listener : mNumericListeners) {
            listener.onCleared();
        }
    }

    /**
     * True when a grouping separator appears after the decimal one. With decimal ',' and grouping
     * '.', "1,2.3" returns true.
     */
    private boolean hasGroupingSeperatorAfterDecimalSeperator(String s) {
        return s.contains(GROUPING_SEPARATOR + "") && s.contains(DECIMAL_SEPARATOR + "")
                && s.indexOf(DECIMAL_SEPARATOR) < s.lastIndexOf(GROUPING_SEPARATOR);
    }

    /**
     * Reloads the currency format for the given locale.
     */
    private void reload() {
        final DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
        GlobalSeparator globalSeparator = MSApplication.Companion.getGlobalSeparator();
        if (globalSeparator != null) {
            String decimalBase = globalSeparator.getRadixPointText();
            if (!MISACommon.isNullOrEmpty(decimalBase)) {
                DECIMAL_SEPARATOR = decimalBase.charAt(0);
            } else {
                DECIMAL_SEPARATOR = dfs.getDecimalSeparator();
            }

            String groupingBase = globalSeparator.getGroupSeparatorText();

            if (!MISACommon.isNullOrEmpty(groupingBase)) {
                GROUPING_SEPARATOR = groupingBase.charAt(0);
            } else {
                GROUPING_SEPARATOR = dfs.getGroupingSeparator();
            }
        } else {
            GROUPING_SEPARATOR = dfs.getGroupingSeparator();
            DECIMAL_SEPARATOR = dfs.getDecimalSeparator();
        }
        // Strips leading zeros, but the lookahead keeps one zero when the string is all zeros:
        // "007" becomes "7" and "000" becomes "0".
        LEADING_ZERO_FILTER_REGEX = "^0+(?!$)";
        // Removes everything except digits and the decimal separator, so grouping separators from
        // the previous pass are dropped before regrouping.
        mNumberFilterRegex = "[^\\d\\" + DECIMAL_SEPARATOR + "]";
    }

    private String removeStart(String value,
                               String remove) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.startsWith(remove)) {
            return value.substring(remove.length());
        }
        return value;
    }

    private String reverse(String value) {
        return value != null && value.length() > 1 ? TextUtils.getReverse(value, 0, value.length()).toString() : value;
    }

    private String[] splitOriginalText(String originalText) {
        if (DECIMAL_SEPARATOR == '.') {
            // A limit of -1 keeps the trailing empty part, so "12." gives ["12", ""] and format
            // keeps the separator the user just typed.
            return originalText.split("\\.", -1);
        } else {
            return originalText.split(DECIMAL_SEPARATOR + "", -1);
        }
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        // Set while the previous text is restored, because setText runs this watcher again and the
        // nested call must return at once.
        private boolean updating = false;

        @Override
        public void beforeTextChanged(final CharSequence s,
                                      final int start,
                                      final int count,
                                      final int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(final CharSequence s,
                                  final int start,
                                  final int before,
                                  final int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            if (!isCurrency) {
                return;
            } else {
                String originalText = editable.toString();
                if (updating) {
                    return;
                }
                // A trailing grouping separator counts as the user typing the decimal separator,
                // e.g. "12." becomes "12," when the decimal separator is ','.
                if (originalText.endsWith(GROUPING_SEPARATOR + "")) {
                    originalText = originalText.substring(0, originalText.length() - 1) + DECIMAL_SEPARATOR;
                }

                // A rejected edit puts mPreviousText back and returns without notifying listeners.
                if (decimalDigitLimitReached(originalText)) {
                    updating = true;
                    setText(mPreviousText);
                    setSelection(mPreviousText.length());
                    updating = false;
                    return;
                }

                if (hasGroupingSeperatorAfterDecimalSeperator(originalText)) {
                    updating = true;
                    setText(mPreviousText);
                    setSelection(mPreviousText.length());
                    updating = false;
                    return;
                }

                if (countMatches(originalText, String.valueOf(DECIMAL_SEPARATOR)) > 1) {
                    updating = true;
                    setText(mPreviousText);
                    setSelection(mPreviousText.length());
                    updating = false;
                    return;
                }

                // Empty text skips formatting, and listeners receive onCleared instead of a value.
                if (originalText.length() == 0) {
                    handleNumericValueCleared();
                    return;
                }
                // A lone separator gets a leading zero, so "," becomes "0,".
                originalText = originalText.equals(DECIMAL_SEPARATOR + "") ? "0" + originalText : originalText;
                // setTextInternal keeps this rewrite from running the watcher again; the caret
                // then goes to the end.
                setTextInternal(format(originalText));
                setSelection(getText().length());
                handleNumericValueChanged();
                // In percent mode a value above 100 loses its last character. That replace goes
                // through the still-attached watcher, so the shortened text is checked and
                // formatted again.
                if (isPercent) {
                    if (!getText().toString().isEmpty() && getNumericValue() > 100) {
                        getText().replace(0, getText().length(), getText().toString().substring(0, getText().length() - 1));
                        ToastUtils.showToastTop(getContext().getString(R.string.present_success_error));
                    }
                } else {
                    if (!getText().toString().isEmpty()) {
                        // The length limit is checked on the displayed text after
                        // ContextCommon.getStringValue; going over trims the last character the
                        // same way.
                        if (ContextCommon.getStringValue(getText().toString()).length() > maxLength) {
                            getText().replace(0, getText().length(), getText().toString().substring(0, getText().length() - 1));
                            ToastUtils.showToastTop(getContext().getString(R.string.max_char_mes, String.valueOf(maxLength)));
                        }
                    }
                }

            }
        }
    };

    /**
     * Format the given string as per the current locale settings and return the
     * formatted value.
     *
     * @param input
     *            unformatted string
     * @return formatted string as per current locale
     */
    public String format(final String input) {
        // Groups the integer part by reversing it, inserting a separator after every three
        // characters, and reversing back. With grouping '.', "123456" gives "654321" and then
        // "654.321."; reversing gives ".123.456", and removeStart drops the leading separator. The
        // fractional part is only filtered, not grouped.
        final String[] originalTextParts = splitOriginalText(input);
        String result = reverse(reverse(
                originalTextParts[0].replaceAll(mNumberFilterRegex, "").replaceFirst(LEADING_ZERO_FILTER_REGEX, ""))
                .replaceAll("(.{3})", "$1" + GROUPING_SEPARATOR));
        result = removeStart(result, String.valueOf(GROUPING_SEPARATOR));
        if (originalTextParts.length > 1) {
            originalTextParts[1] = originalTextParts[1].replaceAll(mNumberFilterRegex, "");
            result += DECIMAL_SEPARATOR + originalTextParts[1];
        }
        return result;
    }

    public String formatUnit(String input,
                             String suffix) {
        final String[] originalTextParts = splitOriginalText(input);
        // Same grouping as format, with the suffix appended after the fractional part.
        String result = reverse(reverse(
                originalTextParts[0].replaceAll(mNumberFilterRegex, "").replaceFirst(LEADING_ZERO_FILTER_REGEX, ""))
                .replaceAll("(.{3})", "$1" + GROUPING_SEPARATOR));
        result = removeStart(result, String.valueOf(GROUPING_SEPARATOR));
        if (originalTextParts.length > 1) {
            originalTextParts[1] = originalTextParts[1].replaceAll(mNumberFilterRegex, "");
            result += DECIMAL_SEPARATOR + originalTextParts[1];
        }
        result += suffix;
        return result;
    }


    /**
     * Get the raw value in the edit text as a double. In case of a parse error,
     * it will return 0.
     *
     * @return the value in the edit text as a double; 0 if parse error.
     */
    public double getNumericValue() {
        // The English locale parses '.' as the decimal mark and Vietnamese parses ','.
        // NumberFormat.parse reads the longest parsable prefix, and text that cannot be parsed
        // yields 0.
        try {
            if (DECIMAL_SEPARATOR == '.') {
                return NumberFormat.getInstance(new Locale("en")).parse(getText().toString()).doubleValue();
            } else {
                return NumberFormat.getInstance(new Locale("vi")).parse(getText().toString()).doubleValue();
            }

        } catch (final ParseException e) {
            return 0.0;
        }
    }

    /**
     * Add a watcher to get notified on change of numeric value in the edit text.
     *
     * @param watcher
     */
    public void addNumericValueChangedListener(final NumericValueWatcher watcher) {
        mNumericListeners.add(watcher);
    }

    /**
     * Remove all watchers from the edit text.
     */
    public void removeAllNumericValueChangedListeners() {
        // Removes listeners one at a time from the front until the list is empty.
        while (!mNumericListeners.isEmpty()) {
            mNumericListeners.remove(0);
        }
    }

    /**
     * Set the default display value of this edittext. The value passed must be a
     * valid representation of the default value assigned. E.g. 0.00, 0.0000 or
     * any desired value that can be assigned.
     *
     * @param defaultValue
     * @param decimalValueFormat
     */
    public void setDefaultNumericValue(final double defaultValue, final String decimalValueFormat) {
        // Formats with String.format in the default locale, e.g. "%.2f" with 0 gives "0.00". The
        // watcher is bypassed, so listeners are not notified here.
        final String defaultValueStr = String.format(decimalValueFormat, defaultValue);
        mDefaultText = defaultValueStr;
        setTextInternal(defaultValueStr);
    }

    /**
     * reload recomputes the separators; decimalDigits itself is read on every edit.
     */
    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        reload();
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        reload();
    }


    public void clear() {
        // Restores the default text, or empty text. Listeners get onChanged only when a default
        // exists; because the watcher is detached, onCleared is not sent for empty text.
        setTextInternal(mDefaultText == null ? "" : mDefaultText);

        if (mDefaultText != null) {
            handleNumericValueChanged();
        }
    }

    /**
     * Use this to set text internally so as to assure text watcher is not removed
     * accidentally. This method will remove text watcher and then set the text on
     * edittext and then add watcher back to it.
     *
     * @param text
     */
    public void setTextInternal(final String text) {
        // The listener is removed before setText and added back after it, so it stays registered
        // once.
        removeTextChangedListener(mTextWatcher);
        setText(text);
        addTextChangedListener(mTextWatcher);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isCurrency() {
        return isCurrency;
    }

    /**
     * The focus listener overwrites this on every focus change.
     */
    public void setCurrency(boolean currency) {
        isCurrency = currency;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isPercent() {
        return isPercent;
    }

    public void setPercent(boolean percent) {
        isPercent = percent;
    }


}
