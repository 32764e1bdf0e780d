/*
 * Binds each drawable resource id in the list to the iv_pic image of a zhitiao_muban_item row. A
 * tap posts a MessageWrap tagged COLOR_TU with the row's position to the default EventBus, where
 * subscribers pick it out by that tag.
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

public class Zhi_Tu_colorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Zhi_Tu_colorAdapter(@Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        // The listener is set again on every bind because recycled views keep the previous row's
        // listener otherwise.
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance("COLOR_TU", helper.getPosition())));

    }
}
