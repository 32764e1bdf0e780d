/*
 * Displays a list of drawable resource ids as images in the iv_pic view of zhitiao_muban_item.
 * Each tap sends a MessageWrap tagged ZHIPIANMOBAN, with the tapped row's position, through the
 * default EventBus to whichever subscriber handles that tag.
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

public class Zhipian_Zhipian_mubanAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Zhipian_Zhipian_mubanAdapter(@Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        // The tag string is the only thing that tells subscribers this click apart from the other
        // adapters' clicks, so it must match the receiving side exactly.
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance("ZHIPIANMOBAN", helper.getPosition())));

    }
}
