/*
 * Binds each ArticleModel to an item_shipu row showing only an image and a title. Glide loads the
 * img string into the img view and shows the launcher icon while loading; des and url are not
 * displayed.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nongjiale.ty.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class RecipeAdapter extends BaseQuickAdapter<ArticleModel,BaseViewHolder> {

    public RecipeAdapter() {
        super(R.layout.item_shipu);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
