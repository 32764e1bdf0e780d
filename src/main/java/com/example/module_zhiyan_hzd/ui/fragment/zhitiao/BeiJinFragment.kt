/*
 * Builds one background tab page. getWhich stores a label under the "which" argument, onCreate
 * reads it back, and onCreateView inflates the shared layout and fills its horizontal list
 * according to that label. "纹理图案" shows the texture list and "纯色渐变" the gradient list, each
 * through its own adapter over a CommonsUtil list.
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
import com.example.module_zhiyan_hzd.ui.adapter.Zhitiao_BeijinAdapter
import com.example.module_zhiyan_hzd.ui.adapter.Zhitiao_Beijin_jianbian_Adapter
import com.example.module_zhiyan_hzd.ui.bean.CommonsUtil

class BeiJinFragment : Fragment() {
    private var name: String? = null
    companion object {
        /**
         * The label must exactly equal one of the when keys in onCreateView. Any other string gets
         * a list with no adapter.
         */
        fun getWhich(str: String): Fragment {
            val fragment = BeiJinFragment()
            val bundle = Bundle()
            bundle.putString("which", str)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, name stays null and falls through to the else branch.
        arguments?.let {
            name = it.getString("which")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View
        when (name) {
            "纹理图案" -> {
                view = inflater.inflate(R.layout.zhitiao_beijin_fragment, null)
                initBeijinView1(view)
            }

            "纯色渐变" -> {
                view = inflater.inflate(R.layout.zhitiao_beijin_fragment, null)
                initBeijinView2(view)
            }

            else -> {
                // Uses the same layout as the other branches but binds nothing, so the
                // RecyclerView stays empty.
                view = inflater.inflate(R.layout.zhitiao_beijin_fragment, null)
            }
        }
        return view
    }

    /**
     * Lays the list out horizontally and shows CommonsUtil.beijinwenliList through
     * Zhitiao_BeijinAdapter. The lookup result is stored in a non-null RecyclerView, so the layout
     * must contain rv_beijin_item.
     */
    private fun initBeijinView1(view: View) {
        val rv: RecyclerView = view.findViewById(R.id.rv_beijin_item)
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = manager
        val adapter = Zhitiao_BeijinAdapter(CommonsUtil.beijinwenliList)
        rv.adapter = adapter
    }

    /**
     * Same setup as initBeijinView1, but with CommonsUtil.beijinjianbianList and
     * Zhitiao_Beijin_jianbian_Adapter.
     */
    private fun initBeijinView2(view: View) {
        val rv: RecyclerView = view.findViewById(R.id.rv_beijin_item)
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = manager
        val adapter = Zhitiao_Beijin_jianbian_Adapter(CommonsUtil.beijinjianbianList)
        rv.adapter = adapter
    }
}
