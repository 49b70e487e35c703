/*
 * Binds each ArticleModel to an item_more row. Glide loads the item's img string into the img view
 * and shows the launcher icon until the image arrives. The title and des fields fill the two text
 * views.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nongjiale.ty.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleMoreAdapter extends BaseQuickAdapter<ArticleModel,BaseViewHolder> {

    public ArticleMoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
