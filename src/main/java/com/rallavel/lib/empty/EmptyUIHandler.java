/*
 * Contract for a view that adapts to an int empty-state type.
 */
package com.rallavel.lib.empty;

public interface EmptyUIHandler {

    void setEmptyType(int emptyType);
}
