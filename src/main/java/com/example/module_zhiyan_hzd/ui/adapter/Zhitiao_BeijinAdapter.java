/*
 * Fills the iv_pic image of each zhitiao_muban_item row with a drawable resource id from the list.
 * A tap posts a MessageWrap tagged BEIJIN_WENLI and the row's position on the default EventBus,
 * leaving the reaction to its subscribers.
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

public class Zhitiao_BeijinAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Zhitiao_BeijinAdapter(@Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        // The position is taken when the click fires; the subscriber has to map it back to its own
        // copy of the list, since only the index is sent.
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance("BEIJIN_WENLI", helper.getPosition())));

    }
}
