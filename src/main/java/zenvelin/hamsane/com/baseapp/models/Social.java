/*
 * Abstract serializable social entry that exposes a name and a description.
 */
package zenvelin.hamsane.com.baseapp.models;

import java.io.Serializable;

public abstract class Social implements Serializable {

    public abstract String getName();

    public abstract String getDescription();
}
