/*
 * Builds one editor panel chosen by a label. getFuYong stores the label under the "string"
 * argument, onCreate reads it back, and onCreateView maps it to a layout plus an init method. Most
 * labels produce a single horizontal RecyclerView bound to a CommonsUtil list through a
 * label-specific adapter. "背景" and "装饰" instead build a nested TabLayout over a ViewPager, whose
 * pages come from a TabFragmentAdapter on childFragmentManager. Every init method looks up views
 * with safe calls, so a layout without the expected id just leaves that part unset.
 */
package com.example.module_zhiyan_hzd.ui.fragment.zhitiao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.module_zhiyan_hzd.R
import com.example.module_zhiyan_hzd.ui.adapter.TabFragmentAdapter
import com.example.module_zhiyan_hzd.ui.adapter.Zhi_TuAdapter
import com.example.module_zhiyan_hzd.ui.adapter.Zhi_Tu_colorAdapter
import com.example.module_zhiyan_hzd.ui.adapter.Zhipian_ZhipianAdapter
import com.example.module_zhiyan_hzd.ui.adapter.Zhipian_Zhipian_mubanAdapter
import com.example.module_zhiyan_hzd.ui.adapter.Zhitiao_MoBanAdapter
import com.example.module_zhiyan_hzd.ui.adapter.Zhitiao_ZhitiaoAdapter
import com.example.module_zhiyan_hzd.ui.bean.CommonsUtil
import com.google.android.material.tabs.TabLayout

