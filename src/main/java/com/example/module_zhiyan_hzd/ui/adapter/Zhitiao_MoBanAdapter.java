/*
 * Adapter that puts each drawable resource id from its list into the iv_pic image of
 * zhitiao_muban_item. On tap it posts a MessageWrap tagged MOBAN, with the row's position, to the
 * default EventBus. It also keeps its own reference to the list.
 */
package com.example.module_zhiyan_hzd.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_zhiyan_hzd.R;
import com.example.module_zhiyan_hzd.ui.bean.MessageWrap;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Zhitiao_MoBanAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Zhitiao_MoBanAdapter(@Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
        this.data = data;
    }

    /**
     * Same list reference the constructor passed to the base adapter, assigned after super
     * returns.
     */
    List<Integer> data;

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        // The position is read at click time, so a subscriber indexing into the same list gets the
        // tapped row.
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance("MOBAN", helper.getPosition())));

    }
}
