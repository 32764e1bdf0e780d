/*
 * Hosts the mode picker. The left and right arrows step a counter between 1 and 3, and each step
 * swaps the title, banner and background together. The start button opens MainZhiTiaoTypeActivity
 * with the counter as its "type" extra. onCreate inflates the binding before wiring the listeners,
 * because every listener dereferences it. It also asks the user provider to refresh user info and
 * checks for an app update. Each onResume requests an interaction ad using the ad switch status
 * and the VIP flag.
 */
package com.example.module_zhiyan_hzd.ui.activity

import android.content.Intent
import android.os.Bundle
import com.example.module_zhiyan_hzd.R
import com.example.module_zhiyan_hzd.databinding.ZhitiaoFragmentBinding
import com.fenghuajueli.lib_provider.ProviderManager
import com.fenghuajueli.libbasecoreui.baseswitch.SwitchKeyUtils
import com.fenghuajueli.libbasecoreui.mvp.BaseActivity
import com.fenghuajueli.libbasecoreui.user.UserInfoUtils
import com.fenghuajueli.libbasecoreui.utils.MyStatusBarUtils
import com.sy.module_ad_switch_manager.AdSwitchManger

class ZhiTiaoActivity:BaseActivity(){
    private var binding: ZhitiaoFragmentBinding? = null


     /**
      * Currently selected mode, kept within 1..3 by the arrow handlers. It starts at 1, and
      * sumselect is not called in onCreate, so the layout's own content is what shows before the
      * first arrow click.
      */
     var sum=1


    /**
     * Titles, banners and backgrounds are parallel lists read at index sum - 1. All three must
     * keep the same order and hold exactly three entries.
     */
    private val thlist = mutableListOf(
        "纸条模式\nNOTE PATTERN",
        "纸片模式\nPAPER PATTERN",
        "纸与图模式\nPAPER WITH GRAPH PAT",

    )
    private val imlist = mutableListOf(
        R.drawable.banner_ztms,
        R.drawable.banner_zpms,
        R.drawable.banner_zytms

    )

    private val bglist = mutableListOf(
R.drawable.bg_ztms,
        R.drawable.bg_zpms,
        R.drawable.bg_zytms

    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding = ZhitiaoFragmentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initOnclick()
        ProviderManager.getInstance().userModuleProvider?.updateUserInfoByToken()
        checkAppUpdate()
    }

    private fun initOnclick()  {
        binding!!.tvStart.setOnClickListener{
                startActivity(
                    Intent(this, MainZhiTiaoTypeActivity::class.java)
                        .putExtra("type",sum)
                )
        }
        binding!!.ivSettingg.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        // Stepping right from 3 gives 4, which is pulled back to 3, so the last mode sticks
        // instead of wrapping around.
        binding!!.changTheme.setOnClickListener {
            sum += 1
            if (sum == 4) {
                sum = 3
            }
            sumselect(binding!!)
        }

        // Stepping left from 1 gives 0, which is reset to 1, so the first mode is the lower bound.
        binding!!.changThemeLeft.setOnClickListener {
            sum -= 1
            if (sum == 0) {
                sum = 1
            }
            sumselect(binding!!)
        }

    }

  /**
   * Copies entry sum - 1 of each list into the title, banner and background views. A value outside
   * 1..3 matches no branch and leaves the views unchanged.
   */
  fun sumselect(binding: ZhitiaoFragmentBinding) {
        when(sum){
            1->{
                binding.zhitiaoType.text = thlist[0]
                binding.ivTheme.setImageResource(imlist[0])
                binding.ivBackground.setImageResource(bglist[0])
            }
            2->{
                binding.zhitiaoType.text = thlist[1]
                binding.ivTheme.setImageResource(imlist[1])
                binding.ivBackground.setImageResource(bglist[1])
            }
            3->{
                binding.zhitiaoType.text = thlist[2]
                binding.ivTheme.setImageResource(imlist[2])
                binding.ivBackground.setImageResource(bglist[2])
            }

        }
    }

    /**
     * Runs on every return to this screen, so the ad request repeats, for example after coming
     * back from settings or the mode screen.
     */
    override fun onResume() {
        super.onResume()
        val isOpenAd = SwitchKeyUtils.getAdStatus()
        AdSwitchManger.loadInteractionAd(
            true, isOpenAd,
            UserInfoUtils.getInstance().isVip,this,
            "NewInteractionAdTag"
        )
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
