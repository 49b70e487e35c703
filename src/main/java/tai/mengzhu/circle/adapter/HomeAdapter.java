/*
 * Fills each home_item row from a DataModel with its title text. The image is set from an int
 * drawable resource id rather than loaded from an address, so item.image must be a resource id.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nongjiale.ty.R;

import tai.mengzhu.circle.entity.DataModel;

public class HomeAdapter extends BaseQuickAdapter<DataModel,BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title, item.title);
        helper.setImageResource(R.id.img, item.image);
    }
}
