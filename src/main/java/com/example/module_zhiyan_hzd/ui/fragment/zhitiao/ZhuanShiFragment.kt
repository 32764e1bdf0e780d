/*
 * One decoration tab page: getWhich stores the event tag under "which"; the page lists its drawables.
 */
package com.example.module_zhiyan_hzd.ui.fragment.zhitiao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zhiyan_hzd.R
import com.example.module_zhiyan_hzd.ui.adapter.Zhitiao_ZhuanshiPageAdapter
import com.example.module_zhiyan_hzd.ui.bean.CommonsUtil

/**
 * Build this page only through getWhich. A plain constructor leaves the arguments null, so the
 * page falls into the else branch and shows an empty list.
 */
class ZhuanShiFragment : Fragment() {
    companion object {
        /**
         * The stored string does two jobs: it picks the data list, and the adapter posts it as the
         * EventBus tag. A receiver tells the six decoration groups apart by it.
         */
        fun getWhich(str: String): Fragment =
            ZhuanShiFragment().apply { arguments = Bundle().apply { putString("which", str) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the background page layout, so that layout must contain rv_beijin_item.
        val view = inflater.inflate(R.layout.zhitiao_beijin_fragment, container, false)
        // Missing arguments or a missing key give the empty string. An unknown key also falls to
        // the else branch, so the page shows no items rather than crashing.
        val which = arguments?.getString("which") ?: ""
        val data = when (which) {
            "ZHIWU" -> CommonsUtil.zs_zw_List_play
            "HUAHUI" -> CommonsUtil.zs_hk_List_play
            "YUMAO" -> CommonsUtil.zs_ym_List_play
            "JIAODAI" -> CommonsUtil.zs_jd_List_play
            "YINWEN" -> CommonsUtil.zs_yw_List_play
            "JIHE" -> CommonsUtil.zs_jh_List_play
            else -> emptyList<Int>()
        }
        val rv: RecyclerView = view.findViewById(R.id.rv_beijin_item)
        rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // A tap on the second HUAHUI item posts ("HUAHUI", 1). EditorTest expects that pick to set
        // zs_hk_2.
        rv.adapter = Zhitiao_ZhuanshiPageAdapter(which, data)
        return view
    }
}
