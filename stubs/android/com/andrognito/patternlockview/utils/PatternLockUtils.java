/*
 * Part of the PatternLockView stand-in (see PatternLockView): a pattern as text.
 */
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    /** The dots' ids (0 to 8) as digits, in the order drawn. */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder text = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            text.append(dot.getId());
        }
        return text.toString();
    }
}
