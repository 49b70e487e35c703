/*
 * Renders a view tree as indented text, one line per visible view, giving its class name, resource
 * id name, position within its parent, size and any text. Each recursion level adds two spaces of
 * indent.
 */
package com.nongjiale.ty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

/** Text dump of a view tree: "what is on screen". */
public final class ScreenDump {
    private ScreenDump() {}

    public static String dump(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // Both INVISIBLE and GONE views are skipped, together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            String name;
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException notAResource) { // ids set in code (View.generateViewId etc.)
                name = "0x" + Integer.toHexString(v.getId());
            }
            sb.append(" #").append(name);
        }
        // A 100x40 view at left 8, top 16 prints as [8,16 100x40].
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        CharSequence text = null;
        if (v instanceof TextView) text = ((TextView) v).getText();
        else if (v instanceof QMUIQQFaceView) text = ((QMUIQQFaceView) v).getText();
        // Empty text is left out instead of being printed as an empty pair of quotes.
        if (text != null && text.length() > 0) sb.append(" \"").append(text).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
