/*
 * Grid popup of twelve cells, each opening ModuleActivity for one fixed module id and name. The
 * cells and their labels are looked up into two parallel twelve-slot arrays, and a cell's array
 * index decides both the number it shows and the module its click launches. The layout ids are
 * stored in a shuffled order, so a slot's index and its id suffix differ. A click tries the launch
 * and then always dismisses the popup.
 */
package com.galtavia.yingpu.pop;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.ModuleActivity;
import com.galtavia.yingpu.data.CommonCid;
import com.galtavia.yingpu.utils.JudgeNullUtils;

public class HomeShidaoPopWindow extends PopupWindow {


    private View mView;
    private Context mContext;
    private String cid;

    /**
     * Index i in both arrays refers to the same cell; the layout must contain all twelve ids,
     * because the loop in initData dereferences every slot.
     */
    private RelativeLayout[] relativeLayouts=new RelativeLayout[12];
    private TextView []textViews=new TextView[12];



    public HomeShidaoPopWindow(Context context) {
        mContext = context;
        LayoutInflater minFlater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = minFlater.inflate(R.layout.pop_home_shidao, null);
        setContentView(mView);
        // Outside touches and focus let the popup close when the user taps outside it or presses
        // back.
        setOutsideTouchable(true);
        setFocusable(true);

        // The popup takes 90% of the screen width and is 8/9 as tall as it is wide; on a 1080 px
        // wide screen that is 972 by 864 px, with integer division dropping any remainder.
        DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
        int width=metric.widthPixels*9/10;
        int height=width*8/9;
        setWidth(width);
        setHeight(height);

        initData();
    }

    private void initData() {


        // Slots are filled in display order, not id order: slot 0 is cell 06 and slot 4 is cell
        // 01, so keep the layout and text arrays in the same order when editing.
        relativeLayouts[0]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_06);
        relativeLayouts[1]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_12);
        relativeLayouts[2]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_03);
        relativeLayouts[3]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_04);
        relativeLayouts[4]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_01);
        relativeLayouts[5]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_02);

        relativeLayouts[6]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_07);
        relativeLayouts[7]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_08);
        relativeLayouts[8]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_09);
        relativeLayouts[9]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_10);
        relativeLayouts[10]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_11);
        relativeLayouts[11]=(RelativeLayout) mView.findViewById(R.id.pop_shixun_rl_05);


        textViews[0]=(TextView) mView.findViewById(R.id.pop_shixun_tv_06);
        textViews[1]=(TextView) mView.findViewById(R.id.pop_shixun_tv_12);
        textViews[2]=(TextView) mView.findViewById(R.id.pop_shixun_tv_03);
        textViews[3]=(TextView) mView.findViewById(R.id.pop_shixun_tv_04);
        textViews[4]=(TextView) mView.findViewById(R.id.pop_shixun_tv_01);
        textViews[5]=(TextView) mView.findViewById(R.id.pop_shixun_tv_02);

        textViews[6]=(TextView) mView.findViewById(R.id.pop_shixun_tv_07);
        textViews[7]=(TextView) mView.findViewById(R.id.pop_shixun_tv_08);
        textViews[8]=(TextView) mView.findViewById(R.id.pop_shixun_tv_09);
        textViews[9]=(TextView) mView.findViewById(R.id.pop_shixun_tv_10);
        textViews[10]=(TextView) mView.findViewById(R.id.pop_shixun_tv_11);
        textViews[11]=(TextView) mView.findViewById(R.id.pop_shixun_tv_05);


        for (int i = 0; i < 12; i++) {
            // A copy of the loop index is needed because the anonymous listener may only capture
            // an effectively final local.
            final int finalI = i;
            relativeLayouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slot index, not the view id, picks the module: clicking slot 4 (layout
                    // cell rl_01, labelled 5) opens CommonCid.JiaoXueCeLue with its matching
                    // string resource.
                    switch (finalI) {
                        case 5:
                            startModuleActivity(CommonCid.KeTangGuanLi,mContext.getResources().getString(R.string.sx_0_ketangguanli));

                            break;
                        case 4:
                            startModuleActivity(CommonCid.JiaoXueCeLue,mContext.getResources().getString(R.string.sx_0_jiaoxuecelue));

                            break;
                        case 2:
                            startModuleActivity(CommonCid.XueKeYingYu,mContext.getResources().getString(R.string.sx_0_xuekeyingyu));

                            break;
                        case 3:
                            startModuleActivity(CommonCid.SiWeiDaoTu,mContext.getResources().getString(R.string.sx_0_siweidaotu));

                            break;

                        case 10:
                            startModuleActivity(CommonCid.JiaoJvHuanChuang,mContext.getResources().getString(R.string.sx_0_jiaojvhuanchuang));

                            break;
                        case 9:
                            startModuleActivity(CommonCid.YouXiShouGong,mContext.getResources().getString(R.string.sx_0_youxishougong));

                            break;
                        case 8:
                            startModuleActivity(CommonCid.GuShiGeQu,mContext.getResources().getString(R.string.sx_0_gushigequ));

                            break;
                        case 0:
                            startModuleActivity(CommonCid.CiHuiYuFa,mContext.getResources().getString(R.string.sx_0_cihuiyufa));
                            break;
                        case 1:
                            startModuleActivity(CommonCid.KouYuXieZuo,mContext.getResources().getString(R.string.sx_0_kouyuxiezuo));
                            break;
                        case 7:
                            startModuleActivity(CommonCid.ZiGeKaoShi,mContext.getResources().getString(R.string.sx_0_zigekaoshi));

                            break;
                        case 6:
                            startModuleActivity(CommonCid.JiaXiaoGouTong,mContext.getResources().getString(R.string.sx_0_jiaxiaogoutong));

                            break;
                        case 11:
                            startModuleActivity(CommonCid.JieRiHuoDong,mContext.getResources().getString(R.string.sx_0_jierihuodong));

                            break;


                        default:
                            cid="无cid";
                            break;
                    }
                    // Dismissal happens after every click, including when startModuleActivity only
                    // shows the toast.
                    dismiss();
                }
            });
            // Labels run 1 to 12 by slot, so slot 0 (layout cell 06) shows 1.
            textViews[i].setText(""+(i+1));
        }


    }

    /**
     * A null or empty module id, as judged by JudgeNullUtils, shows a short toast instead of
     * starting the activity; otherwise the id and display name go to ModuleActivity as the cid and
     * moduleName extras.
     */
    private void startModuleActivity(String cid,String moduleName) {
        if (JudgeNullUtils.isNullOrEmptyString(cid)) {
            Toast.makeText(mContext, "网络加载失败,请重启示例课堂", Toast.LENGTH_SHORT).show();
        } else {
            Intent it = new Intent(mContext, ModuleActivity.class);
            it.putExtra("cid",cid);
            it.putExtra("moduleName",moduleName);
            mContext.startActivity(it);
        }
    }


}
