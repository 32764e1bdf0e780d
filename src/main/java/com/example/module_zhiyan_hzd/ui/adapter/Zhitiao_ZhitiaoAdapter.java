/*
 * Shows each drawable resource id from the list in the iv_pic view of a zhitiao_muban_item row. A
 * tap posts a MessageWrap tagged ZHITIAO with the row's position on the default EventBus, so the
 * screen hosting the list learns which image was picked.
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

public class Zhitiao_ZhitiaoAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Zhitiao_ZhitiaoAdapter(@Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        // The listener is rebound for every row so a recycled view never reports an earlier row's
        // position.
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance("ZHITIAO", helper.getPosition())));

    }
}
