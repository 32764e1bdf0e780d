/*
 * Shows one drawable resource per row in iv_pic, using the zhitiao_muban_item layout. Clicking an
 * image posts a MessageWrap tagged ZHIPIAN with the clicked position to the default EventBus, so
 * the selection reaches subscribers without a direct callback.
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

public class Zhipian_ZhipianAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Zhipian_ZhipianAdapter(@Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        // helper.getPosition() runs inside the lambda, so the posted index is the holder's
        // position at click time.
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance("ZHIPIAN", helper.getPosition())));
    }
}
