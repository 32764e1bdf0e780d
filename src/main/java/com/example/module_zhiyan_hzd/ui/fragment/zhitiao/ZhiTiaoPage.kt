/*
 * Shows one mode's tool tabs. The constructor value, kept in the arguments, picks which
 * CommonsUtil fragment list and title list feed a TabFragmentAdapter. The ViewPager gets that
 * adapter, and the TabLayout is then linked to the ViewPager so the tabs follow its pages.
 */
package com.example.module_zhiyan_hzd.ui.fragment.zhitiao

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.module_zhiyan_hzd.databinding.ZhitiaopageFragmentBinding
import com.example.module_zhiyan_hzd.ui.adapter.TabFragmentAdapter
import com.example.module_zhiyan_hzd.ui.bean.CommonsUtil

/*
对应主页中的四个页面，
 */
class ZhiTiaoPage(type:Int = 0) : Fragment() {
    private var binding:ZhitiaopageFragmentBinding?=null
   /**
    * Mode index: 0 and 1 give the note set, 2 the paper set and 3 the paper-with-graph set. Any
    * other value also gives the note set. It is kept in the arguments, so a page that the fragment
    * manager restores through the no-argument constructor gets its mode back.
    */
   var type = type
   init { arguments = Bundle().apply { putInt("type", type) } }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // Inflated against container without attaching, because the fragment framework adds the
       // returned root itself.
       binding = ZhitiaopageFragmentBinding.inflate(inflater, container, false)
        type = requireArguments().getInt("type")
        initData()
        return binding?.root
    }

    @SuppressLint("ResourceAsColor")
    private fun initData() {
        // Each call builds a fresh adapter on childFragmentManager, so the tab pages are children
        // of this fragment.
        val adapter = when(type){
            0 -> TabFragmentAdapter(childFragmentManager, CommonsUtil.fragmentlist,CommonsUtil.theme) //纸条模式
            1 -> TabFragmentAdapter(childFragmentManager, CommonsUtil.fragmentlist,CommonsUtil.theme) //纸条模式
            2 -> TabFragmentAdapter(childFragmentManager, CommonsUtil.fragment_zhipian_list,CommonsUtil.theme_zhipian) //纸片模式
            3 -> TabFragmentAdapter(childFragmentManager, CommonsUtil.fragment_tu_list,CommonsUtil.theme_tu) //纸图模式
            else -> TabFragmentAdapter(childFragmentManager, CommonsUtil.fragmentlist,CommonsUtil.theme)
        }

  //设置适配器
        binding?.viewPager?.adapter = adapter

        binding?.tablayout?.setupWithViewPager(binding?.viewPager)

    }
}
