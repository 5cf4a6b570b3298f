/*
 * Single-method contract that lets callers ask any implementer to refresh without knowing its
 * class.
 */
package com.dalvania.buttocksWorkout01.modle;

public interface Refreshable {

    public abstract void refresh();
}
