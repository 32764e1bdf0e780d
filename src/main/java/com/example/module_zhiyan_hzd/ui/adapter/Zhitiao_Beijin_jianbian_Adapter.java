/*
 * Renders each drawable resource id in the list into the iv_pic image of zhitiao_muban_item.
 * Tapping an image posts a MessageWrap on the default EventBus with the tag BEIJIN_JIANBIAN and
 * the tapped position, which subscribers use to find the chosen item.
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

public class Zhitiao_Beijin_jianbian_Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Zhitiao_Beijin_jianbian_Adapter(@Nullable List<Integer> data) {
        super(R.layout.zhitiao_muban_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView sdv = helper.getView(R.id.iv_pic);
        sdv.setImageResource(item);
        // The index comes from helper.getPosition() at click time, so it matches the row's current
        // place in the adapter rather than its place at bind time.
        sdv.setOnClickListener(v -> EventBus.getDefault().post(MessageWrap.getInstance("BEIJIN_JIANBIAN", helper.getPosition())));

    }
}
