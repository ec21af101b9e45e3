/*
 * Finds a search query in text while ignoring diacritics and certain letter variants. findMatch
 * walks the text one character at a time and skips nonspacing marks. It compares characters after
 * normalizeChar maps variants onto shared letters and turns ignored characters into spaces. It
 * returns the start and exclusive end of the first hit, or (-1, -1).
 */
package ir.telbelio.khorshidesamera;

import android.graphics.Color;
import android.text.style.BackgroundColorSpan;
import android.util.Pair;

import java.text.Normalizer;

public final class StringUtils {
    private static Character spaceChar = ' ';
    private static String ignoredChars = " \u200C\u200E\u200F";
    /**
     * arabicChars and normalizedChars are parallel: the character at each index of the first maps
     * to the one at the same index of the second, so both must stay the same length.
     */
    private static String arabicChars = "\u0622\u0623\u0625\u0626\u0649\u06CC\u0629\u0624\u06A9";
    private static String normalizedChars = "\u0627\u0627\u0627\u064A\u064A\u064A\u0647\u0648\u0643";

    private static int shortLength = 6;
    private static int mediumLength = 8;
    private static int maxLength = 200;

    static private char normalizeChar(char c) {
        char lower = Character.toLowerCase(c);
        int index = arabicChars.indexOf(lower);
        if (index >= 0) {
            return normalizedChars.charAt(index);
        }

        if (ignoredChars.indexOf(c) >= 0) {
            return spaceChar;
        }

        return c;
    }

    static public Pair findMatch(CharSequence text, String searchQuery, int startIndex) {
        int textLength = text.length();

        // NFD decomposition followed by removing \p{Mn} strips diacritics from the query. The text
        // is not changed; its marks are skipped during the walk instead.
        searchQuery = Normalizer.normalize(searchQuery, Normalizer.Form.NFD).replaceAll("\\p{Mn}", "");
        int queryLength = searchQuery.length();

        if (textLength < queryLength || queryLength <= 0) {
            return new Pair(-1, -1);
        }

        int matchLength = 0;
        int matchBegin = -1;
        int searchEnd = textLength;
        int searchBegin = startIndex;

        for (int i = searchBegin; i <= searchEnd; ++i) {
            // This check runs at the top of the next iteration, which is why the loop goes up to
            // textLength inclusive. The end is then extended past any trailing marks.
            if (matchLength >= queryLength) {
                int matchEnd = i;
                for (; matchEnd < textLength; ++matchEnd) {
                    char c = text.charAt(matchEnd);
                    if (Character.getDirectionality(c) != Character.DIRECTIONALITY_NONSPACING_MARK) {
                        break;
                    }
                }

                return new Pair(matchBegin, matchEnd);
            }
            else if (i >= textLength) {
                break;
            }

            char textChar = text.charAt(i);
            if (Character.getDirectionality(textChar) != Character.DIRECTIONALITY_NONSPACING_MARK) {
                if (normalizeChar(textChar) == normalizeChar(searchQuery.charAt(matchLength))) {
                    if (matchLength == 0) {
                        matchBegin = i;
                    }

                    ++matchLength;
                }
                else {
                    // i goes back to matchBegin, and ++i resumes one character after it. For the
                    // text "aab" and the query "ab", the match at 0 fails at 1, the search
                    // restarts at 1, and it returns (1, 3).
                    if (matchLength > 0) {
                        // retry from the character after the failed match start
                        i = matchBegin;
                    }
                    matchLength = 0;
                }
            }
        }

        return new Pair(-1, -1);
    }

    static class HighlightSpan  extends BackgroundColorSpan {
        protected HighlightSpan() {
            super(Color.TRANSPARENT);
        }
    }
}
