/*
 * Holds the fixed layout resource id that SelectorConfig uses as its default layoutId.
 */
package app.picker;

public final class ItemLayoutRes {
    public static final int itemLayout = 2131492904;
}
