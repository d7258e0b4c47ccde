/*
 * Replacement for the LitePal ORM library's model base class: a model extending it is stored by
 * org.litepal.LitePal (one table per class, one column per field) on Android's own SQLite.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Inserts this model as a new row; false when SQLite refuses the row.
     */
    public boolean save() {
        return LitePal.insert(this);
    }
}
