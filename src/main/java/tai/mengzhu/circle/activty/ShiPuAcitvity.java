/*
 * Shows one recipe category as a two-column grid. start stores the category index as the pos
 * extra. init wires the back button and calls loadRecipes, which picks the matching ArticleModel
 * data set and title, fills a new RecipeAdapter and opens the tapped recipe in
 * ArticleDetailActivity.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.RecipeAdapter;
import tai.mengzhu.circle.decoration.SpacingItemDecoration;
import tai.mengzhu.circle.entity.ArticleModel;

public class ShiPuAcitvity extends BaseActivity {
    private RecipeAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private void loadRecipes(int pos) {
        List<ArticleModel> list;
        String str;
        // Two columns; the decoration below is given the same count of 2 as its first argument.
        this.rv.setLayoutManager(new GridLayoutManager(context, 2));
        // The spacing values are passed through QMUIDisplayHelper.dp2px with the context before use.
        this.rv.addItemDecoration(new SpacingItemDecoration(2, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 12)));
        RecipeAdapter recipeAdapter = new RecipeAdapter();
        this.adapter = recipeAdapter;
        this.rv.setAdapter(recipeAdapter);
        // pos 0 to 4 select data sets 1 to 5, each with its own title, so pos 3 gives getData4 and
        // its title. Any other value, including the -1 default when the extra is missing, shows an
        // empty grid under an empty title.
        if (pos != 0) {
            if (pos != 1) {
                if (pos != 2) {
                    if (pos != 3) {
                        if (pos != 4) {
                            list = new ArrayList<>();
                            str = "";
                        } else {
                            list = ArticleModel.getData5();
                            str = "主食";
                        }
                    } else {
                        list = ArticleModel.getData4();
                        str = "减脂餐";
                    }
                } else {
                    list = ArticleModel.getData3();
                    str = "西点";
                }
            } else {
                list = ArticleModel.getData2();
                str = "家常菜";
            }
        } else {
            list = ArticleModel.getData1();
            str = "营养餐";
        }
        this.topbar.setTitle(str);
        this.adapter.setList(list);
        // The clicked position indexes the adapter's list, and the item is cast to ArticleModel
        // for the detail screen.
        this.adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                ArticleDetailActivity.start(ShiPuAcitvity.this.context, (ArticleModel) ShiPuAcitvity.this.adapter.getItem(position));
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * pos must be 0 to 4 for loadRecipes to show anything.
     */
    public static void start(Context context, int pos) {
        Intent intent = new Intent(context, ShiPuAcitvity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shipu;
    }

    @Override
    protected void init() {
        this.topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // -1 is the fallback when no pos extra was passed, and it falls through to the empty case.
        loadRecipes(getIntent().getIntExtra("pos", -1));
    }
}