class MBFragmentPage : Fragment(), View.OnClickListener {
    private var name: String? = null
    companion object {
        /**
         * The label must exactly equal one of the when keys in onCreateView. Unknown labels fall
         * back to the template panel.
         */
        fun getFuYong(str: String): Fragment {
            val fragment = MBFragmentPage()
            val bundle = Bundle()
            bundle.putString("string", str)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getString("string")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View
        // Labels not listed here, including a null name from missing arguments, land in else and
        // get the same panel as "模板".
        when (name) {
            "模板" -> {
                view = inflater.inflate(R.layout.fragment_muban_page, null)
                initViews(view)
            }

            "纸条" -> {
                // "纸条" and "纸片" share this layout and its rv_moban_zhitiao list, and both feed
                // CommonsUtil.zhitiaoList. Only the adapter class differs between them.
                view = inflater.inflate(R.layout.fragment_zhitiao_page, null)
                initViews_zhitiao(view)
            }

            "纸片" -> {
                view = inflater.inflate(R.layout.fragment_zhitiao_page, null)
                initViews_zhipian(view)
            }

            "背景" -> {
                view = inflater.inflate(R.layout.fragment_beijin_page, null)
                initViews_beijin(view)
            }

            "装饰" -> {
                view = inflater.inflate(R.layout.fragment_zhuangshi_page, null)
                initViews_zhuanshi(view)
            }

            "模板纸与图" -> {
                view = inflater.inflate(R.layout.fragment_muban_tu_page, null)
                initViews_muban_tu(view)
            }

            "模板纸片" -> {
                view = inflater.inflate(R.layout.fragment_muban_zhipian_page, null)
                initViews_muban_zhipian(view)
            }

            "颜色"->{
                view = inflater.inflate(R.layout.fragment_muban_tu_color_page, null)
                initViews_muban_color(view)
            }

            else -> {
                view = inflater.inflate(R.layout.fragment_muban_page, null)
                initViews(view)
            }
        }
        return view
    }

    /**
     * Shows CommonsUtil.zhiyutu_color horizontally through Zhi_Tu_colorAdapter in
     * rv_moban_tu_color. If that id is missing from the layout, the list is simply left unset.
     */
    private fun initViews_muban_color(v: View?) {
        val rvv: RecyclerView? = v?.findViewById(R.id.rv_moban_tu_color)
        val managerv = LinearLayoutManager(requireContext())
        managerv.orientation = LinearLayoutManager.HORIZONTAL
        rvv?.layoutManager = managerv
        val adapterv = Zhi_Tu_colorAdapter(CommonsUtil.zhiyutu_color)
        rvv?.adapter = adapterv
    }

    /**
     * Shows CommonsUtil.zhiyutu horizontally through Zhi_TuAdapter in rv_moban_tu.
     */
    private fun initViews_muban_tu(v: View?) {
        val rvv: RecyclerView? = v?.findViewById(R.id.rv_moban_tu)
        val managerv = LinearLayoutManager(requireContext())
        managerv.orientation = LinearLayoutManager.HORIZONTAL
        rvv?.layoutManager = managerv
         val adapterv = Zhi_TuAdapter(CommonsUtil.zhiyutu)
        rvv?.adapter = adapterv
    }

    /**
     * Shows CommonsUtil.moban_zhipianlist through Zhipian_Zhipian_mubanAdapter in
     * rv_moban_zhipian.
     */
    private fun initViews_muban_zhipian(v: View?) {
        val rvv: RecyclerView? = v?.findViewById(R.id.rv_moban_zhipian)
        val managerv = LinearLayoutManager(requireContext())
        managerv.orientation = LinearLayoutManager.HORIZONTAL
        rvv?.layoutManager = managerv
        val adapterv = Zhipian_Zhipian_mubanAdapter(CommonsUtil.moban_zhipianlist)
        rvv?.adapter = adapterv
    }

    /**
     * Uses the zhitiao data list with Zhipian_ZhipianAdapter. A change to CommonsUtil.zhitiaoList
     * therefore affects both the 纸条 and 纸片 panels.
     */
    private fun initViews_zhipian(v: View?) {
        val rvv: RecyclerView? = v?.findViewById(R.id.rv_moban_zhitiao)
        val managerv = LinearLayoutManager(requireContext())
        managerv.orientation = LinearLayoutManager.HORIZONTAL
        rvv?.layoutManager = managerv
        val adapterv = Zhipian_ZhipianAdapter(CommonsUtil.zhitiaoList)
        rvv?.adapter = adapterv
    }

    /**
     * Default panel: shows CommonsUtil.mobanList through Zhitiao_MoBanAdapter in rv_moban_zhitiao.
     * It is also used for unknown labels.
     */
    private fun initViews(v: View?) {
        val rvv: RecyclerView? = v?.findViewById(R.id.rv_moban_zhitiao)
        val managerv = LinearLayoutManager(requireContext())
        managerv.orientation = LinearLayoutManager.HORIZONTAL
        rvv?.layoutManager = managerv
        val adapterv = Zhitiao_MoBanAdapter(CommonsUtil.mobanList)
        rvv?.adapter = adapterv
    }

    /**
     * Binds the same list id and data as initViews_zhipian, but through Zhitiao_ZhitiaoAdapter.
     */
    private fun initViews_zhitiao(view: View?) {
        val rvv: RecyclerView? = view?.findViewById(R.id.rv_moban_zhitiao)
        val managerv = LinearLayoutManager(requireContext())
        managerv.orientation = LinearLayoutManager.HORIZONTAL
        rvv?.layoutManager = managerv
        val adapterv = Zhitiao_ZhitiaoAdapter(CommonsUtil.zhitiaoList)
        rvv?.adapter = adapterv
    }

    /**
     * The nested tabs use childFragmentManager, so their pages belong to this fragment. The
     * ViewPager gets its adapter before setupWithViewPager, so the TabLayout builds its tabs from
     * that adapter.
     */
    private fun initViews_zhuanshi(view:View?){
        val zhuanshilayout:TabLayout? = view?.findViewById(R.id.tablayout_zhuanshi)
        val zhuanshivp:ViewPager? = view?.findViewById(R.id.view_pager_zhuanshi)
        val adapter = TabFragmentAdapter(childFragmentManager,CommonsUtil.zhuanshilist,CommonsUtil.zhuanshi_theme)
        zhuanshivp?.adapter = adapter
        zhuanshilayout?.setupWithViewPager(zhuanshivp)
    }
    /**
     * Same nested-tab setup as the decoration panel, but with CommonsUtil.beijinlist and
     * beijin_theme in the tablayout_beijin and view_pager_beijin views.
     */
    private fun initViews_beijin(view:View?){

        val beijinlayout:TabLayout? = view?.findViewById(R.id.tablayout_beijin)
        val beijinvp:ViewPager? = view?.findViewById(R.id.view_pager_beijin)
        val adapter = TabFragmentAdapter(childFragmentManager,CommonsUtil.beijinlist,CommonsUtil.beijin_theme)
        beijinvp?.adapter = adapter
        beijinlayout?.setupWithViewPager(beijinvp)
    }

    override fun onClick(v: View?) {
    }
}
