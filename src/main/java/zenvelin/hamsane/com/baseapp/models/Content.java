/*
 * Abstract text holder; each subclass decides how getText produces its text.
 */
package zenvelin.hamsane.com.baseapp.models;

public abstract class Content {

    public abstract String getText();
}
