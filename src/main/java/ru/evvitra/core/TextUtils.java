package ru.evvitra.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** The type Text utils. */
public class TextUtils {

  /**
   * Returns the string with the first letter capitalized and the rest lowercased
   *
   * @param str string
   * @return string string
   */
  public static String capitalize(String str) {
    String text = str;
    // Null, empty and one-character strings are returned unchanged, so "a" stays lowercase;
    // "hELLO" becomes "Hello".
    if (text != null && text.length() > 1) {
      StringBuilder sb = new StringBuilder(text.substring(1).toLowerCase());
      sb.insert(0, text.substring(0, 1).toUpperCase());
      text = sb.toString();
    }

    return text;
  }

  /**
   * Clear string from special symbols
   *
   * @param str string
   * @return string
   */
  public static String clearString(String str) {
    if (str == null) return null;
    // Keeps letters, digits, punctuation and separators; drops symbols and control characters, so
    // "a$b\n" becomes "ab".
    return Pattern.compile("[^\\p{L}\\p{N}\\p{P}\\p{Z}]").matcher(str).replaceAll("");
  }

  /**
   * Split list.
   *
   * @param string the string
   * @param maxLengthPerString the max length per string
   * @return the list
   */
  public static List<CharSequence> split(String string, int maxLengthPerString) {
    List<CharSequence> arr = new ArrayList<>();
    int i = 0;
    // maxLengthPerString must be positive. An empty string yields an empty list; "abcde" with 2
    // gives "ab", "cd", "e".
    while (i < string.length()) {
      arr.add(string.substring(i, Math.min(string.length(), i + maxLengthPerString)));
      i += maxLengthPerString;
    }
    return arr;
  }

  /**
   * Wrap string.
   *
   * @param str the str
   * @param wrapLength the wrap length
   * @return the string
   */
  public static String wrap(String str, int wrapLength) {
    String result = str;
    if (result == null) {
      return "";
    } else if (result.length() > wrapLength) {
      StringBuilder sb = new StringBuilder(result);
      int i = 0;
      // Each pass turns the last space at or before i + wrapLength into a newline, or the first
      // space after it when the line has none; "aa bb cc" with 5 becomes "aa bb\ncc".
      while (i + wrapLength < sb.length()) {
        int j = sb.lastIndexOf(" ", i + wrapLength);
        if (j < i) {
          j = sb.indexOf(" ", i + wrapLength);
        }
        if (j == -1) {
          break;
        }
        sb.replace(j, j + 1, "\n");
        i = j;
      }
      result = sb.toString();
    }

    return result;
  }
}
