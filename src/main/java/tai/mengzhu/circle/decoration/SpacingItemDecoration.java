/*
 * Item decoration that spaces a grid. It skips the first headerCount adapter positions, then
 * splits sideSpacing across each row so items give up about equal width and neighbours end up
 * sideSpacing apart. It also puts topSpacing above every row except the first. Spacing values
 * arrive in dp and are converted to px once, in the constructor, through App's context.
 */
package tai.mengzhu.circle.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.util.DensityUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int topSpacing;
    private final int sideSpacing;
    //除去头部
    private int headerCount;

    public SpacingItemDecoration(int spanCount, int topSpacing, int sideSpacing) {
        this(spanCount, topSpacing, sideSpacing, 0);
    }

    public SpacingItemDecoration(int spanCount, int topSpacing, int sideSpacing, int headerCount) {
        this.spanCount = spanCount;
        //把dp值转换成相应的px值
        this.topSpacing = DensityUtils.dp2px(App.getContext(), topSpacing);
        this.sideSpacing = DensityUtils.dp2px(App.getContext(), sideSpacing);
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        if (index < headerCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        index -= headerCount;
        //横向位置
        int x = index % spanCount;
        //最左边与最右边的项的间距
        outRect.left = sideSpacing * x / spanCount;
        // With spanCount 3 and 30px of spacing, column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0. Each inner gap is therefore 30px and the outer
        // edges get none.
        outRect.right = sideSpacing - (sideSpacing * (x + 1)) / spanCount;
        //第一行的不设topSpacing
        if (index >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
