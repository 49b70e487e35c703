/*
 * Shows one ArticleModel passed inside the launching intent. start() packs the model under
 * "article" and init() reads it back as Serializable, so both must keep that key.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nongjiale.ty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.ArticleModel;

/**
 * One article: title, image, description when there is one, and the text, which both article
 * sources keep in url.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // The model must be present: init dereferences it without a check, so starting this screen
        // other than through start() needs the same extra.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("article");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("详情");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(model.title);
        // The launcher icon stands in while Glide loads model.img.
        Glide.with(this).load(model.img).placeholder(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img));
        TextView des = findViewById(R.id.des);
        // An empty or null description leaves the des view at the visibility its layout gives it.
        if (!TextUtils.isEmpty(model.des)) {
            des.setText(model.des);
            des.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.content)).setText(model.url);
    }
}
