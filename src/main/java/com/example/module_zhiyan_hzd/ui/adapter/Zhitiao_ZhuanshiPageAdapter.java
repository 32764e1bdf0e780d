/*
 * Shows decoration drawable ids in iv_pic of zhitiao_muban_item; a tap posts a MessageWrap with
 * the page's tag and the row's position on the default EventBus.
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

public class Zhitiao_ZhuanshiPageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private final String tag;

    public Zhitiao_ZhuanshiPageAdapter(String tag, @Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance(tag, helper.getPosition())));
    }
}
