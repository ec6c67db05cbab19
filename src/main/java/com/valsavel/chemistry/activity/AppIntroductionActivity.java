/*
 * Shows a title-less, three-page swipeable introduction held in a ViewPager through
 * PageListAdapter. Each page is a full-screen image stretched to fit. Only the third page reacts
 * to taps: it opens HomeMainActivity and finishes this activity, so going back does not return to
 * the introduction.
 */
package com.valsavel.chemistry.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.framework.PageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppIntroductionActivity extends Activity {

    /**
     * 管理引导画面的容器
     */
    private ViewPager mViewPager;

    List<View> mGroup = new ArrayList<View>();

    private PageListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView; Android rejects it once
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_app_layout);

        ImageView view1 = new ImageView(this);
        view1.setImageResource(R.drawable.app_1);
        view1.setScaleType(ScaleType.FIT_XY);
        view1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

        ImageView view2 = new ImageView(this);
        view2.setImageResource(R.drawable.app_2);
        view2.setScaleType(ScaleType.FIT_XY);
        view2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

        ImageView view3 = new ImageView(this);
        view3.setImageResource(R.drawable.app_3);
        view3.setScaleType(ScaleType.FIT_XY);
        view3.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
        view3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击第三张引导画面，按钮进入主页
                startActivity(new Intent(AppIntroductionActivity.this,HomeMainActivity.class));
                AppIntroductionActivity.this.finish();
            }
        });

        // Insertion order sets the page order, so the tappable page is the last one the user
        // swipes to.
        mGroup.add(view1);
        mGroup.add(view2);
        mGroup.add(view3);

        mAdapter = new PageListAdapter(mGroup);

        mViewPager = (ViewPager) this.findViewById(R.id.viewpager);
        mViewPager.setAdapter(mAdapter);

    }
}
