package app.picker;

public final class DimenRes {
    public static final int spacingSmall = 2131165424;

    public static final int spacingMedium = 2131165428;

    public static final int spacingLarge = 2131165429;
}
