/*
 * Binds drawable resource ids to the iv_pic image of zhitiao_muban_item rows. Unlike the sibling
 * adapters, a tap posts a MessageWrap tagged 纸条 that carries the drawable resource id itself
 * rather than the row position.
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

public class Zhitiao_ZhuanshiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Zhitiao_ZhuanshiAdapter(@Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        // Sending the item means the subscriber gets the image directly, with no lookup into the
        // list, and reordering rows does not change what is sent.
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance("纸条", item)));
    }
}
