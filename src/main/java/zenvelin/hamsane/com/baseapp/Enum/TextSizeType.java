/*
 * Three text size levels, one of which AppStore stores and falls back to SMALL when none is saved.
 */
package zenvelin.hamsane.com.baseapp.Enum;

public enum TextSizeType {
    SMALL, NORMAL, LARGE

}
