/*
 * Lists articles for a category chosen by the caller. start puts the type in the intent, and init
 * reads it back, sets the top bar title for types 1 to 3 and calls loadList. loadList fills a
 * vertical list from ArticleDatabase and opens the tapped article in ArticleDetailActivity.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.ArticleMoreAdapter;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.util.ArticleDatabase;

public class MoreActivity extends BaseActivity {
    private ArticleMoreAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Category from the intent extra; it is -1 when the extra is missing, which yields no title
     * and an empty list.
     */
    private int type;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private void loadList(int listType) {
        this.rv.setLayoutManager(new LinearLayoutManager(context));
        ArticleMoreAdapter articleMoreAdapter = new ArticleMoreAdapter();
        this.adapter = articleMoreAdapter;
        this.rv.setAdapter(articleMoreAdapter);
        // subList's end is exclusive, so type 1 shows dish articles at indices 6 to 75 (70 items)
        // and type 2 shows indices 76 to 139 (64 items). The dish list therefore needs at least
        // 140 entries.
        if (listType == 1) {
            this.adapter.setList(ArticleDatabase.getInstance().getDishArticles().subList(6, 76));
        } else if (listType == 2) {
            this.adapter.setList(ArticleDatabase.getInstance().getDishArticles().subList(76, 140));
        } else if (listType == 3) {
            this.adapter.setList(ArticleDatabase.getInstance().getPlantingArticles());
        }
        this.adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // Looks the article up by the clicked position in the adapter's current list and
                // casts it to ArticleModel for the detail screen.
                ArticleDetailActivity.start(MoreActivity.this.context, (ArticleModel) MoreActivity.this.adapter.getItem(position));
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more;
    }

    @Override
    protected void init() {
        this.type = getIntent().getIntExtra("type", -1);
        this.topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        int currentType = this.type;
        if (currentType == 1) {
            this.topbar.setTitle("更多下酒菜");
        } else if (currentType == 2) {
            this.topbar.setTitle("更多菜品百科");
        } else if (currentType == 3) {
            this.topbar.setTitle("蔬菜种植");
        }
        loadList(this.type);
    }
}
