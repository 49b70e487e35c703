package app.picker;

/**
 * Drawables of the picker's cells, under the fixed ids of public.xml: the number badge's oval and
 * the edit marker of the focused and of the other items.
 */
public final class DimenRes {
    public static final int bgNumOval = 2131165424;

    public static final int icEditFocused = 2131165428;

    public static final int icEditNormal = 2131165429;
}
