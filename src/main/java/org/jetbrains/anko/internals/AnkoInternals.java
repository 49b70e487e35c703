/*
 * Turns an array of name/value pairs into Intent extras and can start an activity with them.
 * internalStartActivity builds its Intent through createIntent and passes it to
 * Context.startActivity. createIntent calls fillIntentArguments only when there is at least one
 * pair. fillIntentArguments walks the pairs in order and picks a putExtra overload from each
 * value's runtime type; types are tested in a fixed order, so the first match wins. A value whose
 * type is not handled throws AnkoException, and extras from earlier pairs are already on the
 * Intent by then. No state is kept between calls.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Builds Intents and starts activities from an array of name/value pairs, where each pair's first is
 * the extra name and second is its value.
 */
public final class AnkoInternals {

    /**
     * An empty params array leaves the Intent with no extras; otherwise every pair is copied in by
     * fillIntentArguments.
     */
    public static final <T> Intent createIntent(Context ctx, Class<? extends T> clazz, Pair<String, ? extends Object>[] params) {
        // These checks throw before any Intent is built if ctx, clazz or params is null.
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intent intent = new Intent(ctx, clazz);
        if (!(params.length == 0)) {
            fillIntentArguments(intent, params);
        }
        return intent;
    }

    public static final void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ? extends Object>[] params) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The Intent is started exactly as createIntent builds it; no flags are added here.
        ctx.startActivity(createIntent(ctx, activity, params));
    }


    private static final void fillIntentArguments(Intent intent, Pair<String, ? extends Object>[] params) {
        // Each pair's first is cast to String and used as the extra key, so a later pair with the
        // same key overwrites an earlier one.
        for (Pair pair : params) {
            Object value = pair.getSecond();
            // A null value is still written, as a null Serializable, so the key is present with no
            // value.
            if (value == null) {
                intent.putExtra((String) pair.getFirst(), (Serializable) null);
            } else if (value instanceof Integer) {
                intent.putExtra((String) pair.getFirst(), ((Number) value).intValue());
            } else if (value instanceof Long) {
                intent.putExtra((String) pair.getFirst(), ((Number) value).longValue());
            } else if (value instanceof CharSequence) {
                intent.putExtra((String) pair.getFirst(), (CharSequence) value);
            } else if (value instanceof String) {
                intent.putExtra((String) pair.getFirst(), (String) value);
            } else if (value instanceof Float) {
                intent.putExtra((String) pair.getFirst(), ((Number) value).floatValue());
            } else if (value instanceof Double) {
                intent.putExtra((String) pair.getFirst(), ((Number) value).doubleValue());
            } else if (value instanceof Character) {
                intent.putExtra((String) pair.getFirst(), ((Character) value).charValue());
            } else if (value instanceof Short) {
                intent.putExtra((String) pair.getFirst(), ((Number) value).shortValue());
            } else if (value instanceof Boolean) {
                intent.putExtra((String) pair.getFirst(), ((Boolean) value).booleanValue());
            } else if (value instanceof Serializable) {
                intent.putExtra((String) pair.getFirst(), (Serializable) value);
            } else if (value instanceof Bundle) {
                intent.putExtra((String) pair.getFirst(), (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra((String) pair.getFirst(), (Parcelable) value);
            } else if (value instanceof Object[]) {
                Object[] array = (Object[]) value;
                if (array instanceof CharSequence[]) {
                    intent.putExtra((String) pair.getFirst(), (Serializable) array);
                } else if (array instanceof String[]) {
                    intent.putExtra((String) pair.getFirst(), (Serializable) array);
                } else if (array instanceof Parcelable[]) {
                    intent.putExtra((String) pair.getFirst(), (Serializable) array);
                } else {
                    throw new org.jetbrains.anko.AnkoException("Intent extra " + ((String) pair.getFirst()) + " has wrong type " + array.getClass().getName());
                }
            } else if (value instanceof int[]) {
                intent.putExtra((String) pair.getFirst(), (int[]) value);
            } else if (value instanceof long[]) {
                intent.putExtra((String) pair.getFirst(), (long[]) value);
            } else if (value instanceof float[]) {
                intent.putExtra((String) pair.getFirst(), (float[]) value);
            } else if (value instanceof double[]) {
                intent.putExtra((String) pair.getFirst(), (double[]) value);
            } else if (value instanceof char[]) {
                intent.putExtra((String) pair.getFirst(), (char[]) value);
            } else if (value instanceof short[]) {
                intent.putExtra((String) pair.getFirst(), (short[]) value);
            } else if (value instanceof boolean[]) {
                intent.putExtra((String) pair.getFirst(), (boolean[]) value);
            } else {
                // Reached only by a non-null value that matches none of the tests above. For
                // example, a plain new Object() throws with its key and "java.lang.Object" in the
                // message.
                throw new org.jetbrains.anko.AnkoException("Intent extra " + ((String) pair.getFirst()) + " has wrong type " + value.getClass().getName());
            }
        }
    }

}
